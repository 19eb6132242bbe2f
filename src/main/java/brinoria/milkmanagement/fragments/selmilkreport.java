package brinoria.milkmanagement.fragments;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import brinoria.milkmanagement.SharedPreference;

public class selmilkreport extends Fragment {
    Spinner spin_milk;
    TextView txt_disp1, txt_getdate1, txt_getdate2;
    ImageView img_sort, filter;
    SearchableSpinner spin_client;
    String[] types;
    DateFormat dateFormat;
    DatePickerDialog datePickerDialog;
    TextView txt_singleclient, seller_address;
    String seller_address_string;
    String singleclientname;
    int singleclientid;
    /**
     * Public static fields belong to the class, not to one fragment, so every instance and any
     * other class share these values, and they stay set after the fragment is destroyed until
     * something overwrites them.
     */
    public static String my1, tot_amt, dt11, dt22;
    String tot_quan, bb_sort1;
    /**
     * Being static, this database reference stays reachable after the fragment's view is gone.
     */
    public static SQLiteDatabase milkdb;
    /**
     * Unassigned int fields start at 0 in Java, so these flags read as 0 until set.
     */
    int flg_d, flg_t, selectedclientid, flag1, flagc1;
    public static int Cl1, No_r1, pdfi, ch1;
    Cursor c2, c22, c33, c44;
    LinearLayout lin_tab, lin_spin, lin_client, lin1, lin_singleclient, lini, lindate;
    public static DecimalFormat format;
    TableLayout tab, tablelayout1;
    ArrayAdapter<String> adapter, cadapter;
    ArrayList<String> type = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    int hide_mul1 = 0;
    CardView card_view2;
    String Litter = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();
    ImageView datepic2, datepic1;
    Calendar cal, cal1, calendar;
    int year, month, day;
    String strclient, str_day, str_year, str_month, str;

    String set_dt1, set_mfun1, set_filfun1;

}
