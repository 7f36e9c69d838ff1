/*
 * Shows the list of opened books: a RecyclerView backed by BooksListAdapter, plus an empty-state
 * container with a get-started button. S builds and checks the binding. e0 then observes
 * MyBooksViewModel.books, launches LoadBooksBlock with the view model, and sets spacing, the
 * adapter and a layout manager on rvList. ListObserver switches the empty container on or off and
 * hands every delivered list to the adapter. The view model, NavController and adapter are each
 * provider-backed values read with getValue().
 */
package gm.passion.app.ui.my_books.current;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bookslist.BooksListAdapter;

import com.google.android.material.button.MaterialButton;

import common.ClickCallback;
import common.GridSpacingDecoration;

import currentbooks.BaseBooksFragment;
import currentbooks.LoadBooksBlock;

import d.o_2;

import databinding.FrMyBooksBinding;

import gm.passion.app.R;

import ii.l_2;

import java.util.List;

import ji.i_2;

import observer.FlowObserverFactory;

import zh.m_2;

public final class MyBooksFragment extends BaseBooksFragment {
    /**
     * Assigned only in S. ListObserver and e0 use it without a null check, so both depend on S
     * having run first.
     */
    public FrMyBooksBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public final zh.d_2 viewModel;
    public final zh.d_2 navController;
    /**
     * Built by BooksAdapterProvider and read through getValue() both by ListObserver and when e0
     * sets it on rvList.
     */
    public final zh.d_2 adapter;

    public final MyBooksViewModel getViewModel() {
        return (MyBooksViewModel) this.viewModel.getValue();
    }

    public final NavController getNavController() {
        return (NavController) this.navController.getValue();
    }

    class NavControllerProvider extends i_2 implements ii.a_2 {

        @Override
        public Object invoke() {
            return o_2.j(MyBooksFragment.this);
        }

        public NavControllerProvider() {
            super(0);
        }
    }

    class BooksAdapterProvider extends i_2 implements ii.a_2 {

        @Override
        public Object invoke() {
            // The adapter gets l0() together with an open callback and a menu callback, each bound
            // to this fragment.
            return new BooksListAdapter(MyBooksFragment.this.l0(), new BookOpenCallback(MyBooksFragment.this), new BookMenuCallback(MyBooksFragment.this));
        }

        public BooksAdapterProvider() {
            super(0);
        }
    }

    /**
     * Handles each list delivered from books. An empty list makes emptyContainer VISIBLE and any
     * other list sets it to GONE. In both cases the list goes to updateItems with false, so an
     * empty list still reaches the adapter.
     */
    class ListObserver extends i_2 implements l_2 {

        @Override
        public Object invoke(Object value) {
            List list = (List) value;
            if (list.isEmpty()) {
                ((LinearLayoutCompat) MyBooksFragment.this.binding.emptyContainer).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayoutCompat) MyBooksFragment.this.binding.emptyContainer).setVisibility(View.GONE);
            }
            ((BooksListAdapter) MyBooksFragment.this.adapter.getValue()).updateItems(list, false);
            return m_2.a;
        }

        public ListObserver() {
            super(1);
        }
    }

    public MyBooksFragment() {
        super();
        // The view model store is taken from this fragment via FragmentOwnerProvider wrapped in
        // ViewModelStoreProvider.
        this.viewModel = v0_2.a(this, ji.o_2.a(MyBooksViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
        this.navController = o_2.o(new NavControllerProvider());
        this.adapter = o_2.o(new BooksAdapterProvider());
    }

    /**
     * Looks up btGetStarted, emptyContainer, rvList and tvEmpty in that order, moving i to each id
     * before its lookup. For example, a null tvEmpty leaves i = R.id.tvEmpty for the exception
     * message. FrMyBooksBinding is built and its root returned only when all four are present.
     */
    @Override
    public View S(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_my_books, container, false);
        // Tracks the id of the view being looked up so a missing one can be reported.
        int i = R.id.btGetStarted;
        MaterialButton btGetStarted = (MaterialButton) k_2.a(view, R.id.btGetStarted);
        if (btGetStarted != null) {
            i = R.id.emptyContainer;
            LinearLayoutCompat emptyContainer = (LinearLayoutCompat) k_2.a(view, R.id.emptyContainer);
            if (emptyContainer != null) {
                i = R.id.rvList;
                RecyclerView rvList = (RecyclerView) k_2.a(view, R.id.rvList);
                if (rvList != null) {
                    i = R.id.tvEmpty;
                    TextView tvEmpty = (TextView) k_2.a(view, R.id.tvEmpty);
                    if (tvEmpty != null) {
                        this.binding = (new FrMyBooksBinding((ConstraintLayout) view, btGetStarted, emptyContainer, rvList, tvEmpty));
                        ConstraintLayout constraintLayout = (this.binding).getRoot();
                        return constraintLayout;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        // books goes through androidx.lifecycle.m_2.a before observation, and ListObserver is
        // wrapped by FlowObserverFactory. The observer is registered before LoadBooksBlock is
        // launched on the next lines.
        androidx.lifecycle.m_2.a(this.getViewModel().books, null, 0L, 3).f(this.I(), FlowObserverFactory.create(this, false, null, new ListObserver(), 3));
        MyBooksViewModel model = this.getViewModel();
        // Launches LoadBooksBlock with model.ioDispatcher, the same pattern the container view
        // model uses.
        hi.a_2.f(k_2.b(model), model.ioDispatcher, 0, new LoadBooksBlock(model, null), 2, null);
        RecyclerView rvList = (RecyclerView) this.binding.rvList;
        int left = this.D().getDimensionPixelSize(R.dimen.zero_margin);
        int top = this.D().getDimensionPixelSize(R.dimen.zero_margin);
        int right = this.D().getDimensionPixelSize(R.dimen.zero_margin);
        // Only the bottom spacing uses dp8. Left, top and right all use zero_margin.
        int bottom = this.D().getDimensionPixelSize(R.dimen.dp8);
        rvList.g(new GridSpacingDecoration(left, top, right, bottom, false, 16), -1);
        ((RecyclerView) this.binding.rvList).setAdapter((BooksListAdapter) this.adapter.getValue());
        rvList = (RecyclerView) this.binding.rvList;
        this.l0();
        rvList.setLayoutManager(new LinearLayoutManager(1, false));
        ((MaterialButton) this.binding.btGetStarted).setOnClickListener(new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                final NavDestination existingDestination = MyBooksFragment.this.getNavController().d();
                boolean onTabsScreen;
                // The button navigates to mainFragment only while the current destination is
                // myBooksTabsFragment. A null or different destination ignores the click.
                if (existingDestination != null && existingDestination.c == R.id.myBooksTabsFragment) {
                    onTabsScreen = true;
                } else {
                    onTabsScreen = false;
                }

                if (onTabsScreen) {
                    MyBooksFragment.this.getNavController().g(R.id.mainFragment, null, null);
                }

            }
        });
    }

}
