package com.minolin.tapsdk.callback

/**
 * Told when a placement's content is shown and when it is dismissed.
 */
interface TRContentCallback {
    fun onMinoLinContentShown(placementTag: String)

    fun onMinoLinContentDismissed(placementTag: String)
}
