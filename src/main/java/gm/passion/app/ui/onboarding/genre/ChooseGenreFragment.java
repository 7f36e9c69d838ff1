/*
 * Shows the onboarding genre list. The layout is inflated and checked view by view. Insets go on
 * the list and the bottom overlay, and a GenreAdapter is filled from the view model's genreResult.
 * The view model, navigation controller and adapter are lazy fields that are built on first read,
 * so none of them may be read before the fragment is attached. onViewCreated attaches the result
 * observer, then asks the view model to fetch the list. A system back press runs
 * navigateToCustomizeExp, which pops back to the customize step only while this screen is the
 * current destination.
 */
package gm.passion.app.ui.onboarding.genre;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import genrescreen.OnboardingStepFragment;

import gm.passion.app.R;
import gm.passion.app.models.GenreListData;
import gm.passion.app.models.SelectedGenre;

import insets.InsetsUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.FlowObserverFactory;

import utils.AnalyticsParams;
import utils.CoreUtils;

public final class ChooseGenreFragment extends OnboardingStepFragment {

    public static final int DEFAULT_STATE;
    /**
     * Scoped to this fragment's own ViewModelStore: ViewModelStoreProvider asks FragmentProvider
     * for this fragment and returns its store. The null factory argument means the default factory
     * builds ChooseGenreViewModel.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Null until onCreateView assigns it. Every later read goes through Intrinsics.checkNotNull,
     * which throws if the view was never created.
     */
    public bindings.ChooseGenreBinding binding;
    /**
     * Built once by AdapterFactory. The same instance is filled by the genre callback and set on
     * rvList, so it does not matter which of the two reads it first.
     */
    public final kotlin.Lazy adapter;

    static {
        DEFAULT_STATE = 0;
    }

    public ChooseGenreFragment() {
        ParentFragmentProvider parentFragmentProvider = new ParentFragmentProvider();

        // The controller is looked up on first getValue rather than in the constructor, when the
        // fragment is not yet attached anywhere.
        kotlin.Lazy navController = CoreUtils.lazy(parentFragmentProvider);
        this.navController = navController;

        FragmentProvider fragmentProvider = new FragmentProvider(this);

        // The ChooseGenreViewModel is created on the first getViewModel call, not here.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChooseGenreViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);

        AdapterFactory adapterFactory = new AdapterFactory();
        this.adapter = CoreUtils.lazy(adapterFactory);
    }

    /**
     * Holds the lazy built in the constructor. Java runs that assignment even though the
     * declaration sits below the constructor.
     */
    public final kotlin.Lazy navController;

    /**
     * Reads the current destination and pops only if it is this screen. For example, if the
     * current destination is already customizeExpFragment, nothing happens.
     */
    public final void navigateToCustomizeExp() {
        NavController navController = (NavController) this.navController.getValue();
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean isGenreScreen = false;
        // A null current destination counts as "not this screen", so no pop happens.
        if (currentDestination != null && currentDestination.getId() == R.id.chooseGenreFragment) {
            isGenreScreen = true;
        }
        if (isGenreScreen) {
            NavController navController2 = (NavController) this.navController.getValue();
            // Passing false keeps customizeExpFragment itself on the stack, so it becomes the
            // visible destination. If it is not on the back stack, popBackStack returns false and
            // the stack is left as it is.
            navController2.popBackStack(R.id.customizeExpFragment, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The callback is created enabled, so it takes every system back press while it is
        // registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ChooseGenreFragment.this.navigateToCustomizeExp();
            }
        };
        // Registering with this fragment as the lifecycle owner lets the dispatcher use the
        // callback only while the fragment is started, and remove it when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fr_onboarding_genre_list, container, false);
        // id always names the view currently being looked up. When a lookup returns null, the
        // exception below reports that view. For example, if btContinue is absent, id is
        // R.id.btContinue when the code falls through.
        int id = R.id.bottomNavOverlayContainer;

        FrameLayout frameLayout = (FrameLayout) k_2.a(inflate, R.id.bottomNavOverlayContainer);
        if (frameLayout != null) {
            id = R.id.btBack;

            ImageView imageView = (ImageView) k_2.a(inflate, R.id.btBack);
            if (imageView != null) {
                id = R.id.btContinue;

                MaterialButton materialButton = (MaterialButton) k_2.a(inflate, R.id.btContinue);
                if (materialButton != null) {
                    id = R.id.rvList;

                    RecyclerView recyclerView = (RecyclerView) k_2.a(inflate, R.id.rvList);
                    if (recyclerView != null) {
                        id = R.id.tvHeader;

                        TextView textView = (TextView) k_2.a(inflate, R.id.tvHeader);
                        if (textView != null) {
                            this.binding = new bindings.ChooseGenreBinding((ConstraintLayout) inflate, frameLayout, imageView, materialButton, recyclerView, textView);
                            bindings.ChooseGenreBinding chooseGenreBinding = this.binding;
                            Intrinsics.checkNotNull(chooseGenreBinding);
                            ConstraintLayout root = chooseGenreBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups above returned null. The message gives the
        // resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Sets mCalled, then records the "sc_onb_choose_genre" screen with a fresh AnalyticsParams.
     */
    @Override
    public void c0() {
        this.mCalled = true;
        getViewModel().screensAnalytics.recordScreen("sc_onb_choose_genre", AnalyticsParams.create());
    }

    /**
     * Same as c0, but calls reportScreen instead of recordScreen for the same screen name.
     */
    @Override
    public void d0() {
        this.mCalled = true;
        getViewModel().screensAnalytics.reportScreen("sc_onb_choose_genre", AnalyticsParams.create());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        bindings.ChooseGenreBinding chooseGenreBinding = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding);

        FrameLayout frameLayout = (FrameLayout) chooseGenreBinding.bottomNavOverlayContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.bottomNavOverlayContainer");

        // bottomNavOverlayContainer gets two insetters here, BottomNavInsetsBlock and then
        // OverlayInsetsBlock below. rvList gets RecyclerInsetsBlock.
        InsetsUtils.applyInsetter(frameLayout, BottomNavInsetsBlock.INSTANCE);
        bindings.ChooseGenreBinding chooseGenreBinding2 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding2);

        RecyclerView recyclerView = (RecyclerView) chooseGenreBinding2.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvList");

        InsetsUtils.applyInsetter(recyclerView, RecyclerInsetsBlock.INSTANCE);
        bindings.ChooseGenreBinding chooseGenreBinding3 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding3);

        FrameLayout frameLayout2 = (FrameLayout) chooseGenreBinding3.bottomNavOverlayContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.bottomNavOverlayContainer");

        InsetsUtils.applyInsetter(frameLayout2, OverlayInsetsBlock.INSTANCE);

        // Puts the loaded genres into the list adapter
        final class GenreListCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                GenreListData genreListData = (GenreListData) o;
                Intrinsics.checkNotNullParameter(genreListData, "it");
                // Reading the lazy adapter here creates it if rvList has not been given it yet.
                genrelist.GenreAdapter genreAdapter = (genrelist.GenreAdapter) ChooseGenreFragment.this.adapter.getValue();
                List<SelectedGenre> list = genreListData.getList();
                // The adapter's items are replaced with the list from GenreListData, not merged
                // with it.
                genreAdapter.items = list;
                genreAdapter.a.b();
                return Unit.INSTANCE;
            }

            public GenreListCallback() {
                super(1);
            }
        }
        // The observer is tied to the view lifecycle owner, not to the fragment, so each new view
        // gets its own observer.
        getViewModel().genreResult.observe(getViewLifecycleOwner(), FlowObserverFactory.dataObserver(this, false, null, new GenreListCallback(), 3));

        // Called after the observer is attached, so the fetched result reaches GenreListCallback.
        getViewModel().fetchGenreList();

        bindings.ChooseGenreBinding chooseGenreBinding4 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding4);
        ((RecyclerView) chooseGenreBinding4.rvList).setAdapter((genrelist.GenreAdapter) this.adapter.getValue());

        bindings.ChooseGenreBinding chooseGenreBinding5 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding5);
        ((RecyclerView) chooseGenreBinding5.rvList).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        bindings.ChooseGenreBinding chooseGenreBinding6 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding6);
        ((MaterialButton) chooseGenreBinding6.btContinue).setOnClickListener(new genrescreen.GenreScreenClickListener(this, 0));

        bindings.ChooseGenreBinding chooseGenreBinding7 = this.binding;
        Intrinsics.checkNotNull(chooseGenreBinding7);
        ((ImageView) chooseGenreBinding7.btBack).setOnClickListener(new genrescreen.GenreScreenClickListener(this, 1));
    }

    /**
     * The first call creates the view model through the lazy. Every later call returns the same
     * instance.
     */
    public final ChooseGenreViewModel getViewModel() {
        return (ChooseGenreViewModel) this.viewModel.getValue();
    }

    /**
     * Supplies whatever CoreUtils.findNavController returns for the enclosing fragment. The
     * navController lazy casts that to NavController.
     */
    private final class ParentFragmentProvider extends Lambda implements Function0 {
        public ParentFragmentProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return CoreUtils.findNavController(ChooseGenreFragment.this);
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so the adapter
     * lazy must first be read after attachment. In this file the first read happens in
     * onViewCreated or in the genre callback.
     */
    private final class AdapterFactory extends Lambda implements Function0 {
        public AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new genrelist.GenreAdapter(ChooseGenreFragment.this.requireContext(), new GenreItemCallback(ChooseGenreFragment.this));
        }
    }
}
