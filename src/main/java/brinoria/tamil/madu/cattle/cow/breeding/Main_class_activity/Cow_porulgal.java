/*
 * Shows a grid of titles read from the cow_porulgal table and opens a detail screen for the tapped
 * cell. onCreate copies every title row into cow_things_value in cursor order, closes the cursor
 * and helper, then hands that list to the inner adapter, so a cell's grid position equals the
 * row's index in the query result. Each cell pairs the title at that index with one of three
 * bundled asset images chosen by position. A tap passes the position as the int extra "val" to
 * Cow_porulgal_content. The back icon and system back both reach one callback, which finishes with
 * a slide transition.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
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

public class Cow_porulgal extends AppCompatActivity {
    GridView gridview;
    ImageView img_back;
    TextView titles1;
    LinearLayout ads_lay;
    Cursor c;
    DataBaseHelper dbHandler_class;
    /**
     * Titles in query order; the adapter holds this same list, so its indices are also the
     * positions sent in the click extra.
     */
    ArrayList<String> cow_things_value = new ArrayList<>();
    customlist3 adapter;
    String val;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_types);
        // The callback field is already set here because field initializers run when the activity
        // is constructed. Registering with this activity as lifecycle owner keeps the callback
        // active only while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, callback);
        gridview = findViewById(R.id.gridview);
        img_back = findViewById(R.id.img_back);
        titles1= findViewById(R.id.titles1);
        titles1.setText("பொருட்கள்");
        ads_lay =findViewById(R.id.ads_lay);
        // Every grid child plays the same entry animation, each one starting half an animation
        // duration after the previous child (the 0.5f delay).
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, brinoria.milkmanagement.R.anim.button2_animation), 0.5f);
        gridview.setLayoutAnimation(controller);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher rather than calling finish directly, so the
                // registered callback runs and applies its exit transition.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        dbHandler_class = new DataBaseHelper(this);
        // Only the title column is read, and there is no ORDER BY, so grid order is whatever order
        // the query returns.
        c = dbHandler_class.getQry("select title from cow_porulgal");
        val = getIntent().getStringExtra("val");
        // Rows are visited by absolute index; for an empty table the count is 0 and the grid stays
        // empty.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_value.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        // Cursor and helper are closed once the strings are copied, so nothing later may read from
        // c.
        c.close();
        dbHandler_class.close();

        // The stored application context is used only for inflating cells; getView loads images
        // through the outer activity's getAssets.
        adapter = new customlist3(getApplicationContext(), cow_things_value);
        gridview.setAdapter(adapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Cow_porulgal.this, Cow_porulgal_content.class);
                // Sends the int position, not the title text, so the content screen gets only an
                // index, e.g. tapping the second cell sends 1.
                intent.putExtra("val", position);
                startActivity(intent);
                // Called right after startActivity, so it sets the animation for opening the
                // content screen.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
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
     * Adapter over the shared title list; both getItem and getItemId return just the position.
     */
    public class customlist3 extends BaseAdapter {
        Context context;
        TextView txtpro;
        ArrayList<String> mainval;
        ImageView img;
        RelativeLayout lay111;
        InputStream ims;

        public customlist3(Context applicationContext, ArrayList<String> mainval) {

            this.mainval = mainval;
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

            // A new cell is inflated on every call and convertView is ignored, so no state from a
            // recycled view carries over between positions.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_design, null);
            txtpro = convertView.findViewById(R.id.k_patu);
            img = convertView.findViewById(R.id.img);
            txtpro.setText(mainval.get(position) + "");

            try {
                // The image is chosen by position: 0, 1 and 2 map in order to three fixed asset
                // files.
                if (position == 0)
                    ims = getAssets().open("s24.webp");
                else if (position == 1)
                    ims = getAssets().open("s25.webp");
                else if (position == 2)
                    ims = getAssets().open("s26.webp");
                // Decodes the opened stream into a drawable, then closes it; if an asset cannot be
                // opened, IOException skips these steps and the cell shows only its text.
                Drawable d = Drawable.createFromStream(ims, null);
                img.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            return convertView;
        }
    }
    /**
     * Adds nothing beyond the superclass; the grid is built once in onCreate and is not reloaded
     * on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

}
