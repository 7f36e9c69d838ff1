package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the exit screen, rooted at a FrameLayout that getRoot always returns. The
 * constructor stores each view as given and looks nothing up itself.
 */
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
