/*
 * Robolectric tests that start the app's one launcher activity, found through the package manager,
 * and check its home grid, its menus and where each tap leads. SCREENS pairs each tile's menu key,
 * in grid order, with the class its tap should start. A null marks a tap that opens a dialog or a
 * web page instead of a screen. The listing test compares SCREENS with passval_type, and the tap
 * test walks it. Every tap goes through tap(), and each check then reads the next started Intent,
 * the latest toast or dialog, or a field of the home activity.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.urimai_thurapu_Activity;

/** The launcher, started as the manifest declares it: its tiles, and where each tap leads. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the grid lays out every tile
@Config(qualifiers = "w480dp-h1600dp")
public class LauncherTest {

    /**
     * Package prefix shared by most expected class names. The milk-book tile's class lies in
     * another package, so its entry spells the full name out.
     */
    private static final String P = "brinoria.tamil.madu.cattle.cow.breeding.";

    /** Menu key of each tile, in grid order, with the screen that its tap starts. */
    private static final String[][] SCREENS = {
            {"pasu_vakaigal", P + "Main_class_activity.Cow_vakaigal"},
            {"vanga_virka", P + "Maadu_vaanga_virkka.Activity_Vanga_Virka"},
            {"mattu_pannai", P + "Main_class_activity.Mattu_pannai"},
            {"kalnadai_paramaripu", P + "Main_class_activity.Cow_paramaripu"},
            {"karavai_madu_valarpu", P + "Main_class_activity.Karavai_maadu"},
            {"kanru_kutty_valarpu", P + "Main_class_activity.Kanru_kutty"},
            {"kelvi_pathigal", P + "Qustion_Answer.Forum_Activity"},
            {"mattu_viyaparigal", P + "viyaparigal.MainActivity_Viyapari"},
            {"madu_seithigal", P + "Other_classes.Agri_News_Activity"},
            {"kanoligal", P + "Other_classes.Odagam_Kanoli_Activity"},
            {"kalnadai_santhai", P + "Main_class_activity.Hospital_sandhai_Activity"},
            {"thivana_urpathi", P + "Main_class_activity.Thivana_urpathi"},
            {"noigal", P + "Main_class_activity.Cow_noigal"},
            {"muthaluthavigal", P + "Main_class_activity.Cow_muthaluthavi"},
            {"inaperugam", P + "Main_class_activity.Cow_inaperugam"},
            {"enthirangal", P + "Main_class_activity.Cow_karuvigal"},
            {"maniyam_kadangal", P + "Main_class_activity.kallnadai_kappidu"},
            {"kalnadai_hospital", P + "Main_class_activity.Hospital_sandhai_Activity"},
            {"madu_suligal", P + "Main_class_activity.Cow_suligal"},
            {"palkanaku", "brinoria.milkmanagement.Main_milk"},
            {"porulgal", P + "Main_class_activity.Cow_porulgal"},
            {"munthaiya_pathivugal", P + "Other_classes.old_noti"},
            {"semitha_arivipugal", P + "Other_classes.Noti_Bookmark"},
            {"vanilai_arikai", P + "Other_classes.Activity_weather_report"},
            {"valthugal", P + "Grattings.content_viewer"},
            {"pongal_madu", P + "Main_class_activity.Pongal_madu"},
            {"other_place_cow", P + "Main_class_activity.Other_place_cow"},
            {"erumaimadu_vakaigal", P + "Main_class_activity.Buffalo"},
            {"karuthugal", null},
            {"brinoria_apps", null},
            {"mattin_edai", P + "Main_class_activity.Feed_calculator"},
            {"training_class", P + "Other_classes.Activity_Training_Class"},
            {"avasara_arivipugal", P + "Other_classes.Avasara_Arivipugal_Activity"},
    };

    /**
     * Starts the app the way a device launcher would: it queries for MAIN/LAUNCHER activities in
     * this package and builds the one it finds with that Intent.
     */
    private Main_Activitys launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher is required, since get(0) below would otherwise pick one of several
        // without any defined order.
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return (Main_Activitys) Robolectric.buildActivity(launcher, main).setup().get();
    }

    /**
     * Looks the tile up by menu key in passval_type and clicks its item view.
     * findViewHolderForAdapterPosition returns null for a tile that is not laid out, which the
     * tall screen config in this class prevents.
     */
    private static void tap(Main_Activitys home, String key) {
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(home.passval_type.indexOf(key)).itemView.performClick();
    }

    /**
     * The grid shows one child per SCREENS entry, the keys match in order, and two tiles show
     * their Tamil titles.
     */
    @Test
    public void launcherShowsATileForEachMenuKey() throws Exception {
        Main_Activitys home = launch();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The child count equals the tile count only because the tall screen lays out every tile
        // at once.
        assertEquals(SCREENS.length, grid.getChildCount());
        for (int i = 0; i < SCREENS.length; i++) {
            assertEquals(SCREENS[i][0], home.passval_type.get(i));
        }
        assertEquals("பசு வகைகள்", ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The milk-book title is found by its key rather than by a fixed index, so reordering the
        // grid keeps this check valid.
        assertEquals("பால் கணக்கு", ((TextView) grid.getChildAt(home.passval_type.indexOf("palkanaku")).findViewById(R.id.title)).getText().toString());
    }

    /**
     * Taps every tile that starts a screen and checks the class of the Intent that the tap
     * produced.
     */
    @Test
    public void eachScreenTileStartsItsScreen() throws Exception {
        Main_Activitys home = launch();
        for (String[] tile : SCREENS) {
            // Feedback and the apps page have no screen class; other tests cover them.
            if (tile[1] == null) {
                continue;
            }
            tap(home, tile[0]);
            // getNextStartedActivity removes the Intent it returns, so each pass of the loop reads
            // only the Intent from its own tap.
            Intent next = shadowOf(home).getNextStartedActivity();
            // The menu key is the assertion message, so a failure names the tile at fault.
            assertEquals(tile[0], tile[1], next.getComponent().getClassName());
        }
    }

    /**
     * The livestock-market and hospital tiles start the same class, and only the type extra tells
     * them apart: "2" for the market and "1" for the hospital.
     */
    @Test
    public void marketAndMarketsCarryTheirExtras() throws Exception {
        Main_Activitys home = launch();
        tap(home, "vanga_virka");
        assertEquals("new", shadowOf(home).getNextStartedActivity().getStringExtra("ver_type"));
        tap(home, "kalnadai_santhai");
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("type"));
        tap(home, "kalnadai_hospital");
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * With no active network, a network tile shows the warning toast and starts nothing, while a
     * tile that needs no network still starts its screen.
     */
    @Test
    public void offlineANetworkTileOnlyWarns() throws Exception {
        Main_Activitys home = launch();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(home, "kelvi_pathigal");
        assertNull(shadowOf(home).getNextStartedActivity());
        // click_type stays 0 because the offline tap never reaches the point where the forum tap
        // sets it.
        assertEquals(0, home.click_type);
        assertEquals("இணைய சேவையை சரிபார்க்கவும்...", ShadowToast.getTextOfLatestToast());
        // an offline tile keeps working
        tap(home, "noigal");
        assertEquals(P + "Main_class_activity.Cow_noigal", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Online, the forum tile sets click_type to 1, the value the offline test shows it stays away
     * from.
     */
    @Test
    public void forumTileMarksTheForumLoginPath() throws Exception {
        Main_Activitys home = launch();
        tap(home, "kelvi_pathigal");
        assertEquals(1, home.click_type);
    }

    /**
     * The news tile finishes the home activity as it starts the news screen, unlike the other
     * tiles.
     */
    @Test
    public void newsTileLeavesTheHomeScreen() throws Exception {
        Main_Activitys home = launch();
        tap(home, "madu_seithigal");
        assertTrue(home.isFinishing());
    }

    /**
     * Just launching must leave a nonzero vcode in the milk module's own SharedPreference.
     */
    @Test
    public void startWritesTheVersionCodeThatTheMilkBookNeeds() throws Exception {
        Main_Activitys home = launch();
        assertNotEquals(0, new brinoria.milkmanagement.SharedPreference().getInt(home, "vcode"));
    }

    /**
     * The apps tile opens a VIEW Intent on a web address; only the start of that address is
     * compared, so parameters after it may change.
     */
    @Test
    public void appsTileOpensTheMakersAppsPage() throws Exception {
        Main_Activitys home = launch();
        tap(home, "brinoria_apps");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    /**
     * Sending with an empty message leaves the feedback dialog open and shows a toast asking for
     * the message.
     */
    @Test
    public void feedbackNeedsAMessage() throws Exception {
        Main_Activitys home = launch();
        tap(home, "karuthugal");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnSend).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("உங்கள் கருத்தை உள்ளிடவும்", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The toolbar menu's search and settings items, and the drawer's policy and notices items,
     * start their screens.
     */
    @Test
    public void menusStartTheScreensNothingElseStarts() throws Exception {
        Main_Activitys home = launch();
        // clickMenuItem sends the item through the activity's options-menu handling, as a tap on
        // the toolbar would.
        shadowOf(home).clickMenuItem(R.id.action_search);
        assertEquals(P + "Other_classes.SearchActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(P + "Other_classes.Settings_Activity", settings.getComponent().getClassName());
        // Settings is started with an empty color extra rather than with no extra.
        assertEquals("", settings.getStringExtra("color"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The drawer handler is called directly with the item taken from the NavigationView's
        // menu, so the drawer never has to be opened.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_in_policy));
        assertEquals(P + "Other_classes.urimai_thurapu_Activity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.Arivippugal));
        assertEquals(P + "Other_classes.Noti_Fragment", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The disclaimer screen must load an asset page whose text contains its Tamil heading.
     */
    @Test
    public void disclaimerPageLoadsItsText() throws Exception {
        Main_Activitys home = launch();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_in_policy));
        // The page is built from the Intent that the drawer item started, so any extras it needs
        // come along.
        urimai_thurapu_Activity page = Robolectric.buildActivity(urimai_thurapu_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.poruppu_thurapu)).getLastLoadedUrl();
        try (InputStream html = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("உரிமை துறப்பு"));
        }
    }
}
