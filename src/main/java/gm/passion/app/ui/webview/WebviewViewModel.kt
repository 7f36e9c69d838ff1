/*
 * A view model for the web view screen that only holds the config preferences and screen analytics
 * it is given; it has no logic of its own.
 */
package gm.passion.app.ui.webview

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel

/**
 * Only the application context is passed to the base class, so the view model holds no Activity
 * reference.
 */
@StabilityInferred(parameters = 0)
class WebviewViewModel(
    context: Context,
    val configSharedPref: ConfigSharedPref,
    val screensAnalytics: ScreensAnalytics,
) : BaseAndroidViewModel(context.applicationContext as Application)
