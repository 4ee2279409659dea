/*
 * Layout that infers the soft keyboard's visibility from its own size. A measure pass that
 * proposes a height below the current height counts as the keyboard opening, and a BACK key seen
 * before the IME counts as it closing. Each transition is reported once to the listener.
 */
package com.galrifen.translator.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class ContainerViewHandler extends RelativeLayout {

    private boolean keyboardShown;
    /**
     * Dereferenced without a null check, so setKeyboardStateListener must be called before the
     * layout can shrink or BACK can be pressed while shown.
     */
    private KeyboardStateListener keyboardListener;

    public interface KeyboardStateListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }


    public ContainerViewHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Detects the BACK button while the keyboard is shown
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && keyboardShown) {
            keyboardShown = false;
            keyboardListener.onKeyboardHidden();
        }
        return super.dispatchKeyEventPreIme(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();

        // Example: laid out at 1800 px and offered 1000 px, the layout has shrunk, so the keyboard
        // is taken as shown.
        if (actualHeight > proposedHeight) {
            // onMeasure runs many times while the keyboard is shown,
            // so notify only if the keyboard was not shown before.
            if (!keyboardShown) {
                keyboardShown = true;
                keyboardListener.onKeyboardShown();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setKeyboardStateListener(KeyboardStateListener listener) {
        keyboardListener = listener;
    }
}
