/*
 * Second level of the feed-production screens. It receives a titleone value as "val", lists its
 * distinct titletwo values in a grid, and pairs each with a fixed drawable by position. A tap
 * loads every row whose titletwo equals the tapped title and checks the first row's titlethree. If
 * it is "0", the content goes into the static lists owned by Thivana_urpathi and
 * Thivana_urpathi_content opens at index 0. Otherwise Thivana_urpathithree opens with the title
 * passed as "val". The shared lists are cleared on every tap before anything else reads them.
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
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Thivana_urpathitwo extends AppCompatActivity {
    GridView gridview;
    Cursor c;
    DataBaseHelper dbHandler_class;
    TextView titles1;
    ImageView img_back;
    ArrayList<String> cow_things_value = new ArrayList<String>();
    String val;
    customlist3 adapter;
    LinearLayout ads_lay;
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_right);
        }
    };
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);

        // There are eight pictures, paired with titles only by grid index. The titleone passed in
        // must therefore yield no more than eight titletwo values, and the row order decides which
        // picture each one gets.
        int[] images=new int[]{R.drawable.supernepiyarful,R.drawable.pulvakaikal,R.drawable.kiniyapul,R.drawable.kolukattaipul,R.drawable.payaruvakai,R.drawable.tattaipayaru,R.drawable.velimasal,R.drawable.kuthiraimasal};
        gridview = findViewById(R.id.gridview);
        img_back=findViewById(R.id.img_back);
        titles1=findViewById(R.id.titles1);
        // Holds the titleone chosen on the first screen. It is used both as the heading and as the
        // query filter.
        val = getIntent().getStringExtra("val");
        titles1.setText(val+"");
        ads_lay = findViewById(R.id.ads_lay);

        Animation animation2= AnimationUtils.loadAnimation(Thivana_urpathitwo.this, brinoria.milkmanagement.R.anim.button2_animation);
        float delay=(float)0.5;
        LayoutAnimationController controller = new LayoutAnimationController(animation2, delay);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class=new DataBaseHelper(this);

        // quotes are doubled so the value stays inside the SQL string literal
        c =  dbHandler_class.getQry(( "select distinct titletwo from thivanamnew where titleone='"+String.valueOf(val).replace("'", "''")+"' "));
        // There is no ORDER BY, so the grid shows the titles in whatever order SQLite returns
        // them.
        for(int i=0;i<c.getCount();i++){

            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titletwo")));
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        }


        c.close();
        adapter = new customlist3(getApplicationContext(), cow_things_value,images);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SuspiciousIndentation")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                String title = cow_things_value.get(position);
                // Cleared before the query so the content screen never shows entries left over
                // from an earlier tap.
                Thivana_urpathi.cow_things_result_wv_value.clear();
                Thivana_urpathi.cow_things_result_title.clear();

                // This matches on titletwo alone, so rows with the same titletwo under a different
                // titleone are also returned.
                c =  dbHandler_class.getQry(( "select * from thivanamnew where titletwo='"+String.valueOf(title).replace("'", "''")+"'"));
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                // The tapped title came from this table, so at least one row exists, and the first
                // row's titlethree alone picks the branch.
                c.moveToFirst();
                String titlethree = c.getString(c.getColumnIndexOrThrow("titlethree"));
                // A titlethree of "0" means there is no third level. For example, two matching
                // rows add two contents, both labelled with the tapped title.
                if (titlethree.equals("0")) {
                    for(int i=0;i<c.getCount();i++) {
                        c.moveToPosition(i);
                        String content = c.getString(c.getColumnIndexOrThrow("content"));

                        Thivana_urpathi.cow_things_result_wv_value.add(content);

                        Thivana_urpathi.cow_things_result_title.add(title);
                    }
                    Intent intent = new Intent(Thivana_urpathitwo.this, Thivana_urpathi_content.class);
                    // Index 0 makes the content screen start at the first entry just added.
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else {
                    // The tapped titletwo becomes the next screen's "val", which filters its query
                    // and sets its heading.
                    Intent intent = new Intent(Thivana_urpathitwo.this, Thivana_urpathithree.class);
                    intent.putExtra("val", title);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                // Closing the cursor after startActivity is fine, because every value was copied
                // out before the new screen starts.
                c.close();
            }
        });


    }

    protected void onResume() {
        super.onResume();

    }


    /**
     * Same position-based binding as on the first screen: titles come from the list and pictures
     * from the int array.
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
         * Returns the position rather than the title. The click handler reads cow_things_value
         * directly instead.
         */
        public Object getItem(int position) {

            return position;
        }


        public long getItemId(int position) {

            return position;
        }
        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflatter = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new view is inflated on every call and convertView is never reused.
            convertView = inflatter.inflate(R.layout.activity_design, null);



            txtpro = (TextView) convertView.findViewById(R.id.k_patu);
            img = (ImageView) convertView.findViewById(R.id.img);
            // Prefixing an empty string shows a null titletwo as "null" instead of throwing.
            txtpro.setText(""+mainval.get(position));

            img.setImageResource(images[position]);
            return convertView;
        }

    }



}
