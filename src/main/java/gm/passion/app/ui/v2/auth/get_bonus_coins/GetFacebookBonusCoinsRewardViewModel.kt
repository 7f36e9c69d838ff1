/*
 * Runs the bonus-coins reward screen after a login flow: on creation it loads the login-flow
 * config, publishes the paid bonus through a state flow and records that the reward question was
 * shown. Answers are recorded under the same question id, using the coin amount currently held.
 * Choosing the store asks the shop provider for a destination and emits its fragment id and
 * parameters as a navigation event for the screen to collect.
 */
package gm.passion.app.ui.v2.auth.get_bonus_coins

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.auth.AuthManager
import gm.passion.app.data.Result
import gm.passion.app.domain.flow.BigShopScreenProvider
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBundle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GetFacebookBonusCoinsRewardViewModel(
    context: Context,
    configPref: ConfigSharedPref,
    profileConfig: ProfileConfigSharedPref,
    authManager: AuthManager,
    private val shopScreenProvider: BigShopScreenProvider,
    val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    val mpLoginFlowSharedPref: MPLoginFlowSharedPref,
    private val newFacebookLoginFlowDataConfigProvider: NewFacebookLoginFlowDataConfigProvider,
    private val mpQuestionsAnalytics: MPQuestionsAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /**
     * With no replay, an event emitted while nothing is collecting is dropped, so the screen must
     * be collecting before goToBillingScreen runs.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState: SharedFlow<Result<Pair<Int, Bundle>>> =
        _navigationFlow.asSharedFlow()

    /**
     * Starts in the loading state until the init coroutine emits the configured bonus.
     */
    private val _bonusCoinsFlow = MutableStateFlow<Result<Int>>(Result.loading())

    init {
        // The shown event is logged only after the bonus is published, so its text matches the
        // amount on screen, e.g. a paidBonus of 50 gives "Get 50 bonus coins".
        viewModelScope.safeLaunch {
            val config = newFacebookLoginFlowDataConfigProvider.provideConfig()
            _bonusCoinsFlow.emit(Result.success(config.paidBonus))

            mpQuestionsAnalytics.logQuestionShown(
                id = "fb_login_payer_reward",
                text = "Get ${config.paidBonus} bonus coins",
                option = "Visit store / Maybe later",
                customProperties = null,
                type = "option"
            )
        }
    }

    /**
     * Read-only view of the same flow; answer logging reads its current value.
     */
    val bonusCoinsFlow: StateFlow<Result<Int>> = _bonusCoinsFlow

    /**
     * The option string is recorded as given, under the same id that init logs as shown.
     */
    fun logFbLoginPayerQuestionAnswered(
        option: String
    ) {
        // Falls back to 100 coins while the config has not been loaded yet
        val coins = bonusCoinsFlow.value.data ?: 100

        mpQuestionsAnalytics.logQuestionAnswered(
            id = "fb_login_payer_reward",
            text = "Get $coins bonus coins",
            amount = null,
            option = option,
            customProperties = null
        )
    }

    /**
     * Any exception from the provider or the params conversion is passed to e(), and no navigation
     * event is emitted.
     */
    fun goToBillingScreen() {
        viewModelScope.launch {
            try {
                val result = shopScreenProvider.provideScreen()
                _navigationFlow.emit(
                    Result.success(
                        result.fragmentId to result.params.toBundle()
                    )
                )
            } catch (ex: Exception) {
                ex.e()
            }
        }
    }
}
