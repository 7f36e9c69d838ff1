/*
 * Emits a successful navigation result that opens the reading banner ads sheet, with a bundle of
 * the current chapter id, book and chapter; any of these may be null.
 */
package gm.passion.app.ui.read

import androidx.core.os.bundleOf

import gm.passion.app.R
import gm.passion.app.data.Result

suspend fun ReadChapterViewModel.runOpenReadingBannerAdsDialog() {
    _navDirectionsFlow.emit(
        Result.success(
            R.id.action_readChapterFragment_to_readingBannerAdsBottomSheet to bundleOf(
                "chapterId" to chapter?.chapterId,
                "book" to book,
                "chapter" to chapter
            )
        )
    )
}
