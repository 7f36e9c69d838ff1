package com.minolin.tapsdk.webview

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import gm.passion.app.R

/**
 * Shows one page, the intent's data URL (the legal pages linked from a dialog), with a button that
 * closes it.
 */
class TRSimpleWebView : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val closeButton = Button(this)
        closeButton.setText(R.string.tapsdk_close)
        closeButton.setOnClickListener { finish() }

        val webView = WebView(this)
        webView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        intent.dataString?.let { webView.loadUrl(it) }

        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(closeButton)
        layout.addView(webView)
        setContentView(layout)
    }
}
