/*
 * Shows a grid of subtypes under the category whose title arrives in the "val" extra, read from
 * the Cow_types table as distinct titletwo and image_name_two pairs. onCreate runs the query,
 * copies each row into two parallel lists, closes the cursor and database, and hands both lists to
 * the inner adapter, which draws one cell per title with an image looked up by drawable name.
 * Tapping a cell passes that cell's titletwo on as "val" to Cow_vakaigalthree. The back icon and
 * system back both finish with a slide animation.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Cow_vakaigaltwo extends AppCompatActivity {

    /**
     * Opened and closed within onCreate, and used only for the one query.
     */
    DataBaseHelper dbHandler_class;
    ImageView img_back;
    Cursor c;
    GridView gridview;
    TextView titles1;
    /**
     * Parallel to image_name_two: index i in both lists comes from the same cursor row, and grid
     * positions index into them directly.
     */
    ArrayList<String> cow_things_value = new ArrayList<String>();
    ArrayList<String> image_name_two = new ArrayList<String>();
    customlist3 adapter;
    String val;
    LinearLayout ads_lay;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        // The callback field is already set here because field initializers run before onCreate.
        getOnBackPressedDispatcher().addCallback(this, callback);

        int paluku2 = R.drawable.paluku2;
        int ulavu3 = R.drawable.ulavu3;
        int pal_urpathi4 = R.drawable.pal_urpathi4;


        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1 = findViewById(R.id.titles1);
        val = getIntent().getStringExtra("val");
        // Concatenating with an empty string shows the text null when no extra was passed.
        titles1.setText("" + val);
        ads_lay = findViewById(R.id.ads_lay);

        LayoutAnimationController controller;
        // Cells animate in one after another, each starting half an animation's duration after the
        // previous one.
        controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p1) {

                // Routes the back icon through the dispatcher so it takes the same
                // finish-and-slide path as the system back.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);
        // Escape single quotes so the title cannot break out of the SQL literal
        String safeVal = val == null ? "null" : val.replace("'", "''");
        // DISTINCT drops rows that repeat the same titletwo and image pair; with no extra, safeVal
        // is the text null, so only rows storing that text match.
        c = dbHandler_class.getQry("select distinct titletwo,image_name_two from Cow_types where titleone='" + safeVal + "' ");
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Walks the rows by position; an empty result leaves both lists empty and the grid blank.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);

            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titletwo")));
            image_name_two.add(c.getString(c.getColumnIndexOrThrow("image_name_two")));
        }
        // Both are closed here because the values are already copied into the lists, which the
        // adapter reads from then on.
        c.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value, image_name_two);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match list indexes, so this is the title shown in the tapped
                // cell.
                String my_val = cow_things_value.get(position);
                Intent in = new Intent(Cow_vakaigaltwo.this, Cow_vakaigalthree.class);
                in.putExtra("val", my_val);
                startActivity(in);
            }
        });
    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // finish runs first, then the exit slide replaces the default transition.
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adapter over the two parallel lists; getCount follows the title list, so images must hold at
     * least as many entries.
     */
    public class customlist3 extends BaseAdapter {
        RelativeLayout lay111;
        Context context;
        ArrayList<String> mainval;
        ArrayList<String> images;
        TextView txtpro;
        ImageView img;

        public customlist3(Context c, ArrayList<String> titles, ArrayList<String> images) {
            this.mainval = titles;
            this.images = images;
            context = c;
        }

        @Override
        public int getCount() {

            return mainval.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position itself, not the title; titles are read from the lists.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        /**
         * Inflates a fresh cell on each call and maps the stored image name to a drawable id; a
         * name with no matching drawable gives id 0, for which getDrawable throws
         * Resources.NotFoundException.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listViewItem = layoutinflater.inflate(R.layout.activity_design, null);
            txtpro = (TextView) listViewItem.findViewById(R.id.k_patu);
            img = (ImageView) listViewItem.findViewById(R.id.img);

            txtpro.setText("" + mainval.get(position));
            txtpro.setText("" + mainval.get(position));

            // Image is looked up by its drawable resource name
            img.setBackground(getResources().getDrawable(getResources().getIdentifier(images.get(position), "drawable", getPackageName())));
            return listViewItem;
        }
    }
}
