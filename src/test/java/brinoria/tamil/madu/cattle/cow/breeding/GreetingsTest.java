package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import brinoria.tamil.madu.cattle.cow.breeding.Grattings.ImageMsg_View;
import brinoria.tamil.madu.cattle.cow.breeding.Grattings.TamilUtil;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import stubserver.StubServer;

/**
 * Greetings. The screens the home tile "valthugal" starts (content_viewer and its text side) build
 * with Main_Activitys; their tests come in with them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GreetingsTest {
    /** MAINTAB.SUB_CATEGORY of the rows the greetings screens select, as the code writes it. */
    private static final String SUB_CATEGORY = "%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+";

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cattle.server", server.url());
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        System.clearProperty("cattle.server");
        server.stop();
    }

    private void imageRow(int uid, String image) {
        ContentValues v = new ContentValues();
        v.put("UID", uid);
        v.put("TYPE", "img");
        v.put("IMAGES", image);
        v.put("USERNAME", "user" + uid);
        v.put("SUB_CATEGORY", SUB_CATEGORY);
        v.put("isactive", "0");
        new DataBaseHelper(context).getWritableDatabase().insert("MAINTAB", null, v);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String awaitToast() throws InterruptedException {
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void imageDownloadReportsFailureWhenServerLacksTheImage() throws Exception {
        imageRow(8, "missing.png");
        ImageMsg_View pager = Robolectric.buildActivity(ImageMsg_View.class).setup().get();
        idle();
        pager.findViewById(R.id.download).performClick();
        assertEquals("Failed to download image", awaitToast());
    }

    @Test
    public void keyboardKeysConvertToTamilInBothOrders() {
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
