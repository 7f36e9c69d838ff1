/*
 * Shows a free-unlock toast, logs the offer close, then unlocks the chapter through
 * unlockChapterAction. That function only delegates to the view model's unlockChapter.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.toast

import gm.passion.app.R

// Закрыть оффер - все равно разблокировать главу
suspend fun ReadChapterFragment.offerClosedUnlock(
) {
    context?.toast(R.string.unblock_chapter_for_free_toast)
    viewModel.logOfferClosed()
    unlockChapterAction()
}

suspend fun ReadChapterFragment.unlockChapterAction(
) {
    viewModel.unlockChapter()
}
