/*
 * Logs the section as shown, then emits navigation to the library section screen with the section
 * type and the caller's text resource id.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Section

internal suspend fun DiscoverV2ViewModel.runOnLibrarySectionClick(section: Section, sectionNameTextId: Int) {
    // A null slug falls back to the section name.
    discoverGraphNodesHandler.navAnalytics.logBookSectionShown(section.slug ?: section.section)
    _navigationFlow.emit(
        Result.success(
            R.id.librarySectionFragment to bundleOf(
                "sectionType" to section.sectionType,
                "sectionNameTextId" to sectionNameTextId
            )
        )
    )
}
