/*
 * A fragment that fills the image tab. It queries MAINTAB for active image rows of one
 * sub-category, newest UID first, and turns each row into an Items_GetSet. It then sets
 * "IMG_VIEWS" to 1, which makes CustomNewImageAdapter open ImageMsg_View on tap. The list is shown
 * in a two-column grid whose adapter is wrapped in an alpha fade and then a slide-in animation.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FlipInBottomXAnimator;
import jp.wasabeef.recyclerview.animators.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.adapters.SlideInBottomAnimationAdapter;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Image_ViewTab extends Fragment {
    LoginDataBaseAdapter adapter;
    SQLiteDatabase db;
    RecyclerView img_list;
    CustomNewImageAdapter cadapter;
    /**
     * The list is a field, so it survives a later onCreateView call on the same fragment. That is
     * why it is cleared before being refilled.
     */
    ArrayList<Items_GetSet> Itm_List = new ArrayList<>();
    DataBaseHelper db2;
    SharedPreference sp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View tabView = inflater.inflate(R.layout.content_fragment , container, false);
        adapter = new LoginDataBaseAdapter(getActivity());
        sp =new SharedPreference();
        db = adapter.getReadableDatabase();
        db2 = new DataBaseHelper(getActivity());
        // The sub-category is stored URL-encoded in the table
        String sql = "SELECT * FROM MAINTAB WHERE SUB_CATEGORY='%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+' AND TYPE='img' AND isactive='0' ORDER BY UID DESC";
        Cursor cursor = db2.getQry(sql);
        // When there are no rows, the list is left unchanged, so a first creation shows an empty
        // grid.
        if( cursor.getCount()!=0)
        {
            // The cursor starts before the first row. The do-while reads that row and then
            // advances until moveToNext returns false.
            cursor.moveToFirst();
            Itm_List.clear();
            do {
                Items_GetSet itemsModel = new Items_GetSet();
                // getColumnIndexOrThrow throws IllegalArgumentException if a named column is
                // absent, so a schema mismatch fails here instead of reading a wrong column.
                itemsModel.setImages(cursor.getString(cursor.getColumnIndexOrThrow("IMAGES")));
                itemsModel.setUser(cursor.getString(cursor.getColumnIndexOrThrow("USERNAME")));
                // The like, unlike, share and favourite counts are read as strings, matching the
                // String fields on Items_GetSet.
                itemsModel.setLike(cursor.getString(cursor.getColumnIndexOrThrow("LIKE")));
                itemsModel.setUnlike(cursor.getString(cursor.getColumnIndexOrThrow("UNLIKE")));
                itemsModel.setShare(cursor.getString(cursor.getColumnIndexOrThrow("SHARE")));
                itemsModel.setFavs(cursor.getString(cursor.getColumnIndexOrThrow("FAVOURITES")));
                itemsModel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("UID")));
                Itm_List.add(itemsModel);
            } while (cursor.moveToNext());
            cursor.close();
        }
        // This must be written before the adapter binds cells, because onBindViewHolder reads it
        // to choose the tap behaviour.
        sp.putInt(getActivity(),"IMG_VIEWS",1);
        cadapter = new CustomNewImageAdapter(getActivity(), Itm_List);
        img_list =  tabView.findViewById(R.id.cnt_list);
        // A span count of 2 lays the cells out two per row.
        img_list.setLayoutManager(new GridLayoutManager(img_list.getContext(), 2));
        img_list.setItemAnimator(new FlipInBottomXAnimator());
        AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(cadapter);
        animationAdapter.setDuration(700);
        // The wrapping order is slide-in around alpha around cadapter. New cells therefore fade in
        // over 700 ms while sliding up from the bottom.
        SlideInBottomAnimationAdapter slideanim = new SlideInBottomAnimationAdapter(animationAdapter);
        img_list.setAdapter(slideanim);
        return tabView;
    }


}
