/*
 * Shows a full-width dialog offered after a rewarded video ad fails, using its own
 * RewardVideoViewModel instance held in the dialog's view model store. onCreateView binds six
 * required views. onViewCreated styles the window, observes the reward live data, starts
 * RewardVideoLoader, and wires the action and close buttons. Screen-opened and screen-closed
 * analytics use the same "sc_reward_video" name as RewardVideoDialog, so those events do not tell
 * the two dialogs apart. Every dismissal posts a "request_update" fragment result with true.
 */
package gm.passion.app.ui.rewards.video;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.m_2;

import com.google.android.material.button.MaterialButton;

import d.Bundles;
import d.FragmentResults;

import eh.AdFailedClickListener;
import eh.BaseAdDialog;
import eh.RewardVideoLoader;

import g5.RewardObserver;

import gm.passion.app.R;

import hi.Coroutines;

import i4.Intrinsics;

import ii.ProviderFunction;

import ji.ClassRefs;

import vd.RewardAdFailedBinding;

import zh.LazyDelegate;
import zh.Pair;

public final class RewardAdFailedDialog extends BaseAdDialog {

    public long timestamp;
    /**
     * Assigned in onCreateView and read in onViewCreated through not-null checks, so the view must
     * exist before those reads.
     */
    public RewardAdFailedBinding binding;
    /**
     * Lazily resolved from this dialog's own store, so this RewardVideoViewModel is separate from
     * the one any other dialog creates.
     */
    public final LazyDelegate viewModel$delegate;

    public RewardAdFailedDialog() {
        // the dialog itself owns the view model store
        ProviderFunction ownerProducer = () -> this;
        this.viewModel$delegate = v0_2.a(this, ClassRefs.of(
                        RewardVideoViewModel.class),
                (ProviderFunction) () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                null);
    }

    public final RewardVideoViewModel getViewModel() {
        return (RewardVideoViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fr_reward_video_failed_dialog, viewGroup,
                false);
        // i tracks the id currently being looked up, so the exception names the first missing
        // view. For example, if everything up to ivClose exists, a missing tvAdCounter leaves i
        // equal to R.id.tvAdCounter.
        int i = R.id.btAction;
        MaterialButton materialButton = (MaterialButton) k_2.a(inflate, R.id.btAction);
        if (materialButton != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) k_2.a(inflate, R.id.iv);
            if (imageView != null) {
                i = R.id.ivClose;
                ImageView imageView2 = (ImageView) k_2.a(inflate, R.id.ivClose);
                if (imageView2 != null) {
                    i = R.id.tvAdCounter;
                    TextView textView = (TextView) k_2.a(inflate, R.id.tvAdCounter);
                    if (textView != null) {
                        i = R.id.tvDialogText;
                        TextView textView2 = (TextView) k_2.a(inflate, R.id.tvDialogText);
                        if (textView2 != null) {
                            i = R.id.tvDialogTitle;
                            TextView textView3 = (TextView) k_2.a(inflate, R.id.tvDialogTitle);
                            if (textView3 != null) {
                                // The root is the inflated view itself. The binding is stored
                                // before returning so that onViewCreated can read it.
                                FrameLayout root = (FrameLayout) inflate;
                                this.binding = new RewardAdFailedBinding(root, materialButton,
                                        imageView, imageView2, textView, textView2, textView3);
                                Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views, from btAction to tvDialogTitle, is not
        // in the layout.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));

    }

    @Override
    // androidx.fragment.app.Fragment
    public void c0() {
        super.c0();
        // The opened event is sent after the superclass step, with a freshly created bundle as its
        // parameters.
        getViewModel().screensAnalytics.trackScreenOpened("sc_reward_video", Bundles.create());
    }

    @Override
    // androidx.fragment.app.Fragment
    public void d0() {
        super.d0();
        // Mirrors the opened event with the same screen name, so the two events can be paired.
        getViewModel().screensAnalytics.trackScreenClosed("sc_reward_video", Bundles.create());
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Window styling runs only when both the dialog and its window exist. Otherwise it is
        // skipped without error.
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                D0(true);
                // Transparent background, full parent width (-1) and content-wrapping height (-2).
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
        }
        // The reward stream is observed before the loader below starts.
        m_2.a(getViewModel().rewardLiveData, null, 0L, 3).f(I(), new RewardObserver(this));
        RewardVideoViewModel model = getViewModel();
        // Starts RewardVideoLoader on the view model's dispatcher.
        Coroutines.launch(k_2.b(model), model.dispatcher, 0, new RewardVideoLoader(model, null), 2, null);
        RewardAdFailedBinding rewardAdFailedBinding = this.binding;
        Intrinsics.checkNotNull(rewardAdFailedBinding);
        // Here index 0 is the action button and index 1 the close icon, the reverse of the indices
        // used by the reading dialog's listener class.
        rewardAdFailedBinding.btAction.setOnClickListener(new AdFailedClickListener(this, 0));
        RewardAdFailedBinding rewardAdFailedBinding2 = this.binding;
        Intrinsics.checkNotNull(rewardAdFailedBinding2);
        rewardAdFailedBinding2.ivClose.setOnClickListener(new AdFailedClickListener(this, 1));
    }

    @Override
    // androidx.fragment.app.Fragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        // Posted on every dismissal and before the superclass handling, whether or not the ad ever
        // succeeded.
        FragmentResults.set(this, "request_update", Bundles.of(new Pair[]{new Pair<>("request_update_param", Boolean.TRUE)}));
        super.onDismiss(dialogInterface);
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // WideDialog gives the base style, and onViewCreated then widens the window to full width.
        return new Dialog(k0(), R.style.WideDialog);
    }
}
