/*
 * Result of a chapter unlock: its state, plus an optional chapter and an optional next screen.
 */
package gm.passion.app.models

import android.os.Bundle
import gm.passion.app.models.entity.MyChapter

data class UnlockChapterData(
    val state: UnlockChapterState,
    val myChapter: MyChapter? = null,
    val nextScreen: Pair<Int, Bundle>? = null
)
