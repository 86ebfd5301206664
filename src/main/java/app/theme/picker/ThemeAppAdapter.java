/*
 * Fills a RecyclerView with one card per theme label, each showing a preview image loaded with
 * Glide and the label text. The label array and the preview typed array are read once in the
 * constructor and indexed by the same position, so entry i of one must match entry i of the other.
 * Each bind attaches a new ThemeAppClickListener holding this adapter and the holder, and that
 * listener uses the adapter's fragment to act on a tap.
 */
package app.theme.picker;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.black.white.theme.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import fragments.ThemeFragment;

import util.AccessUtils;

public final class ThemeAppAdapter extends RecyclerView.Adapter {

    /**
     * Typed array of drawable references, read with getResourceId, which yields -1 when a position
     * holds no resource.
     */
    public final TypedArray previewIds;

    public final String[] labels;

    public final ThemeFragment fragment;

    public final Activity activity;

    /**
     * Centre-cropped Drawable request used as the thumbnail for every preview; it stays null when
     * AccessUtils.isUsable rejects the activity.
     */
    public RequestBuilder<Drawable> requestBuilder;

    public ThemeAppAdapter(FragmentActivity activity, ThemeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.previewIds = this.activity.getResources().obtainTypedArray(R.array.theme_previews);
        this.labels = this.activity.getResources().getStringArray(R.array.theme_labels);
        if (requestBuilder == null) {
            if (AccessUtils.isUsable(activity)) {
                this.requestBuilder = Glide.with(this.activity.getApplicationContext()).as(Drawable.class).centerCrop();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Only the labels set the count, so previewIds needs at least as many entries as labels.
        return this.labels.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeAppViewHolder vh = (ThemeAppViewHolder) holder;
        Glide.with(this.activity.getApplicationContext()).as(Drawable.class).load(this.previewIds.getResourceId(position, -1)).thumbnail(this.requestBuilder).into(vh.preview);
        String label = this.labels[position];
        vh.label.setText(label);
        vh.container.setOnClickListener(new ThemeAppClickListener(this, vh));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.activity.getLayoutInflater().inflate(R.layout.theme_app_layout, parent, false);
        return new ThemeAppViewHolder(view);
    }

    public static final class ThemeAppViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;

        public final ImageView preview;

        public final TextView label;

        public ThemeAppViewHolder(View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.preview = view.findViewById(R.id.preview);
            this.label = view.findViewById(R.id.theme_name);
        }

    }

}
