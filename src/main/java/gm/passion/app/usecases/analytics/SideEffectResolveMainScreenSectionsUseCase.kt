/*
 * Holds an analytics helper and declares no behaviour of its own.
 */
package gm.passion.app.usecases.analytics

import gm.passion.app.analytics.AnalyticsHelper

class SideEffectResolveMainScreenSectionsUseCase(
    val analyticsHelper: AnalyticsHelper
)
