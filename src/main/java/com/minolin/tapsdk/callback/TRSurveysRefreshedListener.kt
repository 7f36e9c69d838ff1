package com.minolin.tapsdk.callback

/**
 * Told when the surveys of a placement have changed.
 */
fun interface TRSurveysRefreshedListener {
    fun onSurveysRefreshedForPlacement(placementTag: String)
}
