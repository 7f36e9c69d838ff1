/*
 * Binds the exit screen's root and its five child views: a button, an image and three text views.
 * inflate creates the layout, finds each id in turn and throws a NullPointerException naming the
 * first one missing, so a returned binding always has every field set.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;

public final class FrExitScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton btReadNow;
    @NonNull
    public final ImageView ivBookCover;
    @NonNull
    public final TextView tvBookSubTitle;
    @NonNull
    public final TextView tvBookTitle;
    @NonNull
    public final TextView tvExit;

    public FrExitScreenBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btReadNow,
            @NonNull ImageView ivBookCover, @NonNull TextView tvBookSubTitle,
            @NonNull TextView tvBookTitle, @NonNull TextView tvExit, int i) {
        this.rootView = rootView;
        this.btReadNow = btReadNow;
        this.ivBookCover = ivBookCover;
        this.tvBookSubTitle = tvBookSubTitle;
        this.tvBookTitle = tvBookTitle;
        this.tvExit = tvExit;
    }

    /**
     * Inflates fr_exit_screen and binds it; the view is added to parent only when attachToParent
     * is true.
     */
    @NonNull
    public static FrExitScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false, so rootView is the layout root. When attachToParent
        // is true, parent must be non-null for addView.
        View rootView = inflater.inflate(R.layout.fr_exit_screen, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // Views are looked up in a fixed order, and id is set before each lookup, so the exception
        // names the first view that is missing.
        missingId: {
            id = R.id.btReadNow;
            MaterialButton btReadNow = ViewBindings.findChildViewById(rootView, id);
            if (btReadNow == null) break missingId;
            id = R.id.ivBookCover;
            ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
            if (ivBookCover == null) break missingId;
            id = R.id.tvBookSubTitle;
            TextView tvBookSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookSubTitle == null) break missingId;
            id = R.id.tvBookTitle;
            TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBookTitle == null) break missingId;
            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) break missingId;
            // rootView is cast to FrameLayout, so the fr_exit_screen root must be a FrameLayout or
            // this throws ClassCastException; 0 fills the constructor's final int parameter.
            return new FrExitScreenBinding((FrameLayout) rootView, btReadNow, ivBookCover,
                    tvBookSubTitle, tvBookTitle, tvExit, 0);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null, for
        // example R.id.tvBookTitle if that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
