/*
 * Shows genres in a two-column grid and lets the user leave the screen through a back button or a
 * registered back callback. S inflates the layout, checks that its four child views exist, and
 * stores them in binding. e0 depends on that binding being set, and it wires the data path: the
 * view model's genres flow feeds whole lists into the adapter, and a load coroutine is started on
 * the view model. The navigation controller, view model and adapter are all reached through
 * delegates that share this fragment as owner. Both back paths go through popBackIfGenre, which
 * acts only while the current destination is the genre grid.
 */
package gm.passion.app.ui.genre;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.w0_2;
import androidx.navigation.NavController;
import androidx.navigation.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.FragmentTagBooksListBinding;

import checks.NullChecks;

import clicks.BackClickListener;

import core.LazyDelegate;
import core.UnitResult;

import coroutines.CoroutineLauncher;

import functions.NoArgFunction;
import functions.SingleArgFunction;

import genrelist.GenreAdapter;

import genreui.BaseFragment;
import genreui.GenreLoadCoroutine;

import gm.passion.app.R;

import java.util.List;

import observers.FlowObserverFactory;

import runtime.ClassReferences;

import util.FragmentUtils;

public final class GenreGridFragment extends BaseFragment {
    public static final int ZERO = 0;
    public FragmentTagBooksListBinding binding;

    /**
     * The lookup is wrapped in a function held by the delegate, so findNavController runs through
     * getValue rather than while the field is initialised.
     */
    public final LazyDelegate navControllerDelegate = FragmentUtils.lazy(new NoArgFunction() {
        @Override
        public final Object invoke() {

            return FragmentUtils.findNavController(GenreGridFragment.this);
        }
    });

    /**
     * The GenreViewModel is obtained against the store that the function below returns; that store
     * is null-checked before it is handed over.
     */
    public final LazyDelegate viewModelDelegate = v0_2.a(this, ClassReferences.getKotlinClass(GenreViewModel.class), new NoArgFunction() {
        @Override
        public final Object invoke() {

            androidx.lifecycle.v0_2 viewModelStore = ((w0_2) GenreGridFragment.this).j();
            NullChecks.checkExpressionValue(viewModelStore, "ownerProducer().viewModelStore");

            return viewModelStore;
        }
    }, null);

    /**
     * The adapter is given a GenreClickCallback that holds this fragment, so each item it shows
     * reports through that callback.
     */
    public final LazyDelegate adapterDelegate = FragmentUtils.lazy(new NoArgFunction() {

        @Override
        public final Object invoke() {

            final Context requireContext = GenreGridFragment.this.l0();

            return new GenreAdapter(requireContext, new GenreClickCallback(GenreGridFragment.this));
        }
    });


    public final NavController getNavController() {
        return (NavController) this.navControllerDelegate.getValue();
    }

    /**
     * The callback is constructed with true and forwards a() to popBackIfGenre, so this handler
     * changes nothing unless the genre grid is the current destination.
     */
    @Override
    public void P(Context context) {
        NullChecks.checkParameter(context, "context");

        super.P(context);

        e_2 callback = new e_2(true) {

            @Override
            public void a() {
                popBackIfGenre();
            }
        };

       k0().g.a(this, callback);
    }

    /**
     * The layout is inflated without attaching it to parent. id follows the child currently being
     * checked, so the exception names the first one missing: if rvList is absent, id is
     * R.id.rvList when the throw is reached.
     */
    @Override
    public View S(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        NullChecks.checkParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fr_genre_grid_list, parent, false);

        int id = R.id.btBack;
        ImageView btBack = (ImageView) k_2.a(view, R.id.btBack);

        if (btBack != null) {
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) k_2.a(view, R.id.frameLayout);

            if (frameLayout != null) {
                id = R.id.rvList;
                RecyclerView rvList = (RecyclerView) k_2.a(view, R.id.rvList);

                if (rvList != null) {
                    id = R.id.tvHeader;
                    TextView tvHeader = (TextView) k_2.a(view, R.id.tvHeader);

                    if (tvHeader != null) {
                        // e0 reads rvList and btBack from this field, so it must run only after S
                        // has returned normally.
                        binding = new FragmentTagBooksListBinding((ConstraintLayout) view, btBack, frameLayout, rvList, tvHeader, 1);

                        ConstraintLayout root = binding.getRoot();
                        NullChecks.checkExpressionValue(root, "binding.root");

                        return root;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");

        m_2.a(getViewModel().genres, null, 0L, 3).f(I(), FlowObserverFactory.create(this, false, null, new SingleArgFunction() {

            @Override
            public final Object invoke(Object o) {
                List list = (List) o;
                NullChecks.checkParameter(list, "it");
                GenreAdapter adapter = (GenreAdapter) adapterDelegate.getValue();
                adapter.items = list;
                // tell the adapter's observers that the whole data set changed
                adapter.a.b();

                return UnitResult.INSTANCE;
            }
        }, 3));

        GenreViewModel model = getViewModel();
        // The fragment never reads the coroutine's result itself; the grid is filled only through
        // the genres observer registered above.
        CoroutineLauncher.launch(k_2.b(model), model.dispatcher, 0, new GenreLoadCoroutine(model, null), 2, null);

        binding.rvList.setAdapter((GenreAdapter) adapterDelegate.getValue());
        // The second argument gives the grid two columns.
        binding.rvList.setLayoutManager(new GridLayoutManager(this.l0(), 2));

        binding.btBack.setOnClickListener(new BackClickListener(this));
    }

    /**
     * A null destination, or any id other than R.id.genreGridFragment, leaves navigation
     * untouched; only a matching id leads to the k() call.
     */
    public final void popBackIfGenre() {
        n_2 destination = this.getNavController().d();
        boolean isGenreFragment = (destination != null && destination.c == R.id.genreGridFragment);

        if (isGenreFragment) {
            this.getNavController().k();
        }
    }

    /**
     * Every call returns the delegate's value, so all callers share a single view model instance.
     */
    public final GenreViewModel getViewModel() {
        return (GenreViewModel) this.viewModelDelegate.getValue();
    }
}
