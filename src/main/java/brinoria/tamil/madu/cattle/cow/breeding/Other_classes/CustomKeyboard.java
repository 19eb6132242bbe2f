/*
 * The KeyboardView is looked up once in the constructor. showCustomKeyboard and hideCustomKeyboard
 * only switch its visibility and enabled state, and registerEditText hooks a field's focus and
 * click so that they are called at the right moments. A key press carries no target field: onKey
 * asks the window for the current focus on every press, so keys go to whichever EditText holds
 * focus at that moment.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The in-app Tamil keyboard: a KeyboardView of the host's layout showing the keys of an xml
 * keyboard (R.xml.hexkbd). Each key types its code as a character at the cursor of the focused
 * registered field; KEYCODE_DELETE removes the character before the cursor (or the selection) and
 * KEYCODE_CANCEL hides the keyboard. A registered field shows this keyboard instead of the
 * system's when it gets focus or is tapped.
 */
public class CustomKeyboard {

    private final KeyboardView mKeyboardView;
    private final Activity mHostActivity;

    /**
     * viewid must name a KeyboardView already in the host's content view, and layoutid must be an
     * xml keyboard; the constructor needs both before any field is registered.
     */
    public CustomKeyboard(Activity host, int viewid, int layoutid) {
        mHostActivity = host;
        mKeyboardView = host.findViewById(viewid);
        mKeyboardView.setKeyboard(new Keyboard(host, layoutid));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                View focus = mHostActivity.getWindow().getCurrentFocus();
                // Presses are dropped when nothing has focus or the focused view is not an
                // EditText.
                if (!(focus instanceof EditText)) {
                    return;
                }
                type((EditText) focus, primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        // Keeps the system keyboard hidden when the window opens.
        mHostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void type(EditText edittext, int primaryCode) {
        Editable editable = edittext.getText();
        // A field without a cursor reports -1; clamping to 0 keeps the edits in range.
        int start = Math.max(edittext.getSelectionStart(), 0);
        int end = Math.max(edittext.getSelectionEnd(), 0);
        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            hideCustomKeyboard();
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // min and max handle a selection dragged backwards, e.g. start 5 and end 2 deletes
            // characters 2 to 5.
            if (start != end) {
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With the cursor at 0 and nothing selected, delete does nothing.
                editable.delete(start - 1, start);
            }
        } else {
            // The code becomes a single UTF-16 character that replaces the selection, or is
            // inserted at the cursor when nothing is selected.
            editable.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
        }
    }

    public boolean isCustomKeyboardVisible() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void showCustomKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
        // v may be null, in which case only this keyboard is shown and the system keyboard is not
        // told to hide.
        if (v != null) {
            ((InputMethodManager) mHostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void hideCustomKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    public void registerEditText(int resid) {
        EditText edittext = mHostActivity.findViewById(resid);
        // Stops the system keyboard from opening when the field gains focus.
        edittext.setShowSoftInputOnFocus(false);
        edittext.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showCustomKeyboard(v);
            } else {
                hideCustomKeyboard();
            }
        });
        // A tap on a field that already has focus causes no focus change, so the click listener is
        // what brings the keyboard back after KEYCODE_CANCEL hid it.
        edittext.setOnClickListener(this::showCustomKeyboard);
    }
}
