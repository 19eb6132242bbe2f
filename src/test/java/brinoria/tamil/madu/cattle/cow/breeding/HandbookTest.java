/*
 * Drives the cattle handbook's Android screens under Robolectric at SDK 35, checking what a user
 * would see after each tap. Each test first writes rows into the app database through
 * DataBaseHelper. It then opens the home screen and fires a tile or menu action. From there it
 * follows each started Intent into the next activity and checks grid titles, page HTML, shared and
 * copied text, saved preferences and the weight figures. The helpers chain together: fromTile runs
 * a PosClickListener on Main_Activitys, next pops the started Intent and builds that activity,
 * cells and tap read and click its GridView, and pages walks the WebViews in the view pager. Every
 * launch and tap is followed by idling the main looper, so work the screens post has run before
 * anything is asserted.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Buffalo;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Buffalo_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_inaperugam;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_inaperugam_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_karuvigal;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_karuvigal_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_muthaluthavi;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_muthaluthavi_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_noigal;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_noigal_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_paramaripu;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_paramaripu_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_porulgal;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_porulgal_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_suligal;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_suligal_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigal;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigal_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigalthree;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigaltwo;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Feed_calculator;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Hospital_sandhai_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Kanru_kutty;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Kanru_kutty_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Karavai_maadu;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Karavai_maadu_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Mattu_pannai;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Mattu_pannai_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Mattu_pannai_two;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Other_place_cow;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Other_place_madu_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Pongal_madu;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Pongal_madu_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Thivana_urpathi;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Thivana_urpathi_content;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Thivana_urpathithree;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Thivana_urpathitwo;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.kallnadai_kappidu;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.kallnadai_result;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.PosClickListener;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SearchActivity;

/**
 * The cattle handbook, each job from its tile on the home screen (PosClickListener) or the home
 * menu, on rows the test writes into Cow.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HandbookTest {

    /**
     * The Robolectric application context; tests use it for the database helper, shared
     * preferences, the shadow package manager and the clipboard service.
     */
    private Context ctx;

    /**
     * JUnit runs this before each test, so every test reads the current application instance.
     */
    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes alternating column and value arguments, so ("title", "T1", "content", "<p>C1</p>")
     * becomes one row with two columns; an odd count fails with ArrayIndexOutOfBoundsException at
     * i + 1.
     */
    private void insert(String table, String... columnsAndValues) {
        // Every value goes in as a String, so ids such as "1" are strings and SQLite applies each
        // column's type affinity.
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            cv.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        // A fresh helper per insert, closed right after, so the row is written before any screen
        // opens the database with its own helper.
        DataBaseHelper db = new DataBaseHelper(ctx);
        // insertOrThrow raises SQLException on an unknown table or column or a failed insert, so
        // bad test data fails the test at once rather than being ignored.
        db.getWritableDatabase().insertOrThrow(table, null, cv);
        db.close();
    }

    /**
     * Runs everything queued on the main looper so far: handlers, posted Runnables and listener
     * work the screens schedule.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible; the
        // Intent is passed in so the activity sees the extras the previous screen put on it.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling after setup lets anything the screen posted during its lifecycle, such as filling
        // adapters, run before a caller reads views.
        idle();
        return a;
    }

    private static String text(Activity a, int id) {
        // Throws NullPointerException if the id is not in the layout, and ClassCastException if
        // that view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Follows the screen that from started. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so each started
        // screen can be followed once; two taps on one list are followed in the order they were
        // made.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        // Checks the explicit component class, so a screen that starts the wrong activity fails
        // here rather than later in a cast.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return open(cls, i);
    }

    /** The home screen, a tap on the tile of key: the screen that tile starts. */
    private <T extends Activity> T fromTile(String key, Class<T> cls) {
        // Each call opens a new home screen, so no state from an earlier tile carries over in the
        // activity itself.
        Main_Activitys home = open(Main_Activitys.class, new Intent(ctx, Main_Activitys.class));
        // The listener gets the tile's position from passval_type; a key that is not in that list
        // gives indexOf -1, which would be passed on as the position.
        new PosClickListener(home, home.passval_type.indexOf(key)).onClick(home.findViewById(R.id.recyclerView));
        return next(home, cls);
    }

    /** The titles a list screen's grid shows. */
    private static List<String> cells(Activity list) {
        // Reads the adapter rather than the laid-out children, so every row counts even though the
        // grid was never measured.
        GridView grid = list.findViewById(R.id.gridview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new cell for each position.
            View cell = grid.getAdapter().getView(i, null, grid);
            // Every list screen's cell is expected to carry its title in a TextView with id
            // k_patu.
            titles.add(((TextView) cell.findViewById(R.id.k_patu)).getText().toString());
        }
        return titles;
    }

    /** Taps a grid cell, through the cell's own listener where the screen sets one. */
    private static void tap(Activity list, int position) {
        // The cell is built fresh from the adapter, as in cells, and is not attached to the grid.
        GridView grid = list.findViewById(R.id.gridview);
        View cell = grid.getAdapter().getView(position, null, grid);
        // Some screens attach a click listener inside getView; those cells are clicked directly,
        // since performItemClick would skip that listener.
        if (cell.hasOnClickListeners()) {
            cell.performClick();
        } else {
            // Otherwise the grid's OnItemClickListener gets the position, with the position also
            // passed as the row id.
            grid.performItemClick(cell, position, position);
        }
        idle();
    }

    /** The HTML documents the page screen has loaded into its WebViews. */
    private static String pages(Activity page) {
        // Gathers the HTML of every WebView under the pager into one string, so a test can check
        // with contains whatever page it landed on.
        StringBuilder all = new StringBuilder();
        // ViewPager keeps only the current page and the pages within its offscreen limit attached,
        // so the walk sees those pages and not the whole article set.
        collect(page.findViewById(R.id.viewpager), all);
        return all.toString();
    }

    /**
     * Depth-first walk in child order; views that are neither WebViews nor ViewGroups add nothing.
     */
    private static void collect(View v, StringBuilder all) {
        if (v instanceof WebView) {
            // Only the last loadDataWithBaseURL call on each WebView is read, so after a
            // night-mode or text-size change the freshly built HTML is what gets checked.
            all.append(shadowOf((WebView) v).getLastLoadDataWithBaseURL().data);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), all);
            }
        }
    }

    /** Two articles in table, the list from its tile, a tap on the second: its page. */
    private <P extends Activity> P secondArticle(String table, String tile, Class<? extends Activity> list, Class<P> page) {
        // The two rows go in as T1 then T2, and the list is expected in that insertion order.
        insert(table, "title", "T1", "content", "<p>C1</p>");
        insert(table, "title", "T2", "content", "<p>C2</p>");
        Activity l = fromTile(tile, list);
        // The table name is the failure message, so when the shared test fails it shows which
        // section broke.
        assertEquals(table, "[T1, T2]", cells(l).toString());
        // Taps position 1, the second article, so the page must open on that article and not the
        // first.
        tap(l, 1);
        P p = next(l, page);
        // The page title view is expected to show the tapped row's title.
        assertEquals(table, "T2", text(p, R.id.textview));
        // The pager's current item must equal the tapped position, 1 here, which shows the page
        // screen opens the whole list at the chosen index.
        assertEquals(table, 1, ((androidx.viewpager.widget.ViewPager) p.findViewById(R.id.viewpager)).getCurrentItem());
        // Only C2 is checked because C1's page may also be attached as an offscreen neighbour.
        assertTrue(table, pages(p).contains("<p>C2</p>"));
        // Returns the page so a caller can keep going on it, as the loans and page-tools tests do.
        return p;
    }

    // ---- articles ----

    @Test
    public void articleTiles_listTheTitlesAndOpenTheTappedArticle() {
        // Each line pairs a table with the tile key that opens its list and with that list's page
        // class; the rows go into separate tables, so the calls do not see each other's data.
        secondArticle("buffalo", "erumaimadu_vakaigal", Buffalo.class, Buffalo_content.class);
        secondArticle("noigal", "noigal", Cow_noigal.class, Cow_noigal_content.class);
        secondArticle("cow_muthaluthavi", "muthaluthavigal", Cow_muthaluthavi.class, Cow_muthaluthavi_content.class);
        secondArticle("inaperugam", "inaperugam", Cow_inaperugam.class, Cow_inaperugam_content.class);
        secondArticle("cow_paramaripu", "kalnadai_paramaripu", Cow_paramaripu.class, Cow_paramaripu_content.class);
        secondArticle("karavai_maadu", "karavai_madu_valarpu", Karavai_maadu.class, Karavai_maadu_content.class);
        secondArticle("kanru_kutty", "kanru_kutty_valarpu", Kanru_kutty.class, Kanru_kutty_content.class);
        secondArticle("suli", "madu_suligal", Cow_suligal.class, Cow_suligal_content.class);
        secondArticle("cow_porulgal", "porulgal", Cow_porulgal.class, Cow_porulgal_content.class);
        secondArticle("pongal", "pongal_madu", Pongal_madu.class, Pongal_madu_content.class);
        secondArticle("other_place_madu", "other_place_cow", Other_place_cow.class, Other_place_madu_content.class);
        secondArticle("cow_machines", "enthirangal", Cow_karuvigal.class, Cow_karuvigal_content.class);
    }

    /** The first article page that tile's list opens. */
    private <P extends Activity> P firstPage(String tile, Class<? extends Activity> list, Class<P> page) {
        // Taps the first cell, which in allPages is the only row in each table.
        Activity l = fromTile(tile, list);
        tap(l, 0);
        return next(l, page);
    }

    /** Every article page screen, each on one article "<p>50% &amp; #1</p>". */
    private List<Activity> allPages() {
        // The body holds a percent sign, an HTML entity and a hash, so the share test can check
        // that the text reaches the other app as plain "50% & #1", with tags stripped, the entity
        // decoded and the URL encoding undone.
        String body = "<p>50% &amp; #1</p>";
        // Cow_types needs all three title levels; this row's page is opened at 239 straight from
        // its titletwo value rather than through the three lists.
        insert("Cow_types", "titleone", "O1", "titletwo", "W1", "titlethree", "H1", "content", body);
        // A single row with title A is enough for the farm list's first cell to open its page
        // directly.
        insert("mattu_pannainew", "title", "A", "titleone", "A1", "image_name", "cow", "content", body);
        // titletwo "0" is the case the fodder test shows going straight to the page, so firstPage
        // on the fodder tile lands on Thivana_urpathi_content.
        insert("thivanamnew", "titleone", "F1", "titletwo", "0", "titlethree", "0", "image_name", "cow", "content", body);
        // The plain title and content tables, one row each; kadan feeds the loans list opened
        // last.
        for (String table : new String[]{"buffalo", "inaperugam", "cow_machines", "cow_muthaluthavi", "noigal", "cow_paramaripu",
                "cow_porulgal", "suli", "karavai_maadu", "kanru_kutty", "pongal", "other_place_madu", "kadan"}) {
            insert(table, "title", "T1", "content", body);
        }
        List<Activity> pages = new ArrayList<>();
        // Sixteen page screens in all, each built from its own tile except the breed page.
        pages.add(firstPage("erumaimadu_vakaigal", Buffalo.class, Buffalo_content.class));
        pages.add(firstPage("inaperugam", Cow_inaperugam.class, Cow_inaperugam_content.class));
        pages.add(firstPage("enthirangal", Cow_karuvigal.class, Cow_karuvigal_content.class));
        pages.add(firstPage("muthaluthavigal", Cow_muthaluthavi.class, Cow_muthaluthavi_content.class));
        pages.add(firstPage("noigal", Cow_noigal.class, Cow_noigal_content.class));
        pages.add(firstPage("kalnadai_paramaripu", Cow_paramaripu.class, Cow_paramaripu_content.class));
        pages.add(firstPage("porulgal", Cow_porulgal.class, Cow_porulgal_content.class));
        pages.add(firstPage("madu_suligal", Cow_suligal.class, Cow_suligal_content.class));
        // Opened directly with extra "val" set to the row's titletwo, W1, because the breed path
        // needs three list levels.
        pages.add(open(Cow_vakaigal_content.class, new Intent(ctx, Cow_vakaigal_content.class).putExtra("val", "W1")));
        pages.add(firstPage("mattu_pannai", Mattu_pannai.class, Mattu_pannai_content.class));
        pages.add(firstPage("thivana_urpathi", Thivana_urpathi.class, Thivana_urpathi_content.class));
        pages.add(firstPage("karavai_madu_valarpu", Karavai_maadu.class, Karavai_maadu_content.class));
        pages.add(firstPage("kanru_kutty_valarpu", Kanru_kutty.class, Kanru_kutty_content.class));
        pages.add(firstPage("pongal_madu", Pongal_madu.class, Pongal_madu_content.class));
        pages.add(firstPage("other_place_cow", Other_place_cow.class, Other_place_madu_content.class));
        // The loans list leads to kallnadai_result, which is checked here like the other article
        // pages.
        pages.add(firstPage("maniyam_kadangal", kallnadai_kappidu.class, kallnadai_result.class));
        return pages;
    }

    @Test
    public void pages_whatsAppGetsTheWholeText() {
        // A fake resolver entry, so the share dialog has exactly one target at list position 0.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.whatsapp";
        app.activityInfo.name = "com.whatsapp.Send";
        // Registered for ACTION_SEND with type text/plain, the query a share chooser built from
        // the installed apps would make.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        for (Activity page : allPages()) {
            // Every page's share button must show a dialog with the share_list ListView; the next
            // line picks its first entry.
            page.findViewById(R.id.share).performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list)).performItemClick(null, 0, 0);
            // For this package the test expects the shared text in the "text" query parameter of
            // the Intent's data Uri, not in EXTRA_TEXT; getQueryParameter decodes it, so "50% &
            // #1" is compared after decoding.
            Intent shared = shadowOf(page).getNextStartedActivity();
            assertTrue(page.getClass().getSimpleName(), shared.getData().getQueryParameter("text").contains("50% & #1"));
        }
    }

    @Test
    public void pages_nightModeShowsTheTextWhite() {
        // commit() writes the value at once, so every page built afterwards reads night mode 1.
        prefs().edit().putInt("night_mode", 1).commit();
        for (Activity page : allPages()) {
            // Each page's HTML must carry a white text colour when night mode is on.
            assertTrue(page.getClass().getSimpleName(), pages(page).contains("color:#ffffff"));
        }
    }

    @Test
    public void loansAndSubsidies_listAndResult() {
        // The loans section runs through the same two-article path as the other articles.
        kallnadai_result result = secondArticle("kadan", "maniyam_kadangal", kallnadai_kappidu.class, kallnadai_result.class);
        // The second of two articles, so the counter is expected to read 2/2: the position from 1
        // over the total.
        assertEquals("2/2", text(result, R.id.counttxt1));
    }

    @Test
    public void cowBreeds_titleoneThenTitletwoThenTitlethree() {
        // Three breed rows: titleone O1 twice and O2 once; the first two share W1 and differ in
        // titlethree.
        insert("Cow_types", "titleone", "O1", "titletwo", "W1", "titlethree", "H1", "image_name", "cow", "image_name_two", "paluku2", "content", "<p>B1</p>");
        insert("Cow_types", "titleone", "O1", "titletwo", "W1", "titlethree", "H2", "image_name", "cow", "image_name_two", "paluku2", "content", "<p>B2</p>");
        insert("Cow_types", "titleone", "O2", "titletwo", "W2", "titlethree", "H3", "image_name", "cow", "image_name_two", "paluku2", "content", "<p>B3</p>");
        Cow_vakaigal one = fromTile("pasu_vakaigal", Cow_vakaigal.class);
        // The first level shows each distinct titleone once, in row order, so two O1 rows give one
        // cell.
        assertEquals("[O1, O2]", cells(one).toString());
        tap(one, 0);
        Cow_vakaigaltwo two = next(one, Cow_vakaigaltwo.class);
        // Under O1 only W1 appears, once, although two rows carry it.
        assertEquals("[W1]", cells(two).toString());
        tap(two, 0);
        Cow_vakaigalthree three = next(two, Cow_vakaigalthree.class);
        // The third level lists both titlethree values under W1; tapping position 1 must open H2's
        // page with B2's content.
        assertEquals("[H1, H2]", cells(three).toString());
        tap(three, 1);
        Cow_vakaigal_content page = next(three, Cow_vakaigal_content.class);
        assertEquals("H2", text(page, R.id.textview));
        assertTrue(pages(page).contains("<p>B2</p>"));
    }

    @Test
    public void farm_fourthTitleOpensItsSecondLevel_othersTheirPages() {
        // A, B and C each have one row; D at 303 and 304 has two rows that differ in titleone.
        for (String t : new String[]{"A", "B", "C"}) {
            insert("mattu_pannainew", "title", t, "titleone", t + "1", "image_name", "cow", "content", "<p>" + t + "</p>");
        }
        insert("mattu_pannainew", "title", "D", "titleone", "D1", "image_name", "cow", "content", "<p>D1</p>");
        insert("mattu_pannainew", "title", "D", "titleone", "D2", "image_name", "cow", "content", "<p>D2</p>");
        Mattu_pannai list = fromTile("mattu_pannai", Mattu_pannai.class);
        // Titles are listed once each, so D's two rows give one cell, for four cells in all.
        assertEquals("[A, B, C, D]", cells(list).toString());
        // Position 1, B, opens the page screen directly.
        tap(list, 1);
        Mattu_pannai_content b = next(list, Mattu_pannai_content.class);
        assertEquals("B", text(b, R.id.textview));
        assertTrue(pages(b).contains("<p>B</p>"));
        // Position 3, D, must start the second level instead; both taps were made on the same
        // list, and next pops their Intents in order.
        tap(list, 3);
        Mattu_pannai_two two = next(list, Mattu_pannai_two.class);
        // The second level lists D's titleone values, D1 then D2.
        assertEquals("[D1, D2]", cells(two).toString());
        tap(two, 1);
        Mattu_pannai_content d2 = next(two, Mattu_pannai_content.class);
        assertEquals("D2", text(d2, R.id.textview));
        assertTrue(pages(d2).contains("<p>D2</p>"));
    }

    @Test
    public void farm_pageTitleFollowsThePageMovedTo() {
        // The same five rows as the previous test, written as title and titleone pairs.
        for (String[] r : new String[][]{{"A", "A1"}, {"B", "B1"}, {"C", "C1"}, {"D", "D1"}, {"D", "D2"}}) {
            insert("mattu_pannainew", "title", r[0], "titleone", r[1], "image_name", "cow", "content", "<p>" + r[1] + "</p>");
        }
        Mattu_pannai list = fromTile("mattu_pannai", Mattu_pannai.class);
        tap(list, 3);
        Mattu_pannai_two two = next(list, Mattu_pannai_two.class);
        tap(two, 0);
        Mattu_pannai_content page = next(two, Mattu_pannai_content.class);
        assertEquals("D1", text(page, R.id.textview));
        // rightbut moves the pager to the next page; after idling, the title must change from D1
        // to D2, so it follows the pager and is not fixed when the screen opens.
        page.findViewById(R.id.rightbut).performClick();
        idle();
        assertEquals("D2", text(page, R.id.textview));
    }

    @Test
    public void fodder_titletwoZeroOpensThePagesElseTwoMoreLevels() {
        // titletwo "0" marks a row that opens its page straight from the first list.
        insert("thivanamnew", "titleone", "F1", "titletwo", "0", "titlethree", "0", "image_name", "cow", "content", "<p>X</p>");
        // Two F2 rows share S1 and differ in titlethree, so F2 leads through two more list levels.
        insert("thivanamnew", "titleone", "F2", "titletwo", "S1", "titlethree", "L1", "image_name", "cow", "content", "<p>Y</p>");
        insert("thivanamnew", "titleone", "F2", "titletwo", "S1", "titlethree", "L2", "image_name", "cow", "content", "<p>Z</p>");
        Thivana_urpathi one = fromTile("thivana_urpathi", Thivana_urpathi.class);
        assertEquals("[F1, F2]", cells(one).toString());
        // Tapping F1 must open the page with title F1 and content X.
        tap(one, 0);
        Thivana_urpathi_content x = next(one, Thivana_urpathi_content.class);
        assertEquals("F1", text(x, R.id.textview));
        assertTrue(pages(x).contains("<p>X</p>"));
        // Tapping F2 must instead start Thivana_urpathitwo; the taps at 343 and 347 are followed
        // in order from the same list.
        tap(one, 1);
        Thivana_urpathitwo two = next(one, Thivana_urpathitwo.class);
        assertEquals("[S1]", cells(two).toString());
        tap(two, 0);
        Thivana_urpathithree three = next(two, Thivana_urpathithree.class);
        // The third level lists both titlethree values under S1, and position 1 opens L2's page
        // with Z.
        assertEquals("[L1, L2]", cells(three).toString());
        tap(three, 1);
        Thivana_urpathi_content z = next(three, Thivana_urpathi_content.class);
        assertEquals("L2", text(z, R.id.textview));
        assertTrue(pages(z).contains("<p>Z</p>"));
    }

    @Test
    public void page_copyShareNightModeAndTextSize_keptInPrefs() {
        // The page shows article T2 with body <p>C2</p>; every tool below works on that page.
        Cow_noigal_content page = secondArticle("noigal", "noigal", Cow_noigal.class, Cow_noigal_content.class);

        // Copy must put text holding C2 on the system clipboard as the first item of the primary
        // clip.
        page.findViewById(R.id.copy).performClick();
        ClipboardManager clip = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("C2"));

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // A generic package, so the share takes the ordinary ACTION_SEND path.
        app.activityInfo.packageName = "example.mail";
        app.activityInfo.name = "example.mail.Send";
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(send, app);
        page.findViewById(R.id.share).performClick();
        ListView apps = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        // Picking the only entry must start an Intent aimed at that app's component and carrying
        // the text in EXTRA_TEXT.
        apps.performItemClick(null, 0, 0);
        Intent shared = shadowOf(page).getNextStartedActivity();
        assertEquals("example.mail.Send", shared.getComponent().getClassName());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("C2"));

        // The settings button shows a PopupWindow; Robolectric's shadow application hands back the
        // latest one shown.
        page.findViewById(R.id.setting).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Night mode must save 1 under night_mode and reload the page with a black background.
        menu.getContentView().findViewById(R.id.night).performClick();
        idle();
        assertEquals(1, prefs().getInt("night_mode", 0));
        assertTrue(pages(page).contains("bgcolor=#000000"));
        // Text size opens a dialog, which is the latest one shown, so its ts_seek SeekBar is the
        // one set on the next line.
        menu.getContentView().findViewById(R.id.textsize).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.ts_seek)).setProgress(4);
        idle();
        // Progress 4 is expected to save 19 under textsizewebview and to reload the page with
        // font-size:19px.
        assertEquals(19, prefs().getInt("textsizewebview", 0));
        assertTrue(pages(page).contains("font-size:19px"));
    }

    /**
     * The preferences file named after the package, in private mode, is where the test expects the
     * screens to keep night_mode and textsizewebview.
     */
    private android.content.SharedPreferences prefs() {
        return ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
    }

    @Test
    public void cowDb_tablesMadeAlsoWhenAnotherScreenCreatedTheFileFirst() {
        // Creates an empty Cow.db before DataBaseHelper ever opens it, as if another screen had
        // made the file first.
        SQLiteDatabase first = ctx.openOrCreateDatabase("Cow.db", Context.MODE_PRIVATE, null);
        first.close();
        // Each insertOrThrow fails if its table is missing, so the test passes only if the helper
        // still creates these four tables in the file that already exists.
        insert("district_list_table", "id", "1", "district_name", "D");
        insert("taluk_list_table", "id", "1", "district_id", "1", "taluk_name", "T");
        insert("MAINTAB", "UID", "1", "TEXT", "t", "SUB_CATEGORY", "s", "TYPE", "txt");
    }

    // ---- search ----

    @Test
    public void search_listsTheBreedsWhoseTitleHoldsTheText_aTapOpensTheGroup_clearEmptiesTheBox() {
        // The first title holds the text typed at 418 and the second does not, so exactly one
        // result is expected; only the first row has an image_name_two.
        insert("Cow_types", "titleone", "காங்கேயம்", "titletwo", "W1", "image_name_two", "paluku2", "content", "<p>K</p>");
        insert("Cow_types", "titleone", "ஓங்கோல்", "titletwo", "W2", "content", "<p>O</p>");
        Main_Activitys home = open(Main_Activitys.class, new Intent(ctx, Main_Activitys.class));
        // The search action in the home screen's options menu must start SearchActivity.
        shadowOf(home).clickMenuItem(R.id.action_search);
        SearchActivity s = next(home, SearchActivity.class);
        EditText box = s.findViewById(R.id.clearable_edit);
        ListView list = s.findViewById(R.id.list);
        // Setting the text must filter at once, with no extra submit step, since the list is
        // checked on the next line.
        box.setText("கேய");
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("காங்கேயம்", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt)).getText().toString());
        // Tapping the result must open the second breed level for that titleone, which lists its
        // titletwo W1.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("[W1]", cells(next(s, Cow_vakaigaltwo.class)).toString());
        // The clear button must empty the box and hide the list.
        s.findViewById(R.id.clr_but).performClick();
        assertEquals("", box.getText().toString());
        assertEquals(View.GONE, list.getVisibility());
        // Text that matches no breed keeps the list hidden and must make the textSearch1 view
        // visible.
        box.setText("எருமை");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.textSearch1).getVisibility());
    }

    // ---- hospitals and markets ----

    @Test
    public void market_listsDistrictThenTalukThenAddressesWithMarketDay() {
        // Two rows with id 2 and a day value in one district, plus an id 1 row with an empty day
        // in another.
        insert("hospital_santhai", "id", "2", "district", "D1", "taluk", "T1", "address", "Market road 1", "day", "திங்கள்");
        insert("hospital_santhai", "id", "2", "district", "D1", "taluk", "T2", "address", "Market road 2", "day", "புதன்");
        insert("hospital_santhai", "id", "1", "district", "D9", "taluk", "T9", "address", "Hospital 9", "day", "");
        // The market tile opens the same activity as the hospital tile; the two differ only in
        // which rows each is expected to show.
        Hospital_sandhai_Activity a = fromTile("kalnadai_santhai", Hospital_sandhai_Activity.class);

        Spinner district = a.findViewById(R.id.spinner_main);
        assertEquals(2, district.getCount()); // the prompt, then D1 only: hospitals are type 1
        assertEquals("D1", district.getItemAtPosition(1));
        district.setSelection(1);
        idle();
        Spinner taluk = a.findViewById(R.id.spinner_distict);
        // Three entries: the prompt plus taluks T1 and T2 of district D1; position 2 picks T2.
        assertEquals(3, taluk.getCount());
        taluk.setSelection(2);
        idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Measure and layout make the RecyclerView create its child views; without them
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.recycle_text)).getText().toString();
        // The market row must hold both the day and the address.
        assertTrue(row, row.contains("புதன்") && row.contains("Market road 2"));
    }

    @Test
    public void hospital_listsTheTaluksAddressesWithoutMarketDay() {
        // One hospital row; the hospital tile is expected to list it by district and taluk.
        insert("hospital_santhai", "id", "1", "district", "D9", "taluk", "T9", "address", "Hospital 9", "day", "");
        Hospital_sandhai_Activity a = fromTile("kalnadai_hospital", Hospital_sandhai_Activity.class);

        ((Spinner) a.findViewById(R.id.spinner_main)).setSelection(1);
        idle();
        ((Spinner) a.findViewById(R.id.spinner_distict)).setSelection(1);
        idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The row text must be the address alone, with no day added.
        assertEquals("Hospital 9", ((TextView) list.getChildAt(0).findViewById(R.id.recycle_text)).getText().toString());
    }

    // ---- the weight estimate ----

    @Test
    public void weight_isGirthSquaredTimesLengthOver300InPoundsTruncatedToKilograms() {
        // The screen starts with girth and length at 32 inches each.
        Feed_calculator a = fromTile("mattin_edai", Feed_calculator.class);
        assertEquals("49", text(a, R.id.textview_kg)); // 32, 32: 32768 / 300 = 109 lb
        ((SeekBar) a.findViewById(R.id.seekbar_nelam)).setProgress(1);
        // Progress 1 shows 33 inches, so the length label reads 32 plus the SeekBar progress.
        assertEquals("33", text(a, R.id.nelam_ankulam));
        // 33792 / 300 is 112 in integer division (not 112.64): 112 x 0.45359237 = 50.8
        assertEquals("50", text(a, R.id.textview_kg));
    }

    @Test
    public void weight_inputsStayWithin32And100Inches() {
        // Opened fresh, so both SeekBars start at their minimum.
        Feed_calculator a = fromTile("mattin_edai", Feed_calculator.class);
        SeekBar girth = a.findViewById(R.id.seekbar_sutrlavu);
        SeekBar length = a.findViewById(R.id.seekbar_nelam);
        // SeekBar.setProgress clamps to its maximum, so 1000 gives 100 inches for both girth and
        // length.
        girth.setProgress(1000);
        length.setProgress(1000);
        assertEquals("100", text(a, R.id.sutrlavu_ankulam));
        // The 3333 lb times 0.45359237 gives 1511.8, which is cut to 1511 kg.
        assertEquals("1511", text(a, R.id.textview_kg)); // 1000000 / 300 = 3333 lb
        // A negative progress clamps to the SeekBar's minimum of 0, so the girth label is back at
        // 32.
        girth.setProgress(-5);
        assertEquals("32", text(a, R.id.sutrlavu_ankulam));
    }
}
