/*
 * Shows a grid of titles read from the kanru_kutty table, each tile paired with a bundled webp
 * image chosen by its position, and opens Kanru_kutty_content for the tapped tile. onCreate copies
 * every title row into cow_things_value and closes the cursor and helper. It then hands that list
 * to the inner customlist3 adapter, which inflates one tile per title. The tapped grid index, not
 * the title, is sent as the "val" extra, so the content screen depends on the table's row order.
 * The back arrow and the system back key both end in the registered callback, which finishes with
 * a slide-back animation.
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

public class Kanru_kutty extends AppCompatActivity {

    String val;

    GridView gridview;
    customlist3 adapter;
    Cursor c;
    DataBaseHelper dbHandler_class;

    ArrayList<String> cow_things_value = new ArrayList<String>();
    ImageView img_back;
    TextView titles1;
    LinearLayout ads_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        // Registering with this activity as lifecycle owner lets the callback receive back presses
        // only while the activity is started, and removes it when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        gridview = (GridView) findViewById(R.id.gridview);
        img_back = (ImageView) findViewById(R.id.img_back);

        titles1 = (TextView) findViewById(R.id.titles1);

        titles1.setText("கன்றுக்குட்டி வளர்ப்பு");

        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);

        // Grid children animate one after another, each starting half an animation duration after
        // the previous one; 0.5f is that delay fraction.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through the dispatcher instead of calling finish directly, so it
                // takes the same finish-and-slide path as the hardware back key.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        dbHandler_class = new DataBaseHelper(Kanru_kutty.this);

        c = dbHandler_class.getQry("select title from kanru_kutty");
        val = getIntent().getStringExtra("val");

        // Titles are stored in cursor order, and that list index later becomes both the grid
        // position and the image choice, so row order decides which picture and which content each
        // title gets. An empty table yields an empty grid.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));

        }
        // Both can be closed here because the adapter works only from the in-memory list.
        c.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value);

        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent in = new Intent(Kanru_kutty.this, Kanru_kutty_content.class);
                // The extra is an int position, for example 2 for the third tile, so the receiving
                // screen has to read it as an int rather than a String.
                in.putExtra("val", i);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Constructed enabled, so it handles back presses at once: finish first, then replace the exit
     * transition so the screen slides out to the right.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right); // to slide back
        }
    };


    /**
     * The adapter reads the title list that the activity filled, holding the same list object.
     * getItem and getItemId both return the position itself rather than the title.
     */
    public class customlist3 extends BaseAdapter {
        ArrayList<String> mainval = new ArrayList<String>();
        Context context;
        InputStream ims;
        TextView txtpro;
        ImageView img;
        RelativeLayout lay111;


        public customlist3(Context applicationContext, ArrayList<String> titles) {
            this.mainval = titles;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new tile is inflated on each call instead of reusing convertView, so every bind
            // starts from a fresh layout.
            View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_design, null);

            txtpro = (TextView) v.findViewById(R.id.k_patu);
            img = (ImageView) v.findViewById(R.id.img);
            // Concatenating with "" converts the entry to a String, so a null title would appear
            // as the text "null".
            txtpro.setText("" + mainval.get(position));

            try {
                // Positions 0 to 8 map in order to s36.webp through s44.webp; for example,
                // position 4 opens s40.webp.
                if (position == 0) {
                    ims = getAssets().open("s36.webp");
                } else if (position == 1) {
                    ims = getAssets().open("s37.webp");
                } else if (position == 2) {
                    ims = getAssets().open("s38.webp");
                } else if (position == 3) {
                    ims = getAssets().open("s39.webp");
                } else if (position == 4) {
                    ims = getAssets().open("s40.webp");
                } else if (position == 5) {
                    ims = getAssets().open("s41.webp");
                } else if (position == 6) {
                    ims = getAssets().open("s42.webp");
                } else if (position == 7) {
                    ims = getAssets().open("s43.webp");
                } else if (position == 8) {
                    ims = getAssets().open("s44.webp");
                }

                // The asset stream is decoded into a drawable and closed once the image is set. If
                // opening throws an IOException, the stack trace is printed and this call leaves
                // the image unset.
                Drawable d = Drawable.createFromStream(ims, null);
                // set image to ImageView
                img.setImageDrawable(d);
                ims.close();

            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return v;

        }
    }


}
