package com.minolin.tapsdk.callback

/**
 * Told when initialization has finished and content can be asked for.
 */
fun interface TRSdkReadyCallback {
    fun onMinoLinSdkReady()
}
