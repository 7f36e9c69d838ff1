/*
 * Gives the rate-us sheet its analytics and profile-config dependencies, and a navigation event
 * stream for the screen to collect.
 */
package gm.passion.app.ui.v2.engage_user_reviews.rate_us

import android.app.Application
import android.content.Context
import android.os.Bundle
import gm.passion.app.data.Result
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The context is reduced to its application context and cast to Application for the base class.
 * ioDispatcher, navListLoggerManager and configPref are not kept as properties.
 */
class LocalRateUsBottomSheetViewModel(
    context: Context,
    ioDispatcher: CoroutineDispatcher,
    val screensAnalytics: ScreensAnalytics,
    navListLoggerManager: NavListLoggerManager,
    val questionAnalytics: MPQuestionsAnalytics,
    configPref: ConfigSharedPref,
    val mpProfileConfigSharedPref: MPProfileConfigSharedPref
) : BaseAndroidViewModel(context.applicationContext as Application) {
    /**
     * It has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    internal val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

}
