/*
 * Shows the exit screen as a dialog whose window fills the screen. R passes style settings to E0,
 * and the constructor builds a view model delegate backed by this fragment through
 * FragmentProvider and ViewModelStoreProvider. S inflates fr_exit_screen and binds seven child
 * views. e0 sizes the window, observes the view model's result, starts LoadExitScreenData on the
 * view model's IO dispatcher and wires three click targets. c0 and d0 report sc_exit_screen start
 * and stop. binding is only set in S, so e0 depends on S having returned.
 */
package gm.passion.app.ui.exit;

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

import com.google.android.material.button.MaterialButton;

import coroutines.CoroutineLaunchers;

import databinding.FrExitScreenBinding;

import delegates.LazyDelegate;

import exitdialog.BaseExitScreenDialog;
import exitdialog.ExitScreenClickListener;
import exitdialog.LoadExitScreenData;

import gm.passion.app.R;

import observers.ExitScreenResultObserver;

import runtime.ClassReferences;

import util.AnalyticsParams;
import util.CommonFunctions;

/**
 * Represents the exit screen fragment view.
 */
public final class ExitScreenDialog extends BaseExitScreenDialog {
    public static final int INITIAL_STATE = 0;
    public final LazyDelegate viewModel;
    public final LazyDelegate ownerLazy;
    public FrExitScreenBinding binding;

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        // 1 = no-frame dialog style
        E0(1, 0);
    }

    public ExitScreenDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // On invoke, ViewModelStoreProvider asks FragmentProvider for this dialog and returns its
        // j() result; the final argument is null.
        viewModel = v0_2.a(this, ClassReferences.forClass(ExitScreenViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                null);

        // The lambda captures this dialog and hands it to CommonFunctions.ownerOf when the lazy
        // wrapper calls it.
        ownerLazy = CommonFunctions.createLazy(() -> CommonFunctions.ownerOf(ExitScreenDialog.this));
    }

    @Override
    public Dialog B0(Bundle savedInstanceState) {
        // Ignores savedInstanceState and always builds a Dialog with R.style.WideDialog on the
        // context from k0().
        return new Dialog(k0(), R.style.WideDialog);
    }


    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the root comes back detached and container only provides
        // layout parameters.
        View root = inflater.inflate(R.layout.fr_exit_screen, container, false);
        // id is updated before each lookup, so a null result leaves the failing id for the
        // message; if tvExit is missing, id holds R.id.tvExit.
        int id = R.id.btReadNow;
        MaterialButton btReadNow = (MaterialButton) k_2.a(root, R.id.btReadNow);

        if (btReadNow != null) {
            id = R.id.ivBookCover;
            ImageView ivBookCover = (ImageView) k_2.a(root, R.id.ivBookCover);

            if (ivBookCover != null) {
                id = R.id.ivClose;
                ImageView ivClose = (ImageView) k_2.a(root, R.id.ivClose);

                if (ivClose != null) {
                    id = R.id.tvBookSubTitle;
                    TextView tvBookSubTitle = (TextView) k_2.a(root, R.id.tvBookSubTitle);

                    if (tvBookSubTitle != null) {
                        id = R.id.tvBookTitle;
                        TextView tvBookTitle = (TextView) k_2.a(root, R.id.tvBookTitle);

                        if (tvBookTitle != null) {
                            id = R.id.tvExit;
                            TextView tvExit = (TextView) k_2.a(root, R.id.tvExit);

                            if (tvExit != null) {
                                id = R.id.tvHeader;
                                TextView tvHeader = (TextView) k_2.a(root, R.id.tvHeader);

                                if (tvHeader != null) {
                                    // Casting root to FrameLayout means fr_exit_screen must have a
                                    // FrameLayout root, or this throws ClassCastException.
                                    binding = new FrExitScreenBinding((FrameLayout) root, btReadNow,
                                            ivBookCover, ivClose, tvBookSubTitle,
                                            tvBookTitle, tvExit, tvHeader);
                                    FrameLayout fl = binding.getRoot();
                                    return fl;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached when a lookup returned null; getResourceName turns the stored id into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void c0() {
        super.c0();
        ExitScreenViewModel viewModel = getViewModel();
        // The screen name matches the one d0 sends, so start and stop share one key.
        viewModel.screensAnalytics.trackScreenStart("sc_exit_screen", AnalyticsParams.create());
    }

    @Override
    public void d0() {
        super.d0();
        ExitScreenViewModel viewModel = getViewModel();
        // The stop event is sent after super.d0() and uses the same screen name as c0.
        viewModel.screensAnalytics.trackScreenStop("sc_exit_screen", AnalyticsParams.create());
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        // A null dialog or window skips only the styling; the observer, load and listeners below
        // still run.
        Dialog dialog = this.z0;
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                D0(true);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Both dimensions are MATCH_PARENT, so the window spans the full width and height
                // available to it.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        // result is the same object as the view model's mutableResult, so any value posted there
        // reaches ExitScreenResultObserver while I() is active.
        getViewModel().result.f(I(), new ExitScreenResultObserver(this));

        // Loads the exit screen data on the IO dispatcher
        ExitScreenViewModel model = getViewModel();
        // A new load starts every time e0 runs; the task receives model and null, and runs on
        // model.ioDispatcher.
        CoroutineLaunchers.launch(k_2.b(model), model.ioDispatcher, 0, new LoadExitScreenData(model, null), 2, null);

        ((MaterialButton) binding.btReadNow).setOnClickListener(new ExitScreenClickListener(this, 0));
        ((ImageView) binding.ivClose).setOnClickListener(new ExitScreenClickListener(this, 1));
        ((TextView) binding.tvExit).setOnClickListener(new ExitScreenClickListener(this, 2));
    }

    public final ExitScreenViewModel getViewModel() {
        // Reads the delegate on every call and casts its value to ExitScreenViewModel.
        return ((ExitScreenViewModel) this.viewModel.getValue());
    }
}
