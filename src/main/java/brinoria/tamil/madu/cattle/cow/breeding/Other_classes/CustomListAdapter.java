package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Rows of old_noti's post list: each post shows its picture and title, the title view tagged
 * with the post id (old_noti reads the tag and the text when a row is tapped). A row whose
 * thumbnail is "advertisement" is an ad slot: it shows the loaded native ad view
 * (NativeClass.nativeAdView) or nothing while none is loaded.
 */
public class CustomListAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<Movie> movieItems;

    public CustomListAdapter(Activity activity, List<Movie> movieItems) {
        this.activity = activity;
        this.movieItems = movieItems;
    }

    @Override
    public int getCount() {
        return movieItems.size();
    }

    @Override
    public Object getItem(int location) {
        return movieItems.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Movie m = movieItems.get(position);
        if ("advertisement".equals(m.getThumbnailUrl())) {
            View ad = NativeClass.nativeAdView;
            if (ad == null) {
                return new View(activity);
            }
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            return ad;
        }
        View row = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
        TextView title = row.findViewById(R.id.title);
        ImageView thumbnail = row.findViewById(R.id.thumbnail);
        title.setText(m.getTitle());
        title.setTag("" + m.getId());
        Glide.with(activity).load(m.getThumbnailUrl())
                .placeholder(R.drawable.madu_icon)
                .error(R.drawable.madu_icon)
                .into(thumbnail);
        return row;
    }
}
