package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback: appfeedback.php, where the home screen's feedback dialog posts action "feedback" with
 * "type", "message" and "email" (Main_Activitys.send_feedback). Each one is kept in table
 * "feedback" and printed to stdout.
 */
final class FeedbackEndpoint implements Endpoint {

    static final String FEEDBACK = "/apps/appfeedback.php";

    @Override
    public String[] paths() {
        return new String[]{FEEDBACK};
    }

    @Override
    public Reply handle(Request request, Store store) {
        if (!request.param("action").equals("feedback")) {
            return Reply.json(400, List.of(Map.of("status", "unknown action: " + request.param("action"))));
        }
        String message = request.param("message").trim();
        if (message.isEmpty()) {
            return Reply.json(List.of(Map.of("status", "failed")));
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("type", request.param("type"));
        row.put("message", message);
        row.put("email", request.param("email").trim());
        row.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, Object> stored = store.table("feedback").insert(row);
        System.out.println("[stub server] feedback " + stored.get("id") + " from " + stored.get("email") + ": " + message);
        return Reply.json(List.of(Map.of("status", "success", "id", stored.get("id"))));
    }
}
