/*
 * Shows one buyer listing whose fields arrive as string extras on the launching intent. The
 * comma-separated image URLs feed the inner ViewpagerAdapter, which loads each page with Glide.
 * The other fields become label/value rows, each inflated from one row layout and stacked into a
 * vertical container. With a network available, the screen also sets up a banner and, driven by a
 * counter kept in SharedPreference, loads an interstitial ad. While that ad is ready, back goes
 * through an exit dialog, and closing the ad ends the screen, opening Main_Activitys first when
 * the "Noti_add" preference is 1.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class buyer_virka extends AppCompatActivity {
    LinearLayout ads_lay;
    RelativeLayout ads_lay_rl;

    /**
     * Each field starts empty, but onCreate overwrites it with getString from the extras, so a key
     * the caller did not put gives null rather than "".
     */
    String inam_name = "", product_name = "", user_name = "", taluka_name = "", district_name = "", mobile_name = "", rate_name = "";
    String qnt_name = "", colors_name = "", age_name = "", details_name = "", image_name = "";
    SharedPreference sp = new SharedPreference();

    /**
     * Stays null unless exitInterstitialAd created an ad on this visit; both the back callback and
     * the exit button check it is non-null and ready before using it.
     */
    MaxInterstitialAd interstitialAd = null;

    /**
     * While a loaded interstitial is waiting, back opens the confirmation dialog instead of
     * closing; otherwise, such as offline or on visits where the counter had not reached 4, the
     * screen finishes at once.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            }else {
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.virkka_new_display_layout);
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it stops receiving back events once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle bun = getIntent().getExtras();

        inam_name = bun.getString("inam_name");
        product_name = bun.getString("product_name");
        user_name = bun.getString("user_name");
        taluka_name = bun.getString("taluka_name");
        district_name = bun.getString("district_name");
        mobile_name = bun.getString("mobile_name");
        rate_name = bun.getString("rate_name");
        qnt_name = bun.getString("qnt_name");
        colors_name = bun.getString("colors_name");
        age_name = bun.getString("age_name");
        details_name = bun.getString("details_name");
        // The image list is read under the key "imageurl", unlike the "_name" keys used for the
        // other extras.
        image_name = bun.getString("imageurl");
        ImageView back_image = findViewById(R.id.backdrop);
        ads_lay = findViewById(R.id.ads_lay);
        ads_lay_rl = findViewById(R.id.ads_layview);
        // Ads are set up only when Utils reports a network; offline, the ad container is hidden
        // and no interstitial is created, so back always finishes directly.
        if (Utils.isNetworkAvailable(buyer_virka.this)) {
            System.out.println("the values should go in the if part");
            ads_lay_rl.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this,ads_lay,getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("the values should go in the else part");
            ads_lay_rl.setVisibility(View.GONE);
        }


        // The toolbar back icon goes through the dispatcher, so it takes the same path as the
        // system back press, including the exit dialog.
        back_image.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        // The share icon from the shared layout is given another drawable and then hidden, so it
        // never shows on this screen.
        ImageView share_image = findViewById(R.id.share);
        share_image.setImageResource(R.drawable.close);
        share_image.setVisibility(View.GONE);


        TextView text_sticky = findViewById(R.id.sticky);
        final TextView text_title_view = findViewById(R.id.title_view_page);
        RelativeLayout sticky_parent = findViewById(R.id.sticky_parent);

        // Splitting on commas gives one pager page per entry, e.g. "a.jpg,b.jpg" gives two pages.
        String imageurl[] = image_name.split(",");
        ViewPager list_imageview = findViewById(R.id.list_imageview);
        ViewpagerAdapter pageradap = new ViewpagerAdapter(imageurl);
        list_imageview.setAdapter(pageradap);

        // The breed is added in parentheses on a second line only when present, e.g. product "X"
        // with breed "Y" gives the title "X\n(Y)".
        if (inam_name.equals("")) {
            text_title_view.setText(product_name);
        } else {
            text_title_view.setText(product_name + "\n(" + inam_name + ")");
        }

        text_sticky.setText(product_name);

        String wel2 = "<b><div align=justify><center><font color=green size=4>" + product_name + "</center>" + "<br>";
        // Only the text before the first "</font>" is kept as the name, e.g. "Name</font>extra"
        // yields "Name".
        String arry[] = user_name.split("</font>");

        String wel3 = "<tr><td><b><font color=green size=3>பெயர்</b></td><td><font color=blue size=3>" + arry[0] + "</td></tr>";
        String wel4 = "<tr><td><b><font color=green size=3>முகவரி</b></td><td><font color=deeppink size=3>" + taluka_name + "," + "<br>" + district_name + "</td></tr>";
        String[] number = null;
        // The number array is filled only for a non-empty mobile string; the phone row below uses
        // the same check, so number[0] is read only after it has been set.
        if (!mobile_name.equals("")) {
            number = mobile_name.split(",");
            String number_txt = "";
            for (int i = 0; i < number.length; i++) {
                number_txt = number_txt + "<font color=deeppink size=3> " + "<a href=\"tel:" + number[i] + "\">" + number[i] + "</a></font><br>";
            }
            String wel_mobile = "<tr><td><b><font color=green size=3>தொலைப்பேசி எண்</b></td><td>" + number_txt + "</td></tr>";
        }
        // The rate must contain at least one "/", otherwise index 1 throws; the two parts are
        // swapped, so "500/unit" becomes "unit 500" followed by the suffix.
        String rate_arry[] = rate_name.split("/");

        String rate_nam_new = rate_arry[1] + " " + rate_arry[0] + " ரூபாய் அளவில்";
        String wel5 = "<tr><td><b><font color=green size=3>எதிர்பார்க்கும் விலை</b></td><td><font color=blue size=3>" + rate_nam_new + "</td></tr>";
        String wel6 = "<tr><td><b><font color=green size=3>எதிர்பார்க்கும் அளவு</b></td><td><font color=blue size=3>" + qnt_name + "</td></tr>";

        String wel7 = "";
        if (!details_name.trim().equals("") && !details_name.equals(null)) {
            wel7 = "<tr><td><b><font color=green size=3>எதிர்பார்க்கும் தரம்</b></td><td><font color=blue size=3>" + details_name + "</td></tr>";
        }

        // Rows are appended in a fixed order: name, address, phone if any, price, quantity, then
        // quality, colour and age only when they have text.
        final LinearLayout linear_view = findViewById(R.id.linear_view);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the row root's layout attributes from XML are not
            // applied; addView then gives it the container's default layout params.
            View addView = layoutInflater.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head = addView.findViewById(R.id.text_head);
            TextView text_head_detail = addView.findViewById(R.id.text_head_detail);
            text_head.setText("பெயர்");
            text_head_detail.setText("" + user_name.split("</font>")[0]);
            linear_view.addView(addView);

            LayoutInflater layoutInflater2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView2 = layoutInflater2.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head2 = addView2.findViewById(R.id.text_head);
            TextView text_head_detail2 = addView2.findViewById(R.id.text_head_detail);
            text_head2.setText("முகவரி");
            // The address row puts the taluka and district on separate lines and ends with a full
            // stop.
            text_head_detail2.setText(taluka_name + "," + "\n" + district_name + ".");
            linear_view.addView(addView2);

            LayoutInflater layoutInflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView1 = layoutInflater1.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head1 = addView1.findViewById(R.id.text_head);
            TextView text_head_detail1 = addView1.findViewById(R.id.text_head_detail);
            if (!mobile_name.equals("")) {
                // Only the first number gets a row; the shown text has a leading "0", while the
                // dial URI below uses the number without that prefix.
                SpannableStringBuilder spanTxt = new SpannableStringBuilder("0" + number[0]);
                final String[] finalNumber = number;
                // The span covers the whole text, and ACTION_DIAL only opens the dialer with the
                // number filled in, without placing the call.
                spanTxt.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View p1) {
                        Uri uri = Uri.parse("tel:" + finalNumber[0]);

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(uri);
                        startActivity(intent);

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getResources().getColor(R.color.blue));

                    }
                }, 0, spanTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                text_head_detail1.setText(spanTxt);

                text_head1.setText("தொலைப்பேசி எண்");

                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan, so the number would not open the dialer.
                text_head_detail1.setMovementMethod(LinkMovementMethod.getInstance());
                linear_view.addView(addView1);
            }

            LayoutInflater layoutInflater3 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView3 = layoutInflater3.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head3 = addView3.findViewById(R.id.text_head);
            TextView text_head_detail3 = addView3.findViewById(R.id.text_head_detail);
            text_head3.setText("எதிர்பார்க்கும் விலை");
            text_head_detail3.setText(rate_nam_new);
            linear_view.addView(addView3);

            LayoutInflater layoutInflater4 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addView4 = layoutInflater4.inflate(R.layout.vanga_view_detail_relative, null);
            TextView text_head4 = addView4.findViewById(R.id.text_head);
            TextView text_head_detail4 = addView4.findViewById(R.id.text_head_detail);
            text_head4.setText("எதிர்பார்க்கும் அளவு");
            text_head_detail4.setText(qnt_name);
            linear_view.addView(addView4);

            if (!details_name.trim().equals("") && !details_name.equals(null)) {
                LayoutInflater layoutInflater8 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView8 = layoutInflater8.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head8 = addView8.findViewById(R.id.text_head);
                TextView text_head_detail8 = addView8.findViewById(R.id.text_head_detail);
                text_head8.setText("எதிர்பார்க்கும் தரம்");
                text_head_detail8.setText(details_name);
                linear_view.addView(addView8);
            }

            // Colour is also skipped when it holds the literal text "null", besides being blank.
            if (!colors_name.trim().equals("null") && !colors_name.trim().equals("") && !colors_name.equals(null)) {
                LayoutInflater layoutColors = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addViewColors = layoutColors.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_headColors = addViewColors.findViewById(R.id.text_head);
                TextView text_head_detailColors = addViewColors.findViewById(R.id.text_head_detail);
                text_headColors.setText("மாட்டின் நிறம்");
                text_head_detailColors.setText(colors_name);
                linear_view.addView(addViewColors);
            }

            if (!age_name.trim().equals("") && !age_name.equals(null)) {
                LayoutInflater layoutInflater9 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View addView9 = layoutInflater9.inflate(R.layout.vanga_view_detail_relative, null);
                TextView text_head9 = addView9.findViewById(R.id.text_head);
                TextView text_head_detail9 = addView9.findViewById(R.id.text_head_detail);
                text_head9.setText("மாட்டின் வயது / பல்");
                text_head_detail9.setText(age_name);
                linear_view.addView(addView9);
            }
    }

    /**
     * Runs on each online visit. It reads the "CONTENT_INTERSTITIAL_AD" counter: at 4 it resets it
     * to 0 and loads an ad, otherwise it adds 1. Starting from 0, visits one to four raise it to 4
     * and the fifth loads an ad, so one load happens in every five online visits. The ad is only
     * loaded here; it is shown later from the exit dialog.
     */
    void exitInterstitialAd(){
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that the exit button opened just before calling
                    // showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    if (sp.getInt(buyer_virka.this, "Noti_add") == 1) {
                        // finish is called before startActivity, but both take effect: this screen
                        // is finishing while the main activity starts.
                        Intent intent = new Intent(buyer_virka.this, Main_Activitys.class);
                        finish();
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load is only logged; isReady stays false, so back then finishes
                    // directly without the dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display reuses the hidden handler, so the user still leaves the
                    // screen the same way as after a shown ad.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }
    /**
     * Reuses the rate layout as a yes/no dialog, with button2 as exit and button1 as stay. The
     * exit button does not finish the activity itself; closing happens in onAdHidden or through
     * onAdDisplayFailed. If the ad is no longer ready when exit is tapped, the dialog just closes
     * and the screen stays.
     */
    void exitAlertfun() {
        final Dialog exit_dialog = new Dialog(buyer_virka.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        exit_dialog.setContentView(R.layout.rate);
        TextView question = exit_dialog.findViewById(R.id.textView1);
        question.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button exit_button = exit_dialog.findViewById(R.id.button2);
        Button stay_button = exit_dialog.findViewById(R.id.button1);
        exit_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                exit_dialog.dismiss();
                if (interstitialAd!=null&&interstitialAd.isReady()){
                    AdUtils.Companion.loadingDialog(buyer_virka.this);
                    interstitialAd.showAd();
                }
            }
        });

        stay_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                exit_dialog.dismiss();
            }
        });

        exit_dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pager adapter that gives one page per URL string in the array it is given; it needs no state
     * beyond that array.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        String imageurl[] = null;


        // Constructor
        public ViewpagerAdapter(String imageurl[]) {
            this.imageurl = imageurl;
        }

        @Override
        public int getCount() {
            return imageurl.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view as its key, so a page matches its key
            // only by reference identity.
            return view == (object);
        }

        @SuppressWarnings("deprecation")
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // Each page inflates a fresh layout with no parent and attaches it to the pager
            // itself, which PagerAdapter requires of instantiateItem.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.image_list_seller, null);

            final TouchImageView image = layout.findViewById(R.id.image_list);

            // Glide loads asynchronously into the image view; the placeholder shows while loading,
            // and the same drawable is used when loading fails.
            GlideApp.with(buyer_virka.this)
                    .load(imageurl[position])
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon).into(image);
            collection.addView(layout);

            return layout;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added and returned as the key for this
            // position, keeping the pager's children in step with its pages.
            container.removeView((View) (object));
        }

    }

}
