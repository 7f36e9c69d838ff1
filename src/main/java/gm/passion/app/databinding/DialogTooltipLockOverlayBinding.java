package gm.passion.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The reader's lock-overlay tooltip (dialog_tooltip_lock_overlay), under the field names of the
 * merged binding it was packed into (FrReportIssueBinding, class 4): btFeedback is the unlock
 * button, dvDescription the header text, rvIssues the frame placed over the reader's own button.
 */
public final class DialogTooltipLockOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout btFeedback;
    @NonNull
    public final ImageView vgHelpUs;
    @NonNull
    public final TextView dvDescription;
    @NonNull
    public final TextView dvHeader;
    @NonNull
    public final View hvHeader;
    @NonNull
    public final FrameLayout rvIssues;
    @NonNull
    public final CardView scrollView;

    public DialogTooltipLockOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btFeedback,
            @NonNull ImageView vgHelpUs, @NonNull TextView dvDescription, @NonNull TextView dvHeader,
            @NonNull View hvHeader, @NonNull FrameLayout rvIssues, @NonNull CardView scrollView) {
        this.rootView = rootView;
        this.btFeedback = btFeedback;
        this.vgHelpUs = vgHelpUs;
        this.dvDescription = dvDescription;
        this.dvHeader = dvHeader;
        this.hvHeader = hvHeader;
        this.rvIssues = rvIssues;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
