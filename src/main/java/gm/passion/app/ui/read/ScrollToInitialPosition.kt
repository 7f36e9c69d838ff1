/*
 * After a short delay, restores a saved scroll offset at most once per view-model flag, marks a
 * chapter that fits without scrolling as scrolled to the bottom, and shows its title.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.ChapterDetailsWrapper
import kotlinx.coroutines.delay

suspend fun ReadChapterFragment.scrollToInitialPosition(
    scrollPosition: Int,
    wrapper: ChapterDetailsWrapper
) {
    delay(50L)
    // An offset of 0 skips the restore and leaves the flag set.
    scrollPosition.takeIf { it != 0 }?.also {
        if (viewModel.isInitialScrolledToPosition) {
            binding.scrollView.scrollTo(0, scrollPosition)
            viewModel.isInitialScrolledToPosition = false
        }
    }

    // Equal heights mean the content fits the viewport.
    if (binding.scrollView.height == binding.scrollViewChild.height) {
        viewModel.currentChapterScrolledToBottom = true
    }
    binding.tvHeader.text = wrapper.details?.title
}
