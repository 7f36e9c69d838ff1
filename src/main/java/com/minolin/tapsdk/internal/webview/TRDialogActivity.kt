/*
 * Shows a WebView owned by MinoLin.orchestrator inside a Dialog, hosted by an activity whose own
 * content is an empty FrameLayout. The dialog is sized and placed from portrait and landscape
 * TRConfiguration JSON passed in the intent extras. onCreate decodes both configurations and picks
 * one by comparing screen height to width. createDialog then sets up the WebView, Back key
 * handling and page callbacks before applyWindowLayout sizes the window and shows it, and
 * onConfigurationChanged reruns that layout for the new orientation. The restoring flag, set in
 * onSaveInstanceState and read back in onCreate, decides whether onDestroy keeps the shared
 * WebView for initWebView to reuse or destroys it.
 */
package com.minolin.tapsdk.internal.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout

import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.WebViewTypeOpen
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.utils.ActivityUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.TapErrorCodes
import com.minolin.tapsdk.webview.TRDialogUtils

import gm.passion.app.R

import kotlinx.serialization.json.Json

internal class TRDialogActivity : Activity() {

    /**
     * Assigned in createDialog; it can still be unset when dismissAndFinish runs from onCreate's
     * catch, hence the isInitialized checks.
     */
    private lateinit var dialog: Dialog
    private var portraitConfig: TRConfiguration? = null
    private var landscapeConfig: TRConfiguration? = null
    private var portraitScale : Float = 0f
    private var landscapeScale : Float = 0f

    /**
     * Starts as ShowCloseButton in createDialog; the page can switch it through
     * configureWebViewCallback, and attachKeyListener reads it on every Back press.
     */
    private lateinit var backButtonState: TRWebViewState

    private fun buildLayoutParams(
        webView: WebView,
        portraitConfig: TRConfiguration?
    ): ViewGroup.LayoutParams? {
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        // The vertical scrollbar follows scrolling == 1; the horizontal one stays enabled.
        webView.isVerticalScrollBarEnabled = portraitConfig?.webview?.scrolling == 1
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        webView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN checks the page. Returning false leaves the touch to the WebView.
                // A dead page is restarted and the dialog closes.
                MinoLin.orchestrator?.let { orca ->
                    orca.checkOrca { isLive, reason ->
                        if (!isLive) {
                            v.setOnTouchListener(null)
                            RemoteEventLogger.postEvent(
                                4,
                                "TRDialogActivity.onTouchListener",
                                "$reason. closing dialog.",
                                null,
                                "orca_revive",
                                "revive_attempt"
                            )
                            orca.restart()
                            dismissAndFinish()
                        }
                    }
                }
            }
            false
        }
        return webView.layoutParams
    }

    /**
     * ignoreUnknownKeys lets configuration JSON carry fields TRConfiguration does not declare
     * without the decode throwing.
     */
    private val jsonParser = Json { ignoreUnknownKeys = true }
    /**
     * Starts as a no-op so error reports are safe before onCreate copies in the orchestrator's
     * placement error callback.
     */
    private var errorListener: TRErrorCallback = TRErrorCallback { }
    private var cancelable: Boolean = true

    /**
     * True only between onSaveInstanceState and either the recreated activity's initWebView or the
     * next onResume; onDestroy uses it to keep the WebView alive across recreation.
     */
    private var restoring: Boolean = false
    private var pendingUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any throwable during setup, including malformed configuration JSON, is logged remotely
        // and the activity finishes instead of crashing.
        try {
            // shown over the lock screen
            ActivityUtils.allowShowFromLockscreen("TRLog_DA", this)

            // process bundle for restore
            if (savedInstanceState != null) {
                // Reads the flag that onSaveInstanceState wrote, so initWebView reuses the
                // existing WebView instead of building a new one.
                restoring = savedInstanceState.getBoolean("restore", false)
            }

            // error listener
            errorListener = TRErrorCallback {  }
            // When the orchestrator or its callback is absent, the no-op listener stays in place.
            MinoLin.orchestrator?.showContentForPlacementErrorCallback?.run { errorListener = this }

            // setup configurations
            intent.extras?.getString("portraitConfiguration")?.let { rawPortraitJson ->
                jsonParser.serializersModule
                portraitConfig =
                    jsonParser.decodeFromString(TRConfiguration.serializer(), rawPortraitJson)
            }
            intent.extras?.getString("landscapeConfiguration")?.let { rawLandscapeJson ->
                jsonParser.serializersModule
                landscapeConfig = jsonParser
                    .decodeFromString(TRConfiguration.serializer(), rawLandscapeJson)
            }

            // The y offset in dp is kept for adjustFramePosition. It is 0 when the webview,
            // frame or y is absent.
            portraitScale = portraitConfig?.webview?.frame?.y ?: 0f
            landscapeScale = landscapeConfig?.webview?.frame?.y ?: 0f

            // Example: a 1080x2400 pixel screen has height >= width and gets portraitConfig; a
            // square screen also counts as portrait.
            createDialog(
                errorListener,
                if (Resources.getSystem().displayMetrics.heightPixels >= Resources.getSystem().displayMetrics.widthPixels) {
                    portraitConfig
                } else {
                    landscapeConfig
                }
            )

            FrameLayout(this).apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                setContentView(this)

                // For the first 2 seconds touches on the empty content view do nothing; after that
                // the first touch clears this listener and finishes the activity. The isDestroyed
                // check skips arming it if the activity is already gone.
                postDelayed({
                    if (!isDestroyed) {
                        setOnTouchListener { _, _ ->
                            setOnTouchListener(null)
                            finish()
                            false
                        }
                    }
                }, 2000L)
            }

            // Reset to NONE in onDestroy.
            MinoLin.webviewTypeOpen = WebViewTypeOpen.INTERSTITIAL
        } catch (ioe: Throwable) {
            RemoteEventLogger.postEvent(4, "TRDialogActivity.onCreate", "Exception occurred: ", ioe)
            dismissAndFinish()
        }
    }

    // DISMISS
    private fun dismissAndFinish() {
        // cancel, not dismiss, so the cancel listener set in createDialog runs and sends
        // closeDialog() to the page.
        if (this::dialog.isInitialized && dialog.isShowing) {
            dialog.cancel()
        }
        finish()
    }

    private fun createDialog(listener: TRErrorCallback, portraitConfig: TRConfiguration?) {
        // Assigned before the try so dismissAndFinish can cancel it if building the WebView
        // throws.
        dialog = Dialog(this)

        try {
            // Throws if restoring finds no orchestrator WebView; the catch below logs it and
            // finishes.
            val webView = initWebView()
            backButtonState = TRWebViewState.ShowCloseButton
            configureWebViewCallback(dialog)

            attachKeyListener(dialog, portraitConfig)

            val viewLayoutParams = buildLayoutParams(webView, portraitConfig)
            dialog.addContentView(webView, viewLayoutParams)
        } catch (ioe: Throwable) {
            RemoteEventLogger.postEvent(4, "TRDialogActivity.createDialog", "Exception occurred: ", ioe)
            dismissAndFinish()
            return
        }

        // reset is false here, so a null configuration returns silently and the error is reported
        // only once, by the null check below.
        applyWindowLayout(dialog, portraitConfig, listener, false)

        if (portraitConfig?.view?.allowsTouchPassthrough == 1) {
            dialog.setCanceledOnTouchOutside(true)
        } else {
            dialog.setCanceledOnTouchOutside(false)
        }

        // Runs only on cancel, not dismiss, so a dismiss for recreation in onDestroy does not tell
        // the page to close or drop the configurations.
        dialog.setOnCancelListener {
            MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
            this@TRDialogActivity.portraitConfig = null
            this@TRDialogActivity.landscapeConfig = null
        }

        if (portraitConfig == null) {
            MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
            listener.onMinoLinDidError(
                TRError(
                    TapErrorCodes.MISSING_ATTRIBUTE.code,
                    TapErrorCodes.MISSING_ATTRIBUTE.description
                )
            )
            dismissAndFinish()
            return
        }

        dialog.window?.run {
            this.setWindowAnimations(R.style.Animation_Dialog_PreAnim)
            // The view alpha becomes the dim behind the dialog; with no alpha it is 0 and nothing
            // is dimmed.
            val dim: Float = portraitConfig.view?.alpha ?: 0f
            this.setDimAmount(dim)
            // Inside this run block, window resolves to the activity's own window, so the same dim
            // is applied there too.
            window.setDimAmount(dim)
        }
    } // end create dialog

    private fun attachKeyListener(dialog: Dialog, portraitConfig: TRConfiguration?) {
        // Only ACTION_UP of Back is handled, so one press acts once; returning true consumes it so
        // the dialog's default Back cancel does not also run.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (backButtonState == TRWebViewState.ShowCloseButton) {
                    dismissAndFinish()
                    MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
                } else {
                    // Keeps the dialog open and asks the user before abandoning.
                    showAbandonDialog2(portraitConfig)
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The page's requests for the open dialog: close it, switch Back between closing and asking to
     * abandon, or give it a new height, anchored at the bottom from then on.
     */
    private fun configureWebViewCallback(dialog: Dialog) {
        // The callback captures this dialog, so later dimension updates resize this window.
        MinoLin.setOrchestratorWebViewCallback { state ->
            when (state) {
                is TRWebViewState.CloseWebView -> dismissAndFinish()
                TRWebViewState.ShowAbandonButton -> backButtonState = TRWebViewState.ShowAbandonButton
                TRWebViewState.ShowCloseButton -> backButtonState = TRWebViewState.ShowCloseButton
                is TRWebViewState.UpdateWebViewDimensions -> {
                    // The new height in pixels is stored so applyWindowLayout keeps it, anchored
                    // at the bottom, on later orientation changes; -1 means no such height has
                    // been set.
                    gravityOverride = dpToPx(state.height)!!
                    dialog.window?.let { window ->
                        val lp = window.attributes
                        // Switching to bottom-start gravity makes the window keep its bottom edge
                        // in place and grow or shrink upward.
                        lp.gravity = Gravity.BOTTOM or Gravity.START
                        lp.height = gravityOverride
                        window.attributes = lp
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * reset is true only for orientation changes. It controls whether a missing configuration
     * closes everything and whether a stored gravityOverride replaces the configured height.
     */
    private fun applyWindowLayout(
        dialog: Dialog,
        portraitConfig: TRConfiguration?,
        listener: TRErrorCallback,
        reset: Boolean
    ) {
        if (portraitConfig == null) {
            if (reset) {
                MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
                listener.onMinoLinDidError(
                    TRError(
                        TapErrorCodes.MISSING_ATTRIBUTE.code,
                        TapErrorCodes.MISSING_ATTRIBUTE.description
                    )
                )
                dismissAndFinish()
            }
            return
        }

        val size = portraitConfig.webview?.frame

        val window = dialog.window
        val layoutParams = WindowManager.LayoutParams()

        // Starts from the window's current attributes so fields not set below keep their values.
        layoutParams.copyFrom(window?.attributes)

        layoutParams.windowAnimations =
            R.style.Animation_Height_Post

            layoutParams.gravity = // topleft > anchor with topleft coord
                if (gravityOverride != -1 && reset) {
                    Gravity.BOTTOM or Gravity.START
                } else {
                    Gravity.TOP or Gravity.START
                }


        // Runs before the width and height checks, so the position is applied even when this
        // layout is then rejected.
        if (size != null) {
            TRDialogUtils.adjustFramePosition(this@TRDialogActivity, size, portraitScale, landscapeScale)
        }
        // With no width the window keeps its current attributes and show() below is never reached
        // for this call.
        if (size == null || size.width == null) { // if size or width is null, don't create layout params
            listener.onMinoLinDidError(
                TRError(
                    TapErrorCodes.MISSING_ATTRIBUTE.code,
                    TapErrorCodes.MISSING_ATTRIBUTE.description
                )
            )
            return
        } else {
            // dp are converted to pixels, for example 320 dp at density 2.75 gives 880 px.
            layoutParams.width = dpToPx(size.width)!!
            val height = size.height
            if (height == null) {
                listener.onMinoLinDidError(
                    TRError(
                        TapErrorCodes.MISSING_ATTRIBUTE.code,
                        TapErrorCodes.MISSING_ATTRIBUTE.description
                    )
                )
                return
            }
            // Example: after the page asked for 200 dp at density 3, gravityOverride is 600, and a
            // rotation keeps 600 px instead of the configured frame height.
            layoutParams.height = if (gravityOverride != -1 && reset) {
                gravityOverride
            } else {
                dpToPx(height)!!
            }
            // Offsets are measured from the gravity corner; a missing x or y becomes 0.
            layoutParams.x = dpToPx(size.x) ?: ZERO
            layoutParams.y = dpToPx(size.y) ?: ZERO
            window?.attributes = layoutParams
        }

        val dialogBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            val r = 20f
            // Eight values are x and y radius pairs for the four corners, each 20 px, on a
            // transparent fill.
            cornerRadii = floatArrayOf(
                r, r,
                r, r,
                r, r,
                r, r
            )
            setColor(Color.TRANSPARENT)
        }
        window?.setBackgroundDrawable(dialogBackground)
        // Also reruns after each orientation change; show() on an already visible dialog leaves it
        // shown.
        dialog.show()
    }

    // fixed height used for bottom-anchored layout; -1 when not set
    private var gravityOverride = -1

    /**
     * Called only when the page has switched Back to ShowAbandonButton.
     */
    private fun showAbandonDialog2(portraitConfig: TRConfiguration?) {
        // With no navigation bar, the title and button labels are null. Confirm asks the page to abandon;
        // cancel closes the activity.
        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
        builder.setTitle(portraitConfig?.navigationBar?.abandonNavItem?.title)
        builder.setMessage(portraitConfig?.navigationBar?.abandonNavItem?.abandonModal?.message)
        builder.setPositiveButton(portraitConfig?.navigationBar?.abandonNavItem?.abandonModal?.actionTitle) { _, _ -> MinoLin.orchestrator?.evaluateJavascript("abandonSurvey()") }
        builder.setNegativeButton(portraitConfig?.navigationBar?.abandonNavItem?.abandonModal?.dismissTitle) { _, _ -> dismissAndFinish() }

        val bottomDialog = builder.create()
        bottomDialog.show()
        val theme = portraitConfig?.navigationBar
        if (theme != null) {
            // A missing or unparsable backgroundColor only gets logged and the default dialog
            // background stays.
            try {
                val window: Window? = bottomDialog.window
                window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(theme.backgroundColor)))
            } catch (ex: Exception) {
                LogUtils.e("TRLog_DA", "showAbandonDialog() could not set background drawable: $ex")
            }
        }
    }


    override fun onConfigurationChanged(newConfiguration: Configuration) {
        super.onConfigurationChanged(newConfiguration)

        val orientation = newConfiguration.orientation
        val height = Resources.getSystem().displayMetrics.heightPixels
        val width = Resources.getSystem().displayMetrics.widthPixels

        // Uses the same height >= width rule as onCreate, taken from system display metrics
        // instead of the configuration's orientation value.
        if (height >= width) {
            applyWindowLayout(dialog, portraitConfig, errorListener, true)
        } else {
            // Only on API 33 exactly is the dialog dismissed before the landscape layout shows it
            // again.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                // dismiss the currently shown dialog before laying it out again
                if (this::dialog.isInitialized && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            applyWindowLayout(dialog, landscapeConfig, errorListener, true)
        }
    }

    override fun onResume() {
        super.onResume()

        // From API 34, overrideActivityTransition with zero animations removes the open
        // transition; older versions use the deprecated overridePendingTransition(0, 0).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                0,
                0,
                Color.TRANSPARENT
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }

        // Back in the foreground without being recreated, so a saved state no longer applies.
        restoring = false

        // Without a shared WebView there is nothing to show, so the activity closes.
        if (MinoLin.orchestrator?.dialogWebView == null) {
            LogUtils.e("TRLog_DA", "onResume() orchestrator null.  exit survey wall.")
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                0,
                Color.TRANSPARENT,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the recreated activity reuses the WebView instead of creating
        // one.
        outState.putBoolean("restore", true)
        restoring = true
    }

    override fun onDestroy() {
        super.onDestroy()

        if (this::dialog.isInitialized && dialog.isShowing) {
            // When recreating, dismiss skips the cancel listener, so the page is not told to close
            // and the configurations stay.
            if (restoring) {
                dialog.dismiss()
            } else {
                dialog.cancel()
            }
        }

        // Detaches the WebView from this activity's dialog so a recreated activity can attach it
        // again.
        removeWebViewFromParent()

        // Only a final close destroys the WebView and clears the orchestrator's reference; a
        // recreation leaves both for initWebView.
        if (!restoring) {
            MinoLin.orchestrator?.dialogWebView?.run {
                try {
                    destroy()
                } catch (ex: Exception) {
                    // ignored
                }
            }
            MinoLin.orchestrator?.dialogWebView = null
        }

        MinoLin.webviewTypeOpen = WebViewTypeOpen.NONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): WebView {
        removeWebViewFromParent()
        if (restoring) {
            // Cleared here so the flag applies to one WebView lookup only.
            restoring = false
            return MinoLin.orchestrator?.dialogWebView!!
        }

        val msg = MinoLin.orchestrator?.webViewMessage

        // Finishing does not return here; the method goes on to build a WebView either way.
        if (msg == null || msg.obj == null) {
            RemoteEventLogger.postEvent(4, "TRDialogActivity.initWebView", "webViewMessage or its object is null")
            dismissAndFinish()
        }

        MinoLin.orchestrator?.run {
            val webView = WebView(this@TRDialogActivity)
            with(webView.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webView.setBackgroundColor(Color.TRANSPARENT)

            // The message object is expected to be a WebView.WebViewTransport. Setting its webView
            // and sending the message hands this WebView to the page that asked for a new window;
            // a cast or send failure is logged and the activity finishes.
            msg?.obj?.run {
                try {
                    val transport = this as WebView.WebViewTransport
                    transport.webView = webView
                    msg.sendToTarget()
                } catch (t: Throwable) {
                    RemoteEventLogger.postEvent(4, "TRDialogActivity.initWebView", "webView transport failed", t)
                    dismissAndFinish()
                }
            }

            webView.webViewClient = TRWebViewClient(this@TRDialogActivity)
            // Stored on the orchestrator so it survives activity recreation and can be destroyed
            // in onDestroy.
            this.dialogWebView = webView
        }
        // Throws when the orchestrator is null; createDialog's catch handles it.
        return MinoLin.orchestrator?.dialogWebView!!
    }

    /**
     * Remove web view from any parents it may have, in case of orientation change, etc.
     */
    private fun removeWebViewFromParent() {
        // A WebView without a parent makes the cast throw, which is caught and ignored.
        MinoLin.orchestrator?.dialogWebView?.let { wv ->
            try {
                (wv.parent as ViewGroup).removeView(wv)
            } catch (ex: Exception) {
                // no parent to remove from
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is passed to DetectTouchUtils.activityOnTouch before normal dispatch; the
        // result of normal dispatch is returned unchanged.
        DetectTouchUtils.activityOnTouch(this, "com.tapr", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        internal var contentCallback: TRContentCallback? = null

        /**
         * Convert dp units to real pixels for the current device.
         */
        private fun dpToPx(dp: Float?): Int? {
            // Uses system display metrics, not this activity's resources. A null dp returns null
            // so callers can pick a default; the product is truncated, so 100.5 dp at density 2.75
            // gives 276 px.
            val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
            return dp?.let { (it * metrics.density).toInt() }
        }

        private const val ZERO = 0
    }
}
