package com.minolin.tapsdk.internal

import android.content.Context
import com.minolin.tapsdk.storage.ParameterStorage

/**
 * The SDK at application start: it gathers the device and app values that must be read on the main
 * thread, which the page URL and the event headers carry.
 */
class TapSdk(context: Context) {
    init {
        ParameterStorage.populateFromMain(context.applicationContext)
    }
}
