/*
 * Exposes a daily video reward as a read-only StateFlow of Result seeded with Result.initial().
 * analyticsBundle and profileManager are plain constructor parameters and are not stored as
 * fields.
 */
package gm.passion.app.ui.rewards.video

import af.AppNoDisplayViewModel
import android.app.Application
import android.content.Context
import de.RewardsSharedPref
import fe.ProfileManager
import gm.passion.app.data.Result
import gm.passion.app.models.DailyVideoReward
import i6.uv1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nd.ScreensAnalytics

/**
 * Casting applicationContext to Application hands the base class the app-wide context instead of
 * the context that was passed in.
 */
class RewardVideoViewModel(
    context: Context,
    analyticsBundle: uv1,
    private val rewardsSharedPref: RewardsSharedPref,
    profileManager: ProfileManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val screensAnalytics: ScreensAnalytics
) : AppNoDisplayViewModel(context.applicationContext as Application) {

    private val mutableVideoReward = MutableStateFlow<Result<DailyVideoReward>>(Result.initial())
    val videoReward: StateFlow<Result<DailyVideoReward>> = mutableVideoReward
}
