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

/**
 * Search screen that types into searchbar through its own grid of Tamil key views. Consonant keys
 * append their label. The twelve vowel keys have two states. While flag is true they show
 * standalone vowels. While flag is false each shows the last typed character joined to a vowel
 * sign, and tapping one replaces that character with the combined form.
 */
public class Search_Activity_1 extends AppCompatActivity {
    EditText searchbar;
    TextView keyAction;
    TextView nextAction;
    TextView cha;
    TextView genericAction;
    TextView tabAction;
    TextView nameAlt;
    TextView primaryView;
    TextView secondaryView;
    TextView editView;
    TextView editExtra;
    TextView thumbView;
    TextView nextAlt;
    TextView pageAction;
    TextView menuAction;
    TextView outView;
    TextView optionExtra;
    TextView editAction;
    TextView editExtraAlt;
    TextView yearAction;
    TextView rowAction;
    TextView labelView;
    TextView valueView;
    TextView lozengeView;
    TextView llaa;
    TextView infoView;
    TextView optionView;
    TextView optionAlt;
    TextView tertiaryView;
    TextView rowAlt;
    TextView nameView;
    TextView jumpAction;
    TextView shareAction;
    TextView saveAction;
    TextView headerAlt;
    TextView akkView;
    TextView space;
    TextView dot;
    RelativeLayout backspace;
    RelativeLayout control_l;
    RelativeLayout control_r;
    String type = "";
    TextView sri;
    /**
     * True while the vowel keys show standalone vowels (uire_letters); false while they show
     * combined forms (compain_letters). Every handler sets it together with the labels, so it
     * always matches what is on screen.
     */
    boolean flag = true;
    /**
     * True when the last character in searchbar is the base the vowel keys were built from. A
     * vowel tap then drops that character before appending the key's label. It is only ever set
     * true right after a character was appended, or after a check that the text is not empty, so
     * the substring in the vowel handlers never sees an empty string.
     */
    boolean compain_letter_flag = false;
    EditText searchbar1;
    EditText searchbar2;
    /**
     * Created enabled, so back always closes this screen. The key grid keeps no state outside the
     * activity.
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
        // Registered against this activity's lifecycle, so the dispatcher drops the callback when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        searchbar = (EditText) findViewById(R.id.edittext_tamil);

        searchbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key grid is the only input for this field. Tapping the field hides the
                // system keyboard instead of letting it take over.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchbar.getWindowToken(), 0);
            }
        });

        keyAction = (TextView) findViewById(R.id.ka);
        nextAction = (TextView) findViewById(R.id.nga);
        cha = (TextView) findViewById(R.id.cha);
        genericAction = (TextView) findViewById(R.id.gnaa);
        tabAction = (TextView) findViewById(R.id.ta);
        nameAlt = (TextView) findViewById(R.id.naa);
        primaryView = findViewById(R.id.a);
        secondaryView = (TextView) findViewById(R.id.aa);
        editView = (TextView) findViewById(R.id.e);
        editExtra = (TextView) findViewById(R.id.ee);
        thumbView = (TextView) findViewById(R.id.tha);
        nextAlt = (TextView) findViewById(R.id.nna);
        pageAction = (TextView) findViewById(R.id.pa);
        menuAction = (TextView) findViewById(R.id.ma);
        outView = (TextView) findViewById(R.id.ou);
        optionExtra = (TextView) findViewById(R.id.oouu);
        editAction = (TextView) findViewById(R.id.ea);
        editExtraAlt = (TextView) findViewById(R.id.eeaa);
        yearAction = (TextView) findViewById(R.id.ya);
        rowAction = (TextView) findViewById(R.id.ra);
        labelView = (TextView) findViewById(R.id.la);
        valueView = (TextView) findViewById(R.id.va);
        lozengeView = (TextView) findViewById(R.id.lza);
        llaa = (TextView) findViewById(R.id.llaa);
        infoView = (TextView) findViewById(R.id.ii);
        optionView = (TextView) findViewById(R.id.o);
        optionAlt = (TextView) findViewById(R.id.oo);
        tertiaryView = (TextView) findViewById(R.id.aaoo);
        rowAlt = (TextView) findViewById(R.id.rra);
        nameView = (TextView) findViewById(R.id.na);
        jumpAction = (TextView) findViewById(R.id.ja);
        shareAction = (TextView) findViewById(R.id.sha);
        saveAction = (TextView) findViewById(R.id.saa);
        headerAlt = (TextView) findViewById(R.id.haa);
        akkView = (TextView) findViewById(R.id.akk);
        space = (TextView) findViewById(R.id.space);
        dot = (TextView) findViewById(R.id.dot);

        backspace = (RelativeLayout) findViewById(R.id.backspace);
        control_l = (RelativeLayout) findViewById(R.id.control_l);
        control_r = (RelativeLayout) findViewById(R.id.control_r);

        keyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Consonant key. It appends its own label. The "" prefix turns the Editable and
                // the label into one String before setText.
                searchbar.setText("" + searchbar.getText() + keyAction.getText());
                // setText puts the caret at the start. Moving it to the end keeps the backspace
                // key, which deletes before the caret, removing the last typed character.
                searchbar.setSelection(searchbar.getText().length());
                // Must run after the append, because compain_letters builds the vowel labels from
                // the new last character. Typing another consonant in combine mode relabels the
                // keys for that consonant.
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        nextAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nextAction.getText());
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

        genericAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + genericAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        tabAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + tabAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        nameAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nameAlt.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        primaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vowel key. In combine mode its label already holds the last character plus a
                // sign, so the bare character is replaced rather than doubled. Example: with "பக"
                // typed and this key labelled "கா", the result is "ப" + "கா" = "பகா".
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    // Relies on the text being non-empty whenever compain_letter_flag is true. An
                    // empty string would make length() - 1 negative and substring would throw.
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + primaryView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {

                    // Plain mode: the standalone vowel is appended as is.
                    searchbar.setText("" + searchbar.getText() + primaryView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                // After any vowel the keys go back to standalone vowels. A sign has been used or a
                // full vowel typed, so nothing is left to combine with.
                uire_letters();
                flag = true;
            }
        });
        secondaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as primaryView: replace the bare last character in combine mode,
                // append otherwise, then return to plain vowels.
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + secondaryView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + secondaryView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + editView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + editView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        editExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + editExtra.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + editExtra.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });

        // Same consonant pattern as keyAction: append, relabel the vowel keys from the new last
        // character, enter combine mode.
        thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + thumbView.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        nextAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nextAlt.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        pageAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + pageAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        menuAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + menuAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // Same vowel pattern as primaryView.
        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + outView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + outView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        optionExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + optionExtra.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + optionExtra.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        editAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + editAction.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + editAction.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        editExtraAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + editExtraAlt.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + editExtraAlt.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same consonant pattern as keyAction.
        yearAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + yearAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        rowAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + rowAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        labelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + labelView.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + valueView.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        lozengeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + lozengeView.getText());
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
        // Same vowel pattern as primaryView.
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + infoView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + infoView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        optionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + optionView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + optionView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        optionAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + optionAlt.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + optionAlt.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        tertiaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (compain_letter_flag) {
                    String str = searchbar.getText().toString();
                    String str1 = str.substring(0, str.length() - 1);
                    String str2 = str1 + tertiaryView.getText().toString();
                    searchbar.setText(str2);
                    compain_letter_flag = false;
                } else {
                    searchbar.setText("" + searchbar.getText() + tertiaryView.getText());
                }
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                flag = true;
            }
        });
        // Same consonant pattern as keyAction.
        rowAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + rowAlt.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + nameView.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        jumpAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + jumpAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        shareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + shareAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        saveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + saveAction.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        headerAlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + headerAlt.getText());
                searchbar.setSelection(searchbar.getText().length());
                compain_letters();
                compain_letter_flag = true;
                flag = false;
            }
        });
        // This key appends its label and always returns to plain vowels, whatever the mode. It
        // never replaces the last character, so in combine mode the consonant before it stays
        // bare.
        akkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + akkView.getText());
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });
        // Space always ends a letter. The vowel keys go back to standalone vowels, and a later
        // vowel tap appends instead of replacing.
        space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText(searchbar.getText() + " ");
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });
        // Like space, the dot appends and resets to plain vowels. The last-character checks also
        // list "." as something that cannot take a sign.
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchbar.setText("" + searchbar.getText() + dot.getText());
                searchbar.setSelection(searchbar.getText().length());
                uire_letters();
                compain_letter_flag = false;
                flag = true;
            }
        });

        // Mode toggle. From plain it enters combine mode only if the last character can take a
        // sign. From combine it always returns to plain, which lets a standalone vowel follow a
        // consonant.
        control_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    // Combine mode is refused on an empty field, after a space, a standalone
                    // vowel, the sign-like letter ஃ, any vowel sign, the pulli, or ".". Otherwise
                    // compain_letters would read a missing character or stack a second sign. Any
                    // other character, such as a bare consonant, passes. The same list appears in
                    // control_r and pressKey and has to stay in step with them.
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
                        // The length check above guarantees the character compain_letters reads
                        // exists.
                        compain_letters();
                        compain_letter_flag = true;
                        flag = false;
                    }
                } else {
                    // No text check is needed here. The standalone vowel labels do not depend on
                    // what has been typed.
                    uire_letters();
                    compain_letter_flag = false;
                    flag = true;
                }
            }
        });

        // Identical to control_l. Both mode keys behave the same, so either one toggles.
        control_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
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
                // Deletes one character. pressKey then re-reads the new last character to choose
                // the key state.
                pressKey(KeyEvent.KEYCODE_DEL);
            }
        });

        backspace.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press clears the whole field. Clearing and the resets below must happen
                // together, or a stale compain_letter_flag would later hit substring on an empty
                // string.
                searchbar.setText("");
                // Nothing is left to combine with, so return to the plain vowel keys
                uire_letters();
                compain_letter_flag = false;
                flag = true;
                // Returning false marks the long press as not consumed, so the tap listener may
                // still fire on release. On the now-empty field that delete removes nothing, and
                // pressKey again picks plain vowels.
                return false;
            }
        });
    }

    // Shows the vowel keys as vowel signs joined to the last typed letter
    public void compain_letters() {
        // Precondition: searchbar must not be empty, or charAt(-1) throws. Every caller has just
        // appended a character or checked length != 0.
        String str = searchbar.getText().toString();
        // Only the last UTF-16 char is used. Tamil letters are single chars, so after a combined
        // letter this is its sign. That is why the callers refuse combine mode when the last
        // character is a sign.
        String last_word = String.valueOf(str.charAt(str.length() - 1));

        // Each key gets the last character plus one Tamil combining sign. The sign goes in the
        // same position the key's standalone vowel has in uire_letters. These are the same signs
        // the last-character checks list as unable to take another.
        primaryView.setText(last_word + "\u0bcd");
        // Two-character labels are drawn at 10 instead of the plain 16 so they fit the same key.
        primaryView.setTextSize(10);

        secondaryView.setText(last_word + "\u0bbe");
        secondaryView.setTextSize(10);

        editView.setText(last_word + "\u0bbf");
        editView.setTextSize(10);

        editExtra.setText(last_word + "\u0bc0");
        editExtra.setTextSize(10);

        outView.setText(last_word + "\u0bc1");
        outView.setTextSize(10);

        optionExtra.setText(last_word + "\u0bc2");
        optionExtra.setTextSize(10);

        editAction.setText(last_word + "\u0bc6");
        editAction.setTextSize(10);

        editExtraAlt.setText(last_word + "\u0bc7");
        editExtraAlt.setTextSize(10);

        infoView.setText(last_word + "\u0bc8");
        infoView.setTextSize(10);

        optionView.setText(last_word + "\u0bca");
        optionView.setTextSize(10);

        optionAlt.setText(last_word + "\u0bcb");
        optionAlt.setTextSize(10);

        tertiaryView.setText(last_word + "\u0bcc");
        // This label is drawn one size smaller than the other combined labels.
        tertiaryView.setTextSize(9);
    }

    // Restores the vowel keys to the standalone vowels
    public void uire_letters() {
        // Must relabel exactly the twelve keys that compain_letters changes, or a key would keep a
        // combined label in plain mode. Each goes back to its single-vowel label at size 16.
        primaryView.setText("அ");
        primaryView.setTextSize(16);

        secondaryView.setText("ஆ");
        secondaryView.setTextSize(16);

        editView.setText("இ");
        editView.setTextSize(16);

        editExtra.setText("ஈ");
        editExtra.setTextSize(16);

        outView.setText("உ");
        outView.setTextSize(16);

        optionExtra.setText("ஊ");
        optionExtra.setTextSize(16);

        editAction.setText("எ");
        editAction.setTextSize(16);

        editExtraAlt.setText("ஏ");
        editExtraAlt.setTextSize(16);

        infoView.setText("ஐ");
        infoView.setTextSize(16);

        optionView.setText("ஒ");
        optionView.setTextSize(16);

        optionAlt.setText("ஓ");
        optionAlt.setTextSize(16);

        tertiaryView.setText("ஔ");
        tertiaryView.setTextSize(16);
    }

    // Sends the key to the search field, then picks the key layout from the new last character
    private void pressKey(int keyCode) {
        // Only ACTION_DOWN is sent. onKeyDown alone performs the delete, removing the character
        // before the caret, which every handler keeps at the end of the text.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        searchbar.onKeyDown(keyCode, event);
        // Re-evaluate the mode from what is left. Deleting one char of a combined letter removes
        // only its sign. Example: "கா" becomes "க" and the vowel keys show the க forms again.
        // Deleting down to a space, a vowel or an empty field returns to plain vowels.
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
            // The length check above guarantees compain_letters has a character to read.
            compain_letters();
            compain_letter_flag = true;
            flag = false;

        } else {
            // Empty field or a last character that cannot take a sign. Show standalone vowels so
            // the next vowel tap appends instead of replacing.
            uire_letters();
            compain_letter_flag = false;
            flag = true;
        }
    }
}
