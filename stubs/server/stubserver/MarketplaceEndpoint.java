package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Marketplace: cow_seller_buyer.php, over the lookup lists in the data files of the folder
 * stubs/server/stubserver/market (categories, products, breeds, colours, units, districts,
 * taluks; read relative to the working directory, the project folder) and two tables:
 * "seller_posts" (id = sid, userid, cid, pid, product (name when pid is 0), qnt, qnti (number),
 * rate ("price / 1 unit"), discount, imageurl, district, taluk, details, mobile, place,
 * cow_category (breed id), colors (colour id), age, cdate "yyyy-MM-dd HH:mm:ss", log) and
 * "buyer_posts" (id = bid, userid, cid, pid, pname, bqnt, quality, other, district, taluk, mobile,
 * cow_category, color, age, cdate), joined with "users" for names.
 * Sale posts and wanted requests come from the app's multipart insert (mode "seller" or "buyer");
 * a sale post's photo (Base64 "strImg1") is kept in "seller_post_images" (id = sid, bytes) and
 * served at seller_image.php?id=<sid>, at the address the app reached this server at.
 * A user may post while he has fewer sale posts than the free limit (system property
 * stubserver.freePosts, default 5).
 */
final class MarketplaceEndpoint implements Endpoint {

    static final String PATH = "/vivasayam/cow_post/cow_seller_buyer.php";
    static final String IMAGE = "/vivasayam/cow_post/seller_image.php";
    static final File DATA = new File("stubs/server/stubserver/market");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 10;

    /** The orders the buy screen's sort menu sends, and the no-action product search's. */
    private static final List<String> SORTS = Arrays.asList("st.cdate desc", "st.cdate asc",
            "st.qnti asc", "st.qnti desc", "st.rate asc", "st.rate desc", "st.id desc");

    @Override
    public String[] paths() {
        return new String[]{PATH, IMAGE};
    }

    @Override
    public Reply handle(Request request, Store store) throws IOException {
        if (request.path.equals(IMAGE)) {
            return image(request, store);
        }
        String action = request.param("action");
        switch (action) {
            case "search":
                return Reply.json(List.of(Map.of("category", lookup("categories")), Map.of("product", lookup("products"))));
            case "get_districts":
                return Reply.json(Map.of("District", lookup("districts"), "Taluk", lookup("taluks")));
            case "cow_category":
                return Reply.json(lookup("breeds"));
            case "get_cow_colors":
                return Reply.json(lookup("colors"));
            case "get_measurement":
                return Reply.json(lookup("units"));
            case "get_sellers":
            case "":
                return sellers(request, store, action.isEmpty());
            case "seller_items":
                return sellerItems(request, store);
            case "wanted_items":
                return wantedItems(request, store);
            case "seller_count":
                return sellerCount(request, store);
            case "insert":
                return request.param("mode").equals("seller") ? insertSeller(request, store) : insertWanted(request, store);
            case "repost":
                return repost(request, store);
            case "Delete":
                int gone = store.table("seller_posts").delete("id", request.param("dsid"));
                store.table("seller_post_images").delete("id", request.param("dsid"));
                return Reply.json(Map.of("status", gone > 0 ? "success" : "failed"));
            default:
                return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
        }
    }

    /** A lookup list: the rows of market/<name>.json. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lookup(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(DATA, name + ".json").toPath()), StandardCharsets.UTF_8);
        return (List<Map<String, Object>>) Json.parse(text);
    }

    /** The value of column "out" in the lookup row whose "id" is the given id, or "". */
    static String name(String list, Object id, String out) throws IOException {
        for (Map<String, Object> row : lookup(list)) {
            if (String.valueOf(row.get("id")).equals(String.valueOf(id))) {
                return String.valueOf(row.get(out));
            }
        }
        return "";
    }

    /**
     * Sale posts with category (id), product (ids), district and taluk (names, comma-joined, sent
     * URL-encoded) as asked, ordered by the sort sent, from the offset lastid. The product search
     * of the wanted form (no action) answers the same rows with a "NoData" key.
     */
    private Reply sellers(Request request, Store store, boolean search) throws IOException {
        String sort = request.param("sort");
        if (!SORTS.contains(sort)) {
            return Reply.json(400, List.of(Map.of("status", "unknown sort: " + sort)));
        }
        String category = request.param("category");
        List<String> products = list(request.param("product"));
        List<String> districts = list(request.decoded("district"));
        List<String> taluks = list(request.decoded("taluk"));
        List<Map<String, Object>> rows = store.table("seller_posts").where(row ->
                (category.isEmpty() || category.equals(String.valueOf(row.get("cid"))))
                        && (products.isEmpty() || products.contains(String.valueOf(row.get("pid"))))
                        && (districts.isEmpty() || districts.contains(String.valueOf(row.get("district"))))
                        && (taluks.isEmpty() || taluks.contains(String.valueOf(row.get("taluk")))));
        String[] order = sort.substring(3).split(" ");
        Comparator<Map<String, Object>> by;
        if (order[0].equals("cdate")) {
            by = Comparator.comparing(row -> String.valueOf(row.get("cdate")));
        } else if (order[0].equals("id")) {
            by = Comparator.comparingDouble(row -> number(row.get("id")));
        } else {
            by = Comparator.comparingDouble(row -> number(row.get(order[0])));
        }
        rows.sort(order[1].equals("desc") ? by.reversed() : by);
        int offset = (int) number(request.param("lastid"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = offset; i < rows.size() && i < offset + PAGE; i++) {
            Map<String, Object> out = seller(rows.get(i), store);
            if (search) {
                out.put("NoData", "YesData");
            } else {
                out.put("status", "YesData");
            }
            page.add(out);
        }
        if (page.isEmpty()) {
            return Reply.json(List.of(Map.of(search ? "NoData" : "status", "NoData")));
        }
        return Reply.json(page);
    }

    /** The user's own sale posts, newest first, the page after sid lastid ("0": the first). */
    private Reply sellerItems(Request request, Store store) throws IOException {
        String user = request.param("user_id");
        List<Map<String, Object>> rows = newestBefore(store.table("seller_posts"), request.param("lastid"),
                row -> user.equals(String.valueOf(row.get("userid"))));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> out = seller(row, store);
            out.put("NoData", "YesData");
            out.put("name", out.get("username"));
            out.put("log", row.getOrDefault("log", ""));
            out.put("Datediff", ChronoUnit.DAYS.between(LocalDateTime.parse(String.valueOf(row.get("cdate")), STAMP).toLocalDate(), LocalDate.now()));
            page.add(out);
        }
        return page.isEmpty() ? Reply.json(List.of(Map.of("NoData", "NoData"))) : Reply.json(page);
    }

    /** Everyone's wanted requests, newest first, the page after bid lastid ("0": the first). */
    private Reply wantedItems(Request request, Store store) throws IOException {
        List<Map<String, Object>> rows = newestBefore(store.table("buyer_posts"), request.param("lastid"), row -> true);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("NoData", "YesData");
            out.put("bid", row.get("id"));
            out.put("username", userName(store, row.get("userid")));
            out.put("catgory", name("categories", row.get("cid"), "cname"));
            String product = name("products", row.get("pid"), "pname");
            out.put("product", product.isEmpty() ? row.get("pname") : product);
            out.put("qnt", row.get("bqnt"));
            out.put("quality", row.get("quality"));
            out.put("imageurl", name("products", row.get("pid"), "imgurl"));
            out.put("district", row.get("district"));
            out.put("taluk", row.get("taluk"));
            out.put("other", row.get("other"));
            out.put("mobile", row.get("mobile"));
            out.put("colors", name("colors", row.get("color"), "name"));
            out.put("age", row.get("age"));
            out.put("cow_category", name("breeds", row.get("cow_category"), "name"));
            out.put("adddate", row.get("cdate"));
            page.add(out);
        }
        return page.isEmpty() ? Reply.json(List.of(Map.of("NoData", "NoData"))) : Reply.json(page);
    }

    private Reply sellerCount(Request request, Store store) {
        String user = request.param("user_id");
        int limit = Integer.getInteger("stubserver.freePosts", 5);
        int posts = store.table("seller_posts").where(row -> user.equals(String.valueOf(row.get("userid")))).size();
        return Reply.json(List.of(Map.of("Status", posts < limit ? "allow_user" : "not_allow", "count", limit)));
    }

    /** The wanted form's multipart post (mode "buyer"), by a registered user. */
    private Reply insertWanted(Request request, Store store) {
        if (!request.param("mode").equals("buyer") || store.table("users").find("id", request.param("userid")) == null) {
            return Reply.json(Map.of("status", "failed"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"userid", "cid", "pid", "pname", "bqnt", "quality", "other", "district",
                "taluk", "mobile", "cow_category", "color", "age"}) {
            row.put(field, request.param(field));
        }
        row.put("cdate", LocalDateTime.now().format(STAMP));
        store.table("buyer_posts").insert(row);
        return Reply.json(Map.of("status", "success"));
    }

    /** The sale form's multipart post (mode "seller"), by a registered user; its photo, if any, as Base64 text. */
    private Reply insertSeller(Request request, Store store) {
        if (store.table("users").find("id", request.param("userid")) == null) {
            return Reply.json(Map.of("status", "failed"));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : new String[]{"userid", "cid", "pid", "product", "qnt", "rate", "discount", "district",
                "taluk", "details", "mobile", "place", "cow_category", "colors", "age"}) {
            row.put(field, request.param(field));
        }
        row.put("qnti", number(row.get("qnt")));
        row.put("imageurl", "");
        String now = LocalDateTime.now().format(STAMP);
        row.put("cdate", now);
        row.put("log", now + " பதிவு");
        Map<String, Object> stored = store.table("seller_posts").insert(row);
        String photo = request.param("strImg1").trim();
        if (!photo.isEmpty()) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("id", stored.get("id"));
            image.put("bytes", Base64.getMimeDecoder().decode(photo));
            store.table("seller_post_images").insert(image);
            stored.put("imageurl", "http://" + request.host + IMAGE + "?id=" + stored.get("id"));
        }
        return Reply.json(Map.of("status", "success"));
    }

    private Reply image(Request request, Store store) {
        Map<String, Object> image = store.table("seller_post_images").find("id", request.param("id"));
        if (image == null) {
            return Reply.json(404, List.of(Map.of("status", "no such image")));
        }
        return Reply.bytes("image/webp", (byte[]) image.get("bytes"));
    }

    /** Posts a sale post again: its date becomes now and its history gets a line. */
    private Reply repost(Request request, Store store) {
        Map<String, Object> row = store.table("seller_posts").find("id", request.param("sellerid"));
        if (row == null) {
            return Reply.json(Map.of("status", "failed"));
        }
        String now = LocalDateTime.now().format(STAMP);
        row.put("cdate", now);
        String log = String.valueOf(row.getOrDefault("log", ""));
        row.put("log", (log.isEmpty() ? "" : log + "\n") + now + " மறுபதிவு");
        return Reply.json(Map.of("status", "success"));
    }

    /** A sale post as the lists read it. */
    private static Map<String, Object> seller(Map<String, Object> row, Store store) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sid", row.get("id"));
        out.put("catgory", name("categories", row.get("cid"), "cname"));
        String product = name("products", row.get("pid"), "pname");
        out.put("product", product.isEmpty() ? row.get("product") : product);
        for (String field : new String[]{"qnt", "rate", "discount", "imageurl", "district", "taluk", "details",
                "mobile", "place", "age"}) {
            out.put(field, row.getOrDefault(field, ""));
        }
        out.put("username", userName(store, row.get("userid")));
        out.put("userid", row.get("userid"));
        out.put("cow_category", name("breeds", row.get("cow_category"), "name"));
        out.put("colors", name("colors", row.get("colors"), "name"));
        out.put("adddate", row.get("cdate"));
        return out;
    }

    /** Rows passing the test with id below lastid ("0": any), newest first, one page. */
    static List<Map<String, Object>> newestBefore(Store.Table table, String lastid,
                                                  java.util.function.Predicate<Map<String, Object>> test) {
        double before = lastid.equals("0") || lastid.isEmpty() ? Double.MAX_VALUE : number(lastid);
        List<Map<String, Object>> rows = table.where(row -> test.test(row) && number(row.get("id")) < before);
        rows.sort(Comparator.comparingDouble((Map<String, Object> row) -> number(row.get("id"))).reversed());
        return rows.subList(0, Math.min(PAGE, rows.size()));
    }

    static String userName(Store store, Object userId) {
        Map<String, Object> user = store.table("users").find("id", userId);
        return user == null ? "" : String.valueOf(user.get("name"));
    }

    private static List<String> list(String joined) {
        List<String> items = new ArrayList<>();
        for (String item : joined.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** The number a value starts with ("500 / 1 கிலோ" gives 500), 0 when none. */
    static double number(Object value) {
        String text = String.valueOf(value).trim();
        int end = 0;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        try {
            return end == 0 ? 0 : Double.parseDouble(text.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
