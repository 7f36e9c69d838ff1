package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The password-reset dialog: its title, the message naming the address the reset went to, and
 * the button that closes it. ForgotPasswordDialog looks the views up itself.
 */
public final class DialogForgotPasswordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOk;

    public DialogForgotPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvMessage, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
