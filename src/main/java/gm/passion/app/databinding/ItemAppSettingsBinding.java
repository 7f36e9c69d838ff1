/*
 * Holds typed references to the item_app_settings layout: a root ConstraintLayout, the btEnable
 * ImageView and three TextViews (tvConfig, textView and tvKey). Both inflate overloads create the
 * tree and pass it to bind. bind is the only place a binding is built, because the constructor is
 * private. It searches for each child in a fixed order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for item_app_settings.xml: the views its screen looks up.
 */
public final class ItemAppSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btEnable;
    @NonNull
    public final TextView tvConfig;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvKey;

    private ItemAppSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btEnable, @NonNull TextView tvConfig, @NonNull TextView textView, @NonNull TextView tvKey) {
        this.rootView = rootView;
        this.btEnable = btEnable;
        this.tvConfig = tvConfig;
        this.textView = textView;
        this.tvKey = tvKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps LayoutInflater returning the layout root rather than parent. Attaching is
        // left to the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppSettingsBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.btEnable;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to ImageView on assignment, so a view of another type under this id
            // throws ClassCastException here.
            ImageView btEnable = ViewBindings.findChildViewById(rootView, id);
            if (btEnable == null) {
                break missingId;
            }
            id = R.id.tvConfig;
            TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvConfig == null) {
                break missingId;
            }
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tvKey;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }
            return new ItemAppSettingsBinding((ConstraintLayout) rootView, btEnable, tvConfig, textView, tvKey);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
