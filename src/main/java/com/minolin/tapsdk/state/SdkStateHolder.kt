package com.minolin.tapsdk.state

/**
 * Holds the current SdkState. The page's bridge calls arrive on a WebView thread while the SDK reads
 * the state on others, so the value is volatile.
 */
class SdkStateHolder {
    @Volatile
    private var state: SdkState = SdkState.not_started_yet

    fun getState(): SdkState = state

    fun setState(state: SdkState) {
        this.state = state
    }
}
