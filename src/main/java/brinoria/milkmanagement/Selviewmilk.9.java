package brinoria.milkmanagement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Screen listing milk entries, for one client or for all of them. Its static fields hold the list,
 * checkbox and button state that the row adapter reads and changes.
 */
public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    public static ArrayList<Integer> alst_id, alst_checkid;
    public static SQLiteDatabase milkdb;
    int selectedclientid;
    public static String date;

    EditText txt_amt;

    public static DecimalFormat format;
    Cursor c2;
    public static LinearLayout add, lin;
    public static LinearLayout lin_main;
    public static CardView card_view1;

    String strclient;
    public static CheckBox cb_all;
    public static int u;
    public static boolean[] checkBoxState;
    public static Button btn_delete;
    SharedPreference sp = new SharedPreference();
    static String Litter = " (ℓ)";
    RelativeLayout rel_totquan;

    static String currency;
    ArrayList<String> alst_session, alst_date, alst_milktype, alst_quat, alst_amt, alst_rmk;

    /**
     * Row adapter over parallel lists: index i in alst_id, alst_date, alst_session, alst_milktype,
     * alst_quat, alst_amt and alst_rmk always describes the same sel_addmilk row. refreshlist
     * clears all of them together and appends one entry to each per row, which keeps them aligned.
     */
    public class ViewmilkListAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_id;
        ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;

        SQLiteDatabase milkdb;
        int pos;
        CheckBox cb_single;
        DecimalFormat format;

        EditText txt_amt;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call and convertView is not reused, so every row
            // view starts with no listeners attached.
            convertView = inflater.inflate(R.layout.viewmilkadapter, null);
            // No grouping and at most two fraction digits, so 7.0 shows as "7", 12.5 as "12.5" and
            // 3.456 as "3.46".
            format = new DecimalFormat("##########");  //for double decimal
            format.setMaximumFractionDigits(2);


            milkdb = context.openOrCreateDatabase("cow management", 0, null);

            TextView txt_no = (TextView) convertView.findViewById(R.id.txt_no);
            TextView txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            TextView txt_quant = (TextView) convertView.findViewById(R.id.txt_quant);
            TextView txt_amt = (TextView) convertView.findViewById(R.id.txt_amt);
            ImageView img_session = (ImageView) convertView.findViewById(R.id.img_session);
            ImageView img_mlktype = (ImageView) convertView.findViewById(R.id.img_mlktype);
            ImageView img_edit = (ImageView) convertView.findViewById(R.id.img_edit);
            ImageView img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            ImageView img_amt = (ImageView) convertView.findViewById(R.id.img_amt);
            ImageView img_quan = (ImageView) convertView.findViewById(R.id.img_quan);
            ImageView img_rmk = (ImageView) convertView.findViewById(R.id.img_rmk);
            cb_single = (CheckBox) convertView.findViewById(R.id.cb_single);
            LinearLayout lin_clname = (LinearLayout) convertView.findViewById(R.id.lin_clname);
            TextView txt_clname = (TextView) convertView.findViewById(R.id.txt_clname);

            // Each clickable view carries its own position as a tag. The listeners read it back
            // from the tag because the pos field only holds the last row drawn.
            img_session.setTag(position);
            img_mlktype.setTag(position);
            img_delete.setTag(position);
            img_edit.setTag(position);
            img_rmk.setTag(position);
            cb_single.setTag(position);
            this.pos = position;

            txt_no.setText(" வ.எண். " + (position + 1));
            txt_date.setText(alst_date.get(position));
            txt_quant.setText(alst_quat.get(position) + Litter);
            txt_amt.setText(currency + alst_amt.get(position));

            // For this strclient value the rows come from every client, so each row looks up its
            // client's name with two queries: the entry's cid, then the name from sel_client.
            if (strclient.equals("அனைத்தும்")) {
                lin_clname.setVisibility(View.VISIBLE);
                Cursor c2 = milkdb.rawQuery("select cid from sel_addmilk where id='" + String.valueOf(alst_id.get(position)) + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    String cid = c2.getString(c2.getColumnIndexOrThrow("cid"));
                    Cursor cc = milkdb.rawQuery("select name from sel_client where id='" + cid + "'", null);
                    if (cc.getCount() != 0) {
                        cc.moveToFirst();
                        txt_clname.setText("" + cc.getString(cc.getColumnIndexOrThrow("name")));
                    }
                }

            } else {
                lin_clname.setVisibility(View.GONE);
            }

            if (alst_session.get(position).equals(context.getResources().getString(R.string.morning))) {
                img_session.setImageResource(R.drawable.morning);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_session.setImageResource(R.drawable.evening);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            if (alst_milktype.get(position).equals(context.getResources().getString(R.string.bufallow))) {
                img_mlktype.setImageResource(R.drawable.buffalo_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_mlktype.setImageResource(R.drawable.cow_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The saved state is applied before the listener is attached. Done the other way
            // round, restoring a checked row would fire the listener and add its id to
            // alst_checkid a second time.
            cb_single.setChecked(checkBoxState[(int) cb_single.getTag()]);

            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked) {
                        checkBoxState[getPosition] = true;
                        // Once every listed id is checked, the select-all box is ticked to match.
                        alst_checkid.add(alst_id.get(getPosition));
                        btn_delete.setVisibility(View.VISIBLE);
                        if (alst_id.size() == alst_checkid.size()) {
                            cb_all.setChecked(true);
                        }
                    } else {

                        // u is set before cb_all is changed, so the value is already in place for
                        // anything that reacts to that change.
                        if (cb_all.isChecked()) {
                            u = 1;
                            cb_all.setChecked(false);
                        } else {
                            u = 0;
                        }
                        checkBoxState[getPosition] = false;
                        // alst_id.get returns an Integer, so this calls remove(Object). It drops
                        // the first matching id and does not remove by index.
                        alst_checkid.remove(alst_id.get(getPosition));

                        // The bulk delete button stays visible only while at least one row is
                        // checked.
                        if (alst_checkid.size() >= 1) {
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            btn_delete.setVisibility(View.GONE);
                        }
                    }

                }
            });


            img_amt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context,
                            "பாலின் விலை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            img_session.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int k = (Integer) v.getTag();
                    if (alst_session.get(k).equals(context.getResources().getString(R.string.morning))) {
                        Toast toast = Toast.makeText(context,
                                "காலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context,
                                "மாலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
            img_mlktype.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int k = (Integer) v.getTag();
                    if (alst_milktype.get(k).equals(context.getResources().getString(R.string.cow))) {
                        Toast toast = Toast.makeText(context,
                                "பசும் பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context,
                                "எருமை பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });


            img_quan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context,
                            "பால் அளவு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });


            BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_rmktext_popup, null);
            final PopupWindow popupWindow = BubblePopupHelper.create(context, bubbleLayout);
            TextView txt_rmk = (TextView) bubbleLayout.findViewById(R.id.txt_rmk);
            Random random = new Random();

            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            img_rmk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (Integer) v.getTag();
                    int location[] = new int[2];

                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    v.getLocationInWindow(location);
                    txt_rmk.setText(alst_rmk.get(p));
                    // Measuring with 0 (UNSPECIFIED) gives the bubble its natural size before it
                    // is shown, so the arrow can be placed near its right edge.
                    bubbleLayout.measure(0, 0);
                    int width = bubbleLayout.getMeasuredWidth();
                    bubbleLayout.setArrowPosition(width - 25);
                    // The popup opens just below the icon and is shifted left by twice the icon's
                    // width. x is the icon's left edge minus 2 × its width, and y is its top plus
                    // its height.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - (v.getWidth() * 2), v.getHeight() + (location[1]));

                }
            });


            // Every row assigns this listener again and the last one set wins. All of them act on
            // the same shared alst_checkid, so the outcome does not depend on which row set it.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Deletes every checked id, including ids checked under a
                                    // different list state if alst_checkid was not cleared in
                                    // between.
                                    for (int i = 0; i < alst_checkid.size(); i++) {
                                        milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(alst_checkid.get(i)) + "'");
                                    }
                                    Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                                    if (c2.getCount() != 0) {
                                        // The array is sized from the whole table, not from the
                                        // filtered list, and every entry starts unchecked.
                                        checkBoxState = new boolean[c2.getCount()];
                                        for (int k = 0; k < c2.getCount(); k++) {
                                            checkBoxState[k] = false;
                                        }
                                        u = 1;
                                        cb_all.setChecked(false);
                                        refreshlist();
                                    }
                                    if (c2.getCount() == 0) {
                                        refreshlist();
                                    }
                                    btn_delete.setVisibility(View.GONE);
                                    // The checked ids are cleared only after the list has been
                                    // rebuilt.
                                    alst_checkid.clear();
                                }
                            });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });


            img_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final int ps = (Integer) v.getTag();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The id is taken from the clicked row's position at click
                                    // time. If the lists are rebuilt between drawing and clicking,
                                    // that position refers to the new contents.
                                    milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'");
                                    Toast.makeText(context, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
                                    btn_delete.setVisibility(View.GONE);
                                    u = 1;
                                    cb_all.setChecked(false);
                                    refreshlist();
                                    dialog.dismiss();
                                }
                            });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });


            img_edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int ps = (Integer) v.getTag();


                    if (strclient.equals("அனைத்தும்")) {
                        editaddedmilkdiaall(ps);
                    } else {
                        editaddedmilkdia(ps);
                    }

                }
            });
            return convertView;
        }

        /**
         * Rebuilds the shared lists from the database. The totals and the year/month data are
         * refreshed first, using the all-clients or single-client variants depending on strclient.
         */
        public void refreshlist() {
            btn_delete.setVisibility(View.GONE);
            alst_id.clear();
            alst_date.clear();
            alst_session.clear();
            alst_milktype.clear();
            alst_quat.clear();
            alst_amt.clear();
            alst_rmk.clear();

            if (strclient.equals("அனைத்தும்")) {
                settotalall();
                get_yearall();
                get_monthall();
            } else {
                seltotal();
                get_year();
                get_month();
            }

            // This cursor only checks whether the table has any rows at all. The rows actually
            // listed come from the filtered query below.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk order by id desc", null);
            if (c.getCount() != 0) {
                // Sort codes "0" to "5" select date, quantity or amount, each descending or
                // ascending. Any other value falls back to date descending.
                String sort = sp.getString(Selviewmilk.this, "sort");

                if (strclient.equals("அனைத்தும்")) {
                    if (sort.equals("0")) {
                        // The date filter is a substring LIKE match, so any stored date that
                        // contains the text in date is listed.
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);

                    } else if (sort.equals("1")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);

                    } else if (sort.equals("2")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);

                    } else if (sort.equals("3")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);

                    } else if (sort.equals("4")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);

                    } else if (sort.equals("5")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);

                    } else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }
                } else {
                    if (sort.equals("0")) {
                        // In single-client mode the same sorts apply, restricted to
                        // selectedclientid.
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

                    } else if (sort.equals("1")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date asc", null);

                    } else if (sort.equals("2")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity desc", null);

                    } else if (sort.equals("3")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity asc", null);

                    } else if (sort.equals("4")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount desc", null);

                    } else if (sort.equals("5")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount asc", null);

                    } else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);
                    }
                }


                // Some rows exist but none match the filter. The list and the total panel are
                // hidden and card_view1 is shown instead.
                if (c2.getCount() != 0) {
                    for (int i = 0; i < c2.getCount(); i++) {
                        c2.moveToPosition(i);
                        alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));

                        int pos = c2.getInt(c2.getColumnIndexOrThrow("id"));
                        // This local date shadows the static date field only inside the loop. The
                        // queries above have already used the field.
                        String date = c2.getString(c2.getColumnIndexOrThrow("date"));
                        // Stored dates are split on "-" as year-month-day and rebuilt for display
                        // as day-month-year. A stored value with fewer than three parts throws
                        // here.
                        String sd[] = date.split("\\-");
                        String da = sd[2], mn = sd[1], yr = sd[0];
                        String newDate = da + "-" + mn + "-" + yr;
                        alst_date.add(newDate);
                        alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                        alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                        // Quantity and amount go through the same two-digit format used for
                        // display, so sorting must be done in SQL and not on these strings.
                        String quantity = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                        alst_quat.add(quantity);
                        String amount = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                        alst_amt.add(amount);
                        alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));

                    }

                } else {
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.GONE);
                }
                c2.close();
                notifyDataSetChanged();
            } else {
                // The table is empty, so the whole list area is hidden and card_view1 is shown.
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            c.close();


        }



    }
}
