/*
 * Inflates dialog_edit_config or wraps an inflated view and finds its text field, back icon, edit
 * row, save button and title, holding them with the root. The constructor is private, so each
 * instance comes from bind, which the inflate overloads call and which throws naming the first
 * view it cannot find.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import gm.passion.app.R;

/**
 * Binding for dialog_edit_config.xml: the views its screen looks up.
 */
public final class DialogEditConfigBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText etConfig;
    @NonNull
    public final ImageView ivConfigBack;
    @NonNull
    public final LinearLayout llConfigEdit;
    @NonNull
    public final MaterialButton btConfigSave;
    @NonNull
    public final TextView tvConfigTitle;

    private DialogEditConfigBinding(@NonNull FrameLayout rootView, @NonNull EditText etConfig, @NonNull ImageView ivConfigBack, @NonNull LinearLayout llConfigEdit, @NonNull MaterialButton btConfigSave, @NonNull TextView tvConfigTitle) {
        this.rootView = rootView;
        this.etConfig = etConfig;
        this.ivConfigBack = ivConfigBack;
        this.llConfigEdit = llConfigEdit;
        this.btConfigSave = btConfigSave;
        this.tvConfigTitle = tvConfigTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed FrameLayout, so callers get the root without a cast.
        return rootView;
    }

    @NonNull
    public static DialogEditConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the layout root gets no parent to build its layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditConfigBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params but attaches by hand, only when asked;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_edit_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditConfigBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            // Lookups run in this order, so if both the back icon and the title are missing, id
            // still holds R.id.ivConfigBack at the break and the exception names that view.
            id = R.id.etConfig;
            EditText etConfig = ViewBindings.findChildViewById(rootView, id);
            if (etConfig == null) {
                break missingId;
            }
            id = R.id.ivConfigBack;
            ImageView ivConfigBack = ViewBindings.findChildViewById(rootView, id);
            if (ivConfigBack == null) {
                break missingId;
            }
            id = R.id.llConfigEdit;
            LinearLayout llConfigEdit = ViewBindings.findChildViewById(rootView, id);
            if (llConfigEdit == null) {
                break missingId;
            }
            id = R.id.btConfigSave;
            MaterialButton btConfigSave = ViewBindings.findChildViewById(rootView, id);
            if (btConfigSave == null) {
                break missingId;
            }
            id = R.id.tvConfigTitle;
            TextView tvConfigTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvConfigTitle == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here, after all five
            // lookups passed.
            return new DialogEditConfigBinding((FrameLayout) rootView, etConfig, ivConfigBack, llConfigEdit, btConfigSave, tvConfigTitle);
        }
        // getResourceName gives package:type/entry, for example gm.passion.app:id/etConfig.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
