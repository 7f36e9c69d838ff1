/*
 * Shows the rewarded-video offer dialog, backed by its own RewardVideoViewModel instance kept in
 * the dialog's view model store. onCreateView binds five required views; unlike the failed-ad
 * dialog there is no close icon. onViewCreated styles the window, fills the title and body from
 * formatted string resources, observes the reward live data and starts RewardVideoLoader. No click
 * listeners are attached in this class. Analytics use the "sc_reward_video" screen name, and every
 * dismissal posts a "request_update" fragment result with true.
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

import eh.BaseVideoRewardDialog;
import eh.RewardVideoLoader;

import g5.RewardObserver;

import gm.passion.app.R;

import hi.Coroutines;

import i4.Intrinsics;

import ii.ProviderFunction;

import java.util.Arrays;

import ji.ClassRefs;

import vd.RewardVideoBinding;

import zh.LazyDelegate;
import zh.Pair;

import cf.TextFormatter;

public final class RewardVideoDialog extends BaseVideoRewardDialog {

    public long timestamp;
    /**
     * Assigned in onCreateView. onViewCreated reads it twice through not-null checks, so the view
     * must already exist.
     */
    public RewardVideoBinding binding;
    /**
     * Lazily resolved from this dialog's own store, so each dialog instance gets a separate view
     * model.
     */
    public final LazyDelegate viewModel$delegate;

    public RewardVideoDialog() {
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
        View inflate = layoutInflater.inflate(R.layout.fr_reward_video_dialog, viewGroup, false);
        // i always names the view being looked up, so the exception reports the first one missing.
        // For example, a missing tvDialogText leaves i equal to R.id.tvDialogText.
        int i = R.id.btAction;
        MaterialButton materialButton = (MaterialButton) k_2.a(inflate, R.id.btAction);
        if (materialButton != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) k_2.a(inflate, R.id.iv);
            if (imageView != null) {
                i = R.id.tvAdCounter;
                TextView textView = (TextView) k_2.a(inflate, R.id.tvAdCounter);
                if (textView != null) {
                    i = R.id.tvDialogText;
                    TextView textView2 = (TextView) k_2.a(inflate, R.id.tvDialogText);
                    if (textView2 != null) {
                        i = R.id.tvDialogTitle;
                        TextView textView3 = (TextView) k_2.a(inflate, R.id.tvDialogTitle);
                        if (textView3 != null) {
                            // Unlike RewardAdFailedBinding, this binding takes no close-icon view.
                            RewardVideoBinding rewardVideoBinding = new RewardVideoBinding((FrameLayout) inflate, materialButton,
                                    imageView, textView, textView2, textView3);
                            this.binding = rewardVideoBinding;
                            Intrinsics.checkNotNull(rewardVideoBinding);
                            FrameLayout root = rewardVideoBinding.getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of btAction, iv, tvAdCounter, tvDialogText or tvDialogTitle is
        // absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));

    }

    @Override
    // androidx.fragment.app.Fragment
    public void c0() {
        super.c0();
        // The opened event is sent after the superclass step, under the same screen name the
        // failed-ad dialog uses.
        getViewModel().screensAnalytics.trackScreenOpened("sc_reward_video", Bundles.create());
    }

    @Override
    // androidx.fragment.app.Fragment
    public void d0() {
        super.d0();
        // Closed event, paired with the opened event by its screen name.
        getViewModel().screensAnalytics.trackScreenClosed("sc_reward_video", Bundles.create());
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Window styling is skipped when there is no dialog or no window. Otherwise the background
        // becomes transparent and the window fills the parent's width (-1) and wraps its content's
        // height (-2).
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                D0(true);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
        }
        RewardVideoBinding rewardVideoBinding = this.binding;
        Intrinsics.checkNotNull(rewardVideoBinding);

        TextView titleView = rewardVideoBinding.tvDialogTitle;
        String titleText = getString(R.string.video_reward_title_placeholder);
        Intrinsics.checkExpressionValueIsNotNull(titleText, "getString(R.string.video_reward_title_placeholder)");
        // The title resource is filled with one argument, the number 1, and the result is written
        // into titleView. A format such as "%d" would therefore show "1".
        TextFormatter.format(new Object[]{1}, 1, titleText, "java.lang.String.format(format, *args)", titleView);

        RewardVideoBinding rewardVideoBinding2 = this.binding;
        Intrinsics.checkNotNull(rewardVideoBinding2);
        TextView textView = rewardVideoBinding2.tvDialogText;
        String textFormat = getString(R.string.video_reward_text_placeholder);
        Intrinsics.checkExpressionValueIsNotNull(textFormat, "getString(R.string.video_reward_text_placeholder)");
        // The body format gets the single argument 6; Arrays.copyOf only copies the one-element
        // argument array. A format such as "%d" yields "6". String.format applies the default
        // locale to any locale-sensitive conversion.
        String textFormat2 = String.format(textFormat, Arrays.copyOf(new Object[]{Integer.valueOf(6)}, 1));
        Intrinsics.checkExpressionValueIsNotNull(textFormat2, "java.lang.String.format(format, *args)");
        textView.setText(textFormat2);

        // The reward stream is observed before the loader starts below.
        m_2.a(getViewModel().rewardLiveData, null, 0L, 3).f(I(), new RewardObserver(this));
        RewardVideoViewModel model = getViewModel();
        // Starts RewardVideoLoader on the view model's dispatcher. This is the last setup step,
        // because no buttons are wired here.
        Coroutines.launch(k_2.b(model), model.dispatcher, 0, new RewardVideoLoader(model, null), 2, null);
    }

    @Override
    // androidx.fragment.app.Fragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        // Posted on every dismissal, before the superclass handling, whether or not a reward was
        // earned.
        FragmentResults.set(this, "request_update", Bundles.of(new Pair[]{new Pair<>("request_update_param", Boolean.TRUE)}));
        super.onDismiss(dialogInterface);
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // WideDialog supplies the base style, and onViewCreated then stretches the window to full
        // width.
        return new Dialog(k0(), R.style.WideDialog);
    }
}
