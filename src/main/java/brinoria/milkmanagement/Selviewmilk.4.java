package brinoria.milkmanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists one client's milk entries from sel_addmilk for a chosen year and month as a table. It
 * offers per-row edit and delete, deletion of several checked rows at once, and a total row.
 */
public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    static String Litter = " (\u2113)";
    public static DecimalFormat format;
    public static String date;
    public static String Total, Total1;
    public static String str_y, str_m;
    public static CardView card_view1;
    public static LinearLayout lintab;
    public static Button btn_delete;
    public static LinearLayout add;
    public static SQLiteDatabase milkdb;
    static String currency;
    // 1 while the "select all" box is unchecked because a single row was unchecked
    public static int u;
    int id_2;
    int selectedclientid;
    /**
     * Holds the record ids of the checked rows, in the order they were checked. The delete button
     * removes exactly these.
     */
    ArrayList<Integer> c_id = new ArrayList<>();

    SharedPreference sp = new SharedPreference();

    ImageView update, img_del;
    CheckBox checkbox1, checkbox2;
    TableLayout tab, tablelayout1;
    String curencytab, str_day, str_month, str_year;
    RelativeLayout rel_totquan;

    /**
     * Rebuilds the whole listing for selectedclientid and the month in str_y and str_m. Every call
     * first clears both tables and the selection, so it can be called again after any change.
     */
    public void get_values(String selection, String vale) {

        btn_delete.setVisibility(View.GONE);

        // The header goes into tablelayout1, and the data and total rows go into tab. Because
        // these are separate tables, their columns do not line up by themselves, which is why
        // every cell below gets an explicit width.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        // New check boxes all start unchecked, so the ids left over from the previous listing must
        // go. Without this, stale rows could be deleted.
        c_id.clear();
        int max_cq = 0, max_cq2 = 0;
        int max_cd = 0, max_cd2 = 0;
        int max_cm = 0, max_cm2 = 0;
        int max_amt = 0, max_amt2 = 0;
        int max_qt = 0, max_qt2 = 0;
        int max_sess = 0, max_sess2 = 0;
        int max_remarks = 0, max_remarks2 = 0;


        TableRow tableRow1, tableRow2;
        tableRow1 = new TableRow(Selviewmilk.this);
        tableRow2 = new TableRow(Selviewmilk.this);

        checkbox1 = new CheckBox(Selviewmilk.this);
        TextView slnohead = new TextView(Selviewmilk.this);
        TextView datehead = new TextView(Selviewmilk.this);
        TextView sessionhead = new TextView(Selviewmilk.this);
        TextView milktypehead = new TextView(Selviewmilk.this);
        TextView amongthead = new TextView(Selviewmilk.this);
        TextView quanthead = new TextView(Selviewmilk.this);
        TextView remarkshead = new TextView(Selviewmilk.this);
        TextView edithead = new TextView(Selviewmilk.this);
        TextView deletehead = new TextView(Selviewmilk.this);

        TextView blank1 = new TextView(Selviewmilk.this);
        TextView totalhead2 = new TextView(Selviewmilk.this);
        TextView session2 = new TextView(Selviewmilk.this);
        TextView milktypetot = new TextView(Selviewmilk.this);
        TextView totallabel = new TextView(Selviewmilk.this);
        TextView totquan = new TextView(Selviewmilk.this);
        TextView totamt = new TextView(Selviewmilk.this);


        checkbox1.setPadding(5, 5, 5, 5);
        slnohead.setPadding(5, 5, 5, 5);
        datehead.setPadding(10, 10, 10, 10);
        sessionhead.setPadding(10, 10, 10, 10);
        milktypehead.setPadding(10, 10, 10, 10);
        quanthead.setPadding(10, 10, 10, 10);
        amongthead.setPadding(10, 10, 10, 10);
        remarkshead.setPadding(10, 10, 10, 10);
        edithead.setPadding(10, 10, 10, 10);
        deletehead.setPadding(10, 10, 10, 10);

        blank1.setPadding(10, 10, 10, 10);
        totalhead2.setPadding(10, 10, 10, 10);
        session2.setPadding(10, 10, 10, 10);
        milktypetot.setPadding(10, 10, 10, 10);
        totallabel.setPadding(10, 10, 10, 10);
        totquan.setPadding(10, 10, 10, 10);
        totamt.setPadding(10, 10, 10, 10);

        totquan.setGravity(Gravity.RIGHT);
        totamt.setGravity(Gravity.RIGHT);

        // Dates are stored year-month-day. Each underscore in a LIKE pattern matches exactly one
        // character, so "-__" accepts any two-character day in the chosen year and month. The
        // query also wraps the pattern in percent signs.
        date = str_y + "-" + str_m + "-__";
        // Runs before the total row is filled from Total1 and Total below.
        seltotal();
        slnohead.setText( " வ.எண்.");
        datehead.setText("தேதி");
        sessionhead.setText("நேரம்");
        milktypehead.setText("பால் வகை");
        quanthead.setText("அளவு" + Litter);
        amongthead.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remarkshead.setText("குறிப்புகள்");
        edithead.setText("மாற்ற");
        deletehead.setText("நீக்க");

        blank1.setText(" ");
        totalhead2.setText(" ");
        session2.setText("");
        milktypetot.setText("");

        totallabel.setText("மொத்தம் :");
        totquan.setText(Total1 + Litter);
        totamt.setText(currency + Total);

        slnohead.setTextColor(Color.parseColor("#ffffff"));
        datehead.setTextColor(Color.parseColor("#ffffff"));
        sessionhead.setTextColor(Color.parseColor("#ffffff"));
        milktypehead.setTextColor(Color.parseColor("#ffffff"));
        quanthead.setTextColor(Color.parseColor("#ffffff"));
        amongthead.setTextColor(Color.parseColor("#ffffff"));
        remarkshead.setTextColor(Color.parseColor("#ffffff"));
        edithead.setTextColor(Color.parseColor("#ffffff"));
        deletehead.setTextColor(Color.parseColor("#ffffff"));

        totallabel.setTextColor(Color.parseColor("#740995"));
        totquan.setTextColor(Color.parseColor("#004d38"));
        totamt.setTextColor(Color.parseColor("#ff0080"));

        slnohead.setTypeface(null, Typeface.BOLD);
        datehead.setTypeface(null, Typeface.BOLD);
        sessionhead.setTypeface(null, Typeface.BOLD);
        milktypehead.setTypeface(null, Typeface.BOLD);
        amongthead.setTypeface(null, Typeface.BOLD);
        quanthead.setTypeface(null, Typeface.BOLD);
        remarkshead.setTypeface(null, Typeface.BOLD);
        edithead.setTypeface(null, Typeface.BOLD);
        deletehead.setTypeface(null, Typeface.BOLD);
        totallabel.setTypeface(null, Typeface.BOLD);
        totallabel.setTextSize(16);
        totquan.setTypeface(null, Typeface.BOLD);
        totquan.setTextSize(16);
        totamt.setTypeface(null, Typeface.BOLD);
        totamt.setTextSize(16);

        amongthead.setGravity(Gravity.RIGHT);
        quanthead.setGravity(Gravity.RIGHT);
        tableRow1.addView(checkbox1);
        tableRow1.addView(slnohead);
        tableRow1.addView(datehead);
        tableRow1.addView(sessionhead);
        tableRow1.addView(milktypehead);
        tableRow1.addView(quanthead);
        tableRow1.addView(amongthead);
        tableRow1.addView(remarkshead);
        tableRow1.addView(edithead);
        tableRow1.addView(deletehead);

        tableRow1.setBackgroundColor(Color.parseColor("#f2752d"));

        tableRow2.addView(blank1);
        tableRow2.addView(totalhead2);
        tableRow2.addView(session2);
        tableRow2.addView(milktypetot);
        tableRow2.addView(totallabel);
        tableRow2.addView(totquan);
        tableRow2.addView(totamt);

        tablelayout1.addView(tableRow1);

        // measure(0, 0) passes UNSPECIFIED specs, so each view reports only the width of its text
        // and padding. These widths are taken before any explicit width is set.
        totalhead2.measure(0, 0);
        session2.measure(0, 0);
        milktypetot.measure(0, 0);
        totallabel.measure(0, 0);
        totquan.measure(0, 0);
        totamt.measure(0, 0);

        // The total row starts with blank1 under the check box column. That pairs foot_0 with the
        // serial number column, foot_3 (the total label) with milk type, foot_4 with quantity, and
        // foot_5 with amount.
        int foot_0 = totalhead2.getMeasuredWidth();
        int foot_1 = session2.getMeasuredWidth();
        int foot_2 = milktypetot.getMeasuredWidth();
        int foot_3 = totallabel.getMeasuredWidth();
        int foot_4 = totquan.getMeasuredWidth();
        int foot_5 = totamt.getMeasuredWidth();

        // Sort codes "0" to "5" pick date, quantity or amount, each descending and then ascending.
        // Any other value falls back to newest date first, the same as "0".
        String sort = sp.getString(Selviewmilk.this, "sort");
        Cursor cur;
        if (sort.equals("0")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date desc", null);
        } else if (sort.equals("1")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date asc", null);
        } else if (sort.equals("2")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by quantity desc", null);
        } else if (sort.equals("3")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by quantity asc", null);
        } else if (sort.equals("4")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by amount desc", null);
        } else if (sort.equals("5")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by amount asc", null);
        } else {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date desc", null);
        }


        if (cur.getCount() != 0) {
            // This is the final copy the listeners use. They rely on its row count, which stays
            // fixed for this listing.
            final Cursor finalCur = cur;
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                TableRow tableRow;
                tableRow = new TableRow(Selviewmilk.this);

                checkbox2 = new CheckBox(Selviewmilk.this);
                TextView sln = new TextView(Selviewmilk.this);
                TextView dat = new TextView(Selviewmilk.this);
                TextView item = new TextView(Selviewmilk.this);
                TextView item1 = new TextView(Selviewmilk.this);
                TextView cqty = new TextView(Selviewmilk.this);
                TextView qua = new TextView(Selviewmilk.this);
                TextView rem = new TextView(Selviewmilk.this);
                RelativeLayout editrel = new RelativeLayout(Selviewmilk.this);
                RelativeLayout delrel = new RelativeLayout(Selviewmilk.this);
                update = new ImageView(Selviewmilk.this);
                img_del = new ImageView(Selviewmilk.this);

                // Shading alternates by position in the shown order, starting with grey, so it
                // follows the chosen sort.
                if (i % 2 == 0) {
                    tableRow.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tableRow.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                checkbox2.setPadding(5, 5, 5, 5);
                sln.setPadding(5, 5, 5, 5);
                dat.setPadding(10, 10, 10, 10);
                item.setPadding(10, 10, 10, 10);
                item1.setPadding(10, 10, 10, 10);
                cqty.setPadding(10, 10, 10, 10);
                qua.setPadding(10, 10, 10, 10);
                rem.setPadding(10, 10, 10, 10);
                editrel.setPadding(0, 0, 0, 0);
                delrel.setPadding(0, 0, 0, 0);
                cqty.setGravity(Gravity.RIGHT);
                qua.setGravity(Gravity.RIGHT);
                sln.setTextColor(Color.parseColor("#FF0000"));
                dat.setTextColor(Color.parseColor("#116212"));
                item.setTextColor(Color.parseColor("#F204C6"));
                item1.setTextColor(Color.parseColor("#740995"));
                cqty.setTextColor(Color.parseColor("#004d38"));
                qua.setTextColor(Color.parseColor("#ff0080"));
                rem.setTextColor(Color.parseColor("#F9760A"));
                int id = cur.getInt(cur.getColumnIndexOrThrow("id"));
                id_2 = id;
                // The view id is the row position, 0 to count minus 1, so the select-all listener
                // can find each row box with findViewById(i). The record id goes in the tag
                // instead, as an Integer that the row listener parses back.
                checkbox2.setId(i);
                checkbox2.setTag(id);
                tableRow.setTag(id + "");
                update.setTag(id + "");
                img_del.setTag(id + "");
                sln.setText((i + 1) + "");
                String date_get = cur.getString(cur.getColumnIndexOrThrow("date"));

                // The stored date must have three dash-separated parts, year first, or the
                // indexing below throws. The parts are shown in reverse order, as day-month-year.
                String[] separate = date_get.split("\\-");
                str_day = separate[2];
                str_month = separate[1];
                str_year = separate[0];
                dat.setText(str_day + "-" + str_month + "-" + str_year);

                item.setText(cur.getString(cur.getColumnIndexOrThrow("session")));
                item1.setText(cur.getString(cur.getColumnIndexOrThrow("milktype")));
                // format must be set before the first listing. Quantity and amount share it.
                cqty.setText(format.format(cur.getDouble(cur.getColumnIndexOrThrow("quantity"))));
                qua.setText(format.format(cur.getDouble(cur.getColumnIndexOrThrow("amount"))));
                rem.setText(cur.getString(cur.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                update.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);
                img_del.setScaleType(ImageView.ScaleType.FIT_CENTER);

                tableRow.addView(checkbox2);
                tableRow.addView(sln);
                tableRow.addView(dat);
                tableRow.addView(item);
                tableRow.addView(item1);
                tableRow.addView(cqty);
                tableRow.addView(qua);
                tableRow.addView(rem);
                tableRow.addView(editrel);
                tableRow.addView(delrel);

                sln.measure(0, 0);
                dat.measure(0, 0);
                item.measure(0, 0);
                item1.measure(0, 0);
                cqty.measure(0, 0);
                qua.measure(0, 0);
                rem.measure(0, 0);

                max_cq = sln.getMeasuredWidth();
                max_cd = dat.getMeasuredWidth();
                max_sess = item.getMeasuredWidth();
                max_cm = item1.getMeasuredWidth();
                max_amt = cqty.getMeasuredWidth();
                max_qt = qua.getMeasuredWidth();
                max_remarks = rem.getMeasuredWidth();

                // keep the widest cell seen so far in each column
                if (max_cq > max_cq2) {
                    max_cq2 = max_cq;
                }
                if (max_cd > max_cd2) {
                    max_cd2 = max_cd;
                }
                if (max_sess > max_sess2) {
                    max_sess2 = max_sess;
                }
                if (max_cm > max_cm2) {
                    max_cm2 = max_cm;
                }
                if (max_amt > max_amt2) {
                    max_amt2 = max_amt;
                }
                if (max_qt > max_qt2) {
                    max_qt2 = max_qt;
                }
                if (max_remarks > max_remarks2) {
                    max_remarks2 = max_remarks;
                }

                slnohead.measure(0, 0);
                datehead.measure(0, 0);
                sessionhead.measure(0, 0);
                milktypehead.measure(0, 0);
                amongthead.measure(0, 0);
                remarkshead.measure(0, 0);
                edithead.measure(0, 0);
                deletehead.measure(0, 0);

                int test_0 = slnohead.getMeasuredWidth();
                int test_1 = datehead.getMeasuredWidth();
                int test_2 = sessionhead.getMeasuredWidth();
                int test_3 = milktypehead.getMeasuredWidth();
                int test_4 = quanthead.getMeasuredWidth();
                int test_5 = amongthead.getMeasuredWidth();
                int test_6 = remarkshead.getMeasuredWidth();
                int test_7 = edithead.getMeasuredWidth();
                int test_8 = deletehead.getMeasuredWidth();


                // size each cell to the widest of row cells, header and total row
                if (max_cq2 > test_0 && max_cq2 > foot_0) {
                    sln.setWidth(max_cq2);
                } else if (test_0 > max_cq2 && test_0 > foot_0) {
                    sln.setWidth(test_0);
                } else if (foot_0 > max_cq2 && foot_0 > test_0) {
                    sln.setWidth(foot_0);
                }
                if (max_cd2 > test_1 && max_cd2 > foot_1) {
                    dat.setWidth(max_cd2);
                } else if (test_1 > max_cd2 && test_1 > foot_1) {
                    dat.setWidth(test_1);
                } else if (foot_1 > max_cd2 && foot_1 > test_1) {
                    dat.setWidth(foot_1);
                }
                if (max_sess2 > test_2 && max_sess2 > foot_2) {
                    item.setWidth(max_sess2);
                } else if (test_2 > max_sess2 && test_2 > foot_2) {
                    item.setWidth(test_2);
                } else if (foot_2 > max_sess2 && foot_2 > test_2) {
                    item.setWidth(foot_2);
                }
                if (max_cm2 > test_3 && max_cm2 > foot_3) {
                    item1.setWidth(max_cm2);
                } else if (test_3 > max_cm2 && test_3 > foot_3) {
                    item1.setWidth(test_3);
                } else if (foot_3 > max_cm2 && foot_3 > test_3) {
                    item1.setWidth(foot_3);
                }
                if (max_amt2 > test_4 && max_amt2 > foot_4) {
                    cqty.setWidth(max_amt2);
                } else if (test_4 > max_amt2 && test_4 > foot_4) {
                    cqty.setWidth(test_5);
                } else if (foot_4 > max_amt2 && foot_4 > test_4) {
                    cqty.setWidth(foot_4);
                }
                if (max_qt2 > test_5 && max_qt2 > foot_5) {
                    qua.setWidth(max_qt2);
                } else if (test_5 > max_qt2 && test_5 > foot_5) {
                    qua.setWidth(test_5);
                } else if (foot_5 > max_qt2 && foot_5 > test_5) {
                    qua.setWidth(foot_5);
                }

                if (max_remarks2 > test_6) {
                    rem.setWidth(max_remarks2);
                } else {
                    rem.setWidth(test_6);
                }

                // Both icons share these parameters. Each icon sits in its own RelativeLayout, and
                // CENTER_IN_PARENT centers it there.
                RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                update.setLayoutParams(buttonLayoutParams);
                img_del.setLayoutParams(buttonLayoutParams);

                // The edit and delete cells take the header widths so the icons sit under their
                // headings.
                editrel.setLayoutParams(new TableRow.LayoutParams(test_7, TableRow.LayoutParams.MATCH_PARENT));
                editrel.setGravity(Gravity.CENTER);
                editrel.addView(update);

                delrel.setLayoutParams(new TableRow.LayoutParams(test_8, TableRow.LayoutParams.MATCH_PARENT));
                delrel.setGravity(Gravity.CENTER);
                delrel.addView(img_del);

                tab.addView(tableRow);

                // This is set again on every pass. Each version reads the same cursor and finds
                // boxes by the same position ids, so the one left in place behaves like the rest.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            // setChecked(true) fires a row listener only for boxes whose state
                            // changes, so rows that are already checked are not added to c_id a
                            // second time.
                            for (int i = 0; i < finalCur.getCount(); i++) {
                                finalCur.moveToPosition(i);
                                checkbox2 = (CheckBox) findViewById(i);
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);


                            }
                        } else {
                            // u is 1 only when a single row box cleared select-all, and then the
                            // other rows keep their state and u goes back to 0. Otherwise the user
                            // cleared select-all, and every row box is unchecked.
                            if (u == 0) {
                                for (int i = 0; i < finalCur.getCount(); i++) {
                                    finalCur.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.GONE);
                                }
                            } else {
                                u = 0;
                            }
                        }
                    }
                });

                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int pos = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(pos);
                            btn_delete.setVisibility(View.VISIBLE);

                            // Once every row is checked, select-all is ticked to match. Its
                            // listener then finds every row already checked and changes nothing.
                            if (c_id.size() == finalCur.getCount()) {
                                btn_delete.setVisibility(View.VISIBLE);
                                checkbox1.setChecked(true);
                            }
                        } else {
                            // Unchecking select-all below fires its listener. Setting u to 1 tells
                            // that listener the change came from one row, so it leaves the other
                            // rows checked and resets u itself.
                            if (checkbox1.isChecked()) {
                                u = 1;
                                checkbox1.setChecked(false);
                            } else {
                                u = 0;
                            }
                            int pos = Integer.parseInt(buttonView.getTag().toString());
                            // pos is an int, so indexOf boxes it and finds the value, and remove
                            // then gets the index that indexOf returns. Passing pos straight to
                            // remove would treat it as a position and drop the wrong entry or
                            // throw. The entry is present because this box added it when it was
                            // checked.
                            c_id.remove(c_id.indexOf(pos));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                // This is also reset on each pass with the same behavior. Confirming deletes every
                // id in c_id, one statement each.
                btn_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                for (int k = 0; k < c_id.size(); k++) {
                                    milkdb.execSQL("delete from sel_addmilk where id='" + c_id.get(k) + "'");
                                }

                                Cursor del_productcus1 = milkdb.rawQuery("select * from sel_addmilk", null);
                                if (del_productcus1.getCount() != 0) {
                                    get_year();
                                    get_month();
                                }
                                if (del_productcus1.getCount() == 0) {
                                    get_year();
                                    get_month();
                                }
                                btn_delete.setVisibility(View.GONE);
                                // Rebuilding empties c_id and hides the delete button again, so
                                // ids that were just deleted are not kept.
                                get_values(str_m, str_y);

                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });

                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Only the record whose id is on this icon's tag is removed. Other
                                // checked rows stay selected until the rebuild below resets all
                                // boxes.
                                milkdb.execSQL("delete from sel_addmilk where id='" + view.getTag().toString() + "'");

                                // This counts only what remains for this client. When nothing is
                                // left, only get_month runs.
                                Cursor del_productcus12 = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'", null);
                                dialog.dismiss();
                                if (del_productcus12.getCount() != 0) {
                                    get_year();
                                    get_month();
                                }
                                if (del_productcus12.getCount() == 0) {

                                    get_month();
                                }
                                Toast toast = Toast.makeText(Selviewmilk.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது",
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                get_values(str_m, str_y);

                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the record id as text. It is parsed back to an int for the
                        // edit dialog.
                        int del = Integer.parseInt(String.valueOf(view.getTag()));
                        editaddedmilkdia(del);
                    }
                });


            }
            // The total row goes into the body table after the last data row, so it shares the
            // body's columns. It is added only when rows exist.
            tab.addView(tableRow2);
            slnohead.measure(0, 0);
            datehead.measure(0, 0);
            sessionhead.measure(0, 0);
            milktypehead.measure(0, 0);
            quanthead.measure(0, 0);
            amongthead.measure(0, 0);
            int test_0 = slnohead.getMeasuredWidth();
            int test_1 = datehead.getMeasuredWidth();
            int test_2 = sessionhead.getMeasuredWidth();
            int test_3 = milktypehead.getMeasuredWidth();
            int test_4 = quanthead.getMeasuredWidth();
            int test_5 = amongthead.getMeasuredWidth();
            // remarkshead is not measured again here. Its width comes from the measure call inside
            // the loop, which has run at least once because the cursor has rows.
            int test_6 = remarkshead.getMeasuredWidth();


            blank1.measure(0, 0);
            totalhead2.measure(0, 0);
            session2.measure(0, 0);
            milktypetot.measure(0, 0);
            totallabel.measure(0, 0);
            totquan.measure(0, 0);
            totamt.measure(0, 0);

            int inner_test_0 = totalhead2.getMeasuredWidth();
            int inner_test_1 = session2.getMeasuredWidth();
            int inner_test_2 = milktypetot.getMeasuredWidth();
            int inner_test_3 = totallabel.getMeasuredWidth();
            int inner_test_4 = totquan.getMeasuredWidth();
            int inner_test_5 = totamt.getMeasuredWidth();

            // align header and total row with the widest column content
            if (max_cq2 > test_0) {
                // The first column compares only the header and the rows. The total row's cell
                // there holds a single space.
                slnohead.setWidth(max_cq2);
                totalhead2.setWidth(max_cq2);
            } else {
                slnohead.setWidth(test_0);
                totalhead2.setWidth(test_0);
            }

            // The comparisons are strict again. On a tie for largest, both the header cell and the
            // total cell keep their natural widths.
            if (max_cd2 > test_1 && max_cd2 > inner_test_1) {
                datehead.setWidth(max_cd2);
                session2.setWidth(max_cd2);
            } else if (test_1 > max_cd2 && test_1 > inner_test_1) {
                datehead.setWidth(test_1);
                session2.setWidth(test_1);
            } else if (inner_test_1 > max_cd2 && inner_test_1 > test_1) {
                datehead.setWidth(inner_test_1);
                session2.setWidth(inner_test_1);
            }

            if (max_sess2 > test_2 && max_sess2 > inner_test_2) {
                sessionhead.setWidth(max_sess2);
                milktypetot.setWidth(max_sess2);
            } else if (test_2 > max_sess2 && test_2 > inner_test_2) {
                sessionhead.setWidth(test_2);
                milktypetot.setWidth(test_2);
            } else if (inner_test_2 > max_sess2 && inner_test_2 > test_2) {
                sessionhead.setWidth(inner_test_2);
                milktypetot.setWidth(inner_test_2);
            }

            if (max_cm2 > test_3 && max_cm2 > inner_test_3) {
                milktypehead.setWidth(max_cm2);
                totallabel.setWidth(max_cm2);
            } else if (test_3 > max_cm2 && test_3 > inner_test_3) {
                milktypehead.setWidth(test_3);
                totallabel.setWidth(test_3);
            } else if (inner_test_3 > max_cm2 && inner_test_3 > test_3) {
                milktypehead.setWidth(inner_test_3);
                totallabel.setWidth(inner_test_3);
            }

            if (max_amt2 > test_4 && max_amt2 > inner_test_4) {
                quanthead.setWidth(max_amt2);
                totquan.setWidth(max_amt2);
            } else if (test_4 > max_amt2 && test_4 > inner_test_4) {
                quanthead.setWidth(test_4);
                totquan.setWidth(test_4);
            } else if (inner_test_4 > max_amt2 && inner_test_4 > test_4) {
                quanthead.setWidth(inner_test_4);
                totquan.setWidth(inner_test_4);
            }

            if (max_qt2 > test_5 && max_qt2 > inner_test_5) {
                amongthead.setWidth(max_qt2);
                totamt.setWidth(max_qt2);
            } else if (test_5 > max_qt2 && test_5 > inner_test_5) {
                amongthead.setWidth(test_5);
                totamt.setWidth(test_5);
            } else if (inner_test_5 > max_qt2 && inner_test_5 > test_5) {
                amongthead.setWidth(inner_test_5);
                totamt.setWidth(inner_test_5);
            }

            if (max_remarks2 > test_6) {
                remarkshead.setWidth(max_remarks2);
            } else {
                remarkshead.setWidth(test_6);
            }


        } else {
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }


    }
}
