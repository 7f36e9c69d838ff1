/*
 * Groups the views of the fr_profile_editing layout under typed fields, with the LinearLayout root
 * returned by getRoot. It has no inflate or bind, so whoever calls the public constructor must
 * inflate the layout and find each child first, passing non-null views of the declared classes.
 */
package gm.passion.app.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import gm.passion.app.ui.v2.views.ViewHeaderCollapsedView;

/**
 * Binding for fr_profile_editing.xml: the views ProfileEditingFragment looks up (it inflates the
 * layout and finds them itself).
 */
public final class FrProfileEditingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etDisplayName;
    @NonNull
    public final ViewHeaderCollapsedView headerView;
    @NonNull
    public final ShapeableImageView ivPhoto;
    @NonNull
    public final TextView tvChangePhoto;
    @NonNull
    public final TextView tvNameTitle;

    /**
     * Stores the arguments exactly as given; nothing checks them against the layout or against one
     * another.
     */
    public FrProfileEditingBinding(@NonNull LinearLayout rootView, @NonNull EditText etDisplayName,
            @NonNull ViewHeaderCollapsedView headerView, @NonNull ShapeableImageView ivPhoto,
            @NonNull TextView tvChangePhoto, @NonNull TextView tvNameTitle) {
        this.rootView = rootView;
        this.etDisplayName = etDisplayName;
        this.headerView = headerView;
        this.ivPhoto = ivPhoto;
        this.tvChangePhoto = tvChangePhoto;
        this.tvNameTitle = tvNameTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
