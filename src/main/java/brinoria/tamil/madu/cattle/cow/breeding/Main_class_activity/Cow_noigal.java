/*
 * Shows the disease list as a grid: titles come from the noigal table, and each cell's image is
 * picked from the assets by its position. onCreate reads every title into cow_things_value, closes
 * the cursor and helper, and gives that list to customlist3, whose getView draws one cell per
 * title. A tap starts Cow_noigal_content with the position as int extra "val". Both the back arrow
 * and system back run the same callback, which finishes the screen with a slide animation.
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
import android.view.animation.Animation;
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

public class Cow_noigal extends AppCompatActivity {
    LinearLayout ads_lay;
    /**
     * The adapter holds this exact list, so its size is the number of grid cells.
     */
    ArrayList<String> cow_things_value = new ArrayList<>();
    customlist3 adapter;
    GridView gridview;
    ImageView img_back;
    DataBaseHelper dbHandler_class;
    Cursor cursor;
    TextView titles1;
    String val;

    /**
     * Passing true enables the callback at once, so it overrides default back behaviour for this
     * screen.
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
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1 = findViewById(R.id.titles1);
        titles1.setText("நோய்கள்");

        ads_lay = findViewById(R.id.ads_lay);
        LayoutAnimationController controller;
        Animation animation = AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation);
        // Each cell starts its animation half an animation length after the one before. For
        // example, with a 300 ms animation cell 4 starts at 450 ms.
        controller = new LayoutAnimationController(animation, 0.5f);
        gridview.setLayoutAnimation(controller);


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the arrow tap through the dispatcher so it takes the same exit path and
                // animation as system back.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        dbHandler_class = new DataBaseHelper(Cow_noigal.this);
        // Cell order follows the row order this query returns, and the image table in getView is
        // keyed to that order.
        cursor = dbHandler_class.getQry("select title from noigal");

        val = getIntent().getStringExtra("val");

        // Reads rows 0 to count-1 by absolute position. With no rows the grid is empty.
        // getColumnIndexOrThrow fails fast if "title" is absent.
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            cow_things_value.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        }
        // Closing is safe at this point because every title has already been copied into the list.
        cursor.close();
        dbHandler_class.close();

        adapter = new customlist3(getApplicationContext(), cow_things_value);
        gridview.setAdapter(adapter);


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Cow_noigal.this, Cow_noigal_content.class);

                // The position is sent as an int, so the content screen must map this index back
                // to the same row order.
                intent.putExtra("val", i);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Adapter over the shared title list. getItem and getItemId both return the position rather
     * than the data.
     */
    public class customlist3 extends BaseAdapter {
        ArrayList<String> mainval = new ArrayList<>();
        Context context;
        TextView txtpro;
        ImageView img;
        RelativeLayout lay111;

        public customlist3(Context applicationContext, ArrayList<String> cow_things_value) {
            super();
            mainval = cow_things_value;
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
        public long getItemId(int i) {
            return i;
        }

        InputStream ims;

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates a fresh cell on every call rather than reusing convertView, so images never
            // leak between recycled cells.
            convertView = inflater.inflate(R.layout.activity_design, null);
            txtpro = (TextView) convertView.findViewById(R.id.k_patu);
            img = (ImageView) convertView.findViewById(R.id.img);
            txtpro = (TextView) convertView.findViewById(R.id.k_patu);
            img = (ImageView) convertView.findViewById(R.id.img);
            // A null title is shown as the text "null" because of the string concatenation.
            txtpro.setText("" + mainval.get(i));
            try {
                // each grid position shows its own image from the assets
                if (i == 0) {
                    // Most positions follow "s" + (i + 61) + ".webp". For example, i = 4 opens
                    // s65.webp. Some positions use named assets instead, such as i = 6 opening
                    // kalichal.webp. Several positions share cow.webp (8, 11, 15, 16 and 36), so
                    // reordering table rows changes which image each title gets.
                    ims = getAssets().open("s61.webp");
                } else if (i == 1) {
                    ims = getAssets().open("s62.webp");
                } else if (i == 2) {
                    ims = getAssets().open("s63.webp");
                } else if (i == 3) {
                    ims = getAssets().open("s64.webp");
                } else if (i == 4) {
                    ims = getAssets().open("s65.webp");
                } else if (i == 5) {
                    ims = getAssets().open("s66.webp");
                } else if (i == 6) {
                    ims = getAssets().open("kalichal.webp");
                } else if (i == 7) {
                    ims = getAssets().open("s68.webp");
                } else if (i == 8) {
                    ims = getAssets().open("cow.webp");
                } else if (i == 9) {
                    ims = getAssets().open("s70.webp");
                } else if (i == 10) {
                    ims = getAssets().open("s71.webp");
                } else if (i == 11) {
                    ims = getAssets().open("cow.webp");
                } else if (i == 12) {
                    ims = getAssets().open("s73.webp");
                } else if (i == 13) {
                    ims = getAssets().open("kulambu_sidhaivu.webp");
                } else if (i == 14) {
                    ims = getAssets().open("s75.webp");
                } else if (i == 15) {
                    ims = getAssets().open("cow.webp");
                } else if (i == 16) {
                    ims = getAssets().open("cow.webp");
                } else if (i == 17) {
                    ims = getAssets().open("pul_valipu_noi.webp");
                } else if (i == 18) {
                    ims = getAssets().open("velipura_ott.webp");
                } else if (i == 19) {
                    ims = getAssets().open("kasanoi.webp");
                } else if (i == 20) {
                    ims = getAssets().open("karpapai.webp");
                } else if (i == 21) {
                    ims = getAssets().open("karpapai_veli.webp");
                } else if (i == 22) {
                    ims = getAssets().open("nanju_kodi.webp");
                } else if (i == 23) {
                    ims = getAssets().open("s84.webp");
                } else if (i == 24) {
                    ims = getAssets().open("s85.webp");
                } else if (i == 25) {
                    ims = getAssets().open("s86.webp");
                } else if (i == 26) {
                    ims = getAssets().open("s87.webp");
                } else if (i == 27) {
                    ims = getAssets().open("s88.webp");
                } else if (i == 28) {
                    ims = getAssets().open("s89.webp");
                } else if (i == 29) {
                    ims = getAssets().open("padarthaamarai.webp");
                } else if (i == 30) {
                    ims = getAssets().open("s91.webp");
                } else if (i == 31) {
                    ims = getAssets().open("viprio.webp");
                } else if (i == 32) {
                    ims = getAssets().open("s91.webp");
                } else if (i == 33) {
                    ims = getAssets().open("s94.webp");
                } else if (i == 34) {
                    ims = getAssets().open("pal_kaisal.webp");
                } else if (i == 35) {
                    ims = getAssets().open("thaileriasis.webp");
                } else if (i == 36) {
                    ims = getAssets().open("cow.webp");
                } else if (i == 37) {
                    ims = getAssets().open("anapilas_mosis.webp");
                } else if (i == 38) {
                    ims = getAssets().open("irukuvan.webp");
                } else if (i == 39) {
                    ims = getAssets().open("actinomysis.webp");
                } else if (i == 40) {
                    ims = getAssets().open("s100.webp");
                }

                // The drawable is built from the whole stream, and only then is the stream closed.
                Drawable d = Drawable.createFromStream(ims, null);
                img.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                // If an asset cannot be opened, the trace is printed and the cell shows its title
                // without an image set here.
                ex.printStackTrace();
            }
            return convertView;
        }

    }

}
