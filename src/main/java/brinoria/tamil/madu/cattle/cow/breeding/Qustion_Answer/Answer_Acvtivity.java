/*
 * onCreate copies the extras into fields, opens myDB, ensures qus_like_table exists and looks up
 * qus_id there to set liked, then show_like paints the count and thumb. A tap on the like area
 * checks sign-in and the network, then runs GetContacts_like. That task posts the toggle and, on
 * success, updates the table, flips liked, stores the new count, repaints and patches the shared
 * All_story_fragment array. liked and likecount drive both the request and the display, and myDB
 * stays open until onDestroy.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * One forum question, opened from a row of All_story_fragment or My_story_fragment with the
 * row's fields as extras: the whole question, the asker, the date, the photo (tap to enlarge) and
 * the like count. Tapping the thumb likes the question, or takes the like back, through
 * cow_like_dislike.php; the liked question ids of this device are kept in qus_like_table, which
 * the lists read. With "id" (the row's position in All_story_fragment) the list row is updated too.
 */
public class Answer_Acvtivity extends AppCompatActivity {

    /**
     * The one endpoint for both like and dislike; the action field in the request body decides
     * which.
     */
    private static String url = "https://api.example/vivasayam/cow_post/cow_like_dislike.php";
    private String TAG = "Main_Activitys";
    SharedPreference sp = new SharedPreference();
    SQLiteDatabase myDB;
    TextView like_count;
    ImageView like_image;
    /**
     * getInt returns 0 for a missing key, so a screen opened without qus_id works on question 0.
     */
    int qus_id = 0;
    /**
     * -1 means the screen was not opened from an All_story_fragment row, so no list row is patched
     * after a like.
     */
    int list_position = -1;
    /**
     * Held as the string the list passed or the server returned; show_like parses it, so it must
     * be a whole number.
     */
    String likecount = "0";
    String imgurl = "";
    String color_name = "";
    /**
     * Tracks whether q_id is in qus_like_table; it picks the next action and the thumb image, and
     * it flips only after the server confirms.
     */
    boolean liked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);

        Bundle b = getIntent().getExtras();
        String question = "";
        String date = "";
        String name = "";
        if (b != null) {
            qus_id = b.getInt("qus_id");
            question = b.getString("question", "");
            date = b.getString("date", "");
            name = b.getString("name", "");
            likecount = b.getString("likecount", "0");
            imgurl = b.getString("imgurl", "");
            color_name = b.getString("color", "");
            list_position = b.getInt("id", -1);
        }

        myDB = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // With q_id as the primary key, the table keeps at most one row per question.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS qus_like_table(q_id INTEGER PRIMARY KEY)");

        TextView head_title = (TextView) findViewById(R.id.subtitle);
        ImageView backarrow = (ImageView) findViewById(R.id.backarrow);
        TextView qus_head = (TextView) findViewById(R.id.qus_head1);
        TextView user_name_qus = (TextView) findViewById(R.id.user_name_qus);
        TextView user_date_qus = (TextView) findViewById(R.id.user_date_qus);
        ImageView imageurl = (ImageView) findViewById(R.id.imageurl);
        RelativeLayout relaytive_like = (RelativeLayout) findViewById(R.id.relaytive_like);
        like_count = (TextView) findViewById(R.id.like_count);
        like_image = (ImageView) findViewById(R.id.like_image);

        head_title.setText("கேள்வி பதில்கள்");
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // The question text may carry HTML markup, which is rendered rather than shown raw.
        qus_head.setText(Html.fromHtml(question));
        user_name_qus.setText(name);
        user_date_qus.setText(date);

        // With an empty URL, no picture is loaded and no enlarge handler is set.
        if (!imgurl.equals("")) {
            imageurl.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(imgurl).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(imageurl);
            imageurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full-screen translucent dialog shows the same picture larger; a touch
                    // outside it or the back button closes it.
                    Dialog settingsDialog = new Dialog(Answer_Acvtivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    settingsDialog.setContentView(R.layout.image_preview);
                    settingsDialog.setCanceledOnTouchOutside(true);
                    settingsDialog.setCancelable(true);
                    ImageView im = (ImageView) settingsDialog.findViewById(R.id.imageview);
                    GlideApp.with(Answer_Acvtivity.this).load(imgurl).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(im);
                    settingsDialog.show();
                }
            });
        }

        // A row for this id means this device liked the question earlier.
        Cursor c = myDB.rawQuery("select q_id from qus_like_table where q_id=?", new String[]{String.valueOf(qus_id)});
        liked = c.getCount() > 0;
        c.close();
        show_like();

        relaytive_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with asking a question, a user who has not signed in is sent to sign in first.
                if (sp.getString(getApplicationContext(), "mobile_no").equals("")) {
                    Intent intent = new Intent(Answer_Acvtivity.this, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 1);
                    intent.putExtra("color", color_name);
                    startActivity(intent);
                    finish();
                } else if (Utils.isNetworkAvailable(Answer_Acvtivity.this)) {
                    new GetContacts_like().execute();
                } else {
                    Toast.makeText(Answer_Acvtivity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myDB != null) {
            // The database stays open for the screen's whole lifetime because onPostExecute writes
            // to it.
            myDB.close();
        }
    }

    /** The same rule as the list rows: a filled thumb for a question liked here with a count above 0. */
    void show_like() {
        like_count.setText(likecount);
        // For example, liked with count "3" shows the filled thumb, but liked with "0" shows the
        // outline.
        if (liked && Integer.parseInt(likecount) > 0) {
            like_image.setImageResource(R.drawable.thumb_up);
        } else {
            like_image.setImageResource(R.drawable.thumb_up_outline);
        }
    }

    /**
     * Sends "like", or "dislike" when this device has liked the question already, and takes the
     * question's new like count from the reply.
     */
    private class GetContacts_like extends AsyncTask<Void, Void, Void> {
        AlertDialog pDialog;
        String status = "";
        String new_count = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) dialogView.findViewById(R.id.messageTextView);
            message.setText("காத்திருக்கவும்...");
            AlertDialog.Builder builder = new AlertDialog.Builder(Answer_Acvtivity.this);
            builder.setView(dialogView);
            // The dialog cannot be cancelled, which blocks a second tap on the like area while the
            // request runs.
            builder.setCancelable(false);
            pDialog = builder.create();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getApplicationContext());
            JSONObject postparam = new JSONObject();
            try {
                // The toggle is decided from liked as it stands when the request starts.
                postparam.put("action", liked ? "dislike" : "like");
                // Sent as a string, so id 42 becomes "42".
                postparam.put("question_id", "" + qus_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonStr = sh.makeServiceCall(url, postparam);
            Log.e(TAG, "Response from url: " + jsonStr);
            // A null reply or unparseable JSON leaves status empty, which onPostExecute treats as
            // a failure.
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        JSONObject j1 = jsonArray.getJSONObject(0);
                        // The reply is an array whose first object carries status and, on success,
                        // the new total in "like".
                        status = j1.getString("status");
                        if (status.equals("success")) {
                            new_count = j1.getString("like");
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // On failure nothing local changes: the table, liked and the count stay as they were.
            if (!status.equals("success")) {
                Toast.makeText(Answer_Acvtivity.this, "மீண்டும் முயற்சிக்கவும்", Toast.LENGTH_SHORT).show();
                return;
            }
            if (liked) {
                myDB.execSQL("DELETE FROM qus_like_table WHERE q_id=?", new Object[]{qus_id});
            } else {
                // INSERT OR REPLACE keeps the insert from failing if the id is already stored.
                myDB.execSQL("INSERT OR REPLACE INTO qus_like_table(q_id) VALUES(?)", new Object[]{qus_id});
            }
            // Flipped only after the table changes, so liked and qus_like_table stay in step.
            liked = !liked;
            likecount = new_count;
            show_like();
            // The row this screen was opened from shows the new count when the list is seen again.
            if (list_position >= 0 && list_position < All_story_fragment.array_qus_details.size()
                    && All_story_fragment.array_qus_details.get(list_position).getQus_id() == qus_id) {
                // The id check makes sure the row at that position is still this question before
                // its count is overwritten.
                All_story_fragment.array_qus_details.get(list_position).setLike_count(new_count);
                // The array is updated either way, but the list redraws only once an adapter
                // exists.
                if (All_story_fragment.custome_adapter != null) {
                    All_story_fragment.custome_adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
