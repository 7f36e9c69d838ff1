package com.minolin.tapsdk.internal

import android.content.Context
import androidx.startup.Initializer

/**
 * Creates the SDK instance at application startup through androidx.startup.
 */
class SdkInitializer : Initializer<TapSdk> {

    // Runs once at startup; the context is handed to the SDK.
    override fun create(context: Context): TapSdk {
        return TapSdk(context)
    }

    // No other initializers need to run before this one, so it has no dependencies.
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
