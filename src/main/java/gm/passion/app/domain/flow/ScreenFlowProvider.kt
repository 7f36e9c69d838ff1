package gm.passion.app.domain.flow

import gm.passion.app.models.billing.DefaultConfiguration

/**
 * Picks the screen a flow goes to next: its navigation destination and the arguments it opens with.
 */
interface ScreenFlowProvider {
    suspend fun provideScreen(params: Map<String, Any?> = emptyMap()): DefaultConfiguration
}
