package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The greetings' own database of the messages the user liked, disliked and marked favourite:
 * one table each, LIKE_COUNT, UNLIKE_COUNT and FAVS_COUNT, holding the MAINTAB UID of each
 * marked message. The screens read them to mark a message.
 */
public class LoginDataBaseAdapter extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "greetings_marks.db";
    static final int DATABASE_VERSION = 1;

    SQLiteDatabase db;

    public LoginDataBaseAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS LIKE_COUNT (UID INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS UNLIKE_COUNT (UID INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS FAVS_COUNT (UID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public LoginDataBaseAdapter open() {
        db = getWritableDatabase();
        return this;
    }
}
