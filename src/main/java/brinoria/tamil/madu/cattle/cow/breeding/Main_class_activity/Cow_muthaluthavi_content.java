/*
 * Shows every row of the cow_muthaluthavi table as a swipeable page, each page a WebView that
 * renders the row's HTML content with CSS built from the stored text size, line height and night
 * mode settings. onCreate wires the toolbar buttons, loads all rows into two parallel lists
 * (content and title) and opens the pager at the position passed in the "val" extra. The settings
 * popup writes preferences through the shared SharedPreference helper, then installs a new pager
 * adapter so the pages render again, and returns to the page held in val. Copy and share build
 * plain text from the current page's content. Back press finishes the activity directly unless an
 * exit interstitial is ready, in which case a confirmation dialog comes first.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Cow_muthaluthavi_content extends AppCompatActivity {

 /**
  * Static helper shared by every instance; all settings used here (text size, line height, night
  * mode, ad counter, positions) are read and written through it with string keys.
  */
 public static SharedPreference sp = new SharedPreference();
 TextView textview,size,space,counttxt1,texthead;
 ViewPager viewpager;
 DataBaseHelper dbHandler_class;
 Cursor cursor;
 PopupWindow popupWindow;
 ImageView leftbut, rightbut, img_back,share,setting,copy;
 RelativeLayout fontsize,linespace,night_mode,layout_ad;
 /**
  * Filled together from the same cursor rows, so index i of the content list and of the title list
  * refers to one record, and pager positions index into both.
  */
 ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
 ArrayList<String> cow_things_result_title = new ArrayList<>();
 /**
  * back_flag_popup and menuclick track whether the settings popup is open; val holds the current
  * page position, which is used to restore the page after each adapter rebuild.
  */
 int back_flag_popup = 0,menuclick=0,val;
 ViewpagerAdapter adapter;
 PackageManager pManager;
 List<ResolveInfo> listApp;
 ProgressDialog progressDialog;
 /**
  * Stays null unless exitInterstitialAd takes its loading branch, so back handling and onDestroy
  * check for null before using it.
  */
 MaxInterstitialAd interstitialAd = null;

 /**
  * An enabled callback replaces the default back action; the confirmation dialog appears only when
  * an ad is loaded and ready, otherwise the screen closes at once.
  */
 OnBackPressedCallback callback =new OnBackPressedCallback(true) {
  @Override
  public void handleOnBackPressed() {

   if (interstitialAd!=null&&interstitialAd.isReady()){
    exitAlertfun();
   }else {
    finish();
   }
  }
 };

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_cow_result);
  // Passing this as the lifecycle owner ties the callback to the activity's lifecycle.
  getOnBackPressedDispatcher().addCallback(this,callback);
  textview = (TextView) findViewById(R.id.textview);
  img_back = (ImageView) findViewById(R.id.img_back);
  counttxt1 = (TextView) findViewById(R.id.counttxt1);
  rightbut = (ImageView) findViewById(R.id.rightbut);
  leftbut = (ImageView) findViewById(R.id.leftbut);
  copy = (ImageView) findViewById(R.id.copy);
  share = (ImageView) findViewById(R.id.share);
  setting = (ImageView) findViewById(R.id.setting);
  layout_ad=(RelativeLayout) findViewById(R.id.ads_layview);
  layout_banner=(LinearLayout) findViewById(R.id.ads_lay);

  // Ads are set up only when a network is available; offline the ad container is hidden and
  // interstitialAd stays null, so back press finishes immediately.
  if (Utils.isNetworkAvailable(this)) {
   System.out.println("save should go in the if part");
   layout_ad.setVisibility(View.VISIBLE);
   AdUtils.adInitialize(Cow_muthaluthavi_content.this, layout_banner, getString(R.string.Content_Banner));

   // Advances the persisted visit counter and may start loading the exit ad.
   exitInterstitialAd();
  } else {
   System.out.println("save should go in the else part");
   layout_ad.setVisibility(View.GONE);

  }

  // A stored 0 is treated as unset and replaced with the defaults, 15 px text and 26 px line
  // height with seek progress 0; the seek handlers always store progress plus 15 or 26, so these
  // sizes are never written back as 0.
  if (sp.getInt(Cow_muthaluthavi_content.this,"textsizewebview")==0){
   sp.putInt(Cow_muthaluthavi_content.this,"textsizewebview",15);
   sp.putInt(Cow_muthaluthavi_content.this,"seekprogresssize",0);
  }
  if (sp.getInt(Cow_muthaluthavi_content.this,"linesizewebview")==0){
   sp.putInt(Cow_muthaluthavi_content.this,"linesizewebview",26);
   sp.putInt(Cow_muthaluthavi_content.this,"seekprogressline",0);
  }

  copy.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    // The pager's current item selects the record, so the copied text matches the page on screen
    // even after swipes.
    int i=viewpager.getCurrentItem();

    // The record's content goes through Html.fromHtml so markup tags are dropped and only its text
    // sits between the fixed leading and trailing lines.
    String shareText=
     "\u0b9a\u0bcb\u0bb2\u0bc8 \u0baa\u0ba3\u0bcd\u0ba3\u0bc8 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.\n\n"+
      "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\n"+"http://share.example/app \n\n"
      +Html.fromHtml("\n\n"+cow_things_result_wv_value.get(i)).toString()+
      "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b9a\u0bcb\u0bb2\u0bc8 \u0baa\u0ba3\u0bcd\u0ba3\u0bc8 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n\n"+
      "http://share.example/app\n";

    // The text is placed on the clipboard as plain text; the label is only metadata for the clip.
    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("text label",shareText);
    clipboard.setPrimaryClip(clip);

    brinoria.milkmanagement.Utils.toast_center(Cow_muthaluthavi_content.this, "தகவல் நகலெடுக்கப்பட்டது");

   }
  });

  share.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View view) {

    int i=viewpager.getCurrentItem();

    // Declared final so the item click listener inside the dialog can capture it.
    final String finalResult=
     "\u0b9a\u0bcb\u0bb2\u0bc8 \u0baa\u0ba3\u0bcd\u0ba3\u0bc8 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.\n\n"+
      "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\n"+"http://share.example/app \n\n"+
      Html.fromHtml("\n\n"+cow_things_result_wv_value.get(i)).toString()+
      "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b9a\u0bcb\u0bb2\u0bc8 \u0baa\u0ba3\u0bcd\u0ba3\u0bc8 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n\n" +
      " http://share.example/app";

    final Dialog share = new Dialog(Cow_muthaluthavi_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
    share.setContentView(R.layout.share_dialog);
    ListView list = (ListView) share.findViewById(R.id.share_list);

    // Returns every activity that accepts a plain-text ACTION_SEND; when the list is empty the
    // dialog still shows, just with no rows.
    listApp = showAllShareApp();

    if (listApp != null) {
     // myAdapter reads its rows from the listApp field, which is why the field is assigned just
     // before the adapter is attached.
     list.setAdapter(new myAdapter(Cow_muthaluthavi_content.this,pManager, listApp));
     list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
       // Row positions map straight to listApp because the adapter lists that same list.
       share(listApp.get(position), finalResult);
       share.dismiss();
      }
     });
    }
    share.show();
   }
  });

  setting.setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View v) {

    // menuclick makes the settings icon a toggle: the first tap builds and shows the popup, and a
    // tap while it is open dismisses it.
    if (menuclick == 0) {
     LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
     View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
     back_flag_popup = 1;
     popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

     // A non-null background is set together with setOutsideTouchable so touches outside the popup
     // dismiss it.
     popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
     popupWindow.setOutsideTouchable(true);
     // Anchored at the top right with a vertical offset of the settings icon's bottom edge, so the
     // popup appears just below the icon.
     popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0,setting.getBottom());
     popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {

       // The flags reset 100 ms after dismissal rather than at once, so a click handled right
       // after an outside-touch dismissal still sees menuclick as 1 and takes the closing branch
       // instead of reopening.
       new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
         back_flag_popup = 0;
         menuclick = 0;
        }
       }, 100);
      }
     });

     fontsize =  popupView.findViewById(R.id.textsize);
     linespace =  popupView.findViewById(R.id.linespace);
     night_mode =  popupView.findViewById(R.id.night_mode);
     ImageView image =  popupView.findViewById(R.id.img3);
     Switch night_switch =  popupView.findViewById(R.id.night);
     size = popupView.findViewById(R.id.size);
     space = popupView.findViewById(R.id.space);

     // night_mode 1 means night; the icon and switch start from the stored value.
     if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
      image.setImageResource(R.drawable.night_mode);
      night_switch.setChecked(true);
     } else {
      image.setImageResource(R.drawable.daymode);
      night_switch.setChecked(false);
     }

     // Each toggle stores the mode and installs a fresh ViewpagerAdapter, which makes every page
     // run instantiateItem again and rebuild its HTML with the new colours; setCurrentItem(val)
     // returns to the page that was shown.
     night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       if (isChecked) {
        image.setImageResource(R.drawable.night_mode);
        sp.putInt(getApplicationContext(), "night_mode", 1);
        adapter = new ViewpagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(val);
       } else {
        image.setImageResource(R.drawable.daymode);
        sp.putInt(getApplicationContext(), "night_mode", 0);
        adapter = new ViewpagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(val);
       }
      }
     });

     // Tapping the row flips the stored value and the switch; setChecked on a changed state also
     // fires the switch listener above, which stores the same value and rebuilds the adapter once
     // more.
     night_mode.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

       if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
        image.setImageResource(R.drawable.night_mode);
        sp.putInt(getApplicationContext(), "night_mode", 1);
        night_switch.setChecked(true);
        adapter = new ViewpagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(val);
       } else {
        image.setImageResource(R.drawable.daymode);
        sp.putInt(getApplicationContext(), "night_mode", 0);
        night_switch.setChecked(false);
        adapter = new ViewpagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(val);
       }
      }
     });

     // The popup shows the stored pixel values, not the seek progress.
     size.setText(sp.getInt(getApplicationContext(), "textsizewebview")+"");
     space.setText(sp.getInt(getApplicationContext(), "linesizewebview")+"");

     fontsize.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

       final Dialog pickDialog = new Dialog(Cow_muthaluthavi_content.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

       pickDialog.setContentView(R.layout.textsize);

       // The popup is dismissed and its flags reset before the dialog is shown, so the next
       // settings tap opens a fresh popup.
       popupWindow.dismiss();
       back_flag_popup = 0;
       menuclick = 0;

       SeekBar sk = (SeekBar) pickDialog.findViewById(R.id.ts_seek);
       final TextView seektext = (TextView) pickDialog.findViewById(R.id.ts_seek_text);

           // Progress 0 to 10 maps to font sizes 15 to 25 px; for example progress 3 shows and
           // stores 18.
           int tsseek =sp.getInt(Cow_muthaluthavi_content.this,"seekprogresssize");


           texthead =(TextView) pickDialog.findViewById(R.id.texthead);

           texthead.setText("எழுத்துரு அளவு");

           // Progress is set while the default maximum of 100 is still in place, which does not
           // cut off any stored value from 0 to 10.
           sk.setProgress(tsseek);
           sk.setMax(10);
           seektext.setText(tsseek+15+"");

           sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
               @Override
               public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                   seektext.setText((progress +15) + "");

                   // The size is parsed back from the label text (progress plus 15), and
                   // subtracting 15 again leaves seekprogresssize equal to the raw progress.
                   sp.putInt(Cow_muthaluthavi_content.this,"textsizewebview", Integer.parseInt(seektext.getText().toString()));

                   sp.putInt(Cow_muthaluthavi_content.this,"seekprogresssize", Integer.parseInt(seektext.getText().toString())-15);

                   // Every progress change rebuilds the adapter, so the pages render again live
                   // while the bar is dragged.
                   adapter = new ViewpagerAdapter();
                   viewpager.setAdapter(adapter);
                   viewpager.setCurrentItem(val);

               }

               @Override
               public void onStartTrackingTouch(SeekBar seekBar) {

               }

               @Override
               public void onStopTrackingTouch(SeekBar seekBar) {


               }
           });

           pickDialog.show();

      }
     });

     linespace.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

       final Dialog pickDialog = new Dialog(Cow_muthaluthavi_content.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

       pickDialog.setContentView(R.layout.textsize);

       popupWindow.dismiss();
       back_flag_popup = 0;
       menuclick = 0;

       SeekBar sk = (SeekBar) pickDialog.findViewById(R.id.ts_seek);
       final TextView seektext = (TextView) pickDialog.findViewById(R.id.ts_seek_text);

       texthead=(TextView) pickDialog.findViewById(R.id.texthead);

       texthead.setText("எழுத்துரு இடைவெளி");

       // Line height maps progress 0 to 10 onto 26 to 36 px; progress 4 gives 30.
       int tslseek =sp.getInt(Cow_muthaluthavi_content.this,"seekprogressline");

       sk.setProgress(tslseek);
       sk.setMax(10);
       seektext.setText(tslseek+26+"");

       sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

         seektext.setText((progress +26) + "");


         // The same round trip as for font size: stored height is progress plus 26, and stored
         // progress is that minus 26.
         sp.putInt(Cow_muthaluthavi_content.this,"linesizewebview", Integer.parseInt(seektext.getText().toString()));
         sp.putInt(Cow_muthaluthavi_content.this,"seekprogressline", Integer.parseInt(seektext.getText().toString())-26);

         adapter = new ViewpagerAdapter();
         viewpager.setAdapter(adapter);
         viewpager.setCurrentItem(val);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
       });

       pickDialog.show();



      }
     });

     // The popup is marked open only after all its listeners are attached.
     menuclick = 1;
    } else {
     menuclick = 0;
     popupWindow.dismiss();
     back_flag_popup = 0;
    }
   }
  });

  img_back.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {

    // Going through the dispatcher runs the same callback as the system back action, including the
    // ad confirmation.
    getOnBackPressedDispatcher().onBackPressed();
   }
  });

  viewpager = (ViewPager) findViewById(R.id.viewpager);
  dbHandler_class = new DataBaseHelper(this);

  // The starting position comes from the caller and defaults to 0; the title lookup below indexes
  // the list with it directly, so it must be within the row count.
  val = getIntent().getIntExtra("val", 0);
  textview.setTextSize(18);
  textview.setTextColor(getResources().getColor(R.color.colorWhite));

  // Every row is read into memory; both columns are looked up by name, and getColumnIndexOrThrow
  // throws if either is missing.
  cursor = dbHandler_class.getQry("select * from cow_muthaluthavi");
  for (int j = 0; j < cursor.getCount(); j++) {
   cursor.moveToPosition(j);
   cow_things_result_wv_value.add(cursor.getString(cursor.getColumnIndexOrThrow("content")));
   cow_things_result_title.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));

   System.out.println("---------url :" + cursor.getString(cursor.getColumnIndexOrThrow("content")));

  }
  // After this the two lists are the only data source for pages, titles, copy and share.
  cursor.close();

  overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

  // Set directly because onPageSelected fires only on a page change, and opening at the start
  // position need not produce one.
  textview.setText(cow_things_result_title.get(val));

  leftbut.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // ViewPager clamps the requested index to the valid range, so a press at either end leaves the
    // page unchanged; the arrows are also hidden there.
    viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
   }
  });

  rightbut.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
   }
  });

  // onPageScrolled does the bookkeeping and runs repeatedly during a swipe, with position being
  // the leftmost visible page.
  viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    // For position 2 of 10 records the counter reads "3/10".
    counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());
    val = position;

    sp.putInt(getApplicationContext(),"color",position);

    System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(),"color"));

    // The stored sharePos is 1-based, while "color" above stores the 0-based position.
    sp.putInt(getApplicationContext(),"sharePos", position + 1);
    // Arrow visibility: a single page hides both, the first page hides only left, the last page
    // hides only right, and any other page shows both.
    if (cow_things_result_wv_value.size() == 1) {

     leftbut.setVisibility(View.INVISIBLE);
     rightbut.setVisibility(View.INVISIBLE);

    } else if (viewpager.getCurrentItem() == 0) {

     rightbut.setVisibility(View.VISIBLE);
     leftbut.setVisibility(View.INVISIBLE);

    } else if (cow_things_result_wv_value.size() - 1 == position) {

     rightbut.setVisibility(View.INVISIBLE);
     leftbut.setVisibility(View.VISIBLE);

    } else {
     rightbut.setVisibility(View.VISIBLE);
     leftbut.setVisibility(View.VISIBLE);
    }
   }
   @Override
   public void onPageSelected(int position) {
    // The header title follows the selected page through the parallel title list.
    textview.setText(cow_things_result_title.get(position));
   }

   @Override
   public void onPageScrollStateChanged(int state) {

   }
  });

  // The listener is registered before the adapter is attached, so it also receives callbacks for
  // the initial page.
  viewpager.setAdapter(new ViewpagerAdapter());
  viewpager.setCurrentItem(val);
 }

 LinearLayout layout_banner;

  // The exit interstitial is loaded only on every fifth call; other calls just advance the counter.
  void exitInterstitialAd(){
   // From a stored 0, calls one to four store 1 to 4; the fifth call sees 4, resets the counter
   // and creates and loads the ad.
   if (sp.getInt(this,"CONTENT_INTERSTITIAL_AD")==4){

    sp.putInt(this,"CONTENT_INTERSTITIAL_AD",0);

    System.out.println("CONTENT_INTERSTITIAL_AD"+ sp.getInt(this,"CONTENT_INTERSTITIAL_AD"));
    // The ad unit id comes from a string resource; the listener is attached before loadAd so no
    // callback is missed.
    interstitialAd =new MaxInterstitialAd(getString(R.string.Cat_Exit_Int),Cow_muthaluthavi_content.this);
    interstitialAd.setListener(new MaxAdListener() {
     @Override
     public void onAdLoaded(MaxAd ad) {
      System.out.println("---InterstitialAd onAdLoaded :");
     }

     @Override
     public void onAdDisplayed(MaxAd ad) {
      System.out.println("---InterstitialAd onAdDisplayed :");

      // Closes the loading dialog that exitAlertfun opens just before showAd.
      AdUtils.Companion.loadingDialogdismiss();

     }

     @Override
     public void onAdHidden(MaxAd ad) {
      System.out.println("---InterstitialAd onAdHidden :");

      // Either way the activity finishes once the ad closes; when Noti_add is 1 it also starts
      // Main_Activitys.
      if (sp.getInt(Cow_muthaluthavi_content.this,"Noti_add")==1){
       Intent intent = new Intent(Cow_muthaluthavi_content.this, Main_Activitys.class);
       finish();
       startActivity(intent);
      }else {
       finish();
      }

     }

     @Override
     public void onAdClicked(MaxAd ad) {
      System.out.println("---InterstitialAd onAdClicked :");

     }

     @Override
     public void onAdLoadFailed(String adUnitId, MaxError error) {
      System.out.println("---InterstitialAd onError : "+error.getCode());
      System.out.println("---InterstitialAd onError : "+error.getMessage());

     }

     @Override
     public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      System.out.println("---InterstitialAd onAdDisplayFailed :");

      AdUtils.Companion.loadingDialogdismiss();
      // A display failure goes through onAdHidden, so the user still leaves the screen after
      // choosing to exit.
      onAdHidden(ad);

     }
    });

    interstitialAd.loadAd();
   }else {
    sp.putInt(this,"CONTENT_INTERSTITIAL_AD",sp.getInt(this,"CONTENT_INTERSTITIAL_AD")+1);
   }
  }

 /**
  * Exit confirmation: "yes" checks readiness again, opens a loading dialog and shows the ad, whose
  * callbacks close that dialog and finish; if the ad is no longer ready it finishes directly.
  */
 void exitAlertfun() {

  final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
  ratedia.setContentView(R.layout.rate);
  TextView tt = (TextView) ratedia.findViewById(R.id.textView1);

  tt.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

  Button no = (Button) ratedia.findViewById(R.id.button1);
  Button yes = (Button) ratedia.findViewById(R.id.button2);

  yes.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    ratedia.dismiss();

    if (interstitialAd != null && interstitialAd.isReady()) {

     AdUtils.Companion.loadingDialog(Cow_muthaluthavi_content.this);

     interstitialAd.showAd();
    } else {
     finish();
    }
   }
  });

  no.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    ratedia.dismiss();
   }
  });

  ratedia.show();

 }


 /**
  * Resolves all activities for a plain-text ACTION_SEND with flags 0; the extra text plays no part
  * in intent resolution.
  */
 private List<ResolveInfo> showAllShareApp() {
  List<ResolveInfo> shareAppInfo = new ArrayList<>();
  Intent intent = new Intent(Intent.ACTION_SEND, null);
  intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
  intent.setType("text/plain");

  return getPackageManager().queryIntentActivities(intent, 0);


 }

 private void share(ResolveInfo appInfo, String value) {

  // For this one package the text is URL-encoded into a URI query; setData clears the type set
  // before it, and the later setAction replaces ACTION_SEND, so the app is opened with ACTION_VIEW
  // on that URI.
  if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
   Intent intent = new Intent();
   intent.setAction(Intent.ACTION_SEND);
   intent.setType("text/*");
   intent.putExtra(Intent.EXTRA_SUBJECT, "சோலை பண்ணை");

   intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(value)));

   intent.setPackage("com.whatsapp");

   intent.setAction(Intent.ACTION_VIEW);
   startActivity(intent);

  } else {

   Intent intent = new Intent();
   intent.setAction(Intent.ACTION_SEND);
   intent.putExtra(Intent.EXTRA_SUBJECT, "சோலை பண்ணை");
   intent.putExtra(Intent.EXTRA_TEXT, value);
   // An explicit component from the chosen ResolveInfo starts exactly the activity the user
   // picked, with no system chooser.
   intent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
   intent.setType("text/*");
   startActivity(intent);

  }

 }

 /**
  * Lists share targets with icon, label and package name, reading its rows from the activity's
  * listApp field and loading icons and labels through pm.
  */
 class myAdapter extends BaseAdapter {

  PackageManager pm = getPackageManager();


  public myAdapter(Cow_muthaluthavi_content cow_muthaluthavi_content, PackageManager packageManager, List<ResolveInfo> xlistApp) {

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
   return 0;
  }

  @Override
  public View getView(int position, View v, ViewGroup parent) {

   // Reuses the ViewHolder type from Cow_vakaigal_content; a row layout is inflated only when no
   // recycled view is passed in, and the holder travels in the view's tag.
   Cow_vakaigal_content.ViewHolder viewHolder;

   if (v == null) {

    viewHolder = new Cow_vakaigal_content.ViewHolder();

    LayoutInflater li = LayoutInflater.from(getApplicationContext());

    v = li.inflate(R.layout.layout_share_app, parent, false);

    viewHolder.ivLogo = (ImageView) v.findViewById(R.id.iv_logo);
    viewHolder.tvAppName = (TextView) v.findViewById(R.id.tv_app_name);
    viewHolder.tvPackageName = (TextView) v.findViewById(R.id.tv_app_package_name);

    v.setTag(viewHolder);

   } else {

    viewHolder = (Cow_vakaigal_content.ViewHolder) v.getTag();

   }

   ResolveInfo appInfo = listApp.get(position);

   viewHolder.ivLogo.setImageDrawable(appInfo.loadIcon(pm));
   viewHolder.tvAppName.setText(appInfo.loadLabel(pm));
   viewHolder.tvPackageName.setText(appInfo.activityInfo.packageName);

   return v;
  }
 }

 static class ViewHolder {
  ImageView ivLogo;
  TextView tvAppName;
  TextView tvPackageName;
 }

 /**
  * Builds one WebView page per record; the count follows the content list, and the webView field
  * only refers to the page instantiated most recently.
  */
 public class ViewpagerAdapter extends PagerAdapter {

  WebView webView;

  @Override
  public int getCount() {
   return cow_things_result_wv_value.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
   LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   View view = inflater.inflate(R.layout.activity_view, container, false);

   webView = view.findViewById(R.id.cow_result_wv);

   final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);

   // This client loads link clicks inside the same WebView instead of handing them to another app.
   webView.setWebViewClient(new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {


     view.loadUrl(url);

     return true;
    }
   });
   // Returning true consumes long presses, so they trigger no default WebView action.
   webView.setOnLongClickListener(new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
     return true;
    }
   });
   WebSettings settings = webView.getSettings();
   settings.setJavaScriptEnabled(true);
   // LOAD_NO_CACHE makes the WebView load from the network and not from its cache.
   settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

   String bg_color="#ffffff";
   webView.setBackgroundColor(Color.parseColor("#ffffff"));
   layout.setBackgroundColor(Color.parseColor("#ffffff"));
   // Night mode turns the background from white to black, applied to both the WebView and its
   // parent layout so they match.
   if (sp.getInt(getApplicationContext(), "night_mode") == 1) {

    bg_color="#000000";

    webView.setBackgroundColor(Color.parseColor("#000000"));
    layout.setBackgroundColor(Color.parseColor("#000000"));



   }


   String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
   // With night mode off, size 18 and line height 30, this gives body color #000000, font-size
   // 18px and LINE-HEIGHT 30px.
   String css = "<style> body{color:#"+textColor+"; font-size:"+sp.getInt(Cow_muthaluthavi_content.this,"textsizewebview")+"px; LINE-HEIGHT:"+sp.getInt(Cow_muthaluthavi_content.this,"linesizewebview")+"px } </style>";
   // The record's HTML is inserted unescaped inside a justified div, after the style block and the
   // bgcolor attribute.
   String text_data = "<!DOCTYPE html><head>" + css + " </head><body bgcolor=" + bg_color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";


   // A WebView holds one client, so this one replaces the client set above; of its callbacks only
   // onReceivedError acts, showing the error description as a toast.
   webView.setWebViewClient(new WebViewClient() {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
     super.onPageStarted(view, url, favicon);



    }

    @Override
    public void onLoadResource(WebView view, String url) {
     super.onLoadResource(view, url);



    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

     Toast.makeText(Cow_muthaluthavi_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

   });
   // The assets base URL makes relative references in the content resolve against the app's asset
   // folder.
   webView.loadDataWithBaseURL("file:///android_asset/", text_data + "", "text/html", "UTF-8", null);
   // The inflated view is both added to the container and returned as the page key, which
   // isViewFromObject compares by identity.
   container.addView(view);
   return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
   // Removes a page's view once the pager drops it beyond its offscreen range.
   container.removeView((View) object);
  }



  @Override
  public boolean isViewFromObject(View view, Object object) {
   return view == object;
  }




 }


 @Override
 protected void onResume() {
  super.onResume();
 }

 @Override
 protected void onDestroy() {
  // The ad is released only if exitInterstitialAd created one.
  if (interstitialAd != null) {
   interstitialAd.destroy();
  }
  super.onDestroy();

 }
}
