/*
 * Shows a fixed-title grid of entries from the title column of the pongal table, with a built-in
 * image for each cell. onCreate copies the titles into a list, closes the cursor and helper, and
 * passes the list to the inner adapter. The adapter chooses each cell's image by position, so the
 * table's row order must match that mapping. A tap opens Pongal_madu_content with the tapped
 * index. Back just finishes this activity, so the user returns to whatever screen is beneath it.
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

public class Pongal_madu extends AppCompatActivity {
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
     * Unlike the sibling screens, this callback starts no activity. Finishing pops back to the
     * previous entry in the task, and the arrow icon goes the same way through the dispatcher.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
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
        this.titles1.setText("பொங்கலில் மாடு");
        this.ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        LayoutAnimationController animation = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        this.gridview.setLayoutAnimation(animation);
        this.img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        this.dbHandler_class = new DataBaseHelper(this);
        // With no ORDER BY, the grid follows the order SQLite returns the rows in, and getView's
        // image choice depends on that order.
        this.c = this.dbHandler_class.getQry("select title from pongal");
        this.val = getIntent().getStringExtra("val");

        // Each row's title is copied out so the cursor and helper can be closed before the adapter
        // is built.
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
                Intent in = new Intent(Pongal_madu.this, Pongal_madu_content.class);
                // The index is sent as an int under "val"; the receiving screen gets no title
                // text.
                in.putExtra("val", position);

                startActivity(in);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }

    public class customlist3 extends BaseAdapter {
        ImageView img;
        InputStream ims;
        RelativeLayout lay111;
        ArrayList<String> mainval;
        TextView txtpro;
        Context context;

        /**
         * The list is stored as given; getCount reads its size each time the grid asks.
         */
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
         * Each call inflates a new row and ignores convertView, so txtpro and img point only at
         * the most recently built row.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflateView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_design, null);
            this.txtpro = (TextView) inflateView.findViewById(R.id.k_patu);
            this.img = (ImageView) inflateView.findViewById(R.id.img);

            this.txtpro = (TextView) inflateView.findViewById(R.id.k_patu);
            this.img = (ImageView) inflateView.findViewById(R.id.img);

            this.txtpro.setText("" + this.mainval.get(position));

            try {
                // Positions 0 to 2 each map to one asset. For example, the second title, at
                // position 1, shows pongal_vaikum.webp.
                if (position == 0) {
                    this.ims = Pongal_madu.this.getAssets().open("mattu_pongalvaralaru.webp");
                }else if (position == 1){
                    this.ims = Pongal_madu.this.getAssets().open("pongal_vaikum.webp");
                }else if(position == 2) {
                    this.ims = Pongal_madu.this.getAssets().open("sami_kum1.webp");
                }

                Drawable d = Drawable.createFromStream(this.ims, null);
                this.img.setImageDrawable(d);

                // The stream is closed after decoding. If open throws IOException, the trace is
                // printed and the cell shows its text without an image.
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
