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
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Selection state is held in static fields, so the adapter and its listeners share one copy across
 * all rows.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
    public static int u;
    public static boolean[] checkBoxState;
    public static SQLiteDatabase milkdb;
    public static CheckBox cb_all;
    public static Button btn_delete;
    public static ArrayList<Integer> alst_id, alst_checkid;
    public static LinearLayout add;
    static String Litter = " (ℓ)";
    static String currency;
    public static DecimalFormat format;
    String strclient;


    ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;
    EditText txt_amt;

    /**
     * Builds each row from parallel lists indexed by position, so all of them must be the same
     * length. It inflates a new view on every call and ignores convertView.
     */
    public class ViewmilkListAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_id;
        ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;

        DecimalFormat format;
        SQLiteDatabase milkdb;
        EditText txt_amt;
        CheckBox cb_single;
        int pos;

        @Override
        public View getView(final int pos, View convertView, final ViewGroup parent) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.viewmilkadapter, null);

            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);

            // Opens the same named database that the activity's delete and refresh paths work on.
            milkdb = context.openOrCreateDatabase("cow management", 0, null);

            final TextView txt_no = (TextView) view.findViewById(R.id.txt_no);
            final TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
            TextView txt_quant = (TextView) view.findViewById(R.id.txt_quant);
            TextView txt_amt = (TextView) view.findViewById(R.id.txt_amt);
            final ImageView img_session = (ImageView) view.findViewById(R.id.img_session);
            final ImageView img_mlktype = (ImageView) view.findViewById(R.id.img_mlktype);
            final ImageView img_edit = (ImageView) view.findViewById(R.id.img_edit);
            ImageView img_delete = (ImageView) view.findViewById(R.id.img_delete);
            ImageView img_amt = (ImageView) view.findViewById(R.id.img_amt);
            final ImageView img_quan = (ImageView) view.findViewById(R.id.img_quan);
            final ImageView img_rmk = (ImageView) view.findViewById(R.id.img_rmk);
            cb_single = (CheckBox)view.findViewById(R.id.cb_single);
            final LinearLayout lin_clname = (LinearLayout)view.findViewById(R.id.lin_clname);
            final TextView txt_clname = (TextView)view.findViewById(R.id.txt_clname);


            // Each tag stores the row position that the click and check handlers read back.
            img_session.setTag(pos);
            img_mlktype.setTag(pos);
            img_delete.setTag(pos);
            img_edit.setTag(pos);
            img_rmk.setTag(pos);
            cb_single.setTag(pos);

            this.pos = pos;
            // The displayed number is 1-based: position 0 shows 1.
            txt_no.setText(" வ.எண். " + (pos + 1));
            txt_date.setText(alst_date.get(pos));
            txt_quant.setText(alst_quat.get(pos) + Selviewmilk_1.Litter);
            txt_amt.setText(Selviewmilk_1.currency + alst_amt.get(pos));

            // The client name row appears only when strclient equals this literal. The name comes
            // from two lookups: cid from sel_addmilk, then name from sel_client.
            if(strclient.equals("அனைத்தும்"))
            {
                lin_clname.setVisibility(View.VISIBLE);

                Cursor   c_name = milkdb.rawQuery("select cid from sel_addmilk where id='"+alst_id.get(pos)+"'",null);
                // If either lookup returns no rows, txt_clname keeps the text from the layout.
                if(c_name.getCount() != 0)
                {
                    c_name.moveToFirst();

                    String cid = c_name.getString(c_name.getColumnIndexOrThrow("cid"));

                    Cursor c_clname  = milkdb.rawQuery("select name from sel_client where id='"+cid+"'",null);

                    if(c_clname.getCount() != 0)
                    {
                        c_clname.moveToFirst();

                        // Concatenating with "" turns a null name into the text "null".
                        String clname = ""+c_clname.getString(c_clname.getColumnIndexOrThrow("name"));
                        txt_clname.setText(clname);
                    }
                }

            }else {
                lin_clname.setVisibility(View.GONE);
            }


            // Any session other than the morning string shows the evening icon.
            if (alst_session.get(pos).equals(context.getResources().getString(R.string.morning))) {
                img_session.setImageResource(R.drawable.morning);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);

            } else {
                img_session.setImageResource(R.drawable.evening);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);

            }

            // Any milk type other than the buffalo string shows the cow icon.
            if (alst_milktype.get(pos).equals(context.getResources().getString(R.string.bufallow))) {
                img_mlktype.setImageResource(R.drawable.buffalo_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_mlktype.setImageResource(R.drawable.cow_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
             }

            // Restores the row's tick from checkBoxState before the listener is attached, so
            // restoring it does not add the id to alst_checkid a second time. The row is inflated
            // fresh on every call, so no earlier listener is attached.
            cb_single.setChecked(checkBoxState[(Integer) cb_single.getTag()]);
            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked)
                    {
                        checkBoxState[getPosition] = true;
                        alst_checkid.add(alst_id.get(getPosition));
                        btn_delete.setVisibility(View.VISIBLE);

                    } else
                    {
                        // u is set before cb_all.setChecked(false), so it already holds 1 when
                        // cb_all's change handler runs synchronously. A plain uncheck with cb_all
                        // already off leaves u at 0.
                        if (cb_all.isChecked()) {
                            u = 1;
                            cb_all.setChecked(false);
                        } else {
                            u = 0;
                        }
                        checkBoxState[getPosition] = false;
                        // alst_id.get returns an Integer, so this calls remove(Object) and drops
                        // the first matching id. Passing an int would remove by index instead.
                        alst_checkid.remove(alst_id.get(getPosition));

                        // The bulk delete button stays visible while at least one id is still
                        // selected.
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

                    Toast toast = Toast.makeText(context, "பாலின் விலை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            });

            img_session.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = (int) v.getTag();
                    if (alst_session.get(pos).equals(context.getResources().getString(R.string.morning))) {

                        Toast toast = Toast.makeText(context, "காலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }else {

                        Toast toast = Toast.makeText(context, "மாலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            img_mlktype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = (int) v.getTag();
                    if (alst_milktype.get(pos).equals(context.getResources().getString(R.string.cow))) {

                        Toast toast = Toast.makeText(context, "பசும் பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                    else {
                        Toast toast = Toast.makeText(context, "எருமை பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            img_quan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context, "பால் அளவு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });


            final BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context)
                    .inflate(R.layout.layout_rmktext_popup, null);
            final   PopupWindow popupWindow = BubblePopupHelper.create(context, bubbleLayout);

            final TextView txt_rmk = (TextView) bubbleLayout.findViewById(R.id.txt_rmk);
            Random random = new Random();
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);

            img_rmk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    final int pos = (int) v1.getTag();
                    // show the popup window
                    int[] location = new int[2];

                    // get the x,y location to show the popup window
                    v1.getLocationInWindow(location);

                    // The remark text is read from alst_rmk when clicked, using the position
                    // stored in the icon's tag.
                    txt_rmk.setText(alst_rmk.get(pos));
                    // Moves the popup two icon widths to the left and one icon height down. A 48px
                    // icon gives offsets of -96 and +48 from the icon's window position.
                    int offsetX = (int) -v1.getWidth() * 2;
                    int offsetY = v1.getHeight();

                    // Measured with UNSPECIFIED specs so its natural width is known before it is
                    // first shown.
                    bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int popupWidth = bubbleLayout.getMeasuredWidth();

                    // Puts the arrow 25px in from the popup's right edge. A 200px wide popup gets
                    // the arrow at 175.
                    bubbleLayout.setArrowPosition(popupWidth - 25);

                    popupWindow.showAtLocation(v1, Gravity.NO_GRAVITY, location[0] + offsetX, location[1] + offsetY);

                }
            });

            // btn_delete is static and shared by every row, so each getView replaces this
            // listener. It reads only the shared selection, so whichever row set it last behaves
            // the same.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AlertDialog.Builder build = new AlertDialog.Builder(context);
                    build.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    build.setCancelable(false);

                    build.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                             // Issues one delete per selected id, in selection order.
                             for (int i = 0; i < alst_checkid.size(); i++) {

                                milkdb.execSQL("delete from sel_addmilk where id='"+alst_checkid.get(i)+"'");
                            }

                            Cursor   c_addmilk = milkdb.rawQuery("select * from sel_addmilk",null);

                            if(c_addmilk.getCount() != 0)
                            {
                                // Resized to the number of rows left in sel_addmilk, not the
                                // number of rows shown. getView indexes it by list position, so
                                // the list must never have more rows than this.
                                checkBoxState = new boolean[c_addmilk.getCount()];
                                for (int i = 0; i < c_addmilk.getCount(); i++) {
                                    // Mark All Check Box as false
                                    checkBoxState[i] = false;
                                }
                                // u is set to 1 before unchecking cb_all, as in the row checkbox
                                // handler.
                                u = 1;
                                cb_all.setChecked(false);
                                refreshlist();

                            }

                            // With the table empty, checkBoxState keeps its old size and only the
                            // list is refreshed.
                            if(c_addmilk.getCount() == 0)
                            {
                                refreshlist();

                            }
                             // The selection is cleared after the refresh, so the button stays
                             // hidden until a new tick.
                             btn_delete.setVisibility(View.GONE);
                            alst_checkid.clear();

                            Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }

                    });

                    build.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

                    AlertDialog alert = build.create();

                    alert.show();

                }
            });


            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final int ps = (int) view.getTag();

                    AlertDialog.Builder build = new AlertDialog.Builder(context);
                    build.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    build.setCancelable(false);

                    build.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Deletes only the row at the tapped position. It does not change
                            // checkBoxState or alst_checkid.
                            milkdb.execSQL("delete from sel_addmilk where id='" + alst_id.get(ps) + "'");
                            Toast toast = Toast.makeText(context, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            btn_delete.setVisibility(View.GONE);
                            u = 1;
                            cb_all.setChecked(false);

                            refreshlist();
                            dialog.dismiss();
                        }

                    });

                    build.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    });
                    AlertDialog alert = build.create();
                    alert.show();
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = (int) v.getTag();
                    // Picks the edit dialog by the same strclient test that controls the client
                    // name row.
                    if(strclient.equals("அனைத்தும்"))
                    {
                        editaddedmilkdiaall(pos);
                    }else {
                        editaddedmilkdia(pos);
                    }
                }


            });

            return view;
        }

}
}
