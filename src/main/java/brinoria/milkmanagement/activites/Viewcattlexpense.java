/*
 * Lists the cattle expenses from cattleexpense_table, latest date first, with their total, and
 * lets rows be checked, edited or acted on through listeners that the adapter builds. onCreate
 * opens the database, builds the adapter through newAdapter and calls refreshlist. refreshlist
 * fills the static id list and the adapter's parallel lists, and sizes checkBoxState to match. The
 * static lists alst_id, alst_checkid and checkBoxState are shared by the row check boxes, the
 * select-all box and the delete button. The edit dialog keeps its inputs on the activity, and a
 * photo cropped there is accepted in onActivityResult only while flip is 1.
 */
package brinoria.milkmanagement.activites;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import brinoria.milkmanagement.Main_milk;
import brinoria.milkmanagement.R;
import brinoria.milkmanagement.Utils;
import brinoria.milkmanagement.crop_image.CropImage;
import brinoria.milkmanagement.crop_image.CropImageView;

/**
 * The cattle expenses, newest first: type, amount, date, remarks and bill. A row can be edited,
 * deleted, its bill viewed and its remarks read; checked rows are deleted together. The row
 * actions are the Cattleexp* listeners of this package.
 */
public class Viewcattlexpense extends AppCompatActivity {

    /**
     * Static, so objects outside this class that are handed the activity or adapter can query the
     * same database; it is opened in onCreate.
     */
    public static SQLiteDatabase milkdb;
    /** Row ids in list order. */
    public static ArrayList<Integer> alst_id = new ArrayList<>();
    /** Ids of the checked rows. */
    public static ArrayList<Integer> alst_checkid = new ArrayList<>();
    /**
     * Indexed by list position and resized in refreshlist to match alst_id. Because it starts
     * empty, the select-all loop does nothing before the first refresh.
     */
    public static boolean[] checkBoxState = new boolean[0];
    /** Set to 1 when the rows changed under the check boxes. */
    public static int uncheckedByCode;

    public CheckBox cb_all;
    /**
     * Visible only while alst_checkid holds at least one id; its click action comes from the
     * adapter's deleteCheckedListener.
     */
    public Button btn_delete;
    /** 1 while the edit dialog waits for a new bill photo. */
    public int flip;
    /**
     * The picture that imgviewdia shows, so it must be set before that call.
     */
    public Bitmap edt_bm;
    /** The type chosen in the edit dialog. */
    public String selectedType = "";
    /**
     * The edit dialog's inputs live on the activity because saveListener passes the activity, not
     * the dialog's views, to the save action.
     */
    public EditText edtx_amt;
    public EditText edtx_remarks;
    /**
     * Date parts as text. editcattleexpdia fills them from the stored date, and the picker
     * overwrites them with a two-digit month and day; for example, picker month 0 and day 7 give
     * "01" and "07".
     */
    public String str_year1;
    public String str_month1;
    public String str_day1;
    /** The new bill photo of the edit dialog, as stored. */
    public byte[] edts_byteArray;
    /** The bill kept when no new photo is chosen. */
    public byte[] storedImage;

    ListView listview;
    TextView txt_total;
    TextView txt_empty;
    LinearLayout add;
    ImageView edt_photo;
    /**
     * Built by newAdapter, so a subclass decides which adapter, and therefore which row listeners,
     * the screen uses.
     */
    CattleexpListAdapter adapter;
    /**
     * Amounts are printed without grouping and with at most two decimals, dropping trailing zeros:
     * 300.0 shows "300", 12.5 shows "12.5" and 99.999 rounds to "100".
     */
    final DecimalFormat format = new DecimalFormat("##########.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewcattlexpense);
        // The same database name must be used wherever these tables are written, or this screen
        // reads an empty file.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        add = findViewById(R.id.ads);
        cb_all = findViewById(R.id.cb_all);
        btn_delete = findViewById(R.id.btn_delete);
        listview = findViewById(R.id.listview_viewexp);
        txt_total = findViewById(R.id.txt_total);
        txt_empty = findViewById(R.id.txt_empty);
        findViewById(R.id.img_backarrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
        });
        // The list is static and outlives earlier instances of the screen, so checks left from a
        // previous visit are dropped before the first refresh.
        alst_checkid.clear();
        // The order matters: refreshlist needs the views found above, and the delete button's
        // listener is taken from the adapter, so both come after it is built.
        adapter = newAdapter();
        listview.setAdapter(adapter);
        adapter.refreshlist();
        btn_delete.setVisibility(View.GONE);
        btn_delete.setOnClickListener(adapter.deleteCheckedListener());
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the code has flagged the change, the flag is reset and an uncheck is
                // ignored, so the selection is left as it was. A check still selects every row.
                if (uncheckedByCode == 1) {
                    // After a delete the box is unchecked by the code, not by the user.
                    uncheckedByCode = 0;
                    if (!isChecked) {
                        return;
                    }
                }
                // Rebuilds the selection from scratch: either every row id or none. checkBoxState
                // has the same length as alst_id after refreshlist, so alst_id.get(i) stays in
                // range.
                alst_checkid.clear();
                for (int i = 0; i < checkBoxState.length; i++) {
                    checkBoxState[i] = isChecked;
                    if (isChecked) {
                        alst_checkid.add(alst_id.get(i));
                    }
                }
                // The delete button needs both a checked box and at least one row; with an empty
                // list, checking the box still leaves it hidden.
                btn_delete.setVisibility(isChecked && !alst_checkid.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only at creation.
        Main_milk.load_addFromMain(this, add);
    }

    /**
     * The only place the adapter type is chosen; Viewcattlexpense_1 overrides it to swap every row
     * action at once.
     */
    protected CattleexpListAdapter newAdapter() {
        return new CattleexpListAdapter(this);
    }

    /** Shows edt_bm full screen. */
    public void imgviewdia() {
        // Full-screen and without a title, so the zoomable view fills the display; only the back
        // image closes it.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.viewimagenew);
        TouchImageView imgs = dialog.findViewById(R.id.img_zview);
        dialog.findViewById(R.id.img_vimgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        imgs.setImageBitmap(edt_bm);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result is taken only while flip is 1, which is set when the edit dialog's photo
        // is tapped. This keeps crops started elsewhere from changing the bill.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && flip == 1) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Bitmap bitmap = Utils.compressImage(this, result.getUri().getPath());
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is stored as WEBP at quality 100 in edts_byteArray. If compressImage
                // returns null, nothing changes and storedImage remains the bill.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
                edts_byteArray = baos.toByteArray();
                if (edt_photo != null) {
                    edt_photo.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Holds type, amount, date and remark lists in step with the static alst_id, one entry per row
     * at the same index. Its listener factories are package-private so a subclass can replace each
     * action separately.
     */
    public class CattleexpListAdapter extends BaseAdapter {

        public Context context;
        public List<String> alst_rmk = new ArrayList<>();
        final List<String> alst_type = new ArrayList<>();
        final List<String> alst_amt = new ArrayList<>();
        final List<String> alst_date = new ArrayList<>();

        public CattleexpListAdapter(Context context) {
            this.context = context;
        }

        /** Reads the expenses again and redraws the list and its total. */
        public void refreshlist() {
            // All five lists are cleared together so their indexes stay aligned with each other.
            alst_id.clear();
            alst_rmk.clear();
            alst_type.clear();
            alst_amt.clear();
            alst_date.clear();
            double total = 0;
            // Rows with the same date fall back to the higher id first, so the order is stable
            // between refreshes.
            Cursor c = milkdb.rawQuery("select * from cattleexpense_table order by date desc, id desc", null);
            while (c.moveToNext()) {
                alst_id.add(c.getInt(c.getColumnIndexOrThrow("id")));
                alst_type.add(c.getString(c.getColumnIndexOrThrow("type")));
                // Amounts are formatted once here for display, while the total below adds up the
                // raw values, so rounding does not accumulate in it.
                alst_amt.add(format.format(c.getDouble(c.getColumnIndexOrThrow("amount"))));
                String d = c.getString(c.getColumnIndexOrThrow("date"));
                // Shown as DD-MM-YYYY.
                String[] p = d.split("-");
                // A stored value without exactly three dash-separated parts is shown as stored
                // instead of being reordered.
                alst_date.add(p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : d);
                alst_rmk.add(c.getString(c.getColumnIndexOrThrow("remarks")));
                total += c.getDouble(c.getColumnIndexOrThrow("amount"));
            }
            c.close();
            // The array is replaced only when the row count changes, which resets every tick to
            // false; with the same count, the ticks are kept by position.
            if (checkBoxState.length != alst_id.size()) {
                checkBoxState = new boolean[alst_id.size()];
            }
            // Drops ids of rows that no longer exist, so a later bulk action only sees current
            // rows.
            alst_checkid.retainAll(alst_id);
            txt_total.setText(format.format(total));
            txt_empty.setVisibility(alst_id.isEmpty() ? View.VISIBLE : View.GONE);
            // The select-all box is hidden when there is nothing to select.
            cb_all.setVisibility(alst_id.isEmpty() ? View.GONE : View.VISIBLE);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return alst_id.size();
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the database id, not the position.
            return alst_id.get(position);
        }

        @Override
        public long getItemId(int position) {
            return alst_id.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is never reused, so no
            // listener from an earlier binding can fire on this row.
            View v = LayoutInflater.from(context).inflate(R.layout.cattleexpenseadapter, parent, false);
            TextView txt_type = v.findViewById(R.id.txt_type);
            TextView txt_amount = v.findViewById(R.id.txt_amount);
            TextView txt_date = v.findViewById(R.id.txt_date);
            ImageView img_rmk = v.findViewById(R.id.img_rmk);
            ImageView img_view = v.findViewById(R.id.img_view);
            ImageView img_edit = v.findViewById(R.id.img_edit);
            ImageView img_delete = v.findViewById(R.id.img_delete);
            CheckBox cb = v.findViewById(R.id.cb);
            txt_type.setText(alst_type.get(position));
            txt_amount.setText(alst_amt.get(position));
            txt_date.setText(alst_date.get(position));
            // Each action image carries its position as a tag, so a shared listener can tell which
            // row was tapped.
            for (View t : new View[]{img_rmk, img_view, img_edit, img_delete}) {
                t.setTag(position);
            }
            // Each row gets its own bubble popup, and the remark listener receives the popup and
            // its text view to fill and show.
            BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_rmktext_popup, null);
            PopupWindow popupWindow = BubblePopupHelper.create(context, bubbleLayout);
            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            TextView txt_rmk = bubbleLayout.findViewById(R.id.txt_rmk);
            txt_type.setOnClickListener(typeListener());
            txt_amount.setOnClickListener(amountListener());
            img_rmk.setOnClickListener(remarkListener(txt_rmk, bubbleLayout, popupWindow));
            img_view.setOnClickListener(imageListener());
            img_edit.setOnClickListener(editListener());
            img_delete.setOnClickListener(deleteOneListener());
            // The tick is set before the listener is attached, so drawing a row never changes
            // alst_checkid.
            cb.setChecked(checkBoxState[position]);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkBoxState[position] = isChecked;
                    Integer id = alst_id.get(position);
                    // The contains check keeps each id at most once in alst_checkid, however often
                    // the box is toggled.
                    if (isChecked && !alst_checkid.contains(id)) {
                        alst_checkid.add(id);
                    } else if (!isChecked) {
                        alst_checkid.remove(id);
                    }
                    btn_delete.setVisibility(alst_checkid.isEmpty() ? View.GONE : View.VISIBLE);
                }
            });
            return v;
        }

        /**
         * Factories for the row actions. Each getView call takes new listener objects from them,
         * and Viewcattlexpense_1 overrides all of them.
         */
        View.OnClickListener typeListener() {
            return new CattleexpItemToastListener(this);
        }

        /**
         * With null, the amount text gets no click action in this adapter.
         */
        View.OnClickListener amountListener() {
            return null;
        }

        View.OnClickListener remarkListener(TextView txt_rmk, BubbleLayout bubble, PopupWindow popup) {
            return new CattleexpRemarkPopupListener(txt_rmk, this, bubble, popup);
        }

        View.OnClickListener imageListener() {
            return new CattleexpImageClickListener(Viewcattlexpense.this);
        }

        View.OnClickListener editListener() {
            return new CattleexpEditClickListener(Viewcattlexpense.this, this);
        }

        View.OnClickListener deleteOneListener() {
            return new CattleexpDeleteOneClickListener(this, Viewcattlexpense.this);
        }

        View.OnClickListener deleteCheckedListener() {
            return new CattleexpDeleteAllClickListener(this, Viewcattlexpense.this);
        }

        /**
         * The save action is given the activity, the row id and the dialog, so it reads the inputs
         * from the activity's fields.
         */
        DialogInterface.OnClickListener saveListener(int rowId, Dialog dialog) {
            return new EditCattleexpSaveListener(Viewcattlexpense.this, rowId, dialog);
        }

        View.OnClickListener closeListener(Dialog dialog) {
            return new EditCattleexpCloseListener(dialog);
        }

        /** The edit form of the row at position: type, date, amount, remarks and bill. */
        public void editcattleexpdia(int position) {
            // The id is taken from alst_id at open time, so a later refresh does not change which
            // row the save targets.
            final int rowId = alst_id.get(position);
            final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.editcattleexpense);
            Spinner spin_type = dialog.findViewById(R.id.spin_type);
            final EditText edtx_date = dialog.findViewById(R.id.edtx_date);
            edtx_amt = dialog.findViewById(R.id.edtx_amt);
            edtx_remarks = dialog.findViewById(R.id.edtx_remarks);
            edt_photo = dialog.findViewById(R.id.img_photo);
            Button btn_save = dialog.findViewById(R.id.btn_save);
            // Cleared on each opening so a photo or bill from an earlier dialog cannot carry over
            // to this row.
            edts_byteArray = null;
            storedImage = null;

            Cursor c = milkdb.rawQuery("select * from cattleexpense_table where id=?", new String[]{String.valueOf(rowId)});
            // When the row no longer exists, the dialog is never shown.
            if (!c.moveToFirst()) {
                c.close();
                return;
            }
            selectedType = c.getString(c.getColumnIndexOrThrow("type"));
            edtx_amt.setText(format.format(c.getDouble(c.getColumnIndexOrThrow("amount"))));
            String rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            // A stored "NA" means no remarks and shows as an empty field; line breaks are removed.
            edtx_remarks.setText("NA".equals(rmk) ? "" : rmk.replace("\n", ""));
            String[] d = c.getString(c.getColumnIndexOrThrow("date")).split("-");
            str_year1 = d[0];
            // A stored date with fewer than three parts falls back to "01" for the missing month
            // or day, so the picker below can still parse it.
            str_month1 = d.length > 1 ? d[1] : "01";
            str_day1 = d.length > 2 ? d[2] : "01";
            edtx_date.setText(str_day1 + "-" + str_month1 + "-" + str_year1);
            storedImage = c.getBlob(c.getColumnIndexOrThrow("inimage"));
            c.close();

            // The enabled types, with this row's type first.
            final List<String> types = new ArrayList<>();
            // The row's own type comes first, so the spinner opens on it and its first selection
            // call leaves selectedType unchanged; only enabled types are added after it, highest
            // id first, skipping a duplicate of that type.
            types.add(selectedType);
            Cursor t = milkdb.rawQuery("select Type from etypes_table where enabledis='1' order by id desc", null);
            while (t.moveToNext()) {
                if (!t.getString(0).equals(selectedType)) {
                    types.add(t.getString(0));
                }
            }
            t.close();
            spin_type.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, types));
            spin_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    selectedType = types.get(pos);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            edtx_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog picker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                            str_year1 = String.valueOf(year);
                            // DatePicker months count from 0, so 1 is added here and subtracted
                            // when the picker is opened from the stored text.
                            str_month1 = String.format("%02d", month + 1);
                            str_day1 = String.format("%02d", day);
                            edtx_date.setText(str_day1 + "-" + str_month1 + "-" + str_year1);
                        }
                    }, Integer.parseInt(str_year1), Integer.parseInt(str_month1) - 1, Integer.parseInt(str_day1));
                    // The latest date allowed is today at 23:59, so no future day can be chosen.
                    Calendar max = Calendar.getInstance();
                    max.set(Calendar.HOUR_OF_DAY, 23);
                    max.set(Calendar.MINUTE, 59);
                    picker.getDatePicker().setMaxDate(max.getTimeInMillis());
                    picker.show();
                }
            });
            edt_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Marks the crop as coming from this dialog; onActivityResult checks this
                    // flag, and dismissing the dialog resets it.
                    flip = 1;
                    CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(Viewcattlexpense.this);
                }
            });
            dialog.findViewById(R.id.img_close).setOnClickListener(closeListener(dialog));
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String amt = edtx_amt.getText().toString().trim();
                    // An empty field, a lone "." or a value equal to zero is rejected with a toast
                    // before the confirmation dialog appears.
                    if (amt.isEmpty() || amt.equals(".") || Double.parseDouble(amt) == 0) {
                        Utils.toast_center(context, "தொகை பூஜ்யமாக இருக்க கூடாது..!");
                        return;
                    }
                    new AlertDialog.Builder(context)
                            .setMessage("இந்த தகவலை மாற்ற விரும்புகிறீர்களா...?")
                            .setCancelable(false)
                            .setPositiveButton("ஆம்", saveListener(rowId, dialog))
                            .setNegativeButton("இல்லை", new EditCattleexpCancelListener(dialog))
                            .show();
                }
            });
            // Each way the dialog closes resets flip and reloads the list, so saved changes appear
            // and late crop results are ignored.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    flip = 0;
                    refreshlist();
                }
            });
            dialog.show();
        }
    }
}
