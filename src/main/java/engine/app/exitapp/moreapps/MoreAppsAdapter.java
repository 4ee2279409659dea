/*
 * Shows a list of MoreAppInfo entries as rows, each with either an image that Picasso fetches from
 * the entry's imageUrl or a Lottie animation in its place. onCreateViewHolder inflates the row,
 * and its holder finds both views once. onBindViewHolder then picks which of the two is visible
 * and, for a usable URL, calls loadImage, whose error callback switches the row over to the
 * animation.
 */
package engine.app.exitapp.moreapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import com.galrifen.translator.R;

import engine.app.listener.AdCallbacks;
import engine.app.config.MoreAppInfo;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder, with adapter positions used directly as indices
     * into it. The constructor stores the caller's list reference as given.
     */
    private List<MoreAppInfo> items;

    public MoreAppsAdapter(List<MoreAppInfo> items, AdCallbacks adCallbacks) {
        this.items = items;
    }


    private void loadImage(String imageUrl, final ImageView icon, final LottieAnimationView animation) {

        // NO_CACHE and NO_STORE stop Picasso from reading or writing its memory cache for this
        // request, so every bind, including a rebind after scrolling, fetches the image again
        // instead of reusing a bitmap already in memory.
        Picasso.get().load(imageUrl).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                into(icon, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed load swaps the icon for the animation; onSuccess changes no
                        // visibility, so the row keeps the icon that the bind showed.
                        animation.setVisibility(View.VISIBLE);
                        icon.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    public void onBindViewHolder(MoreAppViewHolder viewHolder, final int position) {
        final MoreAppInfo item = items.get(position);
        String imageUrl = item.imageUrl;
        // A null or empty URL skips the request and shows the animation at once. A recycled row is
        // reset to the icon before its image loads.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            viewHolder.animation.setVisibility(View.GONE);
            viewHolder.icon.setVisibility(View.VISIBLE);
            loadImage(item.imageUrl, viewHolder.icon, viewHolder.animation);

        } else {
            viewHolder.animation.setVisibility(View.VISIBLE);
            viewHolder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public MoreAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.exit_type_6_adapter_view, viewGroup, false);
        return new MoreAppViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list, so adding or removing entries in that list shows
        // up only after the adapter is notified.
        return items.size();
    }

    public static class MoreAppViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private LottieAnimationView animation;

        public MoreAppViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per holder and reused on every bind. Each id must exist in
            // exit_type_6_adapter_view, or the field is null and the first bind that touches it
            // fails.
            icon = itemView.findViewById(R.id.image);
            animation = itemView.findViewById(R.id.more_app_animation);
        }
    }
}
