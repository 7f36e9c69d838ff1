// Stands in for SafeDK's ad-creative monitor (com.safedk, not served on Maven Central). Only the
// calls the app makes: responses pass through unchanged.
package com.safedk.android.analytics.brandsafety.creatives

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

object CreativeInfoManager {
    @JvmStatic
    fun onResourceLoaded(sdkPackage: String, view: WebView?, url: String?) {
    }

    @JvmStatic
    fun onWebViewResponseWithHeaders(
        sdkPackage: String,
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ): WebResourceResponse? = response
}
