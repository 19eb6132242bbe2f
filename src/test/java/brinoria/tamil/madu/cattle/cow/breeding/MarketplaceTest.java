/*
 * Robolectric tests of the buy-and-sell marketplace and the traders screens against a StubServer.
 * registered, loggedIn, salePost and traderPost put rows straight into the store, and loggedIn
 * also writes the saved keys that a finished OTP login leaves, so a test can start at any step.
 * Screens are reached as a user would reach them, through hub, sellHub, buyList and traders, and
 * next and open build each started Intent into the next screen. waitFor, quiet and idle advance
 * the main looper only while no thread running app code is alive. LoadingWebView makes pages
 * finish loading, so that dialogs shown when a page finishes appear.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Acticity_Virkka_Main;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Login;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Vanga_New;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Vanga_Virka;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Vangumidam_Grid;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_login_rename;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Add_selling_product_new;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Add_wanted_product;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Main_policy;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import stubserver.StubServer;
import stubserver.Store;

/**
 * Marketplace and traders, through their screens from the home tiles' screens (the Intents that
 * PosClickListener builds) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = MarketplaceTest.LoadingWebView.class)
public class MarketplaceTest {

    /** A WebView whose page "loads" once its client is set, as a device's would, so the dialogs
     *  shown on onPageFinished appear. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Fires the new client's successful page-load callbacks as soon as the client is set. It
         * then repeats the last loadUrl, or else the last loadDataWithBaseURL, with the client now
         * in place. When both were loaded earlier, the URL wins.
         */
        @Implementation
        protected void setWebViewClient(WebViewClient client) {
            // The client is stored first, so the callbacks fired next reach this client and not an
            // earlier one.
            super.setWebViewClient(client);
            performSuccessfulPageLoadClientCallbacks();
            LoadDataWithBaseURL data = getLastLoadDataWithBaseURL();
            if (getLastLoadedUrl() != null) {
                loadUrl(getLastLoadedUrl());
            } else if (data != null) {
                loadDataWithBaseURL(data.baseUrl, data.data, data.mimeType, data.encoding, data.historyUrl);
            }
        }
    }

    private static final String PHONE = "9876543210";
    /**
     * Date followed by 24-hour time. cdate and log values are written in this form, so a post made
     * at half past midnight is stored with hour 00.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private StubServer server;
    private Context ctx;
    /**
     * Reads and writes the same saved preferences the app uses, so the tests can preset login
     * state and check what the screens saved.
     */
    private final SharedPreference sp = new SharedPreference();

    @Before
    public void setUp() throws IOException {
        // A fresh server per test gives each test empty tables, which the row counts and row-0
        // lookups below depend on.
        server = StubServer.start(0);
        System.setProperty("cattle.server", server.url());
        ctx = RuntimeEnvironment.getApplication();
        // vanga_t_c is preset to 1 before every test, so each marketplace screen starts from the
        // same saved value.
        sp.putInt(ctx, "vanga_t_c", 1);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this server's address from reaching a later test class.
        server.stop();
        System.clearProperty("cattle.server");
    }


    // ---- job 1: log in by phone ----

    /** Sell → a new number signs in and gets the registration form. */
    private Activity_Login registrationForm() {
        // dialog_count_1 is preset to 5. The test that leaves it unset instead gets a terms dialog
        // after the OTP.
        sp.putInt(ctx, "dialog_count_1", 5);
        Acticity_Virkka_Main sell = sellHub();
        // No one is logged in yet, so the sell hub's add button leads to the phone login screen
        // instead of the sale form.
        click(sell, R.id.new_qus);
        MainActivity_Vanga_Virkka login = next(sell, MainActivity_Vanga_Virkka.class);
        type(login.getWindow().getDecorView(), R.id.otp_edit, PHONE);
        click(login, R.id.submit);
        // next waits for the phone check to answer, then builds the registration form from the
        // Intent the login screen started.
        Activity_Login form = next(login, Activity_Login.class);
        return form;
    }

    /**
     * Registers a new number through the whole form: terms, policy link, a wrong OTP that saves
     * nothing, then the right OTP, which saves the account and opens the sale form.
     */
    @Test
    public void newNumberRegistersWithOtpAndKeepsProfile() {
        Activity_Login form = registrationForm();
        // The form arrives with the phone typed on the login screen already filled in.
        assertEquals(PHONE, ((EditText) form.findViewById(R.id.mobile_edit)).getText().toString());

        View root = form.getWindow().getDecorView();
        type(root, R.id.name_edit, "முருகன்");
        type(root, R.id.address_edit, "2 தெரு");
        select(form, R.id.distict_spinner, 1);
        select(form, R.id.taluk_spinner, 1);
        // The terms row opens a dialog, and only ticking its final box and agreeing closes it;
        // idle lets that dialog finish before the next click.
        click(form, R.id.check_relay);
        Dialog terms = latestDialog();
        terms.findViewById(R.id.check_final).performClick();
        terms.findViewById(R.id.agree).performClick();
        idle();
        click(form, R.id.check_relay_web);
        // The policy link starts Main_policy, and the form itself stays open.
        assertEquals(Main_policy.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Picks a code that is sure to differ from the stored OTP: "1111" when the store holds
        // "0000", otherwise "0000".
        type(root, R.id.otp_edit, "0000".equals(otp(PHONE)) ? "1111" : "0000");
        click(form, R.id.submit_text);
        // A wrong code is answered by an error on the OTP field, and mobile_no stays empty.
        waitFor(() -> ((EditText) form.findViewById(R.id.otp_edit)).getError() != null);
        assertEquals("", sp.getString(ctx, "mobile_no"));

        type(root, R.id.otp_edit, otp(PHONE));
        click(form, R.id.submit_text);
        // Only the right code leads on to the sale form; next fails if any other screen is
        // started.
        next(form, Add_selling_product_new.class);
        Map<String, Object> user = server.store().table("users").find("phone", PHONE);
        assertEquals(PHONE, sp.getString(ctx, "mobile_no"));
        // The saved user_id must be the id the store gave the new row, read back through the users
        // table.
        assertEquals(String.valueOf(user.get("id")), sp.getString(ctx, "user_id"));
        assertEquals("முருகன்", user.get("name"));
        // Position 1 in both spinners gives district சேலம் and its first taluk, which is what the
        // saved taluk shows.
        assertEquals("ஆத்தூர்", sp.getString(ctx, "taluk"));
    }

    /**
     * On a fresh install the district spinner shows five entries, and choosing position 2 fills
     * the taluk spinner with three.
     */
    @Test
    public void registrationFormOnAFreshInstallListsTheDistrictsAndTheChosenOnesTaluks() {
        // The app's database file is absent before the form opens, so everything below runs as on
        // a first start.
        assertFalse(ctx.getDatabasePath("Cow.db").exists());
        Activity_Login form = registrationForm();
        Spinner districts = form.findViewById(R.id.distict_spinner);
        // Five entries, with positions 1 and 4 checked by name; position 0 is left unchecked.
        assertEquals(5, districts.getCount());
        assertEquals("சேலம்", districts.getItemAtPosition(1));
        assertEquals("தஞ்சாவூர்", districts.getItemAtPosition(4));

        // Choosing a district reloads the taluk spinner, which then holds three entries, with
        // positions 1 and 2 checked by name.
        select(form, R.id.distict_spinner, 2);
        Spinner taluks = form.findViewById(R.id.taluk_spinner);
        assertEquals(3, taluks.getCount());
        assertEquals("பவானி", taluks.getItemAtPosition(1));
        assertEquals("கோபிசெட்டிபாளையம்", taluks.getItemAtPosition(2));
    }

    /**
     * A district with no taluk rows: submitting the form with it selected gives the choose-a-taluk
     * toast and nothing else.
     */
    @Test
    public void registrationInADistrictWithoutTaluksAsksForATaluk() {
        // Adds a district with id 9 and no taluk rows before the form opens; it appears at
        // position 5, after the five entries of the fresh install.
        new brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper(ctx)
                .executeSql("INSERT INTO district_list_table (id, district_name) VALUES (9, 'நீலகிரி')");
        Activity_Login form = registrationForm();
        type(form.getWindow().getDecorView(), R.id.name_edit, "முருகன்");
        select(form, R.id.distict_spinner, 5);
        click(form, R.id.submit_text);
        assertEquals("வட்டத்தை தேர்வு செய்க", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An already registered number gets an OTP dialog in place of the form. A wrong code gives a
     * toast and saves nothing, and the stored code saves the number and name and opens the sale
     * form.
     */
    @Test
    public void registeredNumberLogsInOnlyWithTheOtpSent() {
        registered(PHONE, "முருகன்", 0);
        sp.putInt(ctx, "dialog_count_1", 5);
        Acticity_Virkka_Main sell = sellHub();
        click(sell, R.id.new_qus);
        MainActivity_Vanga_Virkka login = next(sell, MainActivity_Vanga_Virkka.class);
        type(login.getWindow().getDecorView(), R.id.otp_edit, PHONE);
        click(login, R.id.submit);
        // The dialog that contains dissmiss_dialog is the OTP dialog; any other dialog shown on
        // submit does not satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dissmiss_dialog) != null);
        Dialog otpDialog = latestDialog();
        EditText code = otpDialog.findViewById(R.id.otp_edit);

        // Same rule as in the registration test: a code sure to differ from the stored one.
        code.setText("0000".equals(otp(PHONE)) ? "1111" : "0000");
        otpDialog.findViewById(R.id.submit).performClick();
        assertEquals("சரியான OTP-ஐ கொடுக்கவும்", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp.getString(ctx, "mobile_no"));

        code.setText(otp(PHONE));
        otpDialog.findViewById(R.id.submit).performClick();
        assertEquals(PHONE, sp.getString(ctx, "mobile_no"));
        assertEquals("முருகன்", sp.getString(ctx, "user_name"));
        // The sale form is started by the login screen, not by the dialog, so next waits on login.
        next(login, Add_selling_product_new.class);
    }

    /**
     * Without the dialog_count_1 preset, a registered login shows exactly one terms dialog after
     * the OTP, and agreeing starts the sale form exactly once.
     */
    @Test
    public void registeredNumberUnderTheTermsCountSeesTheTermsAndTheFormOnce() {
        registered(PHONE, "முருகன்", 0);
        Acticity_Virkka_Main sell = sellHub();
        click(sell, R.id.new_qus);
        MainActivity_Vanga_Virkka login = next(sell, MainActivity_Vanga_Virkka.class);
        type(login.getWindow().getDecorView(), R.id.otp_edit, PHONE);
        click(login, R.id.submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dissmiss_dialog) != null);
        Dialog otpDialog = latestDialog();
        ((EditText) otpDialog.findViewById(R.id.otp_edit)).setText(otp(PHONE));
        otpDialog.findViewById(R.id.submit).performClick();
        idle();
        // The terms dialog is picked out among all shown dialogs by its terms_condition view, so
        // that the count catches a duplicate.
        Dialog[] terms = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.terms_condition) != null).toArray(Dialog[]::new);
        assertEquals(1, terms.length);
        terms[0].findViewById(R.id.agree).performClick();
        next(login, Add_selling_product_new.class);
        // No second Intent after the sale form, so agreeing starts it only once.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * A user row whose state is inactive is turned away: the login screen finishes with the
     * suspended-account toast, and no number is saved.
     */
    @Test
    public void inactiveAccountIsRefused() {
        registered(PHONE, "முருகன்", 0).put("state", "inactive");
        Acticity_Virkka_Main sell = sellHub();
        click(sell, R.id.new_qus);
        MainActivity_Vanga_Virkka login = next(sell, MainActivity_Vanga_Virkka.class);
        type(login.getWindow().getDecorView(), R.id.otp_edit, PHONE);
        click(login, R.id.submit);
        // The wait ends when the login screen starts finishing after the server's answer.
        waitFor(login::isFinishing);
        assertEquals("தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", ShadowToast.getTextOfLatestToast());
        assertEquals("", sp.getString(ctx, "mobile_no"));
    }

    /**
     * With the user logged in, editing the name and saving changes both the store's row and the
     * saved user_name, then closes the edit screen.
     */
    @Test
    public void profileEditIsSaved() {
        Map<String, Object> user = loggedIn(PHONE, "முருகன்", 0);
        // Built as the profile screen would start it, with an empty color extra.
        Intent fromProfile = new Intent(ctx, Activity_login_rename.class).putExtra("color", "");
        Activity_login_rename edit = open(Activity_login_rename.class, fromProfile);
        select(edit, R.id.taluk_spinner, 1);
        type(edit.getWindow().getDecorView(), R.id.name_edit, "முருகன் க");
        click(edit, R.id.submit_text);
        waitFor(edit::isFinishing);
        assertEquals("முருகன் க", user.get("name"));
        assertEquals("முருகன் க", sp.getString(ctx, "user_name"));
    }

    @Test
    public void profileEditTheServerRefusesKeepsTheSavedAccount() {
        // The store's OTP is changed away from the 4321 saved on the phone, and the save is then
        // refused.
        Map<String, Object> user = loggedIn(PHONE, "முருகன்", 0);
        user.put("otp", "1234");
        Activity_login_rename edit = open(Activity_login_rename.class, new Intent(ctx, Activity_login_rename.class).putExtra("color", ""));
        select(edit, R.id.taluk_spinner, 1);
        click(edit, R.id.submit_text);
        // After the refusal the saved id and OTP are still those from loggedIn, no toast is shown
        // and the edit screen stays open.
        assertEquals(String.valueOf(user.get("id")), sp.getString(ctx, "user_id"));
        assertEquals("4321", sp.getString(ctx, "otp"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    // ---- job 2: buy ----

    private Activity_Vanga_New buyList(int categoryPosition) {
        // Walks hub, buy button and category grid, and opens the listing for one grid cell.
        // categoryPosition 0 lists posts with cid 1, and 1 lists the cid 2 posts.
        Activity_Vanga_Virka hub = hub();
        click(hub, R.id.vaanga);
        Activity_Vangumidam_Grid grid = next(hub, Activity_Vangumidam_Grid.class);
        android.widget.GridView cells = grid.findViewById(R.id.grid);
        // The grid's adapter is filled only after its request answers, so the test waits for all
        // four cells before clicking one.
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getCount() == 4);
        // performItemClick with a null view runs the grid's item listener for that position, as a
        // tap would.
        cells.performItemClick(null, categoryPosition, categoryPosition);
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals(Activity_Vanga_New.class.getName(), open.getComponent().getClassName());
        return open(Activity_Vanga_New.class, open);
    }

    /**
     * The cid 1 listing shows two rows, not the cid 2 post. Tapping a row opens its detail page,
     * where the seller's number is a call link.
     */
    @Test
    public void buyListingOpensAPostWithItsCallLink() {
        Object seller = registered("9000000002", "செல்வம்", 0).get("id");
        salePost(seller, 1, 1, "சேலம்", "ஆத்தூர்", 2, "30000 / 1 எண்ணம்", LocalDateTime.now().minusDays(3));
        salePost(seller, 1, 2, "ஈரோடு", "பவானி", 1, "45000 / 1 எண்ணம்", LocalDateTime.now().minusDays(1));
        salePost(seller, 2, 5, "சேலம்", "ஆத்தூர்", 10, "500 / 1 கட்டு", LocalDateTime.now());
        Activity_Vanga_New buy = buyList(0);
        // The default order is newest first, as the sort test's first row, the post one hour old,
        // also shows. So row 0 here is the pid 2 post from a day ago.
        ListView list = waitForRows(buy.getWindow().getDecorView(), R.id.list, 2);
        // The footer is not a post, so it is subtracted from the adapter count.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("எருமை", rowText(list, 0, R.id.selller_head));
        // Opening cell 0 saved category_main as "1".
        assertEquals("1", sp.getString(ctx, "category_main"));

        list.getAdapter().getView(1, null, list).findViewById(R.id.full_layout).performClick();
        Activity detail = next(buy, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.view_activity.class);
        assertEquals("பசு மாடு\n(காங்கேயம்)", ((TextView) detail.findViewById(R.id.title_view_page)).getText().toString());
        // Every salePost row carries mobile 9000000002; the page shows it with a leading 0, and
        // the dialed number keeps that 0.
        dial(detail, "09000000002", "tel:09000000002");
    }

    /**
     * A post with colors 1 shows வெள்ளை both on the buyer's detail page and on the page opened
     * from the seller's own posts tab.
     */
    @Test
    public void aSalePostsPageShowsTheCowsColour() {
        Object me = loggedIn(PHONE, "முருகன்", 0).get("id");
        salePost(me, 1, 1, "சேலம்", "ஆத்தூர்", 1, "30000 / 1 எண்ணம்", LocalDateTime.now());
        Activity_Vanga_New buy = buyList(0);
        ListView list = waitForRows(buy.getWindow().getDecorView(), R.id.list, 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.full_layout).performClick();
        Activity page = next(buy, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.view_activity.class);
        assertNotNull(findText(page.findViewById(R.id.linear_view), "வெள்ளை"));

        Acticity_Virkka_Main sell = sellHub();
        // The seller's own posts sit in Seller_fragment on the sell hub, the tab that is shown
        // first.
        Fragment mine = fragment(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Seller_fragment.class);
        ListView posts = waitForRows(mine.requireView(), R.id.list_seller, 1);
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.full_layout).performClick();
        Activity own = next(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.view_activity.class);
        assertNotNull(findText(own.findViewById(R.id.linear_view), "வெள்ளை"));
    }

    /**
     * Posts stamped 00:30 today must show 12:30 am in the buy listing, in my posts and in the
     * wanted-requests tab. A 12-hour clock turns hour 00 into 12.
     */
    @Test
    public void postsMadeJustAfterMidnightShowTwelveAm() {
        Object me = loggedIn(PHONE, "முருகன்", 0).get("id");
        LocalDateTime night = LocalDate.now().atTime(0, 30);
        salePost(me, 1, 1, "சேலம்", "ஆத்தூர்", 1, "30000 / 1 எண்ணம்", night);
        // Map.of gives a map that cannot be changed, so its entries are copied into a
        // LinkedHashMap before the insert.
        Map<String, Object> wanted = new LinkedHashMap<>(Map.of("userid", me, "pid", 1, "cdate", night.format(STAMP)));
        server.store().table("buyer_posts").insert(wanted);
        // Expected text: the day as dd-MM-yyyy, then the 12-hour time with am; for 00:30 that is
        // "12:30 am".
        String shown = night.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 12:30 am";
        Activity_Vanga_New buy = buyList(0);
        assertEquals(shown, rowText(waitForRows(buy.getWindow().getDecorView(), R.id.list, 1), 0, R.id.date_bottom));
        Acticity_Virkka_Main sell = sellHub();
        Fragment mine = fragment(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Seller_fragment.class);
        assertEquals(shown, rowText(waitForRows(mine.requireView(), R.id.list_seller, 1), 0, R.id.date_bottom));
        ((com.google.android.material.tabs.TabLayout) sell.findViewById(R.id.tablayout_id)).getTabAt(1).select();
        idle();
        Fragment asked = fragment(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Buyer_request_fragment.class);
        assertEquals(shown, rowText(waitForRows(asked.requireView(), R.id.list_seller, 1), 0, R.id.date_bottom));
    }

    /**
     * Filtering by district ஈரோடு and product பசு மாடு leaves only the third post, the one with 3
     * head.
     */
    @Test
    public void buyListingFiltersByDistrictAndProduct() {
        Object seller = registered("9000000002", "செல்வம்", 0).get("id");
        salePost(seller, 1, 1, "சேலம்", "ஆத்தூர்", 2, "30000 / 1 எண்ணம்", LocalDateTime.now().minusDays(3));
        salePost(seller, 1, 2, "ஈரோடு", "பவானி", 1, "45000 / 1 எண்ணம்", LocalDateTime.now().minusDays(2));
        salePost(seller, 1, 1, "ஈரோடு", "பவானி", 3, "25000 / 1 எண்ணம்", LocalDateTime.now().minusDays(1));
        Activity_Vanga_New buy = buyList(0);
        waitForRows(buy.getWindow().getDecorView(), R.id.list, 3);

        buy.findViewById(R.id.information_button).performClick();
        Dialog filter = null;
        // When several shown dialogs hold a district_spinner view, the last one found is kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.district_spinner) != null) {
                filter = shown;
            }
        }
        TextView district = filter.findViewById(R.id.district_spinner);
        TextView product = filter.findViewById(R.id.product_spinner);
        // The district field gets its click listener only once its choices have loaded, so the
        // test waits for that before opening it.
        waitFor(district::hasOnClickListeners);
        tick(district, "ஈரோடு");
        tick(product, "பசு மாடு");
        assertEquals("ஈரோடு", district.getText().toString());
        filter.findViewById(R.id.submit).performClick();

        ListView list = waitForRows(buy.getWindow().getDecorView(), R.id.list, 1);
        // waitForRows returns as soon as at least one row shows, which the old three-row list
        // already meets, so this wait holds out for exactly one.
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        // Of the two ஈரோடு posts, only the pid 1 post with qnti 3 is left, so pid 1 is the product
        // ticked here.
        assertEquals("எண்ணிக்கை : 3 எண்ணம்", rowText(list, 0, R.id.unit));
    }

    /** Opens a filter field's list, ticks the row with the title and closes it. */
    private static void tick(TextView field, String title) {
        // Opening the field shows a dialog with one checkbox row per choice; idle lets it appear
        // before latestDialog reads it.
        field.performClick();
        idle();
        Dialog choices = latestDialog();
        ListView rows = choices.findViewById(R.id.list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView, so clicks on it must reach the shared
            // selection state rather than a row that is on screen.
            android.widget.CheckBox box = rows.getAdapter().getView(i, null, rows).findViewById(R.id.checkbox);
            if (box.getText().toString().equals(title)) {
                box.performClick();
            }
        }
        choices.findViewById(R.id.submit).performClick();
        idle();
    }

    /**
     * Twelve posts: the first page holds ten, scrolling to the end loads the other two, a sort
     * option reorders them, and a refresh brings in a post added later.
     */
    @Test
    public void buyListingSortsPagesAndRefreshes() throws Exception {
        Object seller = registered("9000000002", "செல்வம்", 0).get("id");
        for (int i = 1; i <= 12; i++) {
            // Post i is i hours old and priced 1000 × i, so the newest post is the cheapest (1000)
            // and the oldest the dearest (12000).
            salePost(seller, 1, 1, "சேலம்", "ஆத்தூர்", i, (1000 * i) + " / 1 எண்ணம்", LocalDateTime.now().minusHours(i));
        }
        Activity_Vanga_New buy = buyList(0);
        ListView list = waitForRows(buy.getWindow().getDecorView(), R.id.list, 10);
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("விலை : 1000 / 1 எண்ணம்", rowText(list, 0, R.id.rate));

        // Selecting the last row scrolls the list to its end, which loads the next page; the list
        // then holds 12 rows.
        list.setSelection(list.getCount() - 1);
        waitForRows(buy.getWindow().getDecorView(), R.id.list, 12);

        buy.findViewById(R.id.new_articals_icon).performClick();
        android.widget.PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.textsize4).performClick();
        // The textsize4 option puts the i = 12 post first; that post is both the oldest and the
        // highest-priced, so this check holds for either order.
        waitFor(() -> rows(list) > 0 && rowText(list, 0, R.id.rate).equals("விலை : 12000 / 1 எண்ணம்"));

        salePost(seller, 1, 1, "சேலம்", "ஆத்தூர்", 99, "99000 / 1 எண்ணம்", LocalDateTime.now());
        // The swipe gesture is not simulated; the SwipeRefreshLayout's private mListener field is
        // read by reflection and its onRefresh called directly.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener)
                listener.get(buy.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        // The refresh reloads from the store, so the post just added, priced 99000 and stamped
        // now, comes first.
        waitFor(() -> rows(list) > 0 && rowText(list, 0, R.id.rate).equals("விலை : 99000 / 1 எண்ணம்"));
    }

    // ---- job 3: wanted request ----

    @Test
    public void wantedRequestIsPostedAndListedForEveryone() {
        loggedIn(PHONE, "முருகன்", 0);
        Activity_Vanga_New buy = buyList(1);
        click(buy, R.id.new_qus);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
        latestDialog().findViewById(R.id.agree).performClick();
        Add_wanted_product form = next(buy, Add_wanted_product.class);
        // Agreeing saved dialog_count as 1.
        assertEquals(1, sp.getInt(ctx, "dialog_count"));

        select(form, R.id.porul_category_spinner, 2);
        Spinner product = form.findViewById(R.id.porul_spinner);
        // The product spinner stays hidden until a category is chosen, so the test waits until it
        // is visible before selecting from it.
        waitFor(() -> product.getVisibility() == View.VISIBLE);
        select(form, R.id.porul_spinner, 1);
        select(form, R.id.alavu_spinner, 1);
        select(form, R.id.distict_spinner, 1);
        Spinner taluk = form.findViewById(R.id.taluk_spinner);
        // Likewise the taluk spinner becomes visible only after a district is chosen.
        waitFor(() -> taluk.getVisibility() == View.VISIBLE);
        select(form, R.id.taluk_spinner, 1);
        View root = form.getWindow().getDecorView();
        type(root, R.id.input_unit, "10");
        type(root, R.id.input_rate, "500");
        type(root, R.id.input_detail, "நல்ல தரம்");
        click(form, R.id.submit_text);
        waitFor(() -> !server.store().table("buyer_posts").rows().isEmpty());
        Map<String, Object> request = server.store().table("buyer_posts").rows().get(0);
        // The stored quantity joins the typed amount with the unit picked at alavu_spinner
        // position 1.
        assertEquals("10 கிலோ", request.get("bqnt"));
        assertEquals("சேலம்", request.get("district"));

        Acticity_Virkka_Main sell = sellHub();
        ((com.google.android.material.tabs.TabLayout) sell.findViewById(R.id.tablayout_id)).getTabAt(1).select();
        idle();
        Fragment wanted = fragment(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Buyer_request_fragment.class);
        ListView list = waitForRows(wanted.requireView(), R.id.list_seller, 1);
        assertEquals("வைக்கோல்", rowText(list, 0, R.id.selller_head));
        assertEquals("அளவு : 10 கிலோ", rowText(list, 0, R.id.unit));

        list.getAdapter().getView(0, null, list).findViewById(R.id.full_layout).performClick();
        // Tapping a request opens buyer_virka, not the sale-post page.
        Activity detail = next(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.buyer_virka.class);
        // The request's page shows the poster's number with a leading 0, but the dialed number has
        // no 0.
        dial(detail, "0" + PHONE, "tel:" + PHONE);
    }

    /** Taps the call link shown as text and checks the dialer it opens. */
    private static void dial(Activity detail, String shown, String number) {
        // Finds the TextView whose whole text equals shown and clicks the first ClickableSpan in
        // it; a missing view or span fails the test with an exception.
        TextView phone = findText(detail.findViewById(R.id.linear_view), shown);
        android.text.style.ClickableSpan[] call = ((android.text.Spanned) phone.getText())
                .getSpans(0, phone.length(), android.text.style.ClickableSpan.class);
        call[0].onClick(phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getDataString());
    }

    // ---- job 4: sell ----

    @Test
    public void myPostsRepostAfterFifteenDaysShowHistoryAndDelete() {
        Object me = loggedIn(PHONE, "முருகன்", 0).get("id");
        Map<String, Object> old = salePost(me, 1, 1, "சேலம்", "ஆத்தூர்", 1, "30000 / 1 எண்ணம்", LocalDateTime.now().minusDays(20));
        Map<String, Object> recent = salePost(me, 1, 2, "சேலம்", "ஆத்தூர்", 1, "40000 / 1 எண்ணம்", LocalDateTime.now().minusDays(3));
        Acticity_Virkka_Main sell = sellHub();
        Fragment mine = fragment(sell, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Seller_fragment.class);
        ListView list = waitForRows(mine.requireView(), R.id.list_seller, 2);
        View recentRow = list.getAdapter().getView(0, null, list);
        View oldRow = list.getAdapter().getView(1, null, list);
        // A post lasts 15 days, so the post 3 days old has 15 − 3 = 12 days left.
        assertEquals("12 நாட்கள் உள்ளது", ((TextView) recentRow.findViewById(R.id.datediff)).getText().toString());
        // Only the expired post's repost view gets a click listener.
        assertFalse(recentRow.findViewById(R.id.datediff1).hasOnClickListeners());
        assertEquals("மறுபதிவு செய்க", ((TextView) oldRow.findViewById(R.id.datediff)).getText().toString());

        oldRow.findViewById(R.id.history).performClick();
        // The history button shows the post's log line in an AlertDialog.
        assertEquals(old.get("log"), shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        oldRow.findViewById(R.id.datediff1).performClick();
        waitFor(() -> "தங்கள் பதிவு மறுபதிவு செய்யப்பட்டுவிட்டது".equals(ShadowToast.getTextOfLatestToast()));
        // Both dates lead with yyyy-MM-dd, so after the repost the stored cdate starts with
        // today's ISO date.
        assertTrue(String.valueOf(old.get("cdate")).startsWith(LocalDate.now().toString()));
        assertTrue(String.valueOf(old.get("log")).contains("மறுபதிவு"));

        // Row 0 is rebuilt after the repost; the checks below show that it is still the recent
        // post that the delete removes.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.delete).performClick();
        // The delete asks for confirmation first, and only the positive button sends it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.store().table("seller_posts").rows().size() == 1);
        assertNull(server.store().table("seller_posts").find("id", recent.get("id")));
    }

    /**
     * Four posts still let the user open the sale form; a fifth brings the payment dialog about
     * the limit of five, and no screen starts.
     */
    @Test
    public void freePostQuotaGatesANewSalePost() {
        Object me = loggedIn(PHONE, "முருகன்", 0).get("id");
        sp.putInt(ctx, "dialog_count_1", 5);
        for (int i = 0; i < 4; i++) {
            // All four posts are stamped now, so they all count toward the limit.
            salePost(me, 2, 5, "சேலம்", "ஆத்தூர்", 1, "500 / 1 கட்டு", LocalDateTime.now());
        }
        Acticity_Virkka_Main sell = sellHub();
        click(sell, R.id.new_qus);
        next(sell, Add_selling_product_new.class);

        salePost(me, 2, 5, "சேலம்", "ஆத்தூர்", 1, "500 / 1 கட்டு", LocalDateTime.now());
        Acticity_Virkka_Main again = sellHub();
        click(again, R.id.new_qus);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.payment_text) != null);
        String text = ((TextView) latestDialog().findViewById(R.id.payment_text)).getText().toString();
        assertTrue(text, text.contains("5-ஐ எட்டிவிட்டீர்கள்"));
        // Reaching the limit shows the dialog in place of the sale form.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * The empty form is refused with a field error. A filled form with a cropped picture posts,
     * and the post shows in my posts and the buy listing, with the same image bytes served back
     * and the price per unit on its page.
     */
    @Test
    public void salePostFormChecksItsFieldsAndThePostShowsInMyPostsAndTheBuyListing() throws IOException {
        loggedIn(PHONE, "முருகன்", 0);
        sp.putInt(ctx, "dialog_count_1", 5);
        Acticity_Virkka_Main sell = sellHub();
        click(sell, R.id.new_qus);
        Add_selling_product_new form = next(sell, Add_selling_product_new.class);
        Spinner category = form.findViewById(R.id.porul_category_spinner);
        // The category spinner is filled by a request, and the test waits for its five entries
        // before submitting.
        waitFor(() -> category.getCount() == 5);
        click(form, R.id.submit_text);
        // Submitting untouched puts the error on the category field first.
        assertEquals("கால்நடை / பொருள் உள்ளிடுக", ((EditText) form.findViewById(R.id.input_category)).getError().toString());

        select(form, R.id.porul_category_spinner, 2);
        Spinner product = form.findViewById(R.id.porul_spinner);
        waitFor(() -> product.getVisibility() == View.VISIBLE);
        select(form, R.id.porul_spinner, 1);
        select(form, R.id.alavu_spinner, 1);
        select(form, R.id.distict_spinner, 1);
        Spinner taluk = form.findViewById(R.id.taluk_spinner);
        waitFor(() -> taluk.getVisibility() == View.VISIBLE);
        select(form, R.id.taluk_spinner, 1);
        View root = form.getWindow().getDecorView();
        type(root, R.id.input_unit, "10");
        type(root, R.id.input_rate, "500");
        type(root, R.id.input_detail, "நல்ல தரம்");
        type(root, R.id.input_place, "ஊர்");
        click(form, R.id.upload_Image1);
        crop(form);
        // After the crop result the picture is kept as Base64 text; a length over 5 shows it has
        // been encoded.
        waitFor(() -> form.getStrImg1().length() > 5);
        click(form, R.id.submit_text);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.agree) != null);
        latestDialog().findViewById(R.id.agree).performClick();

        Acticity_Virkka_Main back = next(form, Acticity_Virkka_Main.class);
        Fragment mine = fragment(back, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Seller_fragment.class);
        ListView posts = waitForRows(mine.requireView(), R.id.list_seller, 1);
        assertEquals("வைக்கோல்", rowText(posts, 0, R.id.selller_head));
        String photo = (String) server.store().table("seller_posts").rows().get(0).get("imageurl");
        // The stored imageurl points at a file the server serves, whose bytes must equal the
        // decoded Base64 the form sent.
        org.junit.Assert.assertArrayEquals(android.util.Base64.decode(form.getStrImg1(), android.util.Base64.DEFAULT),
                new java.net.URL(photo).openStream().readAllBytes());
        Activity_Vanga_New listing = buyList(1);
        ListView buy = waitForRows(listing.getWindow().getDecorView(), R.id.list, 1);
        assertEquals("வைக்கோல்", rowText(buy, 0, R.id.selller_head));

        // Its page shows the price per unit chosen on the form.
        String unit = ((Spinner) form.findViewById(R.id.alavu_spinner)).getItemAtPosition(1).toString();
        buy.getAdapter().getView(0, null, buy).findViewById(R.id.full_layout).performClick();
        Activity page = next(listing, brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.view_activity.class);
        // Matched with its exact spacing: " 1 " + unit + " 500  ரூபாய்".
        assertNotNull(findText(page.findViewById(R.id.linear_view), " 1 " + unit + " 500  ரூபாய்"));
    }

    /** Answers the crop screen the activity started with a cropped picture. */
    private static void crop(Activity a) throws IOException {
        // The crop screen is taken from the for-result queue, so its Intent can be answered.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start is also removed from the plain started-activity queue, so a later next()
        // on this activity does not pick up the crop screen.
        shadowOf(a).getNextStartedActivity();
        java.io.File out = new java.io.File(a.getCacheDir(), "cropped.jpg");
        try (java.io.FileOutputStream fos = new java.io.FileOutputStream(out)) {
            // The "cropped" picture is a blank 300 × 200 bitmap saved as JPEG at quality 90.
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, fos);
        }
        // The result carries a CropImage.ActivityResult with the file's URI, under the extra key
        // the crop library defines.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(brinoria.milkmanagement.crop_image.CropImage.CROP_IMAGE_EXTRA_RESULT,
                new brinoria.milkmanagement.crop_image.CropImage.ActivityResult(android.net.Uri.fromFile(out), null)));
        idle();
    }

    // ---- job 5: traders ----

    private brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari traders() {
        // Started with no extras.
        Intent tile = new Intent(ctx, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari.class);
        return open(brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari.class, tile);
    }

    /**
     * Two traders' posts list newest insert first; picking product 1 in the filter bar leaves one
     * row, and its detail page dials the trader's number.
     */
    @Test
    public void allTradersFilterByProductAndOpenADetailWithCall() {
        // marketer 1 makes each user a trader with a shop name.
        Object t1 = registered("9000000011", "அருண்", 1).get("id");
        Object t2 = registered("9000000012", "பாலு", 1).get("id");
        traderPost(t1, 1, "நாட்டு பசு", "சேலம்");
        traderPost(t2, 5, "வைக்கோல் கட்டு", "ஈரோடு");
        Activity screen = traders();
        Fragment all = fragment((FragmentActivity) screen, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Tab_Fragment1.class);
        ListView list = waitForRows(all.requireView(), R.id.list_l, 2);
        assertEquals("வைக்கோல் கட்டு", rowText(list, 0, R.id.prd));

        all.requireView().findViewById(R.id.fab).performClick();
        idle();
        Spinner product = all.requireView().findViewById(R.id.product);
        // The filter bar's product spinner holds twelve entries once its request answers.
        waitFor(() -> product.getCount() == 12);
        // Any dialog shown while loading must close before the selection, so that its dismissal
        // does not get in the way of the reload.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // setSelection with animate false fires the selection listener, which filters the list
        // down to pro_id 1.
        product.setSelection(1, false);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("நாட்டு பசு", rowText(list, 0, R.id.prd));

        list.getAdapter().getView(0, null, list).findViewById(R.id.joblay).performClick();
        Activity detail = next(screen, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Product_detail.class);
        findText(detail.findViewById(R.id.linear_view), "9000000011").performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:9000000011", dial.getDataString());
    }

    /**
     * Twelve posts, with the filter bar opened, closed and opened again.
     */
    @Test
    public void allTradersReopenedFilterBarAddsNoExtraAdRows() {
        Object t1 = registered("9000000011", "அருண்", 1).get("id");
        for (int i = 0; i < 12; i++) {
            traderPost(t1, 1, "பசு " + i, "சேலம்");
        }
        Fragment all = fragment((FragmentActivity) traders(), brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Tab_Fragment1.class);
        ListView list = waitForRows(all.requireView(), R.id.list_l, 12);
        View fab = all.requireView().findViewById(R.id.fab);
        Spinner product = all.requireView().findViewById(R.id.product);
        waitFor(() -> product.getCount() == 12);
        // Open the filter bar, close it (which reloads), and open it again.
        for (int i = 0; i < 3; i++) {
            fab.performClick();
            idle();
        }

        // Scrolling to the last row makes the list build every row, so the count below covers all
        // of them.
        list.setSelection(list.getCount() - 1);
        idle();
        // 12 traders' rows and the ad rows at 2 and 8 only.
        assertEquals(14, list.getAdapter().getCount());
    }

    /**
     * The store's OTP differs from the saved 4321, so the shop registration is refused: the saved
     * account stays as it was, a toast is shown and no screen starts.
     */
    @Test
    public void traderRegistrationTheServerRefusesKeepsTheSavedAccount() {
        Map<String, Object> user = loggedIn(PHONE, "முருகன்", 0);
        user.put("otp", "1234");
        Activity screen = traders();
        Dialog shop = filledShopForm(screen);
        // Presetting check_terms_viyapari to yes lets the submit go ahead without the terms
        // dialog.
        sp.putString(ctx, "check_terms_viyapari", "yes");
        shop.findViewById(R.id.submit_text).performClick();
        idle();

        assertEquals(String.valueOf(user.get("id")), sp.getString(ctx, "user_id"));
        assertEquals("முருகன்", sp.getString(ctx, "user_name"));
        // ismarketer stays 0, so the refused registration did not turn the user into a trader.
        assertEquals(0, sp.getInt(ctx, "ismarketer"));
        assertEquals("பதிவு செய்ய முடியவில்லை மீண்டும் முயற்சிக்கவும்", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Five own posts block the add button with a limit alert; deleting one, leaving four, opens
     * the add-product screen.
     */
    @Test
    public void myTradePostsDeleteAndKeepToFive() {
        Object me = loggedIn(PHONE, "முருகன்", 1).get("id");
        // forum_t_c_viayapari is preset to 1 before the traders screen opens.
        sp.putInt(ctx, "forum_t_c_viayapari", 1);
        for (int i = 0; i < 5; i++) {
            traderPost(me, 1, "பசு " + i, "சேலம்");
        }
        Activity screen = traders();
        Fragment mine = myTradeTab(screen);
        ListView list = waitForRows(mine.requireView(), R.id.list_l, 5);

        mine.requireView().findViewById(R.id.fab).performClick();
        // The limit alert's message is polled, since it appears after the count request answers.
        waitFor(() -> alertMessage().startsWith("பதிவு செய்வதற்கான மொத்த வரம்பை"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        list.getAdapter().getView(0, null, list).findViewById(R.id.delete).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed delete both the list and the store drop to four posts.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(4, server.store().table("trader_posts").rows().size());

        mine.requireView().findViewById(R.id.fab).performClick();
        next(screen, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Add_Viyapari_Product_Activity.class);
    }

    @Test
    public void traderRegistersAndPostsAProduct() {
        // A logged-in non-trader registers a shop through the terms dialog and then posts a
        // product.
        loggedIn(PHONE, "முருகன்", 0);
        Activity screen = traders();
        Dialog shop = filledShopForm(screen);
        shop.findViewById(R.id.check_relay).performClick();
        idle();
        Dialog terms = latestDialog();
        terms.findViewById(R.id.check_final).performClick();
        terms.findViewById(R.id.agree).performClick();
        idle();
        shop.findViewById(R.id.submit_text).performClick();

        brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Add_Viyapari_Product_Activity add =
                next(screen, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Add_Viyapari_Product_Activity.class);
        Map<String, Object> user = server.store().table("users").find("phone", PHONE);
        // Registration set is_market to 1 and market_name to the typed shop name on the store's
        // user row, and ismarketer to 1 on the phone.
        assertEquals(1, user.get("is_market"));
        assertEquals("முருகன் கடை", user.get("market_name"));
        assertEquals(1, sp.getInt(ctx, "ismarketer"));

        select(add, R.id.product, 5);
        type(add.getWindow().getDecorView(), R.id.pname_edit, "வைக்கோல் கட்டு");
        type(add.getWindow().getDecorView(), R.id.rate_edit, "150");
        click(add, R.id.submit_text);
        next(add, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari.class);
        Map<String, Object> post = server.store().table("trader_posts").rows().get(0);
        // The chosen product position arrives in the store as the string "5".
        assertEquals("5", post.get("pro_id"));
        // The post's district is the சேலம் that loggedIn saved.
        assertEquals("சேலம்", post.get("district"));
    }

    /**
     * Returns an empty string when there is no AlertDialog or no message, so startsWith can be
     * polled without null checks.
     */
    private static String alertMessage() {
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = alert == null ? null : shadowOf(alert).getMessage();
        return message == null ? "" : message.toString();
    }

    /** The traders screen's second tab, the user's own trade posts. */
    private static Fragment myTradeTab(Activity screen) {
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab only schedules the fragment change, so the looper is idled before
        // looking for Tab_Fragment2.
        idle();
        return fragment((FragmentActivity) screen, brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.Tab_Fragment2.class);
    }

    /** The shop registration form that the own tab's add button opens, filled with a shop's name, street and phone. */
    private static Dialog filledShopForm(Activity screen) {
        // For a user who is not a trader, the own tab's add button opens this form as a dialog.
        myTradeTab(screen).requireView().findViewById(R.id.fab).performClick();
        idle();
        Dialog shop = latestDialog();
        type(shop.getWindow().getDecorView(), R.id.name_edit, "முருகன் கடை");
        type(shop.getWindow().getDecorView(), R.id.address_edit, "சந்தை தெரு");
        type(shop.getWindow().getDecorView(), R.id.mobile_edit, "9000000099");
        return shop;
    }

    /**
     * Waits until a fragment of the class is attached with its view created; if several match, the
     * last in the manager's list is kept. The one-slot array lets the lambda hand the result out.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /**
     * Depth-first search, children in order, for the first TextView whose whole text equals the
     * given text; it returns null when none matches.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the code the server stored for this phone, so the tests can type the right code or
     * pick one sure to differ.
     */
    private String otp(String phone) {
        return String.valueOf(server.store().table("users").find("phone", phone).get("otp"));
    }

    // ---- helpers ----

    /**
     * Runs the main looper until the condition holds. The app's requests run on threads of its
     * own and some listings change their rows there, so the looper's clock (and with it the next
     * frame) moves only while none of the app's threads is running.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds of wall clock bound the wait. Each round settles the app's threads,
        // checks, then moves the looper on by one 16 ms frame.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            quiet();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Runs what is due on the main looper until none of the app's threads is left running. */
    private static void quiet() {
        // One wall-clock deadline covers the whole settle. After idling, the loop runs again if a
        // task run on the looper started a new app thread.
        long end = System.currentTimeMillis() + 15000;
        do {
            while (appThreadRunning()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (appThreadRunning());
    }

    /**
     * Counts any thread but the caller whose stack holds a frame from a class under brinoria.,
     * which includes the milk module as well as this app.
     */
    private static boolean appThreadRunning() {
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(t -> t.getKey() != Thread.currentThread()
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("brinoria.")));
    }

    /**
     * Six rounds of settle plus a 16 ms frame give about 96 ms of looper time for delayed posts,
     * such as dialogs and spinner callbacks, then a last settle.
     */
    private static void idle() {
        for (int i = 0; i < 6; i++) {
            quiet();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        quiet();
    }



    /** Waits for the screen that from starts, and builds it with the Intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Polls until the screen starts something, then checks that it is the expected class
        // before building it.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return open(cls, started[0]);
    }

    /** Builds the screen; the requests its onCreate starts finish before it is first laid out. */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Only create runs before quiet, so requests started in onCreate answer before start,
        // resume and the first layout.
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(cls, intent).create();
        quiet();
        T a = screen.start().postCreate(null).resume().visible().get();
        idle();
        return a;
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Waits until the spinner has an entry at the position, which needs count > position: position
     * 1 needs two entries. It idles around the selection so the listener's follow-up work
     * finishes.
     */
    private static void select(Activity a, int id, int position) {
        Spinner spinner = a.findViewById(id);
        waitFor(() -> spinner.getCount() > position);
        idle();
        spinner.setSelection(position, false);
        idle();
    }

    private static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    private static ListView waitForRows(View root, int id, int rows) {
        ListView list = root.findViewById(id);
        // Counts post rows only: the footer is subtracted, and the wait holds for at least this
        // many rows, not exactly this many.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() >= rows);
        return list;
    }

    private static int rows(ListView list) {
        // Returns 0 while the list has no adapter, so it can be polled before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int position, int id) {
        // Builds a new row view from the adapter with no convertView, so it reflects the adapter's
        // data rather than whatever view is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Activity_Vanga_Virka hub() {
        // ver_type "new" matches the extra that the home screen's vanga_virka tile sends.
        Intent tile = new Intent(ctx, Activity_Vanga_Virka.class).putExtra("ver_type", "new");
        return open(Activity_Vanga_Virka.class, tile);
    }

    private Acticity_Virkka_Main sellHub() {
        Activity_Vanga_Virka hub = hub();
        // The sell button on the hub leads to Acticity_Virkka_Main, which next builds.
        click(hub, R.id.virka);
        return next(hub, Acticity_Virkka_Main.class);
    }

    /** A user who registered with the stand-in. */
    private Map<String, Object> registered(String phone, String name, int marketer) {
        // Every user gets OTP 4321, district சேலம், taluk ஆத்தூர் and state active; a marketer
        // also gets a shop name.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("name", name);
        row.put("email", "");
        row.put("district", "சேலம்");
        row.put("taluk", "ஆத்தூர்");
        row.put("address", "1 தெரு");
        row.put("otp", "4321");
        row.put("market_name", marketer == 1 ? "கடை" : "");
        row.put("market_address", "");
        row.put("alt_mobile", "");
        row.put("is_market", marketer);
        row.put("status", "2");
        row.put("state", "active");
        return server.store().table("users").insert(row);
    }

    /** A registered user, logged in on the phone as the OTP screen leaves it. */
    private Map<String, Object> loggedIn(String phone, String name, int marketer) {
        Map<String, Object> user = registered(phone, name, marketer);
        // Writes the saved keys the OTP screen leaves, with the same id, district, taluk and OTP
        // as the store row, so screens treat the user as logged in without a login flow.
        sp.putString(ctx, "mobile_no", phone);
        sp.putString(ctx, "user_id", String.valueOf(user.get("id")));
        sp.putString(ctx, "user_name", name);
        sp.putString(ctx, "district", "சேலம்");
        sp.putString(ctx, "taluk", "ஆத்தூர்");
        sp.putString(ctx, "address", "1 தெரு");
        sp.putString(ctx, "otp", "4321");
        sp.putInt(ctx, "ismarketer", marketer);
        return user;
    }

    /** A sale post put into the stand-in's store. */
    private Map<String, Object> salePost(Object userId, int cid, int pid, String district, String taluk,
                                         int qnti, String rate, LocalDateTime when) {
        // Every sale post carries mobile 9000000002 whatever userId it belongs to. qnt is the
        // count followed by the unit word, and log opens with cdate.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", userId);
        row.put("cid", cid);
        row.put("pid", pid);
        row.put("qnt", qnti + " எண்ணம்");
        row.put("qnti", qnti);
        row.put("rate", rate);
        row.put("discount", "");
        row.put("imageurl", "");
        row.put("district", district);
        row.put("taluk", taluk);
        row.put("details", "நல்ல மாடு");
        row.put("mobile", "9000000002");
        row.put("place", "ஊர்");
        row.put("cow_category", 1);
        row.put("colors", 1);
        row.put("age", "4 பல்");
        // cdate and log use STAMP, the format the app reads back for dates and the 15-day repost
        // rule.
        row.put("cdate", when.format(STAMP));
        row.put("log", when.format(STAMP) + " பதிவு");
        return server.store().table("seller_posts").insert(row);
    }

    private Map<String, Object> traderPost(Object userId, int proId, String pname, String district) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userid", userId);
        row.put("pro_id", proId);
        row.put("pname", pname);
        row.put("ex_rate", "100");
        row.put("quality", "");
        row.put("description", "");
        row.put("district", district);
        row.put("taluk", "");
        // Stamped with today's ISO date, so every trader post is current.
        row.put("date", LocalDate.now().toString());
        return server.store().table("trader_posts").insert(row);
    }
}
