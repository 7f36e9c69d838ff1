/*
 * Logs the section as shown and emits navigation to the section books screen with its type, name,
 * id and slug.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.Section

internal suspend fun DiscoverV2ViewModel.runOnSectionClick(section: Section) {
    // The slug, or the section name when it is null, is both the analytics key and the "slug"
    // argument.
    discoverGraphNodesHandler.navAnalytics.logBookSectionShown(section.slug ?: section.section)
    _navigationFlow.emit(
        Result.success(
            R.id.sectionBooksV2 to bundleOf(
                "sectionType" to section.sectionType,
                "sectionName" to section.section,
                "sectionId" to section.id,
                "slug" to (section.slug ?: section.section)
            )
        )
    )
}
