/*
 * Presents the distinct titleone values from Cow_types as a grid and opens Cow_vakaigaltwo for the
 * chosen one. onCreate collects those values, closes the cursor and helper, and the adapter pairs
 * each value with a drawable from a two-entry resource array by position. Unlike screens that send
 * positions, a tap passes the title text itself as the String extra "val". Both the back icon and
 * system back go through one callback that finishes with a slide transition.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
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

public class Cow_vakaigal extends AppCompatActivity {
    GridView gridview;
    ImageView img_back;
    TextView titles1;
    LinearLayout ads_lay;
    Cursor c;
    DataBaseHelper dbHandler_class;
    ArrayList<String> cow_things_value = new ArrayList<>();
    customlist3 adapter;
    String val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        // Safe to register here because the callback field was initialized when the activity was
        // constructed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Drawables indexed by grid position: index 0 for the first distinct title and index 1 for
        // the second.
        int[] vakaigal_small_image = {R.drawable.ulnattu_madu, R.drawable.ayalnattu_madu};
        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1= findViewById(R.id.titles1);
        titles1.setText("பசு மாட்டின் வகைகள்");
        ads_lay =findViewById(R.id.ads_lay);
        // Children animate in one after another, each starting half an animation duration after
        // the previous one.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the dispatcher so the registered callback performs the finish and its
                // transition.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        dbHandler_class = new DataBaseHelper(this);
        // distinct collapses repeated titleone values, so a category shared by many rows appears
        // once; with no ORDER BY, which title lands at index 0 depends on the query result.
        c = dbHandler_class.getQry("select distinct titleone from Cow_types");
        val = getIntent().getStringExtra("val");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titleone")));
        }
        // Closed once the values are copied; later code uses only cow_things_value.
        c.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value, vakaigal_small_image);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the same list the adapter displays, so position i gives the text
                // shown in cell i.
                String title = cow_things_value.get(position);
                Intent intent = new Intent(Cow_vakaigal.this, Cow_vakaigaltwo.class);
                // A String extra, e.g. tapping the first cell sends cow_things_value.get(0); no
                // transition override follows, so the default opening animation applies.
                intent.putExtra("val", title);
                startActivity(intent);
            }
        });
    }
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();

            // Called after finish, so this slide replaces the default closing animation.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        }
    };
    /**
     * Adapter over the distinct titles; getItem and getItemId both return the raw position.
     */
    public class customlist3 extends BaseAdapter {
        Context context;
        TextView txtpro;
        ArrayList<String> mainval;
        ImageView img;
        int[] images;
        RelativeLayout lay111;
        public customlist3(Context applicationContext, ArrayList<String> mainval, int[] vakaigal_small_image) {

            this.mainval = mainval;
            this.images=vakaigal_small_image;
            this.context = applicationContext;
        }

        @Override
        public int getCount() {
            return mainval.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(@SuppressLint("RecyclerView") int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a new cell on every call, ignoring convertView.
            convertView = inflater.inflate(R.layout.activity_design, null);
            txtpro = convertView.findViewById(R.id.k_patu);
            img = convertView.findViewById(R.id.img);
            txtpro.setText(mainval.get(position) + "");

            // Uses the drawable id at the same index as this cell's title.
            img.setImageResource(images[position]);

            return convertView;
        }
    }
    @Override
    protected void onResume() {
        // Only calls the superclass; nothing is reloaded when the screen resumes.
        super.onResume();

    }

}
