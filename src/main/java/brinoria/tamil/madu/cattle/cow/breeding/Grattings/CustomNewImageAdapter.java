/*
 * Shows a list of Items_GetSet entries as image cells, each loaded with Picasso from a base URL
 * joined to the item's image name. The tap behaviour is chosen on every bind from the
 * shared-preference int "IMG_VIEWS". With 1, a tap stores the cell's position under "VIEW_POS" and
 * starts ImageMsg_View; any other value installs a listener that does nothing. Image_ViewTab
 * writes 1 to "IMG_VIEWS" before it builds this adapter. The adapter keeps the caller's list
 * object, so remove and add change that same list.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class CustomNewImageAdapter extends RecyclerView.Adapter<CustomNewImageAdapter.MyViewHolder> {
   Context context;
   private LayoutInflater inflater;
   LoginDataBaseAdapter adapter;
   LoginDataBaseAdapter dbadapter;
   DataBaseHelper db2;
   SharedPreference sp;
   MyViewHolder holder;
   ArrayList<Items_GetSet> imgList;
    /**
     * The list reference is stored directly, so the caller and this adapter share one list.
     */
    public CustomNewImageAdapter(Context context, ArrayList<Items_GetSet> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imgList = data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned cell itself.
        View view = inflater.inflate(R.layout.like_image_views, parent, false);
        // The field keeps only the most recently created holder, and each new holder overwrites
        // it.
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        db2 = new DataBaseHelper(context);
        adapter = new LoginDataBaseAdapter(context);
        // The null check opens dbadapter once per adapter instance, and later binds reuse it.
        if (dbadapter == null) {
            dbadapter = new LoginDataBaseAdapter(context);
            dbadapter.open();
        }
        sp =new SharedPreference();
        final Items_GetSet item = imgList.get(position);
        // The placeholder shows until the download finishes. fit() waits for the view to be
        // measured, and centerCrop then fills the cell without distorting the image.
        Picasso.get().load(HttpHandler1.resolve("https://images.example/tamilsms/images/"+item.getImages())).placeholder(R.drawable.loading).fit().centerCrop().into(holder.imgs);
        // The preference is read on every bind, so a changed value takes effect the next time a
        // cell is rebound.
        if (sp.getInt(context,"IMG_VIEWS")==2){
            holder.imgs.setTag(position);
            holder.imgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }else if (sp.getInt(context,"IMG_VIEWS")==1){
            // The position is stored as the view's tag so the click handler can read the bound
            // position back when the tap happens.
            holder.imgs.setTag(position);
            holder.imgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, a tap on the third cell reads back 2, and ImageMsg_View can
                    // then fetch 2 from "VIEW_POS".
                    int pos = (int) holder.imgs.getTag();
                    sp.putInt(context,"VIEW_POS",pos);
                    Intent i = new Intent(context, ImageMsg_View.class);
                    context.startActivity(i);
                }
            });

        }else {
            holder.imgs.setTag(position);
            holder.imgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * The position must be between 0 and size-1, or ArrayList throws IndexOutOfBoundsException.
     * notifyItemRemoved animates the removal instead of redrawing the whole list.
     */
    public void remove(int position) {
        imgList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * i may range from 0 to size inclusive. Items at i and beyond shift one place down, and i
     * equal to size appends.
     */
    public void add(Items_GetSet msg, int i) {
        imgList.add(i,msg);
        notifyItemInserted(i);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgs;
        TextView user, like, unlike, share, favs;
        ImageButton like_btn, ul_btn, shr_btn, fav_btn;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Only imgs is looked up from the inflated layout.
            imgs = (ImageView) itemView.findViewById(R.id.img_views);
        }
    }
}
