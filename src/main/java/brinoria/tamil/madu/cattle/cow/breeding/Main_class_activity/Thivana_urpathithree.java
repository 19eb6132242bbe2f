/*
 * Third level of the feed-production screens. It receives a titletwo value as "val" and lists the
 * distinct titlethree and image_name pairs for it, loading each picture from the app's assets as
 * image_name plus ".webp". A tap loads every row for that titletwo, copies each row's content and
 * titlethree into the static lists owned by Thivana_urpathi, and opens Thivana_urpathi_content at
 * the tapped grid position. This only works if the full query returns one row per grid entry, in
 * the same order as the distinct query, so that position n in the grid is row n in the lists.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Thivana_urpathithree extends AppCompatActivity {
    GridView gridview;
    Cursor c;
    DataBaseHelper dbHandler_class;
    TextView titles1;
    ImageView img_back;
    ArrayList<String> cow_things_value = new ArrayList<String>();
    String val;
    customlist3 adapter;
    LinearLayout ads_lay;
    /**
     * Kept parallel to cow_things_value: index i holds the asset name of the picture for title i.
     */
    ArrayList<String> image_name = new ArrayList<>();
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

        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1 = findViewById(R.id.titles1);
        // If the extra is absent, val is null; the title then shows "null" and the query below
        // matches the literal text "null".
        val = getIntent().getStringExtra("val");
        titles1.setText(val + "");
        ads_lay = findViewById(R.id.ads_lay);

        Animation animation2 = AnimationUtils.loadAnimation(Thivana_urpathithree.this, brinoria.milkmanagement.R.anim.button2_animation);
        float delay = (float) 0.5;
        LayoutAnimationController controller = new LayoutAnimationController(animation2, delay);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);


        // quotes are doubled so the value stays inside the SQL string literal
        c = dbHandler_class.getQry(("select distinct titlethree,image_name from thivanamnew where titletwo='" + String.valueOf(val).replace("'", "''") + "' "));
        // Each distinct row adds one title and one image name, so the two lists always stay the
        // same length.
        for (int i = 0; i < c.getCount(); i++) {

            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titlethree")));
            image_name.add(c.getString(c.getColumnIndexOrThrow("image_name")));
        }
        c.close();


        adapter = new customlist3(getApplicationContext(), cow_things_value, image_name);
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SuspiciousIndentation")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // These are cleared here because this screen refills the shared lists itself
                // rather than relying on what an earlier screen left in them.
                Thivana_urpathi.cow_things_result_wv_value.clear();
                Thivana_urpathi.cow_things_result_title.clear();

                String title = cow_things_value.get(position);
                // The rows are selected by the screen's val, not by the tapped title, so every
                // sibling entry is loaded and the content screen can be opened at the tapped one.
                c = dbHandler_class.getQry(("select * from thivanamnew where titletwo='" + String.valueOf(val).replace("'", "''") + "'"));
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    String content = c.getString(c.getColumnIndexOrThrow("content"));
                    Thivana_urpathi.cow_things_result_wv_value.add(content);
                    // Each entry is labelled with its own row's titlethree, unlike the other
                    // screens, which repeat a single title.
                    Thivana_urpathi.cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("titlethree")));
                }
                c.close();
                Intent intent = new Intent(Thivana_urpathithree.this, Thivana_urpathi_content.class);
                // For example, tapping the third cell passes 2, which indexes the third row copied
                // into the shared lists above.
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    protected void onResume() {
        super.onResume();

    }


    public class customlist3 extends BaseAdapter {
        ArrayList<String> mainval = new ArrayList<String>();
        ArrayList<String> images;
        Context context;
        ImageView img;
        TextView txtpro;
        RelativeLayout lay111;

        public customlist3(Context mcontext, ArrayList<String> titles, ArrayList<String> images) {

            mainval = titles;
            this.images = images;
            context = mcontext;

        }

        public int getCount() {

            return mainval.size();
        }

        public Object getItem(int position) {

            return position;
        }


        public long getItemId(int position) {

            return position;
        }

        @SuppressLint("SetTextI18n")
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflatter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflatter.inflate(R.layout.activity_design, null);


            txtpro = (TextView) convertView.findViewById(R.id.k_patu);
            img = (ImageView) convertView.findViewById(R.id.img);
            txtpro.setText("" + mainval.get(position));


            // Asset access comes from the enclosing activity, not from the adapter's stored
            // context.
            AssetManager assetManager = getAssets();

            try {
                // Open the webp file from assets folder
                InputStream istr = assetManager.open(images.get(position) + ".webp");
                // No source name is given. The drawable is decoded directly from the asset stream.
                Drawable drawable = Drawable.createFromStream(istr, null);
                img.setImageDrawable(drawable);
                istr.close();
            } catch (IOException e) {
                // If the asset is missing, the error is only logged, and the cell still shows its
                // title without a picture.
                e.printStackTrace();
            }
            return convertView;
        }

    }
}
