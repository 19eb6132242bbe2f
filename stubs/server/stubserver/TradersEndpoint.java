/*
 * Answers cow_marketeer.php by its "action" field. The district and product lists come from
 * MarketplaceEndpoint lookups, while get_marketeer and single_user filter "trader_posts" and join
 * each row with its "users" row, answering [{"NoData":"NoData"}] when nothing matches.
 * insert_marketer stores a post only for a user whose is_market is "1", copying that user's
 * district and taluk into it, and an unknown action gets a 400.
 */
package stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Traders: cow_marketeer.php, over table "trader_posts" (id, userid, pro_id, pname, ex_rate,
 * quality, description, district, taluk, date "yyyy-MM-dd") joined with "users" for the trader's
 * name, phone and shop, and the marketplace's product and district lists (MarketplaceEndpoint).
 * A post takes the district and taluk of its trader's profile.
 */
final class TradersEndpoint implements Endpoint {

    static final String PATH = "/vivasayam/cow_post/cow_marketeer.php";

    @Override
    public String[] paths() {
        return new String[]{PATH};
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        Store.Table posts = store.table("trader_posts");
        String action = request.param("action");
        switch (action) {
            case "get_district": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> district : MarketplaceEndpoint.lookup("districts")) {
                    rows.add(Map.of("NoData", "YesData", "district", district.get("district"), "id", district.get("id")));
                }
                return Reply.json(rows);
            }
            case "get_products": {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> product : MarketplaceEndpoint.lookup("products")) {
                    rows.add(Map.of("NoData", "YesData", "product", product.get("pname"), "pro_id", product.get("id")));
                }
                return Reply.json(rows);
            }
            case "get_marketeer": {
                String product = request.param("product_id");
                String district = request.param("district").isEmpty() ? ""
                        : MarketplaceEndpoint.name("districts", request.param("district"), "district");
                return answer(store, MarketplaceEndpoint.newestBefore(posts, request.param("lastid"), row ->
                        (product.isEmpty() || product.equals(String.valueOf(row.get("pro_id"))))
                                && (district.isEmpty() || district.equals(row.get("district")))));
            }
            case "single_user": {
                String user = request.param("user_id");
                return answer(store, posts.where(row -> user.equals(String.valueOf(row.get("userid")))));
            }
            case "delete_marketer":
                return Reply.json(List.of(Map.of("delete", posts.delete("id", request.param("del_id")) > 0 ? "sucess" : "failed")));
            case "insert_marketer":
                return insert(request, store, posts);
            default:
                return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
        }
    }

    /** A trader's new post (Add_Viyapari_Product_Activity). */
    private Reply insert(Request request, Store store, Store.Table posts) {
        Map<String, Object> user = store.table("users").find("id", request.param("user_id"));
        if (user == null || !"1".equals(String.valueOf(user.get("is_market")))) {
            return Reply.json(List.of(Map.of("status", "failed")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", user.get("id"));
        for (String field : new String[]{"pro_id", "pname", "ex_rate", "quality", "description"}) {
            row.put(field, request.param(field));
        }
        row.put("district", user.get("district"));
        row.put("taluk", user.get("taluk"));
        row.put("date", LocalDate.now().toString());
        posts.insert(row);
        return Reply.json(List.of(Map.of("status", "success")));
    }

    private static Reply answer(Store store, List<Map<String, Object>> rows) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> user = store.table("users").find("id", row.get("userid"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("NoData", "YesData");
            item.put("id", row.get("id"));
            item.put("name", user == null ? "" : user.get("name"));
            item.put("market_name", user == null ? "" : user.get("market_name"));
            for (String field : new String[]{"pname", "ex_rate", "quality", "description", "userid", "district", "taluk", "date"}) {
                item.put(field, row.get(field));
            }
            item.put("product", MarketplaceEndpoint.name("products", row.get("pro_id"), "pname"));
            item.put("phone", user == null ? "" : user.get("phone"));
            item.put("alt_address", user == null ? "" : user.get("market_address"));
            item.put("alt_phone", user == null ? "" : user.get("alt_mobile"));
            out.add(item);
        }
        return out.isEmpty() ? Reply.json(List.of(Map.of("NoData", "NoData"))) : Reply.json(out);
    }
}
