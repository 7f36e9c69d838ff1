/*
 * Presents the books as a full-screen dialog with a peeking pager, whose title and author lines
 * follow the selected page. The view model lives in this fragment's own store, reached through
 * ReadNowMain2FragmentSupplier and ReadNowMain2ViewModelStoreSupplier, and it loads the books in a
 * coroutine. BookListObserver receives the list, while the page-change callback reads single books
 * back from the view model by position. onCreateView builds the binding that onViewCreated and the
 * callbacks depend on. c0 and d0 call their superclass versions first and then stop or start
 * tracking sc_read_now2.
 */
package gm.passion.app.ui.read_now;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;
import gm.passion.app.models.Author;
import gm.passion.app.models.Book;

import functions.Function0;

import checks.Intrinsics;

import internal.Lambda;
import internal.Reflection;

import dimens.DimenUtils;

import databinding.FrReadNowMain2Binding;

import decorations.ViewPagerItemDecoration;

import transformers.OffsetPageTransformer;

import coroutines.CoroutineLauncher;

import readnow.BaseDialogFragment;
import readnow.ReadNowMain2ClickListener;
import readnow.ReadNowMain2LoadBooks;

import observers.BookListObserver;

import util.Extensions;
import util.TrackingParams;

import core.LazyDelegate;

public final class ReadNowMain2Fragment
        extends BaseDialogFragment {
    // region Members
    public FrReadNowMain2Binding binding;

    /**
     * Resolved when getViewModel is first called; the null factory producer leaves the default
     * factory in use.
     */
    public final LazyDelegate viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ReadNowMain2ViewModel.class),
            new ReadNowMain2ViewModelStoreSupplier(new ReadNowMain2FragmentSupplier(this)),
            null
    );
    public final LazyDelegate navControllerLazy = Extensions.lazy(new NavControllerProvider());
    // endregion

    // region Overrides Methods
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The dialog uses the WideDialog theme, and onViewCreated later makes its window
        // transparent and full size.
        return new Dialog(k0(), R.style.WideDialog);
    }

    @Override
    public void R(final Bundle savedInstanceState) {
        super.R(savedInstanceState);
        E0(1, 0);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment machinery attaches the returned view.
        final View rootView = inflater.inflate(R.layout.fr_read_now_main2, container, false);

        View rootButton;
        View rootTextHeader;
        View rootIvClose;
        View rootRvViewPager;
        View rootTvBookSubTitle;
        View rootTvBookTitle;
        View rootTvExit;

        // rootId follows the id being looked up, so a missing view's NullPointerException names
        // it. The lookups run in a fixed order, so only the first missing view is reported.
        int rootId = R.id.btReadNow;
        rootButton = k_2.a(rootView, R.id.btReadNow);
        MaterialButton buttonReadNow;
        if (rootButton == null) {
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            buttonReadNow = (MaterialButton) rootButton;
        }

        rootIvClose = k_2.a(rootView, R.id.ivClose);
        ImageView imageClose;
        if (rootIvClose == null) {
            rootId = R.id.ivClose;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            imageClose = (ImageView) rootIvClose;
        }

        rootRvViewPager = k_2.a(rootView, R.id.rvViewPager);
        ViewPager2 rvViewPager;
        if (rootRvViewPager == null) {
            rootId = R.id.rvViewPager;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            rvViewPager = (ViewPager2) rootRvViewPager;
        }

        rootTvBookSubTitle = k_2.a(rootView, R.id.tvBookSubTitle);
        TextView tvBookSubTitle;
        if (rootTvBookSubTitle == null) {
            rootId = R.id.tvBookSubTitle;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            tvBookSubTitle = (TextView) rootTvBookSubTitle;
        }

        rootTvBookTitle = k_2.a(rootView, R.id.tvBookTitle);
        TextView tvBookTitle;
        if (rootTvBookTitle == null) {
            rootId = R.id.tvBookTitle;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            tvBookTitle = (TextView) rootTvBookTitle;
        }

        rootTvExit = k_2.a(rootView, R.id.tvExit);
        TextView tvExit;
        if (rootTvExit == null) {
            rootId = R.id.tvExit;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            tvExit = (TextView) rootTvExit;
        }

        rootTextHeader = k_2.a(rootView, R.id.tvHeader);
        TextView textHeader;
        if (rootTextHeader == null) {
            rootId = R.id.tvHeader;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            textHeader = (TextView) rootTextHeader;
        }

        // The inflated root must be a FrameLayout, or this cast throws ClassCastException. The
        // arguments follow the binding constructor's order, not the lookup order above.
        binding = new FrReadNowMain2Binding((FrameLayout) rootView, buttonReadNow, imageClose, rvViewPager, tvBookSubTitle, tvBookTitle, tvExit, textHeader);
        final FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void c0() {
        super.c0();
        // Stops tracking under the same sc_read_now2 name that d0 starts.
        getViewModel().screenTracker.stopScreen("sc_read_now2", TrackingParams.create());
    }

    @Override
    public void d0() {
        super.d0();
        getViewModel().screenTracker.startScreen("sc_read_now2", TrackingParams.create());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no dialog or no window this styling is skipped, while the rest of the setup still
        // runs.
        final Dialog dialog = this.z0;
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                D0(true);
                // Color 0 is fully transparent, so only the layout's own drawing shows; the -1
                // values below are MATCH_PARENT for both width and height.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(-1, -1);
            }
        }

        // BookListObserver gets this fragment and is registered against I() before loading starts.
        androidx.lifecycle.m_2.a(getViewModel().books, null, 0L, 3).f(I(), new BookListObserver(this));
        final ReadNowMain2ViewModel model = getViewModel();
        // Runs ReadNowMain2LoadBooks on the view model's dispatcher.
        CoroutineLauncher.launch(k_2.b(model), model.dispatcher, 0, new ReadNowMain2LoadBooks(model, null), 2, null);
        DisplayMetrics displayMetrics = D().getDisplayMetrics();
        // Despite its name this is the height-to-width ratio, so it depends on orientation. A
        // 1920x1080 portrait screen gives about 1.78, and any landscape screen gives less than 1.
        float density = (float)displayMetrics.heightPixels / (float)displayMetrics.widthPixels;
        float width = this.D().getDimension(R.dimen.rec3_next_item_visible);
        // Screens with a height/width ratio below 1.7 get a larger page offset
        float offset;
        if (density < 1.7) {
            final Context context = o();
            // When o() returns null, 80 is used instead of the margin dimension. For example, with
            // a 40 px width and a 16 px margin, a 1280x800 portrait screen (ratio 1.6) gets 16 +
            // 40 + 30 = 86, while a ratio of 1.78 gets just 40.
            offset = (context == null ? 80 : DimenUtils.getDimen(context, R.dimen.rec3_current_item_horizontal_margin))
                    + width + 30;
        } else {
            offset = width;
        }
        // The transformer receives width plus offset: 40 + 86 = 126 on the shorter screen and 40 +
        // 40 = 80 on the taller one.
        final OffsetPageTransformer pageTransformer = new OffsetPageTransformer(width + offset, 4);
        FrReadNowMain2Binding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).setPageTransformer(pageTransformer);
        // The decoration uses the same rec3 margin dimension as the short-screen offset.
        final ViewPagerItemDecoration itemDecoration = new ViewPagerItemDecoration(this.l0(), R.dimen.rec3_current_item_horizontal_margin);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).j.g(itemDecoration, -1);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).c.a.add(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int position) {
                Book book = getViewModel().getBook(position);
                // When getBook returns null, both text views keep their previous text.
                if (book != null) {
                    FrReadNowMain2Binding callbackBinding = binding;
                    Intrinsics.checkNotNull(callbackBinding);
                    ((TextView) callbackBinding.tvBookTitle).setText((CharSequence) book.getName());
                    callbackBinding = binding;
                    Intrinsics.checkNotNull(callbackBinding);
                    final TextView textView = (TextView) callbackBinding.tvBookSubTitle;
                    Author author = book.getAuthor();
                    // A book without an author gets null subtitle text, which a TextView shows as
                    // empty.
                    textView.setText((CharSequence) (author == null ? null : author.getName()));
                }

            }
        });

        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialButton) currentBinding.btReadNow).setOnClickListener(new ReadNowMain2ClickListener(this, 0));

        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.ivClose.setOnClickListener(new ReadNowMain2ClickListener(this, 1));

        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((TextView) currentBinding.tvExit).setOnClickListener(new ReadNowMain2ClickListener(this, 2));
    }
    // endregion

    // region Properties
    public final NavController getNavController() {
        return (NavController) this.navControllerLazy.getValue();
    }

    public final ReadNowMain2ViewModel getViewModel() {
        return (ReadNowMain2ViewModel) this.viewModelLazy.getValue();
    }
    // endregion

    // region Providers
    private final class NavControllerProvider
            extends Lambda implements Function0 {
        /**
         * {@inheritDoc}
         */
        @Override
        public Object invoke() {
            // Looks up the navigation controller for this dialog fragment.
            return Extensions.findNavController(ReadNowMain2Fragment.this);
        }

        NavControllerProvider() {
            super(0);
        }
    }
    // endregion

    public static final int DEFAULT_ARG = 0;
}
