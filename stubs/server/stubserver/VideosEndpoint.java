package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Videos (Odagam_Kanoli_Activity / Kanoli_fragment): cow_youtupe.php over table "videos" (id,
 * category_id, title, discription, youtube_id), filled from news/videos.json, and the categories
 * of news/video_categories.json:
 * - get_youtubecate: [{category, id}].
 * - kanoli: "lastid" = the last id the list holds (0 at first), "category" (id; "" for all): the
 *   next 10 videos, newest first, each marked "NoData":"YesData"; [{"NoData":"NoData"}] past the
 *   last one.
 * The video host is an outside service: its thumbnails, /vi/<youtube_id>/hqdefault.jpg, are the
 * placeholder picture news/images/video.png for each video of the data file.
 */
final class VideosEndpoint implements Endpoint {

    static final String PATH = "/vivasayam/cow_post/cow_youtupe.php";
    static final int PAGE = 10;

    @Override
    public String[] paths() {
        List<String> paths = new ArrayList<>(List.of(PATH));
        try {
            for (Map<String, Object> row : NewsData.rows("videos")) {
                paths.add("/vi/" + row.get("youtube_id") + "/hqdefault.jpg");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return paths.toArray(new String[0]);
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        if (request.path.startsWith("/vi/")) {
            return NewsData.image("video.png");
        }
        String action = request.param("action");
        if (action.equals("get_youtubecate")) {
            return Reply.json(NewsData.table(store, "video_categories").rows());
        }
        if (!action.equals("kanoli")) {
            return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
        }
        int lastid = NewsData.number(request.param("lastid"), 0);
        String category = request.param("category").trim();
        List<Map<String, Object>> rows = NewsData.table(store, "videos").where(row ->
                (lastid == 0 || (Integer) row.get("id") < lastid)
                        && (category.isEmpty() || category.equals("0") || String.valueOf(row.get("category_id")).equals(category)));
        rows.sort(Comparator.comparing(row -> -(Integer) row.get("id")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(0, Math.min(PAGE, rows.size()))) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("NoData", "YesData");
            out.putAll(row);
            page.add(out);
        }
        return Reply.json(page.isEmpty() ? List.of(Map.of("NoData", "NoData")) : page);
    }
}
