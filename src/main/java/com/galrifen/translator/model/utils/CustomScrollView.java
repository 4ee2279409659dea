/*
 * ScrollView whose touch handling can be switched off. While disabled it neither intercepts nor
 * consumes touches, so drags do not scroll it and events stay with its children.
 */
package com.galrifen.translator.model.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private boolean scrollingEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollingEnabled() {
        return scrollingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollingEnabled()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the gesture to child views. Calls such as scrollTo are not
            // gated by the flag.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollingEnabled()) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setEnableScrolling(boolean value) {
        scrollingEnabled = value;
    }
}
