/*
 * Sale-category grid for buyers. onCreate shows a blocking progress dialog and starts a thread
 * that POSTs mode "category" with action "search" through HttpHandler1. The thread reads the
 * "category" array of the reply's first object into local name and id lists. Back on the UI thread
 * it dismisses the dialog, copies both lists into the fields and only then attaches
 * Category_adapter. A tap uses the grid position to pick the id, stores it in the preferences and
 * opens the listing.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * The buy side's first screen: a grid of the sale categories from the server. A tap keeps the
 * category as pref "category_main" (the login and posting screens return to it) and opens the
 * listing Activity_Vanga_New for it with every product ("porul" empty).
 */
public class Activity_Vangumidam_Grid extends AppCompatActivity {

    private static String url = "https://backend.example/vivasayam/cow_post/cow_seller_buyer.php";
    /**
     * Parallel lists: index i of the names and index i of the ids describe the same category, and
     * a grid position indexes both.
     */
    ArrayList<String> category_list = new ArrayList<>();
    ArrayList<String> category_list_id = new ArrayList<>();
    GridView grid;
    /**
     * Passed on unchanged to the listing screen. It stays "" without extras, but Bundle.getString
     * returns null when extras exist without a "color" key.
     */
    String color_name = "";
    SharedPreference sp = new SharedPreference();
    ProgressDialog pDialog;

    /**
     * Enabled from the start, so back always finishes this screen; the toolbar arrow goes through
     * the same dispatcher and reaches this callback.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vangumidam_grid);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            color_name = extras.getString("color");
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView head_title = toolbar.findViewById(R.id.subtitle);
        ImageView backarrow = toolbar.findViewById(R.id.backarrow);
        head_title.setText("வாங்குமிடம்");
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        grid = findViewById(R.id.grid);
        // The adapter is attached only after loading, so no tap can come before both lists are
        // filled.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            sp.putString(Activity_Vangumidam_Grid.this, "category_main", category_list_id.get(position));
            Intent intent = new Intent(Activity_Vangumidam_Grid.this, Activity_Vanga_New.class);
            intent.putExtra("color", color_name);
            intent.putExtra("porul", "");
            intent.putExtra("category", category_list_id.get(position));
            startActivity(intent);
        });

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("காத்திருக்கவும்...");
        // The dialog cannot be cancelled; only the runOnUiThread block below dismisses it, after
        // success and failure alike.
        pDialog.setCancelable(false);
        pDialog.show();
        // The network call runs off the main thread. Results go into local lists first and reach
        // the fields only on the UI thread, so the adapter's lists never change while it reads
        // them.
        new Thread() {
            public void run() {
                ArrayList<String> names = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                JSONObject postparam = new JSONObject();
                try {
                    postparam.put("mode", "category");
                    postparam.put("action", "search");
                    // makeServiceCall returns null when the request fails; parsing null ends in
                    // the caught NullPointerException, and a malformed reply ends in
                    // JSONException.
                    String responce = new HttpHandler1().makeServiceCall(url, postparam);
                    // Expected reply: a JSON array whose first object holds "category", an array
                    // of objects that each have "id" and "cname".
                    JSONArray categories = new JSONArray(responce).getJSONObject(0).getJSONArray("category");
                    for (int i = 0; i < categories.length(); i++) {
                        ids.add(categories.getJSONObject(i).getString("id"));
                        names.add(categories.getJSONObject(i).getString("cname"));
                    }
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    pDialog.dismiss();
                    category_list.addAll(names);
                    category_list_id.addAll(ids);
                    // An empty list, whether from a failed request or an empty reply, shows the
                    // connection toast.
                    if (category_list.isEmpty()) {
                        Toast.makeText(Activity_Vangumidam_Grid.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                    // Set even when empty, so the grid shows zero cells rather than staying
                    // without an adapter.
                    grid.setAdapter(new Category_adapter());
                });
            }
        }.start();
    }

    /**
     * Reads the outer category_list directly; no change notification is needed because the list is
     * filled before this adapter is attached.
     */
    public class Category_adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return category_list.size();
        }

        @Override
        public Object getItem(int position) {
            return category_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled cell when the grid offers one, and inflates a new one only
            // otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(Activity_Vangumidam_Grid.this).inflate(R.layout.vangumidam_grid_item, parent, false);
            TextView title = view.findViewById(R.id.title);
            title.setText(category_list.get(position));
            return view;
        }
    }
}
