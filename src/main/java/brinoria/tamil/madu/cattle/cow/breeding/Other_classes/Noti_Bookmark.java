/*
 * Shows the notifications saved in the local SQLite table save_noti as a newest-first list, opens
 * a tapped entry in ST_Activity_Bookmark, and offers a selection mode for deleting entries.
 * Selection lives in shared fields: chk_val (mode on), long_val (entered by long press), chk_all
 * (select all), chkd_val (long-pressed row), checkk_val (accumulated id clauses) and checkBoxState
 * (per-row ticks). Menu items, the back key, the adapter's row listeners and the delete dialog
 * each change those fields, then either reload through setada or call notifyDataSetChanged so
 * getView redraws from them. Every handler calls findItem on _menu, which is only assigned in
 * onCreateOptionsMenu.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Activity holding both the list state and the SQLite handle; the inner adapter reads and writes
 * its fields directly.
 */
public class Noti_Bookmark extends AppCompatActivity {

    /**
     * Assigned in onCreateOptionsMenu and read by every handler that toggles menu items.
     */
    private Menu _menu = null;
    String[] msgType, title, message, bm, msgTime, urll, ntype;
    LayoutInflater inflater;
    DataBaseHelper db;
    /**
     * Seventeen hex RGB strings written without a leading '#'.
     */
    public String[] mColors = {"e57373", "f06292", "ba68c8", "9575cd", "7986cb", "64b5f6", "4fc3f7", "4dd0e1", "4db6ac",
            "81c784", "aed581", "ff8a65", "d4e157", "ffd54f", "ffb74d", "a1887f", "90a4ae"};
    int[] isclose, ads_view;
    SharedPreference sharedPreference;
    ListView listView;
    CustomAdapter adapter;
    RelativeLayout txtNoNotification, ads_lay_rl;
    /**
     * WHERE fragment built from one " or id='n'" piece per selected row. Selecting ids 7 then 3
     * gives " or id='7' or id='3'"; delet_fun cuts the first four characters to get "id='7' or
     * id='3'".
     */
    String checkk_val = "";
    /**
     * True while selection mode is on. getView shows checkboxes only when it is set, the back key
     * leaves selection instead of finishing, and onResume skips reloading.
     */
    Boolean chk_val = false;
    /**
     * True when selection began with a long press, so the rebuild loops tick only the row at
     * chkd_val.
     */
    Boolean long_val = false;
    /**
     * Set by the select-all item. The delete item then calls delet_fun with mode 1, which empties
     * the whole table instead of using checkk_val.
     */
    Boolean chk_all = false;
    /**
     * Adapter position of the long-pressed row, used with long_val.
     */
    int chkd_val = 0;
    String color_name = "";
    int val = 0;
    /**
     * One map per row with keys idd (Integer), title and message, in cursor order.
     */
    ArrayList<HashMap<String, Object>> notifications;
    /**
     * Row ids parallel to notifications. Select-all builds checkk_val from this array.
     */
    int[] Id;
    /**
     * Tick state per adapter position. It must be the same length as notifications because getView
     * indexes it by position.
     */
    boolean[] checkBoxState;
    LinearLayout ads_lay;
    /**
     * Private database "myDB", opened in onCreate and closed in onDestroy.
     */
    SQLiteDatabase myDB;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_view);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getIntent().getExtras();
        sharedPreference = new SharedPreference();
        db = new DataBaseHelper(this);
        // Both tables are created if absent, so the query in setada (first run from onResume)
        // never hits a missing table.
        myDB = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS share_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS  save_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,type VARCHAR,bm VARCHAR,ntype VARCHAR);");

        Toolbar toolbar = findViewById(R.id.app_bar);
        toolbar.setTitle("சேமித்த அறிவிப்புகள்");
        // getSupportActionBar returns the toolbar only after this call, so the title line below
        // depends on this order.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("சேமித்த அறிவிப்புகள்");

        txtNoNotification = findViewById(R.id.txtNoNotification);

        listView = findViewById(R.id.listView1);

    }

    /**
     * Shows a yes/no dialog. On yes it deletes the rows matched by id when mode is 0, or every row
     * for any other mode, returns the menu to browse state, clears the selection fields and
     * reloads. In mode 0, id must start with " or ", because its first four characters are cut
     * off. The caller only passes a non-empty checkk_val.
     */
    public void delet_fun(final String id, final int mode) {
        final Dialog no_datefun = new Dialog(Noti_Bookmark.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        no_datefun.setContentView(R.layout.nodate_dia);
        // Stretches the translucent dialog to fill the screen.
        no_datefun.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        Button okok = no_datefun.findViewById(R.id.btnSet);
        Button noo = no_datefun.findViewById(R.id.btnok);
        TextView head = no_datefun.findViewById(R.id.head_txt);
        TextView message = no_datefun.findViewById(R.id.editText1);
        okok.setText("ஆம்");
        noo.setText("இல்லை");

        head.setVisibility(View.GONE);
        // Mode 0 shows the single-selection message and any other mode shows the all-entries
        // message.
        if (mode == 0) {
            message.setText("தேர்வு செய்யப்பட்ட பதிவை  நீக்க வேண்டுமா?");
        } else {
            message.setText("அனைத்து பதிவையும் நீக்க வேண்டுமா?");
        }
        okok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sharedPreference.removeString(Noti_Bookmark.this, "imgURL" + id);

                // id holds " or id='..'" clauses; drop the leading " or " for a single selection
                if (mode == 0) {
                    myDB.execSQL("delete from save_noti where " + id.substring(4));
                } else {
                    myDB.execSQL("delete from save_noti ");
                }
                // Browse state: among these items only refresh stays visible, and the up arrow is
                // hidden.
                MenuItem delete = _menu.findItem(R.id.action_delete);
                MenuItem refresh = _menu.findItem(R.id.action_refresh);
                MenuItem no = _menu.findItem(R.id.action_no);
                _menu.findItem(R.id.action_search);
                MenuItem all = _menu.findItem(R.id.action_all);
                delete.setVisible(false);
                no.setVisible(false);
                all.setVisible(false);
                refresh.setVisible(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);

                // Cleared before setada so the new adapter's getView sees chk_val false and hides
                // every checkbox.
                checkk_val = "";
                chk_val = false;
                long_val = false;
                chkd_val = 0;
                chk_all = false;

                // Rebuilds checkBoxState as all false; if the table is now empty, val becomes 1
                // and the list is hidden.
                setada();
                no_datefun.dismiss();
            }
        });
        noo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no_datefun.dismiss();
            }
        });
        no_datefun.show();
    }

    /**
     * Reloads every saved notification, newest first, and rebuilds notifications, Id and checkBoxState
     * together. The adapter indexes all three by the same position, so they must stay the same
     * length.
     */
    public void setada() {
        Cursor cu = myDB.rawQuery("select * from save_noti order by id desc ", null);

        // val 1 marks an empty list. The refresh menu item checks it before entering select mode,
        // because notifications and adapter are only built in the non-empty branch.
        if (cu.getCount() == 0) {
            txtNoNotification.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            val = 1;
        } else {
            val = 0;
            txtNoNotification.setVisibility(View.GONE);

            notifications = new ArrayList<>();
            Id = new int[cu.getCount()];
            title = new String[cu.getCount()];
            message = new String[cu.getCount()];

            // Each position is read by index. Id, title and message share index i with the map
            // added to notifications.
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                Id[i] = cu.getInt(cu.getColumnIndexOrThrow("id"));
                title[i] = cu.getString(cu.getColumnIndexOrThrow("title"));
                message[i] = cu.getString(cu.getColumnIndexOrThrow("message"));

                HashMap<String, Object> item = new HashMap<>();

                item.put("idd", Id[i]);
                item.put("title", title[i]);
                item.put("message", message[i]);
                notifications.add(item);

            }

            System.out.println("answer==" + notifications.size());
            // A fresh all-false array sized to the rows, and a new adapter, so no ticks survive a
            // reload.
            checkBoxState = new boolean[notifications.size()];
            adapter = new CustomAdapter(this, R.layout.notify_item, notifications);
            listView.setAdapter(adapter);
            // Scrolls to the position stored under the preference key "poooos".
            listView.setSelection(sharedPreference.getInt(getApplicationContext(),"poooos"));
        }
        // The cursor is closed in both branches; the row data has already been copied into the
        // arrays and maps.
        cu.close();
    }

    /**
     * Attaches a dismiss listener that does the same reset as a confirmed delete: browse-state
     * menu, cleared selection fields and a reload. otfun uses it so closing the web dialog returns
     * the list to browse state.
     */
    public void dia_dismiss(Dialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MenuItem delete = _menu.findItem(R.id.action_delete);
                MenuItem refresh = _menu.findItem(R.id.action_refresh);
                MenuItem all = _menu.findItem(R.id.action_all);
                MenuItem no = _menu.findItem(R.id.action_no);
                _menu.findItem(R.id.action_search);
                delete.setVisible(false);
                all.setVisible(false);
                no.setVisible(false);
                refresh.setVisible(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);

                checkk_val = "";
                chk_val = false;
                long_val = false;
                chkd_val = 0;
                chk_all = false;

                setada();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // setada replaces checkBoxState and the adapter, so reloading during selection would wipe
        // the ticks while chk_val stayed true. On first launch this is also where the list is
        // first loaded, since onCreate does not call setada.
        if (!chk_val) {
            setada();
        }
    }

    @Override
    protected void onDestroy() {
        if (myDB != null) myDB.close();
        super.onDestroy();
    }

    /**
     * Parses a day/month/year string such as "dd/MM/yyyy". On a ParseException it prints the trace
     * and returns null. The second parameter is not read. SimpleDateFormat is lenient by default,
     * so an out-of-range day rolls into the next month instead of failing.
     */
    public Date convert_str(String date, String aa) {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date newDate = null;
        try {
            newDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    /**
     * Turns the time elapsed since entryTime into a label. Years, months and days are checked in
     * that order, so only the largest non-zero one is shown; anything under a day shows a prefix
     * plus time_convert(time). A null entryTime, such as convert_str's result on bad input, throws
     * NullPointerException.
     */
    public static String getFriendlyTime(Date entryTime, String time) {
        final StringBuffer label = new StringBuffer();

        final Calendar calendar = Calendar.getInstance();
        final Date systTime = calendar.getTime();

        long diff = systTime.getTime() - entryTime.getTime();

        // Each unit is reduced modulo the next larger one. One day is 86,400,000 ms, which still
        // fits in int arithmetic before the long division. For 45 days, diffDays = 45 % 30 = 15
        // and diffMonth = 45 / 30 % 12 = 1, so the month branch with its singular label is used.
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000) % 30;
        long diffMonth = (diff / (24 * 60 * 60 * 1000) / 30) % 12;
        // Years count as 360 days, so 400 days gives diffYears = 1. A future entryTime gives a
        // negative diff, which fails every > 0 test and falls through to the final branch.
        long diffYears = diff / (24 * 60 * 60 * 1000) / (30 * 12);



        if (diffYears > 0) {
            if (diffYears == 1) {
                label.append("ஒரு வருடம்"+" "+ "முன்பு");
            } else {
                label.append(diffYears + " "+ "ஆண்டுகள்"+" "+ "முன்பு");
            }
        } else if (diffMonth > 0) {
            if (diffMonth == 1) {
                label.append("ஒரு மாதம்"+" "+ "முன்பு");
            } else {
                label.append(diffMonth + " "+ "மாதங்கள்"+" "+ "முன்பு");
            }
        } else if (diffDays > 0) {
            if (diffDays == 1) {
                label.append("ஒரு நாள்"+" "+ "முன்பு");
            } else {
                label.append(diffDays + " "+ "நாட்கள்"+" "+ "முன்பு");
            }
        } else if (diffHours > 0) {
            // The hour, minute and under-a-minute branches produce the same text.
            label.append("இன்று " + time_convert(time));
        } else if (diffMinutes > 0) {
            label.append("இன்று " + time_convert(time));
        } else {
            label.append("இன்று " + time_convert(time));
        }
        return label.toString();
    }

    /**
     * Removes spaces and lowercase "am"/"pm", splits on ':', and passes the hour and minute as
     * ints to Utils.am_pm1. "9:05 pm" becomes "9:05", then parts {"9","05"}, then am_pm1(9, 5);
     * the am/pm marker itself is dropped. Input without a colon throws
     * ArrayIndexOutOfBoundsException, and an uppercase "PM" is left in place, so parseInt throws
     * NumberFormatException.
     */
    public static String time_convert(String time_str) {
        String mTime = time_str.replaceAll(" ", "");
        mTime = mTime.replaceAll("am", "");
        mTime = mTime.replaceAll("pm", "");
        String[] parts = mTime.split("\\:");
        return Utils.am_pm1(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflating; later handlers look items up on this reference instead of on a
        // menu passed to them.
        _menu = menu;
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Intent intent = new Intent(this, Noti_Search.class);
            // The "saved" extra is passed along with color_name to Noti_Search.
            intent.putExtra("saved","saved");
            intent.putExtra("color", color_name);
            startActivity(intent);

        } else if (item.getItemId() == R.id.action_refresh) {
            // Enters selection mode: refresh is hidden, delete and select-all are shown, and the
            // up arrow appears.
            if (val == 0) {
                item.setVisible(false);
                MenuItem delete = _menu.findItem(R.id.action_delete);
                MenuItem all = _menu.findItem(R.id.action_all);
                MenuItem no = _menu.findItem(R.id.action_no);
                _menu.findItem(R.id.action_search);
                delete.setVisible(true);
                all.setVisible(true);
                no.setVisible(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);

                checkk_val = "";
                chk_val = true;
                long_val = false;
                chkd_val = 0;

                // With chk_val just set true and long_val false, every flag takes the current
                // chk_all. Every way out of selection resets chk_all to false, so all rows start
                // unticked.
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
                            checkBoxState[i] = chk_all;
                        }
                    }
                } else {
                    checkBoxState = new boolean[notifications.size()];
                }
                adapter.notifyDataSetChanged();
            }
        } else if (item.getItemId() == R.id.action_delete) {
            // Does nothing while nothing is ticked. A row tap clears chk_all, so after select-all
            // plus one untick, mode 0 deletes only the remaining ids.
            if (!checkk_val.equals("")) {
                if (chk_all) {
                    delet_fun(checkk_val, 1);
                } else {
                    delet_fun(checkk_val, 0);
                }
            }
        } else if (item.getItemId() == R.id.action_all) {
            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem all = _menu.findItem(R.id.action_all);
            MenuItem no = _menu.findItem(R.id.action_no);
            _menu.findItem(R.id.action_search);
            delete.setVisible(true);
            no.setVisible(true);
            all.setVisible(false);
            refresh.setVisible(false);

            checkk_val = "";
            // Clause for every loaded row. Id {9, 4} gives " or id='9' or id='4'".
            for (int i = 0; i < Id.length; i++) {
                checkk_val += " or id='" + Id[i] + "'";
            }

            chk_all = true;
            chk_val = true;
            long_val = false;

            checkBoxState = new boolean[notifications.size()];
            for (int i = 0; i < notifications.size(); i++) {
                checkBoxState[i] = true;
            }
            adapter.notifyDataSetChanged();
        } else if (item.getItemId() == R.id.action_no) {
            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem no = _menu.findItem(R.id.action_no);
            MenuItem all = _menu.findItem(R.id.action_all);
            delete.setVisible(true);
            all.setVisible(true);
            no.setVisible(false);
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
        } else if (item.getItemId() == android.R.id.home) {
            MenuItem delete = _menu.findItem(R.id.action_delete);
            MenuItem refresh = _menu.findItem(R.id.action_refresh);
            MenuItem all = _menu.findItem(R.id.action_all);
            MenuItem no = _menu.findItem(R.id.action_no);
            delete.setVisible(false);
            all.setVisible(false);
            no.setVisible(false);
            refresh.setVisible(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);

            checkk_val = "";
            chk_val = false;
            long_val = false;
            chkd_val = 0;
            chk_all = false;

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
                        checkBoxState[i] = chk_all;
                    }
                }
            } else {
                checkBoxState = new boolean[notifications.size()];
            }
            adapter.notifyDataSetChanged();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // In selection mode Back only leaves selection, and it also makes search visible
                // again. Outside it the activity finishes. Returning true consumes the key either
                // way.
                if (chk_val) {
                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem search = _menu.findItem(R.id.action_search);
                    MenuItem all = _menu.findItem(R.id.action_all);
                    MenuItem no = _menu.findItem(R.id.action_no);
                    delete.setVisible(false);
                    all.setVisible(false);
                    no.setVisible(false);
                    refresh.setVisible(true);
                    search.setVisible(true);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowHomeEnabled(false);

                    checkk_val = "";
                    chk_val = false;
                    long_val = false;
                    chkd_val = 0;
                    chk_all = false;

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
                                checkBoxState[i] = chk_all;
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

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens ST_Activity_Bookmark for entry idd with Noti_add 0, and stores the same id and flag in
     * shared preferences under Noti_id and Noti_add. The dialog built first only has its texts and
     * button set here, and v and stts are not read.
     */
    public void gcmfun(final String title, String msg, String v, final int idd, String stts) {

        final Dialog dialog_s = new Dialog(Noti_Bookmark.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog_s.setContentView(R.layout.cross_app);

        Button exit = dialog_s.findViewById(R.id.button1);
        exit.setText("Ok");
        TextView version2 = dialog_s.findViewById(R.id.version2);
        TextView version = dialog_s.findViewById(R.id.textView2);
        version2.setText("" + msg);
        version.setText("" + title);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_s.dismiss();
            }
        });
        Intent intent = new Intent(this, ST_Activity_Bookmark.class);
        intent.putExtra("idd", idd);
        intent.putExtra("Noti_add", 0);
        intent.putExtra("color", color_name);
        startActivity(intent);
        sharedPreference.putInt(Noti_Bookmark.this, "Noti_id", idd);
        sharedPreference.putInt(Noti_Bookmark.this, "Noti_add", 0);
    }

    /**
     * Dialog whose WebView loads msg as a URL with JavaScript enabled. Link taps open outside the
     * app, a progress dialog covers each page load, and dismissal is wired to dia_dismiss.
     */
    public void otfun(String title, String msg) {
        Dialog dialog = new Dialog(Noti_Bookmark.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.otdia);

        TextView title_txt = dialog.findViewById(R.id.title);
        title_txt.setText(title);

        LinearLayout addview = dialog.findViewById(R.id.addview);

        WebView wv = dialog.findViewById(R.id.webView2);

        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        wv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        wv.setLongClickable(false);
        wv.getSettings().setJavaScriptEnabled(true);


        wv.loadUrl(msg);
        wv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);

                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shows the dialog that Utils.mProgress returns, each time a page starts loading.
                Utils.mProgress(Noti_Bookmark.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Any exception from the dismiss, including a NullPointerException, is
                    // swallowed so page completion always reaches super.
                    Utils.mProgress.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }


        });
        // Closing this dialog resets selection and reloads the list.
        dia_dismiss(dialog);

        dialog.show();
    }

    /**
     * Binds notifications to rows showing a 1-based number, the title and a checkbox that is
     * visible only in selection mode. Its listeners write the outer class's selection fields and
     * menu directly.
     */
    private class CustomAdapter extends ArrayAdapter<HashMap<String, Object>> {
        ViewHolder viewHolder;

        public CustomAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, Object>> contactList) {
            // The layout id goes to ArrayAdapter, but getView inflates notify_item1 itself.
            super(context, textViewResourceId, contactList);

            System.out.println("answer==" + contactList.size());
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Inflates and looks up views only for a new row; recycled rows reuse the holder
            // stored in the tag.
            if (v == null) {
                v = inflater.inflate(R.layout.notify_item1, null);

                viewHolder = new ViewHolder();
                viewHolder.textView1 = v.findViewById(R.id.textView1);
                viewHolder.cunt1 = v.findViewById(R.id.cunt1);
                viewHolder.time_txt = v.findViewById(R.id.time_txt);
                viewHolder.cunt = v.findViewById(R.id.cunt);
                viewHolder.chbk = v.findViewById(R.id.checkk);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }
            final int p = position;

            GradientDrawable shape_cunt = (GradientDrawable) viewHolder.cunt.getBackground().getCurrent();
            // Position 0 shows "1".
            viewHolder.cunt.setText("" + (position + 1));

            if (!chk_val) {
                viewHolder.chbk.setVisibility(View.GONE);
            } else {
                viewHolder.chbk.setVisibility(View.VISIBLE);
            }
            // Set on every bind because a recycled row still carries the previous row's tick.
            viewHolder.chbk.setChecked(checkBoxState[position]);

            viewHolder.textView1.setText("" + notifications.get(p).get("title"));


            // A direct checkbox tap adds or removes this row's clause. With " or id='7' or
            // id='3'", unticking id 7 removes " or id='7'" and leaves " or id='3'". chk_all is
            // cleared so delete uses mode 0.
            viewHolder.chbk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    chk_all = false;
                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem all = _menu.findItem(R.id.action_all);
                    MenuItem no = _menu.findItem(R.id.action_no);
                    delete.setVisible(true);
                    no.setVisible(false);
                    all.setVisible(true);
                    refresh.setVisible(false);
                    if (((CheckBox) v).isChecked()) {
                        checkBoxState[p] = true;
                        checkk_val += " or id='" + notifications.get(p).get("idd") + "'";
                    } else {
                        checkBoxState[p] = false;
                        checkk_val = checkk_val.replace(" or id='" + notifications.get(p).get("idd") + "'", "");
                    }
                }
            });
            // In selection mode a row tap toggles its checkbox and clause like a direct tap.
            // Otherwise it opens the entry in ST_Activity_Bookmark after storing its id in
            // preferences.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chk_all = false;
                    if (viewHolder.chbk.getVisibility() == View.VISIBLE) {
                        MenuItem delete = _menu.findItem(R.id.action_delete);
                        MenuItem refresh = _menu.findItem(R.id.action_refresh);
                        MenuItem all = _menu.findItem(R.id.action_all);
                        MenuItem no = _menu.findItem(R.id.action_no);
                        delete.setVisible(true);
                        no.setVisible(false);
                        all.setVisible(true);
                        refresh.setVisible(false);

                        AppCompatCheckBox appCompatCheckBox = v.findViewById(R.id.checkk);
                        if (!appCompatCheckBox.isChecked()) {
                            appCompatCheckBox.setChecked(true);
                            checkBoxState[p] = true;
                            checkk_val += " or id='" + notifications.get(p).get("idd") + "'";
                        } else {
                            appCompatCheckBox.setChecked(false);
                            checkBoxState[p] = false;
                            checkk_val = checkk_val.replace(" or id='" + notifications.get(p).get("idd") + "'", "");
                        }

                    } else {
                        sharedPreference.putInt(Noti_Bookmark.this, "Noti_add", 0);
                        Intent intent = new Intent(Noti_Bookmark.this, ST_Activity_Bookmark.class);
                        // setada stored idd as an autoboxed Integer, so this cast holds.
                        sharedPreference.putInt(Noti_Bookmark.this, "Noti_id", (Integer) notifications.get(p).get("idd"));
                        intent.putExtra("idd", ((Integer) notifications.get(p).get("idd")).intValue());
                        intent.putExtra("Noti_add", 0);
                        intent.putExtra("color", color_name);
                        startActivity(intent);
                    }

                }
            });

            // A long press enters selection mode with only this row ticked. checkk_val is replaced
            // by this row's clause alone, dropping any earlier picks, and the loop below ticks
            // only chkd_val.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    MenuItem delete = _menu.findItem(R.id.action_delete);
                    MenuItem refresh = _menu.findItem(R.id.action_refresh);
                    MenuItem all = _menu.findItem(R.id.action_all);
                    MenuItem no = _menu.findItem(R.id.action_no);
                    delete.setVisible(true);
                    all.setVisible(true);
                    refresh.setVisible(false);
                    no.setVisible(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);

                    checkk_val = " or id='" + notifications.get(p).get("idd") + "'";
                    chk_val = true;
                    long_val = true;
                    chk_all = false;
                    chkd_val = p;

                    checkBoxState[position] = true;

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
                                checkBoxState[i] = chk_all;
                            }
                        }
                    } else {
                        checkBoxState = new boolean[notifications.size()];
                    }
                    adapter.notifyDataSetChanged();
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire.
                    return true;
                }
            });
            return v;

        }

        /**
         * Caches the row's child views; it is kept in the row's tag between binds.
         */
        private class ViewHolder {
            TextView textView1, time_txt, cunt;
            AppCompatCheckBox chbk;
            RelativeLayout cunt1;

        }
    }


}
