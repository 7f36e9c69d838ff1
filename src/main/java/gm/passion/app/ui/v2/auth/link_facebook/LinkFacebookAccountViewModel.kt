/*
 * Drives a sheet that links a Facebook login to the user's account. On creation it reads whether
 * the user has paid and publishes the matching bonus for the UI. On login it signs in through the
 * auth manager and, if the Facebook reward is still unclaimed, either routes paid users to a
 * reward screen or signals the non-paid reward flow. Results reach the screen through shared flows
 * for navigation and for starting the non-paid reward, plus a content state flow that begins as
 * loading. Failures are logged through auth analytics before an error result is emitted.
 */
package gm.passion.app.ui.v2.auth.link_facebook

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.revenuecat.purchases.Purchases
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.R
import gm.passion.app.analytics.AnalyticsHelper
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.auth.AuthManager
import gm.passion.app.coredomain.IsUserHavePaidFacebookLoginFlowUseCase
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.auth.AuthAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.models.AuthViewData
import gm.passion.app.models.LinkFacebookAccountUiState
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The base class is given context.applicationContext cast to Application, so that context must be
 * an Application instance.
 */
class LinkFacebookAccountViewModel(
    context: Context,
    configPref: ConfigSharedPref,
    profileConfig: ProfileConfigSharedPref,
    private val authManager: AuthManager,
    profileManager: ProfileManager,
    firebase: FirebaseAuth,
    analytics: NavigationAnalytics,
    val authAnalytics: AuthAnalytics,
    analyticsHelper: AnalyticsHelper,
    private val mpAnalyticsHelper: MPAnalyticsHelper,
    private val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val isUserHavePaidFacebookLoginFlowUseCase: IsUserHavePaidFacebookLoginFlowUseCase,
    private val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    private val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
    val mpQuestionsAnalytics: MPQuestionsAnalytics,
): BaseAndroidViewModel(context = context.applicationContext as Application) {

    /**
     * Each login attempt emits loading here, then one success or error result.
     */
    private val _authFlow = MutableSharedFlow<Result<AuthViewData>>()

    /**
     * One-shot navigation events pairing a destination id with its arguments bundle; with no
     * replay, events emitted while nothing collects are not kept.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    private val _startGetNonPaidUserRewardFlow = MutableSharedFlow<Result<Boolean>>()
    val startGetNonPaidUserRewardFlow = _startGetNonPaidUserRewardFlow.asSharedFlow()

    /**
     * Holds loading until the init block publishes the paid flag and bonus.
     */
    private val _contentUiFlow = MutableStateFlow<Result<LinkFacebookAccountUiState>>(Result.loading())
    val contentUiState = _contentUiFlow

    init {
        viewModelScope.safeLaunch {
            // A user counts as paid once the first-purchase event has been recorded as sent.
            val isPaidUser = isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
            val flowConfig = newFacebookLoginFlowDataConfigProvider.provideConfig()
            // Example: a paid user is shown flowConfig.paidBonus, any other user
            // flowConfig.nonPaidBonus.
            val rewardPointHint = if (isPaidUser) flowConfig.paidBonus else flowConfig.nonPaidBonus
            val uiState = LinkFacebookAccountUiState(
                isPaidFlow = isPaidUser,
                bonusCoins = rewardPointHint,
            )
            _contentUiFlow.value = Result.success(uiState)
        }
    }

    private suspend fun handleErrorMessage(e: Exception, context: Context) {
        // A collision error shows its own message when it has one
        if (e is FirebaseAuthUserCollisionException) {
            // A collision without a message falls through to the generic error below.
            e.message?.let {
                _authFlow.emit(Result.error(it))
                return
            }
        }

        _authFlow.emit(Result.error(context.getString(R.string.unexpected_error)))
    }

    /**
     * Only a data value of exactly true counts as logged in, so null and false both take the
     * failure path. Exceptions thrown by authManager are not caught here; they propagate to
     * loginFacebook, which handles collisions.
     */
    private suspend fun loginFacebookWithIntent(accessToken: LoginResult, context: Context) {
        val result = authManager.loginFacebook(result = accessToken)
        val isUserLoggedIn = result.data

        if (isUserLoggedIn != true) {
            // Uses the exception text when there is one, else the method name, so the failure
            // event always carries a message.
            val errorMessage = result.exception?.toString() ?: "loginFacebookWithIntent"

            logLoginStatus(errorMessage, result.exception?.stackTraceToString(), isSuccess = false)
            _authFlow.emit(Result.error(context.getString(R.string.unexpected_error)))
            return
        }

        logLoginStatus(null, null, isSuccess = true)

        // Data is true at this point, so the success result wraps true.
        _authFlow.emit(Result.success(result.data?.let { AuthViewData(it) }))

        // Runs only while the reward is unclaimed. The eligibility flag is written before the
        // route is chosen, so it is set on both branches. Because this runs in its own coroutine,
        // the Facebook id attribution below does not wait for it.
        if (!mpLoginFlowSharedPref.isFacebookLoginRewardClaimed()) {
            viewModelScope.safeLaunch {
                mpLoginFlowSharedPref.sharedPref.edit()
                    .putBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", true).apply()
                val isPaidUser = isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
                if (isPaidUser) {
                    _navigationFlow.emit(Result.success(Pair(R.id.action_fragment_link_facebook_account_to_fragment_login_reward, bundleOf())))

                } else {
                    _startGetNonPaidUserRewardFlow.emit(Result.success(true))
                }
            }
        }

        val fbId = accessToken.accessToken.userId
        // A missing Facebook user id is logged to analytics as an empty string, while the
        // attributes map receives the raw value.
        mpAnalyticsHelper.logUserProperty(key = "fb_login_id", value = fbId ?: "")
        Purchases.sharedInstance.setAttributes(mapOf("fb_login_id" to fbId))
    }

    /**
     * Emits loading first, then runs the login. Any exception from the attempt is caught below, so
     * the screen always receives an outcome.
     */
    fun loginFacebook(accessToken: LoginResult) {
        viewModelScope.safeLaunch {
            val context = getApplication<Application>().applicationContext
            try {
                _authFlow.emit(Result.loading())

                loginFacebookWithIntent(accessToken, context)

            } catch (e: Exception) {

                // If the firebase ID is existing, we need to log out and then log in with the other Firebase ID
                if (e is FirebaseAuthUserCollisionException || e.localizedMessage == "User has already been linked to the given provider.") {
                    // Only an anonymous session is logged out and retried, and only once: an
                    // exception from the retry lands in the inner catch, which does not retry
                    // again.
                    try {
                        val result = authManager.isUserAnon()
                        val isAnon = result.data

                        if (isAnon == true) {
                            authManager.logoutAnon()
                            loginFacebookWithIntent(accessToken, context)
                        } else {
                            // Logs the original collision exception with a marker that the user
                            // was not anonymous.
                            logLoginStatus("${e.toString()} loginFacebook: isUserAnon false", e.stackTraceToString(), isSuccess = false)
                            handleErrorMessage(e, context)
                            e.e()
                        }
                    } catch (e: Exception) {
                        // This e shadows the outer one, so the logged and shown error come from
                        // the anonymity check, the logout or the retry.
                        logLoginStatus("$e loginFacebook: logout", e.stackTraceToString(), isSuccess = false)
                        handleErrorMessage(e, context)
                        e.e()
                    }
                } else {
                    logLoginStatus(e.toString(), e.stackTraceToString(), isSuccess = false)
                    handleErrorMessage(e, context)
                    e.e()
                }
            }
        }
    }

    /** Leaves the sheet for [destination], as when the login is cancelled or the sheet closed. */
    fun setNavigationState(destination: Int) {
        // Pairs the destination with an empty bundle, the same shape used for the reward
        // navigation.
        viewModelScope.launch { _navigationFlow.emit(Result.success(destination to bundleOf())) }
    }

    /**
     * Forwards unchanged to auth analytics; every success and failure path above goes through
     * here.
     */
    fun logLoginStatus(errorMessage: String?, stackTrace: String?, isSuccess: Boolean) {
        authAnalytics.logLoginStatus(errorMessage, stackTrace, isSuccess)
    }

    /**
     * Paid status is read at call time and picks the question id: paid users log
     * fb_login_payer_reward, others fb_login_unpayer_reward. The text, the null amount and the
     * null custom properties are the same on both branches.
     */
    fun linkFbAccountQuestionAnswered(option: String) {
        val isPaidUser = isUserHavePaidFacebookLoginFlowUseCase.paramsConfigSharedPref.isFirstPurchaseEventSent()
        if (isPaidUser) {
            mpQuestionsAnalytics.logQuestionAnswered(
                id = "fb_login_payer_reward",
                text = "Link Facebook account",
                amount = null,
                option = option,
                customProperties = null
            )
        } else {
            mpQuestionsAnalytics.logQuestionAnswered(
                id = "fb_login_unpayer_reward",
                text = "Link Facebook account",
                amount = null,
                option = option,
                customProperties = null
            )
        }
    }
}
