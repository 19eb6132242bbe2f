/*
 * Shows the rows of the SQLite table cattleexpense_table as a numbered report with a total,
 * filtered by expense type, date range and sort order. The spinner picks the type mode: all types,
 * a set checked in a dialog, or one type. Two popup menus with the same logic pick the range, and
 * the sort menu stores a sort code in preferences and replays the view through sortcondition. Each
 * query method closes the previous cursors, runs a records query and a sum query for the current
 * mode, and hands both to get_values1 to draw. The codes set_mfun1 and set_filfun1 remember the
 * last view, and public static fields keep the range labels, total and flags.
 */
package brinoria.milkmanagement.activites;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;
import brinoria.milkmanagement.others.IconizedMenu;

/**
 * All report state lives in fields because the spinner, menu, dialog and date picker callbacks
 * share it between calls. The spinner listener sets ch1_cx and set_mfun1 together, and they are
 * expected to agree on the type mode. Before any range method runs in single-type or multi-type
 * mode, str or str_one must hold the current type filter, because the queries splice those strings
 * in directly.
 */
public class reportcattleexp extends Fragment {
    TextView txt_disp1, txt_disp_option, txt_getdate1, txt_getdate2;
    LinearLayout lin_spin, lin1;
    TextView title;

    /**
     * Backs the spinner. Index 0 is the all-types label and index 1 is the multi-select label,
     * followed by the distinct stored types as filled by retrieve. The listener picks the mode by
     * comparing the selected text with the two fixed labels, so any other text is treated as a
     * single type name.
     */
    ArrayList<String> type = new ArrayList<String>();
    Spinner spin_type;
    public static File my_srDir1_cx;
    public static File file1_cx;
    ArrayAdapter<String> adapter;

    TableLayout tablelayout1,tab;
    LinearLayout lini, lin_whole,lindate,lin_tab;
    /**
     * Set to 1 when the latest query found rows and to 0 when it found none or the table is empty.
     * Each spinner change or range choice also raises it to 1 before its query runs. Because it is
     * public static, it outlives this fragment instance and other classes can read it.
     */
    public static int No_r1_cx = 0;
    /**
     * Cursor over the distinct type names that loadmultitype turns into the checkbox list of the
     * multi-type dialog; each loadmultitype call replaces it.
     */
    public static Cursor typeNamesCursor;
    /**
     * Cursor over the distinct type names that retrieve appends to the spinner entries after the
     * two fixed labels.
     */
    public static Cursor typeNamesSpinnerCursor;
    /**
     * One-row cursor holding sum(amount) for the same filter as expenseRecordsCursor.
     * closeQueryCursors closes both before the next query. get_values1 reads this one only right
     * after a query method has reassigned it.
     */
    public static Cursor amountSumCursor;
    /**
     * Rows of the current report in the chosen sort order. get_values1 walks it by position to
     * build the table body.
     */
    public static Cursor expenseRecordsCursor;
    ImageView  filter,datepic1, datepic2,img_sort;
    /**
     * str is the selected single type with its quotes doubled. str_one is the comma-separated
     * quoted list for an in(...) clause, built by the dialog's OK button, and str_two is scratch
     * space for that build. currency and curencytab are the prefixes set in onResume for the total
     * cell and the amount header.
     */
    String str, str_one, str_two, currency, curencytab;
    public static File saveFile2_cx;
    /**
     * Opened in onCreateView and shared by every query in this class. Being static, it can be
     * reached without this fragment instance.
     */
    public static SQLiteDatabase milkdb;
    SharedPreferences sp2;
    public static int ch1_cx; //0=alltype,1=multitype,2=type
    public static int pdfi_cx;
    SharedPreferences.Editor editor;
    /**
     * Range labels of the current report. dt11_cx holds the start in whatever form the range
     * method writes, dt22_cx holds the end or null for a one-day range, and my1_cx holds the month
     * or year line or null. The custom-range paths test dt11_cx and dt22_cx for null to decide
     * whether a date pair is available. tot_amt_cx keeps the last formatted total.
     */
    public static String dt11_cx, dt22_cx, my1_cx, curtype, tot_amt_cx;
    Dialog d1;
    /**
     * Distinct type names in ascending order. A checkbox's tag is its index in this list, which is
     * how cb_getid1 entries map back to names.
     */
    ArrayList<String> multitype = new ArrayList<String>();
    SharedPreference sp = new SharedPreference();
    LinearLayout typeCheckboxLayout;
    /**
     * dateFlag is 0 for a one-day view and 1 otherwise. hide_mul is 1 only in multi-type mode.
     * flag1 is 1 while the multi-type dialog is open and OK has not been pressed with a selection. flagc1 set to 1
     * makes the dialog pre-check the boxes listed in cb_getid1.
     */
    int dateFlag, typeFlag, flagc1, flag1, hide_mul = 0;
    /**
     * OK button of the multi-type dialog. Its listener builds str_one from checkedTypeNames and
     * reruns the current range in multi-type mode.
     */
    Button btn_ok;
    CheckBox cbx_mltype;
    /**
     * checkedTypeNames holds the names of the checked boxes in the order they were checked, and
     * cb_getid1 holds their indices in multitype. The checkbox listener keeps the two lists in
     * step. Both are cleared each time the multi-select spinner entry is chosen.
     */
    ArrayList<String> checkedTypeNames = new ArrayList<String>();
    ArrayList<Integer> cb_getid1 = new ArrayList<Integer>();
    /**
     * Formats amounts without grouping and with at most two decimals. For example, 1234.567 prints
     * as 1234.57 and 100.0 prints as 100.
     */
    public static DecimalFormat format;
    CardView card_view2;
    /**
     * Current date range: 0 custom, 1 today, 2 yesterday, 3 last seven days, 4 this month, 5 last
     * month, 6 this year, 7 all dates. The same number indexes the letters a to h used in
     * set_filfun1, so 3 becomes d. It starts at 3, the default range.
     */
    int popup_filtter_id = 3;
    DatePickerDialog datePickerDialog;
    /**
     * cal and cal1 are rebuilt by each range method for the start and end dates. calendar supplies
     * the initial day of the date pickers.
     */
    Calendar calendar,cal1,cal;
    int year, month, day;
    /**
     * get_values1 writes the parts of each row's stored date into these, so after a draw they hold
     * the last row's date. The range methods declare locals with the same names, which shadow
     * these fields.
     */
    public static String str_year_cx, str_month_cx, str_day_cx;
    DateFormat dateFormat;
    /**
     * Row count of cattleexpense_table taken when the view is created. Zero hides the report and
     * shows the empty card.
     */
    public static int Cl1_cx;
     /**
      * set_mfun1 is the type mode as a digit string: 0 all types, 1 several types, 2 one type.
      * set_filfun1 appends the range letter, so mode 1 with this month gives 1e. sortcondition
      * reads both to rerun the view after a sort change. A bare digit with no letter stands for
      * the whole table in that mode.
      */
     String set_mfun1,set_filfun1;

    /**
     * Builds the view, opens the database, and wires the spinner, sort icon and date fields. The
     * rows are counted first. With none, only the empty card is shown and neither the spinner nor
     * the range menus get listeners, while the sort icon and date fields are wired either way.
     * With rows, the spinner is filled and its listener installs the range menus. The report
     * itself is drawn from the listener, not here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reportcattleexp, container, false);


        format = new DecimalFormat("##########");
        // Caps the fraction at two digits. The ten # signs set no minimum, so whole amounts print
        // without a decimal point.
        format.setMaximumFractionDigits(2);

        // In this file, "ctype" is read as the currency symbol.
        sp2 = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = sp2.edit();
        // Read once here. onResume reads the same key again to build the currency prefixes used
        // when the table is drawn.
        curtype = sp2.getString("ctype", "");
        // Opens or creates the app database named cow management in private mode. Every query in
        // this class goes through this handle.
        milkdb = getActivity().openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        card_view2 = view.findViewById(R.id.card_view2);
        spin_type = view.findViewById(R.id.spin_type);
        filter = view.findViewById(R.id.filter);
        lini = view.findViewById(R.id.lini);
        lin1 = view.findViewById(R.id.lin1);
        lin_whole = view.findViewById(R.id.lin_whole);
        lin_tab = view.findViewById(R.id.lin_tab);
        lindate = view.findViewById(R.id.lindate);
        tablelayout1 = view.findViewById(R.id.table_layout1);
        tab = view.findViewById(R.id.tab);
        txt_disp1 = view.findViewById(R.id.txt_disp1);
        txt_disp_option = view.findViewById(R.id.txt_disp_option);
        txt_getdate1 = view.findViewById(R.id.txt_getdate1);
        txt_getdate2 = view.findViewById(R.id.txt_getdate2);
        datepic1 = view.findViewById(R.id.datepic1);
        datepic2 = view.findViewById(R.id.datepic2);
        img_sort = view.findViewById(R.id.img_sort);
        // Only the count is needed to choose between the report and the empty card, so the cursor
        // is closed right after counting.
        Cl1_cx = 0;
        No_r1_cx = 0;
        Cursor cur = milkdb.rawQuery("select * from cattleexpense_table", null);
        Cl1_cx = cur.getCount();
        cur.close();

        if (Cl1_cx != 0) {
            set_mfun1 = "0";
            set_filfun1 = "0";

            // set_mfun1 was set to 0 just above, so this branch is taken whenever the table has
            // rows.
            if (set_mfun1.equals("0")) {

                // 0b is written here but replaced by the bare 0 after the outer block. Until the
                // spinner listener runs, sortcondition therefore sees 0, which lists every row.
                set_filfun1 = "0b";
                // Fills the spinner adapter before the listener is attached, so position 0 exists
                // for the setSelection call below.
                retrieve();
                // Last seven days is the starting range, and it matches the label set next.
                popup_filtter_id = 3;

                txt_disp_option.setText("கடைசி 7 நாட்கள்");


                spin_type.setSelection(0);

                spin_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // Runs on every spinner selection. It sets the type-mode codes from the
                    // selected text, reruns the current range in that mode, and then installs the
                    // click listeners of the filter icon and range label. Each call replaces the
                    // earlier listeners rather than adding more.
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // quotes are doubled because str is placed inside SQL string literals
                        str = adapterView.getItemAtPosition(position).toString().replace("'", "''");
                        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
                        // The empty card is hidden before each new query. The query method shows
                        // it again if nothing matches.
                        card_view2.setVisibility(View.GONE);

                        // First fixed entry, meaning no type filter. ch1_cx 0 makes the range
                        // methods leave out the type clause.
                        if (str.equals("அனைத்தும்")) {//all record
                            No_r1_cx = 1;
                            ch1_cx = 0;
                            set_mfun1="0";
                            // range letter for popup_filtter_id, as read by sortcondition
                            set_filfun1="0" + "abcdefgh".charAt(popup_filtter_id);
                            // Among the query methods, only date and datebw change dateFlag, so
                            // the value set here stands for the other range methods reached from
                            // the spinner.
                            dateFlag = 1;
                            hide_mul = 0;

                            // Replays the current range in all-types mode. The chain maps
                            // popup_filtter_id to its query method, so 5 runs lastmonthrecords.
                            if (popup_filtter_id == 3) {
                                lastsevenrecords();
                            } else if (popup_filtter_id == 1) {
                                todayrecords();
                            } else if (popup_filtter_id == 2) {
                                yesterdayrecords();
                            } else if (popup_filtter_id == 4) {
                                currentmonthrecords();
                            } else if (popup_filtter_id == 5) {
                                lastmonthrecords();
                            } else if (popup_filtter_id == 6) {
                                currentyearrecords();
                            } else if (popup_filtter_id == 7) {
                                ch1_cx = 0;
                                pdfi_cx = 0;
                                allrecords1();
                            } else if (popup_filtter_id == 0) {
                                // A custom range needs both ends. The custom menu item resets both
                                // to null, and date sets dt22_cx to null. After a one-day custom
                                // pick, this check fails and the toast is shown.
                                if (dt11_cx != null && dt22_cx != null) {
                                    datebw();
                                } else {
                                    Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        } else if (str.equals("பல கால்நடை செலவுகளை தேர்வு செய்ய")) {
                            // Second fixed entry, meaning several types. The previous choice is
                            // dropped: str_one is set to null, both lists are cleared and flagc1
                            // is set to 0. Nothing is queried until the dialog's OK button builds
                            // a new list.
                            No_r1_cx = 1;
                            str_one = null;
                            set_mfun1="1";
                            set_filfun1="1" + "abcdefgh".charAt(popup_filtter_id);
                            dateFlag = 1;
                            checkedTypeNames.clear();
                            cb_getid1.clear();
                            flagc1 = 0;
                            ch1_cx = 1;
                            hide_mul = 1;

                            // For the all-dates range the code is written as 1h, which is also
                            // what charAt(7) yields above. The dialog's OK handler then runs
                            // multi_alltyperecords for this case.
                            if (popup_filtter_id == 7) {
                                set_filfun1="1h";
                                checkedTypeNames.clear();
                                cb_getid1.clear();
                                flagc1 = 0;
                                mutitype_dialog1();
                                d1.show();
                            } else {
                                mutitype_dialog1();
                                d1.show();
                            }
                        } else {
                            // Any other entry is taken as a stored type name. str already holds it
                            // with quotes doubled, ready for the type='...' clauses.
                            No_r1_cx = 1;
                            ch1_cx = 2;
                            set_mfun1="2";
                            set_filfun1="2" + "abcdefgh".charAt(popup_filtter_id);
                            dateFlag = 1;
                            hide_mul = 0;

                            if (popup_filtter_id == 3) {
                                lastsevenrecords();
                            } else if (popup_filtter_id == 1) {
                                todayrecords();//type+today
                            } else if (popup_filtter_id == 2) {
                                yesterdayrecords();//type+yesday
                            } else if (popup_filtter_id == 4) {
                                currentmonthrecords();//type+thismonth
                            } else if (popup_filtter_id == 5) {
                                lastmonthrecords();//type+lastmonth
                            } else if (popup_filtter_id == 6) {
                                currentyearrecords();//type+thisyear
                            } else if (popup_filtter_id == 7) {
                                // With all dates and one type, typerecords1 lists every row of
                                // that type.
                                set_filfun1="2h";
                                typerecords1();
                            } else if (popup_filtter_id == 0) {
                                if (dt11_cx != null && dt22_cx != null) {
                                    datebw();
                                } else {
                                    Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            }
                        }
                        // The filter icon becomes visible only once a spinner selection has been
                        // handled.
                        filter.setVisibility(View.VISIBLE);
                        // The icon and the range label open the same menu with the same handler
                        // logic. Each choice sets popup_filtter_id, clears the range labels, runs
                        // the range query in the current mode, and then stores the matching
                        // set_filfun1 code.
                        filter.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                IconizedMenu popup = new IconizedMenu(getActivity(), v);
                                Menu menu = popup.getMenu();
                                getActivity().getMenuInflater().inflate(R.menu.cattlefilter1, menu);
                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int itemId = item.getItemId();
                                        if (itemId == R.id.custom) {
                                            txt_disp_option.setText("விருப்பப்படி");
                                            // Custom range: both picked dates and the report are
                                            // cleared, the date row is shown and the table hidden.
                                            // No query runs until both dates are picked and
                                            // datebetween accepts them.
                                            popup_filtter_id = 0;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            // The range labels are cleared so that a range from
                                            // before cannot pass the non-null checks in the
                                            // spinner and dialog paths; a new pair has to be
                                            // picked.
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            txt_getdate1.setText("");
                                            txt_getdate2.setText("");
                                            txt_disp1.setText("");
                                            lindate.setVisibility(View.VISIBLE);
                                            card_view2.setVisibility(View.GONE);
                                            lin_tab.setVisibility(View.GONE);

                                            // Records custom letter a under the current mode.
                                            // sortcondition will call datebetween, which rereads
                                            // the two date fields.
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0a";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1a";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2a";
                                                dateFlag=1;
                                            }
                                        } else if (itemId == R.id.today) {
                                            txt_disp_option.setText("இன்று");
                                            // Today: dateFlag 0 marks a one-day view, which
                                            // disables the first two items of the sort menu.
                                            popup_filtter_id = 1;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 0;

                                            // The query runs before the code is stored. The code
                                            // only matters for the next sort change.
                                            todayrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0b";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1b";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2b";
                                            }
                                        } else if (itemId == R.id.yesterday) {
                                            txt_disp_option.setText("நேற்று");
                                            // Yesterday is also a one-day view, so dateFlag is 0
                                            // here as well.
                                            popup_filtter_id = 2;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=0;
                                            yesterdayrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0c";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1c";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2c";
                                            }
                                        } else if (itemId == R.id.lastseven) {
                                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                                            // Last seven days ends yesterday. dateFlag 1 keeps
                                            // every sort item enabled.
                                            popup_filtter_id = 3;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 1;
                                            lastsevenrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0d";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1d";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2d";
                                            }
                                        } else if (itemId == R.id.thismonth) {
                                            txt_disp_option.setText("நடப்பு மாதம்");
                                            // This month: from the first of the month to today.
                                            popup_filtter_id = 4;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 1;
                                            currentmonthrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0e";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1e";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2e";
                                            }
                                        } else if (itemId == R.id.lastmonth) {
                                            txt_disp_option.setText("கடந்த மாதம்");
                                            // Last month: the whole previous calendar month.
                                            popup_filtter_id = 5;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 1;
                                            lastmonthrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0f";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1f";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2f";
                                            }
                                        } else if (itemId == R.id.thisyear) {
                                            txt_disp_option.setText("நடப்பு வருடம்");
                                            // This year: from the first of January to today. The
                                            // repeated dateFlag writes below set the same value.
                                            popup_filtter_id = 6;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 1;
                                            currentyearrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0g";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1g";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2g";
                                                dateFlag=1;
                                            }
                                        } else if (itemId == R.id.all) {
                                            // All dates. allrecords1 applies no type filter, so
                                            // rows of every type are listed, and ch1_cx is set to
                                            // 0 to match.
                                            txt_disp_option.setText("அனைத்தும்");
                                            popup_filtter_id = 7;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 1;
                                            ch1_cx = 0;
                                            pdfi_cx = 0;
                                            // The all-dates item loads allrecords1 directly.
                                            allrecords1();
                                            // Appends h to the current mode, so mode 2 gives 2h.
                                            // sortcondition maps that to typerecords1 and mode 1
                                            // to multi_alltyperecords.
                                            set_filfun1 = set_mfun1 + "h";
                                        }
                                        return false;
                                    }
                                });

                                popup.show();
                            }

                        });
                        // Same menu as the filter icon, opened from the range label. Its handler
                        // repeats the icon's logic branch for branch.
                        txt_disp_option.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                IconizedMenu popup = new IconizedMenu(getActivity(), v);
                                Menu menu = popup.getMenu();
                                getActivity().getMenuInflater().inflate(R.menu.cattlefilter1, menu);

                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int itemId = item.getItemId();
                                        if (itemId == R.id.custom) {
                                            txt_disp_option.setText("விருப்பப்படி");
                                            popup_filtter_id = 0;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            txt_getdate1.setText("");
                                            txt_getdate2.setText("");
                                            txt_disp1.setText("");
                                            lindate.setVisibility(View.VISIBLE);
                                            card_view2.setVisibility(View.GONE);
                                            lin_tab.setVisibility(View.GONE);

                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0a";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1a";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2a";
                                                dateFlag=1;
                                            }
                                        } else if (itemId == R.id.today) {
                                            txt_disp_option.setText("இன்று");
                                            popup_filtter_id = 1;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag = 0;

                                            todayrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0b";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1b";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2b";
                                            }

                                        } else if (itemId == R.id.yesterday) {
                                            txt_disp_option.setText("நேற்று");
                                            popup_filtter_id = 2;

                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=0;
                                            yesterdayrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0c";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1c";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2c";
                                            }

                                        } else if (itemId == R.id.lastseven) {
                                            txt_disp_option.setText("கடைசி 7 நாட்கள்");
                                            popup_filtter_id = 3;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=1;
                                            lastsevenrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0d";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1d";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2d";
                                            }

                                        } else if (itemId == R.id.thismonth) {
                                            txt_disp_option.setText("நடப்பு மாதம்");
                                            popup_filtter_id = 4;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=1;
                                            currentmonthrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0e";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1e";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2e";
                                            }
                                        } else if (itemId == R.id.lastmonth) {
                                            txt_disp_option.setText("கடந்த மாதம்");
                                            popup_filtter_id = 5;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=1;
                                            lastmonthrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0f";
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1f";
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2f";
                                            }
                                        } else if (itemId == R.id.thisyear) {
                                            txt_disp_option.setText("நடப்பு வருடம்");
                                            popup_filtter_id = 6;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=1;
                                            currentyearrecords();
                                            if (set_mfun1.equals("0")){
                                                set_filfun1="0g";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("1")){
                                                set_filfun1="1g";
                                                dateFlag=1;
                                            }else if (set_mfun1.equals("2")){
                                                set_filfun1="2g";
                                                dateFlag=1;
                                            }
                                        } else if (itemId == R.id.all) {
                                            txt_disp_option.setText("அனைத்தும்");
                                            popup_filtter_id = 7;
                                            spin_type.setSelection(0);
                                            No_r1_cx = 1;
                                            dt11_cx = null;
                                            dt22_cx = null;
                                            my1_cx = null;
                                            lindate.setVisibility(View.GONE);
                                            card_view2.setVisibility(View.GONE);
                                            dateFlag=1;
                                            ch1_cx = 0;
                                            pdfi_cx = 0;
                                            allrecords1();
                                            set_filfun1 = set_mfun1 + "h";
                                        }
                                        return false;
                                    }
                                });

                                popup.show();
                            }
                        });
                    }

                    // Nothing to do when the selection disappears. The last report stays on
                    // screen.
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        } else {
            // The table has no rows at all. The whole report area is hidden, the empty card is
            // shown, and No_r1_cx 0 records that there is nothing to report.
            No_r1_cx = 0;
            lin_whole.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
        // Both codes are reset after the block, so until the spinner listener runs, a sort change
        // replays the whole table (case 0 in sortcondition).
        set_mfun1 = "0";
        set_filfun1 = "0";
        // Recounts the table at click time instead of using Cl1_cx, so the rows present when the
        // icon is tapped decide whether the menu opens.
        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cursor countCursor = milkdb.rawQuery("select * from cattleexpense_table", null);
                int rowCount = countCursor.getCount();
                countCursor.close();
                if (rowCount != 0) {
                    IconizedMenu popup = new IconizedMenu(getActivity(), v);
                    Menu menu = popup.getMenu();
                    getActivity().getMenuInflater().inflate(R.menu.nwsortmenu1_1, menu);


                    // In a one-day view (dateFlag 0) the first two items of the sort menu are
                    // disabled. Every other view enables them.
                    if (dateFlag == 0) {
                        menu.getItem(0).setEnabled(false);
                        menu.getItem(1).setEnabled(false);
                    } else {
                        menu.getItem(0).setEnabled(true);
                        menu.getItem(1).setEnabled(true);
                    }
                    // The two price items are retitled in code, replacing the titles from the menu
                    // resource.
                    MenuItem v1 = popup.getMenu().findItem(R.id.asort_price);
                    v1.setTitle("ஏறுவரிசை(தொகை)");
                    MenuItem v2 = popup.getMenu().findItem(R.id.dsort_price);
                    v2.setTitle("இறங்குவரிசை(தொகை)");
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int itemId = item.getItemId();
                            if (itemId == R.id.asort_date) {
                                // Each item stores a sort code under the key sort and replays the
                                // current view: 1 is date ascending, 0 date descending, 4 amount
                                // descending, 5 amount ascending. Codes 2 and 3 (type order) are
                                // handled by the queries but not written by this menu.
                                sp.putString(getActivity(), "sort", "1");
                                sortcondition();
                            } else if (itemId == R.id.dsort_date) {
                                sp.putString(getActivity(), "sort", "0");
                                sortcondition();
                            } else if (itemId == R.id.dsort_price) {
                                sp.putString(getActivity(), "sort", "4");
                                sortcondition();
                            } else if (itemId == R.id.asort_price) {
                                sp.putString(getActivity(), "sort", "5");
                                sortcondition();
                            }
                            return false;
                        }
                    });
                    popup.show();
                } else {
                    // No rows to sort, so a centered toast is shown and no menu opens.
                    Toast toast = Toast.makeText(getActivity(), "வரிசைப்படுத்த தகவல்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });


        // Tapping the first date icon or field clears it and opens the start-date picker. The
        // second pair does the same for the end date.
        datepic1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_getdate1.setText("");

                dpic_datebetweenone();

            }
        });
        txt_getdate1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_getdate1.setText("");

                dpic_datebetweenone();

            }
        });
        datepic2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_getdate2.setText("");

                dpic_datebetweentwo();

            }
        });
        txt_getdate2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                txt_getdate2.setText("");
                dpic_datebetweentwo();

            }
        });
        return view;
    }

    /**
     * Rebuilds the currency prefixes every time the fragment resumes, so the next table draw uses
     * the current symbol. With symbol X, the total reads X, two spaces and the amount, and the
     * amount header gets (X) and a space. With no symbol, both prefixes are two spaces.
     */
    @Override
    public void onResume() {
        super.onResume();
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "" + "  ";
            curencytab = "" + "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
            curencytab = "(" + sp2.getString("ctype", "") + ")" + " ";
        }
    }

    // Releases the record and sum cursors of the previous query before a new one replaces them.
    private void closeQueryCursors() {
        if (expenseRecordsCursor != null) {
            expenseRecordsCursor.close();
        }
        if (amountSumCursor != null) {
            amountSumCursor.close();
        }
    }

    /**
     * Lists the whole table with no type or date filter, in the stored sort order, and clears the
     * range line. The sum query also covers the whole table, so the total matches the rows shown.
     */
    public void allrecords1() {
        closeQueryCursors();

        txt_disp1.setText("");
        // The sort code from preferences picks the ORDER BY clause: 0 and 1 sort by date, 2 and 3
        // by type, and 4 and 5 by amount. Any other code falls back to date descending, the same
        // as 0. Every query method below uses this six-way mapping.
        String sortValue = sp.getString(getActivity(), "sort");
        if (sortValue.equals("0")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by date desc", null);
        } else if (sortValue.equals("1")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by date asc", null);
        } else if (sortValue.equals("2")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by type desc", null);
        } else if (sortValue.equals("3")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by type asc", null);
        } else if (sortValue.equals("4")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by amount desc", null);
        } else if (sortValue.equals("5")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by amount asc", null);
        } else {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table order by date desc", null);
        }

        // The sum cursor is opened only when rows exist. On an empty result it remains the closed
        // cursor from before, and get_values1 is not called.
        if (expenseRecordsCursor.getCount() != 0) {
            amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table", null);
            amountSumCursor.moveToFirst();
            expenseRecordsCursor.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_values1();
            lin_tab.setVisibility(View.VISIBLE);

        } else {
            // No match: No_r1_cx drops to 0 and the empty card replaces the table. Every query
            // method ends with this same pattern.
            No_r1_cx = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * All rows of the single type in str, any date. str has its quotes doubled, so a type written
     * A'B is spliced as 'A''B' and still forms a valid SQL literal.
     */
    public void typerecords1() {
        closeQueryCursors();

        txt_disp1.setText("");
        String sortValue = sp.getString(getActivity(), "sort");
        if (sortValue.equals("0")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by date desc", null);
        } else if (sortValue.equals("1")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by date asc", null);
        } else if (sortValue.equals("2")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by type desc", null);
        } else if (sortValue.equals("3")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by type asc", null);
        } else if (sortValue.equals("4")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by amount desc", null);
        } else if (sortValue.equals("5")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by amount asc", null);
        } else {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' order by date desc", null);
        }

        if (expenseRecordsCursor.getCount() != 0) {
            // The total uses the same type filter as the rows, so it matches the table.
            amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "'", null);
            amountSumCursor.moveToFirst();
            expenseRecordsCursor.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_values1();
            lin_tab.setVisibility(View.VISIBLE);
        }else {
            No_r1_cx = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Refills multitype with the distinct stored types in ascending order, the same order the
     * spinner lists them. Clearing first keeps repeated dialog openings from duplicating names.
     */
    public void loadmultitype() {

        multitype.clear();
        typeNamesCursor = milkdb.rawQuery("select distinct type from cattleexpense_table order by type asc", null);

        if (typeNamesCursor.getCount() != 0) {
            for (int i = 0; i < typeNamesCursor.getCount(); i++) {
                typeNamesCursor.moveToPosition(i);
                String name = typeNamesCursor.getString(typeNamesCursor.getColumnIndex("type"));
                multitype.add(name);
            }
        }
    }


    /**
     * Builds a new dialog with one checkbox per stored type, and the caller shows it. Checking
     * boxes fills checkedTypeNames and cb_getid1. OK turns the names into str_one and runs the
     * current range. Closing without an accepted OK falls back to the all-types view.
     */
    public void mutitype_dialog1() {
        loadmultitype();

        // A new Dialog is created on each call, so a fresh set of checkboxes and listeners is
        // built every time the multi entry is chosen.
        d1 = new Dialog(getActivity());
        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d1.setContentView(R.layout.multitype_exdialog);
        d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        typeCheckboxLayout = d1.findViewById(R.id.lin_cbx);
        // flag1 stays 1 while the dialog is open. An OK press with at least one box checked sets it
        // to 0, so the dismiss listener can tell an OK close from a back press or outside
        // tap.
        flag1 = 1;

        // Checkbox i shows multitype[i] and carries i as its tag. The change listener uses the tag
        // to find the name.
        for (int i = 0; i < multitype.size(); i++) {
            cbx_mltype = new CheckBox(getActivity());
            cbx_mltype.setText(multitype.get(i));
            cbx_mltype.setTextColor(Color.parseColor("#3D51B3"));
            cbx_mltype.setTextSize(15);
            cbx_mltype.setPadding(5, 5, 5, 5);
            cbx_mltype.setTag(i);
            // Pre-checking happens before the change listener is set, so these checks do not add
            // to the two lists.
            if (flagc1 == 1) {
                for (int j = 0; j <cb_getid1.size(); j++) {
                    if (cb_getid1.get(j) == i) {
                        cbx_mltype.setChecked(true);
                    }
                }
            }

            typeCheckboxLayout.addView(cbx_mltype);
            cbx_mltype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Checking appends the index and the name, so str_one later follows check
                        // order rather than list order.
                        int index = Integer.parseInt(buttonView.getTag().toString());
                        cb_getid1.add(index);
                        checkedTypeNames.add(multitype.get(index));
                    } else {
                        int index = Integer.parseInt(buttonView.getTag().toString());
                        // Unchecking removes the name by value, then removes the index by
                        // position. indexOf finds the slot holding the boxed index, and remove
                        // with that int drops that slot. Passing index itself would remove by
                        // position instead of by value.
                        checkedTypeNames.remove(multitype.get(index));
                        cb_getid1.remove(cb_getid1.indexOf(index));


                    }
                }
            });
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK with nothing checked goes to the toast branch, and no query runs.
                if (checkedTypeNames.size() != 0) {
                    flag1 = 0;
                    // Joins the checked names into a quoted list, doubling the quotes in each.
                    // Names A and B'C give 'A','B''C', ready for type in(...).
                    for (int i = 0; i < checkedTypeNames.size(); i++) {
                        if (i == 0) {
                            str_one = "'" + checkedTypeNames.get(i).replace("'", "''") + "'";
                        }
                        if (i > 0) {
                            str_two = str_one + ",'" + checkedTypeNames.get(i).replace("'", "''") + "'";
                            str_one = str_two;
                        }
                    }
                    // flag1 is cleared before this call because dismiss fires the dismiss
                    // listener, which would otherwise switch back to all types after the query
                    // below.
                    d1.dismiss();
                    // Runs the chosen range now in multi-type mode, since the spinner set ch1_cx
                    // to 1. The all-dates range uses multi_alltyperecords.
                    if (popup_filtter_id == 3) {
                        lastsevenrecords();
                    } else if (popup_filtter_id == 1) {
                        todayrecords();
                    } else if (popup_filtter_id == 2) {
                        yesterdayrecords();
                    } else if (popup_filtter_id == 4) {
                        currentmonthrecords();
                    } else if (popup_filtter_id == 5) {
                        lastmonthrecords();
                    } else if (popup_filtter_id == 6) {
                        currentyearrecords();
                    } else if (popup_filtter_id == 7) {
                        multi_alltyperecords();
                    } else if (popup_filtter_id == 0) {
                        if (dt11_cx != null && dt22_cx != null) {
                            datebw();
                        } else {
                            Toast toast = Toast.makeText(getActivity(), "ஆரம்ப தேதி மற்றும் முடிவு தேதி சரியாக கொடுக்கவும்", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                } else {
                    // Nothing is checked: the dialog stays open and a toast asks for a type. flag1
                    // stays 1, so closing the dialog afterwards still falls back.
                    Toast toast = Toast.makeText(getActivity(), "கால்நடை செலவு வகையை தேர்வு செய்யவும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        d1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closed while flag1 is still 1, i.e. without an accepted OK press since the dialog opened.
                // The view falls back to the first spinner entry and lists every record.
                if (flag1 == 1) {
                    spin_type.setSelection(0);
                    str = "அனைத்தும்";
                    allrecords1();
                    // The fallback leaves ch1_cx at 0, so later range choices run without a type
                    // filter.
                    ch1_cx = 0;
                    No_r1_cx = 1;
                }
            }
        });
    }


    /**
     * All rows whose type is in str_one, any date. It expects str_one to hold the list built by
     * the dialog's OK button.
     */
    public void multi_alltyperecords() {
        closeQueryCursors();
        txt_disp1.setText("");
        String sortValue = sp.getString(getActivity(), "sort");
        if (sortValue.equals("0")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by date desc", null);
        } else if (sortValue.equals("1")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by date asc", null);
        } else if (sortValue.equals("2")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by type desc", null);
        } else if (sortValue.equals("3")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by type asc", null);
        } else if (sortValue.equals("4")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by amount desc", null);
        } else if (sortValue.equals("5")) {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by amount asc", null);
        } else {
            expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where type in(" + str_one + ") order by date desc", null);
        }

        if (expenseRecordsCursor.getCount() != 0) {
            No_r1_cx = 1;
            // The column is written Type here, and SQLite column names are case-insensitive, so it
            // matches the type column used in the row query.
            amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where Type in(" + str_one + ")", null);
            amountSumCursor.moveToFirst();
            expenseRecordsCursor.moveToFirst();
            card_view2.setVisibility(View.GONE);
            get_values1();
            lin_tab.setVisibility(View.VISIBLE);
        }else {
            No_r1_cx = 0;
            lin_tab.setVisibility(View.GONE);
            card_view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows dated today in the current type mode. Today is formatted as yyyy-MM-dd for the query
     * and shown day first as dd-MM-yyyy. dt22_cx is cleared because a one-day range has no end.
     */
    public void todayrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        // The stored date column is compared as text in yyyy-MM-dd form, so this exact pattern is
        // needed for the equality test to match.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String getdateString = dateFormat.format(cal.getTime());
        // Splitting on the dash gives year, month and day, which are rejoined day first for the
        // label.
        String[] splitfun = getdateString.split("\\-");
        String str_day_cx = splitfun[2];
        String str_month_cx = splitfun[1];
        String str_year_cx = splitfun[0];
        String str_barfun = str_day_cx + "-" + str_month_cx + "-" + str_year_cx;
        dt11_cx ="தேதி : "+ str_barfun;
        dt22_cx = null;
        my1_cx = null;
        txt_disp1.setText("தேதி : " + str_barfun);
        // ch1_cx picks the filter: 0 filters by date only, 2 adds type=str, and 1 adds type
        // in(str_one). Each branch repeats the sort mapping and the empty-result handling.
        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date='" + getdateString + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();

                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Same as todayrecords for the day before. Calendar.add rolls across month and year ends, so
     * on the first of a month it gives the last day of the previous month.
     */
    public void yesterdayrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -1);
        String getdateString = dateFormat.format(cal.getTime());
        String[] splitfun = getdateString.split("\\-");
        String str_day_cx = splitfun[2];
        String str_month_cx = splitfun[1];
        String str_year_cx = splitfun[0];
        String str_barfun = str_day_cx + "-" + str_month_cx + "-" + str_year_cx;
        txt_disp1.setText("தேதி : " + str_barfun);
        dt11_cx = str_barfun;
        dt22_cx = null;
        my1_cx = null;

        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table  where date='" + getdateString + "' order by date desc", null);
            }
            // get_values1 positions the records cursor row by row with moveToPosition, so no
            // moveToFirst is needed before it.
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date='" + getdateString + "' ", null);
                amountSumCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + " and date='" + getdateString + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + " and date='" + getdateString + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + " and date='" + getdateString + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + " and date='" + getdateString + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + " and date='" + getdateString + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date='" + getdateString + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type

            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' " + " and date='" + getdateString + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "' and date='" + getdateString + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Covers the seven days before today, excluding today: the start is today minus 7 and the end
     * is today minus 1. If today is the 10th, rows from the 3rd to the 9th are listed, seven days
     * inclusive.
     */
    public void lastsevenrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, -7);
        String getdateString1 = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        // The end is yesterday, so today's rows are outside this range.
        cal1.add(Calendar.DATE, -1);
        String getdateString2 = dateFormat.format(cal1.getTime());

        String[] splitfun = getdateString1.split("\\-");
        String str_day_cx = splitfun[2];
        String str_month_cx = splitfun[1];
        String str_year_cx = splitfun[0];
        String str_barfun = str_day_cx + "-" + str_month_cx + "-" + str_year_cx;

        String[] splitfun1 = getdateString2.split("\\-");
        String str_day_cx1 = splitfun1[2];
        String str_month_cx1 = splitfun1[1];
        String str_year_cx1 = splitfun1[0];
        String str_barfun1 = str_day_cx1 + "-" + str_month_cx1 + "-" + str_year_cx1;

        // The shown range and the labels use day-first text built from the two ISO strings.
        txt_disp1.setText("தேதி : " + str_barfun + "  முதல்  " + str_barfun1 + " வரை");
        dt11_cx = "தேதி : "+str_barfun;
        dt22_cx = str_barfun1;
        my1_cx = null;

        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                // Both bounds are inclusive, and zero-padded yyyy-MM-dd text sorts in the same
                // order as the dates, so text comparison selects the right days.
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where  type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Whole previous calendar month. The calendar goes back one month, its day is set to 1 for the
     * start, then to that month's actual maximum for the end. In a non-leap year, when the
     * previous month is February, the end is the 28th.
     */
    public void lastmonthrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Moving back a month before setting day 1 keeps today's day from mattering: from the
        // 31st, add lands on the previous month's last day, and setting day 1 then gives its
        // first.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getdateString1 = dateFormat.format(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String getdateString2 = dateFormat.format(cal.getTime());

        // The MMM pattern gives the month as an abbreviated name in the default locale. After
        // splitting on dashes, the middle part is that name, used in the month line.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getdatestring = dateFormat.format(cal.getTime());
        String[] datesplit = getdatestring.split("\\-");
        String str_day_cx = datesplit[2];
        String str_month_cx = datesplit[1];
        String str_year_cx = datesplit[0];

        String[] splitfun = getdateString1.split("\\-");
        String str_day_cx1 = splitfun[2];
        String str_month_cx1 = splitfun[1];
        String str_year_cx1 = splitfun[0];
        String str_barfun1 = str_day_cx1 + "-" + str_month_cx1 + "-" + str_year_cx1;

        String[] splitfun2 = getdateString2.split("\\-");
        String str_day_cx2 = splitfun2[2];
        String str_month_cx2 = splitfun2[1];
        String str_year_cx2 = splitfun2[0];
        String str_barfun2 = str_day_cx2 + "-" + str_month_cx2 + "-" + str_year_cx2;


        // The display joins the month line and the range on two lines. my1_cx, dt11_cx and dt22_cx
        // keep the same pieces separately.
        String conc = "மாதம் : " + str_month_cx + "\n" + "தேதி    : " + str_barfun1 + "  முதல்  " + str_barfun2 + " வரை";
        txt_disp1.setText(conc);
        my1_cx = "மாதம் : " + str_month_cx;
        dt11_cx = "தேதி    : " + str_barfun1;
        dt22_cx = str_barfun2;


        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ")" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ")" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ")" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ")" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ")" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "' and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * From the first of this month up to today, inclusive.
     */
    public void currentmonthrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // cal moves to day 1 for the start, while cal1 stays on today for the end.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getdateString1 = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String getdateString2 = dateFormat.format(cal1.getTime());

        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getdatestring = dateFormat.format(cal.getTime());
        String[] datesplit = getdatestring.split("\\-");
        String str_day_cx = datesplit[2];
        String str_month_cx = datesplit[1];
        String str_year_cx = datesplit[0];

        String[] splitfun = getdateString1.split("\\-");
        String str_day_cx1 = splitfun[2];
        String str_month_cx1 = splitfun[1];
        String str_year_cx1 = splitfun[0];
        String str_barfun1 = str_day_cx1 + "-" + str_month_cx1 + "-" + str_year_cx1;

        String[] splitfun2 = getdateString2.split("\\-");
        String str_day_cx2 = splitfun2[2];
        String str_month_cx2 = splitfun2[1];
        String str_year_cx2 = splitfun2[0];
        String str_barfun2 = str_day_cx2 + "-" + str_month_cx2 + "-" + str_year_cx2;

        my1_cx = "மாதம் : " + str_month_cx;
        dt11_cx = "தேதி    : " + str_barfun1;
        dt22_cx = str_barfun2;
        String conc = "மாதம் : " + str_month_cx + "\n" + "தேதி    : " + str_barfun1 + "  முதல்  " + str_barfun2 + " வரை";
        txt_disp1.setText(conc);
        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                // No space is needed between the closing quote and and/order, because a string
                // literal ends at its closing quote in SQL.
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'order by date desc", null);
            }

            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date desc", null);

            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date asc", null);

            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by type desc", null);

            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by type asc", null);

            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by amount desc", null);

            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by amount asc", null);

            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date desc", null);

            }

            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") " + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            } else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date desc", null);

            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date asc", null);

            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by type desc", null);

            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by type asc", null);

            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by amount desc", null);

            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by amount asc", null);

            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "' order by date desc", null);

            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "'" + "and date>='" + getdateString1 + "'" + "and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * From the first of January of this year up to today, inclusive.
     */
    public void currentyearrecords() {
        closeQueryCursors();
        cal = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Day 1 is set before the month is set to January, so the start lands on the first day of
        // the year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, 0);
        String getdateString1 = dateFormat.format(cal.getTime());

        cal1 = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String getdateString2 = dateFormat.format(cal1.getTime());

        // Only the year part of this string is used, for the year line.
        dateFormat = new SimpleDateFormat("yyyy-MMM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String getdatestring = dateFormat.format(cal.getTime());
        String[] datesplit = getdatestring.split("\\-");
        String str_day_cx = datesplit[2];
        String str_month_cx = datesplit[1];
        String str_year_cx = datesplit[0];

        String[] splitfun = getdateString1.split("\\-");
        String str_day_cx1 = splitfun[2];
        String str_month_cx1 = splitfun[1];
        String str_year_cx1 = splitfun[0];
        String str_barfun1 = str_day_cx1 + "-" + str_month_cx1 + "-" + str_year_cx1;

        String[] splitfun2 = getdateString2.split("\\-");
        String str_day_cx2 = splitfun2[2];
        String str_month_cx2 = splitfun2[1];
        String str_year_cx2 = splitfun2[0];
        String str_barfun2 = str_day_cx2 + "-" + str_month_cx2 + "-" + str_year_cx2;

        // my1_cx carries the year line here, where the month methods put the month name.
        my1_cx = "வருடம் : " + str_year_cx;
        dt11_cx = "தேதி : " + str_barfun1;
        dt22_cx = str_barfun2;
        txt_disp1.setText("வருடம் :" + str_year_cx + "\n" + "தேதி : " + str_barfun1 + "  முதல்  " + str_barfun2 + " வரை");

        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);

            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type desc", null);

            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type asc", null);

            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount desc", null);

            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount asc", null);

            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);

            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);

            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date asc", null);

            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type desc", null);

            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type asc", null);

            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount desc", null);

            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount asc", null);

            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);

            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date asc", null);

            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type desc", null);

            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by type asc", null);

            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount desc", null);

            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by amount asc", null);

            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'order by date desc", null);
            }

            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "'" + " and date>='" + getdateString1 + "'and date<='" + getdateString2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens a date picker on today for the start date. On confirm, it writes dd-MM-yyyy into the
     * first field and calls datebetween, which does nothing until the end field is filled as well.
     */
    public void dpic_datebetweenone() {
        txt_getdate1.setText("");
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The month is shifted from the picker's 0-based value, and day and month
                        // are zero-padded to two digits. Day 5 with monthOfYear 2 writes 05-03-
                        // followed by the year. Two-digit parts keep the later yyyy-MM-dd strings
                        // comparable as text.
                        String dateString = String.valueOf(dayOfMonth);
                        String monthString = String.valueOf(monthOfYear + 1);
                        dateString = dateString.length() == 1 ? "0" + dateString : dateString;
                        monthString = monthString.length() == 1 ? "0" + monthString : monthString;
                        txt_getdate1.setText(dateString + "-" + monthString + "-" + year);
                        datebetween();
                    }

                }, year, month, day);
        Calendar maxDate = Calendar.getInstance();
        // Disable future month/date
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        // The latest selectable moment is today at 23:59:59, so no later day can be picked.
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Same as the start picker but writes the second field. The click handlers do the clearing
     * before calling it.
     */
    public void dpic_datebetweentwo() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String dateString = String.valueOf(dayOfMonth);
                        String monthString = String.valueOf(monthOfYear + 1);
                        dateString = dateString.length() == 1 ? "0" + dateString : dateString;
                        monthString = monthString.length() == 1 ? "0" + monthString : monthString;
                        txt_getdate2.setText(dateString + "-" + monthString + "-" + year);
                        datebetween();
                    }
                }, year, month, day);
        Calendar maxDate = Calendar.getInstance();
        // Disable future month/date
        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Checks the two picked dates and dispatches. The same day runs date, a start before the end
     * runs datebw, and anything else shows a toast. Nothing happens while either field is empty,
     * which covers the first pick.
     */
    public void datebetween() {
        String str_getdate1, str_getdate2;
        int getdate1 = 0, getdate2 = 0, getmonth1 = 0, getmonth2 = 0, getyear1 = 0, getyear2 = 0;

        if (txt_getdate1.getText().toString().length() == 0) {

        } else if (txt_getdate2.getText().toString().length() == 0) {

        } else {
            // The fields hold dd-MM-yyyy, so parts 0, 1 and 2 are day, month and year.
            String[] splitfun1 = txt_getdate1.getText().toString().split("\\-");
            str_getdate1 = splitfun1[0];
            String str_getmonth1 = splitfun1[1];
            String str_getyear1 = splitfun1[2];

            getdate1 = Integer.parseInt(str_getdate1);
            getmonth1 = Integer.parseInt(str_getmonth1);
            getyear1 = Integer.parseInt(str_getyear1);

            String[] splitfun2 = txt_getdate2.getText().toString().split("\\-");
            str_getdate2 = splitfun2[0];
            String str_getmonth2 = splitfun2[1];
            String str_getyear2 = splitfun2[2];

            getdate2 = Integer.parseInt(str_getdate2);
            getmonth2 = Integer.parseInt(str_getmonth2);
            getyear2 = Integer.parseInt(str_getyear2);

            // The same day on both ends runs a one-day query.
            if (getdate1 == getdate2 && getmonth1 == getmonth2 && getyear1 == getyear2) {
                date();
            } else if (getmonth1 == getmonth2 && getyear1 == getyear2) {
                // Same month and year: the day numbers decide, so the 15th followed by the 10th is
                // refused.
                if (getdate1 < getdate2) {

                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (getyear1 == getyear2) {
                // Same year, different months: only the month numbers are compared. The 20th of
                // month 3 to the 5th of month 4 is accepted.
                if (getmonth1 < getmonth2) {
                    datebw();
                } else {
                    Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else if (getyear1 < getyear2) {
                // Different years: an earlier start year is enough, whatever the months and days.
                datebw();
            } else {
                Toast toast = Toast.makeText(getActivity(), "முடிவு தேதி ஆரம்ப தேதியை விட அதிகமாக அல்லது சமமாக இருக்க வேண்டும்", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }

        }
    }

    /**
     * Rows between the two picked dates, inclusive, in the current type mode. It reads both date
     * fields directly, so each must hold dd-MM-yyyy text.
     */
    public void datebw() {
        closeQueryCursors();

        String[] splitfun1 = txt_getdate1.getText().toString().split("\\-");
        String str_day_cx1 = splitfun1[0];
        String str_month_cx1 = splitfun1[1];
        // Reorders dd-MM-yyyy to yyyy-MM-dd for text comparison with the stored column, so
        // 07-03-YYYY becomes YYYY-03-07.
        String str_barfun1 = splitfun1[2] + "-" + str_month_cx1 + "-" + str_day_cx1;

        String[] splitfun2 = txt_getdate2.getText().toString().split("\\-");
        String str_day_cx2 = splitfun2[0];
        String str_month_cx2 = splitfun2[1];
        String str_barfun2 = splitfun2[2] + "-" + str_month_cx2 + "-" + str_day_cx2;

        // The range labels hold the ISO strings here, and the on-screen range line is left empty.
        dt11_cx = str_barfun1;
        dt22_cx = str_barfun2;
        my1_cx = null;
        txt_disp1.setText("");
        // A multi-day range, so the sort icon keeps all its items enabled.
        dateFlag = 1;
        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by date desc", null);
            } else if (sortValue.equals("1")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by date asc", null);
            } else if (sortValue.equals("2")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by type desc", null);
            } else if (sortValue.equals("3")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by type asc", null);
            } else if (sortValue.equals("4")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by amount desc", null);
            } else if (sortValue.equals("5")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "' order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by amount asc", null);
            } else {

                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'order by date desc", null);
            }

            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "' and date>='" + str_barfun1 + "'and date<='" + str_barfun2 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One-day query for the date in the first field, used when both picked dates are equal.
     */
    public void date() {
        closeQueryCursors();
        String[] splitfun1 = txt_getdate1.getText().toString().split("\\-");
        String str_day_cx1 = splitfun1[0];
        String str_month_cx1 = splitfun1[1];
        String str_barfun1 = splitfun1[2] + "-" + str_month_cx1 + "-" + str_day_cx1;
        dt11_cx = str_barfun1;
        dt22_cx = null;
        my1_cx = null;

        txt_disp1.setText("");
        // dateFlag 0 makes the sort icon disable its first two items for this one-day view.
        dateFlag = 0;
        if (ch1_cx == 0) {//all type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select  * from cattleexpense_table where date='" + str_barfun1 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date='" + str_barfun1 + "'", null);
                No_r1_cx = 1;
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 1) {//multi type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type in(" + str_one + ") and date='" + str_barfun1 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        } else if (ch1_cx == 2) {//single type
            String sortValue = sp.getString(getActivity(), "sort");
            if (sortValue.equals("0")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by date desc", null);
            } else if (sortValue.equals("1")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by date asc", null);
            } else if (sortValue.equals("2")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by type desc", null);
            } else if (sortValue.equals("3")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by type asc", null);
            } else if (sortValue.equals("4")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by amount desc", null);
            } else if (sortValue.equals("5")) {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by amount asc", null);
            } else {
                expenseRecordsCursor = milkdb.rawQuery("select * from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'order by date desc", null);
            }
            if (expenseRecordsCursor.getCount() != 0) {
                No_r1_cx = 1;
                amountSumCursor = milkdb.rawQuery("select sum(amount) from cattleexpense_table where type='" + str + "' and date='" + str_barfun1 + "'", null);
                amountSumCursor.moveToFirst();
                expenseRecordsCursor.moveToFirst();
                card_view2.setVisibility(View.GONE);
                get_values1();
                lin_tab.setVisibility(View.VISIBLE);
            }else {
                No_r1_cx = 0;
                lin_tab.setVisibility(View.GONE);
                card_view2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the report from expenseRecordsCursor and amountSumCursor, both prepared by the caller.
     * The header goes into tablelayout1, while the body rows and the total row go into tab.
     * Because these are separate tables, column widths are set by hand from measured text so the
     * header, rows and total line up.
     */
    public void get_values1() {
        // Both tables are emptied first, so each call replaces the previous report.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        // tr_head holds the five column labels. tr_head1 is the total row, whose four cells sit
        // under the number, date, type and amount columns.
        TableRow tr_head = new TableRow(getActivity());
        TableRow tr_head1 = new TableRow(getActivity());
        TextView label_no = new TextView(getActivity());
        TextView label_date = new TextView(getActivity());
        TextView label_type = new TextView(getActivity());
        TextView label_amount = new TextView(getActivity());
        TextView label_remarks = new TextView(getActivity());


        TextView label_currency = new TextView(getActivity());
        TextView space = new TextView(getActivity());
        TextView totamt = new TextView(getActivity());
        TextView label_total = new TextView(getActivity());
        label_no.setPadding(5, 5, 5, 5);
        label_date.setPadding(10, 10, 10, 10);
        label_type.setPadding(10, 10, 10, 10);
        label_amount.setPadding(10, 10, 10, 10);
        label_remarks.setPadding(10, 10, 10, 10);
        label_total.setPadding(10, 10, 10, 10);
        label_currency.setPadding(10, 10, 10, 10);
        space.setPadding(10, 10, 10, 10);
        totamt.setPadding(10, 10, 10, 10);
        totamt.setGravity(Gravity.RIGHT);
        label_no.setText("வ.எண்.");
        label_date.setText("தேதி");
        label_type.setText("செலவின வகை");
        // curencytab comes from onResume, so with symbol X the amount header is followed by (X).
        label_amount.setText("தொகை"+curencytab);
        label_remarks.setText("கருத்துக்கள்");



        // A sum query returns one row, and its value is formatted like the row amounts. If the
        // cursor had no row, tot_amt_cx would keep the previous total.
        if (amountSumCursor.getCount() != 0) {
            amountSumCursor.moveToFirst();
            tot_amt_cx = format.format(amountSumCursor.getDouble(0));
        }
        space.setText(" ");
        label_currency.setText(" ");
        label_total.setText("மொத்தம் :");
        // The total cell starts with the currency prefix, so with symbol X it reads X, two spaces
        // and the amount.
        totamt.setText(currency + "" + tot_amt_cx);
        label_no.setTextColor(Color.parseColor("#ffffff"));
        label_date.setTextColor(Color.parseColor("#ffffff"));
        label_type.setTextColor(Color.parseColor("#ffffff"));
        label_amount.setTextColor(Color.parseColor("#ffffff"));
        label_remarks.setTextColor(Color.parseColor("#ffffff"));

        label_total.setTextColor(Color.parseColor("#F204C6"));
        totamt.setTextColor(Color.parseColor("#740995"));

        label_no.setTypeface(null, Typeface.BOLD);
        label_date.setTypeface(null, Typeface.BOLD);
        label_type.setTypeface(null, Typeface.BOLD);
        label_amount.setTypeface(null, Typeface.BOLD);
        label_remarks.setTypeface(null, Typeface.BOLD);
        label_total.setTypeface(null, Typeface.BOLD);
        label_total.setTextSize(16);
        totamt.setTypeface(null, Typeface.BOLD);
        totamt.setTextSize(16);
        label_amount.setGravity(Gravity.RIGHT);

        tr_head.addView(label_no);
        tr_head.addView(label_date);
        tr_head.addView(label_type);
        tr_head.addView(label_amount);
        tr_head.addView(label_remarks);

        tr_head.setBackgroundColor(Color.parseColor("#f2752d"));
        tr_head1.addView(space);
        tr_head1.addView(label_currency);
        tr_head1.addView(label_total);
        tr_head1.addView(totamt);

        // Only the header goes into tablelayout1. The total row is added to tab after the body.
        tablelayout1.addView(tr_head);
        // The total-row cells are measured with unbounded specs to get their natural widths, which
        // compete with the column widths below.
        space.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        label_currency.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        label_total.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        totamt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width_space = space.getMeasuredWidth();
        int width_curency = label_currency.getMeasuredWidth();
        int width_totalamt = label_total.getMeasuredWidth();
        int width_totamt = totamt.getMeasuredWidth();


        if (expenseRecordsCursor.getCount() != 0) {
            int width3=0, width5=0,width4=0,width2=0, width1 = 0;

            // i is advanced inside the body so the row number shown is 1-based
            for (int i = 0; i < expenseRecordsCursor.getCount(); ) {
                expenseRecordsCursor.moveToPosition(i);
                TableRow tr_body = new TableRow(getActivity());
                TextView txt_no = new TextView(getActivity());
                TextView txt_date = new TextView(getActivity());
                TextView txt_type = new TextView(getActivity());
                TextView txt_amt = new TextView(getActivity());
                TextView txt_remarks = new TextView(getActivity());
                // Parity is taken before i is advanced, so the first row (i 0) is grey and the
                // rows alternate after it.
                if (i % 2 == 0) {
                    tr_body.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tr_body.setBackgroundColor(Color.parseColor("#ffffff"));
                }


                txt_no.setPadding(5, 5, 5, 5);
                txt_date.setPadding(10, 10, 10, 10);
                txt_type.setPadding(10, 10, 10, 10);
                txt_amt.setPadding(10, 10, 10, 10);
                txt_remarks.setPadding(10, 10, 10, 10);
                txt_amt.setGravity(Gravity.RIGHT);
                txt_no.setTextColor(Color.parseColor("#FF0000"));
                txt_date.setTextColor(Color.parseColor("#116212"));

                txt_type.setTextColor(Color.parseColor("#F204C6"));
                txt_amt.setTextColor(Color.parseColor("#740995"));
                txt_remarks.setTextColor(Color.parseColor("#F9760A"));
                i = i + 1;
                txt_no.setText("" + i);

                // The stored yyyy-MM-dd date is shown as dd-MM-yyyy. Its parts go into the static
                // day, month and year fields.
                String getdate = expenseRecordsCursor.getString(expenseRecordsCursor.getColumnIndex("date"));
                String[] splitfun = getdate.split("\\-");
                str_day_cx = splitfun[2];
                str_month_cx = splitfun[1];
                str_year_cx = splitfun[0];
                String str_barfun = str_day_cx + "-" + str_month_cx + "-" + str_year_cx;
                txt_date.setText(str_barfun);
                txt_type.setText(expenseRecordsCursor.getString(expenseRecordsCursor.getColumnIndex("type")));

                // Amounts use the same two-decimal format as the total.
                txt_amt.setText(format.format(expenseRecordsCursor.getDouble(expenseRecordsCursor.getColumnIndex("amount"))));
                txt_remarks.setText(expenseRecordsCursor.getString(expenseRecordsCursor.getColumnIndex("remarks")));

                tr_body.addView(txt_no);
                tr_body.addView(txt_date);
                tr_body.addView(txt_type);
                tr_body.addView(txt_amt);
                tr_body.addView(txt_remarks);
                txt_no.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                txt_date.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                txt_type.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                txt_amt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                txt_remarks.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int width_no = txt_no.getMeasuredWidth();
                int width_date = txt_date.getMeasuredWidth();
                int width_type = txt_type.getMeasuredWidth();
                int width_amt = txt_amt.getMeasuredWidth();
                int width_remarks = txt_remarks.getMeasuredWidth();

                // width1 to width5 are running maxima over the rows drawn so far, one per column.
                if (width_no > width1) {
                    width1 = width_no;
                }
                if (width_date > width2) {
                    width2 = width_date;
                }
                if (width_type > width3) {
                    width3 = width_type;
                }
                if (width_amt > width4) {
                    width4 = width_amt;
                }
                if (width_remarks > width5) {
                    width5 = width_remarks;
                }

                // The header labels are measured again on every row. Their text and width do not
                // change inside the loop, so the result is the same each time.
                label_no.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                label_date.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                label_type.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                label_amount.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                label_remarks.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int width_no1 = label_no.getMeasuredWidth();
                int width_date1 = label_date.getMeasuredWidth();
                int width_type1 = label_type.getMeasuredWidth();
                int width_amount1 = label_amount.getMeasuredWidth();
                int width_remarks1 = label_remarks.getMeasuredWidth();

                // Each cell gets the largest of three widths: the running column maximum, the
                // header label, and the total-row cell below it. Numbers 40, label 60 and blank
                // cell 20 give 60. The comparisons are strict, so when the two largest are equal
                // no branch runs and the cell keeps its natural width.
                if (width1 > width_no1 && width1 > width_space) {
                    txt_no.setWidth(width1);
                } else if (width_no1 > width1 && width_no1 > width_space) {
                    txt_no.setWidth(width_no1);
                } else if (width_space > width1 && width_space > width_no1) {
                    txt_no.setWidth(width_space);
                }

                if (width2 > width_date1 && width2 > width_curency) {
                    txt_date.setWidth(width2);
                } else if (width_date1 > width2 && width_date1 > width_curency) {
                    txt_date.setWidth(width_date1);
                } else if (width_curency > width2 && width_curency > width_date1) {
                    txt_date.setWidth(width_curency);
                }

                if (width3 > width_type1 && width3 > width_totalamt) {
                    txt_type.setWidth(width3);
                } else if (width_type1 > width3 && width_type1 > width_totalamt) {
                    txt_type.setWidth(width_type1);
                } else if (width_totalamt > width3 && width_totalamt > width_type1) {
                    txt_type.setWidth(width_totalamt);
                }

                if (width4 > width_amount1 && width4 > width_totamt) {
                    txt_amt.setWidth(width4);
                } else if (width_amount1 > width4 && width_amount1 > width_totamt) {
                    txt_amt.setWidth(width_amount1);
                } else if (width_totamt > width4 && width_totamt > width_amount1) {
                    txt_amt.setWidth(width_totamt);
                }

                // Remarks has no total-row cell, so only the column maximum and the header label
                // compete, and a tie goes to the label.
                if (width5 > width_remarks1) {
                    txt_remarks.setWidth(width5);
                } else {
                    txt_remarks.setWidth(width_remarks1);
                }
                tab.addView(tr_body);
            }


            // The total row is added after the body rows, at the bottom of tab.
            tab.addView(tr_head1);
            label_no.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_date.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_type.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_amount.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_remarks.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width_no11 = label_no.getMeasuredWidth();
            int width_date11 = label_date.getMeasuredWidth();
            int width_type11 = label_type.getMeasuredWidth();
            int width_amount11 = label_amount.getMeasuredWidth();
            int width_remarks11 = label_remarks.getMeasuredWidth();

            space.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_currency.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            label_total.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totamt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width_space1 = space.getMeasuredWidth();
            int width_curency1 = label_currency.getMeasuredWidth();
            int width_totalamt1 = label_total.getMeasuredWidth();
            int width_totamt1 = totamt.getMeasuredWidth();


            // With all rows measured, the header labels and total cells get the final column
            // widths. The same three-way rule and tie case apply as for the rows.
            if (width1 > width_no11 && width1 > width_space1) {
                label_no.setWidth(width1);
                space.setWidth(width1);
            } else if (width_no11 > width1 && width_no11 > width_space1) {
                label_no.setWidth(width_no11);
                space.setWidth(width_no11);
            } else if (width_space1 > width1 && width_space1 > width_no11) {
                label_no.setWidth(width_space1);
                space.setWidth(width_space1);
            }

            if (width2 > width_date11 && width2 > width_curency1) {
                label_date.setWidth(width2);
                label_currency.setWidth(width2);
            } else if (width_date11 > width2 && width_date11 > width_curency1) {
                label_date.setWidth(width_date11);
                label_currency.setWidth(width_date11);
            } else if (width_curency1 > width2 && width_curency1 > width_date11) {
                label_date.setWidth(width_curency1);
                label_currency.setWidth(width_curency1);
            }
            if (width3 > width_type11 && width3 > width_totalamt1) {
                label_type.setWidth(width3);
                label_total.setWidth(width3);
            } else if (width_type11 > width3 && width_type11 > width_totalamt1) {
                label_type.setWidth(width_type11);
                label_total.setWidth(width_type11);
            } else if (width_totalamt1 > width3 && width_totalamt1 > width_type11) {
                label_type.setWidth(width_totalamt1);
                label_total.setWidth(width_totalamt1);
            }
            if (width4 > width_amount11 && width4 > width_totamt1) {
                label_amount.setWidth(width4);
                totamt.setWidth(width4);
            } else if (width_amount11 > width4 && width_amount11 > width_totamt1) {
                label_amount.setWidth(width_amount11);
                totamt.setWidth(width_amount11);
            } else if (width_totamt1 > width4 && width_totamt1 > width_amount11) {
                label_amount.setWidth(width_totamt1);
                totamt.setWidth(width_totamt1);
            }
            if (width5 > width_remarks11) {
                label_remarks.setWidth(width5);
            } else {
                label_remarks.setWidth(width_remarks11);
            }
        }
    }

    //retrive values.........................................
    public void retrieve() {
        // Rebuilds the spinner list: the two fixed entries first, then each distinct stored type
        // in ascending order, so type entries start at position 2.
        type.clear();
        type.add("அனைத்தும்");
        type.add("பல கால்நடை செலவுகளை தேர்வு செய்ய");

        typeNamesSpinnerCursor = milkdb.rawQuery("select distinct type from cattleexpense_table order by type asc", null);

        if (typeNamesSpinnerCursor.getCount() != 0) {
            for (int i = 0; i < typeNamesSpinnerCursor.getCount(); i++) {
                typeNamesSpinnerCursor.moveToPosition(i);
                String name = typeNamesSpinnerCursor.getString(typeNamesSpinnerCursor.getColumnIndex("type"));
                type.add(name);
            }
        }

        // A new adapter replaces the previous one on each call.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_type.setAdapter(adapter);
    }

    /**
     * Replays the current view after a sort change by dispatching on set_mfun1 and then
     * set_filfun1 to the method that produced it. That method rereads the sort code from
     * preferences. For example, 2e runs currentmonthrecords with the single type in str. Codes not
     * listed fall to default and do nothing.
     */
    public void sortcondition(){
        if (set_mfun1.equals("0")) {
            switch (set_filfun1) {
                case "0a":
                    // A custom range reruns through datebetween, which rereads the two date fields
                    // and does nothing if either is empty.
                    datebetween();
                    break;

                case "0b":
                    todayrecords();
                    break;

                case "0c":
                    yesterdayrecords();
                    break;

                case "0d":
                    lastsevenrecords();
                    break;
                case "0e":
                    currentmonthrecords();
                    break;

                case "0f":
                    lastmonthrecords();
                    break;

                case "0g":
                    currentyearrecords();
                    break;
                case "0h":
                    allrecords1();
                    break;
                // The bare "0" is set by onCreateView, so it reloads
                // every record.
                case "0":
                    allrecords1();
                    break;

                default:
                    break;

            }
        } else if (set_mfun1.equals("1")) {
            // Multi-type codes. The range methods use the str_one built by the last accepted
            // dialog.
            switch (set_filfun1) {
                case "1a":
                    datebetween();
                    break;

                case "1b":
                    todayrecords();
                    break;

                case "1c":
                    yesterdayrecords();
                    break;

                case "1d":
                    lastsevenrecords();
                    break;
                case "1e":
                    currentmonthrecords();
                    break;

                case "1f":
                    lastmonthrecords();
                    break;

                case "1g":
                    currentyearrecords();
                    break;

                case "1h":
                    multi_alltyperecords();
                    break;
                case "1":
                    multi_alltyperecords();
                    break;

                default:
                    break;

            }
        } else if (set_mfun1.equals("2")) {
            // Single-type codes. The range methods use the type stored in str by the spinner
            // listener.
            switch (set_filfun1) {
                case "2a":
                    datebetween();
                    break;

                case "2b":
                    todayrecords();
                    break;

                case "2c":
                    yesterdayrecords();
                    break;

                case "2d":
                    lastsevenrecords();
                    break;
                case "2e":
                    currentmonthrecords();
                    break;

                case "2f":
                    lastmonthrecords();
                    break;

                case "2g":
                    currentyearrecords();
                    break;

                case "2h":
                    typerecords1();
                    break;
                case "2":
                    typerecords1();
                    break;

                default:
                    break;

            }
        }
    }
}
