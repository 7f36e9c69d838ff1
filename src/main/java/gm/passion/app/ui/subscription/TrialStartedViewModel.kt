/*
 * Holds the two analytics objects that TrialStartedDialog uses; it keeps no state of its own.
 */
package gm.passion.app.ui.subscription

import android.app.Application
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel

@StabilityInferred(parameters = 0)
class TrialStartedViewModel(context: Context,
                            val screensAnalytics: ScreensAnalytics,
                            val analytics: NavigationAnalytics) : BaseAndroidViewModel(context.applicationContext as Application) {

}
