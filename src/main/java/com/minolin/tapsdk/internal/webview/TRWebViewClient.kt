/*
 * Turns the dialog web view's page events into calls on the page held by MinoLin.orchestrator.
 * Each finished load and each reported error becomes one handleSurveyWallRedirect call. Navigation
 * is split between the legal-page activity and this same web view. A lost renderer tears down the
 * orchestrator's dialog web view and finishes the activity.
 */
package com.minolin.tapsdk.internal.webview

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.webview.TRSimpleWebView
import org.json.JSONObject

/**
 * The dialog activity's web view client: the page is told where the dialog's content went and
 * whether it failed, legal links open in TRSimpleWebView, and a lost renderer closes the dialog.
 */
internal class TRWebViewClient(private val activity: Activity) : WebViewClient() {

    /**
     * JSONObject.quote escapes the URL and the description, so quotes inside them cannot end the
     * JavaScript string. From onPageFinished the error is null, so the call carries "null" for
     * both, for example handleSurveyWallRedirect("<page url>", "null", 'null').
     */
    private fun sendNavigationMessage(view: WebView?, error: WebResourceError?) {
        MinoLin.orchestrator?.evaluateJavascript(
            "handleSurveyWallRedirect(${JSONObject.quote("${view?.url}")}, ${JSONObject.quote("${error?.description}")}, '${error?.errorCode}')"
        )
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        sendNavigationMessage(view, null)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        sendNavigationMessage(view, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("https://www.survey-host.example/legal/")) {
            activity.startActivity(Intent(activity, TRSimpleWebView::class.java).setData(request.url))
            return true
        }
        if (URLUtil.isValidUrl(url)) {
            view.loadUrl(url)
            return true
        }
        // The URL is neither a legal page nor a valid URL, so the web view handles it itself.
        return false
    }

    /**
     * Returning true tells the system the loss was handled, so the app process survives the
     * renderer. The activity is finished because its content view is gone.
     */
    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        (view?.parent as? ViewGroup)?.removeView(view)
        MinoLin.orchestrator?.dialogWebView?.webViewClient = WebViewClient()
        MinoLin.orchestrator?.dialogWebView?.destroy()
        MinoLin.orchestrator?.dialogWebView = null
        RemoteEventLogger.postEvent(
            4,
            "TRWebViewClient.onRenderProcessGone",
            "content webview received onRenderProcessGone from system to reclaim resources."
        )
        activity.finish()
        return true
    }
}
