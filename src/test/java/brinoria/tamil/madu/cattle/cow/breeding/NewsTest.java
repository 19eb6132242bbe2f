/*
 * Runs the app's information screens end to end under Robolectric. Each test opens a screen,
 * either by tapping a home tile or by building the activity directly, then waits for background
 * fetches and checks list rows, web views, dialogs, notifications, toasts and the app's SQLite
 * tables. Each test gets a fresh StubServer, and the "cattle.server" system property points the
 * screens at it. fromTile and tap find a tile by its key and fire PosClickListener; next() takes
 * the Intent the current screen started and builds that activity; waitFor and idle pump the main
 * looper while worker threads finish. State carries across calls through SharedPreference keys,
 * the "myDB" database read by column(), and the static forecast lists cleared in setUp.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Activity_Training_Class;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Activity_weather_report;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Agri_News_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Agri_News_Extents;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Agri_News_Extents_new;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Avasara_Arivipugal_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Jothidam_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Noti_Bookmark;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Noti_Fragment;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Noti_Search;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Odagam_Kanoli_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.PosClickListener;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.ST_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.ST_Activity_Bookmark;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Web_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.notiview_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.old_noti;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.training_view_activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.weather_fragment;
import pushstub.PushDelivery;
import stubserver.StubServer;

/**
 * News, notices, notifications, old posts, weather, training, videos and feedback: each job from
 * its home tile (the launcher's tile dispatched by PosClickListener) through the screens, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {

    /**
     * Started in setUp and stopped in tearDown. Tests insert rows into its store() tables before
     * opening a screen to shape what that screen receives, and read its feedback table to see what
     * was sent.
     */
    private StubServer server;
    /**
     * The Robolectric application context, used for preferences, the notification manager, the
     * package manager and the app's databases.
     */
    private Context ctx;
    /**
     * One helper shared by all tests to seed preference values before a screen starts and to read
     * back what a screen saved.
     */
    private final SharedPreference sp = new SharedPreference();

    @Before
    public void setUp() throws IOException {
        // Started with port 0, so the address is read back from url() rather than built by hand.
        server = StubServer.start(0);
        // Set before any activity is built so the first fetch goes to this server; the videos test
        // swaps it to show that screens read it at fetch time.
        System.setProperty("cattle.server", server.url());
        ctx = RuntimeEnvironment.getApplication();
        // the forecast lists are static and outlive a test
        Activity_weather_report.weather.clear();
        Activity_weather_report.date.clear();
        Activity_weather_report.time.clear();
    }

    @After
    public void tearDown() {
        // Stopping here and clearing the property below keeps a later test from reaching a stopped
        // server through a leftover address.
        server.stop();
        System.clearProperty("cattle.server");
    }

    // ---- 1. news ----

    @Test
    public void newsTileListsTheNewsAndOpensAnArticle() {
        // fromTile returns only after the started screen is set up and idled; the cast matches the
        // activity this tile is expected to start.
        Agri_News_Activity news = (Agri_News_Activity) fromTile("madu_seithigal");
        // Waits for at least three data rows; rows() leaves out footers, so a loading footer alone
        // does not end the wait early.
        ListView list = waitForRows(news, R.id.news_list, 3);
        assertEquals("தீவன விலை நிலவரம்", rowText(list, 0, R.id.text_news1));
        assertEquals("பால் கொள்முதல் விலை உயர்வு", rowText(list, 2, R.id.text_news1));

        // Position 2 with id 2 is the third row; a null view reaches the list's item listener
        // without building a row.
        list.performItemClick(null, 2, 2);
        Agri_News_Extents article = next(news, Agri_News_Extents.class);
        assertEquals("பால் கொள்முதல் விலை உயர்வு", text(article, R.id.sticky));
        // The article body is loaded as HTML data, so the check reads the last loadDataWithBaseURL
        // call rather than a loaded URL.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("மூன்று ரூபாய்"));
    }

    @Test
    public void refreshingOldPostsShowsANewPostFirst() throws Exception {
        // After this first load of four posts, a fifth post is inserted on the server, so only a
        // refresh can bring it in.
        old_noti posts = (old_noti) fromTile("munthaiya_pathivugal");
        ListView list = waitForRows(posts, R.id.list, 4);
        server.store().table("old_posts").insert(new LinkedHashMap<>(Map.of("uid", 4, "title", "மழைக்கால தீவனம்", "imgurl", "", "des", "<p>புதியது</p>")));
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection lets the test call onRefresh without a swipe gesture.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                listener.get(posts.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // Four rows become five once the refresh has fetched and the adapter is updated.
        waitFor(() -> rows(list) == 5);
        View first = list.getAdapter().getView(0, null, list);
        // The new post is expected at position 0, ahead of the four older ones.
        assertEquals("மழைக்கால தீவனம்", ((TextView) first.findViewById(R.id.title)).getText().toString());
    }

    // ---- 2. emergency notices ----

    @Test
    public void noticesTileListsTheNoticesAndOpensOne() {
        Avasara_Arivipugal_Activity notices = (Avasara_Arivipugal_Activity) fromTile("avasara_arivipugal");
        ListView list = waitForRows(notices, R.id.listView, 2);
        // The empty-text view stays hidden while notices are listed.
        assertEquals(View.GONE, notices.findViewById(R.id.thagaval_ellai).getVisibility());
        // Builds the second row with a fresh view; the click then goes to its rel_lay child, not
        // to the ListView's item click.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("கோமாரி நோய் தடுப்பூசி முகாம்", ((TextView) row.findViewById(R.id.header)).getText().toString());

        row.findViewById(R.id.rel_lay).performClick();
        Agri_News_Extents_new page = next(notices, Agri_News_Extents_new.class);
        assertEquals("கோமாரி நோய் தடுப்பூசி முகாம்", text(page, R.id.sticky));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("தடுப்பூசி முகாம் நடைபெறும்"));
    }

    @Test
    public void noNoticesShowsTheEmptyText() {
        // Adds an emergency_posts entry to the server's loaded table before the screen opens; the
        // asserts below expect no notices after that.
        server.store().table("loaded").insert(new LinkedHashMap<>(Map.of("name", "emergency_posts")));
        Avasara_Arivipugal_Activity notices = (Avasara_Arivipugal_Activity) fromTile("avasara_arivipugal");
        // A plain idle is used because no rows will arrive to wait for.
        idle();
        assertEquals(View.VISIBLE, notices.findViewById(R.id.thagaval_ellai).getVisibility());
        assertEquals(View.GONE, notices.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void noticePageClosesOnBackAlsoWhenTheCounterWraps() {
        // The counter starts at 4. The assert below expects 0 after one back press, so the step
        // after 4 goes to 0 rather than 5.
        sp.putInt(ctx, "five_in_one", 4);
        // Carries the extras this page reads: title, HTML description, image URL, color and id.
        Intent notice = new Intent(ctx, Agri_News_Extents_new.class).putExtra("title", "t").putExtra("description", "<p>x</p>")
                .putExtra("imgurl", "").putExtra("color", "").putExtra("id", 1);
        Agri_News_Extents_new page = Robolectric.buildActivity(Agri_News_Extents_new.class, notice).setup().get();
        // Back goes through the OnBackPressedDispatcher, so any callback the page registered runs
        // before the page finishes.
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
        assertEquals(0, sp.getInt(ctx, "five_in_one"));
    }

    @Test
    public void linkNoticeFollowsItsRedirectInThePageAndALinkNoAppOpensKeepsThePage() {
        // Column names are used as the server spells them. The detail value is a web address, not
        // HTML, so the page is expected to load it as a URL.
        server.store().table("emergency_posts").insert(new LinkedHashMap<>(Map.of("id", 3, "title", "தீவன மானியம்",
                "imgeurl", "/news/images/notice1.png", "detaisl", "http://agri.example/subsidy")));
        Avasara_Arivipugal_Activity notices = (Avasara_Arivipugal_Activity) fromTile("avasara_arivipugal");
        ListView list = waitForRows(notices, R.id.listView, 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.rel_lay).performClick();
        Agri_News_Extents_new page = next(notices, Agri_News_Extents_new.class);
        WebView web = page.findViewById(R.id.web);
        // A link notice loads its address directly instead of HTML data.
        assertEquals("http://agri.example/subsidy", shadowOf(web).getLastLoadedUrl());

        // A hand-built main-frame redirect request from the http link to its https form.
        WebResourceRequest redirect = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://agri.example/subsidy"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // false leaves the redirect to the WebView, and no other screen is started for it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // With activity checks on, startActivity throws when nothing resolves the Intent; nothing
        // here handles this non-web scheme, so the page must catch that and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // true means the page consumed the URL instead of letting the WebView try to load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "whatsapp://send?text=x"));
        assertFalse(page.isFinishing());
    }

    // ---- 3. notifications ----

    @Test
    public void pushedMessageIsStoredShownAndOpensFromTheInbox() {
        // push returns once the row is stored and the notification is posted.
        push("மழைக்கால பராமரிப்பு", "<p>கொட்டகையை உலர்வாக வைக்கவும்</p>");
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is this test's only notification; its big text is the pushed heading from "bm".
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("மழைக்கால பராமரிப்பு", shadowOf(shown).getBigText().toString());

        // The inbox is built directly, since it is reached here without a home tile.
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        ListView list = inbox.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("மழைக்கால பராமரிப்பு", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
        row.performClick();
        ST_Activity open = next(inbox, ST_Activity.class);
        assertEquals("மழைக்கால பராமரிப்பு", text(open, R.id.sticky));
        // isclose reads "1" once the message has been opened from the inbox.
        assertEquals("1", column("select isclose from noti_cal"));
    }

    @Test
    public void pushedMessageWithAShortBodyOpensFromTheInbox() {
        // A body without HTML tags still reaches the message page's web view.
        push("மழை எச்சரிக்கை", "சரி");
        ST_Activity open = firstInboxMessage();
        assertEquals("மழை எச்சரிக்கை", text(open, R.id.sticky));
        assertTrue(shadowOf((WebView) open.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("சரி"));
    }

    @Test
    public void longPressOnAnotherRowSelectsAndDeletesOnlyThatRow() {
        push("மழைக்கால பராமரிப்பு", "<p>ஒன்று</p>");
        push("தீவன சேமிப்பு", "<p>இரண்டு</p>");
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        // Idles so the list lays out its child views; getChildAt returns only laid-out rows,
        // unlike adapter getView.
        idle();
        ListView list = inbox.findViewById(R.id.listView1);
        // Two long presses, first on row 1 and then on row 0, before delete is chosen from the
        // menu.
        list.getChildAt(1).performLongClick();
        list.getChildAt(0).performLongClick();
        shadowOf(inbox).clickMenuItem(R.id.action_delete);
        // btnSet confirms the delete in the dialog the menu action opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSet).performClick();
        // group_concat joins every remaining heading with commas, so a single heading shows
        // exactly one row left, the one pushed first.
        assertEquals("மழைக்கால பராமரிப்பு", column("select group_concat(bm) from noti_cal"));
    }

    @Test
    public void inboxSearchFindsByHeading() {
        push("மழைக்கால பராமரிப்பு", "<p>ஒன்று</p>");
        push("தீவன சேமிப்பு", "<p>இரண்டு</p>");
        Noti_Search search = Robolectric.buildActivity(Noti_Search.class, new Intent(ctx, Noti_Search.class).putExtra("saved", "")).setup().get();
        ((EditText) search.findViewById(R.id.clearable_edit)).setText("தீவன");
        ListView list = search.findViewById(R.id.list);
        // The count is checked right after setText with no idle, so the filter is expected to
        // apply at once.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("தீவன சேமிப்பு", rowText(list, 0, R.id.textView1));

        ((EditText) search.findViewById(R.id.clearable_edit)).setText("இல்லாதது");
        // A term with no match shows textSearch1 and hides the list.
        assertEquals(View.VISIBLE, search.findViewById(R.id.textSearch1).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void inboxSearchLongPressOnARowOnlyAsksToDeleteIt() {
        push("தீவன சேமிப்பு", "<p>இரண்டு</p>");
        Noti_Search search = Robolectric.buildActivity(Noti_Search.class, new Intent(ctx, Noti_Search.class).putExtra("saved", "")).setup().get();
        ((EditText) search.findViewById(R.id.clearable_edit)).setText("தீவன");
        // Idles so the filtered row is laid out and can take touch events.
        idle();
        View row = ((ListView) search.findViewById(R.id.list)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // The press starts at (5, 5), inside the row, with no meta state.
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Idles for the tap timeout in looper time so the view's pending press check runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        // Moves the clock past the long-press timeout so the long-press check is due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
        // the long press fires and the finger lifts before the dialog has taken the window's focus
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The lift comes at the current time, after the long press has fired, and must not count
        // as a tap.
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        // A delete prompt in editText1 of the latest dialog shows the long press was taken.
        assertEquals("இந்த பதிவை நீக்க வேண்டுமா?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText1)).getText().toString());
        // No screen was started, so the lift did not open the message.
        assertEquals(null, shadowOf(search).getNextStartedActivity());
        // isclose stays "0" because the message was never opened.
        assertEquals("0", column("select isclose from noti_cal"));
    }

    @Test
    public void bookmarkedNotificationIsListedUnderSavedAndOpens() {
        push("தீவன சேமிப்பு", "<p>உலர் தீவனம்</p>");
        ST_Activity open = firstInboxMessage();
        // btn_book on the message page stores the message in save_noti under its title.
        click(open, R.id.btn_book);
        assertEquals("1", column("select count(*) from save_noti where title='தீவன சேமிப்பு'"));

        Noti_Bookmark saved = (Noti_Bookmark) fromTile("semitha_arivipugal");
        ListView list = saved.findViewById(R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        // A tap on the single saved row opens its bookmark page.
        list.getAdapter().getView(0, null, list).performClick();
        ST_Activity_Bookmark page = next(saved, ST_Activity_Bookmark.class);
        assertEquals("தீவன சேமிப்பு", text(page, R.id.sticky));

        // The same button on the bookmark page removes the entry, leaving save_noti empty.
        click(page, R.id.btn_book);
        assertEquals("0", column("select count(*) from save_noti"));
    }

    @Test
    public void bookmarkRemovedOnItsPageClosesThePageWhenItIsRecreated() {
        push("தீவன சேமிப்பு", "<p>உலர் தீவனம்</p>");
        click(firstInboxMessage(), R.id.btn_book);
        Noti_Bookmark saved = (Noti_Bookmark) fromTile("semitha_arivipugal");
        ListView list = saved.findViewById(R.id.listView1);
        list.getAdapter().getView(0, null, list).performClick();
        // Builds the page from the Intent the saved list started and keeps the controller, unlike
        // next(), so that it can be recreated below.
        var page = Robolectric.buildActivity(ST_Activity_Bookmark.class, shadowOf(saved).getNextStartedActivity()).setup();
        click(page.get(), R.id.btn_book);
        assertEquals("0", column("select count(*) from save_noti"));

        page.recreate(); // as on turning the device
        // After recreation the page finds its bookmark gone and finishes itself.
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void pushedMessageWithAPictureIsShownWithThePicture() {
        // push() is not used here because it waits on noti_cal; this test waits on the posted
        // notification instead.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("bm", "புதிய கொட்டகை");
        data.put("title", "அறிவிப்பு");
        data.put("message", "<p>படம்</p>");
        // The image is served by the test server, so the notification has to fetch it before it is
        // shown.
        data.put("image", server.url() + "/tamilsms/images/greeting1.png");
        PushDelivery.deliver(ctx, data);
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification appears only after the picture download, so this waits instead of
        // reading the list at once.
        waitFor(() -> manager.getActiveNotifications().length == 1);
        Bitmap picture = shadowOf(manager.getActiveNotifications()[0].getNotification()).getBigPicture();
        // 64 by 48 is the served image's size, showing the big picture came from the URL.
        assertEquals(64, picture.getWidth());
        assertEquals(48, picture.getHeight());
    }

    // ---- 4. old posts ----

    @Test
    public void oldPostsListOpensAPostAndTheSearchLinksOpenInTheWebScreen() throws IOException {
        old_noti posts = (old_noti) fromTile("munthaiya_pathivugal");
        ListView list = waitForRows(posts, R.id.list, 4);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("பசுந்தீவனம் வளர்ப்பு", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Passes the built row view with position and id 0, opening the first post.
        list.performItemClick(first, 0, 0);
        notiview_Activity post = next(posts, notiview_Activity.class);
        // The post body arrives after its own fetch, so the test waits until HTML data has been
        // loaded.
        waitFor(() -> shadowOf((WebView) post.findViewById(R.id.web)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) post.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("கோ-4 புல்"));

        // The iv view on the posts screen opens the search screen.
        click(posts, R.id.iv);
        Jothidam_Activity search = next(posts, Jothidam_Activity.class);
        ((EditText) search.findViewById(R.id.txt_search)).setText("கோடை");
        click(search, R.id.search_button);
        WebView results = search.findViewById(R.id.rv_items);
        String page = shadowOf(results).getLastLoadedUrl();
        // The first argument is the failure message, so a mismatch prints the URL actually loaded.
        assertTrue(page, page.startsWith(server.url() + "/vivasayam/search/cow_search.php?str="));
        // The test fetches the results page itself; the pattern captures the first href value,
        // stopping at its closing quote.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(get(page));
        assertTrue(link.find());
        // true means the search screen took the link over and started its web screen.
        assertTrue(shadowOf(results).getWebViewClient().shouldOverrideUrlLoading(results, link.group(1)));
        Web_Activity web = next(search, Web_Activity.class);
        String opened = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // Fetches the opened URL to check that the web screen received the post's own page.
        assertTrue(get(opened).contains("நாள் முழுவதும் குடிநீர்"));
    }

    // ---- 5. weather ----

    @Test
    public void weatherTileShowsTheForecastOfTheChosenPlace() {
        Activity_weather_report weather = (Activity_weather_report) fromTile("vanilai_arikai");
        // Opening the weather tile sets new_count_weather to 1.
        assertEquals(1, sp.getInt(ctx, "new_count_weather"));
        Spinner district = weather.findViewById(R.id.spinner_main_1);
        // The district spinner fills from the server with three entries.
        waitFor(() -> district.getCount() == 3);
        select(district, 2);
        Spinner place = weather.findViewById(R.id.spinner_main);
        // Choosing district 2 fills the place spinner with three entries of that district.
        waitFor(() -> place.getCount() == 3);
        assertEquals("மேலூர்", place.getItemAtPosition(2));
        // Place 1 is chosen before submit; submit then fetches its forecast.
        select(place, 1);
        click(weather, R.id.submit);
        TabLayout tabs = weather.findViewById(R.id.tablayout_id_neermattam);
        // Two tabs appear once the forecast has loaded.
        waitFor(() -> tabs.getTabCount() == 2);
        // The chosen place's id is saved so a later visit can skip the picker.
        assertEquals("1264521", sp.getString(ctx, "place_id"));
        assertEquals("மதுரை", text(weather, R.id.day_heading));
        assertEquals("28.75 ℃", text(weather, R.id.current_temp));
        // The area picker is hidden once a forecast is shown.
        assertEquals(View.GONE, weather.findViewById(R.id.select_area).getVisibility());

        // Fragment 0 is the first tab's page, holding five timed rows.
        weather_fragment today = (weather_fragment) ((FragmentActivity) weather).getSupportFragmentManager().getFragments().get(0);
        ListView rows = today.getView().findViewById(R.id.listview_weather);
        assertEquals(5, rows.getAdapter().getCount());
        View nine = rows.getAdapter().getView(0, null, rows);
        assertEquals("காலை 09:00 மணி", ((TextView) nine.findViewById(R.id.time)).getText().toString());
        // The label has two spaces before the equals sign, as the row builds it.
        assertEquals("வானிலை  = clear sky", ((TextView) nine.findViewById(R.id.rain_fall)).getText().toString());
    }

    @Test
    public void savedPlaceLoadsItsForecastWithoutThePicker() {
        // A saved id and Tamil name make the screen load that forecast on start, without the
        // picker.
        sp.putString(ctx, "place_id", "1257629");
        sp.putString(ctx, "place_name_tamil", "சேலம்");
        Activity_weather_report weather = Robolectric.buildActivity(Activity_weather_report.class).setup().get();
        TabLayout tabs = weather.findViewById(R.id.tablayout_id_neermattam);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("இன்று", tabs.getTabAt(0).getText().toString());
        assertEquals("26.55 ℃", text(weather, R.id.current_temp));
    }

    @Test
    public void placeWithoutForecastSaysCheckTheNetwork() {
        // The server has no forecast for this id, so the load fails and the screen shows the
        // network toast with no tabs.
        sp.putString(ctx, "place_id", "42");
        Activity_weather_report weather = Robolectric.buildActivity(Activity_weather_report.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("இணைய சேவையை சரிபார்க்கவும்...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) weather.findViewById(R.id.tablayout_id_neermattam)).getTabCount());
    }

    @Test
    public void weatherRowsDescribeTheSkyInTamil() {
        // A saved id skips the picker; the tile path still runs the normal start.
        sp.putString(ctx, "place_id", "1264521");
        Activity_weather_report weather = (Activity_weather_report) fromTile("vanilai_arikai");
        TabLayout tabs = weather.findViewById(R.id.tablayout_id_neermattam);
        waitFor(() -> tabs.getTabCount() == 2);
        weather_fragment today = (weather_fragment) weather.getSupportFragmentManager().getFragments().get(0);
        ListView rows = today.getView().findViewById(R.id.listview_weather);
        View six = rows.getAdapter().getView(3, null, rows);
        // Row 3's English sky description is shown translated into Tamil.
        assertEquals("வானிலை  = இடியுடன் கூடிய மிதமான மழை", ((TextView) six.findViewById(R.id.rain_fall)).getText().toString());
        // Changes the first entry in the static forecast list; rebuilding row 0 shows the adapter
        // reads that list at getView time, not a copy.
        Activity_weather_report.weather.get(0).getWeather_sub_array().get(0).setWeather_description("thunderstorm with heavy drizzle");
        View nine = rows.getAdapter().getView(0, null, rows);
        assertEquals("வானிலை  = இடியுடன் கூடிய பலத்த தூறல்", ((TextView) nine.findViewById(R.id.rain_fall)).getText().toString());
    }

    // ---- 6. training ----

    @Test
    public void trainingTileListsClassesSortsSearchesAndOpensOne() {
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        // Three classes are listed, with heading, district and type in each row.
        ListView list = waitForRows(training, R.id.news_list, 3);
        assertEquals("பால் பொருட்கள் தயாரிப்பு", rowText(list, 0, R.id.text_heading));
        assertEquals("மதுரை", rowText(list, 0, R.id.text_place_dist));
        assertEquals("பயிற்சி", rowText(list, 0, R.id.type_heading));

        // searchbutton re-sorts the list, and a seminar comes first.
        click(training, R.id.searchbutton);
        // The count stays 3 through the re-sort, so the wait also checks the new first heading.
        waitFor(() -> rows(list) == 3 && rowText(list, 0, R.id.text_heading).equals("ஆடு வளர்ப்பு கருத்தரங்கு"));
        assertEquals("கருத்தரங்கு", rowText(list, 0, R.id.type_heading));

        // search_wise reveals the text search box, and searchbutton1 runs the search.
        click(training, R.id.search_wise);
        ((EditText) training.findViewById(R.id.edittext_tamil1)).setText("நெய்");
        click(training, R.id.searchbutton1);
        // Only one class matches the word, so the list shrinks to one row.
        waitFor(() -> rows(list) == 1);
        assertEquals("பால் பொருட்கள் தயாரிப்பு", rowText(list, 0, R.id.text_heading));

        // Position 0 opens that class's detail screen.
        list.performItemClick(null, 0, 0);
        training_view_activity detail = next(training, training_view_activity.class);
        assertEquals("பால் பொருட்கள் தயாரிப்பு", text(detail, R.id.v_heading_text));
    }

    @Test
    public void trainingTapOnTheLoadingFooterOpensNothing() {
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        ListView list = waitForRows(training, R.id.news_list, 3);
        // One footer follows the three data rows, so position 3 is that footer.
        assertEquals(1, list.getFooterViewsCount());
        // A tap on the footer position must start no screen.
        list.performItemClick(null, 3, 0);
        idle();
        assertEquals(null, shadowOf(training).getNextStartedActivity());
    }

    @Test
    public void trainingFilterDialogClosedByItsIconLeavesTheSearchButtonOpeningTheSearch() {
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        waitForRows(training, R.id.news_list, 3);
        Dialog filter = districtFilter(training);
        // close_report shuts the dialog without applying the district filter.
        filter.findViewById(R.id.close_report).performClick();
        idle();
        click(training, R.id.search_wise);
        // The search box appearing shows search_wise still opens the text search after the dialog
        // closed.
        assertEquals(View.VISIBLE, training.findViewById(R.id.edittext_tamil1).getVisibility());
    }

    @Test
    public void trainingClearingAFilterShowsTheDateSortAgain() {
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        ListView list = waitForRows(training, R.id.news_list, 3);
        Dialog filter = districtFilter(training);
        // done applies the district filter: one row and no loading footer.
        filter.findViewById(R.id.done).performClick();
        waitFor(() -> rows(list) == 1 && list.getFooterViewsCount() == 0);
        // The sort button is hidden while a filter is active.
        assertEquals(View.GONE, training.findViewById(R.id.searchbutton).getVisibility());
        click(training, R.id.search_wise);
        // search_wise clears the filter, bringing back three rows and the sort button.
        waitFor(() -> rows(list) == 3);
        assertEquals(View.VISIBLE, training.findViewById(R.id.searchbutton).getVisibility());
    }

    @Test
    public void trainingTileOnAFreshInstallNamesEachClassesDistrict() {
        // Cow.db does not exist yet, so each district name must still be found on this first
        // start.
        assertFalse(ctx.getDatabasePath("Cow.db").exists());
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        ListView list = waitForRows(training, R.id.news_list, 3);
        assertEquals("மதுரை", rowText(list, 0, R.id.text_place_dist));
        assertEquals("சேலம்", rowText(list, 1, R.id.text_place_dist));
        assertEquals("ஈரோடு", rowText(list, 2, R.id.text_place_dist));
    }

    @Test
    public void trainingFilterByDistrictShowsThatDistrictsClasses() {
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        ListView list = waitForRows(training, R.id.news_list, 3);
        Dialog filter = districtFilter(training);
        filter.findViewById(R.id.done).performClick();
        waitFor(() -> rows(list) == 1 && list.getFooterViewsCount() == 0);
        Spinner districts = training.findViewById(R.id.spinner_distict);
        // The district spinner offers four entries once loaded.
        waitFor(() -> districts.getCount() == 4);
        // Choosing entry 1 shows that district's single class, a seminar.
        select(districts, 1);
        waitFor(() -> rows(list) == 1);
        assertEquals("ஆடு வளர்ப்பு கருத்தரங்கு", rowText(list, 0, R.id.text_heading));
    }

    @Test
    public void trainingDetailSharesTheClassDetails() {
        // Registers one app that answers ACTION_SEND for plain text, so the share list has a row 0
        // to tap.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "example.mail";
        app.activityInfo.name = "example.mail.Send";
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        Activity_Training_Class training = (Activity_Training_Class) fromTile("training_class");
        waitForRows(training, R.id.news_list, 3).performItemClick(null, 0, 0);
        training_view_activity detail = next(training, training_view_activity.class);
        click(detail, R.id.share);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.share_list)).performItemClick(null, 0, 0);
        String shared = shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the class heading on its own line, followed by the organiser
        // line and the description.
        assertTrue(shared, shared.contains("பால் பொருட்கள் தயாரிப்பு\n"));
        assertTrue(shared, shared.contains("\nவேளாண் அறிவியல் நிலையம்\nபன்னீர், நெய் தயாரிப்பு செய்முறை"));
    }

    // ---- 7. videos ----

    @Test
    public void videosTileListsVideosByCategoryAndOpensTheWatchLink() {
        Odagam_Kanoli_Activity videos = (Odagam_Kanoli_Activity) fromTile("kanoligal");
        // The videos screen shows its list inside fragment 0, so the views are found in that
        // fragment's view.
        View page = videos.getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = page.findViewById(R.id.news_list);
        waitFor(() -> rows(list) == 3);
        assertEquals("மடி நோய் தடுப்பு", rowText(list, 0, R.id.text_title));

        Spinner category = page.findViewById(R.id.spinner_distict);
        // The category spinner loads three entries from the server.
        waitFor(() -> category.getCount() == 3);
        // Category 2 narrows the list to a single video.
        select(category, 2);
        waitFor(() -> rows(list) == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("ஊறுகாய் புல் தயாரிப்பு", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // Tapping the row's news_image2 starts a view Intent for the watch link.
        row.findViewById(R.id.news_image2).performClick();
        Intent watch = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, watch.getAction());
        // The watch link is built from the row's video id.
        assertEquals("http://www.youtube.com/watch?v=silage0002", watch.getDataString());
    }

    @Test
    public void videosRefreshAfterAFailedStartLoadsTheCategories() throws Exception {
        // Points the screens at port 1 on loopback, where nothing is expected to answer, so the
        // first load fails.
        System.setProperty("cattle.server", "http://127.0.0.1:1");
        Odagam_Kanoli_Activity videos = (Odagam_Kanoli_Activity) fromTile("kanoligal");
        View page = videos.getSupportFragmentManager().getFragments().get(0).getView();
        Spinner category = page.findViewById(R.id.spinner_distict);
        idle();
        // After the failed start the category spinner is still empty.
        assertEquals(0, category.getCount());

        // Restores the real address before refreshing, since fetches read the property each time.
        System.setProperty("cattle.server", server.url());
        // Same reflection as in the old-posts test, reaching the refresh listener without a swipe.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(page.findViewById(R.id.swiperefresh))).onRefresh();
        // One refresh is expected to load both the categories and the list.
        waitFor(() -> category.getCount() == 3 && rows(page.findViewById(R.id.news_list)) == 3);
    }

    // ---- 8. feedback ----

    @Test
    public void feedbackTileSendsTheMessageToTheServer() {
        Main_Activitys home = Robolectric.buildActivity(Main_Activitys.class).setup().get();
        // The feedback tile opens a dialog on the home screen rather than starting a new screen.
        tap(home, "karuthugal");
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.e1)).setText("செய்திகள் பயனுள்ளவை");
        ((EditText) form.findViewById(R.id.email)).setText("a@b.example");
        form.findViewById(R.id.btnSend).performClick();
        // The thanks toast appears before the upload is confirmed, so the server row is then
        // awaited.
        assertEquals(ctx.getString(R.string.home_feedback_thanks), ShadowToast.getTextOfLatestToast());
        waitFor(() -> !server.store().table("feedback").rows().isEmpty());
        Map<String, Object> sent = server.store().table("feedback").rows().get(0);
        assertEquals("செய்திகள் பயனுள்ளவை", sent.get("message"));
        // The message arrives with type "1", stored as a string.
        assertEquals("1", sent.get("type"));
    }

    // ---- helpers ----

    /** Taps the home tile of the key and builds the screen it starts, with the Intent it gave. */
    private Activity fromTile(String key) {
        // A fresh home screen is built for each call, so tiles are tapped from a clean start.
        Main_Activitys home = Robolectric.buildActivity(Main_Activitys.class).setup().get();
        tap(home, key);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails with the tile key named if the tap started no screen.
        assertNotNull("tile " + key + " started nothing", started);
        try {
            // Builds the started activity by the class name in the Intent's component and passes
            // that same Intent, so its extras reach the screen.
            Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            idle();
            return screen;
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static void tap(Main_Activitys home, String key) {
        // The key's index in passval_type is taken as the tile's position.
        int pos = home.passval_type.indexOf(key);
        assertTrue(key, pos >= 0);
        // Fires the tile's listener directly with a fresh View instead of touching a laid-out
        // tile.
        new PosClickListener(home, pos).onClick(new View(home));
        idle();
    }

    private void push(String heading, String message) {
        // noti_cal does not exist before the first push, so sqlite_master is checked first to
        // avoid a failing count; on a first push, before is 0.
        int before = Integer.parseInt(column("select count(*) from sqlite_master where name='noti_cal'")) == 0 ? 0
                : Integer.parseInt(column("select count(*) from noti_cal"));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("bm", heading);
        data.put("title", "அறிவிப்பு");
        data.put("message", message);
        // Delivers the payload the way a pushed message arrives, with bm as the heading.
        PushDelivery.deliver(ctx, data);
        // Waits for the table, one more row and one more active notification; with before 0 all
        // three checks need exactly 1.
        waitFor(() -> Integer.parseInt(column("select count(*) from sqlite_master where name='noti_cal'")) == 1
                && Integer.parseInt(column("select count(*) from noti_cal")) == before + 1
                && ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications().length == before + 1);
    }

    private String column(String sql) {
        // The app keeps its notification tables in myDB.
        SQLiteDatabase db = ctx.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        try (Cursor c = db.rawQuery(sql, null)) {
            // Returns the first column of the first row, which suits single-value queries such as
            // count(*) and group_concat.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static String get(String url) throws IOException {
        // Reads the whole response and decodes it as UTF-8 so the Tamil text compares correctly.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds; the screens fetch on their own threads. */
    private static void waitFor(BooleanSupplier condition) {
        // A 15 second wall-clock deadline, since the fetches run on real threads.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The condition is checked right after each idle, so a condition already true returns
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails the test once the deadline has passed with the condition still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // A real 20 ms sleep lets worker threads progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Moves looper time 16 ms so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static void idle() {
        // Eight rounds of one idle pass and a 20 ms sleep, about 160 ms in all, give background
        // work several chances to post results; waitFor(() -> true) returns after its first idle.
        for (int i = 0; i < 8; i++) {
            waitFor(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // A one-element array lets the lambda keep the Intent; getNextStartedActivity removes it
        // from the queue, so it cannot be read twice.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if a screen of another class was started.
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // Builds the target with the same Intent so it gets the extras the caller put in.
        T a = Robolectric.buildActivity(cls, started[0]).setup().get();
        idle();
        return a;
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    /** The inbox's first message, opened by a tap on its row. */
    private static ST_Activity firstInboxMessage() {
        // Builds the inbox directly and taps the view built for row 0.
        Noti_Fragment inbox = Robolectric.buildActivity(Noti_Fragment.class).setup().get();
        ListView list = inbox.findViewById(R.id.listView1);
        list.getAdapter().getView(0, null, list).performClick();
        return next(inbox, ST_Activity.class);
    }

    /** The training screen's filter dialog, opened with the district choice picked. */
    private static Dialog districtFilter(Activity_Training_Class training) {
        // filtter_wise opens the filter dialog, and button_1 picks the district choice, leaving
        // the dialog open for done or close.
        click(training, R.id.filtter_wise);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.button_1).performClick();
        return filter;
    }

    private static void select(Spinner spinner, int position) {
        // Idles first so the spinner's adapter is filled before selecting.
        idle();
        // Selects without animation; the idle after lets the selection listener run and any fetch
        // it starts post its result.
        spinner.setSelection(position, false);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ListView waitForRows(Activity a, int id, int rows) {
        ListView list = a.findViewById(id);
        // Uses at least rather than exactly, so more rows than expected also end the wait.
        waitFor(() -> rows(list) >= rows);
        return list;
    }

    private static int rows(ListView list) {
        // Counts data rows only: a null adapter counts 0, and a training list of four items with
        // one footer counts 3.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a fresh row view for the position, independent of what is currently laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
