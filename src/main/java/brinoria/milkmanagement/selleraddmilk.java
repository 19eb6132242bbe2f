/*
 * Records one milk entry for an active client from the sel_client table. onCreate either fixes the
 * only active client or fills a searchable spinner, then checks that the client has a row in
 * sel_setmilkprice. While such a row exists (setnot is "set"), edits to the quantity or milk type
 * call quantity(), which multiplies the quantity by the cow or buffalo price and shows the amount.
 * saveaddedmilk() validates the form, inserts a sel_addmilk row and moves to Selviewmilk. A client
 * without a price row gets a blocking dialog whose OK button leaves for Selsetmilkprice, and every
 * query shares the milkdb handle opened in onCreate and closed in onDestroy.
 */
package brinoria.milkmanagement;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class selleraddmilk extends AppCompatActivity implements View.OnClickListener {
    EditText edtx_date, edtx_qunan, edtx_remarks;
    AutoCompleteTextView txt_amt;
    int day, month, year, mday, mmonth, myear, selectedclientid, singleclientid;
    ImageView img_backarrow;
    Button btn_clear, btn_save, btn_ok;
    Dialog d1;
    Double c_price, b_price, qun;
    /**
     * setnot holds "set" only after the current client is found in sel_setmilkprice; the quantity
     * and milk-type listeners call quantity() only in that state.
     */
    String Str, Str1, str_day, str_month, str_year, strclient, setnot = "not", singleclientname, milkprice;
    DatePickerDialog datePickerDialog;
    SQLiteDatabase milkdb;
    ArrayAdapter<String> sadapter, cadapter;
    SearchableSpinner spin_client;
    Cursor c2, ct;
    /**
     * ctype and cid are parallel lists: index i of the spinner labels matches index i of the
     * client ids, which is what lets the spinner listener use cid.get(pos).
     */
    ArrayList<String> ctype = new ArrayList();
    ArrayList<Integer> cid = new ArrayList();
    LinearLayout lin_client, lin_singleclient;
    TextView txt_singleclient, title;
    RadioGroup rg_milktype, rg_session;
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
    Calendar calendar;
    DecimalFormat format;
    /**
     * Static field holding the ad container; onDestroy clears it only while it still refers to
     * this activity's view.
     */
    public static LinearLayout add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selleraddmilk);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        // initilize() runs before the database branches below because they write into views it
        // looks up, such as txt_singleclient and lin_client.
        initilize();

        milkdb = openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // No grouping and at most two decimals: 1.25 × 30 = 37.5 shows "37.5", and 2 × 40 = 80
        // shows "80".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // ct counts active clients to pick the layout: exactly one shows a fixed label, more than
        // one shows the spinner, and zero leaves both layouts as inflated.
        ct = milkdb.rawQuery("select * from sel_client where actinact='1'", null);

        if (ct.getCount() == 1) {

            c2 = milkdb.rawQuery("select * from sel_client where actinact='1' order by name asc", null);

            if (c2.getCount() != 0) {

                cid.clear();
                ctype.clear();

                // With a single active row the loop runs once, so singleclientid and
                // singleclientname end up holding that client's values.
                for (int i = 0; i < c2.getCount(); i++) {

                    c2.moveToPosition(i);
                    singleclientid = c2.getInt(c2.getColumnIndex("id"));
                    cid.add(singleclientid);
                    singleclientname = c2.getString(c2.getColumnIndex("name"));

                    ctype.add(singleclientname);
                }
            }

            strclient = singleclientname;
            selectedclientid = singleclientid;
            txt_singleclient.setText(" " + strclient);
            lin_singleclient.setVisibility(View.VISIBLE);
            lin_client.setVisibility(View.GONE);


            // A client with no price row cannot be priced, so the user is sent through dialog1 to
            // set prices; otherwise the amount is computed at once for any quantity already typed.
            Cursor cursor_client = milkdb.rawQuery("select * from sel_setmilkprice where cid='" + singleclientid + "' ", null);

            if (cursor_client.getCount() == 0) {

                // dialog1() has to run before title.setText, because it creates d1 and assigns
                // title.
                dialog1();
                title.setText(singleclientname + "\"-க்கு பாலின் விலையை நிர்ணயிக்க \"");
                d1.show();
                setnot = "not";
            } else {

                setnot = "set";
                selectedclientid = singleclientid;
                quantity();
            }
            cursor_client.close();

        } else if (ct.getCount() > 1) {

            Spinadap_client();

            lin_client.setVisibility(View.VISIBLE);
            lin_singleclient.setVisibility(View.GONE);
        }

        // Client Spinner...
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // pos indexes both ctype and cid, so the lookup below relies on the adapter built
                // by Spinadap_client keeping the two lists aligned.
                strclient = parent.getItemAtPosition(pos).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                // Index 0 holds the placeholder label with id 0; choosing it clears both fields
                // and sets setnot back, so no amount is computed.
                if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

                    Cursor cursor_client = milkdb.rawQuery("select * from sel_setmilkprice where cid='" + String.valueOf(cid.get(pos)) + "' ", null);

                    if (cursor_client.getCount() == 0) {

                        dialog1();
                        title.setText(strclient + "-க்கு பணத்தை சேர்க்க ");
                        d1.show();
                        setnot = "not";
                    } else {

                        setnot = "set";
                        selectedclientid = cid.get(pos);

                        quantity();
                    }
                    cursor_client.close();

                } else {

                    setnot = "not";
                    edtx_qunan.setText("");
                    txt_amt.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        edtx_qunan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // strclient stays null until a client is fixed or chosen, hence the null check
                // before comparing it.
                if (strclient != null && !strclient.equals("பயனாளரை தேர்வு செய்க")) {

                    if (setnot.equals("set")) {

                        quantity();

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Str is switched so that quantity() picks the matching price column; for a client
                // without prices only Str changes.
                if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {

                    Str = getResources().getString(R.string.cow);

                    if (setnot.equals("set")) {

                        quantity();

                    }

                } else {

                    Str = getResources().getString(R.string.bufallow);

                    if (setnot.equals("set")) {

                        quantity();

                    }
                }
            }

        });

        // Cursors stay hidden until a field is tapped, which together with SOFT_INPUT_STATE_HIDDEN
        // keeps the screen calm on entry.
        edtx_qunan.setCursorVisible(false);
        edtx_qunan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtx_qunan.setCursorVisible(true);
            }
        });

        edtx_remarks.setCursorVisible(false);
        edtx_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtx_remarks.setCursorVisible(true);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(this, add);
    }

    @Override
    protected void onDestroy() {
        // ct is opened on every onCreate, while c2 is opened only when at least one active client
        // exists, hence the null check.
        ct.close();
        if (c2 != null) {
            c2.close();
        }
        milkdb.close();
        // Compares references so that only this activity's own ad view is dropped from the static
        // field.
        if (add == findViewById(R.id.ads)) {
            add = null;
        }
        super.onDestroy();
    }

    /**
     * Binds views and click handlers and sets Str and Str1 to the cow and morning strings, the
     * values quantity() uses before any radio change.
     */
    public void initilize() {
        add = findViewById(R.id.ads);
        Str = getResources().getString(R.string.cow);
        Str1 = getResources().getString(R.string.morning);
        img_backarrow = (ImageView) findViewById(R.id.img_backarrow);
        edtx_date = (EditText) findViewById(R.id.edtx_date);
        edtx_qunan = (EditText) findViewById(R.id.edtx_qunan);
        edtx_remarks = (EditText) findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) findViewById(R.id.txt_amt);
        lin_client = (LinearLayout) findViewById(R.id.lin_client);
        lin_singleclient = (LinearLayout) findViewById(R.id.lin_singleclient);
        txt_singleclient = (TextView) findViewById(R.id.txt_singleclient);
        rg_milktype = (RadioGroup) findViewById(R.id.rg_milktype);
        rg_session = (RadioGroup) findViewById(R.id.rg_session);
        rb_cow = (RadioButton) findViewById(R.id.rb_cow);
        rb_buffalo = (RadioButton) findViewById(R.id.rb_eve);
        rb_mor = (RadioButton) findViewById(R.id.rb_mor);
        rb_eve = (RadioButton) findViewById(R.id.rb_eve);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_save = (Button) findViewById(R.id.btn_save);
        spin_client = (SearchableSpinner) findViewById(R.id.spin_client);

        img_backarrow.setOnClickListener(this);
        edtx_date.setOnClickListener(this);
        edtx_qunan.setOnClickListener(this);
        edtx_remarks.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);

    }

    /*--Client Spinner Adapter Method--*/
    public void Spinadap_client() {
        // Rebuilds both lists from scratch with the placeholder and id 0 first, so each query row
        // sits one position later in the spinner.
        ctype.clear();
        cid.clear();
        ctype.add("பயனாளரை தேர்வு செய்க");
        cid.add(0);
        c2 = milkdb.rawQuery("select * from sel_client where actinact='1' order by name asc", null);

        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {

                c2.moveToPosition(i);
                int id = c2.getInt(c2.getColumnIndex("id"));
                cid.add(c2.getInt(c2.getColumnIndex("id")));
                String name = c2.getString(c2.getColumnIndex("name"));
                ctype.add(name);

            }
        }

        // getView paints the closed spinner's text blue, while getDropDownView colours each list
        // row by its position.
        cadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, ctype) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(android.R.id.text1);

                // Order matters: position 6 matches the %3 test first. Positions 0, 3 and 9 get
                // the first colour, 2, 4 and 8 the second, and 1, 5 and 7 the third.
                if (position % 3 == 0) {

                    mTextView.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {

                    mTextView.setTextColor(Color.parseColor("#F204C6"));
                } else {

                    mTextView.setTextColor(Color.parseColor("#F9760A"));
                }

                return mView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(android.R.id.text1);
                mTextView.setTextColor(Color.BLUE);
                return mView;
            }
        };
        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        } else if (id == R.id.edtx_date) {
            datepic();
        } else if (id == R.id.edtx_qunan) {

        } else if (id == R.id.btn_clear) {
            // Resets the inputs, radio choices and spinner; selectedclientid 0 means a later save
            // leaves cid out of the row.
            txt_amt.setText("");
            edtx_date.setText("");
            edtx_qunan.setText("");
            txt_amt.setText("");
            edtx_remarks.setText("");
            rb_mor.setChecked(true);
            rb_cow.setChecked(true);
            selectedclientid=0;
            spin_client.setSelection(0);
        } else if (id == R.id.btn_save) {
            saveaddedmilk();
        }
    }

    /**
     * An empty quantity clears the amount. A lone "." counts as 0, so Double.valueOf is not handed
     * it while a decimal is being typed. Otherwise the client's price row is read and qun × price
     * is formatted, e.g. 2.5 × 40 shows "100".
     */
    public void quantity() {
        if (!edtx_qunan.getText().toString().trim().equals("")) {

            if (edtx_qunan.getText().toString().trim().equals(".")) {

                qun = (double) 0;
            } else {

                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }

            // Reads prices by selectedclientid, so callers must set that id before calling.
            Cursor cursor_setmilkprice = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);

            if (cursor_setmilkprice.getCount() != 0) {

                cursor_setmilkprice.moveToFirst();

                c_price = cursor_setmilkprice.getDouble(cursor_setmilkprice.getColumnIndex("c_milkprice"));

                b_price = cursor_setmilkprice.getDouble(cursor_setmilkprice.getColumnIndex("b_milkprice"));


                // The amount is written only when Str equals one of the two literal labels; for
                // any other Str, txt_amt keeps its previous text.
                if (Str.equals("பசு மாடு")) {

                    milkprice = format.format(qun * c_price);

                    txt_amt.setText("" + milkprice);
                } else {
                    if (Str.equals("எருமை மாடு")) {

                        milkprice = format.format(qun * b_price);

                        txt_amt.setText("" + milkprice);
                    }
                }
            }
            cursor_setmilkprice.close();
        } else {

            txt_amt.setText("");
        }
    }

    public void saveaddedmilk() {
        // Checks run in order, and the first failure shows dialog2 with its message and stops
        // without inserting.
        if (strclient == null || strclient.equals("பயனாளரை தேர்வு செய்க")) {

            dialog2();
            title.setText("பயனாளரை தேர்வு செய்க");
            d1.show();
        } else if (edtx_date.getText().toString().length() == 0) {

            dialog2();
            title.setText("தயவு செய்து தேதியை தேர்வு செய்யவும்");
            d1.show();
        } else if (edtx_qunan.getText().toString().trim().length() == 0) {

            dialog2();
            title.setText("பால் அளவு சேர்க்கவும்");
            d1.show();
        } else if (edtx_qunan.getText().toString().trim().equals("0")) {

            dialog2();
            title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
            d1.show();
        } else if (txt_amt.getText().toString().trim().equals("0")) {

            dialog2();
            title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
            d1.show();
        } else if (Str.equals("") && Str1.equals("")) {

            dialog2();
            title.setText("பால் வகை மற்றும் அளவைத் தேர்ந்தெடுக்கவும்!");
            d1.show();
        } else {

            ContentValues contentValues = new ContentValues();
            int rg_milk = rg_milktype.getCheckedRadioButtonId();

            // Id 0 is the placeholder's id, so cid is left out of the row in that case.
            if (selectedclientid != 0) {
                contentValues.put("cid", selectedclientid);
            }

            // Str and Str1 are re-read from the radio groups so the saved row follows what is
            // checked now, not the last listener update.
            if (rg_milk == R.id.rb_cow) {

                Str = getResources().getString(R.string.cow);
            } else {

                Str = getResources().getString(R.string.bufallow);
            }

            int rg_session_id = rg_session.getCheckedRadioButtonId();

            if (rg_session_id == R.id.rb_mor) {

                Str1 = getResources().getString(R.string.morning);
            } else {

                Str1 = getResources().getString(R.string.evening);
            }

            if (!Str.equals("")) {

                contentValues.put("milktype", Str);
            }
            if (!Str1.equals("")) {

                contentValues.put(" session", Str1);
            }

            contentValues.put("quantity", edtx_qunan.getText().toString().trim());

            contentValues.put("amount", txt_amt.getText().toString().trim());

            // Stored as year-month-day from the zero-padded fields set in datepic(), so text order
            // matches date order, while edtx_date shows day-month-year.
            contentValues.put("date", str_year + "-" + str_month + "-" + str_day);

            // Inserts a newline after every run of 25 characters: a 60-character remark becomes
            // lines of 25, 25 and 10. "." does not match a newline, so each typed line is counted
            // on its own.
            String remarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");

            // An empty remark is stored as "NA".
            if (remarks.length() == 0) {

                contentValues.put("remarks", "NA");
            } else {

                contentValues.put("remarks", remarks);
            }

            milkdb.insert("sel_addmilk", null, contentValues);

            Toast toast = Toast.makeText(selleraddmilk.this, "பால் விவரம் வெற்றிகரமாக சேர்க்கப்பட்டது", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The Selviewmilk screen gets the added flag and the client id; this activity finishes
            // so back navigation does not return to the filled form.
            Intent intent = new Intent(selleraddmilk.this, Selviewmilk.class);
            intent.putExtra("addmilk", "ஆம்");
            intent.putExtra("clientid", selectedclientid);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.slide, R.anim.slide1);

            txt_amt.setText("");
            edtx_date.setText("");
            edtx_remarks.setText("");
            edtx_qunan.setText("");
            rb_mor.setChecked(true);
            rb_cow.setChecked(true);
        }
    }

    /**
     * Opens the picker on today's date; the chosen values are copied into the fields that
     * saveaddedmilk() later joins into the stored date.
     */
    public void datepic() {
        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int myear, int mmonth, int mday) {

                String str_day = String.valueOf(mday);
                // DatePicker months are zero-based: month index 2 becomes "03", and day 5 becomes
                // "05" after padding.
                String str_month = String.valueOf(mmonth + 1);

                if (str_day.length() == 1) {
                    str_day = "0" + str_day;
                }
                if (str_month.length() == 1) {
                    str_month = "0" + str_month;
                }
                selleraddmilk.this.mday = mday;
                selleraddmilk.this.mmonth = mmonth;
                selleraddmilk.this.myear = myear;

                selleraddmilk.this.str_day = str_day;
                selleraddmilk.this.str_month = str_month;
                selleraddmilk.this.str_year = "" + myear;

                edtx_date.setText(str_day + '-' + str_month + '-' + myear);
            }
        }, year, month, day);

        // The maximum is the last second of today, so future days cannot be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Builds a full-screen, non-cancelable dialog for a client without prices; its OK resets the
     * spinner, opens Selsetmilkprice and finishes this activity. Each call replaces d1 and title.
     */
    public void dialog1() {
        d1 = new Dialog(selleraddmilk.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title = (TextView) d1.findViewById(R.id.title);
        btn_ok = (Button) d1.findViewById(R.id.btn_ok);
        d1.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                spin_client.setSelection(0);

                Intent intent = new Intent(selleraddmilk.this, Selsetmilkprice.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.slide, R.anim.slide1);

                d1.dismiss();


            }
        });
    }

    /**
     * Same layout as dialog1 but without the animation; OK only dismisses it, and it is used for
     * the validation messages in saveaddedmilk().
     */
    public void dialog2() {
        d1 = new Dialog(selleraddmilk.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);

        title = (TextView) d1.findViewById(R.id.title);
        btn_ok = (Button) d1.findViewById(R.id.btn_ok);
        d1.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                d1.dismiss();


            }
        });
    }
}
