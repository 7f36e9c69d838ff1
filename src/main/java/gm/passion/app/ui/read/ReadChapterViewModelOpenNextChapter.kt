/*
 * Moves on to the next chapter after storing whether the reader reached the bottom; when
 * showNextChapterAdUseCase returns true an interstitial is shown, otherwise the next chapter is
 * fetched directly.
 */
package gm.passion.app.ui.read

internal suspend fun ReadChapterViewModel.runOpenNextChapter(
    scrolledToBottom: Boolean,
    scrollPercentage: Float,
    screenProportion: Float,
) {
    currentChapterScrolledToBottom = scrolledToBottom
    book ?: return
    val currentChapter = this.chapter ?: return

    if (showNextChapterAdUseCase(currentChapter)) {
        showInterstitialAd(
            scrolledToBottom,
            currentChapter,
            scrollPercentage,
            screenProportion,
        )
    } else {
        fetchNextChapter(
            scrolledToBottom,
            currentChapter,
            scrollPercentage,
            screenProportion,
        )
    }
}
