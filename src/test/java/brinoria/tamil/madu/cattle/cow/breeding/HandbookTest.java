package brinoria.tamil.madu.cattle.cow.breeding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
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

import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Feed_calculator;
import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Hospital_sandhai_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;

/**
 * The cattle handbook, each screen started with the Intent its home tile builds
 * (Other_classes/PosClickListener.kt), on rows the test writes into Cow.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HandbookTest {

    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
    }

    private void insert(String table, String... columnsAndValues) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            cv.put(columnsAndValues[i], columnsAndValues[i + 1]);
        }
        DataBaseHelper db = new DataBaseHelper(ctx);
        db.getWritableDatabase().insertOrThrow(table, null, cv);
        db.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cowDb_tablesMadeAlsoWhenAnotherScreenCreatedTheFileFirst() {
        SQLiteDatabase first = ctx.openOrCreateDatabase("Cow.db", Context.MODE_PRIVATE, null);
        first.close();
        insert("district_list_table", "id", "1", "district_name", "D");
        insert("taluk_list_table", "id", "1", "district_id", "1", "taluk_name", "T");
        insert("MAINTAB", "UID", "1", "TEXT", "t", "SUB_CATEGORY", "s", "TYPE", "txt");
    }

    // ---- hospitals and markets ----

    @Test
    public void market_listsDistrictThenTalukThenAddressesWithMarketDay() {
        insert("hospital_santhai", "id", "2", "district", "D1", "taluk", "T1", "address", "Market road 1", "day", "திங்கள்");
        insert("hospital_santhai", "id", "2", "district", "D1", "taluk", "T2", "address", "Market road 2", "day", "புதன்");
        insert("hospital_santhai", "id", "1", "district", "D9", "taluk", "T9", "address", "Hospital 9", "day", "");
        Intent tile = new Intent(ctx, Hospital_sandhai_Activity.class);
        tile.putExtra("type", "2");
        Hospital_sandhai_Activity a = open(Hospital_sandhai_Activity.class, tile);

        Spinner district = a.findViewById(R.id.spinner_main);
        assertEquals(2, district.getCount()); // the prompt, then D1 only: hospitals are type 1
        assertEquals("D1", district.getItemAtPosition(1));
        district.setSelection(1);
        idle();
        Spinner taluk = a.findViewById(R.id.spinner_distict);
        assertEquals(3, taluk.getCount());
        taluk.setSelection(2);
        idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.recycle_text)).getText().toString();
        assertTrue(row, row.contains("புதன்") && row.contains("Market road 2"));
    }

    @Test
    public void hospital_listsTheTaluksAddressesWithoutMarketDay() {
        insert("hospital_santhai", "id", "1", "district", "D9", "taluk", "T9", "address", "Hospital 9", "day", "");
        Intent tile = new Intent(ctx, Hospital_sandhai_Activity.class);
        tile.putExtra("type", "1");
        Hospital_sandhai_Activity a = open(Hospital_sandhai_Activity.class, tile);

        ((Spinner) a.findViewById(R.id.spinner_main)).setSelection(1);
        idle();
        ((Spinner) a.findViewById(R.id.spinner_distict)).setSelection(1);
        idle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Hospital 9", ((TextView) list.getChildAt(0).findViewById(R.id.recycle_text)).getText().toString());
    }

    // ---- the weight estimate ----

    @Test
    public void weight_isGirthSquaredTimesLengthOver300InPoundsTruncatedToKilograms() {
        Feed_calculator a = open(Feed_calculator.class, new Intent(ctx, Feed_calculator.class));
        assertEquals("49", text(a, R.id.textview_kg)); // 32, 32: 32768 / 300 = 109 lb
        ((SeekBar) a.findViewById(R.id.seekbar_nelam)).setProgress(1);
        assertEquals("33", text(a, R.id.nelam_ankulam));
        // 33792 / 300 is 112 in integer division (not 112.64): 112 x 0.45359237 = 50.8
        assertEquals("50", text(a, R.id.textview_kg));
    }

    @Test
    public void weight_inputsStayWithin32And100Inches() {
        Feed_calculator a = open(Feed_calculator.class, new Intent(ctx, Feed_calculator.class));
        SeekBar girth = a.findViewById(R.id.seekbar_sutrlavu);
        SeekBar length = a.findViewById(R.id.seekbar_nelam);
        girth.setProgress(1000);
        length.setProgress(1000);
        assertEquals("100", text(a, R.id.sutrlavu_ankulam));
        assertEquals("1511", text(a, R.id.textview_kg)); // 1000000 / 300 = 3333 lb
        girth.setProgress(-5);
        assertEquals("32", text(a, R.id.sutrlavu_ankulam));
    }
}
