/*
 * Drives the library home screen. It inflates a layout with two toolbars and an Epoxy list,
 * attaches a LibraryController to the list, and pushes the view model's UI state, navigation
 * events, survey flag and config into the views. The NavController, view model and controller are
 * each fetched through a Kotlin Lazy, and all eight controller callbacks receive this fragment.
 * Call order matters: onAttach registers back handling, onCreateView fills binding, onViewCreated
 * reads binding and starts observers on the view lifecycle, and onResume/onPause report the screen
 * as shown or hidden, with onResume also starting the load tasks.
 */
package gm.passion.app.ui.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.v0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.m_2;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyRecyclerView;

import databinding.ChooseGenreBinding;
import databinding.ToolbarBinding;

import gm.passion.app.R;
import gm.passion.app.models.IndexUpdate;
import gm.passion.app.ui.main.home.adapter.LibraryController;

import home.BaseFragment;
import home.ClickListener;
import home.HomeUiState;
import home.LoadBooksTask;
import home.LoadConfigTask;
import home.LoadSurveyTask;
import home.ObserverAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import util.FlowObserverFactory;

public final class MainFragment extends BaseFragment {

    /**
     * Same value as the fallback passed to getInt when key_banner_selected_index has never been
     * saved.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The provider passes this fragment to d.o_2.j, and getNavController casts whatever getValue
     * returns.
     */
    public final Lazy navControllerDelegate =
        d.o_2.o(new NavControllerProvider());

    public final NavController getNavController() {
        return (NavController) this.navControllerDelegate.getValue();
    }

    /**
     * The store supplier handed to v0_2.a chains ViewModelStoreProvider over
     * FragmentProvider(this), so it yields this fragment's own ViewModelStore.
     */
    public final Lazy viewModelDelegate =
        v0_2.a(this, Reflection.getOrCreateKotlinClass(LibraryViewModel.class),
            new ViewModelStoreProvider(new FragmentProvider(this)), null);

    public final LibraryViewModel getViewModel() {
        return (LibraryViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The provider calls requireContext, so the first getValue must happen while the fragment is
     * attached, as it does in onViewCreated.
     */
    public final Lazy controllerDelegate =
        d.o_2.o(new ControllerProvider());

    public final LibraryController getLibraryController() {
        return (LibraryController) this.controllerDelegate.getValue();
    }

    /**
     * Assigned in onCreateView, and each reader checks it for null first, so a read before
     * onCreateView fails with an exception.
     */
    public ChooseGenreBinding binding;

    private final class NavControllerProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return d.o_2.j(MainFragment.this);
        }

        NavControllerProvider() {
            super(0);
        }
    }

    private final class ControllerProvider extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Each callback receives this fragment instance.
            return new LibraryController(MainFragment.this.requireContext(),
                new BannerClickCallback(MainFragment.this),
                new BookClickCallback(MainFragment.this),
                new GenreClickCallback(MainFragment.this),
                new SectionClickCallback(MainFragment.this),
                new SurveyClickCallback(MainFragment.this),
                new ContinueReadingCallback(MainFragment.this),
                new BannerSwipeCallback(MainFragment.this),
                new SeeAllClickCallback(MainFragment.this));
        }

        ControllerProvider() {
            super(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        super.onAttach(context);

        // Enabled from the start, so a back press opens the exit dialog instead of popping the
        // back stack.
        OnBackPressedCallback callback = (new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getNavController().navigate(R.id.exitScreenDialog);
            }
        });
        FragmentActivity activity = this.requireActivity();
        // Registering with this fragment as LifecycleOwner means the callback only acts while the
        // fragment is started and is removed once the fragment is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fr_library, container, false);

        // viewId always holds the last ID looked up, so any null lookup falls through to the throw
        // at the end with that ID.
        int viewId = R.id.frameLayout;
        FrameLayout frameLayout = (FrameLayout) k_2.a(view, viewId);
        if (frameLayout != null) {

            viewId = R.id.ivToolbarGradient;
            ImageView imageView = (ImageView) k_2.a(view, viewId);
            if (imageView != null) {

                viewId = R.id.mainToolbar;
                View view1 = k_2.a(view, viewId);
                // Both toolbars must contain ivGift, ivSearch and tvHeader. These are searched
                // inside view1 rather than the whole layout, so each toolbar binding gets its own
                // views.
                if (view1 != null) {
                    viewId = R.id.ivGift;
                    ImageView imageView2 = (ImageView) k_2.a(view1, viewId);
                    if (imageView2 != null) {

                        viewId = R.id.ivSearch;
                        ImageView imageView3 = (ImageView) k_2.a(view1, viewId);
                        if (imageView3 != null) {

                            viewId = R.id.tvHeader;
                            TextView textView = (TextView) k_2.a(view1, viewId);

                            if (textView != null) {
                                // view1 is cast to FrameLayout, so the mainToolbar root must be a
                                // FrameLayout or a ClassCastException follows.
                                ToolbarBinding binding = new ToolbarBinding((FrameLayout) view1,
                                    imageView2, imageView3, textView, 1);
                                viewId = R.id.mainToolbar2;
                                // view1 is reused for the second toolbar because the first binding
                                // already holds its views.
                                view1 = k_2.a(view, viewId);
                                if (view1 != null) {

                                    viewId = R.id.ivGift;
                                    imageView2 = (ImageView) k_2.a(view1, viewId);
                                    if (imageView2 != null) {

                                        viewId = R.id.ivSearch;
                                        imageView3 = (ImageView) k_2.a(view1, viewId);
                                        if (imageView3 != null) {

                                            viewId = R.id.tvHeader;
                                            TextView textView1 = (TextView) k_2.a(view1, viewId);

                                            if (textView1 != null) {
                                                ToolbarBinding binding1 = new ToolbarBinding(
                                                    (FrameLayout) view1, imageView2, imageView3, textView1, 0);
                                                viewId = R.id.rvList;
                                                EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) k_2.a(view, viewId);
                                                if (recyclerView != null) {
                                                    // The inflated root is cast to ConstraintLayout, and
                                                    // both toolbar bindings are grouped with the list
                                                    // and header views.
                                                    ChooseGenreBinding binding2 = new ChooseGenreBinding(
                                                        (ConstraintLayout) view, frameLayout, imageView,
                                                        binding, binding1, recyclerView);
                                                    this.binding = binding2;
                                                    Intrinsics.checkNotNull(binding2);
                                                    ConstraintLayout constraintLayout = binding2.getRoot();
                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                                    return constraintLayout;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }

        // For example, if mainToolbar2 has no ivSearch, viewId is still R.id.ivSearch here, so the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(viewId);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with screenHidden in onPause under the same sc_library key.
        this.getViewModel().screensAnalytics.screenShown("sc_library", d.g_2.a());
        LibraryViewModel model = this.getViewModel();
        // Each resume hands a new LoadBooksTask, LoadSurveyTask and LoadConfigTask to hi.a_2.f
        // along with the view model's dispatcher. The view model is fetched again each time, but
        // the Lazy returns the same instance.
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new LoadBooksTask(model, null), 2, null);
        model = this.getViewModel();
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new LoadSurveyTask(model, null), 2, null);
        model = this.getViewModel();
        hi.a_2.f(k_2.b(model), model.dispatcher, 0, new LoadConfigTask(model, null), 2, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the screenShown report made in onResume.
        this.getViewModel().screensAnalytics.screenHidden("sc_library", d.g_2.a());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Turns off Epoxy's default Carousel snapping. The setting is static, so it affects every
        // Carousel built after this call, not only this screen's.
        Carousel.setDefaultGlobalSnapHelperFactory(null);

        ChooseGenreBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) currentBinding.rvList;
        // The controller is attached before any observer is registered, so the first uiState
        // emission already has a list to render into.
        recyclerView.setController(this.getLibraryController());
        recyclerView = (EpoxyRecyclerView) currentBinding.rvList;
        // throws if the fragment is not attached
        Context context = this.requireContext();

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        // Uses the view's lifecycle owner, like every observer below, so observation follows the
        // view rather than the fragment.
        m_2.a(this.getViewModel().selectedBookFlow, null, 0L, 3).observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 0));
        class NavigationObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object renderEffect) {
                NavDirections directions = (NavDirections) renderEffect;
                Intrinsics.checkNotNullParameter(directions, "it");
                boolean isOnMainScreen;
                // Directions are resolved against the current destination, so they are followed
                // only while mainFragment is current. If another destination such as the exit
                // dialog is on top, the event is dropped.
                NavDestination destination = MainFragment.this.getNavController().getCurrentDestination();

                if (destination != null && destination.getId() == R.id.mainFragment) {
                    isOnMainScreen = true;
                } else {
                    isOnMainScreen = false;
                }

                if (isOnMainScreen) {
                    MainFragment.this.getNavController().navigate(directions);
                }

                return Unit.INSTANCE;
            }

            NavigationObserver() {
                super(1);
            }
        }

        final Function1 observe = new NavigationObserver();

        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        // FlowObserverFactory wraps the Function1 for observe, and surveyAvailable and uiState use
        // the same call shape.
        this.getViewModel().navigation.observe(lifecycleOwner, FlowObserverFactory.create((LifecycleOwner) this, false, null, (Function1) observe, 3));

        class SurveyObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object isActive) {
                boolean active = ((Boolean) isActive).booleanValue();
                // Only true starts the less_shaky animation on both gift icons; false leaves the
                // views as they are.
                if (active) {
                    ChooseGenreBinding screenBinding = MainFragment.this.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    ImageView giftView = ((ToolbarBinding) screenBinding.mainToolbar).ivGift;
                    Animation animation = AnimationUtils.loadAnimation(MainFragment.this.getContext(), R.anim.less_shaky);
                    giftView.startAnimation(animation);
                    screenBinding = MainFragment.this.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    giftView = ((ToolbarBinding) screenBinding.mainToolbar2).ivGift;
                    animation = AnimationUtils.loadAnimation(MainFragment.this.getContext(), R.anim.less_shaky);
                    giftView.startAnimation(animation);
                }

                return Unit.INSTANCE;
            }

            SurveyObserver() {
                super(1);
            }
        }

        final Function1 surveyObserver = new SurveyObserver();
        lifecycleOwner = this.getViewLifecycleOwner();
        this.getViewModel().surveyAvailable.observe(lifecycleOwner, FlowObserverFactory.create((LifecycleOwner) this, false, null, (Function1) surveyObserver, 3));

        // The gift and search icons of both toolbars each get a ClickListener bound to this
        // fragment with its own int: 0 and 1 for the gift icons, 2 and 3 for the search icons.
        ChooseGenreBinding toolbarsBinding = this.binding;
        Intrinsics.checkNotNull(toolbarsBinding);
        ((ToolbarBinding) toolbarsBinding.mainToolbar).ivGift.setOnClickListener(new ClickListener(this, 0));
        toolbarsBinding = this.binding;
        Intrinsics.checkNotNull(toolbarsBinding);
        ((ToolbarBinding) toolbarsBinding.mainToolbar2).ivGift.setOnClickListener(new ClickListener(this, 1));

        class UiStateObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object uiState) {
                HomeUiState state = (HomeUiState) uiState;
                Intrinsics.checkNotNullParameter(state, "it");
                // All ten HomeUiState fields go to updateModelList on every emission, so the
                // controller receives the complete state each time.
                MainFragment.this.getLibraryController().updateModelList(state.topBanners, state.books, state.genres, state.sections, state.survey, state.continueReading, state.recommended, state.popular, state.newReleases, state.collections);
                return Unit.INSTANCE;
            }

            UiStateObserver() {
                super(1);
            }
        }

        final Function1 uiStateObserver = new UiStateObserver();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        this.getViewModel().uiState.observe(owner, FlowObserverFactory.create((LifecycleOwner) this, false, null, (Function1) uiStateObserver, 3));
        LibraryController controller = this.getLibraryController();
        this.getViewModel().mainScreenConfigLive.observe(this.getViewLifecycleOwner(), new ObserverAdapter(this, 1));
        // Restores the banner position saved under key_banner_selected_index, or 0 if none was
        // saved. For example, a stored 2 reaches the controller as IndexUpdate(2, false).
        int selectedIndex = this.getViewModel().configSharedPref.getPreferences().getInt("key_banner_selected_index", 0);
        controller.setSelectedIndex(new IndexUpdate(selectedIndex, false));
        toolbarsBinding = this.binding;
        Intrinsics.checkNotNull(toolbarsBinding);
        ((ToolbarBinding) toolbarsBinding.mainToolbar).searchView.setOnClickListener(new ClickListener(this, 2));
        toolbarsBinding = this.binding;
        Intrinsics.checkNotNull(toolbarsBinding);
        ((ToolbarBinding) toolbarsBinding.mainToolbar2).searchView.setOnClickListener(new ClickListener(this, 3));
    }
}
