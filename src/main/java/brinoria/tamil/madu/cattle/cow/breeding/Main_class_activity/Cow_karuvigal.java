/*
 * Presents the livestock machine titles stored in the cow_machines table as an animated grid, each
 * cell given a webp image bundled with the app. onCreate loads the titles through the database
 * helper, closes the cursor and the helper, and passes the list to the inner adapter for display.
 * Selecting a cell launches the matching content screen with the selected index in the "val"
 * extra. Only positions 0, 1 and 2 have an image in the adapter's chain, matching the three rows
 * this screen is built around.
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

public class Cow_karuvigal extends AppCompatActivity {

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
     * Active as soon as it is created, so pressing back finishes the activity and runs the
     * slide-to-right exit animation instead of the default one.
     */
    OnBackPressedCallback callback =new OnBackPressedCallback(true) {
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
        titles1.setText("கால்நடை இயந்திரங்கள்");


        // Cells animate in one after another, each offset by half the animation's duration from
        // the previous one.
        LayoutAnimationController controller =
                new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);

        gridview.setLayoutAnimation(controller);

        ads_lay=findViewById(R.id.ads_lay);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reuses the registered back callback so the arrow and the system back key leave
                // the screen the same way.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);

        c = dbHandler_class.getQry("select title from cow_machines");

        Intent it = getIntent();
        val = it.getStringExtra("val");

        // Reads each row's title into the list in query order, keeping list position equal to row
        // position; the grid stays empty if the table has none.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        // Closing the cursor and the helper right after copying is possible because the adapter
        // works only from the copied strings.
        c.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value);

        gridview.setAdapter(adapter);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent in = new Intent(Cow_karuvigal.this, Cow_karuvigal_content.class);
                // Sends the tapped index as an int, so the middle cell passes 1 to the content
                // screen.
                in.putExtra("val", pos);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


            }
        });

    }

    /**
     * Adapter over the title list that reports its size as the item count and uses the position as
     * both item and id.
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

            // The inflater comes from the application context given at construction, and the
            // activity's assets supply the pictures.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final View gridView;
                gridView = inflater.inflate(R.layout.activity_design, null);

            txtpro = (TextView) gridView.findViewById(R.id.k_patu);
            img = (ImageView) gridView.findViewById(R.id.img);

            txtpro.setText("" + mainval.get(position));


            try {

                // Thumbnail asset chosen by row position
                if (position == 0) {
                    ims = getAssets().open("milkkaruvi.webp");
                } else if (position == 1) {
                    ims = getAssets().open("thivanakaruvi.webp");
                } else if (position == 2) {
                    ims = getAssets().open("brush.webp");
                }


                // The image stream is decoded into a drawable and closed right away. An
                // IOException from opening the file is caught and printed, and that cell shows
                // only its text.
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
        // Calls only the superclass; no state is refreshed on resume.
        super.onResume();

    }
}
