/*
 * Robolectric tests that drive the forum screens end to end. The home tile opens Forum_Activity,
 * whose two tab fragments list questions fetched from a StubServer; the server's URL goes in the
 * cattle.server system property. From there the ask, answer, profile and sign-in screens are
 * started, and each is then built by hand from the Intent it was given. Tests seed the server's
 * users, forum_questions and forum_likes tables, the app's SharedPreference values and the local
 * myDB database, then poll with waitFor, which advances the main looper while the app's requests
 * finish on other threads. Forum_Activity.tab_position and All_story_fragment.array_qus_details
 * are static and outlive a test, so setUp resets both before each one.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.milkmanagement.crop_image.CropImage;
import brinoria.milkmanagement.crop_image.CropImageActivity;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_login_rename;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.PosClickListener;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.All_story_fragment;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Answer_Acvtivity;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Forum_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.My_story_fragment;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Profile_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.madu_ads_lay;
import stubserver.StubServer;

/**
 * The forum (questions, my questions, asking with a photo, a question's screen, the profile),
 * opened from the home screen's kelvi_pathigal tile, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = ForumTest.LoadingWebView.class)
public class ForumTest {

    /** A WebView whose page "finishes" loading once its client is set, so the terms dialog shown on onPageFinished appears. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Robolectric uses this in place of setWebViewClient on every WebView in these tests;
         * onPageFinished is called right after super, so the client is registered before its
         * callback runs.
         */
        @Implementation
        protected void setWebViewClient(WebViewClient client) {
            super.setWebViewClient(client);
            client.onPageFinished(null, getLastLoadedUrl());
        }
    }

    /**
     * signedIn stores this number in the app's preferences, signIn types it on the login screen,
     * and both find the user's server row by it.
     */
    private static final String PHONE = "9876543210";

    private StubServer server;
    private Context ctx;
    /**
     * Reads and writes the same preferences the app uses, such as mobile_no, user_id,
     * profile_image and forum_t_c, always through the application Context.
     */
    private final SharedPreference sp = new SharedPreference();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the server take any free port; the app finds it only through the
        // cattle.server property set next, so that property must be set before any screen is
        // built.
        server = StubServer.start(0);
        System.setProperty("cattle.server", server.url());
        ctx = RuntimeEnvironment.getApplication();
        // Static fields survive from one test to the next in the same JVM; without these resets, a
        // tab chosen or rows loaded by an earlier test would carry over.
        Forum_Activity.tab_position = 0;
        All_story_fragment.array_qus_details.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test class does not send requests to a server that has stopped.
        System.clearProperty("cattle.server");
    }

    // ---- job 1: all questions, paged, with like counts ----

    @Test
    public void allQuestionsComePagedNewestFirstWithLikes() {
        // Twelve questions is more than the first wait of ten rows, so the list has to page to
        // show the rest.
        int kannan = user("9000000001", "கண்ணன்", "active");
        for (int i = 1; i <= 12; i++) {
            // All twelve share one PublisherDate, so the expected order, question 12 first down to
            // question 1 last, cannot come from the dates.
            question(kannan, "கேள்வி " + i, "2024-03-05 14:07:33");
        }
        // The test counts on the twelfth insert getting id 12, the question listed first; likes
        // from users 50 and 51 give it a count of 2.
        like(12, 50);
        like(12, 51);
        // Marks id 12 as liked in this device's qus_like_table, which is why row 0 expects the
        // filled thumb_up icon; row 1 has no mark and no likes, so it expects the outline icon and
        // 0.
        likedHere(12);

        Forum_Activity forum = forum();
        ListView list = list(forum, All_story_fragment.class, 10);
        assertEquals("கேள்வி 12", rowText(list, 0, R.id.qus_head));
        assertEquals("கண்ணன்", rowText(list, 0, R.id.user_name_qus));
        // Worked example: the stored 2024-03-05 14:07:33 shows as 05-03-2024 02:07 pm, with the
        // day first, a twelve-hour clock and the seconds dropped.
        assertEquals("05-03-2024 02:07 pm", rowText(list, 0, R.id.user_date_qus));
        assertEquals("2", rowText(list, 0, R.id.like_count));
        assertEquals(R.drawable.thumb_up, likeImage(list, 0));
        assertEquals("0", rowText(list, 1, R.id.like_count));
        assertEquals(R.drawable.thumb_up_outline, likeImage(list, 1));

        // Scrolling to the end brings in the remaining two rows; the oldest, question 1, ends up
        // last at index 11.
        scrollToEndUntil(list, () -> All_story_fragment.array_qus_details.size() == 12);
        assertEquals("கேள்வி 1", All_story_fragment.array_qus_details.get(11).getQus_head());
        // Once all twelve rows are in, the loading footer is expected to go away, and scrolling
        // again must add no duplicates, so the size stays 12.
        scrollToEndUntil(list, () -> list.getFooterViewsCount() == 0);
        assertEquals(12, All_story_fragment.array_qus_details.size());
    }

    // ---- job 2: my questions, with delete ----

    @Test
    public void myQuestionsListOnlyMineAndDeleteRemovesOne() {
        // Three questions, two of them mine, with the other user's question dated between them.
        int me = signedIn();
        int other = user("9000000001", "கண்ணன்", "active");
        question(me, "என் முதல் கேள்வி", "2024-01-02 09:30:00");
        question(other, "அவர் கேள்வி", "2024-01-02 10:00:00");
        question(me, "என் இரண்டாம் கேள்வி", "2024-01-03 12:15:00");

        Forum_Activity forum = forum();
        list(forum, All_story_fragment.class, 1);
        // The All tab's first entry is the other user's question, even though a later question of
        // mine exists.
        assertEquals("அவர் கேள்வி", All_story_fragment.array_qus_details.get(0).getQus_head());

        // My tab lists newest first: the question dated 2024-01-03 12:15 is row 0 and shows as
        // 03-01-2024 12:15 pm.
        ListView mine = list(forum, My_story_fragment.class, 2);
        assertEquals("என் இரண்டாம் கேள்வி", rowText(mine, 0, R.id.qus_head));
        assertEquals("03-01-2024 12:15 pm", rowText(mine, 0, R.id.user_date_qus));
        // row builds a fresh view from the adapter rather than returning the one on screen; the
        // test relies on its delete button having the adapter's listener.
        View row = row(mine, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.del_layout).getVisibility());
        row.findViewById(R.id.del_layout).performClick();
        // The delete goes ahead through the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The adapter count includes the loading footer, so footers are subtracted before
        // comparing with the one row left.
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() - mine.getFooterViewsCount() == 1);
        assertEquals("என் முதல் கேள்வி", rowText(mine, 0, R.id.qus_head));
        // Three rows were inserted, so two left in the server table shows the delete reached the
        // server and did not only change the list.
        assertEquals(2, server.store().table("forum_questions").rows().size());
    }

    @Test
    public void myQuestionsPageOnPastTheSecondPage() {
        // The first wait is for ten rows; reaching all 25 takes loads beyond a second page, and
        // the oldest, number 1, must land at index 24.
        int me = signedIn();
        for (int i = 1; i <= 25; i++) {
            question(me, "என் கேள்வி " + i, "2024-01-02 09:30:00");
        }
        ListView mine = list(forum(), My_story_fragment.class, 10);
        scrollToEndUntil(mine, () -> mine.getAdapter().getCount() - mine.getFooterViewsCount() == 25);
        assertEquals("என் கேள்வி 1", rowText(mine, 24, R.id.qus_head));
    }

    @Test
    public void tappingTheLoadingFooterOpensNothing() {
        // Twelve questions on each side, so after the first load both tabs show ten rows followed
        // by a loading footer.
        int me = signedIn();
        int other = user("9000000001", "கண்ணன்", "active");
        for (int i = 1; i <= 12; i++) {
            question(me, "என் கேள்வி " + i, "2024-01-02 09:30:00");
        }
        for (int i = 1; i <= 12; i++) {
            question(other, "அவர் கேள்வி " + i, "2024-01-02 10:00:00");
        }
        Forum_Activity forum = forum();
        for (Class<? extends Fragment> tab : List.of(All_story_fragment.class, My_story_fragment.class)) {
            ListView list = list(forum, tab, 10);
            assertEquals(1, list.getFooterViewsCount());
            // Position 10 is the footer itself, since the rows sit at 0 to 9; clicking it must not
            // start the question screen, which is checked for both tabs together below.
            list.performItemClick(row(list, 10), 10, 10);
        }
        idle();
        // getNextStartedActivity returns null when nothing was started, so this one check covers
        // the footer clicks on both tabs.
        assertNull(shadowOf(forum).getNextStartedActivity());
    }

    @Test
    public void deletingAQuestionAlreadyGoneDoesNotSayDeleted() {
        int me = signedIn();
        int gone = question(me, "என் முதல் கேள்வி", "2024-01-02 09:30:00");
        question(me, "என் இரண்டாம் கேள்வி", "2024-01-03 12:15:00");
        ListView mine = list(forum(), My_story_fragment.class, 2);
        // The question is removed on the server after the list has loaded, so the app still shows
        // it and tries to delete a row that no longer exists.
        server.store().table("forum_questions").delete("id", gone);

        // My tab lists newest first, so row 1 is the older question that was removed.
        row(mine, 1).findViewById(R.id.del_layout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() - mine.getFooterViewsCount() == 1);
        // The row still leaves the list, but the toast must not be the success message for a
        // deletion.
        assertTrue(!"பதிவு நீக்கப்பட்டது...".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- job 3: ask a question with a cropped photo ----

    @Test
    public void askWithCroppedPhotoUploadsQuestionAndPhoto() throws IOException {
        int me = signedIn();
        Forum_Activity forum = forum();
        // With a signed-in, active account, new_qus goes straight to the question form.
        click(forum, R.id.new_qus);
        madu_ads_lay ask = next(forum, madu_ads_lay.class);
        ((EditText) ask.findViewById(R.id.otp_edit)).setText("பசுவுக்கு காய்ச்சல் & இருமல்?");

        // upload_image_fourm starts the crop screen for a result, and crop answers it with a red
        // picture.
        click(ask, R.id.upload_image_fourm);
        crop(ask, Color.RED);
        // The picture reaches strImg1 asynchronously, so the test waits until it holds more than
        // five characters before submitting.
        waitFor(() -> ask.getStrImg1().length() > 5);
        click(ask, R.id.submit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Submitting starts Forum_Activity again and sets the static tab_position to 1.
        Forum_Activity back = next(ask, Forum_Activity.class);
        assertEquals(1, Forum_Activity.tab_position);

        Map<String, Object> q = server.store().table("forum_questions").find("userid", me);
        // The text must arrive unchanged, including the ampersand and question mark, which would
        // break a form body that was sent without encoding.
        assertEquals("பசுவுக்கு காய்ச்சல் & இருமல்?", q.get("question"));
        byte[] sent = Files.readAllBytes(new File(ask.getFilesDir(), "AppData/Maadu/user_upload_image.jpg").toPath());
        // The JPEG the form wrote under files/AppData/Maadu must match, byte for byte, what the
        // server now serves from the question's imag_url.
        assertArrayEquals(sent, get((String) q.get("imag_url")));

        ListView mine = list(back, My_story_fragment.class, 1);
        // Back in the forum, the new question's row on the My tab shows its image view, since the
        // question now has a photo.
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.imageurl).getVisibility());
    }

    @Test
    public void askingIsRefusedForAnInactiveAccount() {
        signedIn();
        // Only the server row changes, and the device still holds the signed-in values, so the
        // refusal has to come from what the server reports.
        server.store().table("users").find("phone", PHONE).put("state", "inactive");
        Forum_Activity forum = forum();
        click(forum, R.id.new_qus);
        waitFor(() -> "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal is a toast alone; no screen is started.
        assertNull(shadowOf(forum).getNextStartedActivity());
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        signedIn();
        // Built directly rather than through the forum, with the question text left empty.
        madu_ads_lay ask = Robolectric.buildActivity(madu_ads_lay.class).setup().get();
        click(ask, R.id.submit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("தங்களது சந்தேகங்களை உள்ளிடவும்", ShadowToast.getTextOfLatestToast());
        // An empty question gets a toast asking for text, and no row is sent to the server.
        assertTrue(server.store().table("forum_questions").rows().isEmpty());
    }

    // ---- job 4: a question's screen, liking it ----

    @Test
    public void questionScreenLikesAndTakesBackTheLike() {
        signedIn();
        int other = user("9000000001", "கண்ணன்", "active");
        // The question belongs to another user, so liking it is not liking one's own post.
        int qid = question(other, "மாட்டுக்கு எந்த தீவனம்?", "2024-02-01 08:05:00");

        Forum_Activity forum = forum();
        ListView list = list(forum, All_story_fragment.class, 1);
        // Tapping row 0 starts Answer_Acvtivity for that question. Worked example: 2024-02-01
        // 08:05:00 shows as 01-02-2024 08:05 am.
        list.performItemClick(row(list, 0), 0, 0);
        Answer_Acvtivity answer = next(forum, Answer_Acvtivity.class);
        assertEquals("மாட்டுக்கு எந்த தீவனம்?", ((TextView) answer.findViewById(R.id.qus_head1)).getText().toString());
        assertEquals("கண்ணன்", ((TextView) answer.findViewById(R.id.user_name_qus)).getText().toString());
        assertEquals("01-02-2024 08:05 am", ((TextView) answer.findViewById(R.id.user_date_qus)).getText().toString());

        // One tap likes the question: the count becomes 1, the icon becomes thumb_up, the id goes
        // into the device's qus_like_table, and a forum_likes row is stored on the server.
        click(answer, R.id.relaytive_like);
        TextView count = answer.findViewById(R.id.like_count);
        waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals(R.drawable.thumb_up, shadowOf(((ImageView) answer.findViewById(R.id.like_image)).getDrawable()).getCreatedFromResId());
        assertTrue(likedHereHas(qid));
        // The like also updates the entry in All_story_fragment's static list, which this screen
        // shares with the forum.
        assertEquals("1", All_story_fragment.array_qus_details.get(0).getLike_count());
        assertEquals(1, server.store().table("forum_likes").rows().size());

        // A second tap takes the like back and reverses all of it: the count returns to 0, the
        // local mark is gone and the server table is empty.
        click(answer, R.id.relaytive_like);
        waitFor(() -> "0".equals(count.getText().toString()));
        assertTrue(!likedHereHas(qid));
        assertTrue(server.store().table("forum_likes").rows().isEmpty());
    }

    // ---- job 5: the profile ----

    @Test
    public void profileShowsCountsEditsAndKeepsThePhotoLocally() throws IOException {
        int me = signedIn();
        // Two questions with 1 and 2 likes, so the profile should count 2 questions and 1 + 2 = 3
        // likes.
        int q1 = question(me, "ஒன்று", "2024-01-02 09:30:00");
        int q2 = question(me, "இரண்டு", "2024-01-02 09:40:00");
        like(q1, 50);
        like(q2, 50);
        like(q2, 51);

        Forum_Activity forum = forum();
        click(forum, R.id.account_button);
        Profile_Activity profile = next(forum, Profile_Activity.class);
        TextView questions = profile.findViewById(R.id.qus_count);
        // The counts come from the server, so the test waits for them instead of reading them at
        // once.
        waitFor(() -> "2".equals(questions.getText().toString()));
        assertEquals("3", ((TextView) profile.findViewById(R.id.like_count)).getText().toString());
        assertEquals("முருகன்", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());

        click(profile, R.id.searchbutton);
        // searchbutton starts Activity_login_rename.
        assertEquals(Activity_login_rename.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        // Picking a profile photo crops a blue picture; its path goes into the profile_image
        // preference, must point under the app's files directory and must name a non-empty file.
        click(profile, R.id.profile_image);
        crop(profile, Color.BLUE);
        waitFor(() -> !sp.getString(ctx, "profile_image").isEmpty()
                && new File(sp.getString(ctx, "profile_image")).length() > 0);
        assertTrue(sp.getString(ctx, "profile_image").startsWith(ctx.getFilesDir().getPath()));
    }

    // ---- job 6: signing in first ----

    @Test
    public void askingSignsInFirstThenShowsTermsThenTheQuestionForm() {
        // The user exists on the server but nothing is stored on the device, so new_qus first
        // opens the login screen; signing in then starts the forum again.
        user(PHONE, "முருகன்", "active");
        Forum_Activity forum = forum();
        click(forum, R.id.new_qus);
        MainActivity_Vanga_Virkka login = next(forum, MainActivity_Vanga_Virkka.class);
        Forum_Activity after = signIn(login, Forum_Activity.class);

        Dialog terms = null;
        // Of all the dialogs still showing, the one holding an agree button is the terms dialog;
        // if there are several, the last match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.agree) != null) {
                terms = d;
            }
        }
        terms.findViewById(R.id.agree).performClick();
        idle();
        // Agreeing stores forum_t_c = 1, and only after that does the question form open.
        assertEquals(1, sp.getInt(ctx, "forum_t_c"));
        next(after, madu_ads_lay.class);
    }

    @Test
    public void profileSignsInFirst() {
        user(PHONE, "முருகன்", "active");
        Forum_Activity forum = forum();
        click(forum, R.id.account_button);
        // Profile_Activity opens first and, with no user stored on the device, starts the login
        // itself; signing in then starts a fresh Profile_Activity, where go_to_qus1 is visible.
        Profile_Activity first = next(forum, Profile_Activity.class);
        MainActivity_Vanga_Virkka login = next(first, MainActivity_Vanga_Virkka.class);
        Profile_Activity profile = signIn(login, Profile_Activity.class);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.go_to_qus1).getVisibility());
    }

    // ---- helpers ----

    /** Enters the phone, then the OTP the stand-in issued, and builds the screen signing in leads to. */
    private <T extends Activity> T signIn(MainActivity_Vanga_Virkka login, Class<T> then) {
        ((EditText) login.findViewById(R.id.otp_edit)).setText(PHONE);
        // Submitting the phone number asks the server for an OTP; the OTP dialog is told apart
        // from other dialogs by its dissmiss_dialog view.
        click(login, R.id.submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dissmiss_dialog) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.otp_edit)).setText(String.valueOf(server.store().table("users").find("phone", PHONE).get("otp")));
        // The code typed in is the otp the server wrote into the user's row after the phone number
        // was submitted.
        otp.findViewById(R.id.submit).performClick();
        // mobile_no is already saved when the click returns, before the next screen is built.
        assertEquals(PHONE, sp.getString(ctx, "mobile_no"));
        return next(login, then);
    }

    /** The forum as the home screen's kelvi_pathigal tile opens it (PosClickListener). */
    private Forum_Activity forum() {
        Main_Activitys home = Robolectric.buildActivity(Main_Activitys.class).setup().get();
        // passval_type holds the tile keys in the home grid's order, so the key's index is the
        // position PosClickListener expects; a blank View is enough for onClick.
        int pos = home.passval_type.indexOf("kelvi_pathigal");
        assertTrue(pos >= 0);
        new PosClickListener(home, pos).onClick(new View(home));
        return next(home, Forum_Activity.class);
    }

    /** A registered user of the stand-in; its id. */
    private int user(String phone, String name, String state) {
        // Every column the app reads is filled, with empty strings for the optional ones; otp
        // starts empty, and signIn later reads the one the server stores. The generated id is
        // returned.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("name", name);
        row.put("taluk", "ஆத்தூர்");
        row.put("otp", "");
        row.put("is_market", 0);
        for (String f : new String[]{"email", "district", "address", "market_name", "market_address", "alt_mobile"}) {
            row.put(f, "");
        }
        row.put("status", "2");
        row.put("state", state);
        return (Integer) server.store().table("users").insert(row).get("id");
    }

    /** Me, registered and signed in on this device. */
    private int signedIn() {
        int id = user(PHONE, "முருகன்", "active");
        // These three values are what make the app treat this device as signed in as the given
        // user.
        sp.putString(ctx, "mobile_no", PHONE);
        sp.putString(ctx, "user_id", String.valueOf(id));
        sp.putString(ctx, "user_name", "முருகன்");
        return id;
    }

    /**
     * Inserts a question with no photo, so imag_url is empty; the date uses the yyyy-MM-dd
     * HH:mm:ss layout, and the generated id is returned.
     */
    private int question(int userid, String text, String date) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", userid);
        row.put("question", text);
        row.put("imag_url", "");
        row.put("PublisherDate", date);
        return (Integer) server.store().table("forum_questions").insert(row).get("id");
    }

    private void like(int questionId, int userId) {
        Map<String, Object> row = new LinkedHashMap<>();
        // Both ids are stored as strings, unlike the integer userid column in forum_questions.
        row.put("question_id", String.valueOf(questionId));
        row.put("user_id", String.valueOf(userId));
        server.store().table("forum_likes").insert(row);
    }

    private void likedHere(int questionId) {
        // Writes into the app's own local database myDB; CREATE TABLE IF NOT EXISTS lets this run
        // before the app has made the table.
        SQLiteDatabase db = ctx.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS qus_like_table(q_id INTEGER PRIMARY KEY)");
        // q_id is the primary key, so marking the same id twice would throw.
        db.execSQL("INSERT INTO qus_like_table(q_id) VALUES(?)", new Object[]{questionId});
        db.close();
    }

    private boolean likedHereHas(int questionId) {
        SQLiteDatabase db = ctx.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Opens the same myDB and looks for the id; the database is closed in finally even if the
        // query throws.
        try (Cursor c = db.rawQuery("select q_id from qus_like_table where q_id=?", new String[]{String.valueOf(questionId)})) {
            return c.getCount() > 0;
        } finally {
            db.close();
        }
    }

    /** Answers the crop screen the activity started with a cropped picture of one colour. */
    private static void crop(Activity a, int color) throws IOException {
        // A start for a result is also recorded as a plain started activity, so that queue is
        // drained too; otherwise a later next() would pick up the crop screen.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), started.intent.getComponent().getClassName());
        // The colour is part of the file name, so two crops in one test never write to the same
        // file.
        File out = new File(a.getCacheDir(), "cropped_" + color + ".jpg");
        // A 300 by 200 picture in one flat colour, saved as JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        // The result carries a CropImage.ActivityResult with the file's Uri; receiveResult
        // delivers it with RESULT_OK, and idle lets the activity handle it.
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(Uri.fromFile(out), null));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    private static byte[] get(String url) throws IOException {
        // A plain GET on a URL the server handed out; the body is read to the end, and the stream
        // is closed by try-with-resources.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The list of the forum's tab fragment, once it holds at least that many rows. */
    private static ListView list(Forum_Activity forum, Class<? extends Fragment> tab, int rows) {
        // A one-element array holds the found list because the lambda can only capture effectively
        // final locals.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            // The fragments are searched on every pass because the tab's view may not exist yet;
            // the last matching fragment that has a view wins.
            for (Fragment f : forum.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.all_story_list);
                }
            }
            // The adapter count includes the loading footer, so the footer is subtracted: ten rows
            // plus a footer give 11, which passes a wait for 10.
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getCount() - list[0].getFooterViewsCount() >= rows;
        });
        return list[0];
    }

    private static View row(ListView list, int position) {
        // getView with a null convertView inflates a new row on each call, so repeated calls never
        // return the same View.
        return list.getAdapter().getView(position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int likeImage(ListView list, int position) {
        // getCreatedFromResId gives the drawable resource the ImageView was set from, so the icon
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) row(list, position).findViewById(R.id.like_image)).getDrawable()).getCreatedFromResId();
    }

    /** Scrolls to the list's last row, again and again, until the condition holds. */
    private static void scrollToEndUntil(ListView list, BooleanSupplier condition) {
        waitFor(() -> {
            // getCount grows as pages arrive, so the last position is worked out again on every
            // pass.
            list.setSelection(list.getCount() - 1);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until the condition holds; the app's requests run on their own threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is fifteen seconds of real time; each pass runs 50 ms of the main looper's
        // clock, then sleeps 10 ms so request threads can progress, and a check past the deadline
        // fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of letting the wait go on.
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within the next 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits for the screen that from starts, and builds it with the Intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each started screen is seen
        // once, and the assignment inside the lambda keeps hold of it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        // The screen is built with the Intent it was started with, so that Intent's extras reach
        // its onCreate.
        T a = Robolectric.buildActivity(cls, started[0]).setup().get();
        idle();
        return a;
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener is attached, so clicking a view
        // that has none fails the test.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }
}
