package brinoria.milkmanagement.fragments;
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

import brinoria.milkmanagement.R;

public class selmilkreport extends Fragment {
    public static SQLiteDatabase milkdb;

    Cursor c2;

    ArrayList<String> type = new ArrayList<>();
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();
    ArrayAdapter<String> adapter, cadapter;

    Spinner spin_milk;
    SearchableSpinner spin_client;


    public void Spinadap_client() {
        ctype.clear();
        cid.clear();
        // Both header entries are paired with id 0 in cid, so positions 0 and 1 of the list hold
        // id 0.
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        cid.add(0);
        cid.add(0);

        // distinct lists each client once, however many milk rows it has.
        c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        if (c2.getCount() != 0) {
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                int client_id = c2.getInt(c2.getColumnIndex("cid"));

                cid.add(c2.getInt(c2.getColumnIndex("cid")));
                Cursor cursor = milkdb.rawQuery("select name from sel_client where id='" + client_id + "'", null);

                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor.getColumnIndex("name"));

                    ctype.add(name);
                }

            }
        }

        cadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ctype) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                // Builds the row from the adapter's item layout. setDropDownViewResource sets that
                // same layout, so the open and closed rows differ only in colour.
                View v = super.getView(position, cnvtView, prnt);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // The test for 3 comes first, so positions 0, 3, 6 and 9 are green. Of the rest,
                // even positions (2, 4, 8) are pink and odd ones (1, 5, 7) are orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));
                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLUE);
                return v;
            }
        };

        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);

    }

    public void retrieve() {
        type.clear();

        // These are five fixed choices, and their order sets each choice's position in the
        // spinner.
        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);

                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // The colour cycle matches the client dropdown: positions 0 and 3 are green, 2 and
                // 4 are pink, and 1 is orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));// green

                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));// pink

                } else {
                    tv.setTextColor(Color.parseColor("#F9760A"));
                }
                return v;
            }

            @Override
            public View getView(int position, View cnvtView, ViewGroup prnt) {
                View v = super.getView(position, cnvtView, prnt);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // The closed spinner shows white text, while the client spinner uses blue.
                tv.setTextColor(Color.WHITE);
                return v;
            }

        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_milk.setAdapter(adapter);
    }

}
