/*
 * Builds the home screen from three parallel arrays, MENU_KEYS, MENU_TITLES and MENU_ICONS, which
 * give each tile its key, label and icon by the same index. passval_type copies the keys so that
 * the tile count and PosClickListener see the same order. The drawer and the options menu lead to
 * other screens, the settings screen, share and rate intents, and the feedback dialog, whose
 * sending runs on FeedbackSendThread, which calls send_feedback. A custom tabs service binding
 * made in onCreate and released in onDestroy provides the session that Brinoria_apps launches
 * with. Every start also stores the build's version code in preferences.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * The home screen: a grid of tiles, one per menu key. A tap on a tile is handed to
 * PosClickListener, which opens the screen of the key at that position in passval_type.
 */
public class Main_Activitys extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /** Where send_feedback posts the feedback (the app's feedback endpoint). */
    static final String FEEDBACK_URL = "https://cattle.example/apps/appfeedback.php";
    /** The maker's apps page, opened by the brinoria_apps tile. */
    static final String BRINORIA_APPS_URL = "https://play.google.com/store/apps/developer?id=Brinoria";

    /** Menu keys in grid order; PosClickListener dispatches on passval_type.get(position). */
    static final String[] MENU_KEYS = {
            "pasu_vakaigal", "vanga_virka", "mattu_pannai", "kalnadai_paramaripu",
            "karavai_madu_valarpu", "kanru_kutty_valarpu", "kelvi_pathigal", "mattu_viyaparigal",
            "madu_seithigal", "kanoligal", "kalnadai_santhai", "thivana_urpathi", "noigal",
            "muthaluthavigal", "inaperugam", "enthirangal", "maniyam_kadangal", "kalnadai_hospital",
            "madu_suligal", "palkanaku", "porulgal", "munthaiya_pathivugal", "semitha_arivipugal",
            "vanilai_arikai", "valthugal", "pongal_madu", "other_place_cow", "erumaimadu_vakaigal",
            "karuthugal", "brinoria_apps", "mattin_edai", "training_class", "avasara_arivipugal"};

    /**
     * Must match MENU_KEYS in length and order: onBindViewHolder indexes it by the same position,
     * e.g. position 8 gives key madu_seithigal with home_madu_seithigal as its title and icon.
     */
    static final int[] MENU_TITLES = {
            R.string.home_pasu_vakaigal, R.string.home_vanga_virka, R.string.home_mattu_pannai,
            R.string.home_kalnadai_paramaripu, R.string.home_karavai_madu_valarpu,
            R.string.home_kanru_kutty_valarpu, R.string.home_kelvi_pathigal,
            R.string.home_mattu_viyaparigal, R.string.home_madu_seithigal, R.string.home_kanoligal,
            R.string.home_kalnadai_santhai, R.string.home_thivana_urpathi, R.string.home_noigal,
            R.string.home_muthaluthavigal, R.string.home_inaperugam, R.string.home_enthirangal,
            R.string.home_maniyam_kadangal, R.string.home_kalnadai_hospital,
            R.string.home_madu_suligal, R.string.home_palkanaku, R.string.home_porulgal,
            R.string.home_munthaiya_pathivugal, R.string.home_semitha_arivipugal,
            R.string.home_vanilai_arikai, R.string.home_valthugal, R.string.home_pongal_madu,
            R.string.home_other_place_cow, R.string.home_erumaimadu_vakaigal,
            R.string.home_karuthugal, R.string.home_brinoria_apps, R.string.home_mattin_edai,
            R.string.home_training_class, R.string.home_avasara_arivipugal};

    /**
     * Same rule as the titles: one icon per key, in key order.
     */
    static final int[] MENU_ICONS = {
            R.drawable.home_pasu_vakaigal, R.drawable.home_vanga_virka, R.drawable.home_mattu_pannai,
            R.drawable.home_kalnadai_paramaripu, R.drawable.home_karavai_madu_valarpu,
            R.drawable.home_kanru_kutty_valarpu, R.drawable.home_kelvi_pathigal,
            R.drawable.home_mattu_viyaparigal, R.drawable.home_madu_seithigal,
            R.drawable.home_kanoligal, R.drawable.home_kalnadai_santhai,
            R.drawable.home_thivana_urpathi, R.drawable.home_noigal, R.drawable.home_muthaluthavigal,
            R.drawable.home_inaperugam, R.drawable.home_enthirangal,
            R.drawable.home_maniyam_kadangal, R.drawable.home_kalnadai_hospital,
            R.drawable.home_madu_suligal, R.drawable.home_palkanaku, R.drawable.home_porulgal,
            R.drawable.home_munthaiya_pathivugal, R.drawable.home_semitha_arivipugal,
            R.drawable.home_vanilai_arikai, R.drawable.home_valthugal, R.drawable.home_pongal_madu,
            R.drawable.home_other_place_cow, R.drawable.home_erumaimadu_vakaigal,
            R.drawable.home_karuthugal, R.drawable.home_brinoria_apps, R.drawable.home_mattin_edai,
            R.drawable.home_training_class, R.drawable.home_avasara_arivipugal};

    /**
     * Shared static preference helper; onCreate writes "vcode" through it.
     */
    public static SharedPreference sp = new SharedPreference();

    /** The key list PosClickListener reads by tile position. */
    public ArrayList<String> passval_type = new ArrayList<>();
    /** The list handed to Main_activitys_two as the "url" extra, refilled on each tap. */
    public ArrayList<String> passval = new ArrayList<>();
    /** Set to 1 when the forum is opened from its tile. */
    public int click_type = 0;

    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    RecyclerView recyclerView;
    /**
     * Kept so that send_feedback, which runs later on the sending thread, can post it as "type".
     */
    int feedback_type;

    /**
     * One-element holders handed to BrinoriaAppsConnection, shared between the connection and this
     * screen; customTabsSession[0] is the session Brinoria_apps builds its intent with.
     */
    final CustomTabsClient[] customTabsClient = new CustomTabsClient[1];
    final CustomTabsSession[] customTabsSession = new CustomTabsSession[1];
    BrinoriaAppsConnection brinoriaAppsConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__activitys);

        // Main_milk creates its tables only when "vcode" is non-zero: it holds this build's
        // version code, written on every start.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            sp.putInt(getApplicationContext(), "vcode", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, "vcode" is not written on this start.
            e.printStackTrace();
        }

        drawer = findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState runs after the listener is added, so the drawer icon matches the drawer's
        // current state.
        toggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Filled before the adapter is set, because getItemCount reads this list's size.
        for (String key : MENU_KEYS) {
            passval_type.add(key);
        }
        recyclerView = findViewById(R.id.recyclerView);
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MenuAdapter());

        // Binds to the browser that serves custom tabs, so the apps page opens quickly.
        String browser = CustomTabsClient.getPackageName(this, null);
        // getPackageName returns null when no installed browser serves custom tabs; then nothing
        // is bound and brinoriaAppsConnection stays null.
        if (browser != null) {
            brinoriaAppsConnection = new BrinoriaAppsConnection(customTabsClient, customTabsSession);
            CustomTabsClient.bindCustomTabsService(this, browser, brinoriaAppsConnection);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinds only when onCreate attempted a bind.
        if (brinoriaAppsConnection != null) {
            unbindService(brinoriaAppsConnection);
        }
        super.onDestroy();
    }

    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    /**
     * Shows the feedback dialog. The text is required; the e-mail is optional. Sending runs on
     * FeedbackSendThread, which calls send_feedback and then signals the handler.
     */
    public void Feedback(int type) {
        feedback_type = type;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.feedback);
        final EditText message = dialog.findViewById(R.id.e1);
        final EditText email = dialog.findViewById(R.id.email);
        Button send = dialog.findViewById(R.id.btnSend);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text counts as empty, and the dialog stays open so the user can
                // type.
                if (message.getText().toString().trim().isEmpty()) {
                    Utils.toast_center(Main_Activitys.this, getString(R.string.home_feedback_empty));
                    return;
                }
                // The dialog closes and the thanks toast shows straight after the thread starts,
                // without waiting for the server's reply.
                new FeedbackSendThread(Main_Activitys.this, message, email, new FeedbackHandler(Looper.getMainLooper())).start();
                dialog.dismiss();
                Utils.toast_center(Main_Activitys.this, getString(R.string.home_feedback_thanks));
            }
        });
        dialog.show();
    }

    /** Posts the feedback to the app's server; runs off the main thread. */
    public void send_feedback(String message, String email) {
        JSONObject postparam = new JSONObject();
        try {
            postparam.put("action", "feedback");
            postparam.put("type", String.valueOf(feedback_type));
            postparam.put("message", message);
            postparam.put("email", email);
        } catch (JSONException jx) {
            jx.printStackTrace();
        }
        System.out.println("postparam == :" + FEEDBACK_URL);
        System.out.println("postparamdata == :" + postparam);
        // A blocking network call, which is why it runs off the main thread; the response is only
        // printed, so the user never sees whether the send worked.
        String response = new HttpHandler1().makeServiceCall(FEEDBACK_URL, postparam);
        System.out.println("response : " + response);
    }

    /** Opens the maker's apps page in a custom tab. */
    public void Brinoria_apps() {
        // The builder accepts a null session, so the page still opens before the connection has
        // delivered one or when no browser was bound.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(customTabsSession[0]).build();
        customTabsIntent.launchUrl(this, Uri.parse(BRINORIA_APPS_URL));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main__activitys, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance, so the home button opens the drawer instead of
        // reaching the checks below.
        if (toggle.onOptionsItemSelected(item)) {
            return true;
        }
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else if (id == R.id.action_settings) {
            open_settings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.Arivippugal) {
            startActivity(new Intent(this, Noti_Fragment.class));
        } else if (id == R.id.Setting) {
            open_settings();
        } else if (id == R.id.nav_in_policy) {
            startActivity(new Intent(this, urimai_thurapu_Activity.class));
        } else if (id == R.id.Feedback) {
            // Feedback is only offered while a network is available; otherwise a toast explains
            // why.
            if (isNetworkAvailable()) {
                Feedback(1);
            } else {
                Utils.toast_center(this, getString(R.string.home_no_network));
            }
        } else if (id == R.id.Share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The shared text is the app name followed by the store page address for this package.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, getString(R.string.share_using)));
        } else if (id == R.id.Rate_us) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        }
        // The drawer closes after any item, including ids matched by none of the branches.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /** Settings_Activity reads the "color" extra. */
    void open_settings() {
        Intent settings = new Intent(this, Settings_Activity.class);
        // An empty color is passed, the same value the news list keeps when no color arrives.
        settings.putExtra("color", "");
        startActivity(settings);
    }

    /** One tile per key; a tap goes to PosClickListener with the tile's position. */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView title;

            ViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
                title = itemView.findViewById(R.id.title);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The same position indexes both arrays, so each tile gets the title and icon of its
            // key.
            holder.img.setImageResource(MENU_ICONS[position]);
            holder.title.setText(MENU_TITLES[position]);
            // Each bind makes a new listener that holds the position; the tiles never move, so
            // that position stays the index of the tile's key.
            holder.itemView.setOnClickListener(new PosClickListener(Main_Activitys.this, position));
        }

        @Override
        public int getItemCount() {
            // The count comes from passval_type, not from the arrays, so the key list and the
            // arrays must stay the same length.
            return passval_type.size();
        }
    }
}
