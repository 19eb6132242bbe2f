/*
 * Shows a single trade listing whose fields all arrive as intent string extras. Each field becomes
 * one label/value row inflated from the same layout and appended to a vertical container; the
 * phone rows open the dialer when tapped. When the network is available it shows a banner and runs
 * exitInterstitialAd, a stored counter that loads an exit interstitial on every fifth such visit.
 * Back, from the arrow or the system, reaches the callback: with a ready ad it asks for
 * confirmation and shows the ad, otherwise it finishes. The ad listener then finishes the screen,
 * first opening Main_Activitys when the "Noti_add" preference is 1.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Product_detail extends AppCompatActivity {


    Toolbar toolbar;


    TextView head_title;
    ImageView search, backarrow;
    SharedPreference sp = new SharedPreference();

    LinearLayout ads_lay;
    RelativeLayout ads_layview;

    /**
     * Stays null unless exitInterstitialAd created it on this visit; the back callback and the
     * exit dialog both test it before use.
     */
    MaxInterstitialAd interstitialAd = null;
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The dialog is offered only when an ad has finished loading; a failed or
            // still-pending load falls through to finish.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viyapari_detail_layout);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);

        String eid, name, district, taluk, address, phone, market_name, pname, ex_rate, description, date, userid, phone_dup;


        // Every field is read from these extras; "phone_nt" is the optional second number and
        // "date_n" the listing date.
        Bundle bundle = getIntent().getExtras();


        eid = bundle.getString("eid_n");

        name = bundle.getString("name_n");

        market_name = bundle.getString("market_name_n");

        pname = bundle.getString("pname_n");

        ex_rate = bundle.getString("ex_rate_n");

        description = bundle.getString("description_n");

        userid = bundle.getString("userid_n");

        String category = bundle.getString("pname_n");

        phone = bundle.getString("phone_n");
        district = bundle.getString("district_n");
        taluk = bundle.getString("taluk_n");
        address = bundle.getString("address_n");
        date = bundle.getString("date_n");
        phone_dup = bundle.getString("phone_nt");


        // The date must have at least three dash-separated parts, or indexing dateConv[2] below
        // throws. The parts are shown in reverse order, so a value a-b-c appears as c-b-a.
        String[] dateConv = date.split("-");


        backarrow = (ImageView) findViewById(R.id.backdrop);
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        ads_layview = (RelativeLayout) findViewById(R.id.ads_layview);

        // Without a connection the ad area is hidden and no interstitial is prepared, so
        // interstitialAd stays null and back simply finishes.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("the values should go in the if part");
            ads_layview.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, ads_lay, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("the values should go in the else part");
            ads_layview.setVisibility(View.GONE);
        }
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        final TextView textviewshare = (TextView) findViewById(R.id.sticky);
        final TextView stitle = (TextView) findViewById(R.id.title_view_page);

        final String title = "வியாபார கால்நடைகள் மற்றும் பொருட்களின் தகவல்";
        final String dataarray = "<tr><td><b><font color=green size=3>தேதி</b></td><td><font color=blue size=3>" + dateConv[2] + "-" + dateConv[1] + "-" + dateConv[0] + "</td></tr>" + "<tr><td><b><font color=green size=3>பெயர்</b></td><td><font color=blue size=3>" + name + "</td></tr>"
                + "<tr><td><b><font color=green size=3>பொருளின் பெயர்</b></td><td><font color=blue size=3>" + pname + "</td></tr>"
                + "<tr><td><b><font color=green size=3>விலை</b></td><td><font color=blue size=3>" + ex_rate + "</td></tr>"
                + "<tr><td><b><font color=green size=3>விளக்கம்</b></td><td><font color=blue size=3>" + description + "</td></tr>"
                + "<tr><td><b><font color=green size=3>Mobile No</b></td><td><font color=blue size=3>" + phone + "</td></tr>"
                + "<tr><td><b><font color=green size=3>Mobile No2</b></td><td><font color=blue size=3>" + phone_dup + "</td></tr>"
                + "<tr><td><b><font color=green size=3>மாவட்டம்</b></td><td><font color=blue size=3>" + district + "</td></tr>"
                + "<tr><td><b><font color=green size=3>தாலுகா</b></td><td><font color=blue size=3>" + taluk + "</td></tr>"
                + "<tr><td><b><font color=green size=3>முகவரி</b></td><td><font color=blue size=3>" + address + "</td></tr>"
                + "";

        /*---------screen header-----------------*/

        textviewshare.setText(title);
        // The page title shows the product name, not the trader name.
        stitle.setText(pname);

        /*----------------------Main Content--------------------------------*/

        LinearLayout linlay = (LinearLayout) findViewById(R.id.linear_view);

        // One inflater is reused for every row; the order of the addView calls below fixes the
        // order in which rows appear.
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        TextView texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        TextView txet_head_detail = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        texthead.setText("வியாபாரியின் பெயர்");
        txet_head_detail.setText(name + "");
        linlay.addView(viewInflate);


        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        txet_head_detail = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        texthead.setText("முகவரி");
        txet_head_detail.setText(address);
        linlay.addView(viewInflate);

        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        txet_head_detail = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        texthead.setText("வட்டம்");
        txet_head_detail.setText(taluk);
        linlay.addView(viewInflate);

        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        txet_head_detail = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        texthead.setText("மாவட்டம்");
        txet_head_detail.setText(district);
        linlay.addView(viewInflate);
        // Declared final so the click listener can read the row's text when it is tapped.
        final TextView phone_text;
        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        phone_text = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        texthead.setText("தொலைபேசி எண்");
        phone_text.setText(phone);
        phone_text.setTextColor(Color.BLUE);
        phone_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the tel: URI from the displayed text at click time; ACTION_DIAL only
                // opens the dialer with the number filled in and places no call.
                Uri call = Uri.parse("tel:" + phone_text.getText().toString());
                Intent dial = new Intent(Intent.ACTION_DIAL, call);
                startActivity(dial);
            }
        });
        linlay.addView(viewInflate);
        // The second-number row is added only when that extra holds at least one character.
        if (phone_dup.length() > 0) {
            viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
            texthead = (TextView) viewInflate.findViewById(R.id.text_head);
            final TextView phone_text2 = (TextView) viewInflate.findViewById(R.id.text_head_detail);

            texthead.setText("தொலைபேசி எண் - 2");
            phone_text2.setText(phone_dup);
            phone_text2.setTextColor(Color.BLUE);
            phone_text2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Uri call = Uri.parse("tel:" + phone_text2.getText().toString());
                    Intent dial = new Intent(Intent.ACTION_DIAL, call);
                    startActivity(dial);
                }
            });
            linlay.addView(viewInflate);
        }

        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);


        viewInflate = inflater.inflate(R.layout.vanga_view_detail_relative, null);
        texthead = (TextView) viewInflate.findViewById(R.id.text_head);
        txet_head_detail = (TextView) viewInflate.findViewById(R.id.text_head_detail);

        // The description row is added last, below the phone rows.
        texthead.setText("விளக்கம்");
        txet_head_detail.setText(description);
        linlay.addView(viewInflate);

   /*---------------Main content end----------------------------*/

    }


    /**
     * Counts visits in the "CONTENT_INTERSTITIAL_AD" preference. Starting from 0, visits one to
     * four raise it to 1, 2, 3 and 4; the fifth visit reads 4, resets it to 0 and starts loading
     * an ad.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            // The listener takes over leaving the screen once the ad is shown, so every path after
            // showAd ends in finish.
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {

                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opened just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {

                    System.out.println("---InterstitialAd onAdHidden :");
                    // When the preference is 1, Main_Activitys is started after this screen
                    // finishes, so back returns to the main screen; otherwise the screen just
                    // finishes.
                    if (sp.getInt(Product_detail.this, "Noti_add") == 1) {

                        Intent notiIntent = new Intent(Product_detail.this, Main_Activitys.class);

                        finish();

                        startActivity(notiIntent);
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

                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    finish();
                }
            });

            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Confirmation dialog shown only from the back callback while an ad is ready. The exit button
     * closes it and shows the ad, and the ad listener then finishes the screen. If the ad is no
     * longer ready by then, the dialog just closes and the screen stays open.
     */
    void exitAlertfun() {
        final Dialog dialog1 = new Dialog(Product_detail.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        dialog1.setContentView(R.layout.rate);

        TextView textView = dialog1.findViewById(R.id.textView1);
        textView.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button exit_button = (Button) dialog1.findViewById(R.id.button2);

        Button stay_button = (Button) dialog1.findViewById(R.id.button1);
        exit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();

                if ((interstitialAd != null) && (interstitialAd.isReady())) {
                    // The loading dialog stays up until the ad listener reports the ad displayed
                    // or failed.
                    AdUtils.Companion.loadingDialog(Product_detail.this);
                    interstitialAd.showAd();
                }

            }
        });
        // Closing the dialog leaves the screen open and the loaded ad unused, so a later back
        // press offers the dialog again.
        stay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
