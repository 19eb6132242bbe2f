package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;

/**
 * Posts to the app's server and returns the reply body, or null when the request fails.
 *
 * Every call is an HTTP POST of form fields (application/x-www-form-urlencoded, UTF-8), the way
 * the multipart uploads to the same scripts send "action" and "mode":
 * - makeServiceCall(url, JSONObject) sends each key of the object as a field.
 * - makeServiceCall(url, value, action) sends "action" and the value under the name its action
 *   reads: "mobile_number" for the account actions, "user_id" for the per-user counts, else
 *   "lastid" (the paging cursor).
 * The constructors add fields to every call they make: with a Context the user's "user_id" and
 * "mobile_no" from the preferences; with a category "category"; the training form its filters
 * "search", "category", "type", "district", "date" and "sort". A "register" call also carries the
 * profile that the screen left in Activity_Login.informations.
 *
 * The system property "cattle.server" (e.g. http://127.0.0.1:8089) replaces the scheme and host
 * of every URL opened here; see resolve.
 */
public class HttpHandler1 {

    public static final String SERVER_PROPERTY = "cattle.server";
    private static final String TAG = HttpHandler1.class.getSimpleName();

    private final JSONObject extras = new JSONObject();

    public HttpHandler1() {
    }

    public HttpHandler1(Context context) {
        SharedPreference sp = new SharedPreference();
        put(extras, "user_id", sp.getString(context, "user_id"));
        put(extras, "mobile_no", sp.getString(context, "mobile_no"));
    }

    public HttpHandler1(Context context, String category) {
        this(context);
        put(extras, "category", category);
    }

    public HttpHandler1(Context context, String search, String category, String type, String district, String date, String sort) {
        this(context);
        put(extras, "search", search);
        put(extras, "category", category);
        put(extras, "type", type);
        put(extras, "district", district);
        put(extras, "date", date);
        put(extras, "sort", sort);
    }

    /**
     * The URL with its scheme and host (and port) replaced by the system property cattle.server,
     * keeping the path and query; unchanged when the property is unset or empty.
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int start = scheme + 3;
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, start);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return server + url.substring(end);
    }

    public String makeServiceCall(String reqUrl, JSONObject postDataParams) {
        JSONObject params = new JSONObject();
        copy(extras, params);
        if (postDataParams != null) {
            copy(postDataParams, params);
        }
        try {
            return post(reqUrl, "application/x-www-form-urlencoded; charset=UTF-8", formBody(params));
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        }
        return null;
    }

    public String makeServiceCall(String reqUrl, String value, String action) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("action", action);
        params.put(valueName(action), value);
        if ("register".equals(action) && !Activity_Login.informations.isEmpty()) {
            // The screens have URL-encoded the text fields already; the server decodes them.
            Information info = Activity_Login.informations.get(0);
            params.put("name", text(info.getName()));
            params.put("phone", text(info.getPhone()));
            params.put("email", text(info.getEmail()));
            params.put("district", text(info.getDistrict()));
            params.put("taluk", text(info.getTaluk()));
            params.put("address", text(info.getAddress()));
            params.put("otp", text(info.getOtp()));
            params.put("ismarketer", String.valueOf(info.getIsmarketer()));
            params.put("shop_name", text(info.getShop_name()));
            params.put("shop_address", text(info.getShop_address()));
            params.put("shop_mobileno", text(info.getShop_mobileno()));
        }
        return makeServiceCall(reqUrl, params);
    }

    public String makeSimplePostRequest(String reqUrl) {
        try {
            return post(reqUrl, null, new byte[0]);
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        }
        return null;
    }

    private static String valueName(String action) {
        switch (action) {
            case "check":
            case "resend":
            case "register":
            case "active_check":
                return "mobile_number";
            case "seller_count":
            case "likecout_qus":
            case "likecout_art":
                return "user_id";
            default:
                return "lastid";
        }
    }

    private static String post(String reqUrl, String contentType, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(reqUrl)).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "HTTP " + code + " from " + reqUrl);
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return read(in);
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static byte[] formBody(JSONObject params) throws IOException {
        StringBuilder result = new StringBuilder();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (result.length() > 0) {
                result.append('&');
            }
            result.append(URLEncoder.encode(key, "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(params.opt(key)), "UTF-8"));
        }
        return result.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void copy(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(to, key, from.opt(key));
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value == null ? "" : value);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException: " + e.getMessage());
        }
    }
}
