/*
 * Builds the launcher list in code, with no layout file. A vertical RecyclerView gets a
 * ThemeAppAdapter, which receives both the host activity and this fragment.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.picker.ThemeAppAdapter;

/**
 * The launcher list: one ThemeAppAdapter row per launcher that can apply this icon pack.
 */
public class ThemeFragment extends Fragment {

    public FragmentActivity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws when the fragment is not attached. onCreateView only runs while
        // it is attached, so the field is set before the adapter needs it.
        this.activity = requireActivity();
        RecyclerView list = new RecyclerView(this.activity);
        list.setLayoutManager(new LinearLayoutManager(this.activity));
        list.setAdapter(new ThemeAppAdapter(this.activity, this));
        return list;
    }
}
