// Stand-in for AppsFlyer's License Verification Library (com.appsflyer:lvl, not served here),
// which the AppsFlyer SDK calls when it starts and logs events: the Play licensing service can't be
// reached, so every check is refused. Only the members the SDK calls.
package com.appsflyer.lvl

import android.content.Context

object AppsFlyerLVL {

    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(e: Exception?)
    }

    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(Exception("No licensing service"))
    }
}
