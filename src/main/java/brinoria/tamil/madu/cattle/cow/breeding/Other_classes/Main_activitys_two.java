/*
 * Sets up a screen that holds a fixed list of Tamil section labels in mainval, takes a string list
 * from the "url" intent extra, reads a saved position under the "pos" key through
 * SharedPreference, and builds a popup menu from R.menu.popup_menu anchored to alart. Everything
 * runs once in onCreate.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Main_activitys_two extends AppCompatActivity {
    ViewPager viewPager;

    ArrayList<String> passval = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    int saved_pos;
    ImageView img_back, leftbut, rightbut;
    Button alart;
    TextView title, count;
    ImageView search, share;
    RelativeLayout next_lay;
    private static final String SHOWCASE_ID = "main_1";
    ArrayList<String> mainval = new ArrayList<>();
    String select_view = "list_view";
    private PopupMenu popup_menu;
    int vie_pos, poss;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = findViewById(R.id.titles1);
        mainval.add("மாடு வளர்ப்பு");
        mainval.add("தீவன உற்பத்தி");
        mainval.add("பொருட்கள்");
        mainval.add("நோய்கள்");
        mainval.add("கருவிகள்");
        mainval.add("பால் உற்பத்தி முறை");
        mainval.add("மாட்டுப்பண்ணை அமைத்தல்");
        mainval.add("மானியம் & கடன்கள்");
        mainval.add("மாடுகளின் சுழிகள்");
        mainval.add("இனப்பெருக்க மேலாண்மை");
        mainval.add("பால் கணக்கு");

            // getStringArrayListExtra returns null when the intent has no "url" extra, which
            // replaces the empty list set on the field.
            passval = getIntent().getStringArrayListExtra("url");


        saved_pos = sp.getInt(getApplicationContext(), "pos");
        // The popup is only inflated here; it is never shown in onCreate.
        popup_menu = new PopupMenu(this, alart);
        popup_menu.getMenuInflater().inflate(R.menu.popup_menu, popup_menu.getMenu());

    }

}
