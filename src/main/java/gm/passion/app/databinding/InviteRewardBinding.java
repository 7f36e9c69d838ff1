/*
 * Inflates the invite_reward layout and wraps its root LinearLayout and its single MaterialButton.
 * The lookup happens inside inflate, since there is no separate bind method here. So the only way
 * to get a binding from an existing view is the public constructor.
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
 * Binding for the invite reward dialog, rooted at a LinearLayout that getRoot always returns.
 */
public final class InviteRewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    public InviteRewardBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static InviteRewardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.invite_reward, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // The button is looked up only after the optional attach. With attachToParent true, a
        // missing button therefore throws after the root has already been added to parent.
        int id = R.id.button;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            return new InviteRewardBinding((LinearLayout) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
