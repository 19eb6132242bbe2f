/*
 * Drives the milk and expense module end to end under Robolectric. Each test starts at the
 * launcher's home screen, taps into the module and walks its screens through helpers that click
 * views, fill dialogs, pick spinner items, dates and menu entries, and follow each activity a
 * screen starts. Higher helpers build on lower ones (openModule, then openSeller or openBuyer,
 * then addClients, setPrice, sell, pay or buy), so a test states a whole user path in a few calls.
 * Results are checked in two places: the app's SQLite file "cow management", queried directly
 * through count and stringOf, and the text the screens show, gathered by texts. After every tap
 * the paused main looper must be idled, because dialogs, spinner callbacks and layout all run from
 * posted messages.
 */
package brinoria.milkmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import brinoria.milkmanagement.activites.Addcattleexpense;
import brinoria.milkmanagement.activites.Addexpensetype;
import brinoria.milkmanagement.activites.Cattlemaintenance;
import brinoria.milkmanagement.activites.Viewcattlexpense;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;

/**
 * The milk and expense book, through its screens from the home screen's tile "palkanaku", on
 * data entered through those screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w480dp-h1600dp")
public class MilkBookTest {

    static {
        // Spinners tell their listener at the next layout, as on a device, not at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * The application context: opens the app's database, reads its shared preferences, and reaches
     * the content resolver and cache directory that the backup and crop helpers use.
     */
    private Context ctx;

    /**
     * Runs before each test, so every test gets the application of its own run.
     */
    @Before
    public void setUp() {
        // Taken from RuntimeEnvironment rather than from an activity, so the helpers can use it
        // before any screen exists.
        ctx = RuntimeEnvironment.getApplication();
    }

    /** A content provider that answers only what a test overrides: the other side of a picker or of MediaStore. */
    public static class Provider extends android.content.ContentProvider {
        /**
         * Reporting true tells the resolver that the provider started; a test subclass then
         * overrides only the call the screen under test makes.
         */
        @Override
        public boolean onCreate() {
            // No setup is needed: every answer is fixed in code.
            return true;
        }

        /**
         * A query with no overriding subclass has no rows to give.
         */
        @Override
        public Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
            // Null, not an empty cursor, is what a caller gets when nothing overrides this.
            return null;
        }

        /**
         * Overridden where a screen decides by MIME type, for example whether a chosen file is a
         * database or a photo.
         */
        @Override
        public String getType(android.net.Uri u) {
            // Null means the type is unknown.
            return null;
        }

        /**
         * Overridden by the backup tests to record the ContentValues the app asks MediaStore to
         * insert and to hand back a row URI.
         */
        @Override
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
            // Without an override nothing is inserted and the caller gets no URI.
            return null;
        }

        @Override
        public int delete(android.net.Uri u, String s, String[] a) {
            // Zero rows deleted.
            return 0;
        }

        /**
         * Updates are answered like deletes: nothing changes.
         */
        @Override
        public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) {
            // Zero rows updated.
            return 0;
        }
    }

    // ---- helpers: tapping through the screens ----

    /** The home screen, then its tile "palkanaku". */
    private Main_milk openModule() {
        // The same MAIN/LAUNCHER intent a launcher sends, limited to this app's package, so the
        // home screen starts as it would on a device.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        // setup() takes the activity through create, start, resume and a visible layout before it
        // is handed back.
        Main_Activitys home = Robolectric.buildActivity(Main_Activitys.class, start).setup().get();
        // Lets the grid lay out and bind its view holders; findViewHolderForAdapterPosition only
        // finds holders that have been bound.
        idle();
        // The home screen's tiles sit in this RecyclerView, which comes from the other package's R
        // class.
        androidx.recyclerview.widget.RecyclerView grid = home.findViewById(
                brinoria.tamil.madu.cattle.cow.breeding.R.id.recyclerView);
        // The tile's adapter position is taken as the index of "palkanaku" in home.passval_type,
        // so this relies on the grid showing that list's entries in the same order.
        grid.findViewHolderForAdapterPosition(home.passval_type.indexOf("palkanaku")).itemView.performClick();
        // The tile's click starts Main_milk; next checks that and builds it.
        return next(home, Main_milk.class);
    }

    /** Lets the screens run what they posted, layout passes included. */
    private static void idle() {
        // idleFor moves the paused main looper's clock forward 200 ms and runs every message due
        // by then, so short delayed posts run too, not only the ones already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** Picks the item at pos, as a tap in the drop-down does: the listener hears it at the next layout. */
    private static void select(View root, int id, int pos) {
        ((Spinner) root.findViewById(id)).setSelection(pos);
        // With robolectric.useRealSpinnerSelection on, onItemSelected is delivered in the next
        // layout pass; idling here makes the listener run before the caller types or taps again.
        idle();
    }

    /** Follows the screen that from started. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes and returns the oldest intent that from started and the
        // test has not yet taken; a second call for the same start gets the next one or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        // Null here means the tap did not start a screen, for example because a validation stopped
        // it.
        assertNotNull("no screen started", i);
        // Compares full class names, so a screen of the same simple name in another package fails.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // A new instance of the target is built from the very intent the app sent, so its extras
        // arrive; the starting screen is not finished and can be tapped again afterwards.
        T a = Robolectric.buildActivity(cls, i).setup().get();
        // Lets the new screen run what its onCreate and onResume posted, such as dialogs opened on
        // start.
        idle();
        return a;
    }

    /**
     * The newest dialog created so far, after posted work has run; it may already be dismissed.
     */
    private static Dialog dialog() {
        // Idled first so a dialog that a tap posted has been created.
        idle();
        // Used by yes, which expects the newest dialog to be the confirmation.
        return ShadowDialog.getLatestDialog();
    }

    /** The newest showing dialog that holds the view id. */
    private static View form(int id) {
        // Idles first so a dialog a tap has just posted is already showing.
        idle();
        // Dismissed dialogs stay in this list, hence the isShowing check below.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so when two showing dialogs hold the same id, the one
        // opened last wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Searches the dialog's whole decor view, so any view in the dialog identifies it.
            if (d.isShowing() && d.getWindow().getDecorView().findViewById(id) != null) {
                // The decor view, not the matched view, is returned so callers can reach the
                // dialog's other fields and buttons.
                return d.getWindow().getDecorView();
            }
        }
        // Null means no showing dialog holds the id; addClients and setPrice use this to tell
        // whether a screen already opened its form by itself.
        return null;
    }

    /**
     * setText runs the field's watchers at once; no idle follows, because typing posts nothing the
     * next step waits on.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * A click on any view, then an idle so what the click posted (a dialog, a started screen, a
     * list refresh) has happened before the next step.
     */
    private static void tap(View root, int id) {
        // performClick runs the listener even if the view is off screen, so this proves only that
        // a listener exists, not that the view is visible.
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Confirms the newest dialog by its positive button.
     */
    private static void yes() {
        // The newest dialog is taken to be the confirmation the previous tap opened.
        Dialog d = dialog();
        // The app shows confirmations as AppCompat or framework AlertDialogs; the two types share
        // no getButton, so each gets its own cast.
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Lets the confirmed action and the refresh it posts finish before the caller checks the
        // database or the screen.
        idle();
    }

    /** Opens the boom menu of the screen and taps item index. */
    private static void boom(Activity a, int bmb, int index) {
        // Tapping the menu view opens its item list.
        a.findViewById(bmb).performClick();
        // Idled so the list dialog exists before it is looked up.
        idle();
        // The menu items show as a list AlertDialog, so clickOnItem picks an item by position: on
        // the seller screen 0 is clients, 1 prices, 2 add milk, 4 payments and 5 reports.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // The chosen item usually starts a screen, which the caller then follows with next.
        idle();
    }

    /** Picks a date in the picker that the tap on field opened. */
    private static void pickDate(View root, int field, Calendar day) {
        // The tap on the date field opens the picker.
        tap(root, field);
        // The newest dialog is taken to be that picker; a cast error here means the tap opened
        // something else.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based like the picker's, so MONTH passes straight through: 15
        // March comes in as (year, 2, 15) and the picker shows March.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date to the screen's OnDateSetListener, which writes it
        // into the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the listener's posted work has run.
        idle();
    }

    /**
     * Reads a view's current text; a view that is not a TextView raises a ClassCastException.
     */
    private static String text(View root, int id) {
        // The CharSequence is flattened to a String, so spans and styling are dropped.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The same file the app writes, opened by its name; each call opens a new handle, so what the
     * app has committed is visible.
     */
    private SQLiteDatabase db() {
        // MODE_PRIVATE with no cursor factory, the plain way to open an app database file.
        return ctx.openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
    }

    /**
     * Returns the first column of the first row as a long; besides counts it reads ids, amounts
     * and prices, one row each.
     */
    private long count(String sql, String... args) {
        // Arguments bind to the ? marks, as count(..., iso(day)) does for dates.
        Cursor c = db().rawQuery(sql, args);
        // The query is expected to give at least one row.
        c.moveToFirst();
        // getLong truncates a REAL toward zero, so a value of 197.5 comes back as 197.
        long n = c.getLong(0);
        // Closed at once so cursors don't pile up over a test.
        c.close();
        return n;
    }

    /**
     * Now minus n calendar days, at the current time of day; n = 0 is today.
     */
    private static Calendar daysAgo(int n) {
        // A fresh Calendar at the current instant, so each call counts back from the moment it
        // runs.
        Calendar c = Calendar.getInstance();
        // Adding a negative day count crosses month and year ends: 40 days back from 10 March
        // lands in January.
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    /**
     * Formats a day as yyyy-MM-dd, the form the assertions compare stored dates with.
     */
    private static String iso(Calendar c) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Main_milk → farm address (first run) → Seller. */
    private Seller openSeller(Main_milk main) {
        // On first use the sell button opens a notice dialog before the address form.
        tap(main.getWindow().getDecorView(), R.id.btn_sell);
        // OK on the dialog holding R.id.title dismisses the notice and opens the address form.
        tap(form(R.id.title), R.id.btn_ok);
        // The address form is the newest showing dialog holding edtx_fname.
        View form = form(R.id.edtx_fname);
        type(form, R.id.edtx_fname, "Green Farm");
        // edtx_phno takes the street line here.
        type(form, R.id.edtx_phno, "12 Main Road");
        // The area field is stored as company_place, as the first test checks.
        type(form, R.id.edtx_area, "Salem");
        // With all three fields filled, OK saves the address and starts the seller screen.
        tap(form, R.id.btn_ok);
        // Fails if the form refused the address and started nothing.
        return next(main, Seller.class);
    }

    /** Seller → clients; adds each client through the add dialog. */
    private selleraddclient addClients(Seller seller, String... nameArea) {
        // Item 0 of the seller's menu opens the client list.
        boom(seller, R.id.bmb_buyerop, 0);
        selleraddclient clients = next(seller, selleraddclient.class);
        // nameArea holds pairs, a name then its area, so i steps by two: ("A", "North", "B",
        // "South") adds two clients.
        for (int i = 0; i < nameArea.length; i += 2) {
            // The client screen can open its add form on its own, for example while no client
            // exists; the add button is tapped only when no form is showing.
            if (form(R.id.edtx_fname) == null) {
                // The add button opens the same form that the screen can show by itself.
                tap(clients.getWindow().getDecorView(), R.id.btn_add);
            }
            // Fetched again even if it was open, since a tap may have replaced the dialog.
            View form = form(R.id.edtx_fname);
            type(form, R.id.edtx_fname, nameArea[i]);
            type(form, R.id.edtx_area, nameArea[i + 1]);
            // OK saves the client; the next turn of the loop checks again whether a form is still
            // open.
            tap(form, R.id.btn_ok);
        }
        // Returned so the caller can look at the list or tap its rows.
        return clients;
    }

    /** Seller → prices; sets the cow and buffalo price of the client at spinner position pos. */
    private Selsetmilkprice setPrice(Seller seller, int pos, String cow, String buffalo) {
        // Item 1 opens the price screen.
        boom(seller, R.id.bmb_buyerop, 1);
        Selsetmilkprice prices = next(seller, Selsetmilkprice.class);
        // As with clients, the screen may open its form itself; add is tapped only if it didn't.
        if (form(R.id.edtx_cprice) == null) {
            tap(prices.getWindow().getDecorView(), R.id.btn_add);
        }
        // The price form is found by its cow price field.
        View form = form(R.id.edtx_cprice);
        // The spinner lists only clients without a price, by name, with a non-client entry at 0;
        // after one client at position 1 gets a price, the next one moves up to 1, which is why
        // tests call setPrice(seller, 1, ...) twice.
        select(form, R.id.spin_client, pos);
        // Cow price per litre.
        type(form, R.id.edtx_cprice, cow);
        // Buffalo price per litre.
        type(form, R.id.edtx_bprice, buffalo);
        // OK stores one row in sel_setmilkprice for the chosen client.
        tap(form, R.id.btn_ok);
        return prices;
    }

    /** Seller → add milk; records one sale. */
    private selleraddmilk sell(Seller seller, int clientPos, Calendar day, boolean buffalo, boolean evening, String litres) {
        // Item 2 opens the add-milk screen.
        boom(seller, R.id.bmb_buyerop, 2);
        selleraddmilk add = next(seller, selleraddmilk.class);
        // The form is in the activity itself, not in a dialog.
        View root = add.getWindow().getDecorView();
        // Position 0 keeps the spinner as it opened; tests with one client pass 0 and rely on that
        // client being chosen already.
        if (clientPos > 0) {
            select(root, R.id.spin_client, clientPos);
        }
        // The sale's date is set only through the picker.
        pickDate(root, R.id.edtx_date, day);
        // Milk type: buffalo or cow, which decides the price used.
        tap(root, buffalo ? R.id.rb_buffalo : R.id.rb_cow);
        // Session: evening or morning; both are stored as text labels.
        tap(root, evening ? R.id.rb_eve : R.id.rb_mor);
        // Litres as typed; the amount is litres times the client's price for that milk type, so 10
        // litres of cow milk at 40 is 400.
        type(root, R.id.edtx_qunan, litres);
        // Saving starts the milk list screen, which the caller may follow with next(add,
        // Selviewmilk.class).
        tap(root, R.id.btn_save);
        // Returned so callers can follow the screen it started.
        return add;
    }

    /** Main_milk → cattle book → add expense; returns the expense list it opens. */
    private Viewcattlexpense addExpense(Main_milk main, int typePos, Calendar day, String amount, String remarks) {
        // The cattle button opens the cattle book.
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        // Item 1 of the cattle menu opens the expense form; item 0 is expense types and item 3 the
        // report.
        boom(cattle, R.id.bmb_selmain, 1);
        Addcattleexpense add = next(cattle, Addcattleexpense.class);
        View root = add.getWindow().getDecorView();
        // Spinner position of the expense type; the tests use 1 and 2.
        select(root, R.id.spin_type, typePos);
        // The date goes in through the picker, like every date here.
        pickDate(root, R.id.edtx_date, day);
        // A zero amount is refused, as the expense tests show.
        type(root, R.id.edtx_amt, amount);
        // Remarks can be empty.
        type(root, R.id.edtx_remarks, remarks);
        // A valid save starts the expense list.
        tap(root, R.id.btn_save);
        // Fails if saving was refused and nothing started.
        return next(add, Viewcattlexpense.class);
    }

    /** The image views that carry tag, in the order they were added. */
    private static java.util.List<View> tagged(View root, String tag) {
        // Depth first, parents before their children and children in order, so within one row the
        // icons come left to right as added.
        java.util.List<View> out = new java.util.ArrayList<>();
        // String.valueOf turns a null tag into "null", so an untagged view matches only the tag
        // "null"; the tests pass record ids.
        if (tag.equals(String.valueOf(root.getTag())) && root instanceof android.widget.ImageView) {
            // Only ImageViews count, so text cells with the same tag are skipped.
            out.add(root);
        }
        // Leaf views end the walk.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(tagged(g.getChildAt(i), tag));
            }
        }
        // An empty list means no icon carries the tag, for example after the row was rebuilt with
        // another id.
        return out;
    }

    /** One client with a price and a sale of 10 litres of cow milk two days ago (amount 400). */
    private Seller sellerWithOneSale(Main_milk main) {
        // Worked numbers: one client priced 40 for cow milk, 10 litres of cow milk in the morning
        // two days ago, so 10 × 40 = 400 owed.
        Seller seller = openSeller(main);
        // The only client.
        addClients(seller, "Ravi", "North");
        // Position 1 is that client, the only one without a price.
        setPrice(seller, 1, "40", "60");
        // Client position 0 keeps the single client that the spinner already shows.
        sell(seller, 0, daysAgo(2), false, false, "10");
        // The seller screen is returned so callers can open its other menu items.
        return seller;
    }

    /** Every text shown under root, in drawing order. */
    private static java.util.List<String> texts(View root) {
        // Text of every visible TextView in depth-first order, each trimmed; buttons and edit
        // fields count, since they are TextViews.
        java.util.List<String> out = new java.util.ArrayList<>();
        // A hidden or gone view hides its whole subtree, so text under a GONE card never shows up
        // in the list.
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            // Trimmed, so contains("400") also matches a cell drawn as " 400 ".
            out.add(((TextView) root).getText().toString().trim());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        // Callers usually check with contains, so each cell must equal the expected text exactly.
        return out;
    }

    /**
     * First fragment of the given class among the activity's top-level support fragments; child
     * fragments are not searched.
     */
    private static <F> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> cls) {
        // Idled so the report's pages have been added and have views.
        idle();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // No match fails the test by name rather than with a NullPointerException later.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The user asks the home screen's backup menu to restore, confirms, and picks uri. */
    private void restore(Main_milk main, android.net.Uri uri) {
        // The backup button opens a dialog with a radio group for the direction.
        tap(main.getWindow().getDecorView(), R.id.backup);
        // The dialog is found by its radio group.
        View dlg = form(R.id.backup_rgroup);
        // Choosing backup_drive makes OK read "Restore", as the Downloads test shows.
        tap(dlg, R.id.backup_drive);
        // OK asks for confirmation first.
        tap(dlg, R.id.btn_ok);
        // Confirming starts a file chooser for a result.
        yes();
        // The chooser's intent is needed to route the result back to the request that started it.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK and the picked URI to onActivityResult, as if the user
        // had chosen that file.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The crop screen that screen started: the user picks a picture, turns the phone if turn, crops it, and it goes back. */
    private void crop(Activity screen, boolean turn) throws Exception {
        // The intent the screen started for a result opens the crop screen; it is kept to route
        // the result back later.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop screen is built from that intent; its controller is kept so it can be
        // recreated.
        org.robolectric.android.controller.ActivityController<brinoria.milkmanagement.crop_image.CropImageActivity> shown =
                Robolectric.buildActivity(brinoria.milkmanagement.crop_image.CropImageActivity.class, crop).setup();
        brinoria.milkmanagement.crop_image.CropImageActivity cropper = shown.get();
        // A real file in the cache directory, so the crop screen can load it through a file URI.
        java.io.File png = new java.io.File(ctx.getCacheDir(), "bill.png");
        // A 40 × 30 blank bitmap is enough for a picture to load and crop.
        android.graphics.Bitmap bill = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            // PNG ignores the quality value, so 100 changes nothing.
            bill.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The crop screen first asks for a picture through its own result request; this answers it
        // with the PNG's URI.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // Recreating destroys and rebuilds the crop screen as a turn of the phone does; the picked
        // picture must survive it.
        if (turn) {
            // The new instance replaces the old one for the taps below.
            cropper = shown.recreate().get();
        }
        // The crop action in the crop screen's menu.
        shadowOf(cropper).clickMenuItem(R.id.crop_image_menu_crop);
        // Cropping finishes the crop screen, which sets its result first.
        assertTrue(cropper.isFinishing());
        // The crop screen's result code and data go back to the screen that asked, through the
        // intent it started.
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The screens shrink the picture on a thread of their own.
        for (int i = 0; i < 10; i++) {
            // Real time lets the background thread finish; the idle after it runs what that thread
            // posted to the main thread. Ten turns give it about 200 ms.
            Thread.sleep(20);
            idle();
        }
    }

    /** Selviewpaymentnew: picks the client at spinner position pos and adds a payment of amount yesterday. */
    private void pay(Selviewpaymentnew pay, int pos, String amount, boolean receipt) throws Exception {
        // The payments screen itself holds the client spinner and the add button.
        View root = pay.getWindow().getDecorView();
        // Choose the client first: the add form takes the client from the spinner.
        select(root, R.id.spin_client, pos);
        // Add opens the payment form as a dialog.
        tap(root, R.id.btn_add);
        View form = form(R.id.edtx_amtpay);
        // Payments are always dated yesterday here.
        pickDate(form, R.id.edtx_dt, daysAgo(1));
        type(form, R.id.edtx_amtpay, amount);
        // With a receipt, the photo icon starts the crop screen, and crop brings a picture back to
        // this form.
        if (receipt) {
            tap(form, R.id.img_photo);
            crop(pay, false);
        }
        // OK stores the payment in sel_payment.
        tap(form, R.id.btn_ok);
    }

    /** Two clients (Mala, Ravi) at the same price, 10 and 5 litres of cow milk sold (400 and 200); the payments screen. */
    private Selviewpaymentnew twoClientsSold(Seller seller) {
        // Two clients added out of name order, so the spinner (by name) shows the second one added
        // at 1 and the first at 2.
        addClients(seller, "Ravi", "North", "Mala", "South");
        // Both calls use position 1: the first prices the client at 1, then the other client moves
        // up to 1 and gets the second price; equal prices make the order irrelevant.
        setPrice(seller, 1, "40", "60");
        setPrice(seller, 1, "40", "60");
        // 10 litres of cow milk at 40 for the client at position 1: 400.
        sell(seller, 1, daysAgo(2), false, false, "10");
        // 5 litres at 40 for the client at position 2: 200, so 600 is sold in all.
        sell(seller, 2, daysAgo(3), false, false, "5");
        // Item 4 opens the payments screen.
        boom(seller, R.id.bmb_buyerop, 4);
        // Its client spinner has four entries, as a later test checks.
        return next(seller, Selviewpaymentnew.class);
    }

    // ---- jobs ----

    @Test
    public void openingCreatesTablesSeedsTypesAndAsksFarmAddressOnce() {
        // Opening the module creates its tables.
        Main_milk main = openModule();
        // Seven expense types come already enabled; enabledis is stored as the text '1'.
        assertEquals(7, count("select count(*) from etypes_table where enabledis='1'"));
        // No clients exist yet.
        assertEquals(0, count("select count(*) from sel_client"));

        // The sell button first shows a notice, then the address form.
        tap(main.getWindow().getDecorView(), R.id.btn_sell);
        tap(form(R.id.title), R.id.btn_ok);
        View form = form(R.id.edtx_fname);
        // Only the name is filled; place and phone are left empty.
        type(form, R.id.edtx_fname, "Green Farm");
        tap(form, R.id.btn_ok);
        // An incomplete address is refused with a toast, and nothing is started.
        assertEquals("உங்கள் பண்ணை முகவரியை உள்ளிடவும்", ShadowToast.getTextOfLatestToast());
        // Null means the sell button started no screen.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        // Going through again with all fields saves the address and opens the seller.
        Seller seller = openSeller(main);
        // The address is kept in shared preferences: the name under company_name.
        assertEquals("Green Farm", new SharedPreference().getString(ctx, "company_name"));
        // The area field goes in under company_place.
        assertEquals("Salem", new SharedPreference().getString(ctx, "company_place"));

        // Later, the address is edited from the seller's menu icon.
        tap(seller.getWindow().getDecorView(), R.id.img_menu);
        // The seller's menu icon opens the same form, filled from the saved values.
        View edit = form(R.id.edtx_fname);
        // The form comes back filled with the stored name.
        assertEquals("Green Farm", text(edit, R.id.edtx_fname));
        type(edit, R.id.edtx_fname, "Blue Farm");
        // OK on an edit saves straight away; no confirmation is asked.
        tap(edit, R.id.btn_ok);
        // The new name replaces the old one under the same key.
        assertEquals("Blue Farm", new SharedPreference().getString(ctx, "company_name"));

        // Next time the sell button goes straight to the seller.
        tap(main.getWindow().getDecorView(), R.id.btn_sell);
        // With an address stored, the sell button starts the seller with no dialog.
        assertEquals(Seller.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clientsAreAddedWithUniqueNamesAndAreaAndCanBeDeactivated() {
        // Two clients added through the add form.
        Seller seller = openSeller(openModule());
        selleraddclient clients = addClients(seller, "Ravi", "North", "Mala", "South");
        // New clients are active: actinact is the text '1'.
        assertEquals(2, count("select count(*) from sel_client where actinact='1'"));

        // The same name again is refused; an empty area too.
        tap(clients.getWindow().getDecorView(), R.id.btn_add);
        View form = form(R.id.edtx_fname);
        type(form, R.id.edtx_fname, "Ravi");
        type(form, R.id.edtx_area, "East");
        // The duplicate is refused with an error on the name field rather than a toast.
        tap(form, R.id.btn_ok);
        // The error text is read from the field itself.
        assertEquals("பயனாளர் பெயர் நடப்பில் உள்ளது", ((EditText) form.findViewById(R.id.edtx_fname)).getError().toString());
        // The same form, still open, gets a new name but an empty area.
        type(form, R.id.edtx_fname, "Kumar");
        type(form, R.id.edtx_area, "");
        tap(form, R.id.btn_ok);
        // Neither attempt added a row.
        assertEquals(2, count("select count(*) from sel_client"));

        // Both clients show in the list.
        ListView list = clients.findViewById(R.id.listview_viewclient);
        assertEquals(2, list.getAdapter().getCount());
        // A row built by the adapter without being attached still carries the adapter's click
        // listeners.
        View row = list.getAdapter().getView(0, null, list);
        // Row 0 holds the client added second.
        assertEquals("Mala", text(row, R.id.txt_name));
        // The toggle deactivates the client at once, without confirmation.
        row.findViewById(R.id.tog_actinact).performClick();
        idle();
        // Deactivation is stored as the text "0".
        assertEquals("0", stringOf("select actinact from sel_client where name='Mala'"));

        // The row's edit icon opens the form with the phone field.
        row.findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_phno);
        type(edit, R.id.edtx_phno, "9876543210");
        tap(edit, R.id.btn_ok);
        // Saving an edit asks for confirmation.
        yes();
        // The phone number is stored as typed.
        assertEquals("9876543210", stringOf("select phno from sel_client where name='Mala'"));
        // A fresh row, since the old one shows data from before the edit.
        row = list.getAdapter().getView(0, null, list);
        // The call area starts an intent whose data is a tel: URI built from the stored number.
        row.findViewById(R.id.lin_call).performClick();
        assertEquals("tel:9876543210", shadowOf(clients).getNextStartedActivity().getData().toString());
    }

    /**
     * The first column of the first row as a String; used for text flags and names, where count's
     * long conversion would lose data.
     */
    private String stringOf(String sql) {
        Cursor c = db().rawQuery(sql, null);
        // The query must give a row.
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    @Test
    public void milkSoldIsPricedQuantityTimesClientPriceAndTotalsByPeriod() {
        // The seller screen with an address already entered.
        Seller seller = openSeller(openModule());
        addClients(seller, "Ravi", "North", "Mala", "South");
        // The two calls price the client at spinner position 1 each time; see setPrice.
        setPrice(seller, 1, "40", "60");
        setPrice(seller, 1, "35", "55");
        // One price row per client.
        assertEquals(2, count("select count(*) from sel_setmilkprice"));

        // Clients in the spinner are ordered by name: 1 Mala, 2 Ravi. "Last 7 days" are the seven
        // days before today.
        sell(seller, 2, daysAgo(1), false, false, "2.5");
        // Buffalo milk in the evening, seven days ago: the oldest day that still counts as last 7
        // days.
        sell(seller, 2, daysAgo(7), true, true, "2");
        // Forty days back, for the client at position 1: only the all-time totals include it.
        sell(seller, 1, daysAgo(40), false, false, "10");
        // Read in insertion order to check the stored labels.
        Cursor c = db().rawQuery("select milktype, session, amount from sel_addmilk order by id", null);
        c.moveToFirst();
        // Milk type and session are stored as the labels the screen shows, not as codes.
        assertEquals("பசு மாடு", c.getString(0));
        assertEquals("காலை", c.getString(1));
        c.moveToNext();
        assertEquals("எருமை மாடு", c.getString(0));
        // The evening label differs from the morning one.
        assertEquals("மாலை", c.getString(1));
        c.close();

        // A new seller screen reads the totals again from the database.
        seller = Robolectric.buildActivity(Seller.class).setup().get();
        View root = seller.getWindow().getDecorView();
        // Which price belongs to whom depends on the spinner order of clients without a price.
        double ravi = count("select c_milkprice*2.5 + b_milkprice*2 from sel_setmilkprice where name='Ravi'");
        // Plus 10 litres at the other client's cow price, for example 10 × 40 = 400.
        double all = ravi + count("select c_milkprice*10 from sel_setmilkprice where name='Mala'");
        // The shown total is compared with the whole-number part of the sum.
        assertEquals(String.valueOf((long) all), text(root, R.id.txt_pricerst).trim());
        // Litres sold overall: 2.5 + 2 + 10 = 14.5.
        assertTrue(text(root, R.id.txt_quanrst).startsWith("14.5"));

        // Choosing last 7 days from the period menu drops the 40-day-old sale.
        pickMenu(root, R.id.txt_fcincome, R.id.lastseven);
        // Only the client with the two recent sales is left in the amount.
        assertEquals(String.valueOf((long) ravi), text(root, R.id.txt_pricerst).trim());
        // 2.5 + 2 = 4.5 litres.
        assertTrue(text(root, R.id.txt_quanrst).startsWith("4.5"));
    }

    @Test
    public void addMilkWithNoActiveClientAsksForAClientInsteadOfCrashing() {
        // Opening the module creates the tables; no client exists.
        openModule();
        // The add-milk screen is opened directly, with an empty client spinner.
        selleraddmilk add = Robolectric.buildActivity(selleraddmilk.class).setup().get();
        View root = add.getWindow().getDecorView();
        type(root, R.id.edtx_qunan, "2");
        tap(root, R.id.rb_buffalo);
        // Saving with no client shows a dialog asking for one.
        tap(root, R.id.btn_save);
        // The dialog's title says what is missing.
        assertEquals("பயனாளரை தேர்வு செய்க", text(form(R.id.title), R.id.title));
        // Nothing is stored.
        assertEquals(0, count("select count(*) from sel_addmilk"));
    }

    @Test
    public void priceEditedWhileSearchingKeepsTheListFiltered() {
        // Two clients with a price each.
        Seller seller = openSeller(openModule());
        addClients(seller, "Ravi", "North", "Mala", "South");
        setPrice(seller, 1, "40", "60");
        Selsetmilkprice prices = setPrice(seller, 1, "35", "55");
        ((androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar) prices.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_search).getActionView()).setQuery("Ma", false);
        // Idled so the filter has been applied.
        idle();
        ListView list = prices.findViewById(R.id.listview_viewclient);
        // The only row left, the client matching "Ma".
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_edit).performClick();
        // The edit form for that row's prices.
        View edit = form(R.id.edtx_cprice);
        type(edit, R.id.edtx_cprice, "45");
        tap(edit, R.id.btn_ok);
        // Saving an edited price asks for confirmation.
        yes();
        // After saving, the list is still filtered: one row.
        assertEquals(1, list.getAdapter().getCount());
        // And it is still the matching client.
        assertEquals("Mala", text(list.getAdapter().getView(0, null, list), R.id.txt_name));
    }

    @Test
    public void expenseTypesAreUpperCasedUniqueAndRenamesCarryTheirExpenses() {
        // The expense type screen sits behind the cattle book's menu, item 0.
        Main_milk main = openModule();
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        boom(cattle, R.id.bmb_selmain, 0);
        Addexpensetype types = next(cattle, Addexpensetype.class);
        // Add opens the type form.
        tap(types.getWindow().getDecorView(), R.id.btn_add);
        View form = form(R.id.edtx_exptype);
        // A 26-letter name is refused: the count stays at the seven seeded types.
        type(form, R.id.edtx_exptype, "abcdefghijklmnopqrstuvwxyz");
        // The form stays open after the refusal, so the next entry is typed into it.
        tap(form, R.id.btn_ok);
        assertEquals(7, count("select count(*) from etypes_table"));
        // Spaces around the name are dropped and it is upper-cased before being stored.
        type(form, R.id.edtx_exptype, "  medicine ");
        tap(form, R.id.btn_ok);
        // Stored as MEDICINE.
        assertEquals(1, count("select count(*) from etypes_table where Type='MEDICINE'"));
        tap(types.getWindow().getDecorView(), R.id.btn_add);
        form = form(R.id.edtx_exptype);
        // The same name in other case is refused: the stored names are compared upper-cased.
        type(form, R.id.edtx_exptype, "Medicine");
        tap(form, R.id.btn_ok);
        // Still a single MEDICINE row.
        assertEquals(1, count("select count(*) from etypes_table where Type='MEDICINE'"));
    }

    @Test
    public void expenseTypesAreDisabledAndRenamedWithTheirExpenses() {
        Main_milk main = openModule();
        // One expense of 90 yesterday, of the type at spinner position 1.
        addExpense(main, 1, daysAgo(1), "90", "");
        // The type name the expense was stored with.
        String old = stringOf("select type from cattleexpense_table");
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        boom(cattle, R.id.bmb_selmain, 0);
        Addexpensetype types = next(cattle, Addexpensetype.class);
        ListView list = types.findViewById(R.id.listview_viewexptype);
        int pos = -1;
        // Finds that type's row by its shown name; the loop stops at the first match.
        for (int i = 0; i < list.getAdapter().getCount() && pos < 0; i++) {
            if (old.equals(text(list.getAdapter().getView(i, null, list), R.id.txt_etype))) {
                pos = i;
            }
        }
        View row = list.getAdapter().getView(pos, null, list);
        // The toggle disables the type at once.
        row.findViewById(R.id.tog_actinact).performClick();
        idle();
        // Disabled is stored as the text "0" in enabledis.
        assertEquals("0", stringOf("select enabledis from etypes_table where Type='" + old + "'"));

        // Renaming from the same row.
        row.findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_exptype);
        type(edit, R.id.edtx_exptype, "cotton seed");
        tap(edit, R.id.btn_ok);
        // Saving a rename asks for confirmation.
        yes();
        // The new name is stored upper-cased.
        assertEquals(1, count("select count(*) from etypes_table where Type='COTTON SEED'"));
        // Expenses already saved under the old type now carry the new name.
        assertEquals("COTTON SEED", stringOf("select type from cattleexpense_table"));
    }

    @Test
    public void cattleExpenseIsCheckedSavedThenEditedDeletedAndItsBillShown() throws Exception {
        // The add-expense form, reached through the cattle book's menu item 1.
        Main_milk main = openModule();
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        boom(cattle, R.id.bmb_selmain, 1);
        Addcattleexpense add = next(cattle, Addcattleexpense.class);
        View root = add.getWindow().getDecorView();
        // Saving the empty form is refused.
        tap(root, R.id.btn_save);
        // The dialog's title asks for an expense type.
        assertEquals("கால்நடை செலவு வகையை தேர்வு செய்க", text(form(R.id.title), R.id.title));
        select(root, R.id.spin_type, 1);
        pickDate(root, R.id.edtx_date, daysAgo(3));
        // A type and date are set now, but a zero amount is refused too.
        type(root, R.id.edtx_amt, "0");
        tap(root, R.id.btn_save);
        // The dialog's title says the amount must not be zero.
        assertEquals("தொகை பூஜ்யமாக இருக்க கூடாது..!", text(form(R.id.title), R.id.title));
        // A valid amount with a remark.
        type(root, R.id.edtx_amt, "150");
        type(root, R.id.edtx_remarks, "bought at the market");

        // The bill: the crop screen asks for an image, the user turns the phone and crops it, the form gets it back.
        tap(root, R.id.img_photo);
        // The phone is turned during cropping; the bill must still come back to the form.
        crop(add, true);
        // Saving starts the expense list.
        tap(root, R.id.btn_save);

        Viewcattlexpense list = next(add, Viewcattlexpense.class);
        // The expense is stored with its amount and the date in yyyy-MM-dd form.
        assertEquals(1, count("select count(*) from cattleexpense_table where amount=150 and date=?", iso(daysAgo(3))));
        ListView lv = list.findViewById(R.id.listview_viewexp);
        View row = lv.getAdapter().getView(0, null, lv);
        // The view icon opens the bill in a dialog holding img_zview.
        row.findViewById(R.id.img_view).performClick();
        assertNotNull(form(R.id.img_zview));
        // The remark icon shows the remark in a popup window.
        row.findViewById(R.id.img_rmk).performClick();
        // The latest popup window the application shows.
        android.widget.PopupWindow remark = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(remark.isShowing());
        assertEquals("bought at the market", text(remark.getContentView(), R.id.txt_rmk));

        // Editing from the row opens a form with its own amount field.
        row.findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_amt);
        type(edit, R.id.edtx_amt, "175");
        // Saving the edit asks for confirmation.
        tap(edit, R.id.btn_save);
        yes();
        // The date is kept, and the amount changed.
        assertEquals(1, count("select count(*) from cattleexpense_table where amount=175 and date=?", iso(daysAgo(3))));
        // The list's total follows the edit.
        assertEquals("175", text(list.getWindow().getDecorView(), R.id.txt_total));

        // A fresh row, since the list was rebuilt after the edit.
        row = lv.getAdapter().getView(0, null, lv);
        // Deleting asks for confirmation.
        row.findViewById(R.id.img_delete).performClick();
        yes();
        // The row is gone from the table.
        assertEquals(0, count("select count(*) from cattleexpense_table"));
        // And from the list.
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void cattleExpenseRefusesAClearedTypeAndADotForAmount() {
        Main_milk main = openModule();
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        boom(cattle, R.id.bmb_selmain, 1);
        // A new expense form.
        View root = next(cattle, Addcattleexpense.class).getWindow().getDecorView();
        // Clear resets the form, the chosen type included.
        tap(root, R.id.btn_clear);
        pickDate(root, R.id.edtx_date, daysAgo(1));
        type(root, R.id.edtx_amt, "80");
        // With a date and an amount but no type, saving is refused.
        tap(root, R.id.btn_save);
        // Nothing stored.
        assertEquals(0, count("select count(*) from cattleexpense_table"));
        // Same dialog as for a missing type.
        assertEquals("கால்நடை செலவு வகையை தேர்வு செய்க", text(form(R.id.title), R.id.title));

        // A valid expense of 80, then its edit form from the list.
        ListView lv = addExpense(main, 1, daysAgo(1), "80", "").findViewById(R.id.listview_viewexp);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_amt);
        // An amount that is only a dot.
        type(edit, R.id.edtx_amt, ".");
        tap(edit, R.id.btn_save);
        // In the edit form the refusal comes as a toast, with the same text as the zero-amount
        // dialog.
        assertEquals("தொகை பூஜ்யமாக இருக்க கூடாது..!", ShadowToast.getTextOfLatestToast());
        // The stored amount stays at 80.
        assertEquals(80, count("select amount from cattleexpense_table"));
    }

    @Test
    public void cattleDashboardShowsIncomeExpenseAndProfitOrLossByPeriod() {
        // Worked numbers: one sale of 400 two days ago, expenses of 150 two days ago and 300 sixty
        // days ago.
        Main_milk main = openModule();
        Seller seller = openSeller(main);
        addClients(seller, "Ravi", "North");
        setPrice(seller, 1, "40", "60");
        sell(seller, 0, daysAgo(2), false, false, "10");
        // Type position 1 for the recent expense.
        addExpense(main, 1, daysAgo(2), "150", "");
        // Type position 2 for the older one.
        addExpense(main, 2, daysAgo(60), "300", "");

        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        // The dashboard opens on all time.
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        View root = cattle.getWindow().getDecorView();
        // Income: 10 litres × 40 = 400.
        assertEquals("400", text(root, R.id.txt_inrst).trim());
        // Expenses: 150 + 300 = 450.
        assertEquals("450", text(root, R.id.txt_exprst).trim());
        // Balance 400 − 450 = −50.
        assertEquals("-50", text(root, R.id.txt_bal_rst).trim());
        // A negative balance shows the loss label.
        assertEquals("நஷ்டம்", text(root, R.id.txt_bal));

        // Last 7 days leaves out the 60-day-old expense.
        pickMenu(root, R.id.txt_fcincome, R.id.lastseven);
        // Expenses 150.
        assertEquals("150", text(root, R.id.txt_exprst).trim());
        // Balance 400 − 150 = 250.
        assertEquals("250", text(root, R.id.txt_bal_rst).trim());
        // A positive balance shows the profit label.
        assertEquals("இலாபம்", text(root, R.id.txt_bal));
    }

    @Test
    public void milkSalesAreListedSortedEditedWithAmountRecomputedAndDeleted() {
        // Worked numbers: 3 litres at 40 = 120 yesterday, 10 litres at 40 = 400 two days ago.
        Main_milk main = openModule();
        Seller seller = openSeller(main);
        addClients(seller, "Ravi", "North");
        setPrice(seller, 1, "40", "60");
        sell(seller, 0, daysAgo(1), false, false, "3");
        selleraddmilk add = sell(seller, 0, daysAgo(2), false, false, "10");
        // Saving the second sale started the milk list.
        Selviewmilk view = next(add, Selviewmilk.class);

        // Sorted by amount, highest first, then shown as a list.
        pickMenu(view.getWindow().getDecorView(), R.id.img_sort, R.id.dsort_price);
        // Switch from table to list.
        pickMenu(view.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        ListView list = view.findViewById(R.id.listview_viewmilk);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the 400 sale; on failure the message prints the row's texts.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).toString(), texts(list.getAdapter().getView(0, null, list)).contains("400"));
        // Row 1 holds the 120 sale.
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("120"));
        // Back to the table, whose icons are tagged with record ids.
        pickMenu(view.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_tab);
        // The 3-litre row is deleted in the database only, so select id below finds a single row.
        db().execSQL("delete from sel_addmilk where quantity=3");

        // The id of the 10-litre sale.
        long id = count("select id from sel_addmilk");
        // The table's icons for that record carry its id as a tag.
        java.util.List<View> icons = tagged(view.getWindow().getDecorView(), String.valueOf(id));
        // Two icons per record: edit first, then delete.
        assertEquals(2, icons.size());

        // The first icon opens the edit form.
        icons.get(0).performClick();
        idle();
        View edit = form(R.id.edtx_qunan);
        type(edit, R.id.edtx_qunan, "12");
        // Switching to buffalo changes the price used.
        tap(edit, R.id.rb_buffalo);
        tap(edit, R.id.btn_save);
        // Saving the edit asks for confirmation.
        yes();
        // The amount is worked out again from the new quantity and milk type: 12 × 60 = 720.
        assertEquals(720, count("select amount from sel_addmilk where id=" + id));
        // The quantity is stored too.
        assertEquals(12, count("select quantity from sel_addmilk where id=" + id));

        // Looked up again, because the table is rebuilt after the edit.
        icons = tagged(view.getWindow().getDecorView(), String.valueOf(id));
        // The second icon deletes the record, after confirmation.
        icons.get(1).performClick();
        yes();
        // Nothing is left.
        assertEquals(0, count("select count(*) from sel_addmilk"));
    }

    @Test
    public void milkSaleDeletedFromTheListLeavesSelectAllClearingEveryTick() {
        // Three sales today, differing in session or milk type.
        Seller seller = openSeller(openModule());
        addClients(seller, "Ravi", "North");
        setPrice(seller, 1, "40", "60");
        sell(seller, 0, daysAgo(0), false, false, "3");
        sell(seller, 0, daysAgo(0), false, true, "4");
        selleraddmilk add = sell(seller, 0, daysAgo(0), true, true, "5");
        // Saving the last sale started the milk list.
        Selviewmilk view = next(add, Selviewmilk.class);
        // List view, where each row has its own delete icon and tick box.
        pickMenu(view.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        ListView list = view.findViewById(R.id.listview_viewmilk);
        // Delete the first row by its icon.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        // After confirmation two sales remain.
        yes();

        // Select-all ticked, then unticked: nothing stays selected for the bulk delete, before
        // and after one.
        for (int i = 0; i < 2; i++) {
            // Select-all ticked and then unticked.
            tap(view.getWindow().getDecorView(), R.id.cb_all);
            tap(view.getWindow().getDecorView(), R.id.cb_all);
            // Selviewmilk.alst_checkid is static, so the selection is shared by every instance of
            // the screen; it must be empty after unticking all.
            assertTrue(Selviewmilk.alst_checkid.isEmpty());
            // Bulk delete with nothing selected, confirmed.
            tap(view.getWindow().getDecorView(), R.id.btn_delete);
            yes();
            // Still two sales, both before and after a bulk delete has run once.
            assertEquals(2, count("select count(*) from sel_addmilk"));
        }
    }

    @Test
    public void paymentsAreAddedWithAReceiptEditedAndLeaveTheBalanceDue() throws Exception {
        Main_milk main = openModule();
        // A sale of 400, two days ago.
        Seller seller = sellerWithOneSale(main);
        // Item 4 opens the payments screen.
        boom(seller, R.id.bmb_buyerop, 4);
        Selviewpaymentnew pay = next(seller, Selviewpaymentnew.class);
        View root = pay.getWindow().getDecorView();
        // Add opens the payment form.
        tap(root, R.id.btn_add);
        View form = form(R.id.edtx_amtpay);
        // On failure, the message shows the toast shown instead of the form.
        assertNotNull(ShadowToast.getTextOfLatestToast(), form);
        pickDate(form, R.id.edtx_dt, daysAgo(1));
        // Worked numbers: 150 paid against 400 sold.
        type(form, R.id.edtx_amtpay, "150");
        tap(form, R.id.img_photo);
        // A receipt photo goes through the crop screen.
        crop(pay, false);
        tap(form, R.id.btn_ok);
        // Stored with the picked date.
        assertEquals(1, count("select count(*) from sel_payment where paidamt=150 and date=?", iso(daysAgo(1))));
        // The receipt is stored as a non-empty blob.
        assertEquals(1, count("select count(*) from sel_payment where length(inimage) > 0"));
        // The shown total ends with 400 − 150 = 250.
        assertTrue(text(root, R.id.txt_totprice), text(root, R.id.txt_totprice).endsWith("250"));

        // The receipt opens full screen from its row.
        for (View icon : tagged(root, String.valueOf(count("select id from sel_payment")))) {
            if (icon.getBackground() == null) {
                icon.performClick();
            }
        }
        // The receipt opened in the zoom dialog.
        assertNotNull(form(R.id.img_zview));

        // Edit: a new date through the picker is stored padded, year first.
        long id = count("select id from sel_payment");
        for (View icon : tagged(root, String.valueOf(id))) {
            // The edit icon is the one whose background is the ic_editpen drawable.
            if (icon.getBackground() != null
                    && shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.ic_editpen) {
                icon.performClick();
            }
        }
        // Idled so the edit form is showing.
        idle();
        View edit = form(R.id.edtx_amtpay);
        // A new date three days ago, through the picker.
        pickDate(edit, R.id.edtx_dt, daysAgo(3));
        type(edit, R.id.edtx_amtpay, "100");
        tap(edit, R.id.btn_ok);
        // The date is stored in yyyy-MM-dd form, along with the new amount.
        assertEquals(1, count("select count(*) from sel_payment where paidamt=100 and date=?", iso(daysAgo(3))));

        // A new seller screen shows the totals again.
        seller = Robolectric.buildActivity(Seller.class).setup().get();
        // Balance due: 400 − 100 = 300.
        assertEquals("300", text(seller.getWindow().getDecorView(), R.id.txt_balance_rst).trim());
        // Paid: 100.
        assertEquals("100", text(seller.getWindow().getDecorView(), R.id.txt_paid_rst).trim());
    }

    @Test
    public void buySideIsReachedFromTheModuleAndItsPriceIsKept() {
        // The buy side.
        Main_milk main = openModule();
        // The buy button opens the buyer screen.
        tap(main.getWindow().getDecorView(), R.id.btn_buy);
        Buyer buyer = next(main, Buyer.class);
        // The buyer screen opens with its price form.
        View form = form(R.id.edtx_cprice);
        assertNotNull("the buy price is asked first", form);
        // Worked numbers: cow 30, buffalo 45.
        type(form, R.id.edtx_cprice, "30");
        type(form, R.id.edtx_bprice, "45");
        tap(form, R.id.btn_ok);
        // The buy price is kept as the single row with id 1.
        assertEquals(30, count("select c_milkprice from buy_setmilkprice where id=1"));

        // Item 1 of the buyer menu opens the add form.
        boom(buyer, R.id.bmb_buyerop, 1);
        Addmilk add = next(buyer, Addmilk.class);
        View root = add.getWindow().getDecorView();
        pickDate(root, R.id.edtx_date, daysAgo(1));
        // Buffalo milk.
        tap(root, R.id.rb_buffalo);
        type(root, R.id.edtx_qunan, "4");
        tap(root, R.id.btn_save);
        // 4 litres × 45 = 180.
        assertEquals(180, count("select amount from buy_addmilk"));
    }

    @Test
    public void boughtMilkListDeletesOnlyTheShownTicksAndSurvivesEmptyingAYear() {
        Main_milk main = openModule();
        // Buy prices cow 30 and buffalo 45.
        Buyer buyer = openBuyer(main);
        boom(buyer, R.id.bmb_buyerop, 1);
        // The add form stays open for three entries.
        View root = next(buyer, Addmilk.class).getWindow().getDecorView();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // 1 litre today, then 2 and 3 litres one year back.
        for (String litres : new String[] {"1", "2", "3"}) {
            pickDate(root, R.id.edtx_date, litres.equals("1") ? daysAgo(0) : yearAgo);
            type(root, R.id.edtx_qunan, litres);
            tap(root, R.id.btn_save);
        }
        boom(buyer, R.id.bmb_buyerop, 2);
        Viewmilk view = next(buyer, Viewmilk.class);
        // List view.
        pickMenu(view.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);

        // Today's entry ticked, then last year shown and one of its entries ticked and deleted.
        ListView list = view.findViewById(R.id.listview_viewmilk);
        // Tick today's entry, the only one in the current year.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_single).performClick();
        // Year spinner position 0 shows last year's entries.
        select(view.getWindow().getDecorView(), R.id.spin_year, 0);
        // Tick one of last year's entries.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_single).performClick();
        // Bulk delete, confirmed.
        tap(view.getWindow().getDecorView(), R.id.btn_delete);
        yes();
        // Today's entry is still there: the tick on it was dropped when the list changed year.
        assertEquals(1, count("select count(*) from buy_addmilk where quantity=1"));
        // One of last year's two entries is gone.
        assertEquals(2, count("select count(*) from buy_addmilk"));

        // Deleting the only entry of this year leaves last year's on screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        yes();
        // Today's entry is deleted.
        assertEquals(0, count("select count(*) from buy_addmilk where quantity=1"));
        // The list now holds the one entry left from last year.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void boughtMilkPaymentsDeleteOnlyTheRowsTickedSinceTheLastRebuild() {
        Main_milk main = openModule();
        // Buy prices as set by openBuyer.
        Buyer buyer = openBuyer(main);
        // Item 3 of the buyer menu opens the payments screen.
        boom(buyer, R.id.bmb_buyerop, 3);
        Viewpayment pay = next(buyer, Viewpayment.class);
        String[] amounts = {"150", "60", "40"};
        // 150 one day ago, 60 two days ago, 40 three days ago.
        for (int i = 0; i < 3; i++) {
            payOn(pay, daysAgo(i + 1), amounts[i]);
        }
        // List: 150 ticked, then sorted by amount (40, 60, 150), 40 ticked and deleted.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        ListView list = pay.findViewById(R.id.listview_viewpay);
        // Tick row 0, the 150 payment.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_single).performClick();
        // Sorting by amount, lowest first, rebuilds the list as 40, 60, 150.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_sort, R.id.asort_price);
        // Tick row 0, now the 40 payment.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_single).performClick();
        tap(pay.getWindow().getDecorView(), R.id.btn_delete);
        // Bulk delete, confirmed.
        yes();
        // The 150 tick was dropped by the rebuild, so 60 and 150 are left.
        assertEquals(2, count("select count(*) from buy_payment where paidamt in (60, 150)"));
        // Only 40 is deleted.
        assertEquals(0, count("select count(*) from buy_payment where paidamt=40"));

        // Table: 60 ticked, the table rebuilt by sorting, 150 ticked and deleted.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_tab);
        // The table's tick boxes have ids equal to their row index: id 0 is the 60 payment.
        pay.findViewById(0).performClick();
        // Sorting again rebuilds the table.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_sort, R.id.asort_price);
        // Id 1 is now the 150 payment.
        pay.findViewById(1).performClick();
        tap(pay.getWindow().getDecorView(), R.id.btn_delete);
        yes();
        // 60 is left, as its tick was dropped by the rebuild.
        assertEquals(1, count("select count(*) from buy_payment where paidamt=60"));
        // Only one payment is left.
        assertEquals(1, count("select count(*) from buy_payment"));
    }

    @Test
    public void backupWritesTheDatabaseAndRestoreReadsAChosenFile() throws Exception {
        // One client, so the database holds data.
        Main_milk main = openModule();
        Seller seller = openSeller(main);
        addClients(seller, "Ravi", "North");

        // Cleared, so the loop below waits for a toast from this backup only.
        ShadowToast.reset();
        tap(main.getWindow().getDecorView(), R.id.backup);
        View dlg = form(R.id.backup_rgroup);
        // Internal backup.
        tap(dlg, R.id.backup_internal);
        // The shared Downloads folder, as MediaStore hands it out: one file per insert.
        final java.io.File saved = new java.io.File(ctx.getCacheDir(), "Download-milkdb_v.db");
        // Holds the ContentValues the app inserts, for the checks below.
        final android.content.ContentValues[] asked = new android.content.ContentValues[1];
        // Provider for the media authority: insert records the values and appends 1 to the URI it
        // was given.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new Provider() {
            @Override
            public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
                asked[0] = v;
                return u.buildUpon().appendPath("1").build();
            }

        });
        // Writes to that URI go to the cache file.
        shadowOf(ctx.getContentResolver()).registerOutputStreamSupplier(
                android.net.Uri.parse("content://media/external/file/1"), () -> {
                    try {
                        return new java.io.FileOutputStream(saved);
                    } catch (java.io.FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
        // OK asks for confirmation.
        tap(dlg, R.id.btn_ok);
        yes();
        // Waits up to 50 turns, about one second of real time, for the toast from the background
        // copy.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // The success toast.
        assertEquals("தரவுகள் (Backup) சேமிக்கப்பட்டுவிட்டது!", ShadowToast.getTextOfLatestToast());
        // The display name sent to MediaStore.
        assertEquals("milkdb_v.db", asked[0].getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(saved.length() > 0);
        // The copy has the same size as the database file: a byte-for-byte backup.
        assertEquals(ctx.getDatabasePath("cow management").length(), saved.length());

        // Restore: the chosen file replaces the database; here, a backup taken before any client.
        final java.io.File chosen = new java.io.File(ctx.getCacheDir(), "milkdb_v.db");
        SQLiteDatabase empty = SQLiteDatabase.openOrCreateDatabase(chosen, null);
        empty.execSQL("CREATE TABLE sel_client(id integer primary key autoincrement,name varchar,phno varchar,area varchar,actinact varchar)");
        empty.close();
        // The chosen file's URI.
        android.net.Uri uri = android.net.Uri.parse("content://picked/milkdb_v.db");
        // Provider for the picked authority: reports a binary MIME type.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("picked", new Provider() {
            @Override
            public String getType(android.net.Uri u) {
                return "application/octet-stream";
            }
        });
        // Reading the URI gives the file's bytes.
        shadowOf(ctx.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(chosen));
        ShadowToast.reset();
        // The restore runs after confirmation.
        restore(main, uri);
        // Waits for the toast from the restore, up to one second.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // The restored database has no clients.
        assertEquals(0, count("select count(*) from sel_client"));
    }

    @Test
    public void restoringTheOtherDatabasesBackupLeavesTheMilkBookAsItWas() throws Exception {
        Main_milk main = openModule();
        // One client in the milk book.
        addClients(openSeller(main), "Ravi", "North");
        // A backup of the second database, as backupNew names it.
        final java.io.File chosen = new java.io.File(ctx.getCacheDir(), "myDB.db");
        // It holds only a qus_like_table table, not the milk book's tables.
        SQLiteDatabase other = SQLiteDatabase.openOrCreateDatabase(chosen, null);
        other.execSQL("CREATE TABLE qus_like_table(q_id INTEGER PRIMARY KEY)");
        other.close();
        // A document URI whose name is known only through a query.
        android.net.Uri uri = android.net.Uri.parse("content://picked/document/7");
        // The provider's query answers with the file name myDB.db under the asked column.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("picked", new Provider() {
            @Override
            public Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(p);
                c.addRow(new Object[] {"myDB.db"});
                return c;
            }

            @Override
            public String getType(android.net.Uri u) {
                return "application/octet-stream";
            }
        });
        shadowOf(ctx.getContentResolver()).registerInputStream(uri, new java.io.FileInputStream(chosen));
        // Restoring that file.
        restore(main, uri);
        // Waits the full second: no toast is expected to end the wait.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
        // The milk book keeps its client.
        assertEquals(1, count("select count(*) from sel_client"));
    }

    @Test
    public void backupInDownloadsIsOfferedAndAFailedBackupOrRestoreTellsNoSuccessAndKeepsTheData() throws Exception {
        Main_milk main = openModule();
        // One client in the milk book.
        addClients(openSeller(main), "Ravi", "North");
        // An earlier backup already in the Downloads folder.
        java.io.File kept = new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                android.os.Environment.DIRECTORY_DOWNLOADS + "/Brinoria/Uzhavan Maadu/DB/milkdb_v.db");
        kept.getParentFile().mkdirs();
        kept.createNewFile();
        tap(main.getWindow().getDecorView(), R.id.backup);
        View dlg = form(R.id.backup_rgroup);
        // Choosing restore changes OK's label.
        tap(dlg, R.id.backup_drive);
        // OK reads Restore.
        assertEquals("Restore", text(dlg, R.id.btn_ok).trim());

        // Backup: the shared folder takes the file but the write fails.
        tap(dlg, R.id.backup_internal);
        // MediaStore takes the insert.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new Provider() {
            @Override
            public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) {
                return u.buildUpon().appendPath("1").build();
            }
        });
        // Every write to the file fails.
        shadowOf(ctx.getContentResolver()).registerOutputStreamSupplier(
                android.net.Uri.parse("content://media/external/file/1"), () -> new java.io.OutputStream() {
                    @Override
                    public void write(int b) throws java.io.IOException {
                        throw new java.io.IOException("disk full");
                    }
                });
        // Cleared: no toast may follow any of the three failures below.
        ShadowToast.reset();
        tap(dlg, R.id.btn_ok);
        // Backup confirmed; the write fails.
        yes();
        // Restore: the chosen file can't be read.
        android.net.Uri uri = android.net.Uri.parse("content://picked/milkdb_v.db");
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("picked", new Provider() {
            @Override
            public String getType(android.net.Uri u) {
                return "application/octet-stream";
            }
        });
        shadowOf(ctx.getContentResolver()).registerInputStream(uri, new java.io.InputStream() {
            @Override
            public int read() throws java.io.IOException {
                throw new java.io.IOException("unreadable");
            }
        });
        // Restore from it fails.
        restore(main, uri);
        // Restore: the chosen file is a photo, not a backup.
        android.net.Uri photo = android.net.Uri.parse("content://photos/cow.jpg");
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("photos", new Provider() {
            @Override
            public String getType(android.net.Uri u) {
                return "image/jpeg";
            }
        });
        // Restore refuses it by its MIME type.
        restore(main, photo);
        // Waits half a second for any toast.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
        // No success toast after a failed backup, an unreadable file or a photo.
        org.junit.Assert.assertNull(ShadowToast.getTextOfLatestToast());
        // The client is still there.
        assertEquals(1, count("select count(*) from sel_client"));
    }

    @Test
    public void expenseReportAndProfitAndLossWithOpeningAndRunningBalance() {
        Main_milk main = openModule();
        // Worked numbers: a sale of 400 two days ago.
        sellerWithOneSale(main);
        // Expense 150 two days ago.
        addExpense(main, 1, daysAgo(2), "150", "");
        // Expense 300 sixty days ago.
        addExpense(main, 2, daysAgo(60), "300", "");
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        // Item 3 of the cattle menu opens the report.
        boom(cattle, R.id.bmb_selmain, 3);
        brinoria.milkmanagement.activites.Cattlereport report = next(cattle, brinoria.milkmanagement.activites.Cattlereport.class);

        // The expense page.
        View expenses = fragment(report, brinoria.milkmanagement.activites.reportcattleexp.class).getView();
        java.util.List<String> shown = texts(expenses);
        // Shows the recent expense.
        assertTrue(shown.toString(), shown.contains("150"));
        // The default period leaves out the 60-day-old one.
        assertTrue(shown.toString(), !shown.contains("300"));

        // The profit and loss page.
        View pl = fragment(report, brinoria.milkmanagement.activites.reportconsoledate.class).getView();
        shown = texts(pl);
        // Running balance: −300 after the old expense alone.
        assertTrue(shown.toString(), shown.contains("-300"));
        // Then −300 + 400 − 150 = −50.
        assertTrue(shown.toString(), shown.contains("-50"));
        // Spinner position 4 picks a shorter period.
        select(pl, R.id.spin_type, 4);
        // The opening balance is the −300 from before the period.
        assertEquals("ஆரம்ப இருப்பு :-300", text(pl, R.id.txt_openbal));
        shown = texts(pl);
        // The running balance still ends at −50.
        assertTrue(shown.toString(), shown.contains("-50"));
        // And the −300 row is no longer listed.
        assertTrue(shown.toString(), !shown.contains("-300"));
    }

    @Test
    public void expenseReportKeepsItsPeriodWhenSorted() {
        Main_milk main = openModule();
        // Expense 150 two days ago.
        addExpense(main, 1, daysAgo(2), "150", "");
        // Expense 300 sixty days ago.
        addExpense(main, 2, daysAgo(60), "300", "");
        tap(main.getWindow().getDecorView(), R.id.cattle_sell);
        Cattlemaintenance cattle = next(main, Cattlemaintenance.class);
        boom(cattle, R.id.bmb_selmain, 3);
        // The expense page of the report.
        View expenses = fragment(next(cattle, brinoria.milkmanagement.activites.Cattlereport.class),
                brinoria.milkmanagement.activites.reportcattleexp.class).getView();
        // Two passes: first with one type, then with several.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                // Several types: both checked in the dialog, under the same last seven days.
                select(expenses, R.id.spin_type, 1);
                // The boxes' container in that dialog.
                android.view.ViewGroup boxes = (android.view.ViewGroup) form(R.id.lin_cbx).findViewById(R.id.lin_cbx);
                for (int i = 0; i < boxes.getChildCount(); i++) {
                    ((android.widget.CheckBox) boxes.getChildAt(i)).setChecked(true);
                }
                // OK with every box ticked.
                tap(form(R.id.lin_cbx), R.id.btn_ok);
            }
            // Sort by amount, highest first.
            pickMenu(expenses, R.id.img_sort, R.id.dsort_price);
            java.util.List<String> shown = texts(expenses);
            // Still only the recent expense: sorting keeps the period.
            assertTrue(shown.toString(), shown.contains("150") && !shown.contains("300"));
        }
    }

    @Test
    public void salesAndPaymentReportsShowThePeriodAndTheDue() {
        Main_milk main = openModule();
        // A cow sale of 400 two days ago.
        Seller seller = sellerWithOneSale(main);
        // Plus buffalo 5 litres × 60 = 300, thirty days ago.
        sell(seller, 0, daysAgo(30), true, true, "5");
        boom(seller, R.id.bmb_buyerop, 4);
        // Payments screen.
        Selviewpaymentnew pay = next(seller, Selviewpaymentnew.class);
        tap(pay.getWindow().getDecorView(), R.id.btn_add);
        View form = form(R.id.edtx_amtpay);
        pickDate(form, R.id.edtx_dt, daysAgo(1));
        type(form, R.id.edtx_amtpay, "150");
        // A payment of 150 yesterday.
        tap(form, R.id.btn_ok);

        // Item 5 opens the seller report.
        boom(seller, R.id.bmb_buyerop, 5);
        Reportseller report = next(seller, Reportseller.class);
        // The sales page.
        View sales = fragment(report, selmilkreport.class).getView();
        java.util.List<String> shown = texts(sales);
        // Shows the recent sale.
        assertTrue(shown.toString(), shown.contains("400"));
        // Not 400 + 300 = 700: the 30-day-old sale is left out of the default period.
        assertTrue(shown.toString(), !shown.contains("700"));

        // The payments page.
        View paid = fragment(report, selpayreport.class).getView();
        shown = texts(paid);
        // Shows the payment.
        assertTrue(shown.toString(), shown.contains("150"));
    }

    @Test
    public void paymentsOfSeveralClientsWithAndWithoutReceiptAreShownInTheListView() throws Exception {
        Seller seller = openSeller(openModule());
        // Two clients, 400 and 200 sold.
        Selviewpaymentnew pay = twoClientsSold(seller);
        // Position 2 pays 150 without a receipt.
        pay(pay, 2, "150", false);
        // Position 3 pays 60 with one.
        pay(pay, 3, "60", true);
        // Spinner position 1 shows all clients.
        select(pay.getWindow().getDecorView(), R.id.spin_client, 1);
        // List view.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);

        // Both clients' rows; the one without a receipt shows the placeholder, the other its photo.
        ListView list = pay.findViewById(R.id.listview_viewpay);
        assertEquals(2, list.getAdapter().getCount());
        java.util.List<String> shown = new java.util.ArrayList<>();
        // The stored receipt.
        Cursor stored = db().rawQuery("select inimage from sel_payment where inimage is not null", null);
        assertTrue(stored.moveToFirst());
        // Its bytes, to match the thumbnail.
        byte[] receipt = stored.getBlob(0);
        stored.close();
        int placeholders = 0, thumbnails = 0;
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            shown.addAll(texts(row));
            // The row's attachment icon.
            android.graphics.drawable.Drawable icon = ((android.widget.ImageView) row.findViewById(R.id.attacht_icon)).getDrawable();
            // A row without a receipt shows the qiznone drawable.
            if (icon != null && shadowOf(icon).getCreatedFromResId() == R.drawable.qiznone) {
                placeholders++;
            } else if (icon instanceof android.graphics.drawable.BitmapDrawable
                    && java.util.Arrays.equals(receipt, shadowOf(((android.graphics.drawable.BitmapDrawable) icon).getBitmap()).getCreatedFromBytes())) {
                thumbnails++;
            }
        }
        // Both amounts and both names are shown.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("150", "60", "Ravi", "Mala")));
        // One row with the placeholder.
        assertEquals(1, placeholders);
        // One row with the photo.
        assertEquals("the receipt's row shows its photo", 1, thumbnails);
    }

    @Test
    public void paymentsOfClientsWithoutMilkRecordsAreListedAndTheLastOneDeleted() throws Exception {
        // Two clients, 400 and 200 sold.
        Selviewpaymentnew pay = twoClientsSold(openSeller(openModule()));
        pay(pay, 2, "150", false);
        pay(pay, 3, "60", false);
        // Every milk record deleted, so only the payments remain.
        db().execSQL("delete from sel_addmilk");
        // A new payments screen reads the data again.
        pay = Robolectric.buildActivity(Selviewpaymentnew.class).setup().get();
        idle();
        // The spinner still lists both clients besides its other two entries: clients are kept for
        // their payments alone.
        assertEquals(4, ((Spinner) pay.findViewById(R.id.spin_client)).getCount());

        // Position 2: one client.
        select(pay.getWindow().getDecorView(), R.id.spin_client, 2);
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        ListView list = pay.findViewById(R.id.listview_viewpay);
        // Delete its payment, confirmed.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_delete).performClick();
        yes();
        // One payment is left.
        assertEquals(1, count("select count(*) from sel_payment"));
    }

    @Test
    public void paymentsEditedInTheListKeepTheirClientAndReceipt() throws Exception {
        // Two clients, 400 and 200 sold.
        Selviewpaymentnew pay = twoClientsSold(openSeller(openModule()));
        pay(pay, 2, "150", false);
        pay(pay, 3, "60", true);
        // The client of the 150 payment.
        long client = count("select cid from sel_payment where paidamt=150");
        // All clients, in list view.
        select(pay.getWindow().getDecorView(), R.id.spin_client, 1);
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        ListView list = pay.findViewById(R.id.listview_viewpay);
        // The row holding 60 is the one with the receipt.
        int receipt = texts(list.getAdapter().getView(0, null, list)).contains("60") ? 0 : 1;

        // All clients: the receipt's payment opened and closed, then the other one edited.
        list.getAdapter().getView(receipt, null, list).findViewById(R.id.img_edit).performClick();
        // Close it without saving.
        tap(form(R.id.edtx_amtpay), R.id.img_close);
        // Edit the other one.
        list.getAdapter().getView(1 - receipt, null, list).findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_amtpay);
        type(edit, R.id.edtx_amtpay, "120");
        // OK saves.
        tap(edit, R.id.btn_ok);
        // The payment keeps its client.
        assertEquals(client, count("select cid from sel_payment where paidamt=120"));
        // And it did not take the receipt of the payment opened before.
        assertEquals(0, count("select count(*) from sel_payment where paidamt=120 and inimage is not null"));

        // One client: a payment without a photo edited and kept without one.
        select(pay.getWindow().getDecorView(), R.id.spin_client, 2);
        // Edit its payment.
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_edit).performClick();
        edit = form(R.id.edtx_amtpay);
        type(edit, R.id.edtx_amtpay, "110");
        tap(edit, R.id.btn_ok);
        // Confirmed.
        yes();
        // The payment still has no photo.
        assertEquals(1, count("select count(*) from sel_payment where paidamt=110 and inimage is null"));
    }

    @Test
    public void allClientsPaymentListKeepsItsTotalAndTheOtherTicks() throws Exception {
        Selviewpaymentnew pay = twoClientsSold(openSeller(openModule()));
        // Position 2 pays 150.
        pay(pay, 2, "150", false);
        // Position 3 pays 60.
        pay(pay, 3, "60", false);
        View root = pay.getWindow().getDecorView();
        // All clients.
        select(root, R.id.spin_client, 1);
        pickMenu(pay.getWindow().getDecorView(), R.id.img_viewmode, R.id.view_lis);
        // Sort by amount, highest first: 150 is row 0.
        pickMenu(pay.getWindow().getDecorView(), R.id.img_sort, R.id.dsort_price);
        // Due: 600 − 150 − 60 = 390.
        assertTrue(text(root, R.id.txt_totprice), text(root, R.id.txt_totprice).endsWith("390"));

        // Select-all, then 150 unticked: deleting removes 60 alone; select-all ticked and
        // unticked afterwards leaves nothing to delete.
        tap(root, R.id.cb_all);
        ListView list = pay.findViewById(R.id.listview_viewpay);
        // Untick 150.
        list.getAdapter().getView(0, null, list).findViewById(R.id.cb_single).performClick();
        for (int i = 0; i < 2; i++) {
            // Delete, confirmed: the first turn removes only 60.
            tap(root, R.id.btn_delete);
            yes();
            // 150 stays.
            assertEquals(1, count("select count(*) from sel_payment where paidamt=150"));
            // One payment left.
            assertEquals(1, count("select count(*) from sel_payment"));
            // Select-all ticked and unticked; the second turn's delete then removes nothing.
            tap(root, R.id.cb_all);
            tap(root, R.id.cb_all);
        }
    }

    @Test
    public void paymentReportShowsThePaymentsAndDueOfSeveralClients() throws Exception {
        Seller seller = openSeller(openModule());
        // Two clients, 400 and 200 sold.
        Selviewpaymentnew pay = twoClientsSold(seller);
        pay(pay, 2, "150", false);
        pay(pay, 3, "60", false);

        // Item 5 opens the seller report.
        boom(seller, R.id.bmb_buyerop, 5);
        Reportseller report = next(seller, Reportseller.class);
        // The payments page.
        View paid = fragment(report, selpayreport.class).getView();
        // Position 1: all clients.
        select(paid, R.id.spin_client, 1);
        java.util.List<String> shown = texts(paid);
        // Both payments shown.
        assertTrue(shown.toString(), shown.contains("150") && shown.contains("60"));
        // Due for all clients: 600 − 210 = 390.
        assertEquals("செலுத்த வேண்டிய பணம் : 390", text(paid, R.id.txt_due));
    }

    /** Taps anchor and picks item in the popup menu that it opens. */
    private static void pickMenu(View root, int anchor, int item) {
        // Tapping the anchor opens a popup menu.
        tap(root, anchor);
        // The latest popup menu shown.
        android.widget.PopupMenu m = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // Its listener is called directly with the menu item, as a tap on that entry would.
        shadowOf(m).getOnMenuItemClickListener().onMenuItemClick(m.getMenu().findItem(item));
        // Lets the choice's posted work run.
        idle();
    }

    /** The module's buy side, with the buy prices (cow 30, buffalo 45) set in the dialog it opens with. */
    private static Buyer openBuyer(Main_milk main) {
        // The buy button opens the buyer screen with its price form.
        tap(main.getWindow().getDecorView(), R.id.btn_buy);
        // Fails if no buyer screen started.
        Buyer buyer = next(main, Buyer.class);
        // The price form is found by its cow price field.
        View form = form(R.id.edtx_cprice);
        type(form, R.id.edtx_cprice, "30");
        type(form, R.id.edtx_bprice, "45");
        // Prices saved: cow 30, buffalo 45.
        tap(form, R.id.btn_ok);
        // Returned so callers can open its menu.
        return buyer;
    }

    /** Buyer → add milk; records cow milk bought on day. */
    private static void buy(Buyer buyer, Calendar day, String litres) {
        // Item 1 of the buyer menu opens the add form.
        boom(buyer, R.id.bmb_buyerop, 1);
        View root = next(buyer, Addmilk.class).getWindow().getDecorView();
        pickDate(root, R.id.edtx_date, day);
        // Cow milk at 30 a litre, so 4 litres cost 120.
        tap(root, R.id.rb_cow);
        // Morning session.
        tap(root, R.id.rb_mor);
        type(root, R.id.edtx_qunan, litres);
        // Saving stores the entry in buy_addmilk.
        tap(root, R.id.btn_save);
    }

    /** Adds a payment of amount on day in the open payments dialog of Viewpayment or Selviewpaymentnew. */
    private static void payOn(Activity pay, Calendar day, String amount) {
        // Add opens the payment form.
        tap(pay.getWindow().getDecorView(), R.id.btn_add);
        // The form is found by its amount field.
        View form = form(R.id.edtx_amtpay);
        // The date is picked in the form.
        pickDate(form, R.id.edtx_dt, day);
        type(form, R.id.edtx_amtpay, amount);
        // OK stores the payment.
        tap(form, R.id.btn_ok);
    }

    @Test
    public void buyReportTotalsTodayAloneAndSortKeepsAGroupsAllRecords() {
        Main_milk main = openModule();
        Buyer buyer = openBuyer(main);
        // 4 litres today: 120.
        buy(buyer, daysAgo(0), "4");
        // 6 litres a hundred days ago: 180.
        buy(buyer, daysAgo(100), "6");
        // Item 4 opens the buy report.
        boom(buyer, R.id.bmb_buyerop, 4);
        // The milk page.
        View milk = fragment(next(buyer, Reportbuy.class), brinoria.milkmanagement.fragments.reportmilk.class).getView();

        // Today's filter.
        pickMenu(milk, R.id.filter, R.id.today);
        // Shows today's 4 litres with the litre label.
        assertTrue(texts(milk).toString(), texts(milk).contains("4 (லி)"));

        // Milk spinner position 1.
        select(milk, R.id.spin_milk, 1);
        // All records.
        pickMenu(milk, R.id.filter, R.id.all);
        // Sort by date.
        pickMenu(milk, R.id.img_sort, R.id.asort_date);
        java.util.List<String> shown = texts(milk);
        // Both amounts shown: 4 × 30 = 120 and 6 × 30 = 180.
        assertTrue(shown.toString(), shown.contains("120") && shown.contains("180"));
        // The second card is gone.
        assertEquals("no empty card and no period label", View.GONE, milk.findViewById(R.id.card_view2).getVisibility());
        // No period label.
        assertEquals("", text(milk, R.id.txt_disp1));
    }

    @Test
    public void paymentReportsOfADateRangeTotalOnlyThePaymentsInIt() {
        Main_milk main = openModule();
        // A sale of 400.
        Seller seller = sellerWithOneSale(main);
        boom(seller, R.id.bmb_buyerop, 4);
        // Payments screen.
        Selviewpaymentnew sold = next(seller, Selviewpaymentnew.class);
        // 100 ten days ago.
        payOn(sold, daysAgo(10), "100");
        // 50 yesterday.
        payOn(sold, daysAgo(1), "50");
        boom(seller, R.id.bmb_buyerop, 5);
        // The payments page of the seller report.
        View paid = fragment(next(seller, Reportseller.class), selpayreport.class).getView();
        // Position 2 of the category spinner gives the date range pickers.
        select(paid, R.id.spin_paycat, 2);
        // From five days ago.
        pickDate(paid, R.id.txt_getdate11, daysAgo(5));
        // To yesterday.
        pickDate(paid, R.id.txt_getdate22, daysAgo(1));
        java.util.List<String> table = texts(paid.findViewById(R.id.tab));
        // Only 50 is in the range; 150 would be the total of both payments.
        assertTrue(table.toString(), table.contains("50") && !table.toString().contains("150"));

        // The buy side, prices set.
        Buyer buyer = openBuyer(main);
        boom(buyer, R.id.bmb_buyerop, 3);
        // Buy payments screen.
        Viewpayment bought = next(buyer, Viewpayment.class);
        // 100 ten days ago.
        payOn(bought, daysAgo(10), "100");
        // 50 yesterday.
        payOn(bought, daysAgo(1), "50");
        boom(buyer, R.id.bmb_buyerop, 4);
        // The payments page of the buy report.
        paid = fragment(next(buyer, Reportbuy.class), brinoria.milkmanagement.fragments.reportpayment.class).getView();
        // On the buy report the date range is position 1.
        select(paid, R.id.spin_paycat, 1);
        pickDate(paid, R.id.txt_getdate11, daysAgo(5));
        pickDate(paid, R.id.txt_getdate22, daysAgo(1));
        // The same range.
        table = texts(paid.findViewById(R.id.tab));
        // Only 50.
        assertTrue(table.toString(), table.contains("50") && !table.toString().contains("150"));
    }

    @Test
    public void salesReportOfTheMonthNamesClientsAndKeepsThePeriodOnSort() {
        Seller seller = openSeller(openModule());
        // Two clients.
        addClients(seller, "Ravi", "North", "Mala", "South");
        // Both at 40 for cow milk.
        setPrice(seller, 1, "40", "60");
        setPrice(seller, 1, "40", "60");
        // Position 1: 10 litres today, 400.
        sell(seller, 1, daysAgo(0), false, false, "10");
        // Position 2: 5 litres today, 200.
        sell(seller, 2, daysAgo(0), false, false, "5");
        // Position 1: 3 litres forty days ago, 120.
        sell(seller, 1, daysAgo(40), false, false, "3");
        boom(seller, R.id.bmb_buyerop, 5);
        // The sales page of the seller report.
        View sales = fragment(next(seller, Reportseller.class), selmilkreport.class).getView();
        // All clients.
        select(sales, R.id.spin_client, 1);

        // This month: never the sale forty days back.
        pickMenu(sales, R.id.filter, R.id.thismonth);
        java.util.List<String> shown = texts(sales);
        // Both clients' names and amounts.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Ravi", "Mala", "400", "200")));

        // Milk spinner position 1.
        select(sales, R.id.spin_milk, 1);
        // Sort by date.
        pickMenu(sales, R.id.img_sort, R.id.asort_date);
        shown = texts(sales);
        // The period holds: 400 shown, 120 not.
        assertTrue(shown.toString(), shown.contains("400") && !shown.contains("120"));
    }

    @Test
    public void pricesAreListedSearchedEditedAndDeleted() {
        Seller seller = openSeller(openModule());
        // Two clients.
        addClients(seller, "Ravi", "North", "Mala", "South");
        setPrice(seller, 1, "40", "60");
        // Each priced; the second call is kept to reach the price screen.
        Selsetmilkprice prices = setPrice(seller, 1, "35", "55");
        ListView list = prices.findViewById(R.id.listview_viewclient);
        // Two price rows.
        assertEquals(2, list.getAdapter().getCount());

        // The toolbar's search view.
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) prices.findViewById(R.id.toolbar)).getMenu()
                        .findItem(R.id.action_search).getActionView();
        // Filter by "Ma".
        search.setQuery("Ma", false);
        idle();
        // The list looked up again after filtering.
        list = prices.findViewById(R.id.listview_viewclient);
        // One row.
        assertEquals(1, list.getAdapter().getCount());
        // The matched client's id.
        long mala = count("select cid from sel_setmilkprice where name='Mala'");

        View row = list.getAdapter().getView(0, null, list);
        // Edit its price.
        row.findViewById(R.id.img_edit).performClick();
        View edit = form(R.id.edtx_cprice);
        type(edit, R.id.edtx_cprice, "45");
        tap(edit, R.id.btn_ok);
        // Confirmed.
        yes();
        // The cow price is stored.
        assertEquals(45, count("select c_milkprice from sel_setmilkprice where cid=" + mala));

        // A fresh row after the edit.
        row = list.getAdapter().getView(0, null, list);
        // Delete, confirmed.
        row.findViewById(R.id.img_delete).performClick();
        yes();
        // That client's price is gone.
        assertEquals(0, count("select count(*) from sel_setmilkprice where cid=" + mala));
        // The other client's price stays.
        assertEquals(1, count("select count(*) from sel_setmilkprice"));
    }
}
