package brinoria.milkmanagement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    public static SQLiteDatabase milkdb;
    /**
     * Litter is appended to every quantity total.
     */
    static String currency, Litter = " (ℓ)";
    public static DecimalFormat format;
    public static LinearLayout add, adde;
    public static String Total, Total1, date;
    public static TextView txt_deinfo, txt_qun;
    EditText edtx_date, edtx_qunan, edtx_remarks;
    Button btn_save, btn_clear;
    EditText txt_amt;
    RadioGroup rg_milktype, rg_session;
    Double qun;
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
    TextView title, titles, txt_singleclient;
    String Str, Str1;
    Dialog d1;
    String ed_amt, ed_quan, ed_rmk;
    String estr_day, estr_month, estr_year;
    String milkprice;
    LinearLayout lin_singleclient;
    ImageView img_backarrow, update;
    Double c_price, b_price;

    public void editaddedmilkdiaall(final int id) {
        final Dialog edtmilk_dia = new Dialog(Selviewmilk.this,
                android.R.style.Theme_NoTitleBar_Fullscreen);
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The ad goes into the dialog's own container, which is kept in adde.
        Main_milk.load_addFromMain(Selviewmilk.this, adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads));
        edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
        edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
        LinearLayout lin_singleclient = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
        txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
        lin_singleclient.setVisibility(LinearLayout.VISIBLE);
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

        img_backarrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                edtmilk_dia.dismiss();
            }
        });

        final String select = "select * from sel_addmilk where id='" + id + "'";
        Cursor c = milkdb.rawQuery(select, null);
        // If no row has this id, the dialog still opens, but its fields stay empty and the buttons
        // other than back have no handlers.
        if (c.getCount() != 0) {
            c.moveToFirst();
            final String cid = c.getString(c.getColumnIndexOrThrow("cid"));
            final String select1 = "select * from sel_client where id='" + cid + "'";
            Cursor c1 = milkdb.rawQuery(select1, null);
            if (c1.getCount() != 0) {
                c1.moveToFirst();
                String name = c1.getString(c1.getColumnIndexOrThrow("name"));
                txt_singleclient.setText("" + name);
            }
            String sdate = c.getString(c.getColumnIndexOrThrow("date"));
            // The stored date is split on "-" as year-month-day and shown as day-month-year, so
            // "YYYY-MM-DD" appears as "DD-MM-YYYY". The parts are kept so that save can write them
            // back in stored order.
            String s1[] = sdate.split("\\-");
            estr_day = s1[2];
            estr_month = s1[1];
            estr_year = s1[0];
            String date = estr_day + "-" + estr_month + "-" + estr_year;
            edtx_date.setText(date);
            Str = c.getString(c.getColumnIndexOrThrow("milktype"));
            Str1 = c.getString(c.getColumnIndexOrThrow("session"));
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
            // The quantity and amount go through the shared format, and the caret is placed at the
            // end of the text.
            ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
            edtx_qunan.setText(ed_quan);
            edtx_qunan.setSelection(ed_quan.length());
            ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());
            ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);
            edtx_remarks.setSelection(ed_rmk.length());

            // This listener is attached only after the stored quantity and amount are filled in.
            // That way the saved amount is shown as is, and it is recalculated only when the user
            // edits the quantity.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    quantityall(cid);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            // The cursor stays hidden until the field is tapped, so no field looks focused while
            // the keyboard is hidden.
            edtx_qunan.setCursorVisible(false);
            edtx_qunan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    edtx_qunan.setCursorVisible(true);
                }
            });

            edtx_remarks.setCursorVisible(false);
            edtx_remarks.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    edtx_remarks.setCursorVisible(true);
                }
            });

            edtx_date.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    datepic();
                }
            });

            // Clear resets the radio buttons to morning and cow but leaves estr_day, estr_month
            // and estr_year unchanged.
            btn_clear.setOnClickListener(new OnClickListener() {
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
            // Changing the milk type reprices the entry. Changing the session does not, because
            // price depends only on milk type.
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup arg0, int arg1) {
                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                        Str = getResources().getString(R.string.cow);
                        quantityall(cid);
                    } else {
                        Str = getResources().getString(R.string.bufallow);
                        quantityall(cid);
                    }
                }
            });

            btn_save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The checks run in order, and only the first failing one shows its message.
                    // dialog1() must create d1 and title before the text is set.
                    if (edtx_qunan.getText().toString().trim().length() == 0) {
                        dialog1();
                        title.setText("பால் அளவு சேர்க்கவும்");
                        d1.show();
                    } else if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (txt_amt.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (Str.equals("") && Str1.equals("")) {
                        dialog1();
                        title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                        d1.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage(
                                "திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The milk type and session are read again from the radio groups
                                // at confirm time, so the saved values follow the current
                                // selection.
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
                                ContentValues cv = new ContentValues();
                                if (!Str.equals("")) {
                                    cv.put("milktype", Str);
                                }
                                if (!Str1.equals("")) {
                                    cv.put(" session", Str1);
                                }
                                cv.put("quantity", edtx_qunan.getText().toString().trim());
                                cv.put("amount", txt_amt.getText().toString().trim());
                                // The date is rebuilt from estr_year, estr_month and estr_day, not
                                // from the text in edtx_date. Anything that changes the date must
                                // update those three fields, or the old date is saved.
                                cv.put("date",
                                        estr_year + "-" + estr_month + "-" + estr_day);
                                String remarks = edtx_remarks.getText().toString();
                                // Wrap the remarks after every 25 characters
                                String addNewline = remarks.replaceAll("(.{25})", "$1\n");
                                if (addNewline.length() == 0) {
                                    cv.put("remarks", "NA");
                                } else {
                                    cv.put("remarks", addNewline);
                                }
                                // Only the row with this id is changed. The client link (cid) is
                                // never written here, so the entry stays with the same client.
                                milkdb.update("sel_addmilk", cv, "id='" + id + "'", null);

                                Toast toast = Toast.makeText(Selviewmilk.this,
                                        "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது",
                                        Toast.LENGTH_SHORT);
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
                        // "No" closes both the confirm box and the edit dialog, so the edits are
                        // dropped.
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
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

        // Runs however the dialog closes, whether by back arrow, save or "No". It reloads the year
        // and month lists and the main screen's ad.
        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                get_yearall();
                get_monthall();
                Main_milk.load_addFromMain(Selviewmilk.this, add);
            }
        });

    }

    /**
     * Recalculates the amount as quantity times the client's cow or buffalo price, then formats
     * it. For example, a price of 40 with a quantity of 2.5 gives 100 before formatting.
     */
    public void quantityall(String str) {
        if (!edtx_qunan.getText().toString().trim().equals("")) {
            // A lone "." is what the field holds while a decimal is being typed. It is treated as
            // 0 so that Double.valueOf is not given it.
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.0;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            String selp = "select * from sel_setmilkprice where cid='" + str + "'";
            Cursor c1 = milkdb.rawQuery(selp, null);
            // If the client has no price row, the amount field keeps whatever it already shows.
            if (c1.getCount() != 0) {
                c1.moveToFirst();
                c_price = c1.getDouble(c1.getColumnIndexOrThrow("c_milkprice"));
                b_price = c1.getDouble(c1.getColumnIndexOrThrow("b_milkprice"));
                // Str is compared with fixed Tamil text, while elsewhere it is set from
                // R.string.cow and R.string.bufallow. The amount is recalculated only when those
                // resource strings equal this text.
                if (Str.equals("பசு மாடு")) {
                    milkprice = format.format(c_price * qun);
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format(b_price * qun);
                    txt_amt.setText("" + milkprice);
                }
            }
        } else {
            txt_amt.setText("");
        }
    }


    /**
     * The date filter is a suffix match: every row whose stored date ends with the value of date
     * is summed.
     */
    public void settotalall() {
        final String select = "select sum(amount) from sel_addmilk where date like '%" + date + "'";
        final String select1 = "select sum(quantity) from sel_addmilk where date like '%" + date + "'";
        Cursor c1 = milkdb.rawQuery(select, null);
        Cursor c2 = milkdb.rawQuery(select1, null);
        if (c1.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            Double qun = c1.getDouble(0);
            Double qun1 = c2.getDouble(0);
            Total = format.format(qun);
            Total1 = format.format(qun1);
        }
        // Total and Total1 are static, so if no row is read, the values from the previous call are
        // shown.
        txt_deinfo.setText("மொத்த தொகை= " + currency + Total);
        txt_qun.setText("மொத்த அளவு= " + Total1 + Litter);
    }

}
