/*
 * Gives typed access to a carousel banner's views. inflate builds view_banner_book_v2 and passes
 * it to bind, which looks up the cover image, the title and the info text in that order and stops
 * at the first one that is absent. bookContainer is never looked up; bind fills it with the root
 * itself, so both fields point to the same LinearLayout.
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

import gm.passion.app.R;

/**
 * Binding for view_banner_book_v2.xml: a banner of the home screen's top carousel
 */
public final class ViewBannerBookV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout bookContainer;

    @NonNull
    public final ImageView ivBook;

    @NonNull
    public final TextView tvBannerTitle;

    @NonNull
    public final TextView tvBannerInfo;

    public ViewBannerBookV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookContainer, @NonNull ImageView ivBook, @NonNull TextView tvBannerTitle, @NonNull TextView tvBannerInfo) {
        this.rootView = rootView;
        this.bookContainer = bookContainer;
        this.ivBook = ivBook;
        this.tvBannerTitle = tvBannerTitle;
        this.tvBannerInfo = tvBannerInfo;
    }

    @NonNull
    public static ViewBannerBookV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params here. A true attachToParent needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.view_banner_book_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBannerBookV2Binding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivBook;
            ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
            if (ivBook == null) break missingId;
            id = R.id.tvBannerTitle;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) break missingId;
            id = R.id.tvBannerInfo;
            TextView tvBannerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerInfo == null) break missingId;
            // rootView is passed twice, filling both rootView and bookContainer. The cast requires
            // the layout's root to be a LinearLayout.
            return new ViewBannerBookV2Binding((LinearLayout) rootView, (LinearLayout) rootView, ivBook, tvBannerTitle, tvBannerInfo);
        }
        // After a break, id is the last id that was assigned. For example, when ivBook is found
        // but tvBannerTitle is not, the message names tvBannerTitle and tvBannerInfo is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
