/*
 * Binds a collapsed screen header. inflate builds view_header_collapsed and passes it to bind,
 * which looks up the icon, the title, the action button and the divider in that order. It returns
 * a binding once all four are found and throws a NullPointerException naming the first one that is
 * missing.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

/**
 * Binding for view_header_collapsed.xml: a screen header with a back icon, a title and an action
 */
public final class ViewHeaderCollapsedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final MaterialButton btnAction;

    /**
     * Kept as a plain View, since bind only needs it to exist and applies no narrower type.
     */
    @NonNull
    public final View divider;

    public ViewHeaderCollapsedBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull MaterialButton btnAction, @NonNull View divider) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.btnAction = btnAction;
        this.divider = divider;
    }

    @NonNull
    public static ViewHeaderCollapsedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. With attachToParent true, a null parent
        // would fail at addView.
        View root = inflater.inflate(R.layout.view_header_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHeaderCollapsedBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) break missingId;
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) break missingId;
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            // The only cast is on the root, so the layout's root element must be a FrameLayout.
            // The children take their types from the variables they are assigned to.
            return new ViewHeaderCollapsedBinding((FrameLayout) rootView, ivIcon, tvTitle, btnAction, divider);
        }
        // With four lookups, the message names whichever one failed first. For example, if ivIcon
        // and tvTitle are found but btnAction is not, id is R.id.btnAction and divider is never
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
