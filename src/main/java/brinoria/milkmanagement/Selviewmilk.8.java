package brinoria.milkmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {

    TextView title;
    Button btn_ok;
    public static Button btn_delete;
    public static boolean[] checkBoxState;
    ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_rmk, alst_amt;
    public static ArrayList<Integer> alst_id;
    public static LinearLayout lin, lintab;
    public static SQLiteDatabase milkdb;
    public static String str_m, str_y;
    public static CardView card_view1;
    RelativeLayout rel_totquan;
    String strclient, tag;
    SharedPreference sp = new SharedPreference();
    /**
     * Shared by dialog1 and dialog2, so building one replaces the other.
     */
    Dialog d1;

    /**
     * Builds a full-screen translucent alert whose OK button only dismisses it. It neither sets
     * the title text nor shows the dialog.
     */
    public void dialog1() {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                d1.dismiss();
            }
        });
        btn_ok.setText("சரி");
    }

    public void viewmodes(View view) {
        Cursor c = milkdb.rawQuery("select * from sel_addmilk", null);
        // The mode menu opens only when sel_addmilk has at least one row. Otherwise a centred
        // toast is shown.
        if (c.getCount() != 0) {
            IconizedMenu popupMenu = new IconizedMenu(Selviewmilk.this, view);
            Menu menu = popupMenu.getMenu();
            getMenuInflater().inflate(R.menu.viewmodemenu, menu);

            // viewmode 0 is the table view and 1 the list view, as stored below. The tick marks
            // the current mode and assumes the table item comes first in viewmodemenu.
            if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_tableview_tick));
            } else {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_listview_tick));
            }

            popupMenu
                    .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.view_tab:
                                    // The delete button is hidden on every mode switch, whichever
                                    // mode is picked.
                                    btn_delete.setVisibility(View.GONE);
                                    sp.putInt(getApplicationContext(), "viewmode", 0);
                                    // strclient is matched against fixed labels and must not be
                                    // null. When it equals the first label, both modes show only
                                    // card_view1 and load no data.
                                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                                        // In table mode the second label loads get_valuesall and
                                        // any other client loads get_values. List mode uses
                                        // setlist for both.
                                        if (strclient.equals("அனைத்தும்")) {
                                            lintab.setVisibility(View.VISIBLE);
                                            lin.setVisibility(View.GONE);
                                            card_view1.setVisibility(View.GONE);
                                            rel_totquan.setVisibility(View.GONE);
                                            get_valuesall(str_m, str_y);
                                        } else {
                                            lintab.setVisibility(View.VISIBLE);
                                            lin.setVisibility(View.GONE);
                                            card_view1.setVisibility(View.GONE);
                                            rel_totquan.setVisibility(View.GONE);
                                            get_values(str_m, str_y);
                                        }
                                    } else {
                                        lin.setVisibility(View.GONE);
                                        rel_totquan.setVisibility(View.GONE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case R.id.view_lis:
                                    btn_delete.setVisibility(View.GONE);
                                    sp.putInt(getApplicationContext(), "viewmode", 1);
                                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                                        lin.setVisibility(View.VISIBLE);
                                        rel_totquan.setVisibility(View.VISIBLE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.GONE);
                                        setlist(str_m, str_y);
                                    } else {
                                        lin.setVisibility(View.GONE);
                                        rel_totquan.setVisibility(View.GONE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.VISIBLE);
                                    }

                                    break;


                            }

                            return false;
                        }
                    });

            popupMenu.show();

        } else {
            Toast toast = Toast.makeText(Selviewmilk.this, "பார்க்க பால் விவரங்கள் இல்லை", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    public void slideInFab(final FloatingActionButton mFab) {
        // Get proper y translation
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFab
                .getLayoutParams();
        int fabBottomMargin = mlp.bottomMargin;
        float yTranslation = mFab.getHeight() + fabBottomMargin;
        // The slide-in runs only when the fab sits exactly at the hidden offset slideOutFab leaves
        // it at, its height plus bottom margin (e.g. 56 + 16 = 72 px). Any partial offset also
        // returns early.
        if (mFab.getTranslationY() != yTranslation) {
            // Fab is already visible, don't bother animating
            return;
        }
        // Shown before the animation starts so the button is visible while it slides up to
        // translation 0.
        mFab.show();
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200L)
                .setInterpolator(
                        new FastOutLinearInInterpolator()).translationY(0.0F)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                }).start();


    }

    public void slideOutFab(final FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFab
                .getLayoutParams();
        // The slide-out runs only from the resting position 0, so a second call during or after
        // the slide does nothing.
        if (mFab.getTranslationY() != 0) {
            // Fab is already off the screen, don't bother animating
            return;
        }
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200L)
                .setInterpolator(
                        new FastOutLinearInInterpolator())
                .translationY(
                        mFab.getHeight() + mlp.bottomMargin).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hidden only after the slide ends. The translation stays at height plus
                        // margin, which is the value slideInFab checks for.
                        mFab.hide();
                    }
                }).start();
    }

    /**
     * Same alert as dialog1, but with an animation and a transparent window. Its OK button also
     * navigates according to tag.
     */
    public void dialog2() {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        // Back press and outside touches cannot close it, so OK is the only way out.
        d1.setCancelable(false);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // tag must be set before OK is pressed. "client" opens selleraddclient, "price"
                // opens Selsetmilkprice, and any other value only dismisses.
                if (tag.equals("client")) {
                    Intent intent = new Intent(Selviewmilk.this, selleraddclient.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                } else if (tag.equals("price")) {
                    Intent intent = new Intent(Selviewmilk.this, Selsetmilkprice.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                }


                d1.dismiss();
            }
        });
    }


    /**
     * List adapter over parallel per-row lists. Its own alst_id, milkdb and d1 fields shadow the
     * activity's fields of the same names.
     */
    public class ViewmilkListAdapter extends BaseAdapter {

        /*************** Declare Used Variables *********/
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_id;
        ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_rmk, alst_amt;
        TextView title, titles;
        String Str, Str1;
        Double b_price, c_price, qun;
        Button btn_clear, btn_ok, btn_save;
        Calendar calendar;
        CheckBox cb_single;
        Dialog d1;
        DatePickerDialog datePickerDialog;
        int day, month, year, mday, mmonth, myear, pos;
        String ed_amt, ed_quan, ed_rmk;
        EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
        String estr_day, estr_month, estr_year;
        DecimalFormat format;
        ImageView img_backarrow;
        SQLiteDatabase milkdb;
        String milkprice;
        RadioButton rb_buffalo, rb_cow, rb_eve, rb_mor;
        RadioGroup rg_milktype, rg_session;
        String str_day, str_day1, str_month, str_month1, str_year, str_year1;

        /*************** CustomAdapter Constructor *****************/
        public ViewmilkListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_session, ArrayList<String> alst_milktype, ArrayList<String> alst_quat, ArrayList<String> alst_amt, ArrayList<String> alst_rmk) {

            this.context = context;
            this.alst_id = alst_id;
            this.alst_date = alst_date;
            this.alst_session = alst_session;
            this.alst_milktype = alst_milktype;
            this.alst_quat = alst_quat;
            this.alst_amt = alst_amt;
            this.alst_rmk = alst_rmk;
            // Replaces the static checkBoxState array on every new adapter, sized to alst_id, so a
            // checkbox index is only valid against the list this adapter was built with.
            checkBoxState = new boolean[alst_id.size()];
        }

        /******** What is the size of Passed Arraylist Size ************/
        @Override
        public int getCount() {

            // The row count comes from alst_id alone, so every other list passed in must be at
            // least as long.
            return alst_id.size();
        }


    }
}
