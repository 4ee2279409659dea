/*
 * EditText that turns a BACK key release into a keyboard dismissal: it hides the soft keyboard for
 * its window and notifies the registered listener.
 */
package com.galrifen.translator.model.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {

    private OnBackKeyListener backKeyListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.e("CustomEditText", "onKeyPreIme - keyCode " + keyCode + " event "+event);
        // Only the key-up of BACK is consumed, and only when a listener is set. Returning false
        // lets the key-down and every other key continue to the IME and normal handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP && backKeyListener != null) {
            // Hide the keyboard
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
            // Notify the listener
            backKeyListener.onBackKey();
            // Returning true stops the IME from also processing this BACK release.
            return true;
        }
        return false;
    }

    public void setOnBackKeyListener(OnBackKeyListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }

    // Interface to be notified when BACK key is pressed.
    public interface OnBackKeyListener {
        void onBackKey();
    }
}
