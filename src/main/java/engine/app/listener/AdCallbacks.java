package engine.app.listener;

import android.view.View;

/**
 * Row clicks and view tags from the engine's lists.
 */
public interface AdCallbacks {
    void onItemClick(View view, int position);

    void onViewTagged(View view, String tag);
}
