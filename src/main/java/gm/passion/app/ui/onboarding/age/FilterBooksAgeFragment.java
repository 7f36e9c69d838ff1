/*
 * Onboarding screen where the user picks an age filter for books. onCreateView binds six views by
 * hand into a ChooseGenreBinding. onViewCreated attaches click listeners to its buttons and
 * watches the view model's rating-saved event; when that event fires, the hosting
 * OnBoardingActivity advances to its next step. onStart and onStop report the screen to analytics
 * under one screen name, and onAttach registers a back-press callback tied to this fragment's
 * lifecycle.
 */
package gm.passion.app.ui.onboarding.age;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.button.MaterialButton;

import gm.passion.app.R;
import gm.passion.app.ui.onboarding.OnBoardingActivity;

import agefilter.BaseFragment;
import agefilter.ClickListener;

import analytics.Params;

import intrinsics.Intrinsics;

import lambdas.ClassReferences;
import lambdas.Lambda;

import observers.FlowObserverFactory;

import bindings.ChooseGenreBinding;

import core.UnitResult;
import core.LazyDelegate;

import functions.Function0;

public final class FilterBooksAgeFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;

    public ChooseGenreBinding binding;

    /**
     * Resolved on the first getValue call. The store comes from this fragment itself through
     * FragmentProvider, so the view model is scoped to this fragment rather than to its activity.
     */
    public final LazyDelegate viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, ClassReferences.forClass(FilterBooksAgeViewModel.class), new ViewModelStoreProvider(new FragmentProvider(this)), null);

    public final FilterBooksAgeViewModel getViewModel() {
        return (FilterBooksAgeViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Consumes the back press so it does not leave this screen
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OnBoardingActivity activity = (OnBoardingActivity) getActivity();
            }
        };

        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fr_onboarding_age, container, false);

        // i always holds the ID of the view being looked up, so the exception below names the
        // first view that is missing.
        int i = R.id.btAll;
        MaterialButton btAll = (MaterialButton) k_2.a(inflate, R.id.btAll);
        if (btAll != null) {
            i = R.id.btBack;
            ImageView btBack = (ImageView) k_2.a(inflate, R.id.btBack);
            if (btBack != null) {
                i = R.id.btUnder18;
                MaterialButton btUnder18 = (MaterialButton) k_2.a(inflate, R.id.btUnder18);
                if (btUnder18 != null) {
                    i = R.id.tvHeader;
                    TextView tvHeader = (TextView) k_2.a(inflate, R.id.tvHeader);
                    if (tvHeader != null) {
                        i = R.id.tvSubText;
                        TextView tvSubText = (TextView) k_2.a(inflate, R.id.tvSubText);
                        if (tvSubText != null) {
                            // binding is assigned only after every lookup succeeds; onViewCreated
                            // dereferences it without a check.
                            binding = new ChooseGenreBinding((ConstraintLayout) inflate, btAll, btBack, btUnder18, tvHeader, tvSubText);
                            Intrinsics.checkNotNull(binding);
                            ConstraintLayout root = binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the stop report in onStop under the same screen name, so each visible
        // stretch of the screen is bracketed.
        getViewModel().screensAnalytics.screenStarted("sc_filter_books_age", Params.empty());
    }

    @Override
    public void onStop() {
        super.onStop();

        getViewModel().screensAnalytics.screenStopped("sc_filter_books_age", Params.empty());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Each button gets its own ClickListener instance, which differs only by its second
        // argument.
        binding.primaryButton.setOnClickListener(new ClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new ClickListener(this, 1));

        // Called by the event observer below when a rating-saved event arrives. It advances
        // onboarding and does nothing if the fragment is no longer attached to an activity.
        class OpenBooksAction extends Lambda implements Function0 {
            OpenBooksAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                OnBoardingActivity activity = (OnBoardingActivity) getActivity();
                if (activity != null) {
                    activity.showNextStep();
                }
                return UnitResult.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, even
        // if the fragment itself lives on.
        getViewModel().getRatingSaved().observe(getViewLifecycleOwner(), FlowObserverFactory.eventObserver(this, false, null, new OpenBooksAction(), 3));
        binding.backButton.setOnClickListener(new ClickListener(this, 2));
    }
}
