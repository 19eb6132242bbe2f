/*
 * Records a milk purchase entry. The user picks a date, milk type, session and quantity, and the
 * amount is recomputed from the prices in the first row of buy_setmilkprice whenever the quantity
 * or type changes. Saving checks the inputs in a fixed order, then inserts one row into
 * buy_addmilk through the database opened in onCreate and closed in onDestroy. When the computed
 * amount is "0", saving checks the stored prices instead and, if both are zero, leads to a dialog
 * that updates them and recomputes the amount.
 */
package brinoria.milkmanagement;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Addmilk extends AppCompatActivity implements View.OnClickListener
{
    ImageView img_backarrow;
    /**
     * edtx_cprice and edtx_bprice are not in the activity layout; setmilkprice binds them to the
     * price dialog's fields each time it opens.
     */
    EditText edtx_date,edtx_qunan,edtx_remarks,edtx_cprice,edtx_bprice;
    Button btn_save,btn_ok,btn_cancel,btn_clear;
    final ArrayList<String> ctype = new ArrayList<String>();
    final ArrayList<Integer> cid = new ArrayList<Integer>();
    String strclient;
    ArrayAdapter<String> sadapter,cadapter;
    RadioGroup rg_milktype,rg_session;
    RadioButton rb_cow,rb_buffalo,rb_mor,rb_eve;
    /**
     * c2 and ct are never assigned here; every query opens a local cursor and closes it before
     * returning.
     */
    Cursor c2,ct;
    SQLiteDatabase milkdb_v;
    /**
     * c_milkprice and b_milkprice hold the stored prices as formatted text, so "0" means a zero
     * price; str_day, str_month and str_year stay null until a date is picked.
     */
    String milkprice,session,milkType,str_day,str_month,str_year,c_milkprice,b_milkprice;
    int day,month,year,mday,mmonth,myear;
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    Dialog d1;
    TextView title;
    AutoCompleteTextView txt_amt;
    DecimalFormat format;
    Double qun,c_price,b_price;
    LinearLayout ads_lay;

    @Override
    public void onResume()
    {
        super.onResume();
        // The layout is passed again on every resume, not only on creation.
        Main_milk.load_addFromMain(this.getApplicationContext(),ads_lay);
    }

    @Override
    protected void onDestroy()
    {
        // The activity owns this connection, so it is closed here and not after each query.
        milkdb_v.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmilk);
        getWindow().setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        ads_lay = findViewById(R.id.ads);
        Main_milk.load_addFromMain(this.getApplicationContext(),ads_lay);
        initilize();
        // This must run before any listener that queries it can fire, since quantity and the price
        // checks all read buy_setmilkprice through milkdb_v.
        milkdb_v= this.openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        // With no fraction pattern but a two-digit maximum, whole results print bare and others
        // keep up to two decimals. For example, 40 × 2 gives "80" and 42.5 × 1.5 gives "63.75". A
        // zero result prints as "0", which saveaddedmilk and checksetprice compare against.
        format=new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId)
            {
                // The new type is read back from the group rather than from checkedId, then the
                // amount is recomputed for it.
                if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow)
                {
                    milkType = getResources().getString(R.string.cow);
                    quantity();
                }
                else
                {
                    milkType = getResources().getString(R.string.bufallow);
                    quantity();
                }
            }
        });

        edtx_qunan.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // Runs on every keystroke, so the amount tracks the quantity as it is typed.
                quantity();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The cursor stays hidden until the field is tapped, which matches the soft keyboard being
        // hidden on entry.
        edtx_qunan.setCursorVisible(false);
        edtx_qunan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtx_qunan.setCursorVisible(true);
            }
        });

        edtx_remarks.setCursorVisible(false);
        edtx_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtx_remarks.setCursorVisible(true);
            }
        });
    }
    /**
     * Registered in onCreate so that system back uses the same slide-out animation as the back
     * arrow.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true)
    {
        @Override
        public void handleOnBackPressed()
        {
            overridePendingTransition(R.anim.dslide,R.anim.dslide1);
            finish();
        }
    };
    public void initilize()
    {
        // These defaults match the radio buttons that the clear button re-checks, so quantity has
        // a type before any radio change fires.
        milkType = getResources().getString(R.string.cow);
        session = getResources().getString(R.string.morning);

        img_backarrow = findViewById(R.id.img_backarrow);

        edtx_date = findViewById(R.id.edtx_date);
        edtx_qunan = findViewById(R.id.edtx_qunan);
        edtx_remarks = findViewById(R.id.edtx_remarks);

        txt_amt = findViewById(R.id.txt_amt);
        rg_milktype = findViewById(R.id.rg_milktype);
        rg_session = findViewById(R.id.rg_session);
        rb_cow = findViewById(R.id.rb_cow);
        rb_buffalo = findViewById(R.id.rb_buffalo);
        rb_mor = findViewById(R.id.rb_mor);
        rb_eve = findViewById(R.id.rb_eve);
        btn_clear = findViewById(R.id.btn_clear);
        btn_save = findViewById(R.id.btn_save);

        img_backarrow.setOnClickListener(this);
        edtx_date.setOnClickListener(this);
        edtx_qunan.setOnClickListener(this);
        edtx_remarks.setOnClickListener(this);
        btn_clear.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.img_backarrow)
        {
            finish();
            overridePendingTransition(R.anim.dslide,R.anim.dslide1);
        }
        else if (id == R.id.edtx_date)
        {
            datepic();
        }
        else if (id == R.id.btn_clear)
        {
            // Resets the form. Re-checking the morning and cow buttons can fire the type listener,
            // which recomputes the amount from the now-empty quantity and so leaves it blank.
            txt_amt.setText("");
            edtx_date.setText("");
            edtx_qunan.setText("");
            txt_amt.setText("");
            edtx_qunan.setText("");
            edtx_remarks.setText("");
            rb_mor.setChecked(true);
            rb_cow.setChecked(true);
        }
        else if (id == R.id.btn_save)
        {
            saveaddedmilk();
        }
    }
    public void saveaddedmilk()
    {
        // The checks run in order and only the first failing one shows a message. Date, then
        // quantity present, then quantity not the literal "0", then amount not "0". A quantity
        // such as "0.0" passes the third check but yields an amount of "0", so it falls into the
        // price check.
        if(edtx_date.getText().toString().length() ==0)
        {
            dialog1();
            title.setText("தேதியை உள்ளிடு");
            d1.show();
        }
        else if(edtx_qunan.getText().toString().trim().length() ==0)
        {                            dialog1();
            title.setText("பாலின் அளவை குறிப்பிடுக");
            d1.show();
        }
        else if((edtx_qunan.getText().toString().trim().equals("0")))
        {
            dialog1();
            title.setText("பாலின் அளவு 0 க்கு அதிகமாக இருக்க வேண்டும்");
            d1.show();
        }
        else if((txt_amt.getText().toString().trim().equals("0")))
        {
            // A zero amount with a non-zero quantity points to zero prices, so the stored prices
            // are inspected instead of saving.
            checksetprice();
        }
        else
        {
            milkdb_v.rawQuery("select * from buy_addmilk", null).close();
            ContentValues v = new ContentValues();

            // Type and session are read from the radio groups at save time, so the stored values
            // always match what is shown even if a listener did not run.
            if(rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow)
            {
                milkType = getResources().getString(R.string.cow);
            }
            else
            {
                milkType = getResources().getString(R.string.bufallow);
            }
           

            if(rg_session.getCheckedRadioButtonId() == R.id.rb_mor)
            {
                session = getResources().getString(R.string.morning);
            }
            else
            {
                session = getResources().getString(R.string.evening);
            }
            
            if(!milkType.equals(""))
            {
                v.put("milktype",milkType);
            }
            if(!session.equals(""))
            {
                v.put(" session",session);
            }
            v.put("quantity",edtx_qunan.getText().toString().trim());
            v.put("amount",txt_amt.getText().toString().trim());
            // str_year, str_month and str_day come from the picker callback, giving a zero-padded
            // year-month-day key, while the field shows day-month-year.
            v.put("date",str_year + "-" + str_month + "-" + str_day);
            // Inserts a line break after each run of 25 characters without a break. For example,
            // 60 characters become lines of 25, 25 and 10.
            String txt_remarks=edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
            // An empty remark is stored as "NA", so the column never holds an empty string.
            if (txt_remarks.length()==0){
                v.put("remarks","NA");
            }
            else {
                v.put("remarks", txt_remarks);
            }

            // Nothing is cleared after the insert, so pressing save again inserts a second row
            // with the same values.
            milkdb_v.insert("buy_addmilk",null,v);

            Toast toast = Toast.makeText(Addmilk.this,"தகவல் சேமிக்கப்பட்டது...",Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();

            overridePendingTransition(R.anim.slide,R.anim.slide1);
        }
    }
    /**
     * Builds a fresh full-screen alert in d1 and binds title, but does not show it. Callers set
     * the title text and then call d1.show(). OK only dismisses.
     */
    public void dialog1()
    {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title=d1.findViewById(R.id.title);
        btn_ok=d1.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                d1.dismiss();
            }
        });
    }
    /**
     * Same alert as dialog1, except that OK also opens the price dialog. It is used when both
     * stored prices are zero.
     */
    public void dialog2()
    {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title=d1.findViewById(R.id.title);
        btn_ok=d1.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                d1.dismiss();
                setmilkprice();
            }
        });
    }
    /**
     * Only the first row of buy_setmilkprice is read. If the table is empty, no message is shown
     * at all. Otherwise it chooses the set-price prompt when both prices format to "0", and a
     * minimum-price message in any other case.
     */
    public void checksetprice()
    {
        Cursor c= milkdb_v.rawQuery("select * from buy_setmilkprice", null);
        if (c.getCount() != 0)
        {
            if (c.moveToFirst())
            {
                c_milkprice=format.format(c.getDouble(c.getColumnIndexOrThrow("c_milkprice")));
                b_milkprice=format.format(c.getDouble(c.getColumnIndexOrThrow("b_milkprice")));
                if (c_milkprice.equals("0") && b_milkprice.equals("0"))
                {
                    dialog2();
                    title.setText("பாலின் விலையை நிர்ணயிக்க");
                    d1.show();
                }
                else
                {
                    dialog1();
                    title.setText("விலை 1 ரூ க்கு குறையாமல் இருக்க வேண்டும்");
                    d1.show();
                }
            }
        }
        c.close();
    }
    public void setmilkprice()
    {
        overridePendingTransition(R.anim.slide,R.anim.slide1);

        final Dialog dia_setprice = new Dialog(this);
        dia_setprice.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_setprice.setContentView(R.layout.setprice_dialog);
        dia_setprice.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dia_setprice.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_cancel = dia_setprice.findViewById(R.id.btn_cancel);
        btn_ok = dia_setprice.findViewById(R.id.btn_ok);
        edtx_cprice = dia_setprice.findViewById(R.id.edtx_cprice);
        edtx_bprice = dia_setprice.findViewById(R.id.edtx_bprice);

        // The prices are read again here so the dialog is prefilled with the current stored
        // values, and the cursor is placed after their text.
        Cursor c= milkdb_v.rawQuery("select * from buy_setmilkprice", null);
        if (c.getCount() != 0)
        {
            if (c.moveToFirst())
            {
                c_milkprice=format.format(c.getDouble(c.getColumnIndexOrThrow("c_milkprice")));
                b_milkprice=format.format(c.getDouble(c.getColumnIndexOrThrow("b_milkprice")));
            }
        }

        c.close();
        edtx_cprice.setText(""+c_milkprice);
        edtx_bprice.setText(""+b_milkprice);
        edtx_cprice.setSelection(c_milkprice.length());
        edtx_bprice.setSelection(b_milkprice.length());

        edtx_cprice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (edtx_cprice.getText().toString().length() == 0)
                {
                    edtx_cprice.setText("");
                }
                edtx_bprice.setError(null);
                edtx_cprice.setError(null);
            }
        });
        edtx_bprice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (edtx_bprice.getText().toString().length() == 0)
                {
                    edtx_bprice.setText("");
                }
                edtx_bprice.setError(null);
                edtx_cprice.setError(null);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dia_setprice.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Rejects the input only when both fields are blank or both are "0". One zero or
                // blank price with the other set is accepted and written as given.
                if(edtx_cprice.getText().toString().trim().length() == 0 && edtx_bprice.getText().toString().trim().length() == 0)
                {
                    edtx_cprice.setError("விலையை நிர்ணயம் செய்க");
                    edtx_cprice.requestFocus();
                }
                else if (edtx_cprice.getText().toString().trim().equals("0") && edtx_bprice.getText().toString().trim().equals("0"))
                {
                    edtx_cprice.setError("விலையை நிர்ணயம் செய்க");
                    edtx_cprice.requestFocus();
                }
                else
                {
                    // Updates only the row whose id is '1', and stores the trimmed text of both
                    // fields.
                    milkdb_v.execSQL("update buy_setmilkprice set c_milkprice=?,b_milkprice=? where id='1'",
                            new Object[]{edtx_cprice.getText().toString().trim(), edtx_bprice.getText().toString().trim()});

                    Toast toast = Toast.makeText(Addmilk.this, "பாலின் விலை சேமிக்கப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                    dia_setprice.dismiss();
                    // Recomputes the amount with the new prices, so a retried save no longer sees
                    // "0".
                    quantity();
                }
            }
        });
        dia_setprice.show();
    }
    /**
     * Multiplies the quantity by the cow or buffalo price from the first buy_setmilkprice row. An
     * empty quantity clears the amount. If the table is empty, or milkType matches neither literal
     * below, the amount keeps its previous text.
     */
    public void quantity()
    {
        if (!edtx_qunan.getText().toString().trim().equals(""))
        {
            // A lone "." while typing a decimal would make Double.valueOf throw, so it counts as
            // zero.
            if (edtx_qunan.getText().toString().trim().equals("."))
            {
                qun = 0.0;
            }
            else
            {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            Cursor c = milkdb_v.rawQuery("select * from buy_setmilkprice", null);
            if (c.getCount() != 0)
            {
                if (c.moveToFirst())
                {
                    c_price = c.getDouble(c.getColumnIndexOrThrow("c_milkprice"));
                    b_price = c.getDouble(c.getColumnIndexOrThrow("b_milkprice"));
                    // milkType is compared against fixed literals here, while elsewhere it is set
                    // from string resources. The amount is only written when the two agree.
                    if (milkType.equals("பசு மாடு"))
                    {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    }
                    else if (milkType.equals("எருமை மாடு"))
                    {
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);
                    }
                }
            }
            c.close();
        }
        else
        {
            txt_amt.setText("");
        }
    }
    public void datepic()
    {

        //Get the current date

        calendar = Calendar.getInstance();

        // The picker opens on today's date.
        day = calendar.get(Calendar.DAY_OF_MONTH);

        month = calendar.get(Calendar.MONTH);

        year = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(Addmilk.this,new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {

                String day1 = String.valueOf(dayOfMonth);
                // DatePicker months are zero-based, so one is added before padding. For example,
                // dayOfMonth 5 and monthOfYear 2 become "05" and "03".
                String month1= String.valueOf(monthOfYear + 1);
                if (day1.length()==1){
                    day1="0"+day1;
                }
                if (month1.length()==1){
                    month1="0"+month1;
                }
                mday = dayOfMonth;
                // mmonth keeps the zero-based month, unlike str_month.
                mmonth = monthOfYear;
                myear = year;
                str_day=day1;
                str_month = month1;
                str_year=""+year;

                edtx_date.setText(day1+"-"+month1+"-"+ year);
            }
        }, year, month, day);

        // The limit is the end of today, so any time on the current day can be picked but no
        // future date.
        Calendar sDate = Calendar.getInstance();
        sDate.set(Calendar.HOUR_OF_DAY,23);
        sDate.set(Calendar.MINUTE,59);
        sDate.set(Calendar.SECOND,59);
        datePickerDialog.getDatePicker().setMaxDate(sDate.getTimeInMillis());
        datePickerDialog.show();
    }
}
