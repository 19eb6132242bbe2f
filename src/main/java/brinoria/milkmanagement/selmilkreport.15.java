package brinoria.milkmanagement;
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

public class selmilkreport extends Fragment {
    public static SQLiteDatabase milkdb;
    public static Cursor c_s;
    ArrayList<String> type = new ArrayList<String>();
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<Integer>();
    ArrayAdapter<String> adapter, cadapter;
    Spinner spin_milk;
    SearchableSpinner spin_client;

    public void Spinadap_client() {
        // Clearing both lists first keeps repeated calls from stacking duplicate entries.
        ctype.clear();
        cid.clear();
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        // ids for the two header entries
        cid.add(0);
        cid.add(0);
        // distinct gives each client one spinner entry however many milk records it has.
        c_s = milkdb.rawQuery("select distinct cid from sel_addmilk", null);

        if (c_s.getCount() != 0) {
            for (int i = 0; i < c_s.getCount(); i++) {
                c_s.moveToPosition(i);
                int c1 = c_s.getInt(c_s.getColumnIndex("cid"));
                // Every distinct cid is added here, but ctype gets a label only when sel_client
                // has a matching row, so the two lists line up by index only while every cid has a
                // name.
                cid.add(c_s.getInt(c_s.getColumnIndex("cid")));
                Cursor cs = milkdb.rawQuery("select name from sel_client where id='" + c1 + "'", null);
                if (cs.getCount() != 0) {
                    cs.moveToFirst();
                    String sn = cs.getString(cs.getColumnIndex("name"));
                    ctype.add(sn);
                }
            }
        }
        cadapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, ctype) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // super.getView inflates the constructor layout, which is the same dropdown layout
                // set below, so rows look the same either way.
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);

                // Colours cycle by position: 0, 3, 6 are green, other even positions (2, 4, 8)
                // pink, other odd ones (1, 5, 7) orange.
                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else {
                    if (position % 2 == 0) {
                        tv.setTextColor(Color.parseColor("#F204C6"));
                    } else {
                        tv.setTextColor(Color.parseColor("#F9760A"));
                    }
                }
                return v;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.BLUE);
                return v;
            }
        };

        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }

    public void retrieve() {
        // Clearing first lets this run again without duplicating the five fixed entries, whose
        // order fixes each option's position.
        type.clear();

        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);

                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else {
                    if (position % 2 == 0) {
                        tv.setTextColor(Color.parseColor("#F204C6"));
                    } else {
                        tv.setTextColor(Color.parseColor("#F9760A"));
                    }
                }
                return v;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(android.R.id.text1);
                tv.setTextColor(Color.WHITE);
                return v;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_milk.setAdapter(adapter);
    }
}
