/*
 * Parses an HttpExchange once, when it is constructed: it reads the whole body, adds the
 * query-string pairs first and then the fields of a form or multipart body, so a name sent in both
 * places keeps its query value as the first one, and that is the value param returns. Multipart
 * parts that carry a filename go to files() and not to the fields, and multipart field text is
 * read back as UTF-8.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request to the stand-in, read once: the query string, a form body
 * (application/x-www-form-urlencoded) or a multipart body (fields and files); the raw body stays
 * available for other content types (e.g. JSON).
 */
public final class Request {

    /** A file sent in a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    /** The Host header: the address the client reached this server at (e.g. 127.0.0.1:8089). */
    public final String host;
    private final byte[] body;
    private final Map<String, List<String>> fields = new LinkedHashMap<>();
    private final Map<String, List<Upload>> files = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        host = exchange.getRequestHeaders().getFirst("Host");
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            parseForm(query);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) {
            parseMultipart(type);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's first value, "" when absent. */
    public String param(String name) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    public List<String> params(String name) {
        List<String> values = fields.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    /** All fields with their first values. */
    public Map<String, String> fields() {
        Map<String, String> all = new LinkedHashMap<>();
        for (String name : fields.keySet()) {
            all.put(name, param(name));
        }
        return all;
    }

    /**
     * The field's value URL-decoded once more, for the values the app URL-encodes itself before
     * posting them (profile text, district and taluk names, titles).
     */
    public String decoded(String name) {
        return decode(param(name));
    }

    public List<Upload> files(String name) {
        List<Upload> list = files.get(name);
        return list == null ? Collections.emptyList() : list;
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public static String decode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    private void add(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(name), decode(value));
        }
    }

    /** Splits the body on its boundary; bytes map one to one onto ISO-8859-1 chars while splitting. */
    private void parseMultipart(String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).trim();
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delimiter))) {
            if (part.startsWith("--") || part.trim().isEmpty()) {
                continue;
            }
            if (part.startsWith("\r\n")) {
                part = part.substring(2);
            }
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.computeIfAbsent(name, k -> new ArrayList<>())
                        .add(new Upload(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                add(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) {
                    String v = t.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }
}
