// Stands in for SafeDK's brand-safety monitor (com.safedk, not served on Maven Central), which an ad
// tool injects to watch ad web views and clicks. Only the calls the app makes; it watches nothing.
package com.safedk.android.analytics.brandsafety

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView

object BrandSafetyUtils {
    @JvmStatic
    fun onWebViewPageStarted(sdkPackage: String, view: WebView?, url: String?) {
    }

    @JvmStatic
    fun onWebViewPageFinished(sdkPackage: String, view: WebView?, url: String?) {
    }

    @JvmStatic
    fun onShouldOverrideUrlLoading(sdkPackage: String, view: WebView?, url: String?, result: Boolean) {
    }

    @JvmStatic
    fun onShouldOverrideUrlLoading(sdkPackage: String, view: WebView?, request: WebResourceRequest?, result: Boolean) {
    }

    @JvmStatic
    fun detectAdClick(intent: Intent, sdkPackage: String) {
    }
}
