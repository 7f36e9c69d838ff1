package com.minolin.tapsdk.state

/**
 * The SDK's life cycle: initialize moves not_started_yet or initialization_failed to initializing,
 * and the page's init payload moves it to initialized.
 */
enum class SdkState {
    not_started_yet,
    initializing,
    initialized,
    initialization_failed,
}
