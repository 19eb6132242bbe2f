/*
 * Shows a grid of sub-topics for the section title passed in the "val" intent extra, read from the
 * mattu_pannainew table together with an image asset name for each. onCreate sets the heading,
 * runs the query, copies each row into two parallel lists and closes the cursor and helper before
 * building the adapter. The inner adapter shows each entry's text and loads its picture from
 * assets as the stored name plus ".webp". A tap opens Mattu_pannai_content with the same title and
 * the tapped index. Back, from the system or the arrow icon, reopens Mattu_pannai and finishes
 * this screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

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

public class Mattu_pannai_two extends AppCompatActivity {
    customlist3 adapter;
    DataBaseHelper dbHandler_class;
    GridView gridview;
    String val;
    ImageView img_back;
    TextView titles1;
    ArrayList<String> cow_things_value = new ArrayList<>();
    ArrayList<String> image_name = new ArrayList<>();
    LinearLayout ads_lay;
    Cursor c;

    /**
     * Registered as enabled, so it replaces the default back action: it starts Mattu_pannai and
     * then finishes, so this screen leaves the back stack. The arrow icon's listener calls the
     * dispatcher, so it takes this same path.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Intent a = new Intent(Mattu_pannai_two.this, Mattu_pannai.class);
            startActivity(a);
            finish();
            overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);
        this.gridview = (GridView) findViewById(R.id.gridview);
        this.img_back = (ImageView) findViewById(R.id.img_back);
        this.titles1 = (TextView) findViewById(R.id.titles1);
        this.val = getIntent().getStringExtra("val");
        // When the extra is missing, the concatenation shows the word null; String.valueOf in the
        // query then searches for that text as a title.
        this.titles1.setText("" + this.val);
        this.ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        // A child delay of 0.5 means each grid cell starts its entry animation half an animation
        // length after the one before it.
        LayoutAnimationController animation = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        this.gridview.setLayoutAnimation(animation);
        this.img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.dbHandler_class = new DataBaseHelper(this);
        // Single quotes are doubled so the title stays inside the SQL string literal
        this.c = this.dbHandler_class.getQry("select distinct titleone,image_name from mattu_pannainew where title='" + String.valueOf(val).replace("'", "''") + "'");
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        // Both lists are filled in the same pass, so index i in cow_things_value and image_name
        // comes from the same row. This lets the adapter pair each label with its image by grid
        // position.
        for (int pp = 0; pp < this.c.getCount(); pp++) {
            this.c.moveToPosition(pp);
            this.cow_things_value.add(this.c.getString(this.c.getColumnIndexOrThrow("titleone")));
            this.image_name.add(this.c.getString(this.c.getColumnIndexOrThrow("image_name")));
        }
        // All the data has been copied out, so the cursor and database helper can be closed before
        // the grid asks for any rows.
        this.c.close();
        this.dbHandler_class.close();
        this.adapter = new customlist3(getApplicationContext(), this.cow_things_value, this.image_name);
        this.gridview.setAdapter(this.adapter);
        this.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The tapped grid index matches the row index in the lists. It is sent with the
            // original title; "text" is passed as an empty string.
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                Intent in = new Intent(Mattu_pannai_two.this, Mattu_pannai_content.class);
                in.putExtra("val", val);
                in.putExtra("position", position);
                in.putExtra("text","");
                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    /**
     * Holds references to the activity's two parallel lists; getCount uses only the label list, so
     * both must keep the same length.
     */
    public class customlist3 extends BaseAdapter {
        ImageView img;
        RelativeLayout lay111;
        ArrayList<String> mainval = new ArrayList();
        TextView txtpro;
        Context context;
        ArrayList<String> images;


        public customlist3(Context c, ArrayList<String> mainval,ArrayList<String> images) {
            this.mainval = mainval;
            this.images = images;
            this.context = c;
        }

        public int getCount() {
            return this.mainval.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is ignored, so txtpro and img
            // refer only to the most recently bound row.
            View inflateView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_design,null);
            this.txtpro = (TextView) inflateView.findViewById(R.id.k_patu);
            this.img = (ImageView) inflateView.findViewById(R.id.img);
            this.txtpro.setText("" + this.mainval.get(position));
          AssetManager is = getAssets();
            try {
                // For example, a stored name of "calf" opens "calf.webp". If the asset is missing,
                // the IOException is printed and the row keeps its text with no image.
                InputStream s = is.open(this.images.get(position)+".webp");
                Drawable d = Drawable.createFromStream(s, null);
                this.img.setImageDrawable(d);
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inflateView;
        }
    }


    protected void onResume() {
        super.onResume();
    }
}
