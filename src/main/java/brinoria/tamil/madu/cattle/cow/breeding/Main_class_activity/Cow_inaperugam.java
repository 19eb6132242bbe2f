/*
 * Lists the breeding topic titles held in the inaperugam table as an animated grid, giving each
 * cell a bundled webp image chosen by its position. onCreate reads all titles through the database
 * helper, closes the cursor and the helper, and wraps the resulting list in the inner adapter.
 * Tapping a cell starts the content screen with that cell's index in the "val" extra. Positions 0
 * to 5 map in order to the images s27 through s32, so the table's row order must follow the same
 * order.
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

public class Cow_inaperugam extends AppCompatActivity {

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
     * Always enabled, so back presses end here: the activity finishes and slides out to the right
     * rather than using the default transition.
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
        titles1.setText("இனப்பெருக்கம்");

        // Each grid cell's animation starts half an animation length after the previous cell's, so
        // the fifth cell begins two full lengths after the first.
        LayoutAnimationController controller =
                new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);

        gridview.setLayoutAnimation(controller);

        ads_lay = findViewById(R.id.ads_lay);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toolbar arrow hands off to the dispatcher, so it triggers the callback above
                // exactly as the hardware back key does.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);

        c = dbHandler_class.getQry("select title from inaperugam");

        Intent it = getIntent();
        val = it.getStringExtra("val");

        // Walks the cursor from row 0 to the last row, appending titles so that list index and row
        // index stay equal. A table with no rows produces an empty grid.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        // Both the cursor and the helper are closed once the titles are copied, so the adapter
        // holds only plain strings and needs no open database.
        c.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value);

        gridview.setAdapter(adapter);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                Intent in = new Intent(Cow_inaperugam.this, Cow_inaperugam_content.class);
                // The index travels as an int; the first cell sends 0, the sixth sends 5.
                in.putExtra("val", pos);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);


            }
        });

    }

    /**
     * Builds each cell from the shared title list; item and id are the position, which is all the
     * click handler and image choice use.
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

            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            final View gridView;
            // A new cell is inflated each time rather than reused, and its title is set from the
            // list entry at the same position.
            gridView = inflater.inflate(R.layout.activity_design, null);

            txtpro = (TextView) gridView.findViewById(R.id.k_patu);
            img = (ImageView) gridView.findViewById(R.id.img);

            txtpro = (TextView) gridView.findViewById(R.id.k_patu);

            img = (ImageView) gridView.findViewById(R.id.img);

            txtpro.setText("" + mainval.get(position));


            try {

                // Thumbnail asset chosen by row position
                if (position == 0) {
                    ims = getAssets().open("s27.webp");
                } else if (position == 1) {
                    ims = getAssets().open("s28.webp");
                } else if (position == 2) {
                    ims = getAssets().open("s29.webp");
                } else if (position == 3) {
                    ims = getAssets().open("s30.webp");
                } else if (position == 4) {
                    ims = getAssets().open("s31.webp");
                } else if (position == 5) {
                    ims = getAssets().open("s32.webp");
                }


                // The stream for the chosen image is turned into a drawable and closed. A failed
                // open is caught, logged and skipped, which leaves that cell without a picture.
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
        // Nothing beyond the superclass call; all setup happens in onCreate.
        super.onResume();

    }
}
