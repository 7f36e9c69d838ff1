package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a layout with a title, body text and one MaterialButton. getRoot returns the
 * FrameLayout root.
 */
public final class FrWelcomeOfferV2Binding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton btAction;
    public final TextView tvDialogText;
    public final TextView tvDialogTitle;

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
}
