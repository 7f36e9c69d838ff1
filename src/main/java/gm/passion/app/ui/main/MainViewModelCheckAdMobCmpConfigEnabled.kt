/*
 * Reads the AdMob CMP config's enabled flag, pauses 10 ms, then emits it wrapped in a success
 * Result.
 */
package gm.passion.app.ui.main

import gm.passion.app.models.responses.EnabledState
import gm.passion.app.data.Result
import kotlinx.coroutines.delay

suspend fun MainViewModel.checkAdMobCmpConfigEnabled() {
    val enabled = (adsMobCmpConfigProvider.provideConfig() as EnabledState).enabled

    delay(10)
    _setupCmpAdMobStateFlow.emit(Result.success(enabled))
}
