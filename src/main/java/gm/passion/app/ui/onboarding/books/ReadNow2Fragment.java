/*
 * Onboarding screen that pages through recommended books full screen. onCreateView binds six views
 * into a RewardAdFailedBinding. onViewCreated applies insets to the dots indicator, observes the
 * view model's books result, starts LoadBooks and tracks page changes. Each non-empty book list
 * installs a fresh BooksAdapter and launches ObserveCurrentPageJob, and page selections after the
 * first are logged to analytics. The skip view gets a NavigateNextClickListener, and navigateNext
 * moves the hosting OnBoardingActivity to its next step.
 */
package gm.passion.app.ui.onboarding.books;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import scopes.LifecycleScopes;

import gm.passion.app.R;
import gm.passion.app.ui.onboarding.OnBoardingActivity;

import analytics.Params;

import intrinsics.Intrinsics;

import readnow.BaseFragment;
import readnow.DepthPageTransformer;
import readnow.LoadBooks;

import functions.Function1;

import java.util.List;

import lambdas.Lambda;
import lambdas.ClassReferences;

import bindings.RewardAdFailedBinding;

import observers.FlowObserverFactory;

import core.UnitResult;
import core.LazyDelegate;

import coroutines.Launcher;

import clicks.NavigateNextClickListener;

import androidx.lifecycle.m_2;

import bookpager.BooksAdapter;

public final class ReadNow2Fragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;

    public RewardAdFailedBinding binding;

    /**
     * ActivityProvider returns this fragment, so the store, and with it the view model, is scoped
     * to this fragment.
     */
    public final LazyDelegate viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            ClassReferences.forClass(ReadNow2ViewModel.class),
            new ViewModelStoreProvider(new ActivityProvider(this)),
            null
    );

    public final ReadNow2ViewModel getViewModel() {
        return (ReadNow2ViewModel) viewModelLazy.getValue();
    }

    /**
     * Set only when the fragment object is built, not each time its view is created, so after the
     * first selection it stays false even if the view is recreated.
     */
    public boolean skipPageCallback = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View inflate = inflater.inflate(R.layout.fr_read_now2, container, false);
        // Tracks the ID being looked up so the exception below names the first missing view.
        int i = R.id.dotsIndicator;

        DotsIndicator dotsIndicator = (DotsIndicator) k_2.a(inflate, R.id.dotsIndicator);

        if (dotsIndicator != null) {
            i = R.id.rvViewPager;
            ViewPager2 rvViewPager = (ViewPager2) k_2.a(inflate, R.id.rvViewPager);

            if (rvViewPager != null) {
                i = R.id.tutorialAnimView;
                LottieAnimationView tutorialAnimView = (LottieAnimationView) k_2.a(inflate, R.id.tutorialAnimView);


                if (tutorialAnimView != null) {
                    i = R.id.tutorialContainer;
                    FrameLayout tutorialContainer = (FrameLayout) k_2.a(inflate, R.id.tutorialContainer);


                    if (tutorialContainer != null) {
                        i = R.id.tvSkip;
                        final TextView tvSkip = (TextView) k_2.a(inflate, R.id.tvSkip);

                        if (tvSkip != null) {
                            i = R.id.tvTutorial;
                            TextView tvTutorial = (TextView) k_2.a(inflate, R.id.tvTutorial);


                            if (tvTutorial != null) {
                                // Assigned only after all six lookups succeed; onViewCreated uses
                                // binding without a null check.
                                binding = new RewardAdFailedBinding((ConstraintLayout) inflate, dotsIndicator, rvViewPager, tutorialAnimView, tutorialContainer, tvSkip, tvTutorial);
                                Intrinsics.checkNotNull(binding);
                                ConstraintLayout root = binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, and is skipped when the fragment is detached.
        OnBoardingActivity activity = (OnBoardingActivity) getActivity();
        if (activity != null) {
            activity.showNotificationUi();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the stop report in onStop under the same screen name.
        getViewModel().screensAnalytics.screenStarted("sc_onb_books_fullscreen", Params.empty());
    }

    @Override
    public void onStop() {
        super.onStop();

        getViewModel().screensAnalytics.screenStopped("sc_onb_books_fullscreen", Params.empty());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        DotsIndicator dotsIndicator = (DotsIndicator) binding.dotsIndicator;
        Intrinsics.checkNotNullExpressionValue(dotsIndicator, "binding.dotsIndicator");
        // The insets from InsetsApplier.INSTANCE are applied to the indicator only, not to the
        // whole root.
        insetter.InsetsApplier.applyInsetter(dotsIndicator, InsetsApplier.INSTANCE);



        // Receives each books result; an empty list leaves the pager exactly as it was.
        class BooksListObserver extends Lambda implements Function1 {
            BooksListObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "it");
                if (!list.isEmpty()) {
                    // A non-empty list replaces any previous adapter. The offscreen limit of 1
                    // then keeps one neighbouring page built on each side.
                    BooksAdapter adapter = new BooksAdapter(
                            requireContext(),
                            list,
                            new BookClickListener(ReadNow2Fragment.this),
                            new BookSelectListener(ReadNow2Fragment.this)
                    );
                    ((ViewPager2) binding.viewPager).setAdapter(adapter);

                    ((ViewPager2) binding.viewPager).setOffscreenPageLimit(1);

                    // Launched in the scope obtained for this fragment. Every non-empty list
                    // launches one more job.
                    Launcher.launch(LifecycleScopes.getLifecycleScope(ReadNow2Fragment.this), null, 0, new ObserveCurrentPageJob(ReadNow2Fragment.this, null), 3, null);
                }

                return UnitResult.INSTANCE;
            }
        }

        // The observer is attached to the view lifecycle before LoadBooks is started below.
        m_2.a(getViewModel().getBooksResult(), null, 0L, 3).observe(getViewLifecycleOwner(), FlowObserverFactory.dataObserver(this, false, null, new BooksListObserver(), 3));
        ReadNow2ViewModel model = getViewModel();
        // Loading starts each time the view is created and runs on the view model's dispatcher.
        Launcher.launch(k_2.b(model), model.dispatcher, 0, new LoadBooks(model, null), 2, null);
        ((ViewPager2) binding.viewPager).setPageTransformer(new DepthPageTransformer(0));
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The first selection comes from the initial setup, not from the user
                if (!skipPageCallback) {
                    // Positions are logged 1-based, so the page at index 2 is reported as 3.
                    getViewModel().analytics.logEvent("onboarding_book_recommended", position + 1);
                } else {
                    skipPageCallback = false;
                }
            }
        });
        // The click listener gets this fragment as its argument.
        binding.skipView.setOnClickListener(new NavigateNextClickListener(this));
    }

    /**
     * Moves the hosting OnBoardingActivity to its next step and does nothing when the fragment is
     * detached.
     */
    public final void navigateNext() {
        OnBoardingActivity activity = (OnBoardingActivity) getActivity();
        if (activity != null) {
            activity.showNextStep();
        }
    }
}
