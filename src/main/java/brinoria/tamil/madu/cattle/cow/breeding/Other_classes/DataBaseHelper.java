package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app's content database "Cow.db" (articles, hospitals and markets, greetings, district and
 * taluk lists). Its tables are made from the schema in assets/Cow.sql the first time the database
 * is opened, also when another screen created the file first with openOrCreateDatabase("Cow.db").
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "Cow.db";
    static final String SCHEMA_ASSET = "Cow.sql";

    private final Context context;
    private final SQLiteDatabase db;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context.getApplicationContext();
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(SCHEMA_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("--")) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("schema " + SCHEMA_ASSET + " missing from assets", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    public Cursor getQry(String sql) {
        return db.rawQuery(sql, null);
    }

    public void executeSql(String sql) {
        db.execSQL(sql);
    }
}
