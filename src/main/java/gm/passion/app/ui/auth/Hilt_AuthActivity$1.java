/*
 * Runs Hilt field injection for six activity types from one listener class, chosen by the classId
 * given at construction. When the activity's context becomes available, onContextAvailable casts
 * the held activity to the Hilt base class for that id. It returns if the activity's injected flag
 * is already set, and otherwise sets the flag and fetches the generated component. For
 * MainWrapperActivity and AppSettingsActivity, the component is cast to the activity component
 * implementation, whose singleton component supplies a provider for each injected field. The other
 * four types only fetch the component.
 */
package gm.passion.app.ui.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import gm.passion.app.DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl;
import gm.passion.app.DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl;
import gm.passion.app.analytics.domain.AnalyticsConfigPref;
import gm.passion.app.data.analytics.GlobalEventsHandler;
import gm.passion.app.data.network.NetworkConnectionManagerImpl;
import gm.passion.app.domain.persistence.ConfigSharedPref;
import gm.passion.app.domain.persistence.ProfileConfigSharedPref;
import gm.passion.app.domain.persistence.RewardsConfigSharedPref;
import gm.passion.app.ui.launch.Hilt_LaunchActivity;
import gm.passion.app.ui.launch.LaunchActivity;
import gm.passion.app.ui.launch.LaunchActivity_GeneratedInjector;
import gm.passion.app.ui.main.Hilt_MainWrapperActivity;
import gm.passion.app.ui.main.MainWrapperActivity;
import gm.passion.app.ui.main.MainWrapperActivity_GeneratedInjector;
import gm.passion.app.ui.onboarding.Hilt_OnBoardingActivity;
import gm.passion.app.ui.onboarding.OnBoardingActivity;
import gm.passion.app.ui.onboarding.OnBoardingActivity_GeneratedInjector;
import gm.passion.app.ui.settings.AppSettings2Activity;
import gm.passion.app.ui.settings.AppSettings2Activity_GeneratedInjector;
import gm.passion.app.ui.settings.AppSettingsActivity;
import gm.passion.app.ui.settings.AppSettingsActivity_GeneratedInjector;
import gm.passion.app.ui.settings.Hilt_AppSettings2Activity;
import gm.passion.app.ui.settings.Hilt_AppSettingsActivity;

public final class Hilt_AuthActivity$1 implements OnContextAvailableListener {

    // Selects which Hilt activity this shared listener injects
    public final int classId;
    /**
     * Must be an instance of the Hilt base class matching classId, otherwise the cast in
     * onContextAvailable throws ClassCastException.
     */
    public final AppCompatActivity activity;

    /**
     * Both values are final, so one listener instance always injects the same activity by the same
     * branch; each activity needs its own instance.
     */
    public Hilt_AuthActivity$1(AppCompatActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        int classId = this.classId;
        AppCompatActivity appCompatActivity = this.activity;
        // Ids map as 0 AuthActivity, 1 LaunchActivity, 2 MainWrapperActivity, 3 OnBoardingActivity
        // and 4 AppSettings2Activity; any other value, including a negative one, falls to the
        // default branch as AppSettingsActivity.
        switch (classId) {
            case 0:
                Hilt_AuthActivity hilt_AuthActivity = (Hilt_AuthActivity) appCompatActivity;
                // The flag makes injection run at most once per activity instance, so a second
                // context callback returns before touching the component.
                if (hilt_AuthActivity.injected) {
                    return;
                }
                // The flag is set before generatedComponent is called, so if that call throws,
                // later callbacks skip injection rather than retry it.
                hilt_AuthActivity.injected = true;
                AuthActivity_GeneratedInjector authActivity_GeneratedInjector = (AuthActivity_GeneratedInjector) hilt_AuthActivity.generatedComponent();
                AuthActivity authActivity = (AuthActivity) hilt_AuthActivity;
                // getClass is called only for its effect of throwing NullPointerException on a
                // null component; AuthActivity has no fields to fill.
                authActivity_GeneratedInjector.getClass();
                return;
            case 1:
                Hilt_LaunchActivity hilt_LaunchActivity = (Hilt_LaunchActivity) appCompatActivity;
                if (hilt_LaunchActivity.injected) {
                    return;
                }
                hilt_LaunchActivity.injected = true;
                LaunchActivity_GeneratedInjector launchActivity_GeneratedInjector = (LaunchActivity_GeneratedInjector) hilt_LaunchActivity.generatedComponent();
                LaunchActivity launchActivity = (LaunchActivity) hilt_LaunchActivity;
                // Same pattern as case 0: LaunchActivity receives no injected fields.
                launchActivity_GeneratedInjector.getClass();
                return;
            case 2:
                Hilt_MainWrapperActivity hilt_MainWrapperActivity = (Hilt_MainWrapperActivity) appCompatActivity;
                if (hilt_MainWrapperActivity.injected) {
                    return;
                }
                hilt_MainWrapperActivity.injected = true;
                MainWrapperActivity_GeneratedInjector mainWrapperActivity_GeneratedInjector = (MainWrapperActivity_GeneratedInjector) hilt_MainWrapperActivity.generatedComponent();
                MainWrapperActivity mainWrapperActivity = (MainWrapperActivity) hilt_MainWrapperActivity;
                // Assumes the generated component is the concrete activity component
                // implementation; its singletonCImpl field gives access to the application-wide
                // providers.
                DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl = (DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl) mainWrapperActivity_GeneratedInjector;
                DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = activityCImpl.singletonCImpl;
                // Each field receives its provider's get result, cast to the field's type; a
                // provider returning an incompatible object fails here with ClassCastException.
                mainWrapperActivity.globalEventsHandler = (GlobalEventsHandler) singletonCImpl.globalEventsHandlerProvider.get();
                mainWrapperActivity.networkConnectionManager = (NetworkConnectionManagerImpl) singletonCImpl.networkConnectionManagerImplProvider.get();
                return;
            case 3:
                Hilt_OnBoardingActivity hilt_OnBoardingActivity = (Hilt_OnBoardingActivity) appCompatActivity;
                if (hilt_OnBoardingActivity.injected) {
                    return;
                }
                hilt_OnBoardingActivity.injected = true;
                OnBoardingActivity_GeneratedInjector onBoardingActivity_GeneratedInjector = (OnBoardingActivity_GeneratedInjector) hilt_OnBoardingActivity.generatedComponent();
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) hilt_OnBoardingActivity;
                // Like AuthActivity and LaunchActivity, OnBoardingActivity only forces creation of
                // its component and a null check.
                onBoardingActivity_GeneratedInjector.getClass();
                return;
            case 4:
                Hilt_AppSettings2Activity hilt_AppSettings2Activity = (Hilt_AppSettings2Activity) appCompatActivity;
                if (hilt_AppSettings2Activity.injected) {
                    return;
                }
                hilt_AppSettings2Activity.injected = true;
                AppSettings2Activity_GeneratedInjector appSettings2Activity_GeneratedInjector = (AppSettings2Activity_GeneratedInjector) hilt_AppSettings2Activity.generatedComponent();
                AppSettings2Activity appSettings2Activity = (AppSettings2Activity) hilt_AppSettings2Activity;
                // AppSettings2Activity also receives no fields, unlike AppSettingsActivity in the
                // default branch.
                appSettings2Activity_GeneratedInjector.getClass();
                return;
            // Handles every id other than 0 to 4, so a wrong id shows up as a ClassCastException
            // on the next line unless the activity really is a Hilt_AppSettingsActivity.
            default:
                Hilt_AppSettingsActivity hilt_AppSettingsActivity = (Hilt_AppSettingsActivity) appCompatActivity;
                if (hilt_AppSettingsActivity.injected) {
                    return;
                }
                hilt_AppSettingsActivity.injected = true;
                AppSettingsActivity_GeneratedInjector appSettingsActivity_GeneratedInjector = (AppSettingsActivity_GeneratedInjector) hilt_AppSettingsActivity.generatedComponent();
                AppSettingsActivity appSettingsActivity = (AppSettingsActivity) hilt_AppSettingsActivity;
                DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl2 = (DaggerMainApp_HiltComponents_SingletonC$ActivityCImpl) appSettingsActivity_GeneratedInjector;
                DaggerMainApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl2 = activityCImpl2.singletonCImpl;
                // Four preference objects come from four separate singleton providers; the profile
                // one is taken from provideProfileConfigSharedPrefProvider2.
                appSettingsActivity.configSharedPref = (ConfigSharedPref) singletonCImpl2.provideConfigSharedPrefProvider.get();
                appSettingsActivity.rewardsSharedPref = (RewardsConfigSharedPref) singletonCImpl2.provideRewardsConfigSharedPrefProvider.get();
                appSettingsActivity.analyticsConfigPref = (AnalyticsConfigPref) singletonCImpl2.provideAnalyticsConfigPrefProvider.get();
                appSettingsActivity.profileConfigSharedPref = (ProfileConfigSharedPref) singletonCImpl2.provideProfileConfigSharedPrefProvider2.get();
                return;
        }
    }
}
