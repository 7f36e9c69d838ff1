/*
 * Shows a full-width reading-reward dialog backed by a ReadingRewardViewModel kept in the dialog's
 * own view model store. onCreateView inflates the layout and binds five required views.
 * onViewCreated then styles the window, observes the view model's state and its one-off events,
 * starts ReadingRewardLoader, and wires the close and action buttons. Every dismissal posts a
 * "request_update" fragment result carrying true, so a listener for that key can refresh.
 */
package gm.passion.app.ui.rewards.reading;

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

import dh.BaseRewardDialog;
import dh.DialogClickListener;
import dh.DialogObserver;
import dh.ReadingRewardLoader;

import gm.passion.app.R;

import hi.Coroutines;

import i4.Intrinsics;

import ii.ProviderFunction;

import ji.ClassRefs;

import vd.FrReadingRewardDialogBinding;

import zh.LazyDelegate;
import zh.Pair;

public final class ReadingRewardDialog extends BaseRewardDialog {

    /**
     * Assigned in onCreateView. The later methods read it through a not-null check, so they must
     * run only after the view has been created.
     */
    public FrReadingRewardDialogBinding binding;
    /**
     * Resolved lazily on the first getValue. Its store comes from this dialog, so each dialog gets
     * its own view model instance that is not shared with the host.
     */
    public final LazyDelegate viewModel$delegate;

    public ReadingRewardDialog() {
        // the dialog itself owns the view model store
        ProviderFunction ownerProducer = () -> this;
        this.viewModel$delegate = v0_2.a(this, ClassRefs.of(ReadingRewardViewModel.class),
                (ProviderFunction) () -> ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore(),
                null);
    }

    public final ReadingRewardViewModel getViewModel() {
        return (ReadingRewardViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fr_reward_reading_dialog, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view. For example, if btAction and iv exist but ivClose does not, i equals R.id.ivClose
        // at the throw.
        int i = R.id.btAction;
        MaterialButton materialButton = (MaterialButton) k_2.a(inflate, R.id.btAction);
        if (materialButton != null) {
            i = R.id.iv;
            ImageView imageView = (ImageView) k_2.a(inflate, R.id.iv);
            if (imageView != null) {
                i = R.id.ivClose;
                ImageView imageView2 = (ImageView) k_2.a(inflate, R.id.ivClose);
                if (imageView2 != null) {
                    i = R.id.tvDialogText;
                    TextView textView = (TextView) k_2.a(inflate, R.id.tvDialogText);
                    if (textView != null) {
                        i = R.id.tvDialogTitle;
                        TextView textView2 = (TextView) k_2.a(inflate, R.id.tvDialogTitle);
                        if (textView2 != null) {
                            FrReadingRewardDialogBinding frReadingRewardDialogBinding = new FrReadingRewardDialogBinding((FrameLayout) inflate, materialButton, imageView, imageView2, textView, textView2);
                            this.binding = frReadingRewardDialogBinding;
                            Intrinsics.checkNotNull(frReadingRewardDialogBinding);
                            FrameLayout root = frReadingRewardDialogBinding.getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of btAction, iv, ivClose, tvDialogText or tvDialogTitle is absent
        // from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Window styling is skipped silently when there is no dialog or it has no window yet.
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                D0(true);
                // A transparent background lets only the layout's own drawing show. The window is
                // then sized to match its parent's width (-1) and wrap its content's height (-2).
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -2);
            }
        }
        FrReadingRewardDialogBinding frReadingRewardDialogBinding = this.binding;
        Intrinsics.checkNotNull(frReadingRewardDialogBinding);
        // The action button starts disabled, and nothing in this method turns it back on.
        frReadingRewardDialogBinding.btAction.setEnabled(false);
        // One observer class serves both streams. Its second argument selects the handler: 0 for
        // state, 1 for events.
        m_2.a(getViewModel().state, null, 0L, 3).f(I(), new DialogObserver(this, 0));
        getViewModel().events.f(I(), new DialogObserver(this, 1));
        ReadingRewardViewModel model = getViewModel();
        // Starts ReadingRewardLoader on the view model's dispatcher, and only after both observers
        // above are attached.
        Coroutines.launch(k_2.b(model), model.dispatcher, 0, new ReadingRewardLoader(model, null), 2, null);
        FrReadingRewardDialogBinding frReadingRewardDialogBinding2 = this.binding;
        Intrinsics.checkNotNull(frReadingRewardDialogBinding2);
        // Listener index 0 is used for the close icon and index 1 for the action button.
        frReadingRewardDialogBinding2.ivClose.setOnClickListener(new DialogClickListener(this, 0));
        FrReadingRewardDialogBinding frReadingRewardDialogBinding3 = this.binding;
        Intrinsics.checkNotNull(frReadingRewardDialogBinding3);
        frReadingRewardDialogBinding3.btAction.setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    // androidx.fragment.app.Fragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        // Set before the superclass dismissal runs, and on every dismissal, whether or not a
        // reward was granted.
        FragmentResults.set(this, "request_update", Bundles.of(new Pair[]{new Pair<>("request_update_param", Boolean.TRUE)}));
        super.onDismiss(dialogInterface);
    }

    @Override
    // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // The WideDialog style supplies the base look, and onViewCreated then stretches the window
        // to full width.
        return new Dialog(k0(), R.style.WideDialog);
    }
}
