/*
 * Holds the root of the account settings layout and its delete, logout, email, password and header
 * views as final fields, set once by the public constructor; getRoot returns the root as a
 * LinearLayout.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

/**
 * Binding for account_settings.xml: the views AccountSettingsFragment looks up (it inflates the
 * layout and finds them itself).
 */
public final class AccountSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btDeleteAccount;
    @NonNull
    public final TextView btLogout;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ViewHeaderCollapsedView header;

    /**
     * Stores the views as passed, with no lookup or check, so the caller must hand in views
     * already found in the layout.
     */
    public AccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btDeleteAccount, @NonNull TextView btLogout,
            @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull ViewHeaderCollapsedView header) {
        this.rootView = rootView;
        this.btDeleteAccount = btDeleteAccount;
        this.btLogout = btLogout;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.header = header;
    }

    /**
     * Typed LinearLayout, narrower than ViewBinding's View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
