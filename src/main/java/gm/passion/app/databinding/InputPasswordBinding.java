/*
 * Builds typed references to the views of the input_password layout: a back ImageView, a next
 * MaterialButton, the password EditText and a forgot-password TextView, all under a root
 * LinearLayout. inflate creates the tree from the layout and passes it to bind. bind finds each
 * child by id and either returns a binding or throws a NullPointerException with the missing
 * view's resource name. A caller that already holds the views can use the public constructor
 * directly, which skips every lookup.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

/**
 * The password screen of email sign-in: back, the password field, next and "forgot password".
 */
public final class InputPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final MaterialButton btnNext;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvForgotPassword;

    public InputPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull MaterialButton btnNext, @NonNull EditText etPassword,
            @NonNull TextView tvForgotPassword) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.etPassword = etPassword;
        this.tvForgotPassword = tvForgotPassword;
    }

    @NonNull
    public static InputPasswordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root layout params from parent but returns the
        // layout root itself, which bind then casts. Attaching is done by hand afterward and needs
        // a non-null parent.
        View rootView = inflater.inflate(R.layout.input_password, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Views are looked up in a fixed order, so the exception names the first view that is missing.
     */
    @NonNull
    public static InputPasswordBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that came back null. For example, if etPassword is missing, id is R.id.etPassword and
        // tvForgotPassword is never searched.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) break missingId;
            id = R.id.btnNext;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) break missingId;
            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) break missingId;
            id = R.id.tvForgotPassword;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) break missingId;
            return new InputPasswordBinding((LinearLayout) rootView, btnBack, btnNext, etPassword,
                    tvForgotPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
