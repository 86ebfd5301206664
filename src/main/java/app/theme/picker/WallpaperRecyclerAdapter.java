/*
 * Fills a RecyclerView with wallpaper previews taken from the wallpaper_ids typed array, loading
 * each with Glide and a centre-cropped thumbnail request. Each bound tile gets a
 * WallpaperClickListener holding this adapter, the holder and the tile's resource id, and that
 * listener later reads resourceIds and activity from this adapter.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.black.white.theme.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.AccessUtils;

public final class WallpaperRecyclerAdapter extends RecyclerView.Adapter {

    public final TypedArray resourceIds;

    public final Activity activity;

    /**
     * Shared thumbnail request; it stays null when AccessUtils.isUsable rejects the activity, as
     * in the other adapters.
     */
    public RequestBuilder<Drawable> requestBuilder;

    public WallpaperRecyclerAdapter(FragmentActivity activity) {
        this.activity = activity;
        this. resourceIds = this.activity.getResources().obtainTypedArray(R.array.wallpaper_ids);
        if (this.requestBuilder == null) {
            if (AccessUtils.isUsable(activity)) {
                this.requestBuilder = Glide.with(this.activity.getApplicationContext()).as(Drawable.class).centerCrop();
            }
        }
    }

    @Override
    public int getItemCount() {
         return this.resourceIds != null ? this.resourceIds.length() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder vh = (WallpaperViewHolder) holder;
        // getResourceId yields -1 for an entry that is not a resource, and the check below skips
        // the load for it.
        final int resourceId = this.resourceIds.getResourceId(position, -1);
        if (resourceId > 0) {
            Glide.with(this.activity.getApplicationContext()).as(Drawable.class).load(resourceId).thumbnail(this.requestBuilder).into(vh.image);
        }
        // The listener is attached even when the load was skipped, and then carries the -1 id.
        vh.image.setOnClickListener(new WallpaperClickListener(this, vh, resourceId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.wallpaper_preview, parent, false);
        return new WallpaperViewHolder(view);
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set from the wallpaper_image view of the wallpaper_preview layout.
         */
        public final ImageView image;

        public WallpaperViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.wallpaper_image);
        }

    }

}
