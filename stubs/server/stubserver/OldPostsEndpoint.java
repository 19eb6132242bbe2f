package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Old posts (old_noti, notiview_Activity) and their search page (Jothidam_Activity), over table
 * "old_posts" (uid, title, imgurl, des: the post's HTML), filled from news/old_posts.json:
 * - /oldpost/getpost.php: "uid" = the last uid the list holds (0 at first); the next 10 posts,
 *   newest first, as [{title (URL-encoded), imgurl, uid}]; [] past the last one.
 * - /oldpost/getsinglepost.php: "uid"; [{"des": the post's HTML}], [] for an unknown uid.
 * - /vivasayam/search/cow_search.php?str=<text>: an HTML page linking every post whose title or
 *   text holds the text to its page, /oldpost/viewpost.php?uid=<uid> (the post as an HTML page).
 */
final class OldPostsEndpoint implements Endpoint {

    static final String LIST = "/oldpost/getpost.php";
    static final String SINGLE = "/oldpost/getsinglepost.php";
    static final String SEARCH = "/vivasayam/search/cow_search.php";
    static final String VIEW = "/oldpost/viewpost.php";
    static final int PAGE = 10;

    @Override
    public String[] paths() {
        return new String[]{LIST, SINGLE, SEARCH, VIEW};
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        Store.Table posts = NewsData.table(store, "old_posts");
        int uid = NewsData.number(request.param("uid"), 0);
        switch (request.path) {
            case LIST: {
                List<Map<String, Object>> rows = posts.where(row -> uid == 0 || (Integer) row.get("uid") < uid);
                rows.sort(Comparator.comparing(row -> -(Integer) row.get("uid")));
                List<Map<String, Object>> page = new ArrayList<>();
                for (Map<String, Object> row : rows.subList(0, Math.min(PAGE, rows.size()))) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    out.put("title", NewsData.encode(row.get("title")));
                    out.put("imgurl", NewsData.url(request, row.get("imgurl")));
                    out.put("uid", row.get("uid"));
                    page.add(out);
                }
                return Reply.json(page);
            }
            case SINGLE: {
                Map<String, Object> row = posts.find("uid", uid);
                return Reply.json(row == null ? List.of() : List.of(Map.of("des", row.get("des"))));
            }
            case VIEW: {
                Map<String, Object> row = posts.find("uid", uid);
                if (row == null) {
                    return new Reply(404, "text/html; charset=UTF-8", page("", "").getBytes(StandardCharsets.UTF_8));
                }
                return html(page(escape(String.valueOf(row.get("title"))), "<h3>" + escape(String.valueOf(row.get("title"))) + "</h3>" + row.get("des")));
            }
            default: {
                String text = request.param("str").trim();
                StringBuilder body = new StringBuilder();
                for (Map<String, Object> row : posts.rows()) {
                    String title = String.valueOf(row.get("title"));
                    if (!text.isEmpty() && (title.contains(text) || String.valueOf(row.get("des")).contains(text))) {
                        body.append("<p><a href=\"http://").append(request.host).append(VIEW).append("?uid=")
                                .append(row.get("uid")).append("\">").append(escape(title)).append("</a></p>");
                    }
                }
                if (body.length() == 0) {
                    body.append("<p>தகவல்கள் இல்லை</p>");
                }
                return html(page(escape(text), body.toString()));
            }
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static Reply html(String page) {
        return Reply.bytes("text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
