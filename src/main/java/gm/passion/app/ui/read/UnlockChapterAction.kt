package gm.passion.app.ui.read

suspend fun ReadChapterFragment.unlockChapterAction(
) {
    viewModel.unlockChapter()
}
