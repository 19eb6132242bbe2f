/*
 * Shows the details of one training event passed in through Intent extras, with a button to share
 * them and a tappable contact number. onCreate copies the extras into fields, fills the text views
 * and hides the date/organiser rows when cb is empty and the image rows when su is empty. The
 * share button builds share_string from the visible texts, lists every activity that accepts
 * plain-text ACTION_SEND through showAllShareApp, and shows them in a dialog via myAdapter.
 * Tapping an entry calls share, which reads that same share_string, so the text is always built
 * before the chooser opens. Back, whether from the system or the back image, advances a stored
 * counter and then finishes the screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class training_view_activity extends AppCompatActivity {

    /**
     * Each value is read with Bundle.getString, so a missing key leaves null; dn, cb and su must
     * be present because onCreate calls methods on them.
     */
    String tm = "", ti = "", dn = "", cb = "", ev = "", et = "", la = "", am = "", contact = "", des = "", tit = "", cn = "", su = "";
    ArrayList<Integer> type_id = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    ArrayList<String> type_main = new ArrayList<>();
    /**
     * share_string is rebuilt on every tap of the share button and read later by share().
     */
    String share_string = "", id_share = "";
    ImageView share_content;
    PackageManager pManager;
    /**
     * Filled on each share tap; the adapter, the item click listener and share() all read this
     * field directly, so reassigning it keeps them in step.
     */
    private List<ResolveInfo> listApp;
    LinearLayout ads_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trainning_view_details);
        // The callback field is set by its initializer before onCreate runs, so it is non-null
        // here, and from now on it handles every back press.
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle b = getIntent().getExtras();

        tm = b.getString("tm");
        ti = b.getString("ti");
        dn = b.getString("dn");
        cb = b.getString("cb");
        ev = b.getString("ev");
        et = b.getString("et");
        la = b.getString("la");
        am = b.getString("am");
        contact = b.getString("contact");
        des = b.getString("des");
        tit = b.getString("tit");
        cn = b.getString("cn");
        su = b.getString("su");
        id_share = b.getString("share_id");

        final Toolbar toolbar_top = findViewById(R.id.toolbar_rel);

        final TextView v_event_date = findViewById(R.id.v_event_date);
        final TextView v_heading_text = findViewById(R.id.v_heading_text);
        final TextView v_event_time = findViewById(R.id.v_event_time);
        final TextView v_event_location = findViewById(R.id.v_event_location);
        final TextView v_event_address = findViewById(R.id.v_event_address);
        final TextView v_event_organaiser = findViewById(R.id.v_event_organaiser);
        final TextView v_event_contact = findViewById(R.id.v_event_contact);
        final TextView v_event_detail = findViewById(R.id.v_event_detail);
        final ImageView v_event_src = findViewById(R.id.v_event_src);
        final ImageView back_image = findViewById(R.id.imagebackspace);
        share_content = findViewById(R.id.share);
        LinearLayout ads_lay = findViewById(R.id.ads_lay);
        RelativeLayout ads_lay_rl = findViewById(R.id.ads_lay_rl);

        // The ad container is shown only when a network is reachable at creation time; it is not
        // rechecked later.
        if (Utils.isNetworkAvailable(training_view_activity.this)) {
            ads_lay_rl.setVisibility(View.VISIBLE);
        } else {
            ads_lay_rl.setVisibility(View.GONE);
        }

        RelativeLayout date_r4 = findViewById(R.id.date_r4);
        RelativeLayout fourth_lay = findViewById(R.id.fourth_lay);

        share_content.setOnClickListener(view -> {

            // The heading comes first, then each non-empty view in a fixed order: date, time,
            // location, organiser, contact, address, detail. For example, heading "A", date "B",
            // time empty and location "C" gives "A\nB\nC". The date view always holds at least two
            // spaces, so its line is always added.
            share_string = v_heading_text.getText().toString();
            if (!v_event_date.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_date.getText().toString();
            }

            if (!v_event_time.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_time.getText().toString();
            }

            if (!v_event_location.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_location.getText().toString();
            }

            if (!v_event_organaiser.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_organaiser.getText().toString();
            }

            if (!v_event_contact.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_contact.getText().toString();
            }

            if (!v_event_address.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_address.getText().toString();
            }

            if (!v_event_detail.getText().toString().isEmpty()) {
                share_string = share_string + "\n" + v_event_detail.getText().toString();
            }

            // A new dialog is built on every tap, so no list or listener carries over between
            // taps.
            final Dialog dialog_share = new Dialog(training_view_activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
            dialog_share.setContentView(R.layout.share_dialog);

            ListView shareList = dialog_share.findViewById(R.id.share_list);

            // The query runs again on each tap so the list matches the apps installed right now.
            listApp = showAllShareApp();

            if (listApp != null) {
                shareList.setAdapter(new myAdapter(training_view_activity.this, pManager, listApp));
                shareList.setOnItemClickListener((adapterView, view1, i, l) -> {
                    // Position i indexes listApp directly because the adapter draws its rows from
                    // the same list.
                    share(listApp.get(i));
                    dialog_share.dismiss();
                });
            }

            dialog_share.show();
        });

        for (int i = 0; i < type_id.size(); i++) {
            if (type_id.get(i).toString().equals(type_main))
                System.out.println("pos type : 2 : " + i);
        }

        // dn is compared case-insensitively with English day names and replaced with a fixed Tamil
        // string for that day; any other value, including an empty one, becomes an empty string.
        String day_name = dn;

        if (day_name.toLowerCase().equals("monday")) {
            day_name = "திங்கள்கிழமை";

        } else if (day_name.toLowerCase().equals("tuesday")) {
            day_name = "செவ்வாய்கிழமை";

        } else if (day_name.toLowerCase().equals("wednesday")) {
            day_name = "புதன்கிழமை";

        } else if (day_name.toLowerCase().equals("thursday")) {
            day_name = "வியாழக்கிழமை";

        } else if (day_name.toLowerCase().equals("friday")) {
            day_name = "வெள்ளிக்கிழமை";

        } else if (day_name.toLowerCase().equals("saturday")) {
            day_name = "சனிக்கிழமை";

        } else if (day_name.toLowerCase().equals("sunday")) {
            day_name = "ஞாயிறுக்கிழமை";
        } else {
            day_name = "";
        }

        // cb is used only as a flag: when it is empty, the fourth row block and its date row are
        // hidden.
        if (cb.equals("")) {
            date_r4.setVisibility(View.GONE);
            fourth_lay.setVisibility(View.GONE);
        }
        // Date text followed by two spaces and the day name; with an unknown day the line ends in
        // those two spaces.
        v_event_date.setText(ev + "  " + day_name);
        v_event_time.setText(et);
        v_event_location.setText(la);
        v_event_address.setText(am);
        // The organiser view shows the contact extra, while the number cn goes into the contact
        // view below.
        v_event_organaiser.setText(contact);
        v_event_detail.setText(des);
        v_heading_text.setText(tit);

        // Contact number opens the dialer when tapped
        SpannableStringBuilder spanTxt = new SpannableStringBuilder("" + cn);
        // The span makes the whole number one link that is drawn in the app's blue with no
        // underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.blue));
            }

            @Override
            public void onClick(View widget) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is involved.
                Uri mCallUri = Uri.parse("tel:" + cn);
                Intent mCallIntent = new Intent(Intent.ACTION_DIAL);
                mCallIntent.setData(mCallUri);
                startActivity(mCallIntent);
            }
        };
        // The span covers the full text from index 0 to its length, so a tap anywhere on the
        // number triggers onClick.
        spanTxt.setSpan(clickableSpan1, 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        v_event_contact.setText(spanTxt);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        v_event_contact.setMovementMethod(LinkMovementMethod.getInstance());

        RelativeLayout date_r8 = findViewById(R.id.date_r8);
        RelativeLayout eith_lay = findViewById(R.id.eith_lay);

        // su holds the image address; a non-empty value shows both image rows, and an empty one
        // hides them.
        if (!su.equals("")) {
            date_r8.setVisibility(View.VISIBLE);
            eith_lay.setVisibility(View.VISIBLE);

            // Memory and disk caching are both off, so the image is fetched again each time; the
            // app logo fills in while loading and on failure.
            Glide.with(this).load(su)
                    .placeholder(R.drawable.madu_valarpu_logo)
                    .error(R.drawable.madu_valarpu_logo)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(v_event_src);

            // A tap opens a full-screen translucent dialog and loads the same su into a
            // TouchImageView with the same options, again without caching.
            v_event_src.setOnClickListener(view -> {
                final Dialog image_dialog = new Dialog(training_view_activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                image_dialog.setContentView(R.layout.viewimage1);
                TouchImageView ivImage = image_dialog.findViewById(R.id.v_image_view);
                Glide.with(training_view_activity.this).load(su)
                        .placeholder(R.drawable.madu_valarpu_logo)
                        .error(R.drawable.madu_valarpu_logo)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImage);

                image_dialog.show();
            });

        } else {
            date_r8.setVisibility(View.GONE);
            eith_lay.setVisibility(View.GONE);
        }


        // Sending the back image through the dispatcher runs the same callback as the system back
        // button, so the counter is updated either way.
        back_image.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    // Cycles the "five_in_one" counter (0..4) before closing the screen
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Only a stored value of exactly 4 resets to 0; otherwise the value goes up by one.
            // For example, 3 becomes 4, and 4 becomes 0.
            if (sp.getInt(getApplicationContext(), "five_in_one") == 4)
                sp.putInt(getApplicationContext(), "five_in_one", 0);
            else sp.putInt(getApplicationContext(), "five_in_one", sp.getInt(getApplicationContext(), "five_in_one") + 1);

            // The activity finishes only after the counter is written, and because the callback is
            // enabled, the default back handling never runs.
            finish();
        }
    };

    /**
     * Holds a row's child views once they are looked up, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Rows come from the activity's listApp field, and icons and labels are loaded through this
     * adapter's own PackageManager from getPackageManager().
     */
    class myAdapter extends BaseAdapter {
        PackageManager pm = getPackageManager();

        public myAdapter(training_view_activity atmdatasource, PackageManager pManager2, List<ResolveInfo> listApp2) {
        }

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, and the click listener works from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view; otherwise the cached
            // holder is taken from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = convertView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = convertView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ResolveInfo info = listApp.get(position);
            // Icon and label are loaded from the ResolveInfo each time a row is bound, and the
            // package name is shown beneath them.
            viewHolder.ivLogo.setImageDrawable(info.loadIcon(pm));
            viewHolder.tvAppName.setText(info.loadLabel(pm));
            viewHolder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }
    }

    private void share(ResolveInfo resolveInfo) {
        // For this one package, the intent is first set up as ACTION_SEND with a subject, then
        // changed to ACTION_VIEW on a send URI whose text parameter holds a fixed prefix,
        // share_string and a fixed suffix. setData clears the type set earlier, so the intent that
        // is sent has only an action, data and a package.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.\n\n");
            Uri uri = Uri.parse("whatsapp://send?text=" + "Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1."
                    + "\n\n\n\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd! \n\n http://link.example/app \n\n" + share_string + "\n\n \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd! \n\n http://link.example/app");
            share.setAction(Intent.ACTION_VIEW);
            share.setData(uri);
            share.setPackage("com.whatsapp");
            startActivity(share);
        } else {
            // Every other app gets ACTION_SEND with the same fixed prefix, share_string and suffix
            // in EXTRA_TEXT, addressed by an explicit ComponentName built from the chosen
            // ResolveInfo, so no chooser appears.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1");
            share.putExtra(Intent.EXTRA_TEXT, "Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1." + "\n\n\n\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd! \n\n http://link.example/app \n\n" + share_string + "\n\n \u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf Example \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd! \n\n http://link.example/app");
            share.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            share.setType("text/*");
            startActivity(share);
        }
    }

    /**
     * Lists every activity that can receive plain-text ACTION_SEND, with flags 0; one app can
     * appear several times if it has several matching activities. Extras play no part in intent
     * matching, so the EXTRA_TEXT value does not change the result.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");

        shareIntent.setType("text/plain");
        return getPackageManager().queryIntentActivities(shareIntent, 0);
    }


}
