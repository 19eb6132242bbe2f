package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared by the news, notices, old posts, training, video and weather handlers: their data files
 * in the folder stubs/server/stubserver/news (read relative to the working directory, the project
 * folder), each a JSON list of rows that fills its store table on first use, and the pictures of
 * news/images served under /news/images/<file name>.
 */
final class NewsData {

    static final File DATA = new File("stubs/server/stubserver/news");
    static final String IMAGES = "/news/images/";

    private NewsData() {
    }

    /** The JSON value of a data file of the folder. */
    static Object read(File file) throws IOException {
        return Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The rows of news/<name>.json, with whole numbers as Integer (as the store keeps ids). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(String name) throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : (List<Map<String, Object>>) read(new File(DATA, name + ".json"))) {
            Map<String, Object> copy = new LinkedHashMap<>();
            row.forEach((k, v) -> copy.put(k, v instanceof Long ? Integer.valueOf(((Long) v).intValue()) : v));
            rows.add(copy);
        }
        return rows;
    }

    /** The store table, filled from news/<name>.json the first time it is asked for empty. */
    static Store.Table table(Store store, String name) throws IOException {
        Store.Table table = store.table(name);
        synchronized (table) {
            if (table.rows().isEmpty() && store.table("loaded").find("name", name) == null) {
                store.table("loaded").insert(new LinkedHashMap<>(Map.of("name", name)));
                for (Map<String, Object> row : rows(name)) {
                    table.insert(row);
                }
            }
        }
        return table;
    }

    /** A picture path of the data ("/news/images/…") as a URL on this server; other values as they are. */
    static String url(Request request, Object value) {
        String s = value == null ? "" : String.valueOf(value);
        return s.startsWith("/") ? "http://" + request.host + s : s;
    }

    static String encode(Object value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }

    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The paths of the pictures in news/images. */
    static List<String> imagePaths() {
        List<String> paths = new ArrayList<>();
        File[] files = new File(DATA, "images").listFiles(File::isFile);
        if (files != null) {
            for (File file : files) {
                paths.add(IMAGES + file.getName());
            }
        }
        return paths;
    }

    static Reply image(String name) throws IOException {
        return Reply.bytes("image/png", Files.readAllBytes(new File(new File(DATA, "images"), name).toPath()));
    }
}
