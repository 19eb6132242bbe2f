/*
 * Estimates an animal's body weight in kilograms from two seekbars, one for girth and one for
 * length, each offset so that progress 0 reads 32. Each listener writes its own field and calls
 * calculation with the other field's last value, so the two fields are the shared state between
 * them. The result is shown at start-up from the defaults and again after every slider move. The
 * back icon and system back both just finish the activity.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Feed_calculator extends AppCompatActivity {

    TextView textview_kg;
    TextView sutrlavu_ankulam;
    TextView nelam_ankulam;
    SeekBar seekbar_nelam, seekbar_sutrlavu;
    /**
     * Defaults match seekbar progress 0; the first calculation uses them before any slider is
     * moved.
     */
    int girth_selected = 32;
    int length_selected = 32;
    ImageView iv;
    LinearLayout ads_lay;
    RelativeLayout ads_lay_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_calculator);
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview_kg = findViewById(R.id.textview_kg);
        sutrlavu_ankulam = findViewById(R.id.sutrlavu_ankulam);
        nelam_ankulam = findViewById(R.id.nelam_ankulam);
        seekbar_nelam = findViewById(R.id.seekbar_nelam);
        seekbar_sutrlavu = findViewById(R.id.seekbar_sutrlavu);
        iv = findViewById(R.id.iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Fills the result before any slider event, so the screen starts at 49 for the two
        // defaults.
        calculation(girth_selected, length_selected);

        seekbar_sutrlavu.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to 32, so progress 10 gives a girth of 42.
                girth_selected = progress + 32;
                sutrlavu_ankulam.setText("" + girth_selected);
                calculation(girth_selected, length_selected);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        seekbar_nelam.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                length_selected = progress + 32;
                nelam_ankulam.setText("" + length_selected);
                // Recomputes with the girth still held from the other slider.
                calculation(girth_selected, length_selected);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    // Weight estimate: girth * girth * length / 300 (pounds), converted to kilograms
    public void calculation(int girth, int length) {
        // Every operand before the multiplication is an int, so the division truncates first: for
        // 32 and 32, 32*32*32 is 32768, divided by 300 gives 109, and times 0.45359237 gives about
        // 49.44.
        double weight = girth * girth * length / 300 * 0.45359237;
        // The cast drops the fraction, so 49.44 shows as 49.
        int answer = (int) weight;
        textview_kg.setText("" + answer);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
