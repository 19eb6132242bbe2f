/*
 * Shows a grid of buffalo breed titles read from the buffalo table, each cell paired with a
 * bundled webp image picked by the cell's position. onCreate sets up back handling, copies every
 * title row into a list through the database helper, and hands that list to the inner adapter. A
 * tap opens the detail screen with the tapped position as the "val" extra. The adapter's image
 * order must match the row order of the query, so row 0 gets the first image, row 1 the second,
 * and so on up to row 7.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Buffalo extends AppCompatActivity {

    DataBaseHelper dbHandler_class;
    Cursor c;
    GridView gridview;
    ArrayList<String> cow_things_value = new ArrayList<String>();
    String val;
    customlist3 adapter;
    ImageView img_back;
    TextView titles1;
    LinearLayout ads_lay;
    /**
     * Enabled from the start, so it takes every back press; it closes the screen and plays the
     * slide-back animation in place of the default exit transition.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);

        gridview = (GridView) findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1 = findViewById(R.id.titles1);
        titles1.setText("எருமை மாட்டின் வகைகள்");
        ads_lay = findViewById(R.id.ads_lay);

        // The 0.5 delay starts each cell half of the animation's duration after the one before it,
        // so the third cell starts one full duration after the first.
        LayoutAnimationController controller =
                new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);

        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sending the click through the dispatcher makes the on-screen arrow run the same
                // callback as the system back key, so both ways out animate alike.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);

        c = dbHandler_class.getQry("select title from buffalo");

        Intent it = getIntent();
        val = it.getStringExtra("val");

        // Titles are copied in cursor order, so a list index equals a query row index; both the
        // adapter's image choice and the clicked position rely on that. An empty table leaves the
        // grid empty, and a missing title column throws.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        c.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value);

        gridview.setAdapter(adapter);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent in = new Intent(Buffalo.this, Buffalo_content.class);
                // The position goes out as an int extra, so tapping the third cell opens the
                // detail screen with val = 2.
                in.putExtra("val", pos);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


            }
        });

    }

    /**
     * Turns each title into a grid cell; getItem and getItemId both return the position itself,
     * because callers need only the index.
     */
    public class customlist3 extends BaseAdapter {
        TextView txtpro;
        ImageView img;
        RelativeLayout lay111;
        InputStream ims;
        Context context;
        ArrayList<String> mainval = new ArrayList<>();

        public customlist3(Context context1, ArrayList<String> name) {
            mainval = name;
            context = context1;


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

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A fresh cell is inflated on each call, using the application context passed in,
            // while the images are opened through the enclosing activity's assets.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final View gridView;
            gridView = inflater.inflate(R.layout.activity_design, null);

            txtpro = (TextView) gridView.findViewById(R.id.k_patu);
            img = (ImageView) gridView.findViewById(R.id.img);

            txtpro = (TextView) gridView.findViewById(R.id.k_patu);

            img = (ImageView) gridView.findViewById(R.id.img);

            txtpro.setText("" + mainval.get(position));


            try {

                // Thumbnail asset chosen by row position
                if (position == 0) {
                    ims = getAssets().open("murrah.webp");
                } else if (position == 1) {
                    ims = getAssets().open("surithi.webp");
                } else if (position == 2) {
                    ims = getAssets().open("japradi.webp");
                } else if (position == 3) {
                    ims = getAssets().open("nagpuri.webp");
                } else if (position == 4) {
                    ims = getAssets().open("bhadawari.webp");
                } else if (position == 5) {
                    ims = getAssets().open("niliravi.webp");
                } else if (position == 6) {
                    ims = getAssets().open("mehshana.webp");
                } else if (position == 7) {
                    ims = getAssets().open("toda.webp");
                }


                // Decodes the opened stream into a drawable and then closes it. If the asset
                // cannot be opened, the IOException is caught and logged, and the cell shows only
                // its title.
                Drawable thumbnail = Drawable.createFromStream(ims, null);
                img.setImageDrawable(thumbnail);
                ims.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return gridView;
        }


    }

    @Override
    protected void onResume() {
        // Only defers to the superclass; the grid is filled once, in onCreate.
        super.onResume();

    }
}
