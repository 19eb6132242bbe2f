package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * News and emergency notices: cow_news.php (action get_news, the news list of Agri_News_Activity)
 * and emergency_posts.php (action get_emergency_posts, Avasara_Arivipugal_Activity), each a page
 * of the newest items older than "lastid" (0: the newest), every row marked "NoData":"YesData"
 * and its title URL-encoded as the app decodes it; [{"NoData":"NoData"}] past the last one.
 * Tables "news" (id, title, imgurl, description) and "emergency_posts" (id, title, imgeurl,
 * detaisl: HTML or a link), filled from news/news.json and news/emergency_posts.json; pictures from
 * news/images.
 */
final class NoticesEndpoint implements Endpoint {

    static final String NEWS = "/vivasayam/cow_post/cow_news.php";
    static final String EMERGENCY = "/vivasayam/cow_post/emergency_posts.php";
    static final int PAGE = 10;

    @Override
    public String[] paths() {
        List<String> paths = new ArrayList<>(List.of(NEWS, EMERGENCY));
        paths.addAll(NewsData.imagePaths());
        return paths.toArray(new String[0]);
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        if (request.path.startsWith(NewsData.IMAGES)) {
            return NewsData.image(request.path.substring(NewsData.IMAGES.length()));
        }
        boolean news = request.path.equals(NEWS);
        String action = request.param("action");
        if (!action.equals(news ? "get_news" : "get_emergency_posts")) {
            return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
        }
        int lastid = NewsData.number(request.param("lastid"), 0);
        List<Map<String, Object>> rows = NewsData.table(store, news ? "news" : "emergency_posts")
                .where(row -> lastid == 0 || (Integer) row.get("id") < lastid);
        rows.sort(Comparator.comparing(row -> -(Integer) row.get("id")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(0, Math.min(PAGE, rows.size()))) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("NoData", "YesData");
            out.putAll(row);
            out.put("title", NewsData.encode(row.get("title")));
            String picture = news ? "imgurl" : "imgeurl";
            out.put(picture, NewsData.url(request, row.get(picture)));
            page.add(out);
        }
        return Reply.json(page.isEmpty() ? List.of(Map.of("NoData", "NoData")) : page);
    }
}
