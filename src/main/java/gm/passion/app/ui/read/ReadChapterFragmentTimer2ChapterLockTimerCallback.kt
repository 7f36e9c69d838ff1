package gm.passion.app.ui.read

import gm.passion.app.ui.read.views.ChapterLockTimerView2

/**
 * Callback that listens for timer complete
 */
internal class ReadChapterFragmentTimer2ChapterLockTimerCallback(private val view: ChapterLockTimerView2, private val fragment: ReadChapterFragment) : ChapterLockTimerView2.ChapterLockTimerCallback {
}
