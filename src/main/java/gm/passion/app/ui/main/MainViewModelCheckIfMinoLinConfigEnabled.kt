/*
 * Emits the MinoLin config's enabled flag, wrapped in a success Result, to the MinoLin init flow.
 */
package gm.passion.app.ui.main

import gm.passion.app.models.responses.EnabledState
import gm.passion.app.data.Result

suspend fun MainViewModel.checkIfMinoLinConfigEnabled() {
    _initMinoLinStateFlow.emit(Result.success((minoLinEnabledConfigProvider.provideConfig() as EnabledState).enabled))
}
