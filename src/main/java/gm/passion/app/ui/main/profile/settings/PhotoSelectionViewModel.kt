/*
 * Holds two analytics helpers as public fields and hands the application to its base class; the
 * class body adds no logic of its own.
 */
package gm.passion.app.ui.main.profile.settings

import android.app.Application
import android.content.Context

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel

class PhotoSelectionViewModel(
    context: Context,
    @JvmField val screensAnalytics: ScreensAnalytics,
    @JvmField val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics
) : BaseAndroidViewModel(context.applicationContext as Application) {

}
