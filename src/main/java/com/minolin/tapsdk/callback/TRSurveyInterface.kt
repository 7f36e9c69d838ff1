package com.minolin.tapsdk.callback

import android.webkit.JavascriptInterface

/**
 * The survey wall's bridge: the wall asks for an offer link to be opened outside the web view.
 */
class TRSurveyInterface(private val onOfferUrl: (String) -> Unit) {

    @JavascriptInterface
    fun openOffer(offerUrl: String) {
        onOfferUrl(offerUrl)
    }
}
