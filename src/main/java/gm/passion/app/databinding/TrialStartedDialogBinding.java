/*
 * Wraps the trial-started dialog layout. inflate creates the view tree and passes it to bind,
 * which finds the single button and returns a binding whose root is the layout's LinearLayout. The
 * constructor is private, so only inflate and bind create instances.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for trial_started_dialog.xml: the trial-started dialog's button (its texts are in the layout). */
public final class TrialStartedDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btGreat;

    private TrialStartedDialogBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btGreat) {
        this.rootView = rootView;
        this.btGreat = btGreat;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TrialStartedDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TrialStartedDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. If attachToParent is true, the parent must be
        // non-null for the addView below.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.trial_started_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static TrialStartedDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id is assigned before each lookup, so after a break it holds the resource id of the view
        // that was not found.
        int id = 0;
        missingId: {
            id = gm.passion.app.R.id.btGreat;
            android.view.View btGreat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btGreat == null) {
                break missingId;
            }
            // The casts depend on the layout: the root must be a LinearLayout and btGreat a
            // MaterialButton, or a ClassCastException is thrown.
            return new TrialStartedDialogBinding((android.widget.LinearLayout) rootView, (com.google.android.material.button.MaterialButton) btGreat);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
