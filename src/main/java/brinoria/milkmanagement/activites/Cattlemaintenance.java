/*
 * Shows a profit-or-loss summary: it sums the amount column of sel_addmilk as income and of
 * cattleexpense_table as expense, subtracts expense from income, and writes all three figures with
 * a currency prefix into text views. The database handle is opened in onCreate and closed in
 * onDestroy, and every summary method queries through it in between. onResume always shows the
 * all-time totals. A popup on the header text switches to the last seven days, this month, last
 * month or this year, each a separate method running the same two SUM queries over a date range. A
 * four-button hamburger menu opens Addexpensetype, Addcattleexpense, Viewcattlexpense or
 * Cattlereport.
 */
package brinoria.milkmanagement.activites;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import brinoria.milkmanagement.Main_milk;
import brinoria.milkmanagement.R;
import brinoria.milkmanagement.materialview.MaterialShowcaseSequence;
import brinoria.milkmanagement.materialview.ShowcaseConfig;
import brinoria.milkmanagement.others.BuilderManager;
import brinoria.milkmanagement.others.IconizedMenu;

public class Cattlemaintenance extends AppCompatActivity implements View.OnClickListener {
    /**
     * Opened in onCreate and closed in onDestroy; every summary method reads through it, so none
     * may run outside that span.
     */
    SQLiteDatabase milkdb;
    BoomMenuButton bmb_selmain;
    Dialog d1;
    TextView title, txt_inrst, txt_exprst, txt_bal_rst, txt_fcincome, txt_bal;
    Animation anim_2;
    CardView card_view;
    RelativeLayout rel_dublicate;
    ImageView img_backarrow, information;
    public static LinearLayout add;
    SharedPreferences.Editor editor;
    /**
     * Shared by all summary methods; built in onCreate with no grouping separators and at most two
     * decimals.
     */
    DecimalFormat format;
    SharedPreferences sp2;
    /**
     * Prefix for every amount shown: the stored ctype preference followed by two spaces, or just
     * two spaces when none is stored; recomputed in onResume so a change made on another screen
     * shows on return.
     */
    String currency;
    Button btn_ok;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattlemaintenance);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));

        // MODE_PRIVATE keeps the file in app-private storage; nothing here creates the tables the
        // summary queries read, so they must already exist.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);

        // The all-# pattern has no grouping, and the next line allows up to two decimals, so
        // 1234.567 shows as 1234.57 and 1500.0 as 1500; a negative value gets a leading minus
        // sign, which the summary methods test for.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
        }
//        boom menu create----------
        initilize();
        bmb_selmain.setButtonEnum(ButtonEnum.Ham);
        bmb_selmain.setPiecePlaceEnum(PiecePlaceEnum.HAM_4);
        bmb_selmain.setButtonPlaceEnum(ButtonPlaceEnum.HAM_4);
        // Adds one builder per piece of the HAM_4 layout, so the menu gets as many buttons as
        // pieces, matching the four indexes handled in onClicked.
        for (int i = 0; i < bmb_selmain.getPiecePlaceEnum().pieceNumber(); i++)
            bmb_selmain.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor3());
        ShowcaseConfig config3 = new ShowcaseConfig();
        config3.setDelay(100);

        // The sequence gets a fixed string as its identifier and a single item that points at the
        // boom button.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(Cattlemaintenance.this, "sequence report cattle");
        sequence.setConfig(config3);

        sequence.addSequenceItem(bmb_selmain, "தகவல்களை சேர்க்க இங்கே கிளிக் செய்யவும்..!!", "சரி");

        sequence.start();
        bmb_selmain.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {

                // Indexes follow the order the builders were added; case 1 starts its activity
                // without the slide transition the other cases use.
                switch (index) {
                    case 0:
                        Intent tocattle = new Intent(Cattlemaintenance.this, Addexpensetype.class);
                        startActivity(tocattle);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);

                        break;
                    case 1:
                        Intent add = new Intent(Cattlemaintenance.this, Addcattleexpense.class);
                        startActivity(add);
                        break;
                    case 2:
                        Intent view = new Intent(Cattlemaintenance.this, Viewcattlexpense.class);
                        startActivity(view);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);

                        break;
                    case 3:
                        Intent report = new Intent(Cattlemaintenance.this, Cattlereport.class);
                        startActivity(report);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);

                        break;
                }
            }

            @Override
            public void onBackgroundClick() {


            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });

        // Loaded once here and reused on every touch of the card.
        anim_2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        // Returning false leaves the touch unconsumed, so the card still gets its normal touch
        // handling after the shake starts.
        card_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                card_view.startAnimation(anim_2);
                return false;
            }
        });


        // The header text doubles as a range picker: each menu item writes its own label into this
        // same view and recomputes the three amounts for that range.
        txt_fcincome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to rel_dublicate, not to the tapped text view.
                final IconizedMenu popup = new IconizedMenu(Cattlemaintenance.this, rel_dublicate);
                Menu menu = popup.getMenu();
                getMenuInflater().inflate(R.menu.overall_menu, menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.all:
                                txt_fcincome.setText("ஒட்டுமொத்த நிலை");
                                frontstatus_all();
                                break;
                            case R.id.lastseven:
                                txt_fcincome.setText("கடைசி 7 நாட்கள்");

                                frontstatus_seven();
                                break;
                            case R.id.thismonth:
                                txt_fcincome.setText("நடப்பு மாதம்");
                                frontstatus_this_month();
                                break;
                            case R.id.lastmonth:
                                txt_fcincome.setText("கடந்த மாதம்");
                                frontstatus_last_month();

                                break;
                            case R.id.thisyear:
                                txt_fcincome.setText("நடப்பு வருடம்");
                                frontstatus_this_year();

                                break;
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });

    }

    /**
     * Binds the views used elsewhere and makes this activity the back arrow's click handler,
     * routing its taps to onClick below; any view used before this runs is still null.
     */
    public void initilize() {
        add = findViewById(R.id.ads);
        bmb_selmain = findViewById(R.id.bmb_selmain);
        img_backarrow = findViewById(R.id.img_backarrow);
        txt_inrst = findViewById(R.id.txt_inrst);
        txt_exprst = findViewById(R.id.txt_exprst);
        txt_bal_rst = findViewById(R.id.txt_bal_rst);
        txt_fcincome = findViewById(R.id.txt_fcincome);
        txt_bal = findViewById(R.id.txt_bal);
        card_view = findViewById(R.id.card_view);
        rel_dublicate = findViewById(R.id.rel_dublicate);
        information = findViewById(R.id.information);
        img_backarrow.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(this, add);
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
        } else {
            currency = sp2.getString("ctype", "") + "  ";
        }
        // Always shows the all-time totals on resume and resets the header label to match, so a
        // range picked before leaving the screen is not kept.
        frontstatus();
        txt_fcincome.setText("ஒட்டுமொத்த நிலை");

    }

    /**
     * All-time summary used on resume. SUM without GROUP BY returns one row even when no rows
     * match, with NULL as its value, so moveToFirst succeeds whenever both queries run. An
     * SQLiteException, such as a missing table, is printed and leaves the views unchanged, and the
     * finally block closes whichever cursors were opened.
     */
    public void frontstatus() {
        Cursor cur = null, cursor1 = null;
        try {
            cur = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
            cursor1 = milkdb.rawQuery("select sum(amount) from cattleexpense_table", null);
            if (cur.moveToFirst() && cursor1.moveToFirst()) {

                // Income minus expense, e.g. 5000 − 3200.5 gives 1799.5, while 2000 − 2250 gives
                // -250; the sign is read back from this formatted text rather than from the
                // number.
                String s = format.format(cur.getDouble(0) - cursor1.getDouble(0));
                // Zero and positive results both take the first label; only a formatted minus sign
                // selects the second.
                if (!s.contains("-")) {
                    txt_bal.setText("இலாபம்");
                } else {
                    txt_bal.setText("நஷ்டம்");
                }
                // The balance shown is the formatted difference itself, so its sign and decimals
                // agree with the label chosen above.
                txt_bal_rst.setText(currency + s);
                txt_exprst.setText(currency + format.format(cursor1.getDouble(0)));
                txt_inrst.setText(currency + format.format(cur.getDouble(0)));

            } else {
                txt_bal.setText("இலாபம்/நஷ்டம்");
                txt_bal_rst.setText(currency + "0");
                txt_exprst.setText(currency + "0");
                txt_inrst.setText(currency + "0");
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
            }
            if (cursor1 != null) {
                cursor1.close();
            }
        }

    }

    /**
     * Same sums as frontstatus but without its try/finally, so an SQLiteException from either
     * query reaches the caller; cursors are closed only after the views are set.
     */
    public void frontstatus_all() {
        Cursor cur1 = milkdb.rawQuery("select sum(amount) from sel_addmilk", null);
        Cursor cur = milkdb.rawQuery("select sum(amount) from cattleexpense_table", null);
        // Zeros are shown only when both cursors are empty; otherwise each is moved to its single
        // row and read.
        if (cur1.getCount() == 0 && cur.getCount() == 0) {
            txt_bal.setText("இலாபம்/நஷ்டம்");
            txt_bal_rst.setText(currency + "0");
            txt_exprst.setText(currency + "0");
            txt_inrst.setText(currency + "0");
        } else {
            cur1.moveToFirst();
            cur.moveToFirst();
            String s = format.format(cur1.getDouble(0) - cur.getDouble(0));
            if (!s.contains("-")) {
                txt_bal.setText("இலாபம்");
            } else {
                txt_bal.setText("நஷ்டம்");
            }
            txt_bal_rst.setText(currency + s);
            txt_exprst.setText(currency + format.format(cur.getDouble(0)));
            txt_inrst.setText(currency + format.format(cur1.getDouble(0)));
        }
        cur1.close();
        cur.close();
    }

    /**
     * Covers the seven days before today and leaves today out: if today is the 10th, the range is
     * the 3rd to the 9th, both inclusive. Calendar.add rolls across month and year ends, so on the
     * 2nd the range starts in the previous month and ends on the 1st.
     */
    public void frontstatus_seven() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.DATE, (-7));
        String from_date = sdf.format(cal.getTime());
        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DATE, -1);
        String to_date = sdf.format(cal1.getTime());
        // Dates are compared as text; yyyy-MM-dd strings sort in calendar order, so this matches
        // rows whose date column uses the same form. The closing quote ends each literal, which is
        // why 'and' works without a space before it.
        Cursor cur1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + from_date + "'and date<='" + to_date + "' ", null);
        Cursor cur = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + from_date + "'and date<='" + to_date + "' ", null);
        if (cur1.getCount() == 0 && cur.getCount() == 0) {
            txt_bal.setText("இலாபம்/நஷ்டம்");
            txt_bal_rst.setText(currency + "0");
            txt_exprst.setText(currency + "0");
            txt_inrst.setText(currency + "0");
        } else {
            cur1.moveToFirst();
            cur.moveToFirst();
            String s = format.format(cur1.getDouble(0) - cur.getDouble(0));
            if (!s.contains("-")) {
                txt_bal.setText("இலாபம்");
            } else {
                txt_bal.setText("நஷ்டம்");
            }
            txt_bal_rst.setText(currency + s);
            txt_exprst.setText(currency + format.format(cur.getDouble(0)));
            txt_inrst.setText(currency + format.format(cur1.getDouble(0)));
        }
        cur1.close();
        cur.close();
    }

    /**
     * From the first of the current month through today, inclusive; on the 1st both ends are the
     * same day.
     */
    public void frontstatus_this_month() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String from_date = sdf.format(cal.getTime());
        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String to_date = sdf1.format(cal1.getTime());
        Cursor cur1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + from_date + "'and date<='" + to_date + "'", null);
        Cursor cur = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + from_date + "'and date<='" + to_date + "'", null);
        if (cur1.getCount() == 0 && cur.getCount() == 0) {
            txt_bal.setText("இலாபம்/நஷ்டம்");
            txt_bal_rst.setText(currency + "0");
            txt_exprst.setText(currency + "0");
            txt_inrst.setText(currency + "0");
        } else {
            cur1.moveToFirst();
            cur.moveToFirst();
            String s = format.format(cur1.getDouble(0) - cur.getDouble(0));
            if (!s.contains("-")) {
                txt_bal.setText("இலாபம்");
            } else {
                txt_bal.setText("நஷ்டம்");
            }
            txt_bal_rst.setText(currency + s);
            txt_exprst.setText(currency + format.format(cur.getDouble(0)));
            txt_inrst.setText(currency + format.format(cur1.getDouble(0)));
        }
        cur1.close();
        cur.close();
    }

    /**
     * Steps back one month first and only then sets day 1; Calendar.add clamps the day, so from
     * the 31st it lands on the last day of the shorter previous month, still inside that month.
     * from_date is formatted before the day moves to the month's actual maximum, e.g. 29 for a
     * leap-year February, so the range is the whole previous month. In January both ends fall in
     * December of the previous year.
     */
    public void frontstatus_last_month() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        String from_date = sdf.format(cal.getTime());
        int monthMaxDays = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DATE, monthMaxDays);
        String to_date = sdf.format(cal.getTime());
        Cursor cur1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + from_date + "'and date<='" + to_date + "' ", null);
        Cursor cur = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + from_date + "'and date<='" + to_date + "' ", null);
        if (cur1.getCount() == 0 && cur.getCount() == 0) {
            txt_bal.setText("இலாபம்/நஷ்டம்");
            txt_bal_rst.setText(currency + "0");
            txt_exprst.setText(currency + "0");
            txt_inrst.setText(currency + "0");
        } else {
            cur1.moveToFirst();
            cur.moveToFirst();
            String s = format.format(cur1.getDouble(0) - cur.getDouble(0));
            if (!s.contains("-")) {
                txt_bal.setText("இலாபம்");
            } else {
                txt_bal.setText("நஷ்டம்");
            }
            txt_bal_rst.setText(currency + s);
            txt_exprst.setText(currency + format.format(cur.getDouble(0)));
            txt_inrst.setText(currency + format.format(cur1.getDouble(0)));
        }
        cur1.close();
        cur.close();
    }

    /**
     * Sets the day to 1 and then the month to January, giving 1 January of the current year; the
     * range runs through today, inclusive.
     */
    public void frontstatus_this_year() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        String from_date = sdf.format(cal.getTime());
        Calendar cal1 = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String to_date = sdf1.format(cal1.getTime());
        Cursor cur1 = milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='" + from_date + "'and date<='" + to_date + "'", null);
        Cursor cur = milkdb.rawQuery("select sum(amount) from cattleexpense_table where date>='" + from_date + "'and date<='" + to_date + "'", null);
        if (cur1.getCount() == 0 && cur.getCount() == 0) {
            txt_bal.setText("இலாபம்/நஷ்டம்");
            txt_bal_rst.setText(currency + "0");
            txt_exprst.setText(currency + "0");
            txt_inrst.setText(currency + "0");
        } else {
            cur1.moveToFirst();
            cur.moveToFirst();
            String s = format.format(cur1.getDouble(0) - cur.getDouble(0));
            if (!s.contains("-")) {
                txt_bal.setText("இலாபம்");
            } else {
                txt_bal.setText("நஷ்டம்");
            }
            txt_bal_rst.setText(currency + s);
            txt_exprst.setText(currency + format.format(cur.getDouble(0)));
            txt_inrst.setText(currency + format.format(cur1.getDouble(0)));
        }
        cur1.close();
        cur.close();
    }

    /**
     * Closes the handle opened in onCreate; no summary method may run after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        milkdb.close();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, in initilize; it closes the screen
        // with the reverse slide transition.
        if (view.getId() == R.id.img_backarrow) {
            finish();
       overridePendingTransition(R.anim.dslide, R.anim.dslide1);

        }
    }
}
