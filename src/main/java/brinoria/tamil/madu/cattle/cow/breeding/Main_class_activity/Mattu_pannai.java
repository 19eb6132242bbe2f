/*
 * Shows a grid of the distinct titles in the mattu_pannainew table, each with a position-matched
 * bundled image. A tap opens one of two detail screens with the tapped title. Unlike the sibling
 * grids, the grid's own item listener is empty: each tile's lay111 layout gets its own click
 * listener inside getView. That listener picks Mattu_pannai_two for position 3 and
 * Mattu_pannai_content for the others. onCreate copies the titles into cow_things_value and closes
 * the database objects before building the adapter. The click handler reads titles back from that
 * list by position, so the list and the grid must stay in the same order.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.app.Activity;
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

public class Mattu_pannai extends AppCompatActivity {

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
        // Lifecycle-bound registration; the callback is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        gridview = (GridView) findViewById(R.id.gridview);
        img_back = (ImageView) findViewById(R.id.img_back);

        titles1 = (TextView) findViewById(R.id.titles1);

        titles1.setText("மாட்டுப்பண்ணை");

        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);

        // Children animate in sequence, each delayed by half the animation's duration, set by the
        // 0.5f fraction.
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        dbHandler_class = new DataBaseHelper(Mattu_pannai.this);

        // With distinct, repeated titles collapse to one tile each, so the grid position counts
        // unique titles in the order the query returns them.
        c = dbHandler_class.getQry("select distinct title from mattu_pannainew");
        val = getIntent().getStringExtra("val");

        // List index i matches cursor row i, which later selects both the image and the
        // destination for that tile.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));

        }
        c.close();
        dbHandler_class.close();

        // Here the activity itself is passed as the adapter's context rather than the application
        // context.
        adapter = new customlist3(Mattu_pannai.this, cow_things_value);

        gridview.setAdapter(adapter);

        // clicks are handled per item inside the adapter
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right); // to slide back
        }
    };

    /**
     * Unlike the sibling adapters, this one binds click handling per tile as well as text and
     * image; getItem and getItemId still return the bare position.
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
            View v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_design, null);

            txtpro = (TextView) v.findViewById(R.id.k_patu);
            img = (ImageView) v.findViewById(R.id.img);
            txtpro = (TextView) v.findViewById(R.id.k_patu);
            img = (ImageView) v.findViewById(R.id.img);
            // lay111 is the tile area that receives the click listener below.
            RelativeLayout layout1 = (RelativeLayout) v.findViewById(R.id.lay111);
            txtpro.setText("" + mainval.get(position));

            try {
                // Positions 0 to 4 use s50.webp to s54.webp, and positions 5 and 6 use
                // bad_happ.webp and cow_age.webp; for example, position 6 opens cow_age.webp.
                if (position == 0) {
                    ims = getAssets().open("s50.webp");
                } else if (position == 1) {
                    ims = getAssets().open("s51.webp");
                } else if (position == 2) {
                    ims = getAssets().open("s52.webp");
                } else if (position == 3) {
                    ims = getAssets().open("s53.webp");
                } else if (position == 4) {
                    ims = getAssets().open("s54.webp");
                } else if (position == 5) {
                    ims = getAssets().open("bad_happ.webp");
                } else if (position == 6) {
                    ims = getAssets().open("cow_age.webp");
                }

                Drawable d = Drawable.createFromStream(ims, null);
                // set image to ImageView
                img.setImageDrawable(d);
                ims.close();

                // The listener is attached inside the try after the image loads, so a tile whose
                // asset fails to open gets no click handler.
                layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Activity activity = (Activity) context;

                        // The title is read from the activity's list by the captured final
                        // position, so the title sent matches the tile's own text.
                        String title = cow_things_value.get(position);

                        // Only the fourth tile, position 3, goes to Mattu_pannai_two with just the
                        // title. Every other tile goes to Mattu_pannai_content with the title as
                        // both "val" and "text" and a fixed "position" of 0.
                        if (position == 3) {
                            Intent in = new Intent(Mattu_pannai.this, Mattu_pannai_two.class);
                            in.putExtra("val", title);
                            startActivity(in);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        } else {
                            Intent in = new Intent(Mattu_pannai.this, Mattu_pannai_content.class);
                            in.putExtra("val", title);
                            in.putExtra("position", 0);
                            in.putExtra("text", title);
                            startActivity(in);
                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        }
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                    }
                });
            } catch (IOException ex) {
                // An IOException is printed, and the tile keeps its text with no image set and no
                // click listener.
                ex.printStackTrace();
            }

            return v;

        }
    }


}
