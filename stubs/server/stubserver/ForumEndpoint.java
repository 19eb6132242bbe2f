package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the forum's scripts (Qustion_Answer): the question lists cow_view_question.php
 * (everyone's) and cow_view_qus_by_uid.php (the user's own), cow_insert_question.php (a multipart
 * question with an optional photo; a form with only "question_id" deletes that question) and
 * cow_like_dislike.php (like / take back a like, and a user's counts). Over tables "forum_questions"
 * (id, userid, question, imag_url, PublisherDate), "forum_question_images" (id = question id, bytes)
 * and "forum_likes" (question_id, user_id); names come from "users" (AccountsEndpoint).
 * A stored photo is served at question_image.php?id=<question id>, at the address the app reached
 * this server at.
 */
final class ForumEndpoint implements Endpoint {

    static final String VIEW = "/vivasayam/cow_post/cow_view_question.php";
    static final String VIEW_BY_UID = "/vivasayam/cow_post/cow_view_qus_by_uid.php";
    static final String INSERT = "/vivasayam/cow_post/cow_insert_question.php";
    static final String LIKE = "/vivasayam/cow_post/cow_like_dislike.php";
    static final String IMAGE = "/vivasayam/cow_post/question_image.php";

    /** Rows per page of a question list; the app asks for the next page with the last id it kept. */
    static final int PAGE = 10;

    @Override
    public String[] paths() {
        return new String[]{VIEW, VIEW_BY_UID, INSERT, LIKE, IMAGE};
    }

    @Override
    public Reply handle(Request request, Store store) {
        switch (request.path) {
            case VIEW:
                if (!request.param("action").equals("fourm_qustion")) {
                    return unknown(request.param("action"));
                }
                return page(request, store, null);
            case VIEW_BY_UID:
                if (!request.param("action").equals("my_questions")) {
                    return unknown(request.param("action"));
                }
                return page(request, store, request.param("user_id"));
            case INSERT:
                return request.has("question_id") ? delete(request, store) : insert(request, store);
            case LIKE:
                return like(request, store);
            default:
                return image(request, store);
        }
    }

    /**
     * Newest first, PAGE rows below the id "lastid" ("0": from the newest), each with the asker's
     * name and its like count; [{"NoData":"NoData"}] when no row is left. The app reads "NoData" on
     * the first row of every page.
     */
    private Reply page(Request request, Store store, String userid) {
        int lastid = parseInt(request.param("lastid"));
        List<Map<String, Object>> rows = store.table("forum_questions").where(q ->
                (lastid <= 0 || (Integer) q.get("id") < lastid)
                        && (userid == null || String.valueOf(q.get("userid")).equals(userid)));
        rows.sort(Comparator.comparing((Map<String, Object> q) -> (Integer) q.get("id")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : rows.subList(0, Math.min(PAGE, rows.size()))) {
            Map<String, Object> user = store.table("users").find("id", q.get("userid"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NoData", "YesData");
            row.put("QuestionId", q.get("id"));
            row.put("question", q.get("question"));
            row.put("Name", user == null ? "" : user.get("name"));
            // No screen of the app posts answers, so every question has none.
            row.put("TotalAnswer", 0);
            row.put("like", likes(store, q.get("id")));
            row.put("imag_url", q.get("imag_url"));
            row.put("PublisherDate", q.get("PublisherDate"));
            row.put("userid", q.get("userid"));
            out.add(row);
        }
        if (out.isEmpty()) {
            return Reply.json(List.of(Map.of("NoData", "NoData")));
        }
        return Reply.json(out);
    }

    /**
     * A question of a registered user: "question" comes URL-encoded by the app, the photo (if any)
     * as the first "uploaded_file[]" file.
     */
    private Reply insert(Request request, Store store) {
        Map<String, Object> user = store.table("users").find("id", request.param("userid"));
        String question = request.decoded("question").trim();
        if (user == null || !"2".equals(user.get("status")) || question.isEmpty()) {
            return status("unsuccess");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", user.get("id"));
        row.put("question", question);
        row.put("imag_url", "");
        row.put("PublisherDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> stored = store.table("forum_questions").insert(row);
        for (Request.Upload upload : request.files("uploaded_file[]")) {
            if (upload.bytes.length > 0) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("id", stored.get("id"));
                image.put("bytes", upload.bytes);
                store.table("forum_question_images").insert(image);
                stored.put("imag_url", "http://" + request.host + IMAGE + "?id=" + stored.get("id"));
                break;
            }
        }
        return status("success");
    }

    private Reply delete(Request request, Store store) {
        String id = request.param("question_id");
        if (store.table("forum_questions").delete("id", id) == 0) {
            return status("unsuccess");
        }
        store.table("forum_question_images").delete("id", id);
        store.table("forum_likes").delete("question_id", id);
        return status("success");
    }

    /**
     * "like" / "dislike" (question_id, user_id): adds or takes back the user's one like of the
     * question, answering with the question's like count. "likecout_qus": the likes on the user's
     * questions and how many they asked. "likecout_art": the same for articles, which nothing in
     * the app posts.
     */
    private Reply like(Request request, Store store) {
        String action = request.param("action");
        String userid = request.param("user_id");
        Store.Table likes = store.table("forum_likes");
        switch (action) {
            case "like":
            case "dislike": {
                String qid = request.param("question_id");
                Map<String, Object> user = store.table("users").find("id", userid);
                if (user == null || store.table("forum_questions").find("id", qid) == null) {
                    return status("unsuccess");
                }
                List<Map<String, Object>> mine = likes.where(l ->
                        String.valueOf(l.get("question_id")).equals(qid) && String.valueOf(l.get("user_id")).equals(userid));
                if (action.equals("like") && mine.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("question_id", qid);
                    row.put("user_id", userid);
                    likes.insert(row);
                } else if (action.equals("dislike")) {
                    for (Map<String, Object> row : mine) {
                        likes.delete("id", row.get("id"));
                    }
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("status", "success");
                reply.put("like", likes(store, qid));
                return Reply.json(List.of(reply));
            }
            case "likecout_qus": {
                List<Map<String, Object>> asked = store.table("forum_questions").where(q ->
                        String.valueOf(q.get("userid")).equals(userid));
                int total = 0;
                for (Map<String, Object> q : asked) {
                    total += likes(store, q.get("id"));
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("totallike", total);
                reply.put("quescount", asked.size());
                return Reply.json(List.of(reply));
            }
            case "likecout_art": {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("totallike", 0);
                reply.put("aritcalcount", 0);
                return Reply.json(List.of(reply));
            }
            default:
                return unknown(action);
        }
    }

    private Reply image(Request request, Store store) {
        Map<String, Object> image = store.table("forum_question_images").find("id", request.param("id"));
        if (image == null) {
            return Reply.json(404, List.of(Map.of("status", "no such image")));
        }
        return Reply.bytes("image/jpeg", (byte[]) image.get("bytes"));
    }

    private static int likes(Store store, Object questionId) {
        return store.table("forum_likes").where(l ->
                String.valueOf(l.get("question_id")).equals(String.valueOf(questionId))).size();
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply status(String status) {
        return Reply.json(List.of(Map.of("status", status)));
    }

    private static Reply unknown(String action) {
        return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
    }
}
