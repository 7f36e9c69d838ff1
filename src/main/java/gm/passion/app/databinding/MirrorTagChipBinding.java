/*
 * Wraps the mirror_tag_chip layout: a root FrameLayout and one TextView. The one-argument inflate
 * delegates to the three-argument form, which inflates the tree and passes it to bind. If bind
 * finds textView, it casts it and the root into the private constructor. Otherwise it throws a
 * NullPointerException naming textView's resource.
 */
package gm.passion.app.databinding;

import androidx.viewbinding.ViewBinding;

/** Binding for mirror_tag_chip.xml: one tag chip of the tags screen */
public final class MirrorTagChipBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootView;
    @androidx.annotation.NonNull
    public final android.widget.TextView textView;

    private MirrorTagChipBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MirrorTagChipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MirrorTagChipBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the returned view is the chip's root. It is
        // attached by hand only when asked, which needs a non-null parent.
        android.view.View root = inflater.inflate(gm.passion.app.R.layout.mirror_tag_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @androidx.annotation.NonNull
    public static MirrorTagChipBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The initial 0 is overwritten before the lookup, so it never reaches getResourceName.
        int id = 0;
        missingId: {
            id = gm.passion.app.R.id.textView;
            android.view.View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The root must be a FrameLayout and textView a TextView, or these casts throw
            // ClassCastException.
            return new MirrorTagChipBinding((android.widget.FrameLayout) rootView, (android.widget.TextView) textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
