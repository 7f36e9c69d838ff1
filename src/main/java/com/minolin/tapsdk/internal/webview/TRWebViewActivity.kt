/*
 * Shows a survey wall in a full-screen Activity, using the WebView held by the shared orchestrator
 * in TRState. onCreate decodes a TRConfiguration from the "configuration" intent extra and gets
 * the WebView through getWebView. It then stacks a toolbar above the WebView in a vertical layout.
 * The toolbar's close button, the legacy back key and the API 33+ back callback all branch on
 * surveyState: they either close or finish, or ask before abandoning. The Activity shares the
 * orchestrator's webView, resultMessage and activityCallback, plus TRState.currentFormat, and
 * onDestroy clears them. The restoreRequested flag, set when state is saved, decides whether a
 * recreated instance reuses the WebView and whether onDestroy destroys it.
 */
package com.minolin.tapsdk.internal.webview

import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toolbar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.minolin.tapsdk.R

import unnamed.TRState
import unnamed.TRConfiguration
import unnamed.TRErrorInfo
import unnamed.BackButtonState
import unnamed.BackButtonMode
import unnamed.SurveyInProgressMode
import unnamed.TRResearchListener
import unnamed.JsonFactory
import unnamed.JsonSettings
import unnamed.TRLogConfig
import unnamed.TRLogInitializer
import unnamed.AdFormat
import unnamed.LogLevel
import unnamed.TRErrorLogger
import unnamed.JavascriptBridge
import unnamed.ReloadHandler
import unnamed.DeviceUtils
import unnamed.ErrorSeverity
import unnamed.SurveyWallJsHandler
import unnamed.SurveyNotificationManager
import unnamed.TRError
import unnamed.AbandonCallback
import unnamed.SurveyWallWebViewClient
import unnamed.FeatureFlags
import unnamed.SurveyWallCallback
import unnamed.CutoutManager

class TRWebViewActivity : Activity() {

    /**
     * Assigned only when the intent carries a "configuration" extra; reading it before then
     * throws, which inside onCreate's try ends in finish().
     */
    lateinit var config: TRConfiguration
    /**
     * Compared with BackButtonMode to choose between closing and the abandon dialog, and with
     * SurveyInProgressMode in onPause; within this class it is only ever set to BackButtonMode.
     */
    var surveyState: BackButtonState? = null
    /**
     * True while a saved-state round trip is pending: it makes getWebView reuse the orchestrator's
     * WebView and stops onDestroy from destroying it; onResume resets it.
     */
    var restoreRequested = false
    /**
     * Held as Any and cast back to OnBackInvokedCallback only inside the API 33+ branches of
     * onCreate and onDestroy.
     */
    var backCallback: Any? = null
    val logTag = "TRLog_WVA"

    val json = JsonFactory.create(builderAction = JsonSettings.DEFAULT)
    /**
     * A no-op placeholder until onCreate installs its own listener or the orchestrator's.
     */
    var eventListener: TRResearchListener = TRResearchListener { }

    companion object {
        @JvmField
        var active: Boolean = true
    }

    /**
     * The WebView outlives this Activity, so it has to leave its old parent before it can be added
     * to a new layout; a view that still has a parent makes addView throw. Any failure here is
     * swallowed.
     */
    private fun detachWebView() {
        // Remove the WebView from its current parent view group
        try {
            val wv = TRState.orchestrator?.webView ?: return
            if (wv.parent is ViewGroup) {
                val parent = wv.parent as ViewGroup
                parent.removeView(wv)
            }
        } catch (e: Exception) {
        }
    }

    private fun setupInsets(v: LinearLayout) {
        // Every inset dispatch to the root layout goes through applyWindowInsets, which may
        // rewrite the layout's margins.
        ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets -> applyWindowInsets(this, view, insets) }
    }

    private fun setupToolbar(toolbar: Toolbar, webView: WebView) {
        // Without a navigationBar section the toolbar stays bare: no title, buttons or color, and
        // no rotate_button id to find later.
        val t = config.navigationBar

        if (t != null) {
            toolbar.title = t.title
            // Color.parseColor throws on a malformed string; the exception reaches onCreate's
            // catch, which finishes the Activity.
            toolbar.background = ColorDrawable(Color.parseColor(t.backgroundColor))
            val closeButtonDrawable = ContextCompat.f(this, R.drawable.ic_tr_close)
            toolbar.setNavigationIcon(closeButtonDrawable)
            toolbar.setNavigationOnClickListener { v -> onCloseClicked(webView, v) }

            // Reload button
            val reloadButtonDrawable =
                ContextCompat.f(toolbar.context, R.drawable.ic_tr_reload)
            val reloadButton = ImageButton(toolbar.context)
            reloadButton.setImageDrawable(reloadButtonDrawable)
            reloadButton.setBackgroundColor(Color.TRANSPARENT)
            val reloadParams = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT,
                Gravity.END
            )
            // A 16dp end margin in pixels, for example 32 px at density 2.0.
            reloadParams.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, reloadButton.context.resources.displayMetrics
            ).toInt()
            reloadButton.layoutParams = reloadParams
            reloadButton.setOnClickListener { v -> onReloadClicked(webView, v) }

            val expandButtonDrawable = ContextCompat.f(toolbar.context, R.drawable.expand)
            expandButtonDrawable?.setTint(Color.BLACK)
            val expandButton = ImageButton(toolbar.context)
            expandButton.setImageDrawable(expandButtonDrawable)
            expandButton.setBackgroundColor(Color.TRANSPARENT)
            val expandParams = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT,
                Gravity.END
            )
            // 28dp, for example 56 px at density 2.0; both buttons use END gravity and are added
            // reload first, then expand.
            expandParams.marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 28f, expandButton.context.resources.displayMetrics
            ).toInt()
            expandButton.layoutParams = expandParams
            expandButton.setOnClickListener { v -> toggleOrientation(v) }
            // This id lets onConfigurationChanged find the button again.
            expandButton.id = R.id.rotate_button

            toolbar.addView(reloadButton)
            toolbar.addView(expandButton)
            // Hide rotate button on tablet
            val tablet = try {
                // If the resource is missing, the device counts as a phone and the button stays
                // visible.
                resources.getBoolean(R.bool.isTablet)
            } catch (e: Throwable) {
                false
            }
            if (tablet) expandButton.visibility = View.GONE
        }
    }

    private fun onCloseClicked(webView: WebView, v: View) {
        val orchestrator = TRState.orchestrator
        // In BackButtonMode the page is told to close its wall and the Activity is not finished
        // here, unlike handleBack and onBackPressed, which finish in this mode.
        if (surveyState == BackButtonMode) {
            orchestrator?.runScript("closeSurveyWall()")
            return
        }
        showAbandonDialog(webView)
    }

    private fun onReloadClicked(webView: WebView, v: View) {
        // A non-null result from ReloadHandler.handle ends the click; only a null result falls
        // through to reloading the current page.
        if (ReloadHandler.handle(webView, webView.url) != null) {
            return
        }
        webView.reload()
    }

    private fun toggleOrientation(v: View) {
        // Rotation is not toggled on tablets
        if (DeviceUtils.isTablet(this)) {
            return
        }
        // Switches to the opposite fixed orientation, for example portrait to landscape. Because
        // it sets requestedOrientation, the screen then stays locked there instead of following
        // the sensor.
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Called by the API 33+ back callback; it follows the same logic as onBackPressed.
     */
    private fun handleBack() {
        if (surveyState == BackButtonMode) {
            finish()
            return
        }
        TRState.orchestrator?.webView?.let {
            showAbandonDialog(it)
        }
    }

    private fun applyLayout(webView: WebView) {
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true

        // Vertical scroll bars are enabled only when verticalScroll is exactly 1; null, 0 or any
        // other value disables them, while horizontal scroll bars stay enabled.
        val enableScroll = if ((config.layout?.verticalScroll ?: 0) == 1) true else false
        webView.isVerticalScrollBarEnabled = enableScroll

        val layoutManifest = config.layout?.dimensions
        // Configured sizes are converted from dp to device pixels
        val displmatrix = Resources.getSystem().displayMetrics
        // A configured width of 300 at density 2.75 becomes 825 px; an absent width or height
        // falls back to MATCH_PARENT.
        val params = RelativeLayout.LayoutParams(
            if (layoutManifest?.width != null) (layoutManifest?.width!!.toFloat() * displmatrix!!.density).toInt() else RelativeLayout.LayoutParams.MATCH_PARENT,
            if (layoutManifest?.height != null) (layoutManifest?.height!!.toFloat() * displmatrix!!.density).toInt() else RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // Margins are converted the same way and default to 0 when absent.
        params.leftMargin = if (layoutManifest?.leftMargin != null) (layoutManifest?.leftMargin!!.toFloat() * displmatrix!!.density).toInt() else 0
        params.topMargin = if (layoutManifest?.topMargin != null) (layoutManifest?.topMargin!!.toFloat() * displmatrix!!.density).toInt() else 0
        webView.layoutParams = params
        // The corner radius goes to the drawable as raw pixels with no density scaling; without a
        // border section the WebView background is left as it was.
        config.layout?.border?.let { roundedCorner ->
            val border = GradientDrawable()
            roundedCorner.cornerRadius?.let {
                border.cornerRadius = it.toFloat()
            }
            webView.background = border
        }
    }

    private fun getWebView(): WebView {
        // Detach the WebView from any previous parent before it is reused.
        detachWebView()
        // restoreRequested comes from the saved bundle. The existing WebView is returned as is,
        // without a new client, bridge or transport hand-off, and the !! throws if the
        // orchestrator or its WebView is gone.
        if (restoreRequested) {
            // Reuse the existing WebView when the activity state is restored.
            restoreRequested = false
            return TRState.orchestrator?.webView!!
        }
        val orchestrator = TRState.orchestrator
        if (orchestrator != null) {
            val wv = WebView(this)
            wv.settings.javaScriptEnabled = true
            wv.settings.domStorageEnabled = true
            // Page scripts reach SurveyWallJsHandler through the global name "Android".
            wv.addJavascriptInterface(JavascriptBridge(SurveyWallJsHandler(this, wv)), "Android")
            val resultMsg = TRState.orchestrator?.resultMessage
            // resultMessage carries a WebView.WebViewTransport, as used for WebView window
            // creation; the new WebView is placed in it before the message is sent to its target.
            val transport =
                resultMsg?.obj as WebView.WebViewTransport?
            if (transport != null) {
                transport.webView = wv
            }
            // Without a target the error is reported, but the WebView is still set up and stored.
            if (resultMsg?.target != null) {
                resultMsg.sendToTarget()
            } else {
                val err = TRError("WebViewTransport - Target Was Null", "TRWebViewActivity")
                TRState.orchestrator?.reportError(err, ErrorSeverity.ERROR, true)
            }
            wv.webViewClient = SurveyWallWebViewClient(this)

            // Stored on the orchestrator so that later calls, runScript and a restored instance
            // all work on this WebView.
            orchestrator.webView = wv
        }
        // When the orchestrator is null nothing is created and the !! throws; onCreate has already
        // finished in that case.
        return TRState.orchestrator?.webView!!
    }

    private fun showAbandonDialog(wv: WebView) {
        // Missing dialog texts in the configuration become null titles, messages and button
        // labels.
        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
        val t = config.navigationBar
        builder.setTitle(t?.abandonDialog?.title)
        builder.setMessage(t?.abandonDialog?.content?.message)
        builder.setPositiveButton(
            t?.abandonDialog?.content?.positiveButton,
        ) { dialog, which ->
            val orch = TRState.orchestrator
            // Confirming asks the page to run abandonSurvey(), with AbandonCallback given the
            // WebView; this method does not finish the Activity itself.
            orch?.runScript("abandonSurvey()", AbandonCallback(wv))
        }
        builder.setNegativeButton(
            t?.abandonDialog?.content?.negativeButton,
        ) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
        val t1 = config.navigationBar
        // The dialog window gets the toolbar's background color, applied after show().
        if (t1 != null) dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(t1.backgroundColor)))
    }

    /**
     * The pre-callback back path, with the same branches as handleBack.
     */
    override fun onBackPressed() {
        if (surveyState == BackButtonMode) {
            finish()
        } else TRState.orchestrator?.webView?.let {
            showAbandonDialog(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Show or hide the rotate button when the configuration changes at runtime
        super.onConfigurationChanged(newConfig)
        try {
            // findViewById returns null when no toolbar buttons were built; the visibility write
            // then throws, and the catch swallows it.
            val rotateButton = findViewById<android.view.View>(R.id.rotate_button)
            val tablet = DeviceUtils.isTablet(this)
            rotateButton.visibility = if (tablet) View.GONE else View.VISIBLE
        } catch (ignored: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared before any early finish(), so it is false even when this instance closes at
        // once.
        active = false
        // API 33 is TIRAMISU; the callback is kept in backCallback so onDestroy can unregister the
        // same instance.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            backCallback = OnBackInvokedCallback { handleBack() }
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback as OnBackInvokedCallback
            )
        }
        TRLogInitializer.register(logTag, this)

        // A true value tells getWebView to reuse the orchestrator's WebView rather than build one.
        if (savedInstanceState != null) {
            restoreRequested = savedInstanceState.getBoolean("restore", false)
        }

        // Default event listener, replaced by the orchestrator's listener when one is set
        eventListener = TRResearchListener { event ->
            logEvent(
                event
            )
        }

        // An orchestrator-supplied listener wins over the local one just installed.
        TRState.orchestrator?.eventListener?.let { eventListener = it }

        val orchestrator = TRState.orchestrator
        // Every later step depends on the orchestrator, so without one the Activity closes before
        // any layout is built.
        if (orchestrator == null) {
            finish()
            return
        }

        val toolbar = Toolbar(this)
        val intent = this.intent
        val bundle = intent.extras
        // Without the extra, config stays uninitialized and setupToolbar throws inside the try
        // below.
        bundle?.getString("configuration")?.let { data ->
            json.module()
            this.config = json.decode(TRConfiguration.serializer(), data)
        }

        // Any exception in building the UI is logged and closes the Activity rather than crashing
        // it.
        try {
            val wv = getWebView()
            setupToolbar(toolbar, wv)
            // Set only after the toolbar exists, so it starts in BackButtonMode.
            surveyState = BackButtonMode
            TRState.orchestrator?.activityCallback = SurveyWallCallback(this)

            applyLayout(wv)
            val layout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            }

            setupInsets(layout)
            layout.addView(toolbar)
            // Toolbar first and WebView second gives the top-to-bottom order; the WebView was
            // detached in getWebView, so this add is allowed.
            layout.addView(wv)

            setContentView(layout)

            // Lock phones to portrait when the portrait lock flag is enabled
            val tablet = try { resources.getBoolean(R.bool.isTablet) } catch (_: Throwable) { false }
            if (!tablet && FeatureFlags.isEnabled("portrait_lock")) {
                // Posted to the WebView's queue instead of running at once, and only for
                // non-tablets with the flag enabled.
                wv.post { this.lockPortrait() }
            }

            TRState.currentFormat = AdFormat.SURVEY_WALL
        } catch (ex: Throwable) {
            TRErrorLogger.logException("TRWebViewActivity.onCreate", "Exception occurred: ", ex, null)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        active = true
        SurveyNotificationManager.cancel(this)
        // While in BackButtonMode the page is told to close its wall before the WebView is
        // detached.
        if (surveyState == BackButtonMode) {
            TRState.orchestrator?.runScript("closeSurveyWall()")
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            try {
                if (backCallback != null)
                    onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback as OnBackInvokedCallback)
            } catch (ignored: Throwable) {
            }
        }
        // Always detached, so a kept WebView holds no reference to this dead Activity's layout.
        detachWebView()
        // When a save preceded destruction, the WebView is kept for the recreated instance;
        // otherwise it is destroyed and dropped.
        if (restoreRequested == false) {
            if (TRState.orchestrator?.webView != null) {
                try {
                    TRState.orchestrator?.webView?.destroy()
                } catch (e: Exception) {
                }
            }
            TRState.orchestrator?.webView = null
        }

        // Clear references held by the orchestrator
        TRState.orchestrator?.activityCallback = null
        // Cleared so that a later creation does not hand a WebView to a stale transport message.
        TRState.orchestrator?.resultMessage = null

        TRState.currentFormat = AdFormat.NONE
    }

    override fun onPause() {
        super.onPause()
        // Only a survey in progress, with the feature flag on, gets a notification on pause.
        if (surveyState == SurveyInProgressMode) {
            // Show a notification that leads back to the survey in progress
            if (FeatureFlags.isEnabled("active_survey_notification")) {
                try {
                    NotificationManagerCompat.from(this)
                    // Any state other than PERMISSION_DENIED lets the notification through; a
                    // missing permission means no notification.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_DENIED) {
                        SurveyNotificationManager.createChannel(this)
                        val intent = Intent(this, TRWebViewActivity::class.java)
                        // SINGLE_TOP brings the user back to this Activity rather than stacking a
                        // new copy when it is already on top; FLAG_IMMUTABLE sets the
                        // PendingIntent's required mutability.
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                        val builder = NotificationCompat.Builder(
                            this,
                            "com.minolin.tapsdk.offers_notification_channel_id"
                        ).K(R.drawable.ic_tr_notification)
                            .s("Survey In-progress..").r("Tap here to return!").F(0).q(activity).i(true)
                        // A fixed id means repeated pauses replace one notification instead of
                        // adding more; SurveyNotificationManager.cancel runs on resume and
                        // destroy.
                        NotificationManagerCompat.from(this).notify(3187027, builder.c())
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // A restore flag from an earlier save no longer applies once the activity is shown again.
        restoreRequested = false

        // A live WebView means the survey can continue, so any return notification is cleared.
        if (TRState.orchestrator != null && TRState.orchestrator?.webView != null) {
            SurveyNotificationManager.cancel(this)
            return
        }
        if (TRLogConfig.logLevel == LogLevel.DEBUG) {
            Log.e(
                "[TR] $logTag",
                "onResume() orchestrator null.  exit survey wall.",
                null
            )
        }
        // Without an orchestrator or WebView there is nothing to show, so the Activity closes,
        // logging first only at DEBUG level.
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written both to the bundle, for a recreated instance, and to the field, so that an
        // onDestroy after the save keeps the WebView.
        outState.putBoolean("restore", true)
        restoreRequested = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is passed to DetectTouchUtils before normal dispatch, and the dispatch
        // result is returned unchanged.
        DetectTouchUtils.activityOnTouch(this, "com.tapr", ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun applyWindowInsets(
        activity: Activity, v: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        try {
            // Report whether the window has a display cutout
            CutoutManager.update(activity, insets.f() != null)
        } catch (ignore: Throwable) {
        }

        // Margins are applied only from API 35 (VANILLA_ICE_CREAM) on; on earlier versions the
        // layout's margins are left untouched.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val bars = insets.o()
            // The root's params are the LinearLayout.LayoutParams set in onCreate, which are
            // MarginLayoutParams, so this cast holds for that view.
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = bars.b
            layoutParams.leftMargin = bars.a
            layoutParams.bottomMargin = bars.d
            layoutParams.rightMargin = bars.c
            v.layoutParams = layoutParams
        }
        return insets.c()
    }

    private fun logEvent(error: TRErrorInfo) {
    }

}
