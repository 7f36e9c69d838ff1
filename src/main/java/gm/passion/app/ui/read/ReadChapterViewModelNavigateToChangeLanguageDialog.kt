/*
 * Opens the change-language bottom sheet by emitting a successful navigation result that carries
 * its destination id and an empty argument bundle.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf
import gm.passion.app.R
import gm.passion.app.data.Result

suspend fun ReadChapterViewModel.runNavigateToChangeLanguageDialog() {
    _navDirectionsFlow.emit(Result.success(Pair(R.id.changeLanguageBottomSheetFragment, bundleOf())))
}
