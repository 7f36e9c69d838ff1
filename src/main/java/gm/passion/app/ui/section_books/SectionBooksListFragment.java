/*
 * Shows the books of one section in a vertical list: the navigation arguments choose the header
 * text and which section the view model loads, and the view model's books stream fills a
 * TagBooksAdapter. The view model, arguments, NavController and adapter are all created lazily on
 * first use, and getArgs throws IllegalStateException if fragment.f_3 is null when first read.
 * Outside search mode the fragment also reports a section_shown analytics event. A back-press
 * callback acts only when the navigation destination is the section list.
 */
package gm.passion.app.ui.section_books;

import adapters.TagBooksAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k_2;
import androidx.appcompat.widget.x_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import collections.MapFactory;

import databinding.FragmentTagBooksListBinding;

import decorations.SpacingDecoration;

import events.AnalyticsEvents;

import functions.NoArgFunction;
import functions.OneArgFunction;

import gm.passion.app.R;
import gm.passion.app.data.Result;
import gm.passion.app.models.Book;

import helpers.BackClickListener;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import jvm.FunctionBase;
import jvm.KClassFactory;

import lang.LazyDelegate;
import lang.UnitResult;
import lang.ValuePair;

import observers.FlowObserverFactory;

import sections.BaseFragment;
import sections.LoadSectionBooksTask;
import sections.SectionArgs;

import streams.DataStream;

import tasks.CoroutineLauncher;

import tracking.EventTracker;

import util.AnalyticsParams;
import util.FragmentExtensions;

public final class SectionBooksListFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * The view model is scoped to this fragment's own ViewModelStore, reached through
     * ViewModelStoreProvider wrapped around FragmentProvider, with null passed as the factory
     * producer.
     */
    public final LazyDelegate viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            KClassFactory.create(SectionBooksListViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);
    public FragmentTagBooksListBinding binding;
    /**
     * Reads SectionArgs from the Bundle that ArgumentsProvider supplies on the first getValue.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy<>(KClassFactory.create(SectionArgs.class), new ArgumentsProvider(this));

    public final LazyDelegate navControllerDelegate;
    public final LazyDelegate adapterDelegate = FragmentExtensions.lazy(new BooksAdapterFactory());

    public final SectionBooksListViewModel getViewModel() {
        return (SectionBooksListViewModel) viewModelDelegate.getValue();
    }

    public final SectionArgs getArgs() {
        return (SectionArgs) argsDelegate.getValue();
    }

    public final NavController getNavController() {
        return (NavController) navControllerDelegate.getValue();
    }

    public SectionBooksListFragment() {
        super();

        navControllerDelegate = FragmentExtensions.lazy(new NavControllerProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is checked in order and viewId is advanced before each check, so
        // when one comes back null the NullPointerException names the resource being looked up;
        // for example, a missing rvList reports the name of R.id.rvList.
        View view = inflater.inflate(R.layout.fr_genre_books_list, container, false);
        int viewId = R.id.btBack;
        ImageView btBack = (ImageView) k_2.a(view, R.id.btBack);
        if (btBack != null) {
            viewId = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) k_2.a(view, R.id.frameLayout);
            if (frameLayout != null) {
                viewId = R.id.rvList;
                RecyclerView rvList = (RecyclerView) k_2.a(view, R.id.rvList);
                if (rvList != null) {
                    viewId = R.id.tvHeader;
                    TextView tvHeader = (TextView) k_2.a(view, R.id.tvHeader);
                    if (tvHeader != null) {
                        // binding is assigned only on this path, and onViewCreated reads it, so it
                        // relies on onCreateView having returned normally.
                        binding = new FragmentTagBooksListBinding((ConstraintLayout) view, btBack, frameLayout, rvList, tvHeader, 0);
                        ConstraintLayout root = binding.getRoot();
                        return root;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void c0() {
        W = true;
        SectionBooksListViewModel viewModel = this.getViewModel();
        // Starts screen analytics for sc_section_books_list with empty params; d0 ends the same
        // screen name, so the two names must stay equal.
        viewModel.screensAnalytics.startScreen("sc_section_books_list", AnalyticsParams.empty());
    }

    @Override
    public void d0() {
        W = true;
        SectionBooksListViewModel viewModel = this.getViewModel();
        viewModel.screensAnalytics.endScreen("sc_section_books_list", AnalyticsParams.empty());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView header;
        String text;

        // Outside search mode, three known section keys map to localized header strings and any
        // other key is shown as given. In search mode the section value is always shown unchanged.
        if (!getArgs().isSearch) {
            if (Objects.equals(getArgs().section, "header_best_books")) {
                header = binding.tvHeader;
                text = getString(R.string.best_books);
            } else if (Objects.equals(getArgs().section, "more_like_this")) {
                header = binding.tvHeader;
                text = getString(R.string.more_like_this);
            } else if (Objects.equals(getArgs().section, "Reader's choice")) {
                header = binding.tvHeader;
                text = getString(R.string.reader_choice);
            } else {
                header = binding.tvHeader;
                text = getArgs().section;
            }
        } else {
            header = binding.tvHeader;
            text = getArgs().section;
        }
        header.setText(text);

        DataStream<Result<List<Book>>> books = getViewModel().books;
        Integer destinationId = null;
        androidx.lifecycle.m_2.a(books, null, 0L, 3).f(I(), FlowObserverFactory.create(this, false, null, new ListObserver(), 3));
        SectionBooksListViewModel viewModel = getViewModel();
        String section = this.getArgs().section;
        int position = this.getArgs().position;
        // The load is launched with the position and section from the arguments on every
        // onViewCreated call, so each new view starts a new load.
        CoroutineLauncher.launch(k_2.b(viewModel), null, 0, new LoadSectionBooksTask(viewModel, position, section, null), 3, null);

        if (!getArgs().isSearch) {
            SectionBooksListViewModel sectionViewModel = getViewModel();
            // destinationId stays null unless the entry from f() and its destination are both
            // non-null. A null id, or any id other than R.id.mainFragment, gives an empty
            // screensPath.
            NavBackStackEntry backStackEntry = getNavController().f();
            if (backStackEntry != null) {
                NavDestination destination = backStackEntry.a;
                if (destination != null) {
                    destinationId = destination.c;
                }
            }
            String genreId = this.getArgs().section;
            boolean isHome = this.getArgs().isHome;

            String screensPath = destinationId == null || destinationId.intValue() != R.id.mainFragment ? "" : "home";
            x_2 sectionAnalytics = sectionViewModel.sectionAnalytics;
            ValuePair[] params = new ValuePair[2];
            AnalyticsEvents events = AnalyticsEvents.INSTANCE;
            params[0] = new ValuePair<>("id", genreId);
            // isHome overrides the navigation check: when isHome is true, place is always home;
            // otherwise place is screensPath. For example, isHome false with destination id
            // mainFragment gives home, and any other destination gives an empty string.
            String place = !isHome ? screensPath : "home";
            params[1] = new ValuePair<>("place", place);
            // The event carries the section as id alongside place, and it is sent once per
            // onViewCreated call outside search mode.
            Map map = MapFactory.of(params);
            ((EventTracker) sectionAnalytics.a).track("section_shown", map);
        }

        RecyclerView list = binding.rvList;
        list.addItemDecoration(new SpacingDecoration(D().getDimensionPixelSize(R.dimen.zero_margin), D().getDimensionPixelSize(R.dimen.zero_margin), D().getDimensionPixelSize(R.dimen.zero_margin), D().getDimensionPixelSize(R.dimen.dp14), false, 16), -1);
        binding.rvList.setAdapter((TagBooksAdapter) adapterDelegate.getValue());

        RecyclerView recyclerView = binding.rvList;
        Context context = l0();
        // Orientation 1 is vertical, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));

        binding.btBack.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is created enabled, so while it is registered it receives back presses and
        // routes them to navigateBackIfSectionList.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                SectionBooksListFragment fragment = SectionBooksListFragment.this;
                int index = SectionBooksListFragment.DEFAULT_INDEX;
                fragment.navigateBackIfSectionList();
            }
        };
        this.k0().g.a(this, callback);
    }

    /**
     * Calls getNavController().k() only when the destination from d() has id
     * R.id.sectionListFragment; for any other or null destination the method returns without
     * navigating.
     */
    public final void navigateBackIfSectionList() {
        NavDestination destination = getNavController().d();
        if (destination != null && destination.c == R.id.sectionListFragment) {
            getNavController().k();
        }
    }

    /**
     * Builds the adapter from l0() and a BookClickHandler bound to this fragment, and serves as
     * the factory behind adapterDelegate.
     */
    private final class BooksAdapterFactory extends FunctionBase implements NoArgFunction {
        @Override
        public Object invoke() {
            return new TagBooksAdapter(SectionBooksListFragment.this.l0(), new BookClickHandler(SectionBooksListFragment.this));
        }

        BooksAdapterFactory() {
            super(0);
        }
    }

    /**
     * Supplies navControllerDelegate by looking up the NavController for this fragment with
     * FragmentExtensions.findNavController.
     */
    private final class NavControllerProvider extends FunctionBase implements NoArgFunction {
        @Override
        public Object invoke() {
            return FragmentExtensions.findNavController(SectionBooksListFragment.this);
        }

        NavControllerProvider() {
            super(0);
        }
    }

    /**
     * Receives each list from the books stream, replaces the adapter's books with it and then
     * calls adapter.a.b(). The result is cast to List without checking its element types.
     */
    private final class ListObserver extends FunctionBase implements OneArgFunction {
        @Override
        public Object invoke(Object result) {
            List list = (List) result;
            TagBooksAdapter adapter = (TagBooksAdapter) adapterDelegate.getValue();
            adapter.books = list;
            adapter.a.b();
            return UnitResult.INSTANCE;
        }

        ListObserver() {
            super(1);
        }
    }
}
