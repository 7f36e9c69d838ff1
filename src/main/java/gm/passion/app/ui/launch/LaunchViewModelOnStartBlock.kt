/*
 * Runs the launch-time startup sequence for a LaunchViewModel, reading and writing its shared
 * preferences and calling its use cases in a fixed order. If the MainApp flag everythingWentWrong
 * is true, it posts an error to _contentFlow and stops. Otherwise all steps run inside one try
 * block. Any exception posts the same error and still attempts the prefetch and the organic user
 * flow. Several steps are launched on globalScope or scope rather than awaited, so they may finish
 * after run returns.
 */
package gm.passion.app.ui.launch

import android.app.Application

import gm.passion.app.MainApp
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch

class LaunchViewModelOnStartBlock(private val model: LaunchViewModel) {
        suspend fun run() {
            // The cast yields null for a null application context, and the safe call below treats
            // that case as no failure.
            val appContext = model.context.applicationContext as MainApp?
            if (appContext?.everythingWentWrong == true) {
                model._contentFlow.postValue(
                    Result.error(
                        model.context.getString(R.string.something_went_wrong)
                    )
                )
                // Returning here skips every later step, including the prefetch and organic user
                // flow that the catch path still attempts.
                return
            }

            try {
                model.getApplication<Application>().applicationContext

                // Check for pending profile reset
                if (model.configPref.sharedPref.getBoolean("KEY_RESET_PROFILE", false)) {
                    // The flag is cleared only after clearCache returns, so if clearCache throws,
                    // the flag stays set and the reset is tried again on the next start.
                    model.profileManager.clearCache()
                    model.configPref.sharedPref.edit()
                        .putBoolean("KEY_RESET_PROFILE", false)
                        .apply()
                }

                // Send install date
                model.sendInstallDate()


                // Handle authentication and language setup
                model.navigationUseCase.handleAuthenticationFlow()
                model.handleInitialLanguageSetup()

                // Check subscription coins
                model.subscriptionCoinsCheckUseCase.checkCoins()

                // Log initial analytics properties
                model.rawAnalyticsPropsUseCase.logUserProperties()

                model.logRemoteConfigUseCase.logFirebasePropertyEvents()

                // Prefetch remote data
                model.prefetchRemoteData()

                // Fetch onboarding subscription product
                model.globalScope.safeLaunch { model.fetchOnboardingSubscriptionProduct() }

                // Check continue reading
                model.scope.safeLaunch(model.ioDispatcher) { model.handleContinueReading() }


                // Handle campaign-specific flows
                if (!model.configPref.sharedPref.getBoolean("campaign_on_boarding_displayed", false)) {
                    // The branch depends only on the stored boolean, and with no stored value the
                    // default false selects the fast onboarding path.
                    model.handleFastOnboarding()
                } else {
                    model.startNormalFlow()
                }

                // Reset session-specific flags
                model.configPref.sharedPref.edit()
                    .putBoolean("key_read_now_displayed_session", false)
                    .apply()
                model.configPref.sharedPref.edit()
                    .putInt("key_banner_selected_index", 0)
                    .apply()

                // Save last viewed screen
                model.configPref.saveLastViewedScreen()

                // Reset non-paid subscription counters
                model.configPref.sharedPref.edit()
                    .putInt("key_non_paid_sub_seen_counter", 0)
                    .apply()

                // Send retention events
                model.sendD1Retention()

                // Log Firebase user properties
                model.userPropUpdateUseCase.logFirebaseUserProperties()

                // Set install version if missing
                if (model.profileConfig.sharedPref.getInt("KEY_INSTALL_VERSION", -1) == -1) {
                    // The -1 default marks a missing value, so 166 is written only on the first
                    // start that reaches this step, and later starts keep it.
                    model.profileConfig.sharedPref.edit()
                        .putInt("KEY_INSTALL_VERSION", 166)
                        .apply()
                }

                // This runs on ioDispatcher in globalScope and is not awaited, so run returns
                // before handleOrganicUserFlow finishes.
                model.globalScope.safeLaunch(model.ioDispatcher) { model.handleOrganicUserFlow() }

            } catch (e: Exception) {
                e.e()

                // The error is posted before the fallback steps, so observers receive it even if
                // those steps then succeed.
                model._contentFlow.postValue(Result.error(model.context.getString(R.string.something_went_wrong)))

                // Still prefetch remote data and start the organic user flow after a failure
                try {
                    // This nested try keeps a second failure inside run; it is only reported
                    // through e.
                    model.prefetchRemoteData()

                    model.globalScope.safeLaunch(model.ioDispatcher) { model.handleOrganicUserFlow() }
                } catch (e: Exception) {
                    e.e()
                }
            }
        }
    }
