package brinoria.milkmanagement;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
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
import android.widget.BaseAdapter;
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
import java.util.ArrayList;
import java.util.Calendar;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    ImageView img_backarrow,update;
    TextView title, titles;
    EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
    String milkprice, estr_day, estr_month, estr_year;
    RadioButton rb_eve, rb_mor, rb_cow, rb_buffalo;
    RadioGroup rg_session, rg_milktype;
    String Str, Str1;
    Button btn_ok, btn_save, btn_clear;
    Double qun, c_price, b_price;
    DatePickerDialog datePickerDialog;
    int mmonth, mday, myear;
    LinearLayout lin_singleclient;
    TextView txt_singleclient;
    public static LinearLayout add;
    public static LinearLayout adde;
    public static DecimalFormat format;
    public static ArrayList<Integer> alst_id;

    public static ArrayList<String> month = new ArrayList<String>();
    public static ArrayList<String> year = new ArrayList<String>();
    public static Calendar calendar;
    String ed_quan, ed_amt, ed_rmk;
    Dialog d1;
    public static SQLiteDatabase milkdb;

    /**
     * Adapter for the milk entry list. Its fields reuse the activity's names and hide them, so
     * code in here reads the adapter's own context, milkdb, format, alst_id, title and d1, not the
     * activity's static or instance fields.
     */
    public class ViewmilkListAdapter extends BaseAdapter {
        TextView titles;
        Context context;
        ArrayList<Integer> alst_id;
        Calendar calendar;
        EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
        String Str, Str1, milkprice, estr_day, estr_month, estr_year;
        RadioButton rb_eve, rb_mor, rb_cow, rb_buffalo;
        RadioGroup rg_session, rg_milktype;
        int day, month, year;

        Button btn_ok, btn_save, btn_clear;
        Double qun, b_price, c_price;
        DatePickerDialog datePickerDialog;
        int mmonth, mday, myear;
        SQLiteDatabase milkdb;
        String ed_quan, ed_amt, ed_rmk;
        Dialog d1;
        DecimalFormat format;
        ImageView img_backarrow;
        TextView title;

        @Override
        public Object getItem(int i) {
            // Rows are not looked up through getItem or getItemId; the edit dialog finds its row
            // through alst_id at the clicked position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        // Opens a full-screen dialog to edit the saved milk entry at the given position
        public void editaddedmilkdiaall(final int ps) {
            final Dialog  edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // The ad goes into the dialog's own container while it is open; the dismiss listener
            // loads it back into the activity's container.
            adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk.this, adde);
            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            LinearLayout layout1 = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
            txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
            layout1.setVisibility(View.VISIBLE);

            btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);

            img_backarrow = (ImageView) edtmilk_dia.findViewById(R.id.img_backarrow);
            titles = (TextView) edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பால் தகவலை மாற்ற");
            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtmilk_dia.dismiss();
                }
            });

            // The dialog is filled and its listeners are attached only if a row with this id
            // exists; otherwise an empty dialog is shown.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();
                final String clientid = c.getString(c.getColumnIndexOrThrow("cid"));

                Cursor cursor1 = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
                if (cursor1.getCount() != 0) {
                    cursor1.moveToFirst();
                    String string2 = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));

                    txt_singleclient.setText("" + string2);
                }


                String date = c.getString(c.getColumnIndexOrThrow("date"));
                // Dates are stored as year-month-day, so part 0 is the year and part 2 is the day.
                // The form shows day-month-year, and save writes year-month-day again from estr_*.
                final String[] date_arr = date.split("\\-");
                estr_day = date_arr[2];
                estr_month = date_arr[1];
                estr_year = date_arr[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));
                // Any stored milk type other than the cow label selects buffalo, and any session
                // other than morning selects evening.
                if (Str.equals(context.getResources().getString(R.string.cow))) {
                    rb_cow.setChecked(true);
                } else {
                    rb_buffalo.setChecked(true);
                }
                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else {
                    rb_eve.setChecked(true);
                }

                // Stored numbers go through the shared DecimalFormat before display, and the
                // cursor is placed at the end of each field.
                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());
                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());
                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());

                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The amount is recalculated on every keystroke, including when the field
                        // is cleared, which empties the amount.
                        quantityall(clientid);

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // The cursor stays hidden until the field is tapped.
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
                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datepic();
                    }
                });
                btn_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txt_amt.setText("");
                        edtx_date.setText("");
                        edtx_qunan.setText("");
                        txt_amt.setText("");
                        edtx_qunan.setText("");
                        edtx_remarks.setText("");
                        rb_mor.setChecked(true);
                        rb_cow.setChecked(true);

                    }
                });
                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {

                        // Str is set before the recalculation because quantityall picks the cow or
                        // buffalo price from Str.
                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantityall(clientid);
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantityall(clientid);
                        }
                    }
                });


                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in this order: empty quantity, empty date, zero quantity,
                        // zero amount. The zero checks compare text, so "0" is rejected but "0.0"
                        // is not.
                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            dialog1();
                            title.setText("பால் அளவு சேர்க்கவும்");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText(" தேதி தேர்வு செய்யவும்");
                            d1.show();
                        } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                            d1.show();
                        } else if (txt_amt.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                            d1.show();
                        } else if (Str.equals("") && Str1.equals("")) {
                            dialog1();
                            title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                            d1.show();
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Milk type and session are read again from the radio buttons
                                    // at confirm time, so the saved values match what is checked,
                                    // whatever Str and Str1 held before.
                                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                        Str = context.getResources().getString(R.string.cow);


                                    } else {
                                        Str = context.getResources().getString(R.string.bufallow);

                                    }

                                    if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                        Str1 = context.getResources().getString(R.string.morning);

                                    } else {
                                        Str1 = context.getResources().getString(R.string.evening);

                                    }
                                    ContentValues values = new ContentValues();

                                    if (!Str.equals("")) {
                                        values.put("milktype", Str);
                                    }
                                    if (!Str1.equals("")) {
                                        values.put(" session", Str1);
                                    }
                                    values.put("quantity", edtx_qunan.getText().toString().trim());
                                    values.put("amount", txt_amt.getText().toString().trim());

                                    // estr_* come from the stored row or from the last date
                                    // picked, so an unchanged date is written back as it was read.
                                    values.put("date", "" + estr_year + "-" + estr_month + "-" + estr_day);

                                    // Wrap remarks every 25 characters
                                    String remarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                    if(remarks.length() == 0){
                                        values.put("remarks", "NA");
                                    }else {
                                        values.put("remarks", remarks);
                                    }
                                    // Only the row with this entry's id is updated.
                                    milkdb.update("sel_addmilk", values, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);
                                    Toast toast = Toast.makeText(context, "பால் விவரங்கள் திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    // Clearing the quantity fires the text watcher, which blanks
                                    // the amount again before the dialog closes.
                                    txt_amt.setText("");
                                    edtx_date.setText("");
                                    edtx_remarks.setText("");
                                    edtx_qunan.setText("");

                                    dialogInterface.dismiss();
                                    edtmilk_dia.dismiss();

                                }
                            });
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    // "No" closes the edit dialog as well, so nothing is saved and
                                    // the form is not kept open.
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
            // Every way of closing the edit dialog closes the entry cursor, refreshes the list and
            // reloads the ad into the activity's container.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    c.close();
                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk.this, add);
                }
            });

        }

        /**
         * Recalculates the amount as client price × quantity. For example, a price of 40 and a
         * quantity of 2.5 give 100, formatted by format. s is the client id. An empty quantity
         * blanks the amount.
         */
        public void quantityall(String s) {
            if (!edtx_qunan.getText().toString().trim().equals("")) {
                // A lone "." is treated as 0, so the user can start typing a decimal.
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.00;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                // If the client has no price row, the amount is left unchanged.
                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + s + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));
                    // Str is compared with literal labels, not with the string resources. If
                    // neither label matches, the amount is left unchanged.
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    } else if(Str.equals("எருமை மாடு")){
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);

                    }

                }
            } else {
                txt_amt.setText("");
            }

        }

        /**
         * The picker always opens at today, not at the entry's stored date. The picked date fills
         * estr_*, which save uses.
         */
        public void datepic() {
            // Get Current Date
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            String str_dayofmonth = String.valueOf(dayOfMonth);
                            // DatePicker months start at 0, so 1 is added. Day and month are
                            // zero-padded to two digits; for example, day 7 with month index 2
                            // shows as "07-03-" followed by the year. mmonth keeps the unpadded
                            // 0-based month.
                            String str_monthofyear = String.valueOf(monthOfYear + 1);
                            if (str_dayofmonth.length() == 1) {
                                str_dayofmonth = "0" + str_dayofmonth;
                            }
                            if (str_monthofyear.length() == 1) {
                                str_monthofyear = "0" + str_monthofyear;
                            }

                            mday = dayOfMonth;
                            mmonth = monthOfYear;
                            myear = year;

                            estr_day = str_dayofmonth;
                            estr_month = str_monthofyear;
                            estr_year = "" + year;
                            edtx_date.setText(str_dayofmonth + "-" + str_monthofyear
                                    + "-" + year);


                        }


                    }, year, month, day);


            // No date after the end of today can be picked
            Calendar maxDate = Calendar.getInstance();
            // The limit is set to the last second of today, so today can still be picked even
            // after the current time.
            maxDate.set(Calendar.HOUR_OF_DAY, 23);
            maxDate.set(Calendar.MINUTE, 59);
            maxDate.set(Calendar.SECOND, 59);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();

        }
        /**
         * This builds a new alert dialog on each call and points title and d1 at it. Callers must
         * call it before setting the title text and showing d1.
         */
        public void dialog1() {
            d1 = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d1.setContentView(R.layout.entry_alert);
            title = (TextView) d1.findViewById(R.id.title);
            btn_ok = (Button) d1.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d1.dismiss();
                }
            });

        }
    }
}
