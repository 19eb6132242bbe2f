/*
 * Runs the seller home screen: it reads totals from the local SQLite tables sel_addmilk and
 * sel_payment and routes to the seller screens. A six-button boom menu checks sel_client and
 * sel_setmilkprice before opening entry screens. When a prerequisite is missing, it raises the
 * alert from dialog1 with a tag that picks where the alert's OK button leads. onResume reloads the
 * currency prefix and redraws every total through frontstatus. A popup on the period label swaps
 * in a date-filtered frontstatus_ method that redraws all figures but the balance, and another
 * dialog edits the stored farm name, address and place.
 */
package brinoria.milkmanagement;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import brinoria.milkmanagement.activites.Cattlemaintenance;
import brinoria.milkmanagement.materialview.MaterialShowcaseSequence;
import brinoria.milkmanagement.materialview.ShowcaseConfig;
import brinoria.milkmanagement.others.BuilderManager;
import brinoria.milkmanagement.others.IconizedMenu;

/**
 * Implements OnClickListener so the back arrow, registered in initilize, is handled by onClick
 * below.
 */
public class Seller extends AppCompatActivity implements View.OnClickListener {
    TextView txt_quanrst,txt_pricerst,txt_paid_rst,txt_balance_rst,txt_paid,txt_fcincome;
    /**
     * Static, so it outlives this activity; onDestroy nulls it only while it still refers to this
     * instance's ads view, leaving one set by a newer instance alone.
     */
    public static LinearLayout add;
    BoomMenuButton bmb_buyerop;
    ImageView img_backarrow,information,image_center,img_menu;
    CardView  card_view,card_view1,card_view2;
    /**
     * sp2 is the "MyPref" preference file, read in onResume for the currency key ctype; sp is the
     * app's SharedPreference helper that holds the farm name, address and place.
     */
    SharedPreferences sp2;
    SharedPreferences.Editor editor;
    SharedPreference sp=new SharedPreference();
    Animation anim_2;
    /**
     * Opened in onCreate and closed in onDestroy; every query on this screen runs on it
     * synchronously on the UI thread.
     */
    SQLiteDatabase milkdb;
    DecimalFormat format;
    Button btn_ok,btn_cancel;
    /**
     * d1, title and btn_ok are replaced on every dialog1 call, so title only points at the current
     * alert after dialog1 has run.
     */
    Dialog d1;
    TextView title;
    EditText edtx_bprice,edtx_cprice;
    /**
     * Litre is appended to every quantity shown. currency is filled in onResume before any
     * figures are drawn. tag holds which screen the alert's OK button opens.
     */
    String Litre=" (\u2113)",currency,b_milkprice,c_milkprice,tag="";
    RelativeLayout rel_dublicate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),R.color.statusBarColor));
        // Opens, creating it if absent, the private database "cow management"; the sel_ tables
        // queried below must already exist in it, or rawQuery throws.
        milkdb=openOrCreateDatabase("cow management",MODE_PRIVATE,null);
        // No grouping separators and, after the next line, up to two decimals with half-even
        // rounding: 1234.567 becomes "1234.57" and 40.0 becomes "40".
        format=new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        sp2=getSharedPreferences("MyPref", MODE_PRIVATE);
        editor=sp2.edit();

        // Must run after setContentView and before the listeners below, which use the views it
        // looks up.
        initilize();

        bmb_buyerop.setButtonEnum(ButtonEnum.Ham);
          bmb_buyerop.setPiecePlaceEnum(PiecePlaceEnum.HAM_6);
          bmb_buyerop.setButtonPlaceEnum(ButtonPlaceEnum.HAM_6);
          // HAM_6 reports six pieces, so six builders are added, one for each index 0 to 5 handled
          // in onClicked.
          for (int i = 0; i < bmb_buyerop.getPiecePlaceEnum().pieceNumber(); i++)
              bmb_buyerop.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor2());

              bmb_buyerop.setOnBoomListener(new OnBoomListener() {
                  @Override
                  public void onClicked(int index, BoomButton boomButton) {


                      // Index follows the order of the builders: 0 opens selleraddclient, 1
                      // Selsetmilkprice, 2 selleraddmilk, 3 Selviewmilk, 4 Selviewpaymentnew and 5
                      // Reportseller.
                      switch (index) {

                          case 0:
                                Intent intent = new Intent(Seller.this, selleraddclient.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide, R.anim.slide1);
                            break;
                        case 1:
                            // Setting prices needs at least one client; with none, the alert is
                            // raised with tag "client" so its OK button opens selleraddclient
                            // instead.
                            Cursor c1=milkdb.rawQuery("select * from sel_client",null);
                            int clientCount=c1.getCount();
                            c1.close();
                            if(clientCount==0){
                                tag="client";
                                // dialog1 must run before setText, because it builds a new dialog
                                // and reassigns title to that dialog's view.
                                dialog1();
                                title.setText("பயனாளர் பெயரை சேர்க்கவும்");
                                d1.show();
                            }else {
                                Intent intent1 = new Intent(Seller.this, Selsetmilkprice.class);
                                startActivity(intent1);
                                overridePendingTransition(R.anim.slide, R.anim.slide1);
                            }

                            break;
                        case 2:
                            // Three prerequisites are checked in order, and the first one missing
                            // decides the alert: any client, then any price row, then any client
                            // whose actinact is '1'. Only when all three have rows does
                            // selleraddmilk open. For example, with clients but no price rows, tag
                            // becomes "price" and OK leads to Selsetmilkprice.
                            Cursor c2=milkdb.rawQuery("select * from sel_client",null);
                            Cursor c3=milkdb.rawQuery("select * from sel_setmilkprice",null);
                            Cursor c4=milkdb.rawQuery("select * from sel_client where actinact='1'",null);
                            if(c2.getCount()==0){
                                tag="client";
                                dialog1();
                                title.setText("பயனாளர் பெயரை சேர்க்கவும்");
                                d1.show();
                            }
                           else if(c3.getCount()==0){
                                tag="price";
                                dialog1();
                                title.setText("ஒவ்வொரு பயனாளருக்கும் பால் விலைகளை அமைத்துக் கொள்ளுங்கள்");
                                d1.show();
                            }else  if(c4.getCount()==0){
                                tag="client";
                                dialog1();
                                title.setText("செயலில் பயனாளர்கள் இல்லை");
                                d1.show();
                            } else {
                                Intent intent2 = new Intent(Seller.this, selleraddmilk.class);
                                startActivity(intent2);
                                overridePendingTransition(R.anim.slide, R.anim.slide1);
                            }
                            // All three cursors were opened before the branch, so they are closed
                            // here whichever path ran.
                            c2.close();c3.close();c4.close();
                            break;
                        case 3:
                            // The viewing and report screens open without any checks, even on an
                            // empty database.
                            Intent intent3 = new Intent(Seller.this, Selviewmilk.class);
                            startActivity(intent3);
                            overridePendingTransition(R.anim.slide, R.anim.slide1);
                            break;
                        case 4:
                            Intent intent4 = new Intent(Seller.this, Selviewpaymentnew.class);
                            startActivity(intent4);
                            overridePendingTransition(R.anim.slide, R.anim.slide1);
                            break;
                        case 5:
                            Intent intent5 = new Intent(Seller.this, Reportseller.class);
                            startActivity(intent5);
                            overridePendingTransition(R.anim.slide, R.anim.slide1);
                            break;

                    }


                }

                @Override
                public void onBackgroundClick() {

                }

                @Override
                public void onBoomWillHide() {

                }

                @Override
                public void onBoomDidHide() {

                }

                @Override
                public void onBoomWillShow() {

                }

                @Override
                public void onBoomDidShow() {

                }
            });

              // Loaded once here and reused on each touch of card_view.
              anim_2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);

              // Returning false leaves the touch unconsumed, so the card keeps its normal touch
              // and click handling after the shake starts.
              card_view.setOnTouchListener(new View.OnTouchListener() {
                  public boolean onTouch(View view, MotionEvent event) {
                      card_view.startAnimation(anim_2);
                      return false;
                  }
              });

              img_menu.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {

                      // A new dialog is built on every tap, so the fields always start from the
                      // currently saved values.
                      final Dialog d = new Dialog(Seller.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                      d.setContentView(R.layout.seller_address_layout);
                      // The views are looked up after show, once setContentView has given the
                      // dialog its content.
                      d.show();

                      final Button btn_ok = (Button) d.findViewById(R.id.btn_ok);
                      final Button btn_cancel = (Button) d.findViewById(R.id.btn_cancel);
                      final EditText edtx_fname = (EditText) d.findViewById(R.id.edtx_fname);
                      final EditText edtx_phno = (EditText)d.findViewById(R.id.edtx_phno);
                      final EditText edtx_area = (EditText) d.findViewById(R.id.edtx_area);

                      final ImageView img_close= (ImageView) d.findViewById(R.id.img_close);
                      final TextView txt_clntit= (TextView) d.findViewById(R.id.txt_clntit);
                      txt_clntit.setText("பண்ணை முகவரியை திருத்த");

                      // The second field, edtx_phno, is loaded from and saved to company_address;
                      // the third holds company_place.
                      edtx_fname.setText(sp.getString(Seller.this,"company_name"));
                      edtx_phno.setText(sp.getString(Seller.this,"company_address"));
                      edtx_area.setText(sp.getString(Seller.this,"company_place"));


                      img_close.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              d.dismiss();
                          }
                      });

                      btn_cancel.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              d.dismiss();
                          }
                      });
                      btn_ok.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {

                              // Checks run name, then address, then place; the first empty field
                              // shows its toast and nothing is saved. A field holding only spaces
                              // counts as filled, since only the length is tested.
                              if(edtx_fname.getText().toString().length()>0) {
                                  if (edtx_phno.getText().toString().length()>0) {
                                  if (edtx_area.getText().toString().length()>0) {

                                      // All three keys are written only here, after every field
                                      // has passed, so a partial edit never reaches the stored
                                      // address.
                                      sp.putString(getApplicationContext(), "company_name", edtx_fname.getText().toString());
                                      sp.putString(getApplicationContext(), "company_address", edtx_phno.getText().toString());
                                      sp.putString(getApplicationContext(), "company_place", edtx_area.getText().toString());
                                      // The dialog closes only on success; after a failed check it
                                      // stays open with the entered text kept.
                                      d.dismiss();
                                      Toast toast = Toast.makeText(Seller.this, "உங்கள் பண்ணை முகவரி மாற்றப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                      toast.setGravity(Gravity.CENTER, 0, 0);
                                      toast.show();

                                  } else {
                                      Toast toast = Toast.makeText(Seller.this, "உங்கள் பண்ணை இடத்தை உள்ளிடவும்", Toast.LENGTH_SHORT);
                                      toast.setGravity(Gravity.CENTER, 0, 0);
                                      toast.show();
                                  }
                              } else {
                                  Toast toast = Toast.makeText(Seller.this, "உங்கள் பண்ணை முகவரியை உள்ளிடவும்", Toast.LENGTH_SHORT);
                                  toast.setGravity(Gravity.CENTER, 0, 0);
                                  toast.show();
                              }
                          }
                              else {
                                  Toast toast = Toast.makeText(Seller.this, "உங்கள் பண்ணை பெயரை உள்ளிடவும்", Toast.LENGTH_SHORT);
                                  toast.setGravity(Gravity.CENTER, 0, 0);
                                  toast.show();
                              }
                          }
                      });
                  }
              });



            txt_fcincome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The popup is anchored to rel_dublicate; each item relabels txt_fcincome
                    // before redrawing the figures for that period.
                    IconizedMenu popup = new IconizedMenu(Seller.this,rel_dublicate);
                    Menu menu=popup.getMenu();
                    getMenuInflater().inflate(R.menu.overall_menu1,menu);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()){


                                // None of the period methods touch txt_balance_rst, so the balance
                                // keeps the all-time value drawn by frontstatus in onResume.
                                case R.id.all:
                                    txt_fcincome.setText("ஒட்டுமொத்த நிலை");
                                    frontstatus_all();
                                    break;

                                case R.id.lastseven:
                                    txt_fcincome.setText("கடைசி 7 நாட்கள்");
                                    frontstatus_seven();
                                    break;

                                case R.id.thismonth:
                                    txt_fcincome.setText("நடப்பு மாதம்");
                                    frontstatus_this_month();
                                    break;

                                case R.id.lastmonth:
                                    txt_fcincome.setText("கடந்த மாதம்");
                                    frontstatus_last_month();
                                    break;

                                case R.id.thisyear:
                                    txt_fcincome.setText("நடப்பு வருடம்");
                                    frontstatus_this_year();
                                    break;


                            }

                            return false;
                        }
                    });
                    popup.show();



                }
            });


           // Tutorial highlights are added in order, img_menu first and then bmb_buyerop, under
           // the id "sequence seller" with the 100 ms delay from the config.
           final ShowcaseConfig config = new ShowcaseConfig();
                  config.setDelay(100);

                  MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, "sequence seller");

                  sequence.setConfig(config);

                  sequence.addSequenceItem(img_menu,
                          "உங்கள் பண்ணை முகவரியை திருத்த இந்த பட்டன் ஐ அழுத்தவும்", "அடுத்து");


                  sequence.addSequenceItem(bmb_buyerop,
                          "விற்பனையாளர் மெனுவைப் பார்க்க இந்த பட்டன் ஐ அழுத்தவும்", "சரி");

                  sequence.start();
    }

    /**
     * Looks up the views used by the rest of the activity and registers only the back arrow with
     * this activity's onClick; the other listeners are set in onCreate.
     */
    public void initilize()
    {
        add=(LinearLayout)findViewById(R.id.ads);
        bmb_buyerop=(BoomMenuButton)findViewById(R.id.bmb_buyerop);
        img_backarrow=(ImageView)findViewById(R.id.img_backarrow);
        txt_balance_rst=(TextView)findViewById(R.id.txt_balance_rst);
        txt_paid_rst=(TextView)findViewById(R.id.txt_paid_rst);
        txt_pricerst=(TextView)findViewById(R.id.txt_pricerst);
        txt_paid=(TextView)findViewById(R.id.txt_paid);
        txt_quanrst=(TextView)findViewById(R.id.txt_quanrst);
        card_view =(CardView)findViewById(R.id.card_view) ;
        card_view1=(CardView)findViewById(R.id.card_view1);
        card_view2=(CardView)findViewById(R.id.card_view2);
        img_menu=(ImageView)findViewById(R.id.img_menu);
        information=(ImageView)findViewById(R.id.information);
        image_center=(ImageView)findViewById(R.id.image_center);
        txt_fcincome=(TextView)findViewById(R.id.txt_fcincome);
        rel_dublicate=(RelativeLayout)findViewById(R.id.rel_dublicate);



        img_backarrow.setOnClickListener(this);



        txt_paid.setText("பெறப்பட்ட தொகை");
        image_center.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id; only views registered with this listener reach it.
        int id=v.getId();

        switch (id)
        {
            case R.id.img_backarrow:
                finish();
                // Uses the dslide pair, where the forward navigation from this screen uses slide
                // and slide1.
                overridePendingTransition(R.anim.dslide,R.anim.dslide1);
                break;
            case R.id.card_view1:
                Intent intent=new Intent(Seller.this, Cattlemaintenance.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide,R.anim.slide1);
                break;

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        // An unset or empty ctype gives a prefix of two spaces; a stored symbol gets two spaces
        // appended, so "X" becomes "X  " and a total reads "X  250".
        currency=sp2.getString("ctype","");
        if(currency.equals(""))
        {
            currency="  ";
        }else
        {
            currency=sp2.getString("ctype","")+"  ";
        }
        // Runs on every resume, so totals reflect entries made on screens opened from here, and
        // the label below resets to the overall view to match.
        frontstatus();

        txt_fcincome.setText("ஒட்டுமொத்த நிலை");
        // Hands the static container to the ad loader each time the screen comes back.
        Main_milk.load_addFromMain(this,add);
    }

    @Override
    protected void onDestroy() {
        if (add != null && add == findViewById(R.id.ads)) {
            add = null;
        }
        // Closed after the static field is cleared and before super.onDestroy; no query may run on
        // milkdb after this point.
        milkdb.close();
        super.onDestroy();
    }

    /**
     * Draws all four figures over every row: the billed total from sum(amount), the received total
     * from sum(paidamt), their difference as the balance, and sum(quantity) with the litre suffix.
     * Each aggregate query returns one row; when a table has no rows the sum is NULL, which
     * getDouble reads as 0.
     */
    public void frontstatus()
    {
        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk",null);
        String amount2;

        // The first branch needs a row in both cursors; if only c1 has one, paid shows "0" and the
        // balance equals the billed total.
        if (c1.getCount()!=0 && c2.getCount()!=0)
        {c1.moveToFirst();c2.moveToFirst();
            // Example: amounts totalling 1500 and payments totalling 1200.5 give a balance of
            // "300.5" after the currency prefix.
            amount2=format.format(c1.getDouble(0)-c2.getDouble(0));
            txt_balance_rst.setText(currency + amount2);
            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        }
        else if (c1.getCount()!=0)
        {   c1.moveToFirst();
            amount2=format.format(c1.getDouble(0));
            txt_balance_rst.setText(currency + amount2);
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        }
        else
        {
            txt_balance_rst.setText(currency + "0");
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");

        }

        if (c3.getCount()!=0 )
        { c3.moveToFirst();
            txt_quanrst.setText(""+ format.format(c3.getDouble(0))+Litre)
            ;
        }else
        {
            txt_quanrst.setText(""+ "0"+Litre);
        }
        // Closed only after every figure has been read, since getDouble reads straight from the
        // open cursors.
        c1.close();c2.close();c3.close();
    }

    /**
     * Same queries as frontstatus but leaves the balance as it stands; used by the popup's overall
     * entry.
     */
    public void frontstatus_all()
    {
        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk",null);

        if (c1.getCount()!=0 && c2.getCount()!=0)
        {c1.moveToFirst();c2.moveToFirst();

            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        }
        else if (c1.getCount()!=0)
        {   c1.moveToFirst();

            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        }
        else
        {


            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");

        }

        if (c3.getCount()!=0 )
        { c3.moveToFirst();
            txt_quanrst.setText(""+ format.format(c3.getDouble(0))+Litre)
            ;
        }else
        {
            txt_quanrst.setText(""+ "0"+Litre);
        }
        c1.close();c2.close();c3.close();
    }



    /**
     * Covers the seven days before today and excludes today: with today the 10th, fromdate is the
     * 3rd and todate the 9th, both inclusive.
     */
    public void frontstatus_seven()
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DATE, -7);
        String fromdate = sdf.format(calendar.getTime());

        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, -1);
        String todate = sdf.format(calendar1.getTime());

        // Dates are compared as text, which follows calendar order only when the date column holds
        // the same zero-padded yyyy-MM-dd form that sdf produces.
        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);

        if (c1.getCount() != 0 && c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else if (c1.getCount() != 0) {
            c1.moveToFirst();
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else {

            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");
        }

        if (c3.getCount() != 0) {
            c3.moveToFirst();
            txt_quanrst.setText("" + format.format(c3.getDouble(0)) + Litre)
            ;
        } else {
            txt_quanrst.setText("" + "0" + Litre);
        }
        c1.close();c2.close();c3.close();
    }

    public void frontstatus_this_month()
    {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Moves to the 1st of the current month; the range runs from there through today.
        calendar.set(Calendar.DATE, 1);

        String fromdate = sdf.format(calendar.getTime());//get first date of month

        final Calendar c = Calendar.getInstance();

        String todate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MMM-dd");

        // todate is today, so entries dated today are counted here, unlike in frontstatus_seven.
        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);

        if (c1.getCount() != 0 && c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else if (c1.getCount() != 0) {
            c1.moveToFirst();
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else {

            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");

        }

        if (c3.getCount() != 0) {
            c3.moveToFirst();
            txt_quanrst.setText("" + format.format(c3.getDouble(0)) + Litre)
            ;
        } else {
            txt_quanrst.setText("" + "0" + Litre);
        }
        c1.close();c2.close();c3.close();

    }

    public void frontstatus_last_month()
    {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Steps back a month before fixing the day to the 1st: today in March gives a range from
        // the 1st to the 28th or 29th of February.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, 1);

        String fromdate = sdf.format(calendar.getTime());//get first date of month

        // getActualMaximum is read after the month has moved, so it gives the previous month's
        // length, not the current one's.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        String todate = sdf.format(calendar.getTime());//get last date of month

        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"' ",null);


        if (c1.getCount() != 0 && c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else if (c1.getCount() != 0) {
            c1.moveToFirst();
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else {

            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");
        }

        if (c3.getCount() != 0) {
            c3.moveToFirst();
            txt_quanrst.setText("" + format.format(c3.getDouble(0)) + Litre)
            ;
        } else {
            txt_quanrst.setText("" + "0" + Litre);
        }
        c1.close();c2.close();c3.close();

    }

    public void frontstatus_this_year()
    {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

          // Day 1 of month 0 is January 1st of the current year; the range ends today, inclusive.
          calendar .set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 0);
        String fromdate = sdf.format(calendar.getTime());//get first date of year

        final Calendar c = Calendar.getInstance();

        String todate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());


        Cursor c1   =   milkdb.rawQuery("select sum(amount) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);
        Cursor c2   =   milkdb.rawQuery("select sum(paidamt) from sel_payment where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);
        Cursor c3   =   milkdb.rawQuery("select sum(quantity) from sel_addmilk where date>='"+fromdate+"'"+"and"+" date<='"+todate+"'",null);

        if (c1.getCount() != 0 && c2.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            txt_paid_rst.setText(currency + format.format(c2.getDouble(0)));
            txt_pricerst.setText(currency +  format.format(c1.getDouble(0)));
        } else if (c1.getCount() != 0) {
            c1.moveToFirst();
            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + format.format(c1.getDouble(0)));
        } else {

            txt_paid_rst.setText(currency + "0");
            txt_pricerst.setText(currency + "0");
        }

        if (c3.getCount() != 0) {
            c3.moveToFirst();
            txt_quanrst.setText("" + format.format(c3.getDouble(0)) + Litre)
            ;
        } else {
            txt_quanrst.setText("" + "0" + Litre);
        }
        c1.close();c2.close();c3.close();
    }

    /**
     * Builds a fresh alert and stores it in d1 with its title and OK button, so callers set the
     * title and call show afterwards. The OK handler reads tag when clicked, not when built:
     * "client" opens selleraddclient, "price" opens Selsetmilkprice, and any other value only
     * dismisses.
     */
    public void dialog1()
    {


        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        // The window animation and transparent background are set before show, so they apply from
        // the first frame.
        d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        title = (TextView) d1.findViewById(R.id.title);
        btn_ok = (Button) d1.findViewById(R.id.btn_ok);
        // Not cancelable, so neither the back key nor a tap outside closes it.
        d1.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tag.equals("client")) {
                    Intent intent = new Intent(Seller.this, selleraddclient.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                } else if (tag.equals("price")) {
                    Intent intent1 = new Intent(Seller.this, Selsetmilkprice.class);
                    startActivity(intent1);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                }

                d1.dismiss();
            }
        });

    }

    /**
     * Builds a pulse that scales a view around its centre from 90% to 83% over 500 ms, then
     * reverses and repeats without end.
     */
    public Animation zoomAnim() {

        ScaleAnimation anim = new ScaleAnimation(0.9f, 0.83f, 0.9f, 0.83f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }

}
