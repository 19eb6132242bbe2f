package brinoria.milkmanagement;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.appcompat.app.AppCompatActivity;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    DatePickerDialog datePickerDialog;
    int day_edt, month_edt, year_edt, mday, mmonth, myear;
    public static LinearLayout add, adde;
    public static TextView txt_deinfo, txt_qun;
    static String currency;
    Cursor c2;
    TextView title, titles;
    ImageView img_backarrow, update;
    Double qun, c_price, b_price;
    public static DecimalFormat format;
    SearchableSpinner spin_client;
    ArrayAdapter<String> cadapter;
    String Str, estr_day, estr_month, estr_year, Str1, milkprice;
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();
    int selectedclientid;
    public static SQLiteDatabase milkdb;
    EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
    public static String date, Total, Total1;
    static String Litter = " (\u2113)";
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;

    public void editaddedmilkdia(int ps) {
        Dialog edtmilk_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_addmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        adde = edtmilk_dia.findViewById(R.id.ads);
        Main_milk.load_addFromMain(Selviewmilk.this, adde);

        edtx_date = edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = edtmilk_dia.findViewById(R.id.edtx_qunan);
        edtx_remarks = edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
        btn_clear = edtmilk_dia.findViewById(R.id.btn_clear);
        btn_save = edtmilk_dia.findViewById(R.id.btn_save);
        rg_milktype = edtmilk_dia.findViewById(R.id.rg_milktype);
        rg_session = edtmilk_dia.findViewById(R.id.rg_session);
        rb_cow = edtmilk_dia.findViewById(R.id.rb_cow);
        rb_buffalo = edtmilk_dia.findViewById(R.id.rb_buffalo);
        rb_mor = edtmilk_dia.findViewById(R.id.rb_mor);
        rb_eve = edtmilk_dia.findViewById(R.id.rb_eve);
        img_backarrow = edtmilk_dia.findViewById(R.id.img_backarrow);
        titles = edtmilk_dia.findViewById(R.id.titles);
        titles.setText("பால் தகவலை மாற்ற");
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtmilk_dia.dismiss();

            }
        });
        // Loads the saved row for id ps. When no row matches, no listeners are attached and the
        // dialog opens with empty fields.
        Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + ps + "'", null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            // The date is stored as year-month-day. The parts are kept in estr_* so that a save
            // rebuilds the same stored order even though the field shows day-month-year.
            String[] dv = date.split("\\-");
            estr_day = dv[2];
            estr_month = dv[1];
            estr_year = dv[0];

            edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
            Str = c.getString(c.getColumnIndexOrThrow("milktype"));
            Str1 = c.getString(c.getColumnIndexOrThrow("session"));
            // A stored type that is not the cow string selects buffalo. Likewise, any session that
            // is not the morning string selects evening.
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else {
                rb_buffalo.setChecked(true);
            }
            if (Str1.equals(getResources().getString(R.string.morning))) {
                rb_mor.setChecked(true);
            } else {
                rb_eve.setChecked(true);
            }
            ed_quan = format.format((c.getDouble(c.getColumnIndexOrThrow("quantity"))));
            edtx_qunan.setText(ed_quan);
            edtx_qunan.setSelection(ed_quan.length());
            ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());
            ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);
            edtx_remarks.setSelection(ed_rmk.length());

            // The watcher is attached only after the saved quantity has been filled in. Opening
            // the dialog therefore keeps the stored amount, and the amount is recomputed only once
            // the quantity is edited.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    quantity();

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void afterTextChanged(Editable s) {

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
                    // Clearing empties the shown date but leaves estr_day, estr_month and
                    // estr_year as they were. The empty date field then blocks saving until a new
                    // date is picked.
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
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks run in this order, and the first failure shows its message in d1.
                    // Only the exact text "0" is caught as zero, so "0.0" passes.
                    if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().length() == 0) {
                        dialog1();
                        title.setText("பால் அளவு சேர்க்கவும்");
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
                        title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                        d1.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Type and session are re-read from the radio groups at
                                        // confirm time, so the values written always match what is
                                        // checked.
                                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                            Str = getResources().getString(R.string.cow);
                                        } else {
                                            Str = getResources().getString(R.string.bufallow);
                                        }
                                        if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                            Str1 = getResources().getString(R.string.morning);
                                        } else {
                                            Str1 = getResources().getString(R.string.evening);
                                        }
                                        ContentValues values = new ContentValues();
                                        if (!Str.equals(""))
                                            values.put("milktype", Str);
                                        if (!Str1.equals(""))
                                            values.put(" session", Str1);
                                        values.put("quantity", edtx_qunan.getText().toString().trim());
                                        values.put("amount", txt_amt.getText().toString().trim());
                                        // The date is written from estr_* rather than from the
                                        // date field, so it keeps the stored year-month-day order.
                                        values.put("date", estr_year + "-" + estr_month + "-" + estr_day);

                                        // break the remarks into lines of 25 characters
                                        String wrapedText1 = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                        // Empty remarks are stored as "NA", and that text is what
                                        // the field shows the next time the row is edited.
                                        if (wrapedText1.length() == 0) {
                                            values.put("remarks", "NA");
                                        } else {
                                            values.put("remarks", wrapedText1);
                                        }
                                        // Only the row with this id is changed.
                                        milkdb.update("sel_addmilk", values, "id='" + ps + "'", null);
                                        Toast toast = Toast.makeText(Selviewmilk.this, "பால் விவரங்கள் வெற்றிகரமாக திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        txt_amt.setText("");
                                        edtx_date.setText("");
                                        edtx_remarks.setText("");
                                        edtx_qunan.setText("");
                                        dialog.dismiss();
                                        edtmilk_dia.dismiss();
                                    }
                                });
                        builder.setNegativeButton("இல்லை",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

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

        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Reloads the year and month views and the main ad slot after every close, whether
                // or not the row was saved.
                get_year();
                get_month();
                Main_milk.load_addFromMain(Selviewmilk.this, add);

            }
        });
    }

    /**
     * Recomputes the amount as price per litre times quantity. The price row is looked up by
     * selectedclientid, not by the client of the edited row.
     */
    public void quantity() {
        if (!edtx_qunan.getText().toString().trim().equals("")) {

            // A lone "." counts as 0 so that typing a decimal point first does not fail. Any other
            // text that is not a number makes Double.valueOf throw.
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.00;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            Cursor cur = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
            // With no price row for the client, the amount field is left as it was.
            if (cur.getCount() != 0) {
                cur.moveToFirst();
                c_price = cur.getDouble(cur.getColumnIndexOrThrow("c_milkprice"));
                b_price = cur.getDouble(cur.getColumnIndexOrThrow("b_milkprice"));

                // The amount is set only when Str equals one of these two literals; otherwise the
                // amount field is not touched. For example, a cow price of 40 and a quantity of
                // 2.5 give 100, shown through format.
                if (Str.equals("பசு மாடு")) {
                    milkprice = format.format((c_price * qun));
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format((b_price * qun));
                    txt_amt.setText("" + milkprice);
                }
            }
        } else {
            txt_amt.setText("");
        }

    }

    Button btn_clear, btn_save;
    String ed_rmk, ed_quan, ed_amt;
    RadioGroup rg_milktype, rg_session;
    Dialog d1;
    public static Calendar calendar;

    public void datepic() {
        // The picker opens on today's date.
        calendar = Calendar.getInstance();
        day_edt = calendar.get(Calendar.DATE);
        month_edt = calendar.get(Calendar.MONTH);
        year_edt = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(Selviewmilk.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String day1 = String.valueOf(day);
                // DatePicker months are 0-based, so 1 is added. Single digits are zero-padded, so
                // day 5 with month index 2 becomes "05" and "03".
                String month1 = String.valueOf(month + 1);

                if (day1.length() == 1) {
                    day1 = "0" + day1;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                mday = day;
                mmonth = month;
                myear = year;
                estr_day = day1;
                estr_month = month1;
                estr_year = year + "";
                edtx_date.setText(day1 + "-" + month1 + "-" + year);

            }

        }, year_edt, month_edt, day_edt);
        // The maximum is the last second of today, which allows picking today but no later day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    public void seltotal() {
        // LIKE '%' + date matches rows whose stored date ends with date. Both sums are filtered on
        // the same client and date.
        Cursor amount = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and date like '%" + date + "'", null);
        Cursor quantity = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid='" + selectedclientid + "' and date like '%" + date + "'", null);
        // A SUM query always returns one row, so this branch runs even when no rows match.
        if (amount.getCount() != 0) {
            amount.moveToFirst();
            quantity.moveToFirst();
            Double tot = amount.getDouble(0);
            Double tot1 = quantity.getDouble(0);
            Total = format.format(tot);
            Total1 = format.format(tot1);

        }
        // Total and Total1 are static and shared, so the labels show whatever values were last
        // assigned.
        txt_deinfo.setText("மொத்த தொகை" + "= " + currency + Total);
        txt_qun.setText("மொத்த அளவு" + "= " + Total1 + Litter);
    }

    public void Spinadap_client() {
        // Both lists are rebuilt together. Index i of ctype matches index i of cid only while
        // every cid found has a name row in sel_client.
        ctype.clear();
        this.cid.clear();
        // Positions 0 and 1 are the prompt and the "all" entry, and both carry cid 0.
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        this.cid.add(0);
        this.cid.add(0);
        // One entry per distinct client that has milk rows; clients with no rows do not appear.
        this.c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", (String[]) null);
        if (this.c2.getCount() != 0) {
            for (int i = 0; i < this.c2.getCount(); i++) {
                this.c2.moveToPosition(i);
                int clientid = this.c2.getInt(this.c2.getColumnIndexOrThrow("cid"));
                this.cid.add(Integer.valueOf(this.c2.getInt(this.c2.getColumnIndexOrThrow("cid"))));
                Cursor cc = milkdb.rawQuery("select name from sel_client where id='" + clientid + "'", null);
                if (cc.getCount() != 0) {
                    cc.moveToFirst();
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    this.ctype.add(name);
                }

            }
        }

        cadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                ctype) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                View mySpinner = super.getView(position, cnvtView, prnt);
                TextView myTextView = (TextView) mySpinner
                        .findViewById(android.R.id.text1);
                // Rows are coloured by position: 0, 3, 6 and so on get the first colour, other
                // even positions such as 2 and 4 get the second, and the remaining odd positions
                // such as 1 and 5 get the third.
                if (position % 3 == 0) {
                    myTextView.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    myTextView.setTextColor(Color.parseColor("#F204C6"));

                } else {
                    myTextView.setTextColor(Color.parseColor("#F9760A"));


                }
                return mySpinner;
            }

            // The closed spinner always shows the selected name in blue.
            @Override
            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                View mySpinner = super.getView(pos, cnvtView, prnt);
                ((TextView) mySpinner.findViewById(android.R.id.text1)).setTextColor(Color.BLUE);
                return mySpinner;
            }
        };
        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }
}
