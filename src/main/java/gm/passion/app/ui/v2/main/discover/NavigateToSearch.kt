/*
 * Emits a navigation event to the header_filter destination with an empty bundle.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun navigateToSearch(model: DiscoverV2ViewModel) {
    model._navigationFlow.emit(Result.success(R.id.header_filter to bundleOf()))
}
