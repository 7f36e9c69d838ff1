/*
 * Emits navigation to the stateless-failed dialog with an empty argument bundle.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.e

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun ReadChapterViewModel.runGoToStatelessFailedDialog() {
    try {
        val directions = Pair(R.id.action_stateless_failed_dialog, bundleOf())
        _navDirectionsFlow.emit(Result.success(directions))
    } catch(ex: Exception) {
        ex.e()
    }
}
