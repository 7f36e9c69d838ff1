/*
 * Binds the fr_request_notification_permission_coins layout, whose only looked-up child is the
 * btFeedback MaterialButton. Instances come only from bind, reached directly or through inflate,
 * which inflates the layout, optionally attaches it to a parent and then binds the root.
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
 * Binding for fr_request_notification_permission_coins.xml: the views its screen looks up.
 */
public final class FrRequestNotificationPermissionCoinsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btFeedback;

    private FrRequestNotificationPermissionCoinsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btFeedback) {
        this.rootView = rootView;
        this.btFeedback = btFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrRequestNotificationPermissionCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrRequestNotificationPermissionCoinsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind needs as its
        // LinearLayout.
        View root = inflater.inflate(R.layout.fr_request_notification_permission_coins, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrRequestNotificationPermissionCoinsBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.btFeedback;
            // The generic lookup yields MaterialButton by inference; a view of another class under
            // this id fails with ClassCastException at this assignment.
            MaterialButton btFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btFeedback == null) {
                break missingId;
            }
            // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
            return new FrRequestNotificationPermissionCoinsBinding((LinearLayout) rootView, btFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
