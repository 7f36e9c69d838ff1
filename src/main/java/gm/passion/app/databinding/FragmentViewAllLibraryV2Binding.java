/*
 * Inflates or wraps the fr_view_all_library_v2 layout and keeps typed references to its root
 * LinearLayout, its ViewHeaderCollapsedView header and its EpoxyRecyclerView. inflate builds the
 * view tree and passes it to bind. bind looks up both children and returns the binding, or throws
 * a NullPointerException that names the first view it could not find. Because the constructor is
 * public, a caller can also build a binding from views it already has, with no lookup at all.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import gm.passion.app.R;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

/**
 * Binding for fr_view_all_library_v2.xml: a library list shown whole: header and a two-column grid
 */
public final class FragmentViewAllLibraryV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewHeaderCollapsedView headerView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    public FragmentViewAllLibraryV2Binding(@NonNull LinearLayout rootView, @NonNull ViewHeaderCollapsedView headerView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentViewAllLibraryV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but false lets parent supply the root's layout params while
        // returning the layout's own root. With true, LayoutInflater would return parent instead,
        // and the LinearLayout cast in bind would fail.
        View root = inflater.inflate(R.layout.fr_view_all_library_v2, parent, false);
        // If attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewAllLibraryV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.headerView;
            ViewHeaderCollapsedView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentViewAllLibraryV2Binding((LinearLayout) rootView, headerView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
