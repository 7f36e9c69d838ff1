/*
 * Inflates chapters_list_v2 or wraps an inflated view, looks up the back button, title and Epoxy
 * list in it and holds them with the root. inflate always goes through bind, which throws naming
 * the first view it cannot find. The root serves twice: as rootView and as container.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import gm.passion.app.R;

/**
 * Binding for chapters_list_v2.xml: a book's chapter list: back, title and the chapters
 */
public final class ChaptersListV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    /**
     * Public, so views found elsewhere can be wrapped without bind's lookup.
     */
    public ChaptersListV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView backButton, @NonNull TextView titleView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ChaptersListV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attached by hand after inflating so the parent's layout params still apply;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.chapters_list_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChaptersListV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.backButton;
            // findChildViewById searches the root's descendants, not the root itself.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.recyclerView;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            // The same root is cast to LinearLayout for both rootView and container, so the two
            // fields name one view; a root of another type throws ClassCastException.
            return new ChaptersListV2Binding((LinearLayout) rootView, (LinearLayout) rootView, backButton, titleView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared View, so callers needing the LinearLayout use rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
