package com.minolin.tapsdk.state

/**
 * What the page asks of the open web view (survey wall or dialog) through the bridge.
 */
sealed class TRWebViewState {
    object CloseWebView : TRWebViewState()
    object ShowAbandonButton : TRWebViewState()
    object ShowCloseButton : TRWebViewState()

    /** The dialog's new height, in dp. */
    data class UpdateWebViewDimensions(val height: Float) : TRWebViewState()
}
