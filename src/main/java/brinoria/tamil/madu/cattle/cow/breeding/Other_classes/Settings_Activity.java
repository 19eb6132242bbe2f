/*
 * A settings screen for night mode, text size and line spacing, each stored as an integer in
 * SharedPreference. The night-mode switch and the row around it both toggle "night_mode" between 0
 * and 1 and swap the icon. onCreate seeds the defaults 15 and 26 when the size keys read 0. The
 * fontsize and linespace rows each open a dialog with a seek bar running 0 to 10, and the stored
 * value is the progress plus that default. Values are saved on every slider move, so there is no
 * confirm step.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Settings_Activity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView img_back;
    RelativeLayout night_mode;
    TextView size, space;
    SharedPreference sp = new SharedPreference();
    RelativeLayout fontsize, linespace;
    String color_name = "";
    TextView textview;
    TextView head_title;

    /**
     * Back just finishes. img_back goes through the dispatcher, so this callback handles both.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_settings);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        getOnBackPressedDispatcher().addCallback(Settings_Activity.this, callback);


        Intent it = getIntent();
        Bundle b = it.getExtras();
        // The launching Intent must carry extras, because getExtras returns null when there are
        // none and b is dereferenced here.
        color_name = b.getString("color");

        textview = (TextView) findViewById(R.id.textview);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        fontsize = findViewById(R.id.textsize);
        linespace = findViewById(R.id.linespace);
        night_mode = findViewById(R.id.night_mode);
        ImageView image = findViewById(R.id.img3);
        Switch night_switch = findViewById(R.id.night);
        size = findViewById(R.id.size);
        space = findViewById(R.id.space);
        // Only a stored 1 means night mode; any other value shows the day icon and an unchecked
        // switch.
        if (sp.getInt(getApplicationContext(), "night_mode") == 1) {

            image.setImageResource(R.drawable.night_mode);
            night_switch.setChecked(true);
        } else {
            image.setImageResource(R.drawable.daymode);
            night_switch.setChecked(false);
        }

        // Saves the state and swaps the icon on every change, including changes made by setChecked
        // from the row click below.
        night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    image.setImageResource(R.drawable.night_mode);
                    sp.putInt(getApplicationContext(), "night_mode", 1);
                } else {
                    image.setImageResource(R.drawable.daymode);
                    sp.putInt(getApplicationContext(), "night_mode", 0);
                }

            }
        });
        // Flips the saved value, not the switch state. The setChecked call then fires the switch
        // listener, which writes the same value again.
        night_mode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
                    image.setImageResource(R.drawable.night_mode);
                    sp.putInt(getApplicationContext(), "night_mode", 1);
                    night_switch.setChecked(true);
                } else {
                    image.setImageResource(R.drawable.daymode);
                    sp.putInt(getApplicationContext(), "night_mode", 0);
                    night_switch.setChecked(false);
                }
            }
        });

        // A stored 0 is treated as unset. Seeding the value together with progress 0 keeps the
        // rule value = progress + 15 (and + 26 for line spacing).
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }
        // Shows the current values on the screen's two labels, which the dialogs below also update
        // live.
        size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
        space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));

        fontsize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(Settings_Activity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.textsize);

                SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                final int progress = sp.getInt(Settings_Activity.this, "seekprogresssize");
                TextView texthead = (TextView) dialog.findViewById(R.id.texthead);
                texthead.setText("எழுத்துரு அளவு");
                // setProgress runs before setMax. With the SeekBar default maximum of 100, any
                // stored progress from 0 to 10 is kept.
                seek.setProgress(progress);
                seek.setMax(10);
                // The label starts at the base plus the saved progress. For example, progress 3
                // shows 18.
                seektext.setText("" + (progress + 15));

                seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Maps progress 0 to 10 onto sizes 15 to 25. For example, progress 10
                        // stores textsizewebview 25 and seekprogresssize 10.
                        int w = progress + 15;
                        seektext.setText("" + w);
                        size.setText("" + w);

                        // Both values are parsed back from the label text just set, so they always
                        // equal w and w minus 15.
                        sp.putInt(Settings_Activity.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                        sp.putInt(Settings_Activity.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // Everything is already saved while dragging, so dismissing the dialog keeps the
                // last value.
                dialog.show();
            }
        });
        // Same flow as the font size dialog, but with base 26, so spacing ranges from 26 to 36.
        linespace.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(Settings_Activity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.textsize);

                SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                TextView texthead = (TextView) dialog.findViewById(R.id.texthead);
                texthead.setText("எழுத்துரு இடைவெளி");
                final int progress = sp.getInt(Settings_Activity.this, "seekprogressline");
                seek.setProgress(progress);
                seek.setMax(10);
                seektext.setText("" + (progress + 26));

                seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // For example, progress 4 stores linesizewebview 30 and seekprogressline
                        // 4.
                        int w = progress + 26;
                        seektext.setText("" + w);
                        space.setText("" + w);
                        sp.putInt(Settings_Activity.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                        sp.putInt(Settings_Activity.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // As with font size, dismissing the dialog keeps whatever was saved while
                // dragging.
                dialog.show();
            }
        });

    }


}
