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

/**
 * Activity listing added milk entries; the statics are shared with every instance and with the
 * nested adapter.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {

    public static DecimalFormat format;
    public static Calendar calendar;
    public static ArrayList<String> month = new ArrayList<>();
    public static ArrayList<String> year = new ArrayList<>();
    String ed_quan, ed_rmk, ed_amt, estr_month, estr_year, estr_day, milkprice, Str, Str1;
    Double qun, c_price, b_price;
    DatePickerDialog datePickerDialog;
    int mday, mmonth, myear;
    Dialog d1;
    Button btn_ok, btn_clear, btn_save;
    TextView title, update, txt_singleclient, titles;
    EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
    LinearLayout lin_singleclient;
    RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
    RadioGroup rg_session, rg_milktype;
    ImageView img_backarrow;
    public static SQLiteDatabase milkdb;
    public static LinearLayout add;
    public static LinearLayout adde;
    public static ArrayList<Integer> alst_id;

    /**
     * Adapter whose fields reuse the outer class's names, so inside it those names mean the
     * adapter's own copies; only txt_singleclient, adde and add resolve to the outer class.
     */
    public class ViewmilkListAdapter extends BaseAdapter {
        DatePickerDialog datePickerDialog;
        Context context;
        DecimalFormat format;
        Calendar calendar;
        RadioButton rb_cow, rb_buffalo, rb_mor, rb_eve;
        RadioGroup rg_session, rg_milktype;
        int mday, mmonth, myear, day, month, year;
        String estr_year, estr_month, estr_day, Str, Str1, milkprice, ed_quan, ed_rmk, ed_amt;
        EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
        Button btn_ok, btn_clear, btn_save;
        TextView title, titles;
        Double qun, c_price, b_price;
        ArrayList<Integer> alst_id;
        Dialog d1;
        ImageView img_backarrow;
        SQLiteDatabase milkdb;

        /**
         * Opens a full-screen dialog to edit the sel_addmilk row whose id is alst_id.get(ps); ps
         * must be a valid index into alst_id, and saving updates that same id.
         */
        public void editaddedmilkdiaall(final int ps) {
            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk_1.this, adde);
            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            LinearLayout lin_singleclient = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
            txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
            lin_singleclient.setVisibility(View.VISIBLE);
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

            // Final so the dismiss listener can close it; the cursor stays open for as long as the
            // dialog is showing.
            final Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + alst_id.get(ps) + "'", null);

            // When no row matches, the dialog still opens, but none of the listeners below are
            // attached, so only the back arrow does anything.
            if (c.getCount() != 0) {

                c.moveToFirst();

                final String clientid = c.getString(c.getColumnIndexOrThrow("cid"));
                Cursor cursor1 = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
                if (cursor1.getCount() != 0) {
                    cursor1.moveToFirst();
                    String clientName = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));
                    txt_singleclient.setText("" + clientName);
                }

                final String date = c.getString(c.getColumnIndexOrThrow("date"));

                // The date is stored as year-month-day and shown as day-month-year; the pieces are
                // kept in estr_* so saving rebuilds the stored order even if the date picker is
                // never opened.
                String parts[] = date.split("\\-");
                estr_day = parts[2];
                estr_month = parts[1];
                estr_year = parts[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));

                // Any milk type other than the cow string selects buffalo, and any session other
                // than morning selects evening.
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

                // Quantity and amount pass through format before display, and the cursor is placed
                // after the last character.
                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));

                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());

                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());

                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());

                // Attached only after the prefill, so loading the record keeps its stored amount
                // instead of recomputing it from the current price.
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

                // The cursor stays hidden until the field is tapped.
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
                // Clearing resets the radios to morning and cow but leaves estr_* unchanged.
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

                // Changing the milk type updates Str and recomputes the amount; the session group
                // has no listener here, so Str1 is refreshed only on save.
                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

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
                      public void onClick(View v) {
                          if (edtx_qunan.getText().toString().trim().length() == 0) {

                              dialog1();
                              title.setText("பால் அளவு சேர்க்கவும்");
                              d1.show();


                          } else if (edtx_date.getText().toString().length() == 0) {
                              dialog1();
                              title.setText(" தேதி தேர்வு செய்யவும்");
                              d1.show();
                          }  else if (edtx_qunan.getText().toString().trim().equals("0")) {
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
                                  public void onClick(DialogInterface dialog, int which) {

                                      // Milk type and session are re-read from the radio groups at
                                      // confirm time, so the saved values match what is on screen.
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
                                      if (!Str.equals(""))
                                          values.put("milktype", Str);

                                      if (!Str1.equals(""))
                                          values.put(" session", Str1);

                                      values.put("quantity", edtx_qunan.getText().toString().trim());
                                      values.put("amount", txt_amt.getText().toString().trim());
                                      values.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                      // break the remarks into lines of 25 characters
                                      String remarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                      // Empty remarks are stored as "NA".
                                      if (remarks.length() == 0) {
                                          values.put("remarks", "NA");
                                      } else {
                                          values.put("remarks", remarks);
                                      }
                                      // Updates the same id that was loaded, using the date from
                                      // estr_* (picker or original record).
                                      milkdb.update("sel_addmilk", values, "id='" + alst_id.get(ps) + "'", null);
                                      Toast toast = Toast.makeText(context, "பால் விவரங்கள் திருத்தப்பட்டன", Toast.LENGTH_SHORT);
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
                              // Declining closes both the confirmation and the edit dialog,
                              // discarding the edits.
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
            // Runs on every exit path (back arrow, yes or no): closes the cursor, calls
            // refreshlist and reloads the ad into add.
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
         * Recomputes the amount as the client's price times the quantity. An empty quantity clears
         * the amount, a lone "." counts as 0, and with no price row for cid the amount is left as
         * is. For example, a cow price of 40 and a quantity of 2.5 give 100, then pass through
         * format.
         */
        public void quantityall(String cid) {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = Double.valueOf(0.0);
                } else

                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());

                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + cid + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));

                    // Str is compared with literal milk-type names; if neither matches, the amount
                    // is left unchanged.
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format((c_price) * qun);
                        txt_amt.setText("" + milkprice);

                    } else if (Str.equals("எருமை மாடு")) {
                        milkprice = format.format((b_price) * qun);
                        txt_amt.setText("" + milkprice);
                    }
                }

            } else {
                txt_amt.setText("");
            }
        }

        /**
         * Opens a date picker starting on today, with the latest selectable moment set to 23:59:59
         * today, so future dates cannot be picked.
         */
        public void datepic() {
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.valueOf(dayOfMonth);
                    // monthOfYear is 0-based, so index 6 becomes "7" and then "07" after padding;
                    // a day of 5 becomes "05".
                    String date1 = String.valueOf(monthOfYear + 1);
                    if (date.length() == 1) {
                        date = "0" + date;

                    }
                    if (date1.length() == 1) {
                        date1 = "0" + date1;
                    }

                    mday = dayOfMonth;
                    mmonth = monthOfYear;
                    myear = year;

                    estr_day = date;
                    estr_month = date1;
                    estr_year = "" + year;

                    edtx_date.setText(date + "-" + date1 + "-" + year);

                }
            }, year, month, day);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(Calendar.HOUR_OF_DAY, 23); // last hour
            calendar1.set(Calendar.MINUTE, 59); // last min
            calendar1.set(Calendar.SECOND, 59);

            datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            datePickerDialog.show();

        }


        /**
         * Builds a fresh alert dialog on every call and points title at its text view; callers set
         * the text and then call show.
         */
        public void dialog1() {

            d1 = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d1.setContentView(R.layout.entry_alert);

            title = d1.findViewById(R.id.title);
            btn_ok = (Button) d1.findViewById(R.id.btn_ok);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d1.dismiss();
                }
            });
        }

        /**
         * Rows are identified through alst_id, not through getItem or getItemId.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }
    }


}
