/*
 * Shows the finished books tab as a list, with an empty-state text when there are no items. The
 * constructor sets up the view model through FragmentProvider and ViewModelStoreProvider, and the
 * adapter through AdapterFactory; both are read later with getValue(). S inflates the layout and
 * stores binding, which e0 and BooksObserver rely on, so S has to run before either of them. e0
 * subscribes BooksObserver to finishedBooks, starts FinishedBooksLoader and configures rvList.
 * Each list BooksObserver receives toggles tvEmpty and is passed to the adapter.
 */
package gm.passion.app.ui.my_books.finished;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.o_2;

import databinding.FragmentFinishedBooksBinding;

import finishedbooks.BaseFinishedBooksFragment;
import finishedbooks.FinishedBooksLoader;

import gm.passion.app.R;

import i4.g_2;

import ii.l_2;

import java.util.List;

import ji.i_2;

import mybooks.MyBooksAdapter;

import observers.FlowObserverFactory;

import views.GridSpacingDecoration;

import zh.d_2;
import zh.m_2;

/** Фрагмент экрана "Мои книги" вкладки "Прочитанные" */
public final class FinishedBooksFragment extends BaseFinishedBooksFragment {

    public static final int ZERO = 0;

    /** Байндинг экрана */
    public FragmentFinishedBooksBinding binding;

    /** Контроллер навигации фрагмента */
    public final d_2 navController = o_2.o(new NavControllerFactory());

    /** ViewModel Прочитанные экрана "Мои книги" */
    public final d_2 viewModel;


    /** Адаптер списка прочитанных книг для RecyclerView */
    public final d_2 adapter;


    /**
     * The view model store comes from this fragment itself: FragmentProvider returns this, and
     * ViewModelStoreProvider asks it for its store, so FinishedBooksViewModel is requested from
     * the fragment's own store.
     */
    public FinishedBooksFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModel = v0_2.a(this, ji.o_2.a(
                FinishedBooksViewModel.class),
                new ViewModelStoreProvider(fragmentProvider),
                null);

        // Only the factory is handed over here; e0 and BooksObserver both reach the MyBooksAdapter
        // through adapter.getValue().
        adapter = o_2.o(new AdapterFactory());
    }

    @Override
    public View S(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        g_2.k(inflater, "inflater");
        View view = inflater.inflate(R.layout.fr_finished_books, container, false);
        int i = R.id.rvList;
        // Required views are looked up in turn, and i always holds the ID being checked, so when a
        // lookup returns null the exception below names that view. For example, a layout without
        // tvEmpty fails with the resource name of R.id.tvEmpty.
        RecyclerView recyclerView = (RecyclerView) k_2.a(view, i);
        if (recyclerView != null) {
            i = R.id.tvEmpty;
            TextView emptyTextView = (TextView) k_2.a(view, i);
            if (emptyTextView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                // binding is null until this assignment, and e0 and BooksObserver read rvList and
                // tvEmpty from it without any null check.
                this.binding = new FragmentFinishedBooksBinding(root, recyclerView, emptyTextView);
                g_2.j(root, "binding.root");
                return root;
            }
        }
        // Reached only when rvList or tvEmpty is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void c0() {
        W = true;
        // d0 stops the screen under the same key, sc_my_books_finished, so the two strings must
        // change together or the start and stop will not pair up.
        getViewModel().screensAnalytics.startScreen("sc_my_books_finished", d.g_2.a());
    }

    @Override
    public void d0() {
        W = true;
        getViewModel().screensAnalytics.stopScreen("sc_my_books_finished", d.g_2.a());
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        g_2.k(view, "view");
        // BooksObserver is attached to the view model's finishedBooks stream before the loader
        // below is started, and every list it delivers goes through BooksObserver.
        androidx.lifecycle.m_2.a(getViewModel().finishedBooks, null, 0L, 3).f(
                I(), FlowObserverFactory.create(this, false, null, new BooksObserver(), 3));

        // Загрузка списка прочитанных книг
        FinishedBooksViewModel model = getViewModel();
        // Launches FinishedBooksLoader for this model with model.dispatcher; it is started again
        // each time e0 runs.
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new FinishedBooksLoader(model, null), 2, null);

        RecyclerView recyclerView = (RecyclerView) binding.rvList;
        // The spacing decoration uses zero_margin for its first three sizes and dp8 for the
        // fourth.
        recyclerView.g(new GridSpacingDecoration(
                D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.zero_margin),
                D().getDimensionPixelSize(R.dimen.dp8),
                false, 16), -1);
        // Here and in BooksObserver the adapter is taken from adapter.getValue().
        recyclerView.setAdapter((MyBooksAdapter) adapter.getValue());
        RecyclerView recyclerView2 = (RecyclerView) binding.rvList;
        l0();
        recyclerView2.setLayoutManager(new LinearLayoutManager(1, false));
    }

    /**
     * ViewModel Прочитанные экрана "Мои книги"
     *
     * @return FinishedBooksViewModel
     */
    public final FinishedBooksViewModel getViewModel() {
        // Used by c0, d0 and e0 for analytics and data; the cast throws ClassCastException if
        // viewModel yields another type.
        return (FinishedBooksViewModel) viewModel.getValue();
    }

    /** Создаёт контроллер навигации фрагмента */
    private final class NavControllerFactory extends i_2 implements ii.a_2 {
        public NavControllerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return o_2.j(FinishedBooksFragment.this);
        }
    }

    /** Создаёт адаптер списка книг для RecyclerView */
    private final class AdapterFactory extends i_2 implements ii.a_2 {
        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Both callbacks receive this fragment, so item clicks and item actions are handled
            // with access to this tab.
            return new MyBooksAdapter(l0(),
                    new FinishedBookClickCallback(FinishedBooksFragment.this),
                    new FinishedBookActionCallback(FinishedBooksFragment.this));
        }
    }

    /** Обработчик обновлений списка прочитанных книг */
    private final class BooksObserver extends i_2 implements l_2 {
        public BooksObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // The emitted value is cast to List, so any other type fails here with
            // ClassCastException.
            List it = (List) o;
            g_2.k(it, "it");
            // Visibility 0 is View.VISIBLE and 8 is View.GONE: an empty list shows tvEmpty, while
            // a list of, say, three books hides it.
            if (it.isEmpty()) {
                TextView emptyTextView = (TextView) binding.tvEmpty;
                emptyTextView.setVisibility(0);
            } else {
                TextView emptyTextView2 = (TextView) binding.tvEmpty;
                emptyTextView2.setVisibility(8);
            }
            ((MyBooksAdapter) adapter.getValue()).setItems(it, true);
            return m_2.a;
        }
    }
}
