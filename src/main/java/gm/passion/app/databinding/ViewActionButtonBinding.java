/*
 * Wraps the action-button layout. inflate builds it and hands the root to bind, which finds the
 * one MaterialButton and keeps it together with the LinearLayout root.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

/**
 * Binding for view_action_button.xml: one action button
 */
public final class ViewActionButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnAction;

    public ViewActionButtonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction) {
        this.rootView = rootView;
        this.btnAction = btnAction;
    }

    @NonNull
    public static ViewActionButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params. A true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_action_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewActionButtonBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.btnAction;
            MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) break missingId;
            // The root is cast to LinearLayout, so the layout's root element has to be one.
            return new ViewActionButtonBinding((LinearLayout) rootView, btnAction);
        }
        // This is reached only through the break, when btnAction was not found. The id's resource
        // name goes into the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
