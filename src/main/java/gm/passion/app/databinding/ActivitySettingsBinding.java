/*
 * Binds the activity_settings layout, a ConstraintLayout root holding two MaterialButtons and
 * seventeen Switch views. Both inflate overloads inflate the layout and pass the new view to bind.
 * bind finds each child by id in a fixed order and hands them to the private constructor, so
 * within this class bind and inflate are the only ways to get an instance. A child that is not
 * found ends binding with a NullPointerException naming its id, and no partly filled binding is
 * returned.
 */
package gm.passion.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import gm.passion.app.R;

/**
 * Binding for activity_settings.xml: the views its screen looks up.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btNext;
    @NonNull
    public final MaterialButton btSettings;
    @NonNull
    public final Switch swAllowScreenCapture;
    @NonNull
    public final Switch swDisableServerTimeForSubscriptionAssign;
    @NonNull
    public final Switch swEnableAlternateOnBoardingBooks;
    @NonNull
    public final Switch swEnableDebugAudiences;
    @NonNull
    public final Switch swEnableMarketingStateId;
    @NonNull
    public final Switch swFakePurchase;
    @NonNull
    public final Switch swIsOrganic;
    @NonNull
    public final Switch swMonthAsDay;
    @NonNull
    public final Switch swReadingRewardAsMinute;
    @NonNull
    public final Switch swReduceBookReleaseTime;
    @NonNull
    public final Switch swReduceInstallDate;
    @NonNull
    public final Switch swShowAnalyticEvents;
    @NonNull
    public final Switch swShowLogView;
    @NonNull
    public final Switch swShowLogout;
    @NonNull
    public final Switch swShowSurveyBanner;
    @NonNull
    public final Switch swSkipOnboarding;
    @NonNull
    public final Switch swUnlockChapterDurationToMinute;

    /**
     * Private, so instances come only from bind, directly or through inflate; the argument order
     * must match the order in which bind passes the views.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btNext, @NonNull MaterialButton btSettings, @NonNull Switch swAllowScreenCapture, @NonNull Switch swDisableServerTimeForSubscriptionAssign, @NonNull Switch swEnableAlternateOnBoardingBooks, @NonNull Switch swEnableDebugAudiences, @NonNull Switch swEnableMarketingStateId, @NonNull Switch swFakePurchase, @NonNull Switch swIsOrganic, @NonNull Switch swMonthAsDay, @NonNull Switch swReadingRewardAsMinute, @NonNull Switch swReduceBookReleaseTime, @NonNull Switch swReduceInstallDate, @NonNull Switch swShowAnalyticEvents, @NonNull Switch swShowLogView, @NonNull Switch swShowLogout, @NonNull Switch swShowSurveyBanner, @NonNull Switch swSkipOnboarding, @NonNull Switch swUnlockChapterDurationToMinute) {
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
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the result is detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because inflate with attach true returns the parent
        // instead of the new view; a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break out of missingId it is the id that
        // was not found.
        int id;
        // The first missing view is named in the exception.
        missingId: {
            id = R.id.btNext;
            // findChildViewById is generic, so if the view with this id is not a MaterialButton,
            // this assignment throws ClassCastException instead of reaching the missing-id path.
            MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }
            id = R.id.btSettings;
            MaterialButton btSettings = ViewBindings.findChildViewById(rootView, id);
            if (btSettings == null) {
                break missingId;
            }
            id = R.id.swAllowScreenCapture;
            Switch swAllowScreenCapture = ViewBindings.findChildViewById(rootView, id);
            if (swAllowScreenCapture == null) {
                break missingId;
            }
            id = R.id.swDisableServerTimeForSubscriptionAssign;
            Switch swDisableServerTimeForSubscriptionAssign = ViewBindings.findChildViewById(rootView, id);
            if (swDisableServerTimeForSubscriptionAssign == null) {
                break missingId;
            }
            id = R.id.swEnableAlternateOnBoardingBooks;
            Switch swEnableAlternateOnBoardingBooks = ViewBindings.findChildViewById(rootView, id);
            if (swEnableAlternateOnBoardingBooks == null) {
                break missingId;
            }
            id = R.id.swEnableDebugAudiences;
            Switch swEnableDebugAudiences = ViewBindings.findChildViewById(rootView, id);
            if (swEnableDebugAudiences == null) {
                break missingId;
            }
            id = R.id.swEnableMarketingStateId;
            Switch swEnableMarketingStateId = ViewBindings.findChildViewById(rootView, id);
            if (swEnableMarketingStateId == null) {
                break missingId;
            }
            // Only the first missing view is reported: if both swFakePurchase and swIsOrganic are
            // absent, the break here leaves the block before swIsOrganic is checked.
            id = R.id.swFakePurchase;
            Switch swFakePurchase = ViewBindings.findChildViewById(rootView, id);
            if (swFakePurchase == null) {
                break missingId;
            }
            id = R.id.swIsOrganic;
            Switch swIsOrganic = ViewBindings.findChildViewById(rootView, id);
            if (swIsOrganic == null) {
                break missingId;
            }
            id = R.id.swMonthAsDay;
            Switch swMonthAsDay = ViewBindings.findChildViewById(rootView, id);
            if (swMonthAsDay == null) {
                break missingId;
            }
            id = R.id.swReadingRewardAsMinute;
            Switch swReadingRewardAsMinute = ViewBindings.findChildViewById(rootView, id);
            if (swReadingRewardAsMinute == null) {
                break missingId;
            }
            id = R.id.swReduceBookReleaseTime;
            Switch swReduceBookReleaseTime = ViewBindings.findChildViewById(rootView, id);
            if (swReduceBookReleaseTime == null) {
                break missingId;
            }
            id = R.id.swReduceInstallDate;
            Switch swReduceInstallDate = ViewBindings.findChildViewById(rootView, id);
            if (swReduceInstallDate == null) {
                break missingId;
            }
            id = R.id.swShowAnalyticEvents;
            Switch swShowAnalyticEvents = ViewBindings.findChildViewById(rootView, id);
            if (swShowAnalyticEvents == null) {
                break missingId;
            }
            id = R.id.swShowLogView;
            Switch swShowLogView = ViewBindings.findChildViewById(rootView, id);
            if (swShowLogView == null) {
                break missingId;
            }
            id = R.id.swShowLogout;
            Switch swShowLogout = ViewBindings.findChildViewById(rootView, id);
            if (swShowLogout == null) {
                break missingId;
            }
            id = R.id.swShowSurveyBanner;
            Switch swShowSurveyBanner = ViewBindings.findChildViewById(rootView, id);
            if (swShowSurveyBanner == null) {
                break missingId;
            }
            id = R.id.swSkipOnboarding;
            Switch swSkipOnboarding = ViewBindings.findChildViewById(rootView, id);
            if (swSkipOnboarding == null) {
                break missingId;
            }
            id = R.id.swUnlockChapterDurationToMinute;
            Switch swUnlockChapterDurationToMinute = ViewBindings.findChildViewById(rootView, id);
            if (swUnlockChapterDurationToMinute == null) {
                break missingId;
            }
            // The layout's root must be a ConstraintLayout; any other root type throws
            // ClassCastException here after all nineteen lookups have passed.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, btNext, btSettings, swAllowScreenCapture, swDisableServerTimeForSubscriptionAssign, swEnableAlternateOnBoardingBooks, swEnableDebugAudiences, swEnableMarketingStateId, swFakePurchase, swIsOrganic, swMonthAsDay, swReadingRewardAsMinute, swReduceBookReleaseTime, swReduceInstallDate, swShowAnalyticEvents, swShowLogView, swShowLogout, swShowSurveyBanner, swSkipOnboarding, swUnlockChapterDurationToMinute);
        }
        // Turns the int id into its resource name, so the message reads Missing required view with
        // ID: followed by a name ending in id/btNext when the first button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
