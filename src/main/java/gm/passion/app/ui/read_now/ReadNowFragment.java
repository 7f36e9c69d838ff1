/*
 * Shows a swipeable pager of books with a dots indicator, a skip link and a read-now button. The
 * view model lives in this fragment's own ViewModelStore, reached through FragmentSupplier and
 * ViewModelStoreSupplier; it loads the books in a coroutine and exposes them as books.
 * onViewCreated observes that source and pushes each emitted list into the ReadNowPagerAdapter.
 * onCreateView must run before onViewCreated, since every later step reads the binding it creates.
 * d0 and c0 start and stop tracking of the sc_read_now screen, and an OnBackPressedCallback
 * registered in onAttach runs popReadNowIfCurrent.
 */
package gm.passion.app.ui.read_now;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.n_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import gm.passion.app.R;

import checks.Intrinsics;

import functions.Function0;
import functions.Function1;

import java.util.List;
import java.util.Objects;

import internal.Lambda;
import internal.Reflection;

import databinding.FrReadNowBinding;

import decorations.ViewPagerItemDecoration;

import collectors.FlowObserverFactory;

import coroutines.CoroutineLauncher;

import readnow.BaseFragment;
import readnow.ReadNowClickListener;
import readnow.ReadNowLoadBooks;

import adapters.ReadNowPagerAdapter;

import transformers.OffsetPageTransformer;

import util.Extensions;
import util.TrackingParams;

import core.LazyDelegate;
import core.UnitResult;

public final class ReadNowFragment
        extends BaseFragment {
    // region Members
    public final LazyDelegate viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ReadNowViewModel.class),
            new ViewModelStoreSupplier(new FragmentSupplier(this)),
            null);

    /**
     * Resolved when getNavController is first called rather than at construction, because at
     * construction the fragment is not yet placed in the navigation hierarchy.
     */
    public final LazyDelegate navControllerLazy = Extensions.lazy(new NavControllerProvider());

    /**
     * The pager's setAdapter call and BookListConsumer both read this same delegate, so new lists
     * go to the adapter the pager shows. AdapterProvider builds it.
     */
    public final LazyDelegate adapterLazy = Extensions.lazy(new AdapterProvider());
    // endregion

    // region Properties
    public FrReadNowBinding binding;

    /**
     * Calls k() on the navigation controller only when d() returns a destination whose c equals
     * R.id.readNowFragment. When there is no destination, or it is a different one, nothing
     * happens.
     */
    public final void popReadNowIfCurrent() {
        final n_2 currentDestination = getNavController().d();
        if (currentDestination != null) {
            if (currentDestination.c == R.id.readNowFragment) {
                getNavController().k();
            }
        }
    }
    // endregion

    // region Overrides Methods
    @Override
    public void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is created enabled, and its a() override delegates to popReadNowIfCurrent.
        final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

            @Override
            public void a() {
                popReadNowIfCurrent();
            }
        };
        k0().g.a(this, onBackPressedCallback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment machinery attaches the returned view, not
        // this call.
        final View rootView = inflater.inflate(R.layout.fr_read_now, container, false);

        // rootId always holds the id being checked, so the exception names the view that is
        // missing. Each lookup below either yields the view, cast to its expected type, or throws
        // NullPointerException with that resource name.
        int rootId = R.id.btReadNow;
        View rootButton;
        View rootIndicator;
        View rootViewPager;
        View rootTextSkip;
        rootButton = k_2.a(rootView, R.id.btReadNow);
        MaterialButton buttonReadNow;
        if (rootButton == null) {
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            buttonReadNow = (MaterialButton) rootButton;
        }
        rootIndicator = k_2.a(rootView, R.id.dotsIndicator);
        DotsIndicator dotsIndicator;
        if (rootIndicator == null) {
            rootId = R.id.dotsIndicator;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            dotsIndicator = (DotsIndicator) rootIndicator;
        }
        rootViewPager = k_2.a(rootView, R.id.rvViewPager);
        ViewPager2 viewPager2;
        if (rootViewPager == null) {
            rootId = R.id.rvViewPager;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            viewPager2 = (ViewPager2) rootViewPager;
        }
        rootTextSkip = k_2.a(rootView, R.id.tvSkip);
        TextView textSkip;
        if (rootTextSkip == null) {
            rootId = R.id.tvSkip;
            final String resourceName = rootView.getResources().getResourceName(rootId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            textSkip = (TextView) rootTextSkip;
        }
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = new FrReadNowBinding((ConstraintLayout) rootView, buttonReadNow, dotsIndicator, viewPager2, textSkip);
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void c0() {
        W = true;
        // Stops tracking under the same sc_read_now name that d0 starts, so the two calls stay
        // paired.
        getViewModel().screenTracker.stopScreen("sc_read_now", TrackingParams.create());
    }

    @Override
    public void d0() {
        W = true;
        getViewModel().screenTracker.startScreen("sc_read_now", TrackingParams.create());
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Receives each list that the books source emits. It replaces the adapter's items as a
        // whole and then calls a.b() on the adapter.
        final class BookListConsumer
                extends Lambda implements Function1 {
            /**
             * {@inheritDoc}
             */
            @Override
            public Object invoke(final Object it) {
                final List books = (List) it;
                Intrinsics.checkNotNullParameter(books, "it");
                final ReadNowPagerAdapter adapter = (ReadNowPagerAdapter) adapterLazy.getValue();
                // requireNonNull throws NullPointerException if the delegate yields null.
                Objects.requireNonNull(adapter);
                Intrinsics.checkNotNullParameter(books, "list");
                adapter.items = books;
                adapter.a.b();
                return UnitResult.INSTANCE;
            }

            BookListConsumer() {
                super(1);
            }
        }
        // Observation of books is registered against I() before the load is launched, with
        // FlowObserverFactory wrapping BookListConsumer as the observer.
        androidx.lifecycle.m_2.a(getViewModel().books, null, 0L, 3)
                .f(I(), FlowObserverFactory.create(this, false, null, new BookListConsumer(), 3));
        final ReadNowViewModel model = getViewModel();
        // Runs ReadNowLoadBooks on the view model's own dispatcher, launched via k_2.b(model).
        CoroutineLauncher.launch(k_2.b(model), model.dispatcher, 0, new ReadNowLoadBooks(model, null), 2, null);
        FrReadNowBinding currentBinding = binding;
        // binding is set in onCreateView, and each re-read below is checked before it is used.
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).setAdapter((ReadNowPagerAdapter) adapterLazy.getValue());
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).setOffscreenPageLimit(1);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        final FrReadNowBinding pagerBinding = binding;
        Intrinsics.checkNotNull(pagerBinding);
        ((DotsIndicator) currentBinding.dotsIndicator).setViewPager2((ViewPager2) pagerBinding.rvViewPager);
        // The transformer offset is the visible slice of the next page plus the current page's
        // horizontal margin, both in pixels from getDimension. For example, 24 px plus 16 px gives
        // 40 px.
        float itemHorizontalVisibleOffset = this.D().getDimension(R.dimen.viewpager_next_item_visible);
        float itemMarginHorizontal = this.D().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
        itemHorizontalVisibleOffset += itemMarginHorizontal;
        itemMarginHorizontal = itemHorizontalVisibleOffset;
        final OffsetPageTransformer transformer = new OffsetPageTransformer(itemMarginHorizontal, 3);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).setPageTransformer(transformer);

        // Uses the same margin dimension as the offset above, so spacing and offset stay in step
        // if that dimension changes.
        final ViewPagerItemDecoration itemDecoration = new ViewPagerItemDecoration(this.l0(), R.dimen.viewpager_current_item_horizontal_margin);
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ViewPager2) currentBinding.rvViewPager).j.g(itemDecoration, -1);

        // region ButtonClickListeners
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((TextView) currentBinding.tvSkip).setOnClickListener(new ReadNowClickListener(this, 0));
        currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        ((MaterialButton) currentBinding.btReadNow).setOnClickListener(new ReadNowClickListener(this, 1));
        // endregion
    }

    // endregion

    // region Properties
    public final NavController getNavController() {
        return (NavController) this.navControllerLazy.getValue();
    }

    public final ReadNowViewModel getViewModel() {
        return (ReadNowViewModel) this.viewModelLazy.getValue();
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
            return Extensions.findNavController(ReadNowFragment.this);
        }

        NavControllerProvider() {
            super(0);
        }
    }

    private final class AdapterProvider
            extends Lambda implements Function0 {
        /**
         * {@inheritDoc}
         */
        @Override
        public Object invoke() {
            // The adapter receives l0() and a PagerItemCallback bound to this fragment.
            return new ReadNowPagerAdapter(ReadNowFragment.this.l0(), new PagerItemCallback(ReadNowFragment.this));
        }

        AdapterProvider() {
            super(0);
        }
    }
    // endregion

    public static final int DEFAULT_ARG = 0;


}
