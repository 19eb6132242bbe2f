/*
 * Shows the rows of a local SQLite notification table as a list, newest first, and lets the user
 * open one row or select rows and delete them. setada reads every row into parallel arrays and a
 * list of maps, and CustomAdapter renders those by list position. The adapter's checkbox, click
 * and long-press handlers and the toolbar actions all share checkBoxState, checkk_val and the
 * flags chk_val, long_val and chk_all, which together decide whether selection mode is on and what
 * is selected. Selected rows collect as " or id='n'" clauses in checkk_val, which delet_fun turns
 * into a delete statement once the user confirms, before reloading the list. Every toolbar and row
 * handler reads _menu, so they rely on onCreateOptionsMenu having run first.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * All list and selection state lives in fields of this activity, so every handler below reads and
 * writes the same values rather than passing them along.
 */
public class Noti_Fragment extends AppCompatActivity {

    ListView listView;
    RelativeLayout txtNoNotification;
    DataBaseHelper db;
    /**
     * One map per table row, in the same order as the parallel arrays, so index i here and index i
     * in Id, isclose and the others describe the same row.
     */
    ArrayList<HashMap<String, Object>> notifications;
    /**
     * setada and the row click use this name, while delet_fun writes the table name out directly,
     * so a rename must change both places.
     */
    String tablenew = "noti_cal";
    LayoutInflater inflater;
    /**
     * Parallel arrays indexed by list position, rebuilt by each non-empty load; getView reads
     * isclose from here instead of from the map.
     */
    String title[], message[], msgType[], msgTime[], bm[], urll[], ntype[];
    SQLiteDatabase myDB;
    /**
     * Holds zero or more " or id='n'" clauses for the selected rows; an empty string means nothing
     * is selected, and action_delete then does nothing.
     */
    String checkk_val = "";
    /**
     * Stays null until onCreateOptionsMenu runs; every handler that calls _menu.findItem depends
     * on it being set by then.
     */
    private Menu _menu = null;

    /**
     * Set on each getView call to position + 1, so the first row shows 1 on its round badge.
     */
    int acount;
    SharedPreference sharedPreference;
    boolean[] checkBoxState;
    CustomAdapter adapter;
    /**
     * chk_val is true while the checkboxes are visible (selection mode), long_val marks a
     * selection started by a long press, and chk_all marks select-all, which makes delete remove
     * every row.
     */
    Boolean chk_val = false, long_val = false, chk_all = false;
    /**
     * chkd_val is the position of the long-pressed row, and val is 1 when the last load found an
     * empty table and 0 otherwise.
     */
    int chkd_val = 0, val = 0, Id[], isclose[], ismarkk[];
    private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // Kept in a field because the adapter inflates rows with it.
        inflater = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        // The callback field is initialised when the activity is constructed, so it already exists
        // by the time it is registered here.
        getOnBackPressedDispatcher().addCallback(this, callback);

        sharedPreference = new SharedPreference();
        db = new DataBaseHelper(Noti_Fragment.this);

        // The database stays open for the whole life of the activity because the row and toolbar
        // handlers query it directly; onDestroy closes it.
        myDB = this.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Creating the table if it is missing lets the first select in setada succeed on a fresh
        // install with zero rows.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + tablenew
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR,message VARCHAR,date VARCHAR," +
                "time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("அறிவிப்புகள்");
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("அறிவிப்புகள்");

        txtNoNotification = findViewById(R.id.txtNoNotification);
        listView = findViewById(R.id.listView1);
        // First load; onResume also calls setada whenever selection mode is off.
        setada();

    }

    /**
     * id is the checkk_val clause string; mode 0 deletes only the rows named in it and mode 1
     * deletes every row.
     */
    public void delet_fun(final String id, final int mode) {

        final Dialog no_datefun = new Dialog(Noti_Fragment.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        no_datefun.setContentView(R.layout.nodate_dia);
        no_datefun.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final Button ok = no_datefun.findViewById(R.id.btnSet);
        Button no = no_datefun.findViewById(R.id.btnok);
        final AppCompatTextView head_txt = no_datefun.findViewById(R.id.head_txt);
        final AppCompatTextView editText1 = no_datefun.findViewById(R.id.editText1);

        ok.setText("ஆம்");
        no.setText("இல்லை");
        head_txt.setVisibility(View.GONE);
        // The confirmation text changes with mode so the user can tell whether selected rows or
        // all rows will go.
        if (mode == 0)
            editText1.setText("தேர்வு செய்யப்பட்ட பதிவை  நீக்க வேண்டுமா?");
        else
            editText1.setText("அனைத்து அறிவிப்புகளையும் நீக்க வேண்டுமா?");

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                sharedPreference.removeString(Noti_Fragment.this, "imgURL" + id);

                try {

                    // For example, " or id='7' or id='3'" becomes "id='7' or id='3'" once the
                    // first four characters are cut.
                    if (mode == 0) {
                        // id holds " or id='..'" clauses; drop the leading " or "
                        myDB.execSQL("delete from noti_cal where " + id.substring(4));
                    } else {
                        // Removes every row whatever checkk_val holds; this is the branch taken
                        // after select-all.
                        myDB.execSQL("delete from noti_cal");
                    }
                } catch (SQLException e) {
                    // A failing delete is only logged, and the toolbar reset and reload below
                    // still run.
                    e.printStackTrace();
                }

                // After a delete the screen leaves selection mode: delete and the select/clear
                // items are hidden, while refresh, search and no back arrow return.
                MenuItem delete = _menu.findItem(R.id.action_delete);
                MenuItem refresh = _menu.findItem(R.id.action_refresh);

                MenuItem search = _menu.findItem(R.id.action_search);

                MenuItem action_no = _menu.findItem(R.id.action_no);
                MenuItem action_all = _menu.findItem(R.id.action_all);

                delete.setVisible(false);
                action_no.setVisible(false);
                action_all.setVisible(false);
                refresh.setVisible(true);

                search.setVisible(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);

                // Clearing the selection before the reload keeps stale clauses and a stale
                // select-all flag from reaching the next delete.
                checkk_val = "";
                chk_val = false;
                long_val = false;
                chk_all = false;
                chkd_val = 0;

                // Reloading rebuilds the arrays, so positions match the remaining rows again
                // before the dialog closes.
                setada();
                no_datefun.dismiss();

            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining only closes the dialog; the selection and selection mode stay as they
                // were.
                no_datefun.dismiss();
            }
        });
        no_datefun.show();

    }

    /**
     * Reloads every row into parallel arrays indexed by list position. On an empty table, the
     * arrays, notifications and adapter from the previous load are left as they were.
     */
    public void setada() {

        // Descending id puts the newest row at position 0.
        Cursor c = myDB.rawQuery("select * from " + tablenew + " order by id desc ", null);
        if (c.getCount() == 0) {
            txtNoNotification.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            // The toolbar refresh action checks val and does nothing while it is 1.
            val = 1;
        } else {
            val = 0;
            txtNoNotification.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            notifications = new ArrayList<HashMap<String, Object>>();
            Id = new int[c.getCount()];
            ismarkk = new int[c.getCount()];
            isclose = new int[c.getCount()];
            title = new String[c.getCount()];
            message = new String[c.getCount()];
            msgType = new String[c.getCount()];
            msgTime = new String[c.getCount()];
            bm = new String[c.getCount()];
            urll = new String[c.getCount()];
            ntype = new String[c.getCount()];
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);
                Id[i] = c.getInt(c.getColumnIndexOrThrow("id"));
                ismarkk[i] = 0;
                title[i] = c.getString(c.getColumnIndexOrThrow("title"));
                message[i] = c.getString(c.getColumnIndexOrThrow("message"));
                msgType[i] = c.getString(c.getColumnIndexOrThrow("type"));
                isclose[i] = c.getInt(c.getColumnIndexOrThrow("isclose"));
                bm[i] = c.getString(c.getColumnIndexOrThrow("bm"));
                urll[i] = c.getString(c.getColumnIndexOrThrow("url"));
                ntype[i] = c.getString(c.getColumnIndexOrThrow("ntype"));
                // Date and time are joined with a comma; getView splits on that comma and takes
                // piece 0 as the date and piece 1 as the time.
                msgTime[i] = "" + c.getString(c.getColumnIndexOrThrow("date")) + "," + c.getString(c.getColumnIndexOrThrow("time"));
                HashMap<String, Object> item = new HashMap<String, Object>();
                item.put("idd", Id[i]);
                item.put("title", title[i]);
                item.put("isclose", isclose[i]);
                item.put("msgTime", msgTime[i]);
                item.put("message", message[i]);
                item.put("bm", bm[i]);
                item.put("msgType", msgType[i]);
                item.put("ntype", ntype[i]);
                item.put("urll", urll[i]);
                item.put("ismarkk", ismarkk[i]);
                notifications.add(item);
            }

            // checkBoxState is rebuilt all false with the same length as notifications. Every handler
            // indexes it by list position, so it must be rebuilt whenever notifications is.
            checkBoxState = new boolean[notifications.size()];

            // A new adapter is built on every non-empty load, bound to the freshly built
            // notifications list.
            adapter = new CustomAdapter(Noti_Fragment.this, R.layout.notify_item, notifications);
            listView.setAdapter(adapter);
        }
        // The cursor is closed on both branches, after its count and rows have been read.
        c.close();

    }

    /**
     * Renders one notify_item row per map and attaches the row's checkbox, click and long-press
     * handlers, all keyed by position.
     */
    private class CustomAdapter extends ArrayAdapter<HashMap<String, Object>> {
        ViewHolder viewHolder;

        private class ViewHolder {
            TextView textView1, time_txt, date_txt;
            ImageView cunt;
            AppCompatCheckBox chbk;
        }

        public CustomAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, Object>> notifications) {
            super(context, textViewResourceId, notifications);
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {

            // The badge number comes from the position, not from the row id, so numbering always
            // runs 1, 2, 3 from the top.
            acount = position + 1;

            // A recycled row keeps its holder in the view tag, so findViewById runs only when a
            // new row is inflated.
            if (v == null) {
                v = inflater.inflate(R.layout.notify_item, null);
                viewHolder = new ViewHolder();
                viewHolder.textView1 = (TextView) v.findViewById(R.id.textView1);
                viewHolder.time_txt = (TextView) v.findViewById(R.id.time_txt);
                viewHolder.date_txt = (TextView) v.findViewById(R.id.date_txt);
                viewHolder.cunt = (ImageView) v.findViewById(R.id.cunt);
                viewHolder.chbk = (AppCompatCheckBox) v.findViewById(R.id.checkk);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            // Every row's checkbox follows chk_val, so checkboxes appear on all rows at once when
            // selection mode starts.
            if (chk_val == false) {
                viewHolder.chbk.setVisibility(View.GONE);
            } else {
                viewHolder.chbk.setVisibility(View.VISIBLE);
            }

            System.out.println("acount==" + acount);
            int color = mColorGenerator.getRandomColor();
            TextDrawable drawable = TextDrawable.builder().buildRoundRect(acount + "", color, 15);
            viewHolder.cunt.setImageDrawable(drawable);

            // setChecked does not fire the OnClickListener attached below, so restoring the state
            // on a recycled row leaves checkk_val unchanged.
            viewHolder.chbk.setChecked(checkBoxState[position]);
            viewHolder.textView1.setText("" + notifications.get(position).get("bm") + "");

            // For a stored time of "14:05", piece 1 is "14:05" and convert_str returns "02:05 PM".
            String[] date_time = notifications.get(position).get("msgTime").toString().split(",");
            String converted_str = String.valueOf(convert_str(date_time[1]));
            viewHolder.time_txt.setText("" + converted_str);
            viewHolder.date_txt.setText("" + date_time[0]);


            // By the time this runs the click has already toggled the box, so isChecked gives the
            // new state.
            viewHolder.chbk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    chk_all = false;

                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem action_all = _menu.findItem(R.id.action_all);
                    MenuItem action_no = _menu.findItem(R.id.action_no);

                    delete.setVisible(true);
                    action_no.setVisible(false);
                    action_all.setVisible(true);
                    refresh.setVisible(false);

                    if (((CheckBox) v).isChecked()) {
                        checkBoxState[position] = true;
                        // Starting from an empty string, checking id 7 and then id 3 gives " or
                        // id='7' or id='3'".
                        checkk_val = checkk_val + " or id='" + notifications.get(position).get("idd") + "'";

                    } else {
                        checkBoxState[position] = false;
                        // replace removes every copy of this row's clause, so unchecking clears
                        // the row even if its clause had been added twice.
                        checkk_val = checkk_val.replace(" or id='" + notifications.get(position).get("idd") + "'", "");

                    }

                }
            });
            // isclose 1 means the row has been opened and gets a white background; any other value
            // gets the tinted one.
            if (isclose[position] == 1) {
                v.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                v.setBackgroundColor(Color.parseColor("#B2DFDB"));
            }

            // In selection mode a tap toggles the row's selection; outside it, a tap marks the row
            // opened and opens it.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    chk_all = false;

                    if (viewHolder.chbk.getVisibility() == View.VISIBLE) {


                        MenuItem delete = _menu.findItem(R.id.action_delete);
                        MenuItem refresh = _menu.findItem(R.id.action_refresh);
                        MenuItem action_all = _menu.findItem(R.id.action_all);
                        MenuItem action_no = _menu.findItem(R.id.action_no);

                        delete.setVisible(true);
                        action_no.setVisible(false);
                        action_all.setVisible(true);
                        refresh.setVisible(false);

                        // The checkbox is looked up inside the tapped row v, so the toggle hits
                        // the row that was touched.
                        AppCompatCheckBox chbk = (AppCompatCheckBox) v.findViewById(R.id.checkk);

                        if (chbk.isChecked() == false) {
                            chbk.setChecked(true);
                            checkBoxState[position] = true;
                            checkk_val = checkk_val + " or id='" + notifications.get(position).get("idd") + "'";
                        } else {
                            chbk.setChecked(false);
                            checkBoxState[position] = false;
                            checkk_val = checkk_val.replace(" or id='" + notifications.get(position).get("idd") + "'", "");
                        }
                    } else {

                        // The array and the table are both updated, so the background turns white
                        // at once without a full reload, and stays white on the next load.
                        isclose[position] = 1;
                        myDB.execSQL("update " + tablenew + " set isclose='1' where id='" + notifications.get(position).get("idd") + "'");
                        adapter.notifyDataSetChanged();

                        // The message, the bm value as title and the row id go to ST_Activity;
                        // Noti_Add is passed as 0.
                        Intent intent = new Intent(Noti_Fragment.this, ST_Activity.class);
                        intent.putExtra("message", (String) notifications.get(position).get("message"));
                        intent.putExtra("title", (String) notifications.get(position).get("bm"));
                        intent.putExtra("idd", (int) notifications.get(position).get("idd"));
                        intent.putExtra("Noti_add", 0);

                        startActivity(intent);
                    }

                }
            });

            // A long press starts selection mode with only the pressed row selected, even if other
            // rows were checked before.
            v.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {

                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem action_all = _menu.findItem(R.id.action_all);
                    MenuItem action_no = _menu.findItem(R.id.action_no);

                    delete.setVisible(true);
                    action_all.setVisible(true);
                    refresh.setVisible(false);
                    action_no.setVisible(false);


                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);

                    // checkk_val is reset to hold only the long-pressed row's clause.
                    // checkBoxState is then rebuilt so only this row shows as checked.
                    checkk_val = " or id='" + notifications.get(position).get("idd") + "'";

                    chk_val = true;
                    long_val = true;
                    chk_all = false;
                    chkd_val = position;

                    checkBoxState[position] = true;
                    // chk_val was set to true just above, so this always takes the first branch,
                    // and with long_val true only index chkd_val ends up checked.
                    if (chk_val) {
                        checkBoxState = new boolean[notifications.size()];
                        for (int i = 0; i < notifications.size(); i++) {

                            if (long_val) {
                                if (chkd_val == i) {
                                    checkBoxState[i] = true;
                                } else {
                                    checkBoxState[i] = false;
                                }
                            } else {
                                if (chk_all) {
                                    checkBoxState[i] = true;
                                } else {
                                    checkBoxState[i] = false;
                                }
                            }

                        }

                    } else {
                        checkBoxState = new boolean[notifications.size()];
                    }
                    // Redraws every visible row so all checkboxes appear and the pressed row shows
                    // as checked.
                    adapter.notifyDataSetChanged();

                    // Returning true consumes the long press, so the row's click
                    // listener does not run when the finger lifts.
                    return true;
                }

            });
            return v;

        }
    }

    /**
     * Turns a 24-hour "HH:MM" string into 12-hour text: "14:05" gives "02:05 PM", "00:30" gives
     * "12:30 AM" and "12:10" gives "12:10 PM". The minute part is copied unchanged; a non-numeric
     * hour throws NumberFormatException, and a string without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public String convert_str(String str) {
        String[] split = str.split(":");
        int hour = Integer.parseInt(split[0]);
        String minute = split[1];
        String am_pm;
        if (hour >= 12) {
            am_pm = "PM";
            hour = hour - 12;
        } else am_pm = "AM";
        // Hour 0 can come from midnight or from noon after the subtraction; both are shown as 12.
        if (hour == 0) hour = 12;
        String time = String.valueOf(hour);
        // Single-digit hours are zero-padded, so 9 becomes "09".
        if (String.valueOf(hour).length() == 1) {
            time = "0" + hour;
        }

        time = time + ":" + minute + " " + am_pm;
        return time;
    }

    /**
     * Breaks the time since createdAt into years, months, days, hours and minutes, counting a
     * month as 30 days and a year as 12 months, and returns text for the largest unit above zero.
     * Every case under one day appends the same today prefix plus time_convert(time_str). For
     * example, a gap of 90000 seconds gives 1500 minutes, then 25 hours with hour 1, then 1 day,
     * so the single-day text is returned.
     */
    public static String getFriendlyTime(Date createdAt, String time_str) {
        StringBuffer rsb = new StringBuffer();
        // Elapsed whole seconds; a createdAt in the future makes every unit zero or negative, so
        // the result falls through to the today branch.
        long dateDiff = (Calendar.getInstance().getTime().getTime() - createdAt.getTime()) / 1000;
        long second;
        long minute, hour, day, month;

        // From here the variable named second holds whole minutes, then hours, days, months and
        // finally years as it is divided down.
        second = dateDiff / 60;
        if (second >= 60) {
            // Keeps only the minutes left over after whole hours are removed, for example 1500
            // minutes gives 0.
            minute = second % 60;
        } else {
            minute = second;
        }
        second = second / 60;
        if (second >= 24) {
            hour = second % 24;
        } else {
            hour = second;
        }
        second = second / 24;
        if (second >= 30) {
            day = second % 30;
        } else {
            day = second;
        }
        second = second / 30;
        if (second >= 12) {
            month = second % 12;
        } else {
            month = second;
        }
        second = second / 12;
        // Years are checked first, so any gap of 12 or more 30-day months reports years and
        // ignores the smaller units.
        if (second > 0) {
            if (second == 1) {
                rsb.append("ஒரு வருடம் முன்பு");
            } else {
                rsb.append(second + " ஆண்டுகள் முன்பு");
            }
        } else {

            if (month > 0) {
                if (month == 1) {
                    rsb.append("ஒரு மாதம் முன்பு");
                } else {
                    rsb.append(month + " மாதங்கள் முன்பு");
                }
            } else {
                if (day > 0) {
                    if (day == 1) {
                        rsb.append("ஒரு நாள் முன்பு");
                    } else {
                        rsb.append(day + " நாட்கள் முன்பு");
                    }
                } else {
                    if (hour > 0) {
                        rsb.append("இன்று " + time_convert(time_str));
                    } else {
                        if (minute > 0) {
                            rsb.append("இன்று " + time_convert(time_str));
                        } else {
                            rsb.append("இன்று " + time_convert(time_str));
                        }
                    }
                }
            }

        }

        return rsb.toString();
    }


    /**
     * Removes every space and lowercase "am" or "pm", then parses the hour and minute around the
     * colon and passes both numbers to Utils.am_pm1. For example "2:05 pm" becomes "2:05", so 2
     * and 5 are passed. Uppercase markers or any other leftover text make parseInt throw.
     */
    public static String time_convert(String date_time) {
        date_time = date_time.replaceAll(" ", "").replaceAll("am", "");
        date_time = date_time.replaceAll("pm", "");
        String split_d[] = date_time.split("\\:");
        return Utils.am_pm1(Integer.parseInt(split_d[0]), Integer.parseInt(split_d[1]));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Stored for the handlers that show and hide toolbar items; none of them can work before
        // this runs.
        _menu = menu;

        getMenuInflater().inflate(R.menu.toolbar, menu);

        return super.onCreateOptionsMenu(menu);

    }

    /**
     * The checks below are separate ifs rather than else-ifs; each one matches a different item
     * id, and all but action_no go on to call super at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Search opens Noti_Search with an empty "saved" extra.
        if (id == R.id.action_search) {
            Intent i = new Intent(Noti_Fragment.this, Noti_Search.class);
            i.putExtra("saved", "");
            startActivity(i);
        }

        // val is 1 when the table was empty at the last load. This guard stops the toolbar action
        // from entering selection mode when notifications and checkBoxState hold no rows.
        if (id == R.id.action_refresh && val == 0) {

            // Refresh hides itself while selection mode is on; the exits from selection mode show
            // it again.
            item.setVisible(false);

            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem action_all = _menu.findItem(R.id.action_all);
            MenuItem action_no = _menu.findItem(R.id.action_no);
            delete.setVisible(true);
            action_all.setVisible(true);
            action_no.setVisible(false);


            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Enters selection mode with nothing selected and no long-pressed row.
            checkk_val = "";
            chk_val = true;
            long_val = false;
            chkd_val = 0;

            // chk_val is true here and long_val false, so every entry takes the value of chk_all.
            if (chk_val) {
                checkBoxState = new boolean[notifications.size()];
                for (int i = 0; i < notifications.size(); i++) {

                    if (long_val) {
                        if (chkd_val == i) {
                            checkBoxState[i] = true;
                        } else {
                            checkBoxState[i] = false;
                        }
                    } else {
                        if (chk_all) {
                            checkBoxState[i] = true;
                        } else {
                            checkBoxState[i] = false;
                        }
                    }

                }

            } else {
                checkBoxState = new boolean[notifications.size()];
            }
            adapter.notifyDataSetChanged();
        }

        // Mode 1 (delete everything) is chosen only while select-all is still in force; unchecking
        // any row after select-all clears chk_all, so only the listed clauses are deleted.
        if (id == R.id.action_delete) {
            if (!checkk_val.equals("")) {
                if (chk_all) {
                    delet_fun(checkk_val, 1);
                } else
                    delet_fun(checkk_val, 0);
            }
        }
        // Selects every row from the last load and swaps the select-all item for the clear item.
        if (id == R.id.action_all) {

            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem action_all = _menu.findItem(R.id.action_all);
            MenuItem action_no = _menu.findItem(R.id.action_no);

            delete.setVisible(true);
            action_no.setVisible(true);
            action_all.setVisible(false);
            refresh.setVisible(false);

            checkk_val = "";

            // With Id holding 9 and 4, checkk_val becomes " or id='9' or id='4'".
            for (int i = 0; i < Id.length; i++) {
                checkk_val = checkk_val + " or id='" + Id[i] + "'";
            }
            chk_all = true;
            chk_val = true;
            long_val = false;

            checkBoxState = new boolean[notifications.size()];
            for (int i = 0; i < notifications.size(); i++) {
                checkBoxState[i] = true;
            }
            adapter.notifyDataSetChanged();

        }

        // Clears the selection but stays in selection mode, so the checkboxes remain visible and
        // empty.
        if (id == R.id.action_no) {

            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem action_no = _menu.findItem(R.id.action_no);
            MenuItem action_all = _menu.findItem(R.id.action_all);
            delete.setVisible(true);
            action_no.setVisible(false);
            action_all.setVisible(true);
            refresh.setVisible(false);

            checkk_val = "";

            chk_all = false;
            chk_val = true;
            long_val = false;

            checkBoxState = new boolean[notifications.size()];
            for (int i = 0; i < notifications.size(); i++) {
                checkBoxState[i] = false;
            }
            adapter.notifyDataSetChanged();

            // Returning here skips the checks below and the call to super.
            return true;
        }

        // The up arrow leaves selection mode and restores the normal toolbar, the same as the back
        // key does while selecting.
        if (id == android.R.id.home) {

            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem action_all = _menu.findItem(R.id.action_all);
            MenuItem action_no = _menu.findItem(R.id.action_no);

            delete.setVisible(false);
            action_all.setVisible(false);
            action_no.setVisible(false);
            refresh.setVisible(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);


            checkk_val = "";
            chk_val = false;
            long_val = false;
            chkd_val = 0;
            chk_all = false;

            // chk_val was just set to false, so only the else branch runs and the array comes back
            // all false.
            if (chk_val) {
                checkBoxState = new boolean[notifications.size()];
                for (int i = 0; i < notifications.size(); i++) {

                    if (long_val) {
                        if (chkd_val == i) {
                            checkBoxState[i] = true;
                        } else {
                            checkBoxState[i] = false;
                        }
                    } else {
                        if (chk_all) {
                            checkBoxState[i] = true;
                        } else {
                            checkBoxState[i] = false;
                        }
                    }

                }

            } else {
                checkBoxState = new boolean[notifications.size()];
            }
            adapter.notifyDataSetChanged();

        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * The back key leaves selection mode when it is on and closes the screen otherwise; returning
     * true marks the key as handled either way.
     */
    @Override
    public boolean onKeyDown(int key_code, KeyEvent event) {

        switch (key_code) {
            case KeyEvent.KEYCODE_BACK:
                if (chk_val) {

                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem search = _menu.findItem(R.id.action_search);
                    MenuItem action_all = _menu.findItem(R.id.action_all);
                    MenuItem action_no = _menu.findItem(R.id.action_no);

                    delete.setVisible(false);
                    action_all.setVisible(false);
                    action_no.setVisible(false);
                    refresh.setVisible(true);

                    search.setVisible(true);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);


                    checkk_val = "";
                    chk_val = false;
                    long_val = false;
                    chkd_val = 0;
                    chk_all = false;

                    // chk_val is false at this point, so only the else branch runs and gives an
                    // all-false array.
                    if (chk_val) {
                        checkBoxState = new boolean[notifications.size()];
                        for (int i = 0; i < notifications.size(); i++) {

                            if (long_val) {
                                if (chkd_val == i) {
                                    checkBoxState[i] = true;
                                } else {
                                    checkBoxState[i] = false;
                                }
                            } else {
                                if (chk_all) {
                                    checkBoxState[i] = true;
                                } else {
                                    checkBoxState[i] = false;
                                }
                            }

                        }

                    } else {
                        checkBoxState = new boolean[notifications.size()];
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    finish();
                }
                return true;

            default:
                break;
        }
        return super.onKeyDown(key_code, event);
    }

    /**
     * Reloading only outside selection mode keeps the current checkBoxState and checkk_val
     * positions from being replaced by a fresh load; otherwise it picks up new rows and isclose
     * changes.
     */
    @Override
    protected void onResume() {

        if (chk_val == false)
            setada();

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate.
        if (myDB != null) myDB.close();
        super.onDestroy();
    }


    /**
     * Handles back events sent through the OnBackPressedDispatcher by finishing the activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            Intent intent = new Intent(Noti_Fragment.this, Main_Activitys.class);
            finish();
            // Called right after finish, so the slide pair is used as the closing transition.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }

    };
}
