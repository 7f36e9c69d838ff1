/*
 * Saves the highest scroll progress reached in a chapter.
 */
package gm.passion.app.ui.read

suspend fun ReadChapterViewModel.runSaveChapterMaxScrollProgress(chapterId: String? = null) {
    // Falls back from the argument to currentChapterId, then to an empty string.
    val chapterId = chapterId ?: currentChapterId ?: ""

    val maxChapterScrollProgress = localMaxScrollProgress
    saveChapterMaxScrollProgressUseCase.invoke(chapterId, maxChapterScrollProgress)
}
