/*
 * Holds the onboarding layout's root, a container, the page dots, the progress bar and the
 * ViewPager2 as final fields, all set once through the public constructor; there is no inflate or
 * bind, so whoever builds it supplies views already found.
 */
package gm.passion.app.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The onboarding pager: its page dots, the progress bar and the pager itself. OnBoardingActivity
 * looks the views up itself.
 */
public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final DotsIndicator onboardingIndicator;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are stored as passed; the non-null annotations are not checked at run time.
     */
    public ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull DotsIndicator onboardingIndicator, @NonNull ProgressBar progressBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.onboardingIndicator = onboardingIndicator;
        this.progressBar = progressBar;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView; container is a separate field that callers reach directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
