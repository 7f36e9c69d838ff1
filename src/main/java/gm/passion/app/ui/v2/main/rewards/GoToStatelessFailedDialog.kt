/*
 * Emits a navigation event to the stateless failed dialog with an empty bundle; any exception from
 * the emit is only logged.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.core.os.bundleOf

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.data.Result

import kotlin.Pair

suspend fun RewardsViewModel.goToStatelessFailedDialog() {
    try {
        _navigationFlow.emit(Result.success(Pair(R.id.statelessFailedDialog, bundleOf())))
    } catch (e: Exception) {
        e(e)
    }
}
