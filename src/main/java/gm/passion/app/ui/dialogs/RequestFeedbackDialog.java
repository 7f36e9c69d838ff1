/*
 * Shows a feedback request dialog. The constructor builds a view model delegate whose store source
 * is this fragment, passed through FragmentProvider and ViewModelStoreProvider. S inflates
 * fr_request_feedback and binds its five child views. e0 styles the window, attaches two observers
 * to the view model and wires two buttons. c0 and d0 report sc_request_feedback start and stop,
 * and binding is only assigned in S, so S must succeed before e0 runs.
 */
package gm.passion.app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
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
import androidx.lifecycle.m_2;

import com.google.android.material.button.MaterialButton;

import databinding.RewardVideoBinding;

import delegates.LazyDelegate;

import feedbackdialog.BaseRequestFeedbackDialog;
import feedbackdialog.RequestFeedbackClickListener;
import feedbackdialog.RequestFeedbackObserver;

import gm.passion.app.R;

import runtime.ClassReferences;

import util.AnalyticsParams;
import util.CommonFunctions;

/**
 * Dialog that asks the user for feedback.
 */
public final class RequestFeedbackDialog extends BaseRequestFeedbackDialog {
    public static final int INITIAL_STATE = 0;
    public final LazyDelegate viewModel;
    public final LazyDelegate ownerLazy;
    public RewardVideoBinding binding;

    public RequestFeedbackDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // When invoked, the ViewModelStoreProvider calls FragmentProvider, which returns this
        // dialog, and then calls j() on it; the last argument to v0_2.a is null.
        viewModel = v0_2.a(this, ClassReferences.forClass(RequestFeedbackViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                null);

        // The lambda captures this dialog and passes it to CommonFunctions.ownerOf whenever the
        // lazy wrapper calls it.
        ownerLazy = CommonFunctions.createLazy(() -> CommonFunctions.ownerOf(RequestFeedbackDialog.this));
    }

    @Override
    public Dialog B0(Bundle savedInstanceState) {
        // savedInstanceState is ignored; the dialog is always themed R.style.WideDialog on the
        // context k0() returns.
        return new Dialog(k0(), R.style.WideDialog);
    }


    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated root is returned detached and container only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fr_request_feedback, container, false);
        // id is set before each lookup, so a null result leaves id naming the missing view; if
        // btSkip is null, id still holds R.id.btSkip when the loop of checks falls through.
        int id = R.id.btAction;
        MaterialButton btAction = (MaterialButton) k_2.a(root, R.id.btAction);

        if (btAction != null) {
            id = R.id.btSkip;
            TextView btSkip = (TextView) k_2.a(root, R.id.btSkip);

            if (btSkip != null) {
                id = R.id.iv;
                ImageView iv = (ImageView) k_2.a(root, R.id.iv);

                if (iv != null) {
                    id = R.id.tvDialogText;
                    TextView tvDialogText = (TextView) k_2.a(root, R.id.tvDialogText);
                    if (tvDialogText != null) {
                        id = R.id.tvDialogTitle;
                        TextView tvDialogTitle = (TextView) k_2.a(root, R.id.tvDialogTitle);

                        if (tvDialogTitle != null) {
                            // The root is cast to FrameLayout, so a layout with any other root
                            // type throws ClassCastException here.
                            binding = new RewardVideoBinding((FrameLayout) root, btAction,
                                    btSkip, iv, tvDialogText, tvDialogTitle);
                            FrameLayout fl = binding.getRoot();
                            return fl;
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void c0() {
        super.c0();
        RequestFeedbackViewModel viewModel = getViewModel();
        // The same screen name is sent on stop in d0, so start and stop events share one key.
        viewModel.screensAnalytics.trackScreenStart("sc_request_feedback", AnalyticsParams.create());
    }

    @Override
    public void d0() {
        super.d0();
        RequestFeedbackViewModel viewModel = getViewModel();
        viewModel.screensAnalytics.trackScreenStop("sc_request_feedback", AnalyticsParams.create());
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        // If z0 or its window is null, window styling is skipped, but the observers and listeners
        // below are still attached.
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                D0(true);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Display it in its minimum height
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // The second observer argument, 0 here and 1 below, tells the two RequestFeedbackObserver
        // instances apart.
        m_2.a(getViewModel().feedbackStateFlow, null, 0L, 3)
                .f(I(), new RequestFeedbackObserver(this, 0));

        getViewModel().feedback.f(I(), new RequestFeedbackObserver(this, 1));

        // binding must already be set by S, otherwise this line throws NullPointerException;
        // listener tag 0 marks btAction and 1 marks btSkip.
        binding.btAction.setOnClickListener(new RequestFeedbackClickListener(this, 0));

        binding.btSkip.setOnClickListener(new RequestFeedbackClickListener(this, 1));
    }


    public final RequestFeedbackViewModel getViewModel() {
        // The delegate is read again on every call and its value cast to RequestFeedbackViewModel.
        return ((RequestFeedbackViewModel) this.viewModel.getValue());
    }
}
