/*
 * Shows a language list inside a dialog and adapts it to the screen it was opened over. S inflates
 * the layout and checks its three children. e0 records the destination id of the back-stack entry,
 * swaps the header text when that id is profileFragment, styles the dialog window, and attaches
 * two observers to the view model's languageState and selectionState. It then starts a language
 * load and sets up the vertical list with its adapter and spacing. c0 and d0 report the
 * "sc_language_selection" screen as shown and hidden to the view model's tracker. The view model,
 * navigation controller and adapter all come from delegates.
 */
package gm.passion.app.ui.language;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.fragment.app.v0_2;
import androidx.navigation.NavController;
import androidx.navigation.j_2;
import androidx.navigation.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LanguageSelectionBinding;

import checks.NullChecks;

import core.LazyDelegate;

import coroutines.CoroutineLauncher;

import decorations.GridSpacingDecoration;

import functions.NoArgFunction;

import gm.passion.app.R;

import languagelist.LanguageAdapter;

import languageui.BaseBottomSheetDialog;
import languageui.DialogShowListener;
import languageui.LanguageLoadCoroutine;
import languageui.LanguageStateObserver;

import runtime.ClassReferences;

import util.EventData;
import util.FragmentUtils;

public final class LanguageSelectionDialog extends BaseBottomSheetDialog {

    /**
     * Serves both as the transparent background color and as the tag of the languageState
     * observer.
     */
    public static final int ZERO = 0;

    public LanguageSelectionBinding binding;

    /**
     * Set in e0. It stays null when f() returns null or the entry has no destination.
     */
    public Integer selectedDestinationId;

    /**
     * The delegate takes two functions: the first supplies the store and null-checks it, the
     * second returns k0().t().
     */
    public final LazyDelegate viewModelDelegate = v0_2.a(this, ClassReferences.getKotlinClass(LanguageSelectionViewModel.class), new NoArgFunction() {
        @Override
        public final Object invoke() {

            androidx.lifecycle.v0_2 viewModelStore = k0().j();
            NullChecks.checkExpressionValue(viewModelStore, "requireActivity().viewModelStore");

            return viewModelStore;
        }
    }, new NoArgFunction() {

        @Override
        public final Object invoke() {
            return k0().t();
        }
    });

    public final LazyDelegate navControllerDelegate = FragmentUtils.lazy(new NoArgFunction() {

        @Override
        public final Object invoke() {

            return FragmentUtils.findNavController(LanguageSelectionDialog.this);
        }
    });

    /**
     * The adapter is given a LanguageAdapterCallback that holds this dialog, so the list reports
     * back through it.
     */
    public final LazyDelegate adapterDelegate = FragmentUtils.lazy(new NoArgFunction() {

        @Override
        public final Object invoke() {

            final Context requireContext = LanguageSelectionDialog.this.l0();

            return new LanguageAdapter(requireContext, new LanguageAdapterCallback(LanguageSelectionDialog.this));
        }
    });


    @Override
    public View S(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fr_dialog_language_selection, container, false);

        int id = R.id.ivBar;
        ImageView ivBar = (ImageView) k_2.a(view, R.id.ivBar);

        if (ivBar != null) {
            id = R.id.rvLanguageList;
            RecyclerView rvLanguageList = (RecyclerView) k_2.a(view, R.id.rvLanguageList);

            if (rvLanguageList != null) {
                id = R.id.tvHeader;
                TextView tvHeader = (TextView) k_2.a(view, R.id.tvHeader);

                if (tvHeader != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new LanguageSelectionBinding(root, ivBar, rvLanguageList, tvHeader);

                    NullChecks.checkExpressionValue(root, "binding.root");

                    return root;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }


    /**
     * Paired with d0 under the same screen name, and each event carries a freshly created empty
     * EventData.
     */
    @Override
    public void c0() {
        super.c0();
        getViewModel().screenTracker.screenShown("sc_language_selection", EventData.create());
    }

    @Override
    public void d0() {
        super.d0();
        getViewModel().screenTracker.screenHidden("sc_language_selection", EventData.create());
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");

        NavController navController = (NavController) navControllerDelegate.getValue();

        j_2 backStackEntry = navController.f();
        Integer destinationId = null;
        n_2 destination = backStackEntry != null ? backStackEntry.a : null;
        if (destination != null) {

            destinationId = destination.c;
        }

        selectedDestinationId = destinationId;

        // Only a profileFragment id swaps the header text; for any other id, or null, the layout's
        // own text stays.
        if(destinationId != null && destinationId==R.id.profileFragment) {

            LanguageSelectionBinding languageSelectionBinding = binding;
            NullChecks.checkNotNull(languageSelectionBinding);
            TextView tvHeader = (TextView) languageSelectionBinding.tvHeader;
            tvHeader.setText(l0().getString(R.string.your_preferred_language));
        }

        // The show listener is given the inflated root view.
        Dialog dialog = this.z0;
        if (dialog != null) {
            dialog.setOnShowListener(new DialogShowListener(view));
        }

        Dialog dialog2 = this.z0;
        if (dialog2 != null) {
            final Window window = dialog2.getWindow();

            // Styling runs only when both the dialog and its window exist. Color 0 is fully
            // transparent, and -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height
            // constants.
            if (window != null) {
                D0(true);
                window.setBackgroundDrawable(new ColorDrawable(ZERO));
                window.setLayout(-1, -2);
            }
        }

        // Both observers are the same class; they differ only by the integer passed with the
        // dialog, 0 or 1.
        getViewModel().languageState.f(I(), new LanguageStateObserver(this, ZERO));
        getViewModel().selectionState.f(I(), new LanguageStateObserver(this, 1));

        LanguageSelectionViewModel model = getViewModel();
        // Starts the load on the view model's dispatcher; the dialog learns of results only
        // through the two observers above.
        CoroutineLauncher.launch(k_2.b(model), model.dispatcher, 0, new LanguageLoadCoroutine(model, null), 2, null);

        ((RecyclerView) binding.rvLanguageList).setAdapter(getAdapter());
        // called for its side effect only; the result is not used
        l0();
        ((RecyclerView) binding.rvLanguageList).setLayoutManager(new LinearLayoutManager(1, false));

        ((RecyclerView) binding.rvLanguageList).g(new GridSpacingDecoration(D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.dp8), true), -1);
    }

    /**
     * Shares one adapter through the delegate; it is created on first use with the dialog's
     * context.
     */
    public final LanguageAdapter getAdapter() {
        return (LanguageAdapter) this.adapterDelegate.getValue();
    }

    public final LanguageSelectionViewModel getViewModel() {
        return (LanguageSelectionViewModel) viewModelDelegate.getValue();
    }
}
