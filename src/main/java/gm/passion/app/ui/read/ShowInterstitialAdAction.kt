/*
 * Each invocation takes the scroll state and chapter captured at construction and starts a
 * coroutine in the view model's scope to pass them to fetchNextChapter.
 */
package gm.passion.app.ui.read

import gm.passion.app.util.extensions.safeLaunch

import androidx.lifecycle.viewModelScope

import gm.passion.app.models.Chapter

/**
 * Fetches the next chapter on the IO dispatcher.
 */
internal class ShowInterstitialAdAction(
    private val model: ReadChapterViewModel,
    private val scrolledToBottom: Boolean,
    private val current: Chapter,
    private val scrollPercentage: Float,
    private val screenProportion: Float
) : () -> Unit {
    /**
     * Returns at once, because the fetch runs asynchronously in that coroutine.
     */
    override fun invoke() {
        model.viewModelScope.safeLaunch(model.ioDispatcher) {
            model.fetchNextChapter(
                scrolledToBottom,
                current,
                scrollPercentage,
                screenProportion
            )
        }
    }
}
