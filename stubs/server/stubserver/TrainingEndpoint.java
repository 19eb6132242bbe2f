package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Training classes and events (Activity_Training_Class): cow_training_page.php over table
 * "trainings" (id, title, description, event_date "yyyy-MM-dd", event_time, address, type (id),
 * category (id), contact_no, place, district (id of the app's district list), contact_by,
 * source_url, dayname), filled from news/trainings.json, with the lists news/training_categories
 * and news/training_types:
 * - get_category: [{category, id}]; get_type: [{type, id}]; get_traindate: [{event_dates}], the
 *   distinct event dates in order.
 * - training: "lastid" = how many rows the list holds (the offset), "search" (text in the title,
 *   description or place; "" for any), "category", "type", "district" (ids; "" for any), "date"
 *   (an event date; "" for any) and "sort" ("asc" or "desc" by event date): the next 10 rows,
 *   each marked "NoData":"YesData"; [{"NoData":"NoData"}] past the last one.
 */
final class TrainingEndpoint implements Endpoint {

    static final String PATH = "/vivasayam/cow_post/cow_training_page.php";
    static final int PAGE = 10;

    @Override
    public String[] paths() {
        return new String[]{PATH};
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        String action = request.param("action");
        switch (action) {
            case "get_category":
                return Reply.json(NewsData.table(store, "training_categories").rows());
            case "get_type":
                return Reply.json(NewsData.table(store, "training_types").rows());
            case "get_traindate": {
                TreeSet<String> dates = new TreeSet<>();
                for (Map<String, Object> row : NewsData.table(store, "trainings").rows()) {
                    dates.add(String.valueOf(row.get("event_date")));
                }
                List<Map<String, Object>> out = new ArrayList<>();
                for (String date : dates) {
                    out.add(Map.of("event_dates", date));
                }
                return Reply.json(out);
            }
            case "training":
                return page(request, store);
            default:
                return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
        }
    }

    private static Reply page(Request request, Store store) throws IOException {
        String search = request.param("search").trim();
        String category = request.param("category").trim();
        String type = request.param("type").trim();
        String district = request.param("district").trim();
        String date = request.param("date").trim();
        List<Map<String, Object>> rows = NewsData.table(store, "trainings").where(row ->
                (search.isEmpty() || String.valueOf(row.get("title")).contains(search)
                        || String.valueOf(row.get("description")).contains(search)
                        || String.valueOf(row.get("place")).contains(search))
                        && (category.isEmpty() || String.valueOf(row.get("category")).equals(category))
                        && (type.isEmpty() || String.valueOf(row.get("type")).equals(type))
                        && (district.isEmpty() || String.valueOf(row.get("district")).equals(district))
                        && (date.isEmpty() || String.valueOf(row.get("event_date")).equals(date)));
        Comparator<Map<String, Object>> byDate = Comparator.comparing(row -> String.valueOf(row.get("event_date")));
        rows.sort(request.param("sort").equals("desc") ? byDate.reversed() : byDate);
        int offset = Math.max(0, NewsData.number(request.param("lastid"), 0));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE, rows.size()))) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("NoData", "YesData");
            out.putAll(row);
            out.put("source_url", NewsData.url(request, row.get("source_url")));
            page.add(out);
        }
        return Reply.json(page.isEmpty() ? List.of(Map.of("NoData", "NoData")) : page);
    }
}
