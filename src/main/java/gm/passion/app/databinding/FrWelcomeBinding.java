/*
 * Binds the fr_welcome layout to its ConstraintLayout root, three sign-in buttons each paired with
 * a container FrameLayout, an email button and a ViewHeaderCollapsedView header. inflate builds
 * the tree and calls bind. bind looks up the eight children one after another and throws a
 * NullPointerException naming the first one not found.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

public final class FrWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Each auth TextView has its own FrameLayout container field, so the button and its wrapper
     * can be handled as separate views.
     */
    public final TextView btAppleAuth;
    public final FrameLayout btAppleAuthContainer;
    public final TextView btContinueWithEmail;
    public final TextView btFacebookAuth;
    public final FrameLayout btFacebookAuthContainer;
    public final TextView btGoogleAuth;
    public final FrameLayout btGoogleAuthContainer;
    /**
     * A ViewHeaderCollapsedView, bound last in bind.
     */
    public final ViewHeaderCollapsedView hvHeader;

    public FrWelcomeBinding(ConstraintLayout rootView, TextView btAppleAuth,
            FrameLayout btAppleAuthContainer, TextView btContinueWithEmail, TextView btFacebookAuth,
            FrameLayout btFacebookAuthContainer, TextView btGoogleAuth,
            FrameLayout btGoogleAuthContainer, ViewHeaderCollapsedView hvHeader) {
        this.rootView = rootView;
        this.btAppleAuth = btAppleAuth;
        this.btAppleAuthContainer = btAppleAuthContainer;
        this.btContinueWithEmail = btContinueWithEmail;
        this.btFacebookAuth = btFacebookAuth;
        this.btFacebookAuthContainer = btFacebookAuthContainer;
        this.btGoogleAuth = btGoogleAuth;
        this.btGoogleAuthContainer = btGoogleAuthContainer;
        this.hvHeader = hvHeader;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FrWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params. The view is added to parent only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fr_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in a fixed order, so the exception names the first view that is missing.
     */
    public static FrWelcomeBinding bind(View rootView) {
        // Declared outside the labelled block so its value survives a break and can name the
        // failed lookup after the block.
        int id;
        missingId: {
            id = R.id.btAppleAuth;
            TextView btAppleAuth = ViewBindings.findChildViewById(rootView, id);
            if (btAppleAuth == null) break missingId;
            id = R.id.btAppleAuthContainer;
            FrameLayout btAppleAuthContainer = ViewBindings.findChildViewById(rootView, id);
            if (btAppleAuthContainer == null) break missingId;
            id = R.id.btContinueWithEmail;
            TextView btContinueWithEmail = ViewBindings.findChildViewById(rootView, id);
            if (btContinueWithEmail == null) break missingId;
            id = R.id.btFacebookAuth;
            TextView btFacebookAuth = ViewBindings.findChildViewById(rootView, id);
            if (btFacebookAuth == null) break missingId;
            id = R.id.btFacebookAuthContainer;
            FrameLayout btFacebookAuthContainer = ViewBindings.findChildViewById(rootView, id);
            if (btFacebookAuthContainer == null) break missingId;
            id = R.id.btGoogleAuth;
            TextView btGoogleAuth = ViewBindings.findChildViewById(rootView, id);
            if (btGoogleAuth == null) break missingId;
            id = R.id.btGoogleAuthContainer;
            FrameLayout btGoogleAuthContainer = ViewBindings.findChildViewById(rootView, id);
            if (btGoogleAuthContainer == null) break missingId;
            id = R.id.hvHeader;
            ViewHeaderCollapsedView hvHeader = ViewBindings.findChildViewById(rootView, id);
            if (hvHeader == null) break missingId;
            // Casting the root throws ClassCastException unless the layout's root is a
            // ConstraintLayout.
            return new FrWelcomeBinding((ConstraintLayout) rootView, btAppleAuth, btAppleAuthContainer,
                    btContinueWithEmail, btFacebookAuth, btFacebookAuthContainer, btGoogleAuth,
                    btGoogleAuthContainer, hvHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
