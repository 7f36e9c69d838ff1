package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

/**
 * Sign-in screen binding. Each of the three auth buttons has its own FrameLayout container field,
 * so a button and its container are referenced separately.
 */
public final class FrWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView btAppleAuth;
    public final FrameLayout btAppleAuthContainer;
    public final TextView btContinueWithEmail;
    public final TextView btFacebookAuth;
    public final FrameLayout btFacebookAuthContainer;
    public final TextView btGoogleAuth;
    public final FrameLayout btGoogleAuthContainer;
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
        // Returns the ConstraintLayout root.
        return rootView;
    }
}
