// Stand-in for Xiaomi's GetApps install-referrer client (com.miui.referrer, not served on Maven
// Central), which the AppsFlyer SDK asks for the install referrer when it starts: the GetApps store
// is not on this machine, so the connection answers that the service is unavailable. Only the
// members the SDK calls.
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor() {

    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun endConnection() = Unit

    fun isReady() = false

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Not connected to the GetApps service")

    class Builder internal constructor() {
        fun build() = GetAppsReferrerClient()
    }

    companion object {
        private const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder()
    }
}
