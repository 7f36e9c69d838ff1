/*
 * Binds the need-help dialog layout, a contact button and a text view under a LinearLayout, to
 * typed fields. The inflate methods create the view tree and hand it to bind. bind looks up both
 * children in order and throws naming the first one absent, so a returned instance always holds
 * both.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import gm.passion.app.R;

/**
 * Binding for fragment_dialog_need_help.xml: the views its screen looks up.
 */
public final class FragmentDialogNeedHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton btContactUs;
    /**
     * Typed TextView, not a button, so MaterialButton methods are not available on it.
     */
    @NonNull
    public final TextView btNoThanks;

    /**
     * Private, so the only way to an instance is through bind's checks.
     */
    private FragmentDialogNeedHelpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btContactUs, @NonNull TextView btNoThanks) {
        this.rootView = rootView;
        this.btContactUs = btContactUs;
        this.btNoThanks = btNoThanks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Layout params in the XML root therefore have no parent to be
     * resolved against.
     */
    @NonNull
    public static FragmentDialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static FragmentDialogNeedHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dialog_need_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogNeedHelpBinding bind(@NonNull View rootView) {
        // Left at the id of the first view not found. If btContactUs is absent, btNoThanks is
        // never looked up.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.btContactUs;
            MaterialButton btContactUs = ViewBindings.findChildViewById(rootView, id);
            if (btContactUs == null) {
                break missingId;
            }
            id = R.id.btNoThanks;
            TextView btNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (btNoThanks == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentDialogNeedHelpBinding((LinearLayout) rootView, btContactUs, btNoThanks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
