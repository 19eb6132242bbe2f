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

/**
 * Screen for a seller's recorded milk entries. It edits one stored entry in a full-screen dialog
 * and shows date totals through the static text views. The static members milkdb, format,
 * currency, add, txt_deinfo and txt_qun must be assigned before any method here runs.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
    EditText edtx_date, edtx_qunan, edtx_remarks;
    Button btn_save, btn_clear;
    RadioGroup rg_session, rg_milktype;
    RadioButton rb_mor, rb_eve, rb_cow, rb_buffalo;
    EditText txt_amt;
    ImageView img_backarrow;
    public static String date, Total, Total1;

    static String currency;
    /**
     * Unit suffix appended to the quantity total in settotalall.
     */
    static String Litter = " (ℓ)";

    public static DecimalFormat format;
    TextView titles, txt_singleclient;

    String ed_amt, ed_rmk, ed_quan;

    Double qun, c_price, b_price;
    String milkprice;

    LinearLayout lin_singleclient;

    public static LinearLayout add;
    public static LinearLayout adde;

    public static TextView txt_deinfo;
    public static TextView txt_qun;

    Dialog d1;
    TextView title, update;
    String Str, Str1;


    public static SQLiteDatabase milkdb;
    String estr_year, estr_month, estr_day;

    /**
     * Opens an editor for the sel_addmilk row whose id is ps. If no such row exists, the dialog
     * still opens empty, but its save, clear, date and quantity handlers are never attached.
     */
    public void editaddedmilkdiaall(int ps) {
        final Dialog edtmilk_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
        Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
        edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);

        edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);

        LinearLayout layout1 = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
        layout1.setVisibility(LinearLayout.VISIBLE);

        txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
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
            public void onClick(View v) {
                edtmilk_dia.dismiss();
            }
        });

        // Everything that fills or wires the form depends on this row, so it all sits inside the
        // count check.
        final Cursor cursor = milkdb.rawQuery("select * from sel_addmilk where id='" + ps + "'", null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            final String clientid = cursor.getString(cursor.getColumnIndexOrThrow("cid"));


            Cursor c = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();
                String cname = c.getString(c.getColumnIndexOrThrow("name"));
                txt_singleclient.setText("" + cname);

            }

            String str_eddate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            // The stored date must hold three dash-separated parts in year-month-day order. Fewer
            // parts throws here. The form shows them as day-month-year, and the save step writes
            // them back as year-month-day.
            String[] str_array = str_eddate.split("\\-");

            estr_year = str_array[0];
            estr_month = str_array[1];
            estr_day = str_array[2];


            edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);

            Str = cursor.getString(cursor.getColumnIndexOrThrow("milktype"));
            Str1 = cursor.getString(cursor.getColumnIndexOrThrow("session"));


            // Any stored type other than the cow resource text selects buffalo. Likewise, any
            // session other than morning selects evening.
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else {
                rb_buffalo.setChecked(true);
            }
if(Str1.equals(getResources().getString(R.string.morning))) {
    rb_mor.setChecked(true);
}else {
    rb_eve.setChecked(true);
}
            ed_quan = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("quantity")));
            edtx_qunan.setText(ed_quan);
            // Moves the caret to the end of the prefilled text.
            edtx_qunan.setSelection(ed_quan.length());

            ed_amt = format.format(cursor.getDouble(cursor.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());

            ed_rmk = cursor.getString(cursor.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);

            // Remarks must be non-null here. Saving stores "NA" for empty input, so saved rows
            // always hold text.
            edtx_remarks.setSelection(ed_rmk.length());

            // Every keystroke recomputes the amount from the client's price, overwriting any
            // amount typed by hand.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    quantityall(clientid);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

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
            // Str is updated before quantityall runs, because that method picks the price by
            // reading Str.
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                         Str = getResources().getString(R.string.cow);

                        quantityall(clientid);

                    } else {
                        Str = getResources().getString(R.string.bufallow);

                        quantityall(clientid);

                    }
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Checks run in order, and only the first failing one shows its message. The
                    // zero checks match the exact text "0", so input such as "0.0" passes.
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
                    }

                    else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk_1.this);
                        builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                            // Type and session are re-read from the radio groups
                                            // at confirm time. The empty check above therefore saw
                                            // the values from before this step.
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

                                        ContentValues up = new ContentValues();


                                            if(!Str.equals("")) {
                                                up.put("milktype", Str);

                                            }
                                            if(!Str1.equals("")) {
                                                up.put(" session", Str1);
                                            }

                                        up.put("quantity", edtx_qunan.getText().toString().trim());
                                        up.put("amount", txt_amt.getText().toString().trim());

                                        // The saved date comes from estr_year, estr_month and
                                        // estr_day, not from the text in edtx_date.
                                        up.put("date", estr_year + "-" + estr_month + "-" + estr_day);

                                        // wrap remarks onto a new line every 25 characters
                                        String ed_rmk = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");

                                        // Wrapping only adds characters, so "NA" is stored only
                                        // for empty input. For example, 60 characters are stored
                                        // as 25, a newline, 25, a newline, then 10.
                                        if (ed_rmk.length() == 0) {
                                            up.put("remarks", "NA");
                                        } else {
                                            up.put("remarks", ed_rmk);

                                        }



                                        milkdb.update("sel_addmilk", up, "id='" + ps + "'", null);

                                        Toast toast = Toast.makeText(Selviewmilk_1.this, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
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


                        // Declining also closes the editor, so unsaved edits are dropped.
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

        // This is registered after show(), but it still fires when either button or the back arrow
        // dismisses the dialog. It refreshes the year and month data and reloads the ad into add.
        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                get_yearall();
                get_monthall();
                Main_milk.load_addFromMain(Selviewmilk_1.this, add);

            }
        });
    }

    /**
     * Recomputes the amount as price times quantity for client clientid2. Empty quantity clears
     * the amount. A lone "." counts as 0 so a half-typed decimal does not fail to parse. If the
     * client has no price row, the amount is left unchanged.
     */
    public void quantityall(String clientid2) {

        if (!edtx_qunan.getText().toString().trim().equals("")) {
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.0;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }

            Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid='" + clientid2 + "'", null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();

                c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

                // These are compared against literal text, not resources. The amount changes only
                // when Str equals one of these two strings exactly. For example, with c_price 40
                // and quantity 2.5, the cow branch shows 100 in the shared format.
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
     * Totals amount and quantity over rows whose stored date ends with the text in date.
     */
    public void settotalall() {

        final Cursor cursor1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date like '%" + date + "'", null);
        final Cursor cursor2 = milkdb.rawQuery("select sum(quantity) from sel_addmilk where date like '%" + date + "'", null);
        // An aggregate query always returns one row, so this branch always runs. With no matching
        // rows, SUM yields NULL, which getDouble reads as 0, so both totals show zero.
        if (cursor1.getCount() != 0) {
            cursor1.moveToFirst();
            cursor2.moveToFirst();
            Double sum = cursor1.getDouble(0);
            Double sum1 = cursor2.getDouble(0);

            Total = format.format(sum);
            Total1 = format.format(sum1);
        }
        // Total and Total1 are static, so they keep the last computed values across instances.
        txt_deinfo.setText("மொத்த தொகை= " + currency + Total);
        txt_qun.setText("மொத்த அளவு= " + Total1 + Litter);


    }
}
