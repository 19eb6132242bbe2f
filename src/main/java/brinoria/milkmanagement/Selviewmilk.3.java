package brinoria.milkmanagement;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {

	public static String str_m, str_y;
	ObservableListView listview_viewmilk;
	Cursor c2;
	public static LinearLayout add;
	public static CardView card_view1;
	ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat,
			alst_amt, alst_rmk;
	public static ArrayList<Integer> alst_id;
	public static ArrayList<Integer> alst_checkid;
	public static String date;
	public static CheckBox cb_all;
	public static boolean[] checkBoxState;
	public static LinearLayout lin_main, lin;
	public static Button btn_delete;
	RelativeLayout rel_totquan;
	String strclient;
	int selectedclientid;
	ViewmilkListAdapter viewmilklistadapter;
	public static DecimalFormat format;
	public static SQLiteDatabase milkdb;

	SharedPreference sp = new SharedPreference();

	/**
	 * Rebuilds the list for the selected month and client, using the sort choice stored under
	 * "sort". Every list is refilled from scratch, so any earlier selection is dropped.
	 */
	public void setlist(String client, final String str) {
		// No row is checked after a reload, so the delete button and the select-all box start
		// cleared.
		btn_delete.setVisibility(View.GONE);
		alst_id.clear();
		alst_date.clear();
		alst_session.clear();
		alst_milktype.clear();
		alst_quat.clear();
		alst_amt.clear();
		alst_rmk.clear();
		alst_checkid.clear();
		cb_all.setChecked(false);

		// Matches every day of the selected month (yyyy-MM-dd)
		date = str_y + "-" + str_m + "-__";

		// When strclient equals this label, the totals and rows cover every cid; otherwise they
		// cover only selectedclientid.
		if (strclient.equals("அனைத்தும்")) {
			settotalall();
		} else {
			seltotal();
		}

		// Values "0" to "5" pick date, quantity or amount, each descending then ascending; any
		// other value falls back to newest date first.
		String sortid = sp.getString(Selviewmilk.this, "sort");

		if (strclient.equals("அனைத்தும்")) {
			if (sortid.equals("0")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date desc", null);
			} else if (sortid.equals("1")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date asc", null);
			} else if (sortid.equals("2")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date
										+ "%' order by quantity desc", null);
			} else if (sortid.equals("3")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date
										+ "%' order by quantity asc", null);
			} else if (sortid.equals("4")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by amount desc", null);
			} else if (sortid.equals("5")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by amount asc", null);
			} else {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date desc", null);
			}
		} else {
			if (sortid.equals("0")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date desc", null);
			} else if (sortid.equals("1")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date asc", null);
			} else if (sortid.equals("2")) {
				c2 = milkdb
						.rawQuery("select * from sel_addmilk where cid='"
								+ selectedclientid + "' and date  like '%"
								+ date + "%' order by quantity desc", null);
			} else if (sortid.equals("3")) {
				c2 = milkdb
						.rawQuery("select * from sel_addmilk where cid='"
								+ selectedclientid + "' and date  like '%"
								+ date + "%' order by quantity asc", null);
			} else if (sortid.equals("4")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by amount desc", null);
			} else if (sortid.equals("5")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by amount asc", null);
			} else {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date desc", null);
			}
		}

		// An empty month shows card_view1 and hides the totals panel instead of building an
		// adapter.
		if (c2.getCount() != 0) {

			// The lists are filled in cursor order, so list index i and checkBoxState[i] both
			// refer to cursor row i.
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);

				alst_id.add(c2.getInt(c2
						.getColumnIndexOrThrow("id")));
				int item = c2.getInt(c2
						.getColumnIndexOrThrow("id"));
				String strdate = c2.getString(c2
						.getColumnIndexOrThrow("date"));
				// Stored as yyyy-MM-dd, shown as dd-MM-yyyy
				String[] seperated = strdate.split("\\-");
				// Needs at least three hyphen-separated parts; a stored date with fewer throws
				// ArrayIndexOutOfBoundsException.
				strdate = seperated[2] + "-" + seperated[1] + "-"
						+ seperated[0];
				alst_date.add(strdate);
				alst_session
						.add(c2.getString(c2
								.getColumnIndexOrThrow("session")));
				alst_milktype.add(c2.getString(c2
						.getColumnIndexOrThrow("milktype")));
				// Quantity and amount are kept as strings already formatted for display, not as
				// numbers.
				String qty = format.format(c2.getDouble(c2
						.getColumnIndexOrThrow("quantity")));
				alst_quat.add(qty);
				String amt = format.format(c2.getDouble(c2
						.getColumnIndexOrThrow("amount")));
				alst_amt.add(amt);
				alst_rmk.add(c2.getString(c2
						.getColumnIndexOrThrow("remarks")));
			}
			// Sized only after the lists are filled, so it has exactly one entry per row; a reload
			// discards all checked states.
			checkBoxState = new boolean[alst_id.size()];
			viewmilklistadapter = new ViewmilkListAdapter(Selviewmilk.this,
					alst_id, alst_date, alst_session, alst_milktype, alst_quat,
					alst_amt, alst_rmk);
			listview_viewmilk.setAdapter(viewmilklistadapter);
			lin_main.setVisibility(View.VISIBLE);
			card_view1.setVisibility(View.GONE);
			rel_totquan.setVisibility(View.VISIBLE);
		} else {
			lin.setVisibility(View.GONE);
			card_view1.setVisibility(View.VISIBLE);
			rel_totquan.setVisibility(View.GONE);

		}
		listview_viewmilk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			        int position, long id) {
				// Row clicks do nothing
			}
		});
	}
}
