package brinoria.milkmanagement.activites;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.util.ArrayList;

public class Buyer_milkreport_new extends Fragment {

	SearchableSpinner spin_client;
	Spinner spin_milk;
	public static SQLiteDatabase milkdb;
	public static Cursor c2;
	ArrayList<String> type = new ArrayList<>();
	ArrayList<String> ctype = new ArrayList<>();
	ArrayList<Integer> cid = new ArrayList<>();
	ArrayAdapter<String> adapter, cadapter;
    /**
     * Rebuilds the seller spinner. ctype holds the labels and cid the ids, and both start with the
     * same two fixed entries. milkdb must be open and spin_client set before this runs.
     */
    public void Spinadap_client() {
		// Clearing first keeps repeated calls from adding duplicate entries.
		ctype.clear();
		cid.clear();
		ctype.add("Choose Seller");
		ctype.add("All");
		// placeholder ids for the "Choose Seller" and "All" entries
		cid.add(0);
		cid.add(0);
		// "distinct" lists each seller once, however many milk entries they have in buy_addmilk.
		c2 = milkdb.rawQuery("select distinct cid from buy_addmilk", null);
		if (c2.getCount() != 0) {
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);
				int id = c2
						.getInt(c2.getColumnIndex("cid"));
				cid.add(c2.getInt(c2.getColumnIndex("cid")));
				Cursor plc = milkdb
						.rawQuery("select name from buy_client where id='"
								+ id + "'", null);
				if (plc.getCount() != 0) {
					plc.moveToFirst();
					String name = plc.getString(plc
							.getColumnIndex("name"));
					ctype.add(name);
				}
			}
		}
		cadapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				ctype) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);

				// Rows cycle colours by position: multiples of 3 are green, other even positions
				// magenta and the rest orange. For example 0 is green, 1 orange, 2 magenta, 3
				// green and 4 magenta.
				if (position % 3 == 0)
					tv.setTextColor(Color.parseColor("#116212"));
				else if (position % 2 == 0)
					tv.setTextColor(Color.parseColor("#F204C6"));
				else
					tv.setTextColor(Color.parseColor("#F9760A"));
				return v;
			}

			@Override
			public View getView(int pos, View cnvtView, ViewGroup prnt) {
				View v = super.getView(pos, cnvtView, prnt);
				TextView tv11 = (TextView) v.findViewById(android.R.id.text1);

				// The closed spinner shows its selection in blue.
				tv11.setTextColor(Color.BLUE);
				return v;
			}
		};
		cadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_client.setAdapter(cadapter);

	}

	/**
	 * Fills the milk filter spinner with five fixed options, using the same row colour cycle, with
	 * the selection in white.
	 */
	public void retrieve() {
		type.clear();
		type.add("அனைத்தும்");
		type.add("பசு மாடு");
		type.add("எருமை மாடு");
		type.add("காலை வேளை");
		type.add("மாலை வேளை");
		adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_dropdown_item,
				type) {
			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);
				if (position % 3 == 0)
					tv.setTextColor(Color.parseColor("#116212"));
				else if (position % 2 == 0)
					tv.setTextColor(Color.parseColor("#F204C6"));
				else
					tv.setTextColor(Color.parseColor("#F9760A"));
				return v;
			}

			@Override
			public View getView(int pos, View cnvtView, ViewGroup prnt) {
				View v = super.getView(pos, cnvtView, prnt);
				TextView tv11 = (TextView) v.findViewById(android.R.id.text1);
				tv11.setTextColor(Color.WHITE);
				return v;
			}
		};
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_milk.setAdapter(adapter);

	}

}
