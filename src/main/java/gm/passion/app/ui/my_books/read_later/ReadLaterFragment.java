/*
 * Shows the read later tab as a list of books, with emptyContainer toggled when the list is empty.
 * Setup follows the finished tab: the view model comes through FragmentProvider and
 * ViewModelStoreProvider, and the adapter through AdapterFactory. S stores binding, and e0,
 * BooksObserver and the button listener then read views from it. e0 subscribes to readLater,
 * starts ReadLaterLoader, configures rvList and wires btSelectStory, which moves to mainFragment
 * only while the current destination is myBooksTabsFragment. c0 and d0 report the screen key
 * sc_my_books_read_later.
 */
package gm.passion.app.ui.my_books.read_later;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.navigation.NavController;
import androidx.navigation.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import d.o_2;

import databinding.ChooseGenreBinding;

import gm.passion.app.R;

import i4.g_2;

import ii.l_2;

import java.util.List;

import ji.i_2;

import mybooks.MyBooksAdapter;

import observers.FlowObserverFactory;

import readlater.BaseReadLaterFragment;
import readlater.ReadLaterLoader;

import views.GridSpacingDecoration;
import views.ViewClickListener;

import zh.d_2;
import zh.m_2;

/** Фрагмент экрана "Мои книги" вкладки "Читать позже" */
public final class ReadLaterFragment extends BaseReadLaterFragment {

    public static final int ZERO = 0;

    /** Байндинг экрана */
    public ChooseGenreBinding binding;

    /** Контроллер навигации фрагмента */
    public final d_2 navController = o_2.o(new NavControllerFactory());

    /** ViewModel Читать позже экрана "Мои книги" */
    public final d_2 viewModel;


    /** Адаптер списка книг "Читать позже" для RecyclerView */
    public final d_2 adapter;


    /**
     * The view model store comes from this fragment: FragmentProvider returns this, and
     * ViewModelStoreProvider asks it for its store, so ReadLaterViewModel is requested from the
     * fragment's own store.
     */
    public ReadLaterFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        viewModel = v0_2.a(this, ji.o_2.a(
                ReadLaterViewModel.class),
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
        View view = inflater.inflate(R.layout.fr_read_later, container, false);
        // Five views are checked in this order: btSelectStory, emptyContainer, imageView4, rvList,
        // tvEmpty. i tracks the current ID, so the exception names the first missing view. For
        // example, a layout lacking imageView4 reports R.id.imageView4, and rvList and tvEmpty are
        // never looked up.
        int i = R.id.btSelectStory;
        MaterialButton materialButton = (MaterialButton) k_2.a(view, i);
        if (materialButton != null) {
            i = R.id.emptyContainer;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) k_2.a(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.imageView4;
                ImageView imageView = (ImageView) k_2.a(view, i);
                if (imageView != null) {
                    i = R.id.rvList;
                    RecyclerView recyclerView = (RecyclerView) k_2.a(view, i);
                    if (recyclerView != null) {
                        i = R.id.tvEmpty;
                        TextView emptyTextView = (TextView) k_2.a(view, i);
                        if (emptyTextView != null) {
                            // The binding keeps all five views plus the root, but this class uses
                            // only rvList, emptyContainer and btSelectStory.
                            ChooseGenreBinding chooseGenreBinding = new ChooseGenreBinding((ConstraintLayout) view, materialButton, linearLayoutCompat, imageView, recyclerView, emptyTextView);
                            // binding is null until here, and e0, BooksObserver and the button
                            // listener dereference it without checks.
                            this.binding = chooseGenreBinding;
                            g_2.i(chooseGenreBinding);
                            ConstraintLayout c = chooseGenreBinding.c();
                            g_2.j(c, "binding.root");
                            return c;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void c0() {
        W = true;
        // d0 stops the screen under the same key, sc_my_books_read_later, so the two strings must
        // change together.
        getViewModel().screensAnalytics.startScreen("sc_my_books_read_later", d.g_2.a());
    }

    @Override
    public void d0() {
        W = true;
        getViewModel().screensAnalytics.stopScreen("sc_my_books_read_later", d.g_2.a());
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        g_2.k(view, "view");
        // BooksObserver is attached to the readLater stream before the loader below is started,
        // and every list it delivers goes through BooksObserver.
        androidx.lifecycle.m_2.a(getViewModel().readLater, null, 0L, 3).f(
                I(), FlowObserverFactory.create(this, false, null, new BooksObserver(), 3));

        // Загрузка списка книг "Читать позже"
        ReadLaterViewModel model = getViewModel();
        // Launches ReadLaterLoader for this model with model.dispatcher; it is started again each
        // time e0 runs.
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new ReadLaterLoader(model, null), 2, null);

        RecyclerView recyclerView = (RecyclerView) binding.rvList;
        // The spacing decoration uses zero_margin for its first three sizes and dp8 for the
        // fourth, the same values as the finished tab.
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
        ((MaterialButton) binding.btSelectStory).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Переход на главный экран только с экрана вкладок "Мои книги"
                n_2 destination = getNavController().d();
                // If the destination is null, or its c is any other ID, onTabsScreen stays false
                // and the tap does nothing. Otherwise the controller moves to R.id.mainFragment,
                // passing null for both remaining arguments.
                boolean onTabsScreen = false;
                if (destination != null && destination.c == R.id.myBooksTabsFragment) {
                    onTabsScreen = true;
                }
                if (onTabsScreen) {
                    getNavController().g(R.id.mainFragment, null, null);
                }
            }
        });
    }

    /**
     * Контроллер навигации фрагмента
     *
     * @return NavController
     */
    public final NavController getNavController() {
        // Read only by the btSelectStory listener; the cast throws ClassCastException if
        // navController yields another type.
        return (NavController) navController.getValue();
    }

    /**
     * ViewModel Читать позже экрана "Мои книги"
     *
     * @return ReadLaterViewModel
     */
    public final ReadLaterViewModel getViewModel() {
        // Used by c0, d0 and e0; the cast throws ClassCastException if viewModel yields another
        // type.
        return (ReadLaterViewModel) viewModel.getValue();
    }

    /** Создаёт контроллер навигации фрагмента */
    private final class NavControllerFactory extends i_2 implements ii.a_2 {
        public NavControllerFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return o_2.j(ReadLaterFragment.this);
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
                    new ReadLaterBookClickCallback(ReadLaterFragment.this),
                    new ReadLaterBookActionCallback(ReadLaterFragment.this));
        }
    }

    /** Обработчик обновлений списка книг "Читать позже" */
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
            // Unlike the finished tab, this toggles the whole emptyContainer rather than tvEmpty.
            // 0 is View.VISIBLE and 8 is View.GONE, so an empty list shows it and a list of, say,
            // two books hides it.
            if (it.isEmpty()) {
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding.emptyContainer;
                linearLayoutCompat.setVisibility(0);
            } else {
                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) binding.emptyContainer;
                linearLayoutCompat2.setVisibility(8);
            }
            ((MyBooksAdapter) adapter.getValue()).setItems(it, true);
            return m_2.a;
        }
    }
}
