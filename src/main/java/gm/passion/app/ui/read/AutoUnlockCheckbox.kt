/*
 * Sets the auto-unlock switch from the view model's stored auto-unlock setting.
 */
package gm.passion.app.ui.read

// расширения для ReadChapterFragment
suspend fun ReadChapterFragment.autoUnlockCheckbox(
) {
    binding.switchAutoUnlock.isChecked = viewModel.isAutoUnlockEnabled()
}
