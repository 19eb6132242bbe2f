/*
 * Fills the product spinner from a server list, checks the form, posts it and returns to the
 * trader screen. load_products and submit each make their network call on a plain thread and hand
 * results back through runOnUiThread. Because of that, the spinner lists and the dialog are only
 * touched on the main thread. A successful post and the back button both end in back_to_list.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * A trader's new post (Tab_Fragment2 opens it while the trader has fewer than five): the product
 * from the traders' product list, its name, expected rate, quality and description, sent to
 * cow_marketeer.php as "insert_marketer" for the stored user_id. Afterwards, and on back, the
 * trader screen opens on "my posts" (tap_lay 1) without starting this screen again
 * (MainActivity_Viyapari.tab_lay_from).
 */
public class Add_Viyapari_Product_Activity extends AppCompatActivity {

    /**
     * Serves both the product list (get_products) and the new post (insert_marketer).
     */
    private static final String url = "https://market.example/vivasayam/cow_post/cow_marketeer.php";
    /**
     * These are parallel lists: index i of product_ary is shown in the spinner and index i of
     * product_ary_id is sent for it. Index 0 is the prompt, with id "0".
     */
    ArrayList<String> product_ary = new ArrayList<>();
    ArrayList<String> product_ary_id = new ArrayList<>();
    Spinner product;
    EditText pname, ex_rate, quality, description;
    SharedPreference sp = new SharedPreference();

    /**
     * Enabled from the start, so system back also goes to the trader list instead of just closing
     * this screen.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            back_to_list();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_viyapari_product);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView head_title = toolbar.findViewById(R.id.subtitle);
        ImageView backarrow = toolbar.findViewById(R.id.backarrow);
        head_title.setText("வியாபார கால்நடைகள் மற்றும் பொருட்கள்");
        // The arrow goes through the dispatcher, so it takes the same path as system back.
        backarrow.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        product = findViewById(R.id.product);
        pname = findViewById(R.id.pname_edit);
        ex_rate = findViewById(R.id.rate_edit);
        quality = findViewById(R.id.quality_edit);
        description = findViewById(R.id.description_edit);
        TextView submit = findViewById(R.id.submit_text);
        submit.setOnClickListener(v -> submit());
        load_products();
    }

    /** The same list as the traders' product filter (get_products), after a prompt row. */
    void load_products() {
        // The prompt row is added at once on the main thread, so both lists have the same length
        // before any server rows arrive.
        product_ary.add("கால்நடை / பொருள் தேர்வு செய்க");
        product_ary_id.add("0");
        new Thread(() -> {
            // Rows are gathered into local lists and merged on the main thread, so the shared
            // lists never change off it.
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            try {
                JSONObject postparam = new JSONObject();
                postparam.put("action", "get_products");
                postparam.put("user_id", sp.getString(this, "user_id"));
                JSONArray jArray = new JSONArray(new HttpHandler1().makeServiceCall(url, postparam));
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject order = jArray.getJSONObject(i);
                    // Each row must carry a NoData field, because getString throws on a missing
                    // key; that ends the loop but keeps the rows read before it. A row whose
                    // NoData is "NoData" is skipped.
                    if (!order.getString("NoData").equals("NoData")) {
                        names.add(order.getString("product"));
                        ids.add(order.getString("pro_id"));
                    }
                }
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                product_ary.addAll(names);
                product_ary_id.addAll(ids);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_viyapari, product_ary);
                adapter.setDropDownViewResource(R.layout.spinner_list_product_viyapari);
                product.setAdapter(adapter);
            });
        }).start();
    }

    void submit() {
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        } else if (product.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "கால்நடை / பொருள் தேர்வு செய்க", Toast.LENGTH_SHORT).show();
        } else if (pname.getText().toString().trim().isEmpty()) {
            pname.requestFocus();
            pname.setError("பொருளின் பெயரை உள்ளிடுக");
        } else if (ex_rate.getText().toString().trim().isEmpty()) {
            ex_rate.requestFocus();
            ex_rate.setError("விலையை உள்ளிடுக");
        } else {
            ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
            pDialog.setCancelable(false);
            pDialog.show();
            // Read on the main thread before the worker starts; position 2, for instance, sends
            // the id of the second server row.
            String pro_id = product_ary_id.get(product.getSelectedItemPosition());
            new Thread(() -> {
                String status = "";
                try {
                    JSONObject postparam = new JSONObject();
                    postparam.put("action", "insert_marketer");
                    postparam.put("user_id", sp.getString(this, "user_id"));
                    postparam.put("pro_id", pro_id);
                    postparam.put("pname", pname.getText().toString().trim());
                    postparam.put("ex_rate", ex_rate.getText().toString().trim());
                    postparam.put("quality", quality.getText().toString().trim());
                    postparam.put("description", description.getText().toString().trim());
                    // The reply's first object must say "success". Anything else, including a
                    // caught error that leaves status empty, shows the failure toast and keeps the
                    // form.
                    status = new JSONArray(new HttpHandler1().makeServiceCall(url, postparam)).getJSONObject(0).getString("status");
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                }
                // Copied into a final local because the lambda below can capture only effectively
                // final variables.
                boolean done = status.equals("success");
                runOnUiThread(() -> {
                    pDialog.dismiss();
                    if (done) {
                        Toast.makeText(this, "தங்கள் பதிவு சேர்க்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
                        back_to_list();
                    } else {
                        Toast.makeText(this, "தகவல்கள் பதிவேறவில்லை...", Toast.LENGTH_SHORT).show();
                    }
                });
            }).start();
        }
    }

    void back_to_list() {
        // Set before the trader screen starts, so the value is in place when that screen runs.
        MainActivity_Viyapari.tab_lay_from = 1;
        Intent intent = new Intent(this, MainActivity_Viyapari.class);
        intent.putExtra("tap_lay", 1);
        startActivity(intent);
        // finish removes this screen, so back from the trader list does not return to the form.
        finish();
    }
}
