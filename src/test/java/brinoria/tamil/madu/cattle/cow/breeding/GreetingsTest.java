/*
 * Robolectric tests for the greetings screens: content_viewer with its TEXT and IMAGES tabs, the
 * text and image message pagers they open, sharing, copying and downloading, and TamilUtil's
 * conversion from keyboard keys to Tamil. Greeting rows are written straight into the local
 * MAINTAB table through DataBaseHelper, and like, dislike and favourite marks through
 * LoginDataBaseAdapter. Images come from a StubServer whose URL goes in the cattle.server
 * property. Screens are built by hand from the Intents their parents started, with the main looper
 * idled after each step so posted work runs.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

import brinoria.tamil.madu.cattle.cow.breeding.Grattings.ImageMsg_View;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.Image_ViewTab;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.LoginDataBaseAdapter;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.TamilUtil;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.TextMsg_View;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.Text_ViewTab;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.content_viewer;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.PosClickListener;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import stubserver.StubServer;

/** Greetings, from the home tile "valthugal": the two tabs, text messages, image messages. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GreetingsTest {
    /** MAINTAB.SUB_CATEGORY of the rows the greetings screens select, as the code writes it. */
    private static final String SUB_CATEGORY = "%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The server has to be up and its URL set before any screen is built; port 0 lets it take
        // any free port.
        server = StubServer.start(0);
        System.setProperty("cattle.server", server.url());
        context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers as the app starts; Robolectric only when one is asked for
        for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Acquiring the client makes Robolectric create the provider, and the client is closed
            // at once because only the creation matters here.
            context.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
    }

    @After
    public void tearDown() {
        System.clearProperty("cattle.server");
        server.stop();
    }

    private void row(int uid, String type, String text, String image, String active) throws Exception {
        ContentValues v = new ContentValues();
        v.put("UID", uid);
        v.put("TYPE", type);
        // TEXT is stored URL-encoded in UTF-8, and the screens show it as plain Tamil; image rows
        // keep a null TEXT.
        v.put("TEXT", text == null ? null : URLEncoder.encode(text, "UTF-8"));
        v.put("IMAGES", image);
        v.put("USERNAME", "user" + uid);
        v.put("SUB_CATEGORY", SUB_CATEGORY);
        // isactive "1" hides a row: of the three text rows in one test below, the one marked "1"
        // is not listed.
        v.put("isactive", active);
        // The insert goes into the app's own database, so the screens built afterwards see these
        // rows.
        new DataBaseHelper(context).getWritableDatabase().insert("MAINTAB", null, v);
    }

    /** A row for uid in each of the greetings' like, dislike and favourite tables. */
    private void marked(int uid) {
        LoginDataBaseAdapter marks = new LoginDataBaseAdapter(context);
        SQLiteDatabase db = marks.getWritableDatabase();
        // uid is an int, so concatenating it into the SQL cannot change the statement; one row in
        // a table counts as that mark for the UID.
        for (String table : new String[]{"LIKE_COUNT", "UNLIKE_COUNT", "FAVS_COUNT"}) {
            db.execSQL("INSERT INTO " + table + " (UID) VALUES (" + uid + ")");
        }
        marks.close();
    }

    private int shares(int uid) {
        try (Cursor c = new DataBaseHelper(context).getReadableDatabase()
                .rawQuery("SELECT SHARE FROM MAINTAB WHERE UID=?", new String[]{String.valueOf(uid)})) {
            // moveToFirst is not checked, so the UID must already have a MAINTAB row; every test
            // that calls this inserts one first.
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static void idle() {
        // Runs only the tasks that are due now on the main looper, without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the home tile starts, with the Intent PosClickListener builds for "valthugal". */
    private content_viewer openFromTile() {
        // Built directly with a plain Intent to content_viewer.
        content_viewer screen = Robolectric.buildActivity(content_viewer.class, new Intent(context, content_viewer.class)).setup().get();
        idle();
        return screen;
    }

    private static RecyclerView tabList(content_viewer screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // requireView throws if the tab's fragment has no view yet; a tab that was never
                // added fails with an AssertionError naming it.
                return f.requireView().findViewById(R.id.cnt_list);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // No polling here: the start must already have happened, because getNextStartedActivity
        // returns null otherwise and the next line would then throw.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return started;
    }

    private static String awaitToast() throws InterruptedException {
        // Polls up to 200 times, 25 ms apart, about five seconds of real time, idling the main
        // looper between sleeps so a toast posted from a worker thread gets shown; returns null if
        // none appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void greetingsScreenHasTextAndImagesTabs() {
        content_viewer screen = openFromTile();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("TEXT", tabs.getTabAt(0).getText().toString());
        assertEquals("IMAGES", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab moves the ViewPager to page 1, which shows the tabs and the
        // pager are linked.
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void imageTabShowsTheGreetingsFromTheTile() throws Exception {
        row(9, "img", null, "greeting1.png", "0");
        Main_Activitys home = Robolectric.buildActivity(Main_Activitys.class).setup().get();
        // The real tile path: the index of "valthugal" in passval_type is the position
        // PosClickListener expects, and follow builds content_viewer from the Intent it started.
        new PosClickListener(home, home.passval_type.indexOf("valthugal")).onClick(home.findViewById(R.id.recyclerView));
        RecyclerView grid = tabList(follow(home, content_viewer.class), Image_ViewTab.class);
        // A view holder at position 0 means the single image row was bound in the grid.
        assertNotNull(grid.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void textGreetingOpensThenSharesWithCountAndCopies() throws Exception {
        row(1, "txt", "முதல் வாழ்த்து", null, "0");
        row(2, "txt", "இரண்டாம் வாழ்த்து", null, "0");
        // Three text rows, one hidden by isactive "1", and one image row that belongs to the other
        // tab, so the text list counts 2.
        row(3, "txt", "நீக்கிய வாழ்த்து", null, "1");
        row(4, "img", null, "greeting1.png", "0");
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "org.example.chat";
        chat.activityInfo.name = "org.example.chat.Share";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "org.example.chat";
        chat.nonLocalizedLabel = "Chat";
        // One app answers ACTION_SEND with text/plain, so the share dialog lists it at position 0.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);

        content_viewer screen = openFromTile();
        RecyclerView list = tabList(screen, Text_ViewTab.class);
        assertEquals(2, list.getAdapter().getItemCount());
        // Higher UIDs list first, so position 1 holds UID 1's greeting.
        TextView older = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_view);
        assertEquals("முதல் வாழ்த்து", older.getText().toString());
        older.performClick();

        TextMsg_View message = follow(screen, TextMsg_View.class);
        // The pager opens on the index of the row that was tapped, and the author line is the
        // USERNAME with a ~ in front.
        assertEquals(1, ((ViewPager) message.findViewById(R.id.text_pager)).getCurrentItem());
        assertEquals("~user1", ((TextView) message.findViewById(R.id.user_name)).getText().toString());

        message.findViewById(R.id.shares_count).performClick();
        // Share adds one to SHARE of the shown greeting only: UID 1 goes to 1 and UID 2 stays at
        // 0.
        assertEquals(1, shares(1));
        assertEquals(0, shares(2));
        // Picking the app in the share dialog starts its component, with the greeting framed by
        // two line breaks on each side in EXTRA_TEXT.
        Dialog apps = ShadowDialog.getLatestDialog();
        ((ListView) apps.findViewById(R.id.share_list)).performItemClick(null, 0, 0);
        Intent sent = shadowOf(message).getNextStartedActivity();
        assertEquals("org.example.chat.Share", sent.getComponent().getClassName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("\n\nமுதல் வாழ்த்து\n\n"));

        message.findViewById(R.id.copy_text_pg).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same framed text on the clipboard.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("\n\nமுதல் வாழ்த்து\n\n"));
    }

    @Test
    public void textGreetingOpensWithItsLikeDislikeAndFavouriteMarks() throws Exception {
        row(1, "txt", "முதல் வாழ்த்து", null, "0");
        marked(1);
        // Built with no Intent; it opens on UID 1, the only row, and all three marks show the
        // madu_icon drawable.
        TextMsg_View message = Robolectric.buildActivity(TextMsg_View.class).setup().get();
        idle();
        assertEquals("~user1", ((TextView) message.findViewById(R.id.user_name)).getText().toString());
        for (int id : new int[]{R.id.like, R.id.unlike, R.id.fav}) {
            assertEquals(R.drawable.madu_icon, shadowOf(((ImageButton) message.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void imageGreetingOpensPagerSharesAndDownloadsFromServer() throws Exception {
        row(5, "img", null, "greeting1.png", "0");
        row(6, "img", null, "greeting2.png", "0");
        // Two image rows and one text row; only the images reach the grid.
        row(7, "txt", "உரை", null, "0");

        content_viewer screen = openFromTile();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Switching to the IMAGES page lets its fragment lay out before the grid is read.
        idle();
        RecyclerView grid = tabList(screen, Image_ViewTab.class);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is UID 5, the lower UID, in the same order as the text list.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_views).performClick();

        ImageMsg_View pager = follow(screen, ImageMsg_View.class);
        // Image pages label the author with # where text pages use ~.
        assertEquals("#user5", ((TextView) pager.findViewById(R.id.user_name)).getText().toString());

        pager.findViewById(R.id.download).performClick();
        assertTrue(awaitToast().startsWith("Image Saved in: "));
        // Download fetches the row's image from the server and saves it under
        // files/UzhavanMaadu/Downloads, so exactly one file is expected there.
        File[] saved = new File(pager.getFilesDir(), "UzhavanMaadu/Downloads").listFiles();
        assertEquals(1, saved.length);
        // The saved bytes must equal the server's copy, which is read from the stubs directory
        // relative to the working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/stubserver/images/greeting1.png")), Files.readAllBytes(saved[0].toPath()));

        // Share now saves the image through MediaStore (its first insert) on a worker thread, then opens the chooser
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Robolectric's ContentResolver gives its first insert the id 1, so a stream registered at
        // that Uri captures the JPEG the share writes.
        shadowOf(context.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);
        pager.findViewById(R.id.shares_count_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonShareNow).performClick();
        // SHARE is already counted when the click returns, since no wait comes before this check.
        assertEquals(1, shares(5));
        // peekNextStartedActivity looks without removing, so the chooser is still there for
        // getNextStartedActivity below.
        for (int i = 0; i < 200 && shadowOf(pager).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        Intent chooser = shadowOf(pager).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps an ACTION_SEND that carries EXTRA_STREAM, and some bytes were written
        // to the registered stream.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(jpeg.size() > 0);
    }

    @Test
    public void imageGreetingOpensWithItsLikeDislikeAndFavouriteMarks() throws Exception {
        row(5, "img", null, "greeting1.png", "0");
        marked(5);
        ImageMsg_View pager = Robolectric.buildActivity(ImageMsg_View.class).setup().get();
        idle();
        assertEquals("#user5", ((TextView) pager.findViewById(R.id.user_name)).getText().toString());
        for (int id : new int[]{R.id.like, R.id.unlike, R.id.fav}) {
            // Image pages show the like, dislike and favourite marks as a colour filter on each
            // ImageView.
            assertNotNull(((ImageView) pager.findViewById(id)).getColorFilter());
        }
    }

    @Test
    public void imageDownloadReportsFailureWhenServerLacksTheImage() throws Exception {
        // missing.png is not among the server's images, so the download ends in the failure toast.
        row(8, "img", null, "missing.png", "0");
        ImageMsg_View pager = Robolectric.buildActivity(ImageMsg_View.class).setup().get();
        idle();
        pager.findViewById(R.id.download).performClick();
        assertEquals("Failed to download image", awaitToast());
    }

    @Test
    public void imageShareNowWithStalePositionReportsFailure() throws Exception {
        row(8, "img", null, "missing.png", "0");
        // VIEW_POS 3 points past the only row, index 0; the share is still counted for UID 8, then
        // ends in the failure toast.
        new SharedPreference().putInt(context, "VIEW_POS", 3);
        ImageMsg_View pager = Robolectric.buildActivity(ImageMsg_View.class).setup().get();
        idle();
        pager.findViewById(R.id.shares_count_img).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.buttonShareNow).performClick();
        assertEquals(1, shares(8));
        assertEquals("Failed to share image", awaitToast());
    }

    @Test
    public void imagePagerTakesRowsAddedWhileAway() throws Exception {
        row(5, "img", null, "greeting1.png", "0");
        ActivityController<ImageMsg_View> screen = Robolectric.buildActivity(ImageMsg_View.class).setup();
        // Row 6 is added after setup, so the pager holds one page until the stop and restart cycle
        // reloads the rows.
        row(6, "img", null, "greeting2.png", "0");
        screen.pause().stop().restart().start().resume();
        idle();
        ViewPager pager = screen.get().findViewById(R.id.image_pager);
        // setCurrentItem clamps to the last page, so item 1 can be reached only if the pager now
        // holds two pages.
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void keyboardKeysConvertToTamilInBothOrders() {
        // The first argument is 0 or 5 in these calls. The same keys in two orders, "knh" and
        // "nkh", must give the same letter, and the last call converts a whole word.
        assertEquals("ம்", TamilUtil.convertToTamil(0, "k;"));
        assertEquals("மா", TamilUtil.convertToTamil(0, "kh"));
        assertEquals("மொ", TamilUtil.convertToTamil(5, "knh"));
        assertEquals("மொ", TamilUtil.convertToTamil(0, "nkh"));
        assertEquals("மௌ", TamilUtil.convertToTamil(5, "kns"));
        assertEquals("யூ", TamilUtil.convertToTamil(5, "a+"));
        assertEquals("ஞூ", TamilUtil.convertToTamil(5, "Q{h"));
        assertEquals("வணக்கம்", TamilUtil.convertToTamil(0, "tzf;fk;"));
    }
}
