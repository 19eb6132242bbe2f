/*
 * Shows the titlethree entries of Cow_types that belong to the category received as the String
 * extra "val", each with an image loaded from assets by its image_name column. onCreate reads the
 * extra first because it drives both the heading and the query filter. It then fills two parallel
 * lists, titles and image names, row by row, so index i in one matches index i in the other. The
 * adapter reads both lists by position. A tap forwards the same category plus the int position to
 * Cow_vakaigal_content. The back icon and system back share one callback.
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

public class Cow_vakaigalthree extends AppCompatActivity {
    GridView gridview;
    ImageView img_back;
    TextView titles1;
    LinearLayout ads_lay;
    Cursor c;
    DataBaseHelper dbHandler_class;
    ArrayList<String> cow_things_value = new ArrayList<>();
    customlist3 adapter;
    String val;
    /**
     * Parallel to cow_things_value: both are appended in the same loop pass, so they keep the same
     * length and matching indices.
     */
    ArrayList<String> image_name = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);
        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1= findViewById(R.id.titles1);
        // Read before the heading and the query because both depend on it. If the extra is absent,
        // val is null: the heading shows "null", and String.valueOf makes the filter compare
        // against the text null.
        val = getIntent().getStringExtra("val");
        titles1.setText(""+val);
        ads_lay =findViewById(R.id.ads_lay);
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        // distinct applies to the title and image pair together, so one title stored with two
        // image names appears as two cells.
        dbHandler_class = new DataBaseHelper(this);
        // quotes in the title are doubled so the SQL literal stays intact
        c = dbHandler_class.getQry("select distinct titlethree,image_name from Cow_types where titletwo='" + String.valueOf(val).replace("'", "''") + "' ");
        // Runs while the activity is being created, so it sets the animation for this screen's
        // entry.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // Prints to standard output a query text built from the raw val; this text is only logged
        // and is never executed.
        System.out.println("======= select distinct titlethree from cow_types where titletwo='" + val + "' ");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("titlethree")));
            // Filled in the same pass as the title, so the image for cell i is always found at
            // index i.
            image_name.add(c.getString(c.getColumnIndexOrThrow("image_name")));
        }
        // Closed once both lists are filled; the adapter works only from the lists afterwards.
        c.close();
        dbHandler_class.close();

        // The adapter receives both lists by reference and indexes them together in getView.
        adapter = new customlist3(getApplicationContext(), cow_things_value, image_name);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Cow_vakaigalthree.this, Cow_vakaigal_content.class);
                // Forwards the category unchanged along with the position, e.g. the third cell
                // sends val and 2; the pair identifies the cell within this category's list.
                intent.putExtra("val", val);
                intent.putExtra("position", position);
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
     * Adapter over the two parallel lists; the initializer on mainval is overwritten by the
     * constructor.
     */
    public class customlist3 extends BaseAdapter {
        Context context;
        TextView txtpro;
        ArrayList<String> mainval = new ArrayList<>();
        ImageView img;
        ArrayList<String> images;
        RelativeLayout lay111;

        public customlist3(Context applicationContext, ArrayList<String> mainval, ArrayList<String> vakaigal_small_image) {

            this.mainval = mainval;
            this.images = vakaigal_small_image;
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
            // A new cell is inflated on each call; convertView is not reused.
            convertView = inflater.inflate(R.layout.activity_design, null);
            txtpro = convertView.findViewById(R.id.k_patu);
            img = convertView.findViewById(R.id.img);
            txtpro.setText(mainval.get(position) + "");
            // Assets come from the outer activity, not from the stored application context.
            AssetManager mngr = getAssets();
            InputStream in = null;
            try {
                in = mngr.open(images.get(position)+".webp");
                // The asset path is the image_name value plus the .webp suffix, e.g. image_name x
                // loads x.webp. If open throws IOException, the drawable is never set and the cell
                // shows only its title.
                Drawable d = Drawable.createFromStream(in, null);
                img.setImageDrawable(d);
                in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }


            return convertView;
        }
    }

    @Override
    protected void onResume() {
        // Only calls the superclass; the filtered list is built once in onCreate.
        super.onResume();

    }

}
