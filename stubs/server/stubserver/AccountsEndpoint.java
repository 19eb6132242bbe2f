package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: cow_registration.php (phone check, OTP, resend, register) and active_inactive.php
 * (account state), over table "users" (phone, profile fields, otp, status "0" while the number is
 * only checked and "2" once registered, state "active"/"inactive").
 * The OTP is printed to stdout instead of being sent by SMS.
 */
final class AccountsEndpoint implements Endpoint {

    static final String REGISTRATION = "/vivasayam/cow_post/cow_registration.php";
    static final String ACTIVE_INACTIVE = "/vivasayam/cow_post/active_inactive.php";

    private final SecureRandom random = new SecureRandom();

    @Override
    public String[] paths() {
        return new String[]{REGISTRATION, ACTIVE_INACTIVE};
    }

    @Override
    public Reply handle(Request request, Store store) {
        Store.Table users = store.table("users");
        String action = request.param("action");
        String mobile = request.param("mobile_number");
        if (request.path.equals(ACTIVE_INACTIVE)) {
            if (!action.equals("active_check")) {
                return unknown(action);
            }
            Map<String, Object> user = users.find("phone", mobile);
            if (user == null || !"2".equals(user.get("status"))) {
                return Reply.json(List.of(Map.of("NoData", "NoData")));
            }
            return Reply.json(List.of(Map.of("NoData", "YesData", "state", user.get("state"))));
        }
        switch (action) {
            case "check": {
                Map<String, Object> user = userFor(users, mobile);
                issueOtp(user);
                if ("2".equals(user.get("status"))) {
                    return Reply.json(List.of(profile(user)));
                }
                return otpSent();
            }
            case "resend":
                issueOtp(userFor(users, mobile));
                return otpSent();
            case "register":
                return register(request, users, mobile);
            default:
                return unknown(action);
        }
    }

    /**
     * The profile of a phone whose OTP matches: Activity_Login sends mobile_number "0" and the
     * phone in the profile, the profile screens both. Text fields come URL-encoded by the app;
     * shop fields are kept when sent empty.
     */
    private Reply register(Request request, Store.Table users, String mobile) {
        String phone = request.decoded("phone");
        if (phone.isEmpty()) {
            phone = mobile;
        }
        Map<String, Object> user = users.find("phone", phone);
        String otp = request.param("otp");
        if (user == null || otp.isEmpty() || !otp.equals(user.get("otp"))) {
            return Reply.json(List.of(Map.of("status", "OTP WRONG")));
        }
        for (String field : new String[]{"name", "email", "district", "taluk", "address"}) {
            if (request.has(field)) {
                user.put(field, request.decoded(field));
            }
        }
        if (request.has("ismarketer")) {
            user.put("is_market", parseInt(request.param("ismarketer")));
        }
        putIfSent(user, "market_name", request.decoded("shop_name"));
        putIfSent(user, "market_address", request.decoded("shop_address"));
        putIfSent(user, "alt_mobile", request.decoded("shop_mobileno"));
        user.put("status", "2");
        return Reply.json(List.of(profile(user)));
    }

    private static Map<String, Object> userFor(Store.Table users, String phone) {
        Map<String, Object> user = users.find("phone", phone);
        if (user != null) {
            return user;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        for (String field : new String[]{"name", "email", "district", "taluk", "address", "otp",
                "market_name", "market_address", "alt_mobile"}) {
            row.put(field, "");
        }
        row.put("is_market", 0);
        row.put("status", "0");
        row.put("state", "active");
        return users.insert(row);
    }

    private void issueOtp(Map<String, Object> user) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        user.put("otp", otp);
        System.out.println("[stub server] OTP for " + user.get("phone") + ": " + otp);
    }

    /** The reply row that the login screens read. */
    private static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("status", user.get("status"));
        for (String field : new String[]{"id", "name", "phone", "email", "district", "taluk", "address",
                "otp", "is_market", "market_name", "market_address", "alt_mobile", "state"}) {
            row.put(field, user.get(field));
        }
        return row;
    }

    private static void putIfSent(Map<String, Object> user, String column, String value) {
        if (!value.isEmpty()) {
            user.put(column, value);
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Reply otpSent() {
        return Reply.json(List.of(Map.of("status", "OTP SENT")));
    }

    private static Reply unknown(String action) {
        return Reply.json(400, List.of(Map.of("status", "unknown action: " + action)));
    }
}
