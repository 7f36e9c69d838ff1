package gm.passion.app.ui.main.profile.become_writer

import android.app.Application
import android.content.Context
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel

/**
 * Built from the application context, so it never holds an Activity context. The screen is a web
 * flow; the view model only carries its screen analytics.
 */
class BecomeWriterViewModel(
    context: Context,
    val screensAnalytics: ScreensAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application)
