/*
 * Binds a full-list screen. inflate builds fr_view_all_v2 and passes the root to bind, which finds
 * the ViewHeaderCollapsedView header and then the EpoxyRecyclerView list, and wraps both with the
 * root LinearLayout. bind throws a NullPointerException naming the first of the two views that is
 * absent.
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
 * Binding for fr_view_all_v2.xml: a home or book-page list shown whole: header and a two-column grid
 */
public final class X implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ViewHeaderCollapsedView headerView;

    @NonNull
    public final EpoxyRecyclerView rvList;

    public X(@NonNull LinearLayout rootView, @NonNull ViewHeaderCollapsedView headerView, @NonNull EpoxyRecyclerView rvList) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.rvList = rvList;
    }

    @NonNull
    public static X inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, a null parent
        // would fail at addView.
        View root = inflater.inflate(R.layout.fr_view_all_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static X bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.headerView;
            ViewHeaderCollapsedView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) break missingId;
            id = R.id.rvList;
            EpoxyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;
            // The cast requires the layout's root element to be a LinearLayout.
            return new X((LinearLayout) rootView, headerView, rvList);
        }
        // If headerView is absent, the break comes before id is set to rvList. The message then
        // names headerView, and rvList is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
