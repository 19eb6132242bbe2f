/*
 * Runs a search screen whose text field is filled by an on-screen Tamil keyboard made of TextView
 * and RelativeLayout keys, and hides the system soft keyboard when the field is tapped. A
 * consonant key appends its label and switches the twelve vowel keys into combine mode:
 * compain_letters relabels each vowel key as the last typed character plus a vowel sign. A vowel
 * key pressed in that mode replaces the bare character with its combined label, and uire_letters
 * then restores the standalone vowels. The booleans flag and compain_letter_flag record which set
 * of labels is showing, and every handler sets them to opposite values. The control keys toggle
 * the mode by hand, backspace deletes through a synthetic key event and works out the mode again
 * from the new last character, and back finishes the activity.
 */
package brinoria.milkmanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

public class Search_Activity_1 extends AppCompatActivity {
    /**
     * The field every key writes to. Each handler rewrites the whole text and then moves the
     * cursor to the end, so typing and deletion both act at the end of the text.
     */
    EditText searchbar;
    /**
     * Consonant keys. Each one appends its own label from the layout and enters combine mode.
     */
    TextView ka;
    TextView nga;
    TextView cha;
    TextView gnaa;
    TextView ta;
    TextView naa;
    /**
     * Vowel keys a through aaoo are relabelled in place by compain_letters and uire_letters. The
     * text a press inserts is read back from the label, so the label decides what is typed in
     * either mode.
     */
    TextView a;
    TextView aa;
    TextView e;
    TextView ee;
    TextView tha;
    TextView nna;
    TextView pa;
    TextView ma;
    TextView ou;
    TextView oouu;
    TextView ea;
    TextView eeaa;
    TextView ya;
    TextView ra;
    TextView la;
    TextView va;
    TextView lza;
    TextView llaa;
    TextView ii;
    TextView o;
    TextView oo;
    TextView aaoo;
    TextView rra;
    TextView na;
    TextView ja;
    TextView sha;
    TextView saa;
    TextView haa;
    /**
     * Appends its label and returns to plain vowel labels, as space and dot do.
     */
    TextView akk;
    TextView space;
    TextView dot;
    /**
     * Deletes one character on a tap and clears the field on a long press.
     */
    RelativeLayout backspace;
    /**
     * control_l and control_r run identical handlers that switch between plain and combined vowel
     * labels.
     */
    RelativeLayout control_l;
    RelativeLayout control_r;
    String type = "";
    TextView sri;
    /**
     * True while the vowel keys show standalone vowels. The control keys read it to decide which
     * way to switch.
     */
    boolean flag = true;
    /**
     * True while the vowel keys carry combined labels. A vowel press then drops the last character
     * before appending its label, which relies on the text being non-empty whenever this is true.
     */
    boolean compain_letter_flag = false;
    EditText searchbar1;
    EditText searchbar2;
    /**
     * Created enabled, so a back press is handled here and closes the activity.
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
        setContentView(R.layout.activity_search_1);
        // Registered against this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        // edittext_tamil is the only field the key handlers read and rewrite.
        searchbar = (EditText) findViewById(R.id.edittext_tamil);

        searchbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field hides any system soft keyboard, which leaves the on-screen
                // keys as the input.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchbar.getWindowToken(), 0);
            }
        });

        // Each id must exist in activity_search_1; a missing view would return null and fail at
        // the setOnClickListener calls below.
        ka = (TextView) findViewById(R.id.ka);
        nga = (TextView) findViewById(R.id.nga);
        cha = (TextView) findViewById(R.id.cha);
        gnaa = (TextView) findViewById(R.id.gnaa);
        ta = (TextView) findViewById(R.id.ta);
        naa = (TextView) findViewById(R.id.naa);
        // Assigned without a cast, relying on the generic return type of findViewById.
        a = findViewById(R.id.a);
        aa = (TextView) findViewById(R.id.aa);
        e = (TextView) findViewById(R.id.e);
        ee = (TextView) findViewById(R.id.ee);
        tha = (TextView) findViewById(R.id.tha);
        nna = (TextView) findViewById(R.id.nna);
        pa = (TextView) findViewById(R.id.pa);
        ma = (TextView) findViewById(R.id.ma);
        ou = (TextView) findViewById(R.id.ou);
        oouu = (TextView) findViewById(R.id.oouu);
        ea = (TextView) findViewById(R.id.ea);
        eeaa = (TextView) findViewById(R.id.eeaa);
        ya = (TextView) findViewById(R.id.ya);
        ra = (TextView) findViewById(R.id.ra);
        la = (TextView) findViewById(R.id.la);
        va = (TextView) findViewById(R.id.va);
        lza = (TextView) findViewById(R.id.lza);
        llaa = (TextView) findViewById(R.id.llaa);
        ii = (TextView) findViewById(R.id.ii);
        o = (TextView) findViewById(R.id.o);
        oo = (TextView) findViewById(R.id.oo);
        aaoo = (TextView) findViewById(R.id.aaoo);
        rra = (TextView) findViewById(R.id.rra);
        na = (TextView) findViewById(R.id.na);
        ja = (TextView) findViewById(R.id.ja);
        sha = (TextView) findViewById(R.id.sha);
        saa = (TextView) findViewById(R.id.saa);
        haa = (TextView) findViewById(R.id.haa);
        akk = (TextView) findViewById(R.id.akk);
        space = (TextView) findViewById(R.id.space);
        dot = (TextView) findViewById(R.id.dot);

        // These three keys are RelativeLayout containers; only their clicks are used and no label
        // is read from them.
        backspace = (RelativeLayout) findViewById(R.id.backspace);
        control_l = (RelativeLayout) findViewById(R.id.control_l);
        control_r = (RelativeLayout) findViewById(R.id.control_r);

        ka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leading "" turns the Editable into string concatenation. setText replaces
                // the whole text and resets the cursor, which is why the next line moves it to the
                // end.
                searchbar.setText("" + searchbar.getText() + ka.getText());
                searchbar.setSelection(searchbar.getText().length());
                // Runs after the append so the vowel keys are built from the consonant just typed.
                // The text is non-empty at this point, as compain_letters requires.
                compain_letters();
                // Marks that the next vowel press must swap the bare consonant for its combined
                // form.
                compain_letter_flag = true;
                // Keeps flag opposite to compain_letter_flag, so a control key pressed next goes
                // back to plain labels.
                flag = false;
            }
        });
        // Each consonant key runs these same four steps. The order matters, because
        // compain_letters reads the character just appended.
        nga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nga.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;

            }
        });

        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + cha.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });

        gnaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + gnaa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        ta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + ta.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        naa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + naa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In combine mode this key's label is the last character plus a sign, built by
                // compain_letters, so the bare last character is dropped and the label put in its
                // place. Example: text of length 3 ending in a consonant, with a label of 2 chars,
                // gives withoutLast of length 2 and a result of length 4.
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    // Stays in range while the flag is set, because combine mode is entered only
                    // when the text has at least one character.
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + a.getText().toString());
                    compain_letter_flag = false;
                } else {

                    // In plain mode the label is a standalone vowel and is simply appended.
                    searchbar.setText("" + searchbar.getText() + a.getText());
                }
                // setText moved the cursor, so it is put back at the end for the next key and for
                // backspace.
                searchbar.setSelection(searchbar.getText().length());
                // Restores the standalone labels after each vowel press, so a second press adds a
                // standalone vowel and not another sign.
                uire_letters();
                // Reached from either branch. In both cases compain_letter_flag is false by now,
                // so the pair stays opposite.
                flag = true;
            }
        });
        aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the a key: replace the bare last character in combine mode,
                // append otherwise, then return to plain vowels.
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + aa.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + aa.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same two branches as the a key; only the label read back differs.
        e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + e.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + e.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same two branches as the a key, using this key's own current label.
        ee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + ee.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + ee.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });

        // Same consonant pattern as the ka key: append, relabel the vowel keys from the new last
        // character, enter combine mode.
        tha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + tha.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Appends, relabels from the new last character and enters combine mode, with the same
        // order requirement as the ka key.
        nna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nna.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        pa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + pa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + ma.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Same vowel pattern as the a key.
        ou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + ou.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + ou.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same two branches as the a key; in combine mode the label holds the last character
        // joined to this key's sign.
        oouu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + oouu.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + oouu.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        ea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + ea.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + ea.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        eeaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + eeaa.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + eeaa.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same consonant pattern as the ka key.
        ya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + ya.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        ra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + ra.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        la.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + la.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        va.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + va.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        lza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + lza.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        llaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + llaa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Same vowel pattern as the a key.
        ii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + ii.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + ii.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // o, oo and aaoo follow the same two branches. aaoo's combined label is drawn at text size
        // 9 rather than 10.
        o.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + o.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + o.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        oo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + oo.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + oo.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        aaoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String withoutLast = str.substring(0, str.length() - 1);
                    searchbar.setText(withoutLast + aaoo.getText().toString());
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + aaoo.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same consonant pattern as the ka key.
        rra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + rra.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Same append-then-combine steps as the other consonant keys.
        na.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + na.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        ja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + ja.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        sha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + sha.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        saa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + saa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        haa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + haa.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Appends without entering combine mode, so the vowel keys show standalone vowels after
        // it.
        akk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + akk.getText());
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No leading "" is needed here, because adding the String " " already converts the
                // Editable to text.
                searchbar.setText(searchbar.getText() + " ");
                searchbar.setSelection(searchbar.getText().length());
                // After a space the vowel keys show standalone vowels, so the next vowel press
                // appends one as it is.
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dot is one of the characters the control keys and pressKey refuse to combine
                // with, so plain labels match what follows it.
                searchbar.setText("" + searchbar.getText() + dot.getText());
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });

        // Switches the vowel labels by hand. From plain mode it enters combine mode only if the
        // last character is none of 27 listed characters: space, the twelve standalone vowels, the
        // aytham, the virama, the eleven other dependent vowel signs and the dot. Any other
        // character, such as a bare consonant, passes. From combine mode it goes back to plain
        // without any check.
        control_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    // The length test comes first, so && stops before charAt is reached on empty
                    // text. Each later term rebuilds the last character as a one-char String and
                    // compares it.
                    if ((searchbar.getText().length() != 0
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals(" ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("அ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஆ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("இ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஈ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("உ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஊ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("எ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஏ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஐ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஒ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஓ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஔ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஃ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("்")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ா")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ி")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ீ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ு")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ூ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ெ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ே")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ை")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ொ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ோ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ௌ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("."))) {
                        // Example: after a consonant plus a vowel sign the test fails and nothing
                        // changes. After a bare consonant the vowel keys are relabelled as if the
                        // consonant key had just been pressed.
                        compain_letters();
                        compain_letter_flag = true;
                        flag = false;
                    }
                } else {
                    // Leaving combine mode by hand leaves the last character as it is, so the next
                    // vowel press appends a standalone vowel after it.
                    uire_letters();
                    compain_letter_flag = false;
                    flag = true;
                }
            }
        });

        // Same switch as control_l, with the same 27-character test on the last character.
        control_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    // From plain mode with empty text or an excluded last character, neither flag
                    // nor the labels change.
                    if ((searchbar.getText().length() != 0
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals(" ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("அ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஆ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("இ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஈ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("உ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஊ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("எ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஏ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஐ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஒ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஓ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஔ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஃ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("்")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ா")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ி")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ீ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ு")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ூ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ெ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ே")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ை")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ொ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ோ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ௌ")
                            && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("."))) {
                        compain_letters();
                        compain_letter_flag = true;
                        flag = false;
                    }
                } else {
                    uire_letters();
                    compain_letter_flag = false;
                    flag = true;
                }
            }
        });

        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pressKey deletes one character and then sets the vowel labels for what is left.
                pressKey(KeyEvent.KEYCODE_DEL);
            }
        });

        backspace.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Empties the field in one step, without going through pressKey.
                searchbar.setText("");
                // Nothing is left to combine with, so return to the plain vowel keys
                uire_letters();
                compain_letter_flag = false;
                flag = true;
                // Returning false reports to the view that the long press was not consumed.
                return false;
            }
        });
    }

    // Shows the vowel keys as vowel signs joined to the last typed letter
    public void compain_letters() {
        // Precondition: the text is non-empty, or charAt(-1) throws. Every caller either appends
        // first or checks the length before calling.
        String str = searchbar.getText().toString();
        // Only the final UTF-16 char is used, so if a label had more than one char, only its last
        // char would be combined.
        String last_word = String.valueOf(str.charAt(str.length() - 1));

        // Each vowel key gets that character followed by one Unicode Tamil combining sign. The a
        // key gets the virama, and the signs set here are the same dependent signs the
        // 27-character test treats as already combined.
        a.setText(last_word + "\u0bcd");
        // Text size drops from 16 to 10 while a key shows two characters; aaoo uses 9.
        a.setTextSize(10);

        aa.setText(last_word + "\u0bbe");
        aa.setTextSize(10);

        e.setText(last_word + "\u0bbf");
        e.setTextSize(10);

        ee.setText(last_word + "\u0bc0");
        ee.setTextSize(10);

        ou.setText(last_word + "\u0bc1");
        ou.setTextSize(10);

        oouu.setText(last_word + "\u0bc2");
        oouu.setTextSize(10);

        ea.setText(last_word + "\u0bc6");
        ea.setTextSize(10);

        eeaa.setText(last_word + "\u0bc7");
        eeaa.setTextSize(10);

        ii.setText(last_word + "\u0bc8");
        ii.setTextSize(10);

        o.setText(last_word + "\u0bca");
        o.setTextSize(10);

        oo.setText(last_word + "\u0bcb");
        oo.setTextSize(10);

        aaoo.setText(last_word + "\u0bcc");
        aaoo.setTextSize(9);
    }

    // Restores the vowel keys to the standalone vowels
    public void uire_letters() {
        // These standalone labels are what the vowel keys append in plain mode. All twelve are in
        // the 27-character list, so a control key pressed right after one does not enter combine
        // mode.
        a.setText("அ");
        // Size 16 matches the single standalone characters, undoing the smaller sizes set by
        // compain_letters.
        a.setTextSize(16);

        aa.setText("ஆ");
        aa.setTextSize(16);

        e.setText("இ");
        e.setTextSize(16);

        ee.setText("ஈ");
        ee.setTextSize(16);

        ou.setText("உ");
        ou.setTextSize(16);

        oouu.setText("ஊ");
        oouu.setTextSize(16);

        ea.setText("எ");
        ea.setTextSize(16);

        eeaa.setText("ஏ");
        eeaa.setTextSize(16);

        ii.setText("ஐ");
        ii.setTextSize(16);

        o.setText("ஒ");
        o.setTextSize(16);

        oo.setText("ஓ");
        oo.setTextSize(16);

        aaoo.setText("ஔ");
        aaoo.setTextSize(16);
    }

    // Sends the key to the search field, then picks the key layout from the new last character
    private void pressKey(int keyCode) {
        // Only an ACTION_DOWN event is built. With the cursor kept at the end, the field's own key
        // handling deletes the character before the cursor.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        searchbar.onKeyDown(keyCode, event);
        // After the delete the mode is worked out again from the text rather than carried over,
        // using the same 27-character test as the control keys. Example: a consonant plus a vowel
        // sign is two chars, so one delete removes only the sign; the bare consonant then passes
        // the test and the vowel keys are relabelled for it.
        if ((searchbar.getText().length() != 0
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals(" ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("அ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஆ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("இ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஈ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("உ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஊ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("எ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஏ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஐ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஒ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஓ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஔ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ஃ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("்")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ா")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ி")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ீ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ு")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ூ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ெ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ே")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ை")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ொ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ோ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("ௌ")
                && !String.valueOf(searchbar.getText().charAt(searchbar.getText().length() - 1)).equals("."))) {
            // Reached only with non-empty text, which compain_letters needs.
            compain_letters();
            compain_letter_flag = true;
            flag = false;

        } else {
            // Also reached when the delete empties the field, so compain_letters is not called
            // with nothing to combine.
            uire_letters();
            compain_letter_flag = false;
            flag = true;
        }
    }
}
