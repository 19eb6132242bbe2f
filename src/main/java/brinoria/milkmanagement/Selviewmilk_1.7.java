package brinoria.milkmanagement;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import java.text.DecimalFormat;
import java.util.Calendar;

public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
public static
LinearLayout add, adde;
RadioGroup rg_session, rg_milktype;
int mday, mmonth, myear;
int day_edt, month_edt, year_edt;
public static String date;
String Str, Str1;
Dialog d1;
TextView title;
TextView titles;
Double qun;
String milkprice;
public static SQLiteDatabase milkdb;
public static TextView txt_deinfo, txt_qun;
public static DecimalFormat format;
public static Calendar calendar;
DatePickerDialog datePickerDialog;
static String currency;
static String Litter = " (ℓ)";
public static String Total, Total1;
Double b_price, c_price;
int selectedclientid;
String estr_day, estr_month, estr_year;
RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
ImageView img_backarrow;
String ed_quan, ed_amt, ed_rmk;

EditText edtx_date, edtx_qunan, edtx_remarks;
EditText txt_amt;
Button    btn_save,btn_clear;
TextView update;
// Edit dialog for a saved milk entry of the selected client

public void editaddedmilkdia(final int ps){


    final    Dialog edtmilk_dia = new Dialog(Selviewmilk_1.this, android.R.style.Theme_NoTitleBar_Fullscreen);
    edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
    edtmilk_dia.setContentView(R.layout.activity_addmilk);
    edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    // Keeps the keyboard closed when the edit dialog opens.
    edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
    // Loads into the dialog's own ad container. The activity's add container is reloaded on
    // dismiss.
    Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
    edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
    edtx_qunan =(EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
    edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
    txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
    btn_clear=(Button)edtmilk_dia.findViewById(R.id.btn_clear);
    btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
    rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
    rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
    rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
    rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
    rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
    rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);
    img_backarrow=(ImageView)edtmilk_dia.findViewById(R.id.img_backarrow);
    titles=(TextView)edtmilk_dia.findViewById(R.id.titles);
    titles.setText("பால் தகவலை மாற்ற");
    img_backarrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edtmilk_dia.dismiss();
        }
    });

    // The row is looked up by the id passed in. If no row matches, the dialog still opens, but its
    // fields stay empty and save, clear and the watchers are never wired.
    Cursor editmilk=milkdb.rawQuery("select * from sel_addmilk where id='"+ps+"'",null);

    if(editmilk.getCount()!=0){
        editmilk.moveToFirst();
        String    date=editmilk.getString(editmilk.getColumnIndexOrThrow("date"));
        // Stored dates are year-month-day. The split yields year, month and day, and they are
        // shown in reverse as day-month-year.
        String[] s4=date.split("\\-");
        estr_day=s4[2];
        estr_month=s4[1];
        estr_year=s4[0];
        edtx_date.setText(estr_day+"-"+estr_month+"-"+estr_year);
        Str=editmilk.getString(editmilk.getColumnIndexOrThrow("milktype"));
        Str1=editmilk.getString(editmilk.getColumnIndexOrThrow("session"));
        if(Str.equals(getResources().getString(R.string.cow))){
            rb_cow.setChecked(true);

        }
        else{
            rb_buffalo.setChecked(true);
        }
        if(Str1.equals(getResources().getString(R.string.morning))){
            rb_mor.setChecked(true);
        }
        else{
            rb_eve.setChecked(true);
        }
////////////////////////////////////////////////////////  quntity set #####################################
        ed_quan=format.format(editmilk.getDouble(editmilk.getColumnIndexOrThrow("quantity")));
        edtx_qunan.setText(ed_quan);
        edtx_qunan.setSelection(ed_quan.length());
////////////////////////////////////////////////////////  Total amt  #####################################
        ed_amt=format.format(editmilk.getDouble(editmilk.getColumnIndexOrThrow("amount")));
        txt_amt.setText(ed_amt);
        txt_amt.setSelection(ed_amt.length());
////////////////////////////////////////////////////////  remarks set #####################################
        ed_rmk=editmilk.getString(editmilk.getColumnIndexOrThrow("remarks"));
        edtx_remarks.setText(ed_rmk);
        edtx_remarks.setSelection(ed_rmk.length());
////////////////////////////////////////////////////////  Edittext changelistner in quantity #####################################
        edtx_qunan.addTextChangedListener(new TextWatcher() {

            // This watcher is attached after the stored quantity is set, so opening the dialog
            // keeps the saved amount. Only later edits recompute it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                quantity();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable contact) {

            }
        });

        // Hides the cursor until the field is tapped.
        edtx_qunan.setCursorVisible(false);
        edtx_qunan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                edtx_qunan.setCursorVisible(true);
            }
        });
        edtx_remarks.setCursorVisible(false);
        edtx_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                edtx_remarks.setCursorVisible(true);
            }
        });

        edtx_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
////////////////////////////////////////////////////////  new date picker
                datepic();
            }
        });

////////////////////////////////////////////////////////  Clear the form #####################################

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_amt.setText("");
                edtx_date.setText("");
                edtx_qunan.setText("");
                txt_amt.setText("");
                edtx_qunan.setText("");
                edtx_remarks.setText("");
                // Resetting to cow can fire the milk-type listener. With the quantity already
                // cleared, that leaves the amount empty.
                rb_mor.setChecked(true);
                rb_cow.setChecked(true);

            }
        });


////////////////////////////////////////////////////////  Changelistner for Radiobutton Milktyp for Cow or Buffalow
        rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // The radio buttons are checked from the row before this listener exists, so loading
            // does not recompute the amount. Switching type later recalculates with the other
            // price.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                    Str = getResources().getString(R.string.cow);

                    quantity();
                } else {
                    Str = getResources().getString(R.string.bufallow);
                    quantity();
                }
            }

        });
// #########################  Save function edt Save function edt  ############################
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                if (edtx_date.getText().toString().length() == 0) {
                    dialog1();
                    title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                    d1.show();
                } else if (edtx_qunan.getText().toString().trim().length() == 0) {
                    dialog1();
                    title.setText("பால் அளவு சேர்க்கவும்");
                    d1.show();
                }
                // Quantity space remove and gives normal alert for Zero quntity...
                else if (edtx_qunan.getText().toString().trim().equals("0")) {
                    dialog1();
                    title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                    d1.show();
                }
                // Amount space remove and gives normal alert for Zero Amount...
                else if (txt_amt.getText().toString().trim().equals("0")) {
                    dialog1();
                    title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                    d1.show();
                }
                // Radiobutton non check and gives alert save on click...
                else if (Str.equals("") && Str1.equals("")) {
                    dialog1();
                    title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                    d1.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk_1.this);
                    builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                    // Not cancelable, so the user must choose. Yes and No both close the edit
                    // dialog as well.
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,

                                            int which) {

// Radio button is selected or not for making.milk type
                            if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                Str = getResources().getString(R.string.cow);
                            } else {
                                Str = getResources().getString(R.string.bufallow);
                            }

// Radio button is selected or not for making milksession morning/evening
                            if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                Str1 = getResources().getString(R.string.morning);
                            } else {
                                Str1 = getResources().getString(
                                        R.string.evening);
                            }

                            ContentValues updat = new ContentValues();
// contentValue setting values to you need to put to colmnname in table

                            if (!Str.equals("")) {
                                updat.put("milktype", Str);
                            }
                            if (!Str1.equals("")) {
// value in sel_milk table putting to milksession as colmnname
                                updat.put(" session", Str1);
                            }
                            updat.put("quantity", edtx_qunan.getText().toString().trim());
                            updat.put("amount", txt_amt.getText().toString().trim());

                            // The saved date is rebuilt from the estr_ fields, not from the date
                            // text box. They hold the loaded date until the picker replaces them.
                            String    date1=estr_year+"-"+estr_month+"-"+estr_day;
                            updat.put("date", date1);
                            // Inserts a line break after every run of 25 characters. A
                            // 30-character remark is stored as 25 characters, a break, then 5
                            // characters. An empty remark is stored as "NA".
                            String remmarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                            if (remmarks.length() == 0) {
                                updat.put("remarks", "NA");
                            } else {
                                updat.put("remarks", remmarks);
                            }
// update is used for using update values in contentvalue to particular table n id

                            milkdb.update("sel_addmilk", updat, "id='" + ps+ "'", null);
                            Toast t = Toast.makeText(Selviewmilk_1.this,
                                    "பால் விவரங்கள் வெற்றிகரமாக திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL, 0, 0);
                            t.show();

                            txt_amt.setText("");
                            edtx_date.setText("");
                            edtx_qunan.setText("");
                            edtx_remarks.setText("");
                            dialog.dismiss();
                            edtmilk_dia.dismiss();
                        }
                    });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();

                                }
                            });
                    builder.create();
                    builder.show();

                }
            }

        });


    }
    edtmilk_dia.show();
    // Runs after every close, whether by back arrow, Yes or No. It refreshes the year and month
    // data and reloads the layout in add.
    edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            get_year();
            get_month();
            Main_milk.load_addFromMain(Selviewmilk_1.this, add);
        }
    });
}
//quantity edit text: recalculates the amount from the client's milk price
public void quantity() {
    if (!edtx_qunan.getText().toString().trim().equals("")) {

        // A lone "." is treated as 0, so starting a decimal does not break Double.valueOf.
        if (edtx_qunan.getText().toString().trim().equals(".")) {
            qun = 0.0;
        } else {
            qun = Double.valueOf(edtx_qunan.getText().toString()
                    .trim());
        }
        // Only the first price row for the client is used. With no price row, the amount field is
        // left unchanged.
        Cursor milkdets1 = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
        if (milkdets1.getCount() != 0) {
            milkdets1.moveToFirst();
            c_price = milkdets1.getDouble(milkdets1.getColumnIndexOrThrow("c_milkprice"));
            b_price = milkdets1.getDouble(milkdets1.getColumnIndexOrThrow("b_milkprice"));
            // Str is matched against these literal texts. If it equals neither, the amount is not
            // changed.
            if (Str.equals("பசு மாடு")) {
                milkprice =format.format(c_price * qun);
                txt_amt.setText("" + milkprice);
            }
            else if (Str.equals("எருமை மாடு")) {
                milkprice = format.format(b_price * qun);
                txt_amt.setText(""+ milkprice);
            }
        }

    }
    else {
        txt_amt.setText("");
    }

}
///date picker .........
public void datepic()
{


// Process to get Current Date
    calendar = Calendar.getInstance();
    // The picker opens on today's date.
    day_edt = calendar.get(Calendar.DAY_OF_MONTH);
    month_edt = calendar.get(Calendar.MONTH);
    year_edt = calendar.get(Calendar.YEAR);
// Launch Date Picker Dialog


    datePickerDialog = new DatePickerDialog(Selviewmilk_1.this,
            new DatePickerDialog.OnDateSetListener() {



                public void onDateSet(DatePicker view,

                                      int year, int monthOfYear, int dayOfMonth) {


                    String day=String.valueOf(dayOfMonth);
                    // DatePicker months start at 0, so 1 is added before display and storage.
                    String month=String.valueOf(monthOfYear+1);
                    // Day and month are zero-padded, so 5 becomes "05". This keeps stored dates at
                    // a fixed width.
                    if (day.length()==1){
                        day="0"+day;
                    }
                    if (month.length()==1){
                        month="0"+month;
                    }
                    mday = dayOfMonth;
                    mmonth = monthOfYear;
                    myear = year;

                    estr_day=day;
                    estr_month=month;
                    estr_year=year+"";

                    edtx_date.setText(day+"-"+month+"-"+year);
                }}, year_edt, month_edt, day_edt);

    // No date after the end of today can be picked
    Calendar c1 = Calendar.getInstance();
    c1.set(Calendar.HOUR_OF_DAY, 23);
    c1.set(Calendar.MINUTE, 59);
    c1.set(Calendar.SECOND, 59);
    long milis1 = c1.getTimeInMillis();
    datePickerDialog.getDatePicker().setMaxDate(milis1);
    datePickerDialog.show();

}


////////////////////////////////////////////////////////  Select client details Total amount and total quantity.....
public void seltotal()
{
    // Matches this client's rows whose date text ends with the value in date. The sum over zero
    // matching rows comes back as NULL, which getDouble reads as 0.
    Cursor totamt=milkdb.rawQuery("select sum(amount) " +
            "from sel_addmilk where cid='"+selectedclientid+"' and date like ?",new String[]{"%"+date});
    Cursor totqun=milkdb.rawQuery("select sum(quantity) " +
            "from sel_addmilk where cid='"+selectedclientid+"' and date like ?",new String[]{"%"+date});

    // An aggregate query always returns one row, so this branch always runs. Both totals are
    // written to the static Total fields.
    if(totamt.getCount()!=0){
        totamt.moveToFirst();
        totqun.moveToFirst();
        Double total=totamt.getDouble(0);
        Double tot_qun=totqun.getDouble(0);

        Total= format.format(total);
        Total1=format.format(tot_qun);
    }
    // The amount total is shown with the currency prefix, and the quantity total with the litre
    // suffix.
    txt_deinfo.setText("மொத்த தொகை= " + currency + Total+"");
    txt_qun.setText("மொத்த அளவு= " +Total1+Litter+"");
}



}
