/*
 * Displays one sale listing passed in through the launching Intent's extras. It shows a swipeable
 * image pager and a stack of label/value rows built from one shared row layout, with the phone
 * numbers as tappable links that open the dialer. When the network is available, it also starts a
 * banner and may load an exit interstitial, depending on a counter kept in SharedPreference. The
 * back callback, the confirmation dialog and the interstitial listener work together, so leaving
 * the screen either finishes directly or goes through the dialog and the ad before finishing.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Reads every value once in onCreate and never changes it afterwards; the ad fields declared
 * further down are shared between onCreate, the back callback and the exit dialog.
 */
public class view_activity extends AppCompatActivity {

    ArrayList<Seller_items> array_seller_details = new ArrayList<>();

    String color_name = "";
    String product = "";
    String image_name = "";
    String place = "";
    String taluka = "";
    String district = "";
    String mobiles = "";
    String rates = "";
    String qnt = "";
    String details = "";
    String discount = "";
    String age = "";
    String username = "";
    String inam_name = "";
    String color_2 = "";
    /**
     * Helper used only for the integer keys that drive the interstitial counter and the post-ad
     * navigation choice.
     */
    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virkka_new_display_layout);
        // The callback is registered before anything else so that both the system back gesture and
        // the backdrop tap below go through its ad check.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // getExtras must not be null, and the values later passed to split, equals or trim
        // (imageurl, mobiles, rates, inam_name, details, color, age) must be present, or onCreate
        // throws.
        Bundle bundle = getIntent().getExtras();
        color_name = bundle.getString("color");
        product = bundle.getString("product");
        place = bundle.getString("place");
        taluka = bundle.getString("taluka");
        district = bundle.getString("district");
        mobiles = bundle.getString("mobiles");
        rates = bundle.getString("rates");
        qnt = bundle.getString("qnt");
        details = bundle.getString("details");
        discount = bundle.getString("discount");
        age = bundle.getString("age");
        // The "color" extra is read a second time into color_2, which is the copy the colour row
        // below checks.
        color_2 = bundle.getString("color");
        username = bundle.getString("username");
        inam_name = bundle.getString("inam_name");
        image_name = bundle.getString("imageurl");
        ImageView backdrop = (ImageView) findViewById(R.id.backdrop);
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        ads_layview = (RelativeLayout) findViewById(R.id.ads_layview);

        // Without a network the whole ad container is hidden and exitInterstitialAd is not called,
        // so interstitialAd stays null and back simply finishes.
        if (Utils.isNetworkAvailable(view_activity.this)){
            System.out.println("the values should go in the if part");
            ads_layview.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(view_activity.this,ads_lay,getString(R.string.Content_Banner));
            // Must run after the ad views are found; it advances or resets the persisted counter
            // on each online opening of this screen.
            exitInterstitialAd();
        }else {
            System.out.println("the values should go in the else part");
            ads_layview.setVisibility(View.GONE);
        }

        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the tap through the dispatcher rather than calling finish, so the
                // ad-aware callback decides what happens.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        ImageView share = (ImageView) findViewById(R.id.share);
        share.setImageResource(R.drawable.close);
        share.setVisibility(View.GONE);
        TextView sticky = (TextView) findViewById(R.id.sticky);
        TextView title = (TextView) findViewById(R.id.title_view_page);
        RelativeLayout sticky_parent = (RelativeLayout) findViewById(R.id.sticky_parent);
        // The image extra is a comma-separated list of URLs and each entry becomes one pager page;
        // an empty extra still splits to a single empty entry, so the pager gets one page.
        String[] toArray = image_name.split(",");
        ViewPager pager = (ViewPager) findViewById(R.id.list_imageview);
        final ViewpagerAdapter adapter = new ViewpagerAdapter(toArray);
        pager.setAdapter(adapter);
        sticky.setText(product);
        String s = null;
        // When inam_name is non-empty the title becomes the product on one line and the name in
        // parentheses on the next, for example "Cow" and "Gir" give "Cow\n(Gir)".
        if (!inam_name.equals("")) {
            title.setText(product + "\n" + "(" + inam_name + ")");
        } else {
            title.setText(product);
        }
        s = "<b>" +
                "<div align=justify>" +
                "<center><font color=green size=4>" + product + "</center><br>";


        String domain = "<tr><td><b><font color=green size=3>விற்பவர் பெயர்</b></td><td><font color=blue size=3>" + username + "</td></tr>";
        s = s + domain;

        domain = "<tr><td><b><font color=green size=3>விற்பவர் முகவரி</b></td><td><font color=deeppink size=3>" + place + ",<br>" + taluka + ",<br>" + district + "</td></tr>";
        s = s + domain;

        String mobile = "";

        // Phone numbers arrive comma-separated; this array feeds the clickable rows further down,
        // where only the first two entries are shown.
        String[] mobile_array = mobiles.split(",");
        for (int i = 0; i < mobile_array.length; i++) {
            mobile = mobile + "<font color=deeppink size=3> <a href=\"tel:" + mobile_array[i] + "\">" + mobile_array[i] + "</a></font><br>";
        }
        domain = "<tr><td><b><font color=green size=3>தொலைப்பேசி எண்</b></td><td>" + mobile + "</td></tr>";
        s = s + domain;

        // rates must contain a "/"; the second part is placed before the first and a fixed suffix
        // is added, so "500/1 kg" becomes "1 kg 500" followed by that suffix.
        String[] rate_array = rates.split("/");
        String price = rate_array[1] + " " + rate_array[0] + " ரூபாய்";
        domain = "<tr><td><b><font color=green size=3>விலை</b></td><td><font color=blue size=3>" + price + "</td></tr>";
        s = s + domain;

        domain = "<tr><td><b><font color=green size=3>இருப்பு அளவு</b></td><td><font color=blue size=3>" + qnt + "</td></tr>";
        s = s + domain;

        if (!details.trim().equals("") && !details.equals(null)) {
            domain = "<tr><td><b><font color=green size=3>சிறப்பம்சங்கள்</b></td><td><font color=blue size=3>" + details + "</td></tr>";
            s = s + domain;
        }

        final LinearLayout l1 = (LinearLayout) findViewById(R.id.linear_view);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each row is inflated from the same layout without a parent and attached only through
        // l1.addView, so rows appear in the order they are added.
        View view1 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView textsms_name = (TextView) view1.findViewById(R.id.text_head);
        TextView textsms_number = (TextView) view1.findViewById(R.id.text_head_detail);
        textsms_name.setText("விற்பவர் பெயர்");
        textsms_number.setText(username);
        l1.addView(view1);

        View view2 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView textsms_name2 = (TextView) view2.findViewById(R.id.text_head);
        TextView textsms_number2 = (TextView) view2.findViewById(R.id.text_head_detail);
        textsms_name2.setText("விற்பவர் முகவரி");
        textsms_number2.setText(place + ",\n" + taluka + ",\n" + district + ".");
        l1.addView(view2);

        View view3 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView textsms_name3 = (TextView) view3.findViewById(R.id.text_head);
        TextView textsms_number3 = (TextView) view3.findViewById(R.id.text_head_detail);
        // The displayed number gets a leading "0" prepended, for example the entry "12345" shows
        // and dials as "012345".
        SpannableStringBuilder ss = new SpannableStringBuilder("0" + mobile_array[0]);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("tel:0" + mobile_array[0]);
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent in = new Intent(Intent.ACTION_DIAL);
                in.setData(uri);
                startActivity(in);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline and recolours the text using a colour resource
                // from another package's R class.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(brinoria.milkmanagement.R.color.blue));
            }
        };
        // The span covers the whole text; without the LinkMovementMethod set below, taps on it
        // would not reach onClick.
        ss.setSpan(clickableSpan1, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second number goes into a separate view that stays hidden unless at least two
        // numbers were passed; any third or later number gets no row.
        if (mobile_array.length > 1) {
            SpannableStringBuilder ss1 = new SpannableStringBuilder("0" + mobile_array[1]);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Uri uri = Uri.parse("tel:0" + mobile_array[1]);
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(uri);
                    startActivity(in);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(brinoria.milkmanagement.R.color.blue));
                }
            };
            // Same handling as the first number: "0" prefix, dialer intent and no underline.
            ss1.setSpan(clickableSpan2, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textsms_number_second = (TextView) view3.findViewById(R.id.text_head_detail1);
            textsms_number_second.setVisibility(View.VISIBLE);
            textsms_number_second.setText(ss1);
            textsms_number_second.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textsms_number3.setText(ss);
        textsms_name3.setText("தொலைப்பேசி எண்");
        textsms_number3.setMovementMethod(LinkMovementMethod.getInstance());
        l1.addView(view3);

        View view4 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView textsms_name4 = (TextView) view4.findViewById(R.id.text_head);
        TextView textsms_number4 = (TextView) view4.findViewById(R.id.text_head_detail);
        textsms_name4.setText("விலை");
        textsms_number4.setText(price);
        l1.addView(view4);

        View view5 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView textsms_name5 = (TextView) view5.findViewById(R.id.text_head);
        TextView textsms_number5 = (TextView) view5.findViewById(R.id.text_head_detail);
        textsms_name5.setText("இருப்பு அளவு");
        textsms_number5.setText(qnt);
        l1.addView(view5);

        // The features row appears only when details is not blank after trimming.
        if (!details.trim().equals("") && !details.equals(null)) {
            View view6 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textsms_name6 = (TextView) view6.findViewById(R.id.text_head);
            TextView textsms_number6 = (TextView) view6.findViewById(R.id.text_head_detail);
            textsms_name6.setText("சிறப்பம்சங்கள்");
            textsms_number6.setText(details);
            l1.addView(view6);
        }

        if (!"".trim().equals("") && !"".equals(null)) {
            String domain2 = "<tr><td><b><font color=green size=3>தள்ளுபடி</b></td><td><font color=blue size=3>" + "" + "</td></tr>";
            View view7 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textsms_name7 = (TextView) view7.findViewById(R.id.text_head);
            TextView textsms_number7 = (TextView) view7.findViewById(R.id.text_head_detail);
            textsms_name7.setText("தள்ளுபடி");
            textsms_number7.setText(domain2);
            l1.addView(view7);
        }
        // The colour row is skipped when the value is blank or is the literal text "null", so a
        // stringified missing value is not shown.
        if (!color_2.trim().equals("null") && !color_2.trim().equals("") && !color_2.equals(null)) {
            View view8 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textsms_name8 = (TextView) view8.findViewById(R.id.text_head);
            TextView textsms_number8 = (TextView) view8.findViewById(R.id.text_head_detail);
            textsms_name8.setText("மாட்டின் நிறம்");
            textsms_number8.setText(color_2);
            l1.addView(view8);
        }
        // Age is optional; blank values add no row.
        if (!age.trim().equals("") && !age.equals(null)) {

            View view9 = inflater.inflate(R.layout.vanga_view_detail_relative, null);
            TextView textsms_name9 = (TextView) view9.findViewById(R.id.text_head);
            TextView textsms_number9 = (TextView) view9.findViewById(R.id.text_head_detail);
            textsms_name9.setText("மாட்டின் வயது / பல்");
            textsms_number9.setText(age);
            l1.addView(view9);
        }



    }

    /**
     * Pages the image URLs with one inflated view per position; the view itself is returned as the
     * page key, which is why isViewFromObject compares by identity and destroyItem casts the key
     * back to a View.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        String[] imageurl;

        public ViewpagerAdapter(String[] imageurl) {
            this.imageurl = imageurl;
        }

        @Override
        public int getCount() {
            // The page count is fixed at construction; the adapter never changes imageurl, so it
            // never needs notifyDataSetChanged.
            return imageurl.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view1 = layoutInflater.inflate(R.layout.image_list_seller, null);
            TouchImageView image = view1.findViewById(R.id.image_list);
            // Glide loads each URL asynchronously into the zoomable image view, showing the app
            // icon while loading and also when the load fails.
            GlideApp.with(view_activity.this).load(imageurl[position]).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(image);
            // The page must be added to the container here; returning a view that was not added
            // would leave the page blank.
            container.addView(view1);
            return view1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Enabled from the start, so it always intercepts back. The confirmation dialog is shown only
     * when an interstitial was both created and has finished loading; in every other case the
     * activity just finishes.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            if (interstitialAd != null && interstitialAd.isReady()){
                exitAlertfun();
            }else {
                finish();
            }
        }
    };

    LinearLayout ads_lay;
    RelativeLayout ads_layview;

    /**
     * Remains null unless exitInterstitialAd reaches its reload branch during this onCreate.
     */
    MaxInterstitialAd interstitialAd = null;
    /**
     * The counter key advances by one on each online opening of this screen; when it already
     * equals 4, it is reset to 0 and an ad is loaded. Starting from 0, the first four openings
     * raise it to 4 and the fifth opening loads an ad.
     */
    void exitInterstitialAd(){
        if(sp.getInt(view_activity.this,"CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(view_activity.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sp.getInt(view_activity.this,"CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), view_activity.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that the exit button opens just before showAd, so
                    // it does not stay over the ad.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // A stored "Noti_add" of 1 sends the user to Main_Activitys before closing
                    // this screen; any other value just closes it. Either way, this screen
                    // finishes once the ad is dismissed.
                    if (sp.getInt(view_activity.this, "Noti_add") == 1) {
                        Intent intent = new Intent(view_activity.this, Main_Activitys.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                    // A failed load only logs; the ad then never becomes ready, so back keeps
                    // taking the plain finish path.
                    System.out.println("---InterstitialAd onError : " + maxError.getCode());
                    System.out.println("---InterstitialAd onError : "+maxError.getMessage());
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError maxError) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // Reuses the hidden-ad path so that a failed display still closes the loading
                    // dialog and leaves the screen, instead of stranding the user after they chose
                    // to exit.
                    onAdHidden(ad);
                }
            });
            // Loading runs asynchronously; isReady stays false until it completes, so an early
            // back press finishes without the dialog.
            interstitialAd.loadAd();
        }else{
            // The read-then-write is not atomic, but it only runs on the main thread from
            // onCreate.
            sp.putInt(view_activity.this,"CONTENT_INTERSTITIAL_AD", sp.getInt(view_activity.this,"CONTENT_INTERSTITIAL_AD") + 1);
        }
    }
    /**
     * The confirmation dialog reuses the rate layout, with button2 as exit and button1 as stay.
     * Leaving happens only through the ad listener's onAdHidden, not directly from this dialog.
     */
    void exitAlertfun(){
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.rate);
        TextView question = dialog.findViewById(R.id.textView1);
        question.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button exit_button = (Button) dialog.findViewById(R.id.button2);
        Button stay_button = (Button) dialog.findViewById(R.id.button1);
        exit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Readiness is checked again because time passes while the dialog is open; if the
                // ad is no longer ready, the dialog just closes and the user stays on this screen.
                if (interstitialAd!= null && interstitialAd.isReady()){
                    // The loading dialog is shown before showAd and closed by onAdDisplayed or
                    // onAdDisplayFailed in the listener.
                    AdUtils.Companion.loadingDialog(view_activity.this);
                    interstitialAd.showAd();
                }
            }
        });
        stay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing without any further action keeps the activity open and leaves the
                // loaded ad ready for the next back press.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
