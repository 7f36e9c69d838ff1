/*
 * Shows web content in a Dialog laid over a host Activity instead of in an Activity of its own,
 * with the host forwarding Activity lifecycle events to the matching methods here.
 * startFauxActivity stores the portrait and landscape configurations and the activity, then
 * onCreate calls openDialog and createDialog, which build the WebView, wire the back key and
 * orchestrator state callbacks, and size and show the window through setDialogDimensions. The
 * WebView lives on the shared MinoLin.orchestrator as dialogWebView, so the restore flag set by
 * onSaveInstanceState lets initWebView reuse it and onDestroy keep it. Closing runs cancel, then
 * finish, then onDestroy, which destroys the WebView, calls onFinished and clears
 * MinoLin.trDialogNonActivity.
 */
package com.minolin.tapsdk.webview

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.utils.Logger
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.WebViewTypeOpen
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.utils.DeviceUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.TapErrorCodes

import gm.passion.app.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Stands in for an Activity: the host calls onCreate, onResume, onPause, onSaveInstanceState,
 * onDestroy and onConfigurationChanged, and onFinished is invoked from onDestroy only when the
 * instance is not being kept for a restore.
 */
internal class TRDialogNonActivity(private val onFinished: () -> Unit) {

    /**
     * Null until createDialog runs; each openDialog builds a new Dialog and assigns it here.
     */
    private var dialog: Dialog? = null

    /**
     * Frame y values captured in startFauxActivity, defaulting to 0 when the configuration has no
     * frame; every sizing pass hands them to TRDialogUtils.adjustFramePosition.
     */
    private var origPortraitY :Float = 0F
    private var origLandscapeY :Float = 0F

    /**
     * Chosen by DeviceUtils.isPortrait at open time and on rotation; the cancel listener sets both
     * to null.
     */
    private var portraitConfiguration: TRConfiguration? = null

    private var landscapeConfiguration: TRConfiguration? = null
    /**
     * Held weakly so this object does not keep the host alive; once it is collected, activity()
     * returns null and the lifecycle methods do nothing.
     */
    private var activity :WeakReference<Activity>? = null

    /**
     * Set in configureWebViewCallback before the back key listener is installed, so the listener
     * never reads it uninitialised.
     */
    private lateinit var backButtonState: TRWebViewState

    /**
     * True from onSaveInstanceState until the next onResume or initWebView; while true, onDestroy
     * only dismisses and keeps the WebView, and initWebView reuses it.
     */
    private var restore: Boolean = false

    /**
     * Pixel height from the last UpdateWebViewDimensions event; -1 means no such event yet, and
     * setDialogDimensions then uses the configured frame height and top gravity.
     */
    internal var dialogPreviousHeight: Int = -1

    /**
     * Starts as a no-op and is replaced in onCreate.
     */
    private var errorCallback: TRErrorCallback = TRErrorCallback { }

    companion object {
        private const val TAG = "TRLog_NDA"

        /**
         * Lives in the companion, so all instances share one value.
         */
        internal var contentCallback: TRContentCallback? = null
    }

    private fun activity(): Activity?{
        return activity?.get()
    }

    /**
     * Cancelling a showing dialog fires its cancel listener. finish runs in every case, so
     * teardown happens even when no dialog was ever shown.
     */
    internal fun cancel() {
        if(dialog != null && dialog?.isShowing == true){
            dialog?.cancel()

            LogUtils.internal(TAG,"cancel dialog and invisible activity")
        }

        finish()
    }

    /**
     * Applies scroll settings and full-size layout params to the WebView, and returns those params
     * for addContentView.
     */
    private fun configureWebView(webView: WebView, config: TRConfiguration?) : ViewGroup.LayoutParams? {
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        // Overrides the line two above: vertical scrolling stays on only when the configuration's
        // scrolling value is exactly 1.
        webView.isVerticalScrollBarEnabled = config?.webview?.scrolling == 1
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // On each ACTION_DOWN the orchestrator is checked. If it reports not live, the listener
        // removes itself so the check cannot repeat, logs the reason, restarts the orchestrator
        // and closes the dialog.
        webView.setOnTouchListener { _: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val orca = MinoLin.orchestrator
                if (orca != null) {
                    orca.checkOrca { isLive, reason ->
                        if (!isLive) {
                            webView.setOnTouchListener(null)
                            RemoteEventLogger.postEvent(
                                4,
                                "TRDialogNonActivity.onTouchListener",
                                "$reason. closing dialog. message: $message",
                                null,
                                "orca_revive",
                                "revive_attempt"
                            )
                            orca.restart()
                            cancel()
                        }
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the WebView still receives it.
            false
        }
        return webView.layoutParams
    }

    /**
     * Resets the back key to close mode, then maps orchestrator web view states onto this dialog:
     * close, switch the back key mode, or resize the window.
     */
    private fun configureWebViewCallback(dialog: Dialog) {
        backButtonState = TRWebViewState.ShowCloseButton
        MinoLin.setOrchestratorWebViewCallback { webViewState ->
            when (webViewState) {
                is TRWebViewState.CloseWebView -> {
                    cancel()
                }
                TRWebViewState.ShowAbandonButton -> {
                    backButtonState = TRWebViewState.ShowAbandonButton
                }
                TRWebViewState.ShowCloseButton -> {
                    backButtonState = TRWebViewState.ShowCloseButton
                }
                is TRWebViewState.UpdateWebViewDimensions -> {
                    // Window attributes are changed from the main dispatcher because the callback
                    // may arrive on another thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        // Height arrives in density-independent units, for example 300 at density
                        // 2.0 gives 600 pixels, stored so a later rotation can keep it.
                        val newHeight = withDensityForCoordinates(webViewState.height)!!
                        dialogPreviousHeight = newHeight

                        with(dialog.window) {
                            val lp = this?.attributes
                            // Bottom-start gravity anchors the window to the bottom edge, so
                            // height changes grow or shrink it upward.
                            lp?.gravity = Gravity.BOTTOM or Gravity.START

                            if(this != null)
                                attributes = lp
                            // Only the first update after creation animates; doAnimation is then
                            // cleared, and every later update sets the height directly.
                            if (!doAnimation) {
                                if(lp != null)
                                    lp.height = newHeight
                                if(this != null)
                                    attributes = lp
                            } else {
                                doAnimation = false
                                val startHeight: Int = lp?.height ?: 0
                                val anim = ValueAnimator.ofInt(startHeight, newHeight)
                                // A 20 ms ValueAnimator steps lp.height from the current value to
                                // the new one, writing each frame through onAnimationUpdate.
                                anim.duration = 20
                                anim.addUpdateListener {
                                    onAnimationUpdate(
                                        lp, this, anim
                                    )
                                }
                                // When the height already matches there is nothing to interpolate,
                                // so the window animation style is set instead.
                                if (lp?.height == newHeight)
                                    lp?.windowAnimations = R.style.Animation_Height_Post
                                anim.start()
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * True until the first dimension update, which consumes it.
     */
    var doAnimation = true
    /**
     * Holds the last handleSurveyWallRedirect script sent to the orchestrator; the touch listener
     * also includes it in its log message.
     */
    var message: String = ""
    /**
     * The first block creates the Dialog, the WebView, the state callback, the back key handling
     * and the content view, and any throw there is logged and closes everything. The block after
     * it sizes and shows the dialog, then sets the outside-touch, cancel and window styling.
     */
    private fun createDialog(
        errorCallback: TRErrorCallback,
        dialogConfiguration: TRConfiguration?
    ) {
        val alertActivity = activity() ?: return
        try {
            dialog = Dialog(alertActivity)
            val dialogWebView = initWebView()
            configureWebViewCallback(dialog!!)

            setDialogOnBackPressed(dialog!!, dialogConfiguration)
            dialog!!.addContentView(
                dialogWebView,
                configureWebView(dialogWebView, dialogConfiguration)
            )
        } catch (t: Throwable){
            RemoteEventLogger.postEvent(
                4,
                "TRDialogNonActivity.createDialog",
                "Exception occurred: ",
                throwable = t
            )
            cancel()
            return
        }

        // isResize is false here, so a null configuration returns silently; the null check below
        // reports it.
        setDialogDimensions(dialog!!, dialogConfiguration, errorCallback, false)

        // Determine if we should allow touch events to pass through the dialog
        if(dialogConfiguration?.view?.allowsTouchPassthrough == 1){
            dialog!!.setCanceledOnTouchOutside(true)
        } else{
            dialog!!.setCanceledOnTouchOutside(false)
        }

        // Tells the orchestrator page the dialog closed and clears both configurations, so a later
        // resize pass finds none and reports an error.
        dialog!!.setOnCancelListener {
            MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
            portraitConfiguration = null
            landscapeConfiguration = null
        }

        // Comes after setDialogDimensions because that call ignores a null configuration on first
        // show.
        if (dialogConfiguration == null) {
            onDialogConfigError(errorCallback)
            return
        }

        with(dialog!!.window) {
            this?.setWindowAnimations(R.style.Animation_Dialog_PreAnim)
            // Dims the activity behind by the configured view alpha; with no value there is no
            // dim.
            this?.setDimAmount(dialogConfiguration.view?.alpha ?: 0F)
        }
    }

    /**
     * Destroys the shared WebView, logging instead of throwing on failure, and always drops the
     * orchestrator's reference to it.
     */
    private fun destroyWebView() {
        MinoLin.orchestrator?.run {
            dialogWebView?.let { webView ->
                try {
                    webView.destroy()
                    LogUtils.internal(TAG, "destroyWebView(). destroyed webView")

                } catch (e: Exception) {
                    LogUtils.internal(TAG, "destroyWebView(). did not destroy webView: $e")
                }
            }
        }

        MinoLin.orchestrator?.dialogWebView = null
    }

    /**
     * A View can have only one parent, so the shared WebView is removed from its old container
     * before it is added to a new dialog. With no parent, the cast throws, and that case is logged
     * as expected.
     */
    private fun detachWebView() {
        val orchestrator = MinoLin.orchestrator
        orchestrator?.run {
            val localWebView = dialogWebView
            localWebView?.run {
                try {
                    (parent as ViewGroup).removeView(this)
                    LogUtils.internal(TAG, "detachWebView(). removed global webView from parent")
                } catch (e: Exception) {
                    LogUtils.internal(TAG, "detachWebView(). global webView does not have parent (ok)")
                }
            }
        }

    }

    /**
     * Runs onDestroy on the main dispatcher with the activity currently held, so onDestroy's
     * identity check matches it.
     */
    private fun finish() {
        CoroutineScope(Dispatchers.Main).launch {
            activity()?.run {
                onDestroy(this)
            }
        }

    }

    /**
     * On API 33 only, dismisses a showing dialog before the landscape sizing pass shows it again.
     */
    private fun fix33(){
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU){
            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    private fun getRoundedCornerDrawable(): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Eight values are the x and y radii for the four corners, 20 pixels each; colour 0 is
        // fully transparent.
        shape.cornerRadii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)
        shape.setColor(0)
        return shape
    }

    /**
     * Supplies the dialog's WebView: the reused instance after a restore, or a new one that is
     * handed to the pending window-creation message and stored on the orchestrator.
     */
    private fun initWebView(): WebView {
        // Detaching first lets the returned WebView be added to the new dialog.
        detachWebView()
        if (restore) {
            restore = false
                return MinoLin.orchestrator?.dialogWebView!!
        }

        // The message's obj is expected to be a WebView.WebViewTransport; setting its webView and
        // sending the message is the standard way to complete a child window request.
        val msg = MinoLin.childWebViewMessage()
        //--If no message was left behind, this is an error.
        if( msg == null || msg.obj == null){
            RemoteEventLogger.postEvent(
                4,
                "TRDialogNonActivity.initWebView",
                "webViewMessage or its object is null"
            )
            cancel()
        }

        val alertActivity = activity()
        if(alertActivity != null ) {
            MinoLin.orchestrator?.run {
                val w = WebView(alertActivity)
                w.settings.javaScriptEnabled = true
                w.settings.domStorageEnabled = true
                // A transparent background lets the window's rounded-corner drawable show through.
                w.setBackgroundColor(Color.TRANSPARENT)
                msg?.let{ msg ->
                    msg.obj?.let{transport->
                        try {
                            (transport as WebView.WebViewTransport).webView = w
                            msg.sendToTarget()
                        } catch (t: Throwable) {
                            RemoteEventLogger.postEvent(
                                4,
                                "TRDialogNonActivity.initWebView",
                                "webView transport failed",
                                throwable = t
                            )
                            this@TRDialogNonActivity.cancel()
                        }
                    }
                }

                w.webViewClient = object : WebViewClient() {
                    private fun startActivityWithBrandSafety(activity: Activity, intent: Intent?) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
                        if (intent == null) {
                            return
                        }
                        BrandSafetyUtils.detectAdClick(intent, "com.tapr")
                        activity.startActivity(intent)
                    }

                    // Load errors and page completions both call sendNavigationMessage, which
                    // reports to the orchestrator page.
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        sendNavigationMessage(view, error)
                    }

                    private fun sendNavigationMessage(
                        view: WebView?,
                        error: WebResourceError?
                    ) {

                        val errorCode = error?.errorCode
                        val description = error?.description
                        val url = view?.url

                        // JSONObject.quote turns the url and description into escaped JavaScript
                        // string literals, and the error code goes in single quotes. On page
                        // finish there is no error, so the call reads
                        // handleSurveyWallRedirect("<url>", "null", 'null').
                        this@TRDialogNonActivity.message =
                            "handleSurveyWallRedirect(${JSONObject.quote(url.toString())}, ${JSONObject.quote(description.toString())}, '$errorCode')"

                        MinoLin.orchestrator?.evaluateJavascript(this@TRDialogNonActivity.message)
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        CreativeInfoManager.onResourceLoaded("com.tapr", view, url)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        sendNavigationMessage(view, null)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        BrandSafetyUtils.onWebViewPageStarted("com.tapr", view, url)
                    }

                    // The view is detached, the orchestrator's WebView gets a plain client so no
                    // more callbacks reach this class, and it is destroyed and cleared before the
                    // dialog closes. Returning true tells the system the app handled the lost
                    // renderer, so the app process is not ended.
                    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                        try {
                            (view?.parent as ViewGroup)?.removeView(view)
                        } catch (t: Throwable) {
                        }
                        MinoLin.orchestrator?.dialogWebView?.webViewClient = WebViewClient()
                        MinoLin.orchestrator?.dialogWebView?.destroy()
                        MinoLin.orchestrator?.dialogWebView = null
                        RemoteEventLogger.postEvent(
                            4,
                            "TRDialogNonActivity.initWebView",
                            "content webview received onRenderProcessGone from system to reclaim resources."
                        )

                        this@TRDialogNonActivity.cancel()
                        return true
                    }

                    // URLs starting with the fixed legal prefix open in a separate TRSimpleWebView
                    // activity. Any other valid URL loads in this same view. Anything else returns
                    // false and is left to the WebView's default handling.
                    private fun overrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        val url = request.url.toString()
                        if (url.startsWith("https://www.survey-host.example/legal/")) {
                            startActivityForUrl(request.url)
                            return true
                        }
                        if (URLUtil.isValidUrl(url)) {
                            view.loadUrl(url)
                            return true
                        }
                        return false
                    }

                    override fun shouldInterceptRequest(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): WebResourceResponse? {
                        return CreativeInfoManager.onWebViewResponseWithHeaders(
                            "com.tapr",
                            view,
                            request,
                            super.shouldInterceptRequest(view, request)
                        )
                    }

                    // The decision from overrideUrlLoading is passed to BrandSafetyUtils along
                    // with the request before it is returned.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest
                    ): Boolean {
                        Logger.d("MinoLin|SafeDK: Execution> Lcom/minolin/tapsdk/webview/TRDialogNonActivity\$initWebView\$1\$1\$2;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z")
                        val result = overrideUrlLoading(view, request)
                        BrandSafetyUtils.onShouldOverrideUrlLoading("com.tapr", view, request, result)
                        return result
                    }

                    private fun startActivityForUrl(url: Uri) {
                        this@TRDialogNonActivity.activity()?.run {
                            val intent = Intent(this, TRSimpleWebView::class.java)
                            intent.data = url
                            // NEW_TASK is added to the intent that starts the TRSimpleWebView
                            // activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivityWithBrandSafety(this, intent)
                        }

                    }
                }

                // Stored on the orchestrator, which is where the return below and the other
                // methods read it from.
                dialogWebView = w
            }
        }

        return MinoLin.orchestrator?.dialogWebView!!
    }

    /**
     * Tells the page to close, reports MISSING_ATTRIBUTE to the caller's callback, then tears the
     * dialog down.
     */
    private fun onDialogConfigError(errorCallback: TRErrorCallback) {
        MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
        errorCallback.onMinoLinDidError(
            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
        )
        cancel()
    }

    /**
     * The orientation at open time picks the configuration; rotations later go through
     * onConfigurationChanged.
     */
    private fun openDialog() {
        activity()?.run {
            createDialog(
                errorCallback,
                if (DeviceUtils.isPortrait()) portraitConfiguration else landscapeConfiguration
            )
        }
    }

    /**
     * isResize is false on first show from createDialog and true from onConfigurationChanged.
     * Width and height are required: without either, MISSING_ATTRIBUTE is reported and the dialog
     * is not shown. For example, a frame of 320 by 480 at x 0, y 40 and density 3 gives a 960 by
     * 1440 window at x 0, y 120.
     */
    private fun setDialogDimensions(
        dialog: Dialog,
        webViewConfig: TRConfiguration?,
        errorCallback: TRErrorCallback, isResize: Boolean
    ) {
        // A null configuration is only reported on resize; on first show createDialog reports it.
        if (webViewConfig == null) {
            if(isResize)
                onDialogConfigError(errorCallback)
            return
        }

        val frame = webViewConfig.webview?.frame
        val dialogWindow = dialog.window
        val lp = WindowManager.LayoutParams()

        // Starts from the window's current attributes so that fields not set below keep their
        // values.
        lp.copyFrom(dialogWindow?.attributes)

        lp.windowAnimations = R.style.Animation_Height_Post
        // The first show, or any pass before a height update has arrived, positions from the
        // top-left. Once the page has sent a height, the window anchors to the bottom like the
        // resize handler.
        lp.gravity = if(dialogPreviousHeight == -1 || !isResize) Gravity.TOP or Gravity.START else Gravity.BOTTOM or Gravity.START

        activity()?.run {
            if (frame != null) {
                TRDialogUtils.adjustFramePosition(this, frame, origPortraitY, origLandscapeY)
            }
        }

        if (frame?.width != null) {
            lp.width = withDensityForCoordinates(frame.width)!!
            if (frame.height != null) {
                // After a height update, a resize keeps the page-driven height instead of going
                // back to the configured one.
                lp.height = if(dialogPreviousHeight == -1 || !isResize) withDensityForCoordinates(frame.height)!! else dialogPreviousHeight

                // A missing x or y falls back to 0 pixels.
                lp.x = withDensityForCoordinates(frame.x) ?: 0
                lp.y = withDensityForCoordinates(frame.y) ?: 0
                if(dialogWindow != null) {
                    dialogWindow.attributes = lp
                    dialogWindow.setBackgroundDrawable(getRoundedCornerDrawable())
                }

                dialog.show()
                LogUtils.internal(TAG,"dialog.show()")
                return
            }
            errorCallback.onMinoLinDidError(
                TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
            )
            return
        }
        errorCallback.onMinoLinDidError(
            TRError(TapErrorCodes.MISSING_ATTRIBUTE.code, TapErrorCodes.MISSING_ATTRIBUTE.errorMessage())
        )
    }

    /**
     * Acts only on the key-up of Back, so one press triggers one action, and returns true to
     * consume that press.
     */
    private fun setDialogOnBackPressed(dialog: Dialog, trConfig: TRConfiguration?) {
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // In close mode, Back closes at once. In abandon mode it asks for confirmation
                // first.
                if (backButtonState == TRWebViewState.ShowCloseButton) {
                    cancel()
                    MinoLin.orchestrator?.evaluateJavascript("closeDialog()")
                } else {
                    showAbandonDialog(trConfig)
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Builds a confirmation alert from the configuration's abandon texts: the positive button runs
     * abandonSurvey() in the orchestrator page and the negative button closes the dialog. Missing
     * configuration values leave those texts null.
     */
    private fun showAbandonDialog(config: TRConfiguration?) {
        activity()?.run {
            val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)
            builder.setTitle(config?.navigationBar?.abandonNavItem?.title)
            builder.setMessage(config?.navigationBar?.abandonNavItem?.abandonModal?.message)
            builder.setPositiveButton(
                config?.navigationBar?.abandonNavItem?.abandonModal?.actionTitle
            ) { _, _ ->
                MinoLin.orchestrator?.evaluateJavascript("abandonSurvey()")
            }
            builder.setNegativeButton(
                config?.navigationBar?.abandonNavItem?.abandonModal?.dismissTitle
            ) { _, _ ->
                cancel()
            }
            val alert = builder.create()
            alert.show()

            // Style it
            config?.navigationBar?.let {
                try {
                    val window = alert.window
                    // Color.parseColor throws on an unparseable or missing colour string; that
                    // failure is logged and the default background stays.
                    window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it.backgroundColor)))
                } catch (ex: Exception) {
                    LogUtils.e(TAG, "showAbandonDialog() could not set background drawable: $ex")
                }
            }
        }
    }

    /**
     * Called for each animation frame; the same params object is written back, so only its height
     * changes.
     */
    private fun onAnimationUpdate(
        lp: WindowManager.LayoutParams?,
        dialogWindow: Window?,
        anim: ValueAnimator
    ) {
        lp?.height = anim.animatedValue as Int
        dialogWindow?.attributes = lp
    }

    /**
     * Converts dp to pixels with the system display density, truncating toward zero: 10.5 at
     * density 2.625 is 27.56, which becomes 27. Null input gives null.
     */
    internal fun withDensityForCoordinates(num: Float?): Int? {
        val res = Resources.getSystem().displayMetrics
        val density: Float = res.density
        if (num != null) {
            return (num * density).toInt()
        } else {
            return null
        }
    }

    /**
     * Dismiss is used rather than cancel, so the cancel listener does not clear the
     * configurations, and the dialog is then shown again with the new orientation's configuration.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        if(dialog != null && dialog?.isShowing == true){
            dialog?.dismiss()
        }
        LogUtils.internal(TAG, "onConfigurationChanged new -> " + newConfig.orientation)
        activity()?.run {
            if (DeviceUtils.isPortrait()) {
                setDialogDimensions(
                    dialog!!,
                    portraitConfiguration,
                    errorCallback,
                    true
                )
            }else {
                fix33()
                setDialogDimensions(
                    dialog!!,
                    landscapeConfiguration,
                    errorCallback,
                    true
                )
            }
        }
    }

    /**
     * Proceeds only when no activity is held yet, when the same activity calls again, or when the
     * bundle carries the restore key. It reads the restore flag, picks the error callback and
     * opens the dialog; any throw is logged and closes everything.
     */
    fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
        try {
            if (activity() == null || activity() === activity || savedInstanceState?.containsKey("restore") == true) {
                this.activity = WeakReference(activity)

                val orca = MinoLin.orchestrator
                //determine if we've been saved
                if (savedInstanceState != null) {
                    restore = savedInstanceState.getBoolean("restore", false)
                }
                val msg = MinoLin.orchestrator?.webViewMessage

                LogUtils.internal(TAG,
                    "onCreate sdkState: " + MinoLin.sdkState() + "  orcaWebView: " + orca?.orcaWebView
                            + "  webViewMessage: " + msg?.what + "  " + msg?.arg1 + "  " + msg?.arg2 + "  " + msg?.obj + " "
                )

                errorCallback = TRErrorCallback { trError ->
                    LogUtils.internal(TAG, "error: $trError")
                }

                // The orchestrator's placement error callback, when set, replaces the logging
                // default.
                if (MinoLin.orchestrator?.showContentForPlacementErrorCallback != null) {
                    errorCallback = MinoLin.orchestrator!!.showContentForPlacementErrorCallback!!
                }

                openDialog()
                MinoLin.webviewTypeOpen = WebViewTypeOpen.INTERSTITIAL
            }
        } catch (t : Throwable){
            RemoteEventLogger.postEvent(
                4,
                "TRDialogNonActivity.onCreate",
                "Exception occurred: ",
                throwable = t
            )
            cancel()
        }
    }

    /**
     * Only the held activity triggers teardown. During a restore the dialog is dismissed and the
     * WebView is only detached. Otherwise the dialog is cancelled and the WebView is destroyed.
     */
    fun onDestroy(activity: Activity) {

        activity()?.run {
            if (this === activity) {
                LogUtils.internal(TAG,"onDestroy() restore state: $restore")
                if (dialog != null && dialog?.isShowing == true) {
                    LogUtils.internal(TAG,"onDestroy dialog was showing, cancel")
                    if (restore)
                        dialog?.dismiss()
                    else
                        dialog?.cancel()
                }

                detachWebView()

                if (!restore) {
                    destroyWebView()
                    onFinished()
                }
            }
        }

        // Global open state and the instance reference are cleared whichever activity called.
        MinoLin.webviewTypeOpen = WebViewTypeOpen.NONE
        MinoLin.trDialogNonActivity = null
    }

    /**
     * Only logs; nothing is paused.
     */
    fun onPause(activity: Activity) {

        activity()?.run {
            if (this === activity) {
                LogUtils.internal(TAG,"onPause()")
            }
        }

    }

    /**
     * A resume ends any restore window. If the shared WebView is gone, for example after its
     * renderer was lost, the dialog is closed.
     */
    fun onResume(activity: Activity) {
        activity()?.run {
            if (this === activity) {
                LogUtils.internal(TAG,"onResume()")
                restore = false
                if (MinoLin.orchestrator?.dialogWebView == null) {
                    LogUtils.e(TAG, "onResume() orchestrator null.  exit interstitial dialog.")
                    this@TRDialogNonActivity.finish()
                }
            }
        }
    }

    /**
     * Marks the bundle and the field, so the coming onDestroy keeps the WebView and the next
     * onCreate reuses it.
     */
    fun onSaveInstanceState(activity: Activity, outState: Bundle) {
        activity()?.run {
            if (this === activity) {
                LogUtils.internal(TAG,"onSaveInstanceState()")
                outState.putBoolean("restore", true)
                restore = true
            }
        }

    }

    /**
     * Entry point: it saves the configurations and the original frame y values and holds the
     * activity, then calls onCreate without a bundle. Because the activity was just stored,
     * onCreate's identity check passes.
     */
    fun startFauxActivity(
        activity: Activity,
        portraitConfiguration: TRConfiguration?,
        landscapeConfiguration: TRConfiguration?
    ) {
        this.portraitConfiguration = portraitConfiguration
        this.landscapeConfiguration = landscapeConfiguration

        origPortraitY = portraitConfiguration?.webview?.frame?.y ?: 0F
        origLandscapeY = landscapeConfiguration?.webview?.frame?.y ?: 0F

        this.activity = WeakReference(activity)
        onCreate(activity, null)
    }


}
