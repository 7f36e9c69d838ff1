/*
 * Moves on from the current chapter, either through an interstitial ad or straight to fetching the
 * next chapter, as chosen by showNextChapterAdUseCase. It does nothing without a current chapter.
 */
package gm.passion.app.ui.read

suspend fun ReadChapterViewModel.runNavigateToNextChapter(
    scrolledToBottom: Boolean,
    scrollPercentage: Float,
    screenProportion: Float
) {
    val chapter = chapter ?: return
    currentChapterScrolledToBottom = scrolledToBottom
    if (showNextChapterAdUseCase(chapter)) {
        showInterstitialAd(scrolledToBottom, chapter, scrollPercentage, screenProportion)
    } else {
        fetchNextChapter(scrolledToBottom, chapter, scrollPercentage, screenProportion)
    }
}
