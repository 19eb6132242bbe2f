/*
 * Robolectric tests that drive the phone-check login screen and the home screen's feedback dialog
 * against a StubServer. A fresh server is started for each test, and its URL goes into the
 * cattle.server system property before any screen is built. Each test types and clicks as a user
 * would, then polls with waitFor, because the requests finish on background threads. The checks
 * read the Intents the screens start, the latest toast or dialog, or the rows kept in the server's
 * store. The no-server test points the property at a port nothing listens on, to see that a failed
 * request leaves the login screen in place.
 */
package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Login;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import stubserver.StubServer;

/**
 * The app's server calls (HttpHandler1) reach the server stand-in through -Dcattle.server and
 * are answered as the screens expect; with no server to answer, the screens get null and stay.
 * (Registration, the OTP check and a wrong OTP run through the stand-in in MarketplaceTest.)
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the home grid lays out every tile
@Config(qualifiers = "w480dp-h1600dp")
public class HttpServerStubTest {

    /**
     * Typed into the login field and also used by otp() to find the users row that the phone check
     * creates, so both uses must be the same number.
     */
    private static final String PHONE = "9876543210";

    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // A fresh server per test means each test starts with empty tables, which the single-user
        // count in the first test depends on.
        server = StubServer.start(0);
        // The app's requests follow this property, so it is set before any screen is built in a
        // test.
        System.setProperty("cattle.server", server.url());
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keeps one test's address from reaching the
        // next test, including the closed port that the no-server test writes.
        server.stop();
        System.clearProperty("cattle.server");
    }

    /**
     * Phone check on a new number, then resend from the registration form; both must leave a
     * four-digit code on the same users row.
     */
    @Test
    public void phoneCheckAndResendGetTheirOtpFromTheStandIn() {
        MainActivity_Vanga_Virkka login = submitPhone();
        // peekNextStartedActivity leaves the Intent in the queue, so the next line can still take
        // it once the request has answered.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent form = shadowOf(login).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), form.getComponent().getClassName());
        assertEquals(PHONE, form.getStringExtra("phone"));
        // The code is read from the server's store, because the screen itself never shows it.
        assertTrue(otp().matches("\\d{4}"));

        // The form is built from the very Intent the login screen started, so the phone extra it
        // carries reaches the form unchanged.
        Activity_Login register = Robolectric.buildActivity(Activity_Login.class, form).setup().get();
        register.findViewById(R.id.resend).performClick();
        waitFor(() -> "மீண்டும் OTP அனுப்பப்பட்டுவிட்டது".equals(ShadowToast.getTextOfLatestToast()));
        // Resend must reuse the row that the phone check made rather than add another, so the
        // table still holds exactly one user.
        List<Map<String, Object>> users = server.store().table("users").rows();
        assertEquals(1, users.size());
        assertTrue(otp().matches("\\d{4}"));
    }

    /**
     * A refused connection must leave the login screen open, with nothing started and no number
     * saved.
     */
    @Test
    public void phoneCheckWithNoServerStaysOnScreen() throws IOException {
        int closed;
        // Binding port 0 gets a free port from the system. Closing the socket at the end of the
        // try block leaves that port with nothing listening, so the app's connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("cattle.server", "http://127.0.0.1:" + closed);
        MainActivity_Vanga_Virkka login = submitPhone();
        // The latest dialog is the one opened on submit; when it closes, the failed request has
        // come back, and only then do the checks below mean anything.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // An empty string here means the login never saved the number.
        assertEquals("", new SharedPreference().getString(login, "mobile_no"));
    }

    @Test
    public void feedbackFromTheHomeScreenIsKeptByTheStandIn() throws Exception {
        Main_Activitys home = launch();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // The tile's position comes from its menu key in passval_type, so a change in grid order
        // does not break the tap. The tall screen config keeps every position bound to a view
        // holder.
        grid.findViewHolderForAdapterPosition(home.passval_type.indexOf("karuthugal")).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.e1)).setText("பால் கணக்கு நன்று");
        ((EditText) dialog.findViewById(R.id.email)).setText("farmer@example.org");
        dialog.findViewById(R.id.btnSend).performClick();

        // Sending happens off the main thread, so the test polls the store until the feedback row
        // arrives.
        waitFor(() -> !server.store().table("feedback").rows().isEmpty());
        Map<String, Object> kept = server.store().table("feedback").rows().get(0);
        assertEquals("பால் கணக்கு நன்று", kept.get("message"));
        assertEquals("farmer@example.org", kept.get("email"));
        // The type column is compared with the string "1", the form in which the row holds it.
        assertEquals("1", kept.get("type"));
    }

    /** The login screen as the sell screen's "+" opens it, with the phone typed and sent. */
    private MainActivity_Vanga_Virkka submitPhone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity_Vanga_Virkka.class);
        intent.putExtra("click_type", 5);
        intent.putExtra("color", "");
        // setup() creates, starts, resumes and shows the activity, so its views can be typed into
        // and clicked at once.
        MainActivity_Vanga_Virkka login = Robolectric.buildActivity(MainActivity_Vanga_Virkka.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.otp_edit)).setText(PHONE);
        login.findViewById(R.id.submit).performClick();
        return login;
    }

    /**
     * Finds the activity that the manifest marks as launcher through the package manager, instead
     * of naming it, and starts it with the same MAIN Intent. The cast fails if that activity is
     * not a Main_Activitys.
     */
    private Main_Activitys launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return (Main_Activitys) Robolectric.buildActivity(launcher, main).setup().get();
    }

    /**
     * String.valueOf turns a missing otp value into the text "null", which then fails the
     * four-digit match instead of throwing.
     */
    private String otp() {
        return String.valueOf(server.store().table("users").find("phone", PHONE).get("otp"));
    }

    /** Runs the main looper until the condition holds: the requests run on background threads. */
    private static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds of wall-clock time bound the wait. The looper is idled before each
        // check, so results posted back to the main thread are delivered first.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            try {
                // The 20 ms pause gives the background request threads time to run between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
