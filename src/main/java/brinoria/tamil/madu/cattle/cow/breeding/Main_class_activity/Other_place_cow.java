/*
 * Shows a fixed-title grid of entries read from the title column of the other_place_madu table.
 * onCreate copies each row's title into a list, closes the cursor and helper, and hands the list
 * to the inner adapter. The adapter picks a built-in image for each cell from its position alone,
 * so the table's row order has to match that mapping. A tap opens Other_place_madu_content and
 * passes only the tapped index. Back starts Main_Activitys and finishes this screen.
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
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Other_place_cow extends AppCompatActivity {
    customlist3 adapter;

    DataBaseHelper dbHandler_class;
    GridView gridview;
    String val;
    ImageView img_back;
    TextView titles1;
    ArrayList<String> cow_things_value = new ArrayList<>();
    LinearLayout ads_lay;
    Cursor c;
    /**
     * Enabled from the start, so both system back and the arrow icon, which calls the dispatcher,
     * start Main_Activitys and then finish this activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Intent a = new Intent(Other_place_cow.this, Main_Activitys.class);
            startActivity(a);
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        getOnBackPressedDispatcher().addCallback(this, callback);
        this.gridview = (GridView) findViewById(R.id.gridview);
        this.img_back = (ImageView) findViewById(R.id.img_back);
        this.titles1 = (TextView) findViewById(R.id.titles1);
        this.titles1.setText("மற்ற இடங்களில் மாடு");
        this.ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        LayoutAnimationController animation = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        this.gridview.setLayoutAnimation(animation);
        this.img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.dbHandler_class = new DataBaseHelper(this);
        // The query has no ORDER BY, so the grid follows the row order SQLite returns. The
        // position-to-image mapping in getView relies on that order.
        this.c = this.dbHandler_class.getQry("select title from other_place_madu");
        this.val = getIntent().getStringExtra("val");

        // Each title is copied into a plain list so the cursor can be closed right after the loop.
        for (int pp = 0; pp < this.c.getCount(); pp++) {
            this.c.moveToPosition(pp);
            this.cow_things_value.add(this.c.getString(this.c.getColumnIndexOrThrow("title")));
        }
        this.c.close();
        this.dbHandler_class.close();
        this.adapter = new customlist3(getApplicationContext(), this.cow_things_value);
        this.gridview.setAdapter(this.adapter);
        this.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                Intent in = new Intent(Other_place_cow.this, Other_place_madu_content.class);
                // Here "val" carries an int index rather than a title string, so the receiving
                // screen must read it as an int.
                in.putExtra("val", position);

                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    /**
     * The adapter only reads the list passed in; the item id and the object returned for an item
     * are both just the position.
     */
    public class customlist3 extends BaseAdapter {
        ImageView img;
        InputStream ims;
        RelativeLayout lay111;
        ArrayList<String> mainval;
        TextView txtpro;
        Context context;

        public customlist3(Context c, ArrayList<String> mainval2) {
            this.mainval = mainval2;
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

        /**
         * A new row view is inflated for each call and convertView is not reused.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflateView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_design, null);
            this.txtpro = (TextView) inflateView.findViewById(R.id.k_patu);
            this.img = (ImageView) inflateView.findViewById(R.id.img);

            this.txtpro = (TextView) inflateView.findViewById(R.id.k_patu);
            this.img = (ImageView) inflateView.findViewById(R.id.img);

            this.txtpro.setText("" + this.mainval.get(position));

            try {
                // Images are chosen by index, for positions 0 to 4. For example, the third title,
                // at position 2, gets kosalai.webp no matter what text that row holds.
                if (position == 0) {
                    this.ims = Other_place_cow.this.getAssets().open("rekla.webp");
                }else if (position == 1) {
                    this.ims = Other_place_cow.this.getAssets().open("jallikattu.webp");
                }else if (position == 2) {
                    this.ims = Other_place_cow.this.getAssets().open("kosalai.webp");
                }else if (position == 3) {
                    this.ims = Other_place_cow.this.getAssets().open("poommadu.webp");
                }else if (position == 4) {
                    this.ims = Other_place_cow.this.getAssets().open("ermadu.webp");
                }
                Drawable d = Drawable.createFromStream(this.ims, null);
                this.img.setImageDrawable(d);


                // The stream is closed once createFromStream has decoded it. An IOException from
                // open is printed and leaves the cell without an image.
                this.ims.close();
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
