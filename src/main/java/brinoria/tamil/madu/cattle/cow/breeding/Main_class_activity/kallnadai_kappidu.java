/*
 * Shows the title of every row in the kadan database table as a grid and opens a detail screen for
 * the entry that is tapped. onCreate reads all titles through DataBaseHelper into a list and
 * closes the cursor and helper. It then hands the list to the inner BaseAdapter, which inflates
 * one cell per title and loads a bundled webp image for the first positions. Tapping a cell starts
 * kallnadai_result with the cell's position as the "val" extra. Both the system back button and
 * the on-screen arrow go through one dispatcher callback that finishes with a slide animation.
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

public class kallnadai_kappidu extends AppCompatActivity {

    GridView gridview;
    DataBaseHelper dbHandler_class;
    Cursor c;
    TextView titles1;
    ArrayList<String> cow_things_value = new ArrayList<String>();
    customlist3 adapter;
    ImageView img_back;
    String val;
    LinearLayout ads_lay;

    /**
     * Created enabled, so once registered it handles every back press; finish runs first and the
     * override then replaces the default exit animation.
     */
    OnBackPressedCallback callback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        }
    } ;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_cow_types);
       // Passing this activity as the lifecycle owner ties the callback's registration to the
       // activity's lifecycle.
       getOnBackPressedDispatcher().addCallback(this,callback);

        gridview = (GridView) findViewById(R.id.gridview);
        img_back = (ImageView) findViewById(R.id.img_back);
        titles1 = (TextView) findViewById(R.id.titles1);
        titles1.setText("மானியம், கடன் & காப்பீடு");
        ads_lay=findViewById(R.id.ads_lay);


        // Every grid child plays the loaded animation, each one starting half an animation length
        // after the previous child.
        LayoutAnimationController controller1 = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller1);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending the arrow through the dispatcher makes it act exactly like the system
                // back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        dbHandler_class = new DataBaseHelper(this);
        c = dbHandler_class.getQry("select title from kadan");

        Intent in = getIntent();
        val = in.getStringExtra("val");

        // Rows are copied in cursor order, so list index i holds the i-th row returned by the
        // query; the position sent on click depends on this same order.
        for (int i = 0; i < c.getCount(); i++) {

            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));

        }
        // All titles are already in the list, so the cursor and database can be released before
        // the grid is built.
        c.close();
        dbHandler_class.close();
        adapter = new customlist3(getApplicationContext(), cow_things_value);
        gridview.setAdapter(adapter);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                Intent m = new Intent(kallnadai_kappidu.this, kallnadai_result.class);

                // Sent as an int holding the zero-based grid position; for example, tapping the
                // third cell sends 2.
                m.putExtra("val",position);

                startActivity(m);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Supplies one cell per title; getItem and getItemId both just return the position.
     */
    public class customlist3 extends BaseAdapter {

        InputStream ims;
        Context context;
        ArrayList<String> mainval = new ArrayList<String>();
        ImageView img;
        TextView txtpro;
        RelativeLayout lay111;

        public customlist3(Context context, ArrayList<String> mainval) {
            this.mainval = mainval;
            this.context = context;
        }

        @Override
        public int getCount() {
            return mainval.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * A fresh cell is inflated on every call because convertView is never reused.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_design, null);

            txtpro = view.findViewById(R.id.k_patu);

            img = view.findViewById(R.id.img);

            txtpro.setText("" + mainval.get(position));

            try {

                // Only the first three items have an image in the assets
                if (position == 0) {

                    ims = getAssets().open("s33.webp");
                } else if (position == 1) {
                    ims = getAssets().open("s34.webp");

                } else if (position == 2){
                    ims = getAssets().open("s35.webp");

                }


                // Decodes the stream opened above, which is closed only after the drawable has
                // been set.
                Drawable d = Drawable.createFromStream(ims, null);

                img.setImageDrawable(d);
                ims.close();


            } catch (IOException e) {
                // If the asset cannot be opened, the error is logged and the cell is still
                // returned with its title.
                e.printStackTrace();
            }

            return view;
        }

    }

}
