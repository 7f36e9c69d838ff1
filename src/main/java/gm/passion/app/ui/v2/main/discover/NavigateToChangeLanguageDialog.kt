/*
 * Reports a language change to the graph node handler, then emits navigation to the language
 * selection dialog with empty arguments.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

internal suspend fun navigateToChangeLanguageDialog(model: DiscoverV2ViewModel) {
    model.discoverGraphNodesHandler.handleLanguageChange(0)

    model._navigationFlow.emit(Result.success(R.id.languageSelectionDialogFragment to bundleOf()))
}
