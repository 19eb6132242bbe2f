package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the greetings' image host (…/tamilsms/images/<name>, MAINTAB.IMAGES): serves each
 * image file of the folder stubs/server/stubserver/images (relative to the working directory,
 * the project folder) under /tamilsms/images/<file name>. The files there are plain placeholders.
 */
public final class SmsImagesEndpoint implements Endpoint {

    static final String PREFIX = "/tamilsms/images/";
    static final File FOLDER = new File("stubs/server/stubserver/images");

    @Override
    public String[] paths() {
        List<String> paths = new ArrayList<>();
        File[] files = FOLDER.listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                paths.add(PREFIX + file.getName());
            }
        }
        return paths.toArray(new String[0]);
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        File file = new File(FOLDER, request.path.substring(PREFIX.length()));
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return Reply.bytes(type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
    }
}
