/*
 * Shows a grid of the distinct titleone values from the thivanamnew table, giving each cell a
 * fixed drawable chosen by its grid position. Tapping a cell loads every row with that titleone
 * and looks at the first row's titletwo. If it is "0", the rows' content goes into the two static
 * lists and Thivana_urpathi_content opens at index 0. Otherwise Thivana_urpathitwo opens with the
 * title passed as "val". The other two screens clear and refill the same static lists before they
 * open the content screen, so the lists hold whatever the most recent tap put there.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Thivana_urpathi extends AppCompatActivity {
    GridView gridview;
    Cursor c;
    DataBaseHelper dbHandler_class;
    TextView titles1;
    ImageView img_back;
    ArrayList<String> cow_things_value = new ArrayList<String>();
    /**
     * Static and shared by all three screens: entry i here is the content shown for entry i of
     * cow_things_result_title, so both lists must always be filled together and in the same order.
     */
    static ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    static ArrayList<String> cow_things_result_title = new ArrayList<String>();
    String val;
    customlist3 adapter;
    public static SharedPreference sp = new SharedPreference();
    LinearLayout ads_lay;
    /**
     * Registered in onCreate, so the system back key and the on-screen arrow both close the screen
     * and play the slide-out animation.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    };

    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Matched to titles only by index, so cell 0 gets the first picture, and so on. The query
        // below must return no more than five titles, and the order of its rows decides which
        // picture each title gets.
        int[] images=new int[]{R.drawable.pasuthivanam,R.drawable.ularthivanam,R.drawable.adarthivanam,brinoria.milkmanagement.R.drawable.milkicon,R.drawable.thivanaalavu};
        gridview = findViewById(R.id.gridview);
        img_back=findViewById(R.id.img_back);
        titles1=findViewById(R.id.titles1);
        titles1.setText("தீவன உற்பத்தி");

        Animation animation2= AnimationUtils.loadAnimation(Thivana_urpathi.this, brinoria.milkmanagement.R.anim.button2_animation);
        // Each grid cell starts its animation half of the animation's duration after the cell
        // before it.
        float delay=(float)0.5;
        LayoutAnimationController controller = new LayoutAnimationController(animation2, delay);
        gridview.setLayoutAnimation(controller);

        ads_lay = findViewById(R.id.ads_lay);

        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the dispatcher runs the same callback as the system back key, so
                // both exits behave the same way.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class=new DataBaseHelper(this);

        // There is no ORDER BY, so the grid order, and with it the picture pairing, is whatever
        // order SQLite returns.
        c =  dbHandler_class.getQry( "select distinct titleone from thivanamnew");
        val = getIntent().getStringExtra("val");
        for(int i=0;i<c.getCount();i++){

            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titleone")));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }
        c.close();


        adapter = new customlist3(getApplicationContext(), cow_things_value,images);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SuspiciousIndentation")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cleared first so that entries left by an earlier tap, or by another screen, are
                // not shown with this title's content.
                cow_things_result_wv_value.clear();
                cow_things_result_title.clear();

                String title = cow_things_value.get(position);
                // quotes are doubled so the title stays inside the SQL string literal
                c =  dbHandler_class.getQry(( "select * from thivanamnew where titleone='"+String.valueOf(title).replace("'", "''")+"'"));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                // The title was read from this same table, so at least one row matches, and only
                // the first row's titletwo decides which branch runs.
                c.moveToFirst();
                String titletwo = c.getString(c.getColumnIndexOrThrow("titletwo"));
                Intent intent = null;
                // A titletwo of "0" marks a title with no second level. For example, if the title
                // has three rows all with titletwo "0", three contents are added, each labelled
                // with the same title.
                if (titletwo.equals("0")) {
                    for(int i=0;i<c.getCount();i++) {
                        c.moveToPosition(i);
                        String content = c.getString(c.getColumnIndexOrThrow("content"));

                        cow_things_result_wv_value.add(content);

                        cow_things_result_title.add(title);
                    }
                         intent = new Intent(Thivana_urpathi.this, Thivana_urpathi_content.class);
                    // Index 0 makes the content screen start at the first of the entries just
                    // added.
                    intent.putExtra("position", 0);
                } else {
                     intent = new Intent(Thivana_urpathi.this, Thivana_urpathitwo.class);
                    intent.putExtra("val", title);
                }
                // Closed only after every column value has been copied out of the cursor.
                c.close();


                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });


    }

    protected void onResume() {
        super.onResume();

    }


    /**
     * Binds the title list and the drawable array by position. It is given the activity's list
     * itself, not a copy.
     */
    public class customlist3 extends BaseAdapter {
        ArrayList<String> mainval=new ArrayList<String>();
        Context context;
        int images[];

        ImageView img;
        TextView txtpro;
        RelativeLayout lay111;

        public customlist3(Context mcontext,ArrayList<String> titles,int[] images) {

            mainval=titles;
            this.images=images;
            context = mcontext;

        }

        public int getCount() {

            return mainval.size();
        }

        /**
         * Returns the position rather than the title. Callers that want the title read
         * cow_things_value directly, as the click handler does.
         */
        public Object getItem(int position) {

            return position;
        }


        public long getItemId(int position) {

            return position;
        }
        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new view is inflated on every call and convertView is ignored, so recycled cells
            // are never reused.
            LayoutInflater inflatter = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflatter.inflate(R.layout.activity_design, null);



            txtpro = (TextView) convertView.findViewById(R.id.k_patu);
            img = (ImageView) convertView.findViewById(R.id.img);
            // Prefixing an empty string turns a null title into the text "null" instead of
            // throwing.
            txtpro.setText(""+mainval.get(position));

            img.setImageResource(images[position]);
            return convertView;
        }

    }



}
