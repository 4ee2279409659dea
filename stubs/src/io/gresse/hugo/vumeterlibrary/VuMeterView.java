package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the VuMeter library's animated level meter (the library is not served here). A
 * plain View that draws nothing; pause() and stop(boolean) have nothing to stop.
 */
public class VuMeterView extends View {

    public VuMeterView(Context context) {
        super(context);
    }

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
    }

    public void stop(boolean withAnimation) {
    }
}
