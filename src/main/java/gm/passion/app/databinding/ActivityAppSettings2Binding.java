/*
 * Inflates activity_app_settings2 or wraps an inflated view, then finds the settings navigation
 * host inside it and holds both. The inflate overloads end in bind, which is the only caller of
 * the private constructor and throws if the host is missing.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gm.passion.app.R;

/**
 * Binding for activity_app_settings2.xml: the views its screen looks up.
 */
public final class ActivityAppSettings2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navHostSettings;

    private ActivityAppSettings2Binding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostSettings) {
        this.rootView = rootView;
        this.navHostSettings = navHostSettings;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppSettings2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root has no parent to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSettings2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so its layout params apply, but attaches by hand;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_app_settings2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppSettings2Binding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.nav_host_settings;
            FragmentContainerView navHostSettings = ViewBindings.findChildViewById(rootView, id);
            if (navHostSettings == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ActivityAppSettings2Binding((FrameLayout) rootView, navHostSettings);
        }
        // The name has the form package:type/entry, for example
        // gm.passion.app:id/nav_host_settings.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
