package gm.passion.app.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds final references to the settings layout's views; the toggles are plain
 * android.widget.Switch, not a Material switch.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btNext;
    public final MaterialButton btSettings;
    public final Switch swAllowScreenCapture;
    public final Switch swDisableServerTimeForSubscriptionAssign;
    public final Switch swEnableAlternateOnBoardingBooks;
    public final Switch swEnableDebugAudiences;
    public final Switch swEnableMarketingStateId;
    public final Switch swFakePurchase;
    public final Switch swIsOrganic;
    public final Switch swMonthAsDay;
    public final Switch swReadingRewardAsMinute;
    public final Switch swReduceBookReleaseTime;
    public final Switch swReduceInstallDate;
    public final Switch swShowAnalyticEvents;
    public final Switch swShowLogView;
    public final Switch swShowLogout;
    public final Switch swShowSurveyBanner;
    public final Switch swSkipOnboarding;
    public final Switch swUnlockChapterDurationToMinute;

    /**
     * Seventeen parameters share the Switch type and two share MaterialButton, so arguments must
     * follow the declared order exactly; a swap still compiles but wires the wrong toggle.
     */
    public ActivitySettingsBinding(
            ConstraintLayout rootView,
            MaterialButton btNext,
            MaterialButton btSettings,
            Switch swAllowScreenCapture,
            Switch swDisableServerTimeForSubscriptionAssign,
            Switch swEnableAlternateOnBoardingBooks,
            Switch swEnableDebugAudiences,
            Switch swEnableMarketingStateId,
            Switch swFakePurchase,
            Switch swIsOrganic,
            Switch swMonthAsDay,
            Switch swReadingRewardAsMinute,
            Switch swReduceBookReleaseTime,
            Switch swReduceInstallDate,
            Switch swShowAnalyticEvents,
            Switch swShowLogView,
            Switch swShowLogout,
            Switch swShowSurveyBanner,
            Switch swSkipOnboarding,
            Switch swUnlockChapterDurationToMinute) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.btSettings = btSettings;
        this.swAllowScreenCapture = swAllowScreenCapture;
        this.swDisableServerTimeForSubscriptionAssign = swDisableServerTimeForSubscriptionAssign;
        this.swEnableAlternateOnBoardingBooks = swEnableAlternateOnBoardingBooks;
        this.swEnableDebugAudiences = swEnableDebugAudiences;
        this.swEnableMarketingStateId = swEnableMarketingStateId;
        this.swFakePurchase = swFakePurchase;
        this.swIsOrganic = swIsOrganic;
        this.swMonthAsDay = swMonthAsDay;
        this.swReadingRewardAsMinute = swReadingRewardAsMinute;
        this.swReduceBookReleaseTime = swReduceBookReleaseTime;
        this.swReduceInstallDate = swReduceInstallDate;
        this.swShowAnalyticEvents = swShowAnalyticEvents;
        this.swShowLogView = swShowLogView;
        this.swShowLogout = swShowLogout;
        this.swShowSurveyBanner = swShowSurveyBanner;
        this.swSkipOnboarding = swSkipOnboarding;
        this.swUnlockChapterDurationToMinute = swUnlockChapterDurationToMinute;
    }

    /**
     * Always returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
