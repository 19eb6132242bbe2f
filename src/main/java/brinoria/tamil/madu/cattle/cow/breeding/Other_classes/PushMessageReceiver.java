package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives a push message (its fields as extras of ACTION): the notification's heading "bm", its
 * group "title", its body "message" (HTML, or a link to load), "type", "ntype", "url" and an
 * optional picture URL "image". The message is stored in the inbox table noti_cal of myDB as
 * unread (isclose 0) with today's date (dd-MM-yyyy) and time (HH:mm), then shown through
 * NotificationHelper: big text without a picture ("bt"), big picture with one ("bi"); a tap opens
 * ST_Activity on the stored row. The picture may be fetched, so the work runs off the main thread.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "brinoria.tamil.madu.cattle.cow.breeding.PUSH_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        final Context app = context.getApplicationContext();
        final PendingResult result = goAsync();
        new Thread(() -> {
            try {
                show(app, store(app, intent), intent);
            } finally {
                result.finish();
            }
        }).start();
    }

    /** Inserts the message into noti_cal; returns the new row's id. */
    static int store(Context context, Intent intent) {
        SQLiteDatabase myDB = context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        try {
            myDB.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                    "title VARCHAR,message VARCHAR,date VARCHAR," +
                    "time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
            Date now = new Date();
            ContentValues values = new ContentValues();
            values.put("title", text(intent, "title"));
            values.put("message", text(intent, "message"));
            values.put("date", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(now));
            values.put("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now));
            values.put("isclose", 0);
            values.put("type", text(intent, "type"));
            values.put("bm", text(intent, "bm"));
            values.put("ntype", text(intent, "ntype"));
            values.put("url", text(intent, "url"));
            return (int) myDB.insert("noti_cal", null, values);
        } finally {
            myDB.close();
        }
    }

    static void show(Context context, int id, Intent intent) {
        String image = text(intent, "image");
        new NotificationHelper(context).Notification_bm(id, text(intent, "title"), text(intent, "message"), image,
                image.isEmpty() ? "bt" : "bi", text(intent, "bm"), ST_Activity.class);
    }

    private static String text(Intent intent, String name) {
        String value = intent.getStringExtra(name);
        return value == null ? "" : value;
    }
}
