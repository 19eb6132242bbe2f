/*
 * Builds the greetings text tab: each time its view is created it runs one query on the local
 * MAINTAB table, copies every row into an Items_GetSet model and shows the list in a vertical
 * RecyclerView through CustomNewTextAdapter. It also writes the shared preference "VIEWS" before
 * the adapter is built.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Text tab. It lists the active text rows of the same sub-category as TextMsg_View, newest first
 * by UID, so a row's position is its page in TextMsg_View.
 */
public class Text_ViewTab extends Fragment {
    RecyclerView txt_list;
    CustomNewTextAdapter cadapter;
    /**
     * The adapter's backing list; it lives on the fragment, so it is cleared before each refill to
     * keep a second onCreateView on the same instance from appending every row twice.
     */
    ArrayList<Items_GetSet> Itm_List = new ArrayList<>();
    DataBaseHelper db2;
    SharedPreference sp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabView = inflater.inflate(R.layout.content_fragment, container, false);
        sp = new SharedPreference();
        db2 = new DataBaseHelper(getActivity());
        // The sub-category literal is matched exactly as the database stores it. Any change to
        // this filter or to the UID order must also be made in TextMsg_View, or a tap opens the
        // wrong page.
        String sql = "SELECT * FROM MAINTAB WHERE SUB_CATEGORY='%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+' AND TYPE='txt' AND isactive='0' ORDER BY UID DESC";
        Cursor cursor = db2.getQry(sql);
        Itm_List.clear();
        // moveToFirst is false on an empty result, so no matching rows leaves the list empty and
        // the tab shows nothing.
        if (cursor.moveToFirst()) {
            do {
                Items_GetSet itemsModel = new Items_GetSet();
                // getColumnIndexOrThrow fails with an exception if MAINTAB lacks the column,
                // instead of reading from index -1.
                itemsModel.setText(cursor.getString(cursor.getColumnIndexOrThrow("TEXT")));
                itemsModel.setUser(cursor.getString(cursor.getColumnIndexOrThrow("USERNAME")));
                itemsModel.setShare(cursor.getString(cursor.getColumnIndexOrThrow("SHARE")));
                itemsModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("UID")));
                Itm_List.add(itemsModel);
            } while (cursor.moveToNext());
        }
        // The models hold copied values, so the cursor can be closed before the adapter is built.
        cursor.close();
        // Value 1 makes a tap on a row open TextMsg_View, as IMG_VIEWS does for the image tab.
        sp.putInt(getActivity(), "VIEWS", 1);
        cadapter = new CustomNewTextAdapter(getActivity(), Itm_List);
        txt_list = tabView.findViewById(R.id.cnt_list);
        txt_list.setLayoutManager(new LinearLayoutManager(txt_list.getContext()));
        txt_list.setAdapter(cadapter);
        return tabView;
    }
}
