/*
 * Binds the fr_welcome_offer_v2 layout to its FrameLayout root, a title TextView, a text TextView
 * and a MaterialButton. Both inflate overloads end in bind, which looks up the three children and
 * throws a NullPointerException naming the first one not found.
 */
package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FrWelcomeOfferV2Binding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton btAction;
    public final TextView tvDialogText;
    public final TextView tvDialogTitle;

    /**
     * The trailing int is accepted but not kept in a field. bind passes 0 for it.
     */
    public FrWelcomeOfferV2Binding(FrameLayout rootView, MaterialButton btAction,
            TextView tvDialogText, TextView tvDialogTitle, int variant) {
        this.rootView = rootView;
        this.btAction = btAction;
        this.tvDialogText = tvDialogText;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FrWelcomeOfferV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no parent-based layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FrWelcomeOfferV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params. Attaching happens below and needs a
        // non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.fr_welcome_offer_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static FrWelcomeOfferV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The starting 0 is always overwritten before the first lookup, so the throw after the
        // block always sees a real id.
        int id = 0;
        missingId: {
            // Lookups run title, then text, then button, the reverse of the constructor's order.
            // If several are missing, the exception names the title first.
            id = gm.passion.app.R.id.tvDialogTitle;
            android.view.View tvDialogTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.tvDialogText;
            android.view.View tvDialogText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDialogText == null) {
                break missingId;
            }
            id = gm.passion.app.R.id.btAction;
            android.view.View btAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btAction == null) {
                break missingId;
            }
            // The views are held as plain View until this point, so a wrong widget type for the
            // root, button, text or title fails here with ClassCastException.
            return new FrWelcomeOfferV2Binding((android.widget.FrameLayout) rootView, (com.google.android.material.button.MaterialButton) btAction, (android.widget.TextView) tvDialogText, (android.widget.TextView) tvDialogTitle, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
