package brinoria.milkmanagement;
import android.app.AlertDialog;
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

public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
    int selectedclientid;
    ImageView img_backarrow;

    public static SQLiteDatabase milkdb;
    public static LinearLayout add, adde;
    public static ArrayList<Integer> alst_id;

    public static DecimalFormat format;

    public class ViewmilkListAdapter extends BaseAdapter {
        SQLiteDatabase milkdb;
        Context context;
        ArrayList<Integer> alst_id;
        TextView title, titles;


        String Str, Str1;
        Double qun, c_price, b_price;
        String milkprice;
        Dialog d1;

        EditText edtx_date, edtx_remarks, txt_amt;
        EditText edtx_qunan;
        String estr_year, estr_month, estr_day;

        // RadioButton option
        RadioGroup rg_milktype, rg_session;
        RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
        Button btn_clear, btn_save;

        DecimalFormat format;

        String ed_quan, ed_amt, ed_rmk;

        ImageView img_backarrow;

        public void editaddedmilkdia(int ps) {
            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_addmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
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
            titles.setText("பாலின் விலையை மாற்ற");

            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtmilk_dia.dismiss();
                }
            });

            // Loads the single sel_addmilk row whose id sits at position ps of alst_id, so ps must
            // be a valid index into that list. The cursor stays open until the dialog's dismiss
            // listener closes it. If no row matches, the dialog still opens, but its fields stay
            // blank and no button has a listener.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();

                String date = c.getString(c.getColumnIndexOrThrow("date"));
                // The stored date is year-month-day joined by '-'. It must split into at least
                // three parts, or the index reads below throw.
                String sidate[] = date.split("\\-");
                estr_day = sidate[2];
                estr_month = sidate[1];
                estr_year = sidate[0];

                // The field shows day first. Saving rebuilds year-first from estr_year, estr_month
                // and estr_day, not from this text.
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);

                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));
                // Any stored milk type other than the cow string checks the buffalo button. The
                // session check below works the same way with evening.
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
                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                // The stored quantity is set before the TextWatcher is attached, so loading the
                // row does not recompute and overwrite the stored amount.
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());
                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());
                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                // remarks must not be null here, because length() is called on it. Saving writes
                // "NA" for an empty remark, so such rows reload showing "NA".
                edtx_remarks.setSelection(ed_rmk.length());
                // Every edit to the quantity recomputes the amount from the client's price.
                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        quantity();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // The cursor is hidden until the field is tapped.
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

                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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

                // Str is updated before quantity() runs, so the amount uses the newly chosen milk
                // type's price. Session has no listener; it is read only at save time.
                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        int radioid = rg_milktype.getCheckedRadioButtonId();
                        if (radioid == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantity();
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantity();
                        }

                    }
                });

                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in this order and only the first failure is shown. Only the
                        // exact text "0" is rejected, so "0.0" or "00" pass.
                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            dialog1();
                            title.setText("பால் அளவு சேர்க்கவும்");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText("தேதி தேர்வு செய்யவும்");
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
                            title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                            d1.show();
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            alert.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            alert.setCancelable(false);
                            alert.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The radio groups are re-read at save time, so the buttons'
                                    // current state decides what is written, whatever Str and Str1
                                    // held.
                                    int radioid = rg_milktype.getCheckedRadioButtonId();
                                    if (radioid == R.id.rb_cow) {
                                        Str = context.getResources().getString(R.string.cow);
                                    } else {
                                        Str = context.getResources().getString(R.string.bufallow);
                                    }
                                    int res = rg_session.getCheckedRadioButtonId();
                                    if (res == R.id.rb_mor) {
                                        Str1 = context.getResources().getString(R.string.morning);
                                    } else {
                                        Str1 = context.getResources().getString(R.string.evening);
                                    }

                                    ContentValues data = new ContentValues();
                                    if (!Str.equals("")) {
                                        data.put("milktype", Str);
                                    }

                                    if (!Str1.equals("")) {
                                        data.put(" session", Str1);
                                    }

                                    // Quantity and amount are written as the trimmed text of their
                                    // fields.
                                    data.put("quantity", edtx_qunan.getText().toString().trim());
                                    data.put("amount", txt_amt.getText().toString().trim());
                                    data.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                    // A newline is inserted after every run of 25 characters. For
                                    // example, a 30-character remark becomes 25 characters, a
                                    // newline, then 5. A remark of exactly 25 characters gains a
                                    // trailing newline.
                                    String tit_remar = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                    if (tit_remar.length() == 0) {
                                        data.put("remarks", "NA");
                                    } else {
                                        data.put("remarks", tit_remar);
                                    }

                                    // The toast is shown whatever the number of rows updated.
                                    milkdb.update("sel_addmilk", data, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);
                                    Toast toast = Toast.makeText(context, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();

                                    // Clearing the quantity fires the TextWatcher, which runs
                                    // quantity() with empty text and so blanks the amount again.
                                    txt_amt.setText("");
                                    edtx_date.setText("");
                                    edtx_remarks.setText("");
                                    edtx_qunan.setText("");
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            // "No" closes both the confirmation and the edit dialog, so the edits
                            // are discarded.
                            alert.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            alert.create();
                            alert.show();
                        }

                    }
                });
            }

            edtmilk_dia.show();
            // This fires on every close path (back arrow, save or no). It closes the row cursor,
            // reloads the list and reloads the ad into the activity's own container.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    c.close();
                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk_1.this, add);
                }
            });
        }


        /**
         * Recomputes txt_amt as the client's per-unit price for the current milk type times the
         * entered quantity. For example, a price of 40 and a quantity of 2.5 give 100, formatted
         * with format.
         */
        public void quantity() {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                // A lone "." counts as 0. Any other text that Double.valueOf cannot parse throws
                // NumberFormatException.
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.00;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                // Uses the first sel_setmilkprice row for selectedclientid. If there is no row,
                // the amount is left unchanged.
                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where" +
                        " cid ='" + selectedclientid + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

                    // The amount is recomputed only when Str equals one of these two literals
                    // exactly. Any other value leaves txt_amt as it was.
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    } else if (Str.equals("எருமை மாடு")) {
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);
                    }
                }
            } else {
                // Empty quantity text blanks the amount.
                txt_amt.setText("");
            }
        }

    }

    /**
     * The adapter declares fields with these same names, which hide these. Code inside
     * ViewmilkListAdapter uses its own copies.
     */
    Dialog d1;
    String Str, Str1;
    EditText edtx_date, edtx_remarks, txt_amt;
    EditText edtx_qunan;
    String estr_year, estr_month, estr_day;
    Double qun, c_price, b_price;
    String milkprice;
    RadioGroup rg_milktype, rg_session;
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
    Button btn_clear, btn_save;
    String ed_quan, ed_amt, ed_rmk;
    TextView title, titles;
    TextView update;
}
