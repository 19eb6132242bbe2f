/*
 * Shows the buyer's milk dashboard, with totals of amount, payments, balance and litres read from
 * a local SQLite database, and a boom menu that opens the price dialog or the add-milk, view-milk,
 * payment-list and report screens. onCreate opens the database, sets up the number format, views
 * and menu, and makes sure a price row exists, opening the price dialog while both prices are
 * still zero. onResume reloads the ad strip and recomputes the totals with frontstatus, so the
 * figures change after the user returns from a child screen. The price dialog writes only the row
 * with id 1 in buy_setmilkprice, and frontstatus only reads buy_addmilk and buy_payment.
 */
package brinoria.milkmanagement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.text.DecimalFormat;

import brinoria.milkmanagement.others.BuilderManager;

/**
 * Handles its own clicks through onClick, which initilize registers only on the back arrow.
 */
public class Buyer extends AppCompatActivity  implements View.OnClickListener {

    //DECLARATION
    LinearLayout ads_lay;
    /**
     * Assigned in initilize, so it stays null until that runs; the menu setup in onCreate depends
     * on that order.
     */
    BoomMenuButton bmb_buyerop;
    ImageView img_backarrow;
    Button btn_ok, btn_cancel;
    /**
     * Dashboard figures filled by frontstatus: balance, total paid, total amount and total litres.
     */
    TextView txt_balance_rst, txt_paid_rst, txt_pricerst, txt_quanrst;
    /**
     * Price inputs of the price dialog that is currently open; setmilkprice reassigns them each
     * time it builds a new dialog.
     */
    EditText edtx_cprice, edtx_bprice;
    DecimalFormat format;
    String Litre=" (லி)";
    /**
     * Last prices read from buy_setmilkprice as formatted text; checksetprice and setmilkprice
     * both overwrite them, and the dialog uses them as its starting values.
     */
    String b_milkprice, c_milkprice,currency="ரூ ";
    /**
     * Used by checksetprice, setmilkprice and frontstatus; the queries here expect the
     * buy_setmilkprice, buy_addmilk and buy_payment tables to already exist in it.
     */
    SQLiteDatabase milkdb_v;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Must be open before checksetprice runs below and before onResume calls frontstatus.
        milkdb_v = openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);

        //DecimalFormat
        format = new DecimalFormat("##########");
        // The pattern has no decimal part, so this line is what allows up to two fraction digits,
        // with no grouping and no trailing zeros: 12.0 prints as 12, 12.5 as 12.5, 3.456 as 3.46,
        // and 0 prints as 0, which checksetprice compares against.
        format.setMaximumFractionDigits(2);

        //ADS
        ads_lay=(LinearLayout)findViewById(R.id.ads);
        Main_milk.load_addFromMain(getApplicationContext(),ads_lay);


        //FINDVIEWBYID
        initilize();

        //AMOUNT SET/CHANGE
        checksetprice();

        //BOOM MENU
        bmb_buyerop.setButtonEnum(ButtonEnum.Ham);
        bmb_buyerop.setPiecePlaceEnum(PiecePlaceEnum.HAM_5);
        bmb_buyerop.setButtonPlaceEnum(ButtonPlaceEnum.HAM_5);
        // Adds one builder per piece of the HAM_5 layout; onClicked receives indexes in the order
        // the builders were added, which the switch below handles as 0 to 4.
        for (int i = 0; i < bmb_buyerop.getPiecePlaceEnum().pieceNumber(); i++)
            bmb_buyerop.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor());

        bmb_buyerop.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // Index 0 opens the price dialog in place; the other indexes start a screen with
                // the slide animation pair, while leaving this screen uses the dslide pair.
                switch (index) {
                    case 0:
                        setmilkprice();
                        break;
                    case 1:
                        Intent ac = new Intent(Buyer.this, Addmilk.class);
                        startActivity(ac);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);
                        break;
                    case 2:
                        Intent in = new Intent(Buyer.this, Viewmilk.class);
                        startActivity(in);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);
                        break;
                    case 3:
                        Intent i = new Intent(Buyer.this, Viewpayment.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);
                        break;
                    case 4:
                        Intent i1 = new Intent(Buyer.this, Reportbuy.class);
                        startActivity(i1);
                        overridePendingTransition(R.anim.slide, R.anim.slide1);
                        break;
                }

            }

            // The remaining callbacks are required by OnBoomListener and take no action.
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(getApplicationContext(),ads_lay);
        // Recomputes the totals on every return to this screen, so records added in Addmilk or
        // Viewpayment show up once the user comes back.
        frontstatus();
    }

    /**
     * Looks up the dashboard views and the menu button; it must run before onCreate configures
     * bmb_buyerop.
     */
    public void initilize() {

        bmb_buyerop = (BoomMenuButton) findViewById(R.id.bmb_buyerop);
        img_backarrow = (ImageView) findViewById(R.id.img_backarrow);
        txt_balance_rst = (TextView) findViewById(R.id.txt_balance_rst);
        txt_paid_rst = (TextView) findViewById(R.id.txt_paid_rst);
        txt_pricerst = (TextView) findViewById(R.id.txt_pricerst);
        txt_quanrst = (TextView) findViewById(R.id.txt_quanrst);

        img_backarrow.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the back arrow registers this listener; it leaves the same way the back callback
        // does, with finish and the dslide animation pair.
        if (i == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        }
    }


    //CHECK SET PRICE
    public void checksetprice() {
        // Opens the price dialog on its own only when both stored prices format to "0". The price
        // is the one row, id 1, that the price dialogs update; it starts at 0 and 0.
        Cursor cr = milkdb_v.rawQuery("select * from buy_setmilkprice", null);
        // The first cursor is closed and the query is run again, because the old result set does
        // not contain the row inserted here; the new row then reaches the check below.
        if (cr.getCount() == 0) {
            cr.close();
            milkdb_v.execSQL("insert into buy_setmilkprice (id,c_milkprice,b_milkprice) values (1,0,0)");
            cr = milkdb_v.rawQuery("select * from buy_setmilkprice", null);
        }
        if (cr.getCount() != 0) {
            cr.moveToFirst();
            c_milkprice = format.format(cr.getDouble(cr.getColumnIndex("c_milkprice")));
            b_milkprice = format.format(cr.getDouble(cr.getColumnIndex("b_milkprice")));
            if (c_milkprice.equals("0") && b_milkprice.equals("0")) {
                setmilkprice();
            }
        }
        cr.close();
    }

    //SET MILK PRICE
    public void setmilkprice() {
        overridePendingTransition(R.anim.slide, R.anim.slide1);
        final Dialog dia_setprice = new Dialog(this);
        dia_setprice.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_setprice.setContentView(R.layout.setprice_dialog);
        dia_setprice.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dia_setprice.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        btn_cancel = (Button) dia_setprice.findViewById(R.id.btn_cancel);
        btn_ok = (Button)dia_setprice.findViewById(R.id.btn_ok);
        edtx_cprice = (EditText) dia_setprice.findViewById(R.id.edtx_cprice);
        edtx_bprice = (EditText)dia_setprice.findViewById(R.id.edtx_bprice);

        // If no row is found, the fields keep the values that checksetprice last read.
        Cursor cr = milkdb_v.rawQuery("select * from buy_setmilkprice", null);
        if (cr.getCount() != 0) {
            cr.moveToFirst();
            c_milkprice = format.format(cr.getDouble(cr.getColumnIndex("c_milkprice")));
            b_milkprice = format.format (cr.getDouble(cr.getColumnIndex("b_milkprice")));

        }
        cr.close();
        edtx_cprice.setText("" + c_milkprice);
        edtx_bprice.setText(""+b_milkprice);
        // Puts the cursor at the end of the cprice text, for example after both digits of 40.
        edtx_cprice.setSelection(c_milkprice.length());

        // Each touch event empties this field and clears both error marks, so the price is retyped
        // from scratch; returning false lets the EditText still take focus and place its cursor.
        edtx_cprice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtx_cprice.setText("");
                edtx_bprice.setError(null);
                edtx_cprice.setError(null);
                return false;
            }
        });
        edtx_bprice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edtx_bprice.setText("");
                edtx_bprice.setError(null);
                edtx_cprice.setError(null);
                return false;
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dia_setprice.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects the input only when both fields are empty or both are exactly 0; with
                // one price filled, the other is saved as typed, so 40 in edtx_cprice with
                // edtx_bprice empty passes.
                if (edtx_cprice.getText().toString().trim().length() == 0 && edtx_bprice.getText().toString().trim().length() == 0) {
                    edtx_cprice.setError("விலையை நிர்ணயம் செய்க");
                    edtx_cprice.requestFocus();
                } else if (edtx_cprice.getText().toString().trim().equals("0") && edtx_bprice.getText().toString().trim().equals("0")) {
                    edtx_cprice.setError("விலையை நிர்ணயம் செய்க");
                    edtx_cprice.requestFocus();
                } else {
                    // Updates the row that checksetprice creates; the dialog closes only on this
                    // branch, and failed validation keeps it open with the error shown.
                    milkdb_v.execSQL("update buy_setmilkprice set c_milkprice=?,b_milkprice=? where id='1'", new Object[]{edtx_cprice.getText().toString().trim(), edtx_bprice.getText().toString().trim()});
                    Toast toast=Toast.makeText(Buyer.this, "பாலின் விலை சேமிக்கப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    dia_setprice.dismiss();
                }
            }
        });


        dia_setprice.show();
    }



    //CHECK FRONTSTATUS
    public void frontstatus() {
        // Each aggregate sums a whole table, and the balance is the amount total minus the paid
        // total; for example, 1500 in buy_addmilk and 600 in buy_payment show a balance of 900,
        // paid 600 and price 1500, each after the currency text.
        Cursor cr = milkdb_v.rawQuery("select sum(amount) from buy_addmilk", null);
        Cursor cr1 = milkdb_v.rawQuery("select sum(paidamt) from buy_payment", null);
        Cursor cr2 = milkdb_v.rawQuery("select sum(quantity) from buy_addmilk", null);
        if (cr.getCount() != 0 && cr1.getCount() != 0) {
            cr.moveToFirst();
            cr1.moveToFirst();
            String paidamt = format.format(cr.getDouble(0) - cr1.getDouble(0));
            txt_balance_rst.setText(currency + paidamt);
            txt_paid_rst.setText(currency + format.format(cr1.getDouble(0)));
            txt_pricerst.setText(currency + format.format(cr.getDouble(0)));
        } else if(cr.getCount()!=0){
            cr.moveToFirst();
            String paidamt = format.format(cr.getDouble(0));
            txt_balance_rst.setText(currency + paidamt);
            txt_paid_rst.setText(currency+"0");
            txt_pricerst.setText(currency + format.format(cr.getDouble(0)));
        }else {
            txt_balance_rst.setText(currency+"0");
            txt_paid_rst.setText(currency+"0");
            txt_pricerst.setText(currency+"0");
        }

        if (cr2.getCount() != 0) {
            cr2.moveToFirst();
            // Total litres, shown with the litre suffix held in Litre.
            txt_quanrst.setText(format.format(cr2.getDouble(0)) + Litre);
        } else {
            txt_quanrst.setText("0" + Litre);
        }
        // The three cursors are closed together here, after every branch has finished reading from
        // them.
        cr.close();
        cr1.close();
        cr2.close();

    }

    //BACKPRESSED
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        }
    };
}
