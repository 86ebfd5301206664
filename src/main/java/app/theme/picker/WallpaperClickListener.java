/*
 * Handles a tap on a wallpaper tile by storing the chosen image's name and resource id on
 * MainActivity, setting its page to the full-screen image view and then calling showAdFlow. When
 * AccessUtils.isAvailable rejects the activity, a PromptDialog is shown instead.
 */
package app.theme.picker;

import android.view.View;

import com.black.white.theme.activity.MainActivity;

import dialog.PromptDialog;

import util.AccessUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperRecyclerAdapter adapter;

    public final WallpaperRecyclerAdapter.WallpaperViewHolder holder;

    /**
     * Captured when the tile was bound, whereas the name is read from the holder's position at tap
     * time.
     */
    public final int resourceId;

    public WallpaperClickListener(WallpaperRecyclerAdapter adapter, WallpaperRecyclerAdapter.WallpaperViewHolder holder, int resourceId) {
        this.adapter = adapter;
        this.holder = holder;
        this.resourceId = resourceId;
    }

    @Override
    public void onClick(View v) {
        if (AccessUtils.isAvailable(this.adapter.activity)) {
            // A non-null entry must contain at least two slashes, or the split below has no index
            // 2.
            String resourceUrl = this.adapter.resourceIds.getString(this.holder.getAdapterPosition());
            // The name is the third "/"-separated segment, e.g. "res/drawable/w1.jpg" gives
            // "w1.jpg". Without a string entry, it falls back to the prefix and a
            // ddMMyyyyHHmmss timestamp.
            String name = resourceUrl != null ? resourceUrl.split("/")[2] : "black_white_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(Calendar.getInstance().getTime());
            ((MainActivity) this.adapter.activity).imageName = name;
            ((MainActivity) this.adapter.activity).resourceId = resourceId;
            ((MainActivity) this.adapter.activity).currentPage = "full_screen_image";
            ((MainActivity) this.adapter.activity).showAdFlow();
        } else {
            new PromptDialog(this.adapter.activity, "wallpaper_detail_screen").show();
        }
    }

}
