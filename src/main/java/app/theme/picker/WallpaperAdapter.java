/*
 * Backs a list or grid widget with the drawer items held by the hosting MainActivity, showing each
 * as a Glide-loaded image. Items are looked up on MainActivity at each call, so the adapter keeps
 * no copy of the list and reads its current drawerItems. The activity passed in must be a
 * MainActivity, since the count, item and view methods cast to it.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.black.white.theme.R;
import com.black.white.theme.activity.MainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import util.AccessUtils;

public final class WallpaperAdapter extends BaseAdapter {

    public final Activity activity;

    public RequestBuilder<Drawable> requestBuilder;

    public WallpaperAdapter(FragmentActivity activity) {
        this.activity = activity;
        if (requestBuilder == null) {
            if (AccessUtils.isUsable(activity)) {
                this.requestBuilder = Glide.with(this.activity.getApplicationContext()).as(Drawable.class).centerCrop();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView read the list without that check.
        return ((MainActivity) activity).drawerItems != null ? ((MainActivity) activity).drawerItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return ((MainActivity) activity).drawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageHolder holder;
        // A recycled row already carries its ImageHolder as a tag, which skips inflation and the
        // findViewById lookup.
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.drawer_item, parent, false);
            holder = new ImageHolder();
            holder.image = view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            holder = (ImageHolder) view.getTag();
        }
        // The drawable is resolved by its name at draw time; getIdentifier returns 0 when no
        // drawable has that name.
        int resId = this.activity.getResources().getIdentifier(((MainActivity) activity).drawerItems.get(position).drawableName, "drawable", this.activity.getPackageName());
        Glide.with(this.activity.getApplicationContext()).as(Drawable.class).load(resId).thumbnail(this.requestBuilder).into(holder.image);
        return view;
    }

    public static final class ImageHolder {

        public ImageView image;

    }

}
