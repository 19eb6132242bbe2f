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

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {


    public static SQLiteDatabase milkdb;
     String ed_quan, ed_amt, ed_rmk;
     Double qun, c_price, b_price;
     public static DecimalFormat format;
    String milkprice;

    Dialog d1;
    TextView title,titles;
    Button btn_clear, btn_save;

    EditText edtx_date, edtx_qunan, edtx_remarks;
    ImageView update,img_backarrow;
    EditText txt_amt;

    String estr_year, estr_month, estr_day;
    //client id
    int selectedclientid;
    RadioGroup rg_milktype, rg_session;
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;

    String Str, Str1;

    public static ArrayList<Integer> alst_id;

    public static LinearLayout add, adde;

    /**
     * Its fields shadow the same-named fields of Selviewmilk, so code in this adapter reads and
     * writes its own milkdb, format and alst_id, not the static ones.
     */
    public class ViewmilkListAdapter extends BaseAdapter {

        String Str, Str1;
        Double qun, c_price, b_price;
        String ed_quan, ed_amt, ed_rmk;
        String milkprice;
        String estr_year, estr_month, estr_day;

        Dialog d1;
        TextView title, titles;
        Button btn_clear, btn_save;
        EditText edtx_date, edtx_qunan, edtx_remarks;
        ImageView img_backarrow;
        EditText txt_amt;
        RadioGroup rg_milktype, rg_session;
        RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;

        Context context;
        DecimalFormat format;
        //database
        SQLiteDatabase milkdb;
        ArrayList<Integer> alst_id;
        public void editaddedmilkdia(final int ps) {

            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_addmilk);

            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk.this, adde);

            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);

            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);

            img_backarrow =  edtmilk_dia.findViewById(R.id.img_backarrow);
            titles =  edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பாலின் விலையை மாற்ற");

            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtmilk_dia.dismiss();
                }
            });

            // ps is a list position; alst_id maps it to the sel_addmilk row id. If no row matches,
            // the dialog still opens, but with blank fields and no save, clear or text listeners
            // attached.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + alst_id.get(ps) + "'", null);
            if (c.getCount() != 0) {

                c.moveToFirst();

                String date = c.getString(c.getColumnIndexOrThrow("date"));
                // Dates are stored as year-month-day. They are split on '-' and shown as
                // day-month-year, so the date must have exactly three dash-separated parts.
                String[] dte = date.split("\\-");
                estr_day = dte[2];
                estr_month = dte[1];
                estr_year = dte[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));

                // Any milktype other than the cow string selects buffalo. Likewise, any session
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

                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                // Puts the cursor after the loaded text so typing appends to it.
                edtx_qunan.setSelection(ed_quan.length());

                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());

                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());


                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        quantity();

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {


                    }
                });
                // The cursor stays hidden until the field is tapped, so the dialog opens without
                // looking focused.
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
                    public void onClick(View view) {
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

                // A change of milk type recomputes the amount with the other price. A change of
                // session does not recompute it.
                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup arg0, int id) {

                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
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
                        // The checks run in order and only the first failure is reported. The zero
                        // checks compare the trimmed text with "0" exactly.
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
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ஆம்",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                            // Str and Str1 are read again from the radio groups at
                                            // confirm time, so the saved values always match what
                                            // is checked.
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

                                            ContentValues cv = new ContentValues();

                                            if (!Str.equals("")) {
                                                cv.put("milktype", Str);
                                            }
                                            if (!Str1.equals("")) {
                                                cv.put(" session", Str1);
                                            }
                                            cv.put("quantity", edtx_qunan.getText().toString().trim());
                                            cv.put("amount", txt_amt.getText().toString().trim());
                                            // The date is rebuilt in the stored year-month-day
                                            // order from the estr_ fields, not from the shown
                                            // text.
                                            cv.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                            // A newline goes after every 25 characters. A
                                            // 60-character remark becomes 25 + newline + 25 +
                                            // newline + 10.
                                            String rm = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                            // Empty remarks are stored as "NA", never as an empty
                                            // string.
                                            if (rm.length() == 0) {
                                                cv.put("remarks", "NA");
                                            } else {
                                                cv.put("remarks", rm);
                                            }
                                            // Only the row whose id sits at list position ps is
                                            // updated.
                                            milkdb.update("sel_addmilk", cv, "id='" + alst_id.get(ps) + "'", null);

                                            Toast tst1 = Toast.makeText(context, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
                                            tst1.setGravity(Gravity.CENTER, 0, 0);
                                            tst1.show();

                                            // The fields are cleared before dismissing, so the
                                            // shared field references hold no stale text.
                                            txt_amt.setText("");
                                            edtx_date.setText("");
                                            edtx_remarks.setText("");
                                            edtx_qunan.setText("");

                                            dialog.dismiss();
                                            edtmilk_dia.dismiss();
                                        }
                                    }
                            );
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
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
            // This runs on save, cancel, the back arrow or the back key alike. It closes the
            // record cursor, refreshes the list and reloads the ad into the activity's container.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    c.close();

                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk.this, add);
                }
            });
        }


        /**
         * Recomputes the amount as quantity times the client's price for the selected milk type.
         * For example, 2.5 at a price of 40 gives 100, formatted by format. Empty quantity clears
         * the amount.
         */
        public void quantity() {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                // A lone "." is treated as 0, so typing the start of a decimal like ".5" does not
                // reach Double.valueOf.
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.0;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                // The price row is looked up by selectedclientid. If the client has no row, the
                // amount is left as it was.
                Cursor cp = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
                if (cp.getCount() != 0) {
                    cp.moveToFirst();

                    c_price = Double.valueOf(cp.getDouble(cp.getColumnIndexOrThrow("c_milkprice")));
                    b_price = Double.valueOf(cp.getDouble(cp.getColumnIndexOrThrow("b_milkprice")));


                    // Str is compared with literal strings here, not with the resource strings
                    // used elsewhere. If neither literal matches, the amount is left unchanged.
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



}
}
