/*
 * Sends the current scroll percentage to the view model, which decides on moving to the next
 * chapter.
 */
package gm.passion.app.ui.read

fun ReadChapterFragment.updateScrollProgress() {
    val scrollProgress = this.scrollPercentage

    viewModel.updateLocalScrollProgress(scrollProgress)

    viewModel.navigateToNextChapter(
        isAtTheBottom(),
        scrollProgress,
        screenProportion
    )

}
