package ads.layout;

import android.content.Context;
import android.widget.FrameLayout;

import engine.app.listener.BannerAdListener;

/**
 * Stand-in for the ad service's banner container. A plain FrameLayout; the listener is not used.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context, BannerAdListener listener) {
        super(context);
    }
}
