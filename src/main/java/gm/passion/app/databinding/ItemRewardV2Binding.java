/*
 * Inflates the item_reward_v2 layout and wraps its root LinearLayout, its reward ImageView and two
 * TextViews. inflate passes the new tree to bind, which loops over a fixed array of ids. bind
 * stops with a NullPointerException at the first missing view. Otherwise it casts the found views
 * by position into the private constructor.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gm.passion.app.R;

/** Binding for item_reward_v2.xml: one way to earn coins on the rewards tab, its image, title and subtitle. */
public final class ItemRewardV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivRewardImage;
    @NonNull
    public final TextView tvRewardTitle;
    @NonNull
    public final TextView tvRewardSubTitle;

    private ItemRewardV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivRewardImage,
            @NonNull TextView tvRewardTitle, @NonNull TextView tvRewardSubTitle) {
        this.rootView = rootView;
        this.ivRewardImage = ivRewardImage;
        this.tvRewardTitle = tvRewardTitle;
        this.tvRewardSubTitle = tvRewardSubTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reward_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the layout's views; the first missing one is named in the exception. */
    @NonNull
    public static ItemRewardV2Binding bind(@NonNull View rootView) {
        // The order of ids fixes both the search order and the indexes used in the casts below.
        // For example, if tvRewardTitle is missing, the loop throws at i = 1 and tvRewardSubTitle
        // is never searched.
        int[] ids = {R.id.ivRewardImage, R.id.tvRewardTitle, R.id.tvRewardSubTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[0..2] must line up with the id order above; a view of the wrong widget type throws
        // ClassCastException here.
        return new ItemRewardV2Binding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2]);
    }
}
