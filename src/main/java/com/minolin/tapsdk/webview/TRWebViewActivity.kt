/*
 * Hosts a survey wall in a full-screen activity: a toolbar above a WebView, styled from a JSON
 * configuration passed in the intent. The WebView is created here or reused, and lives in
 * MinoLin.orchestrator.surveyWebView so it can outlast one activity instance. onCreate must run
 * setupConfig before the toolbar and web view setup, since both read the lateinit config. The page
 * and the native side talk both ways: client callbacks and toolbar actions call page functions
 * through the orchestrator's evaluateJavascript, and the page answers through the "Android"
 * interface and the orchestrator state callback, whose state decides whether back and close finish
 * directly or ask to abandon. URLs matching the security paths are reloaded with sec_token and
 * sec_timestamp parameters, and a restore flag set in onSaveInstanceState keeps the shared WebView
 * alive across recreation.
 */
package com.minolin.tapsdk.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toolbar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager
import com.safedk.android.utils.Logger
import com.minolin.tapsdk.SdkEventDetail
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.WebViewTypeOpen
import com.minolin.tapsdk.callback.TRContentCallback
import com.minolin.tapsdk.callback.TRErrorCallback
import com.minolin.tapsdk.callback.TRSurveyInterface
import com.minolin.tapsdk.models.configuration.TRConfiguration
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.ParameterStorage
import com.minolin.tapsdk.utils.ActivityUtils
import com.minolin.tapsdk.utils.DeviceUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger

import gm.passion.app.R

import kotlinx.serialization.json.Json

class TRWebViewActivity : Activity() {

    /**
     * Decoder for the configuration extra; unknown keys in the JSON are skipped rather than
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private lateinit var config: TRConfiguration
    /**
     * Null until configureWebViewCallback sets ShowCloseButton; after that the orchestrator's
     * state callback switches it, and back, the close icon and onDestroy all branch on it.
     */
    private var backButtonState: TRWebViewState? = null
    /**
     * Held as Any? and cast to OnBackInvokedCallback only inside API 33+ checks, so the same
     * object can be unregistered in onDestroy.
     */
    private var onBackPressedCallback: Any? = null
    private var errorCallback: TRErrorCallback = TRErrorCallback { }

    /**
     * True from onSaveInstanceState until the next onResume or initWebView; while true, onDestroy
     * leaves the shared web view undestroyed and a recreated instance reuses it.
     */
    private var restore = false
    private val TAG = "TRLog_WVA"

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtils.internal(TAG, "onCreate")
        super.onCreate(savedInstanceState)

        // On API 33 and above, back gestures arrive through the dispatcher; both this callback and
        // onBackPressed end in onBackPress.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LogUtils.internal(TAG, "---- Register onBackInvoked callback ----")
            onBackPressedCallback = OnBackInvokedCallback {
                LogUtils.internal(TAG, "---- Received onBackInvoked ----")
                onBackPress()
            }
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                onBackPressedCallback as OnBackInvokedCallback
            )
        }

        ActivityUtils.allowShowFromLockscreen(TAG, this)

        // Reads the flag written by onSaveInstanceState, so a recreated instance knows the
        // previous web view was kept.
        if (savedInstanceState != null) {
            restore = savedInstanceState.getBoolean("restore", false)
        }

        // The default only logs; it is replaced by the orchestrator's placement error callback
        // when one is set.
        errorCallback = TRErrorCallback { trError ->
            LogUtils.internal(TAG, "error: $trError")
        }

        MinoLin.orchestrator?.showContentForPlacementErrorCallback?.let {
            errorCallback = it
        }

        // Without an orchestrator there is no shared web view or state callback to attach, so the
        // activity closes before building any views.
        if (MinoLin.orchestrator == null) {
            finish()
            return
        }

        val toolbar = Toolbar(this)

        // Must come before setupToolbar and configureWebView, which read config. When the intent
        // has no configuration extra, the first read throws and the catch below finishes the
        // activity.
        setupConfig()

        try {
            // Also fails into the catch below when a restore is requested but the orchestrator no
            // longer holds a web view, because of the not-null assertion.
            val webView = initWebView()

            setupToolbar(toolbar, webView)

            // Sets backButtonState to ShowCloseButton before any page state arrives.
            configureWebViewCallback()

            configureWebView(webView)

            val frameLayout = LinearLayout(this)
            frameLayout.orientation = LinearLayout.VERTICAL
            frameLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            // The inset listener is attached to the root before it is shown, so the first inset
            // pass already applies.
            adjustEdgeToEdgeMargins(frameLayout)

            // The toolbar is added first and the web view second, giving a vertical stack with the
            // toolbar on top.
            frameLayout.addView(toolbar)
            frameLayout.addView(webView)

            setContentView(frameLayout)

            // Lock phones to portrait once the web view is laid out
            if (!DeviceUtils.isLargeScreenDevice(this)) {

                // Posted so the request runs after the current layout pass; large-screen devices
                // keep their orientation free.
                webView.post {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

            }

            MinoLin.setWebviewTypeOpen(WebViewTypeOpen.SURVEY_WALL)

        } catch (e: Throwable) {

            // Any setup failure, such as a bad color string or missing config, is reported
            // remotely with level 4 and the activity closes.
            RemoteEventLogger.postEvent(
                4,
                "TRWebViewActivity.onCreate",
                "Exception occurred: ",
                e
            )

            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        LogUtils.internal(TAG, "---- Received onBackPressed ----")
        onBackPress()
    }

    private fun onBackPress() {
        LogUtils.internal(TAG, "---- Received onBackPress ----")
        // With the close button shown, back simply finishes. Otherwise the user is asked to
        // confirm abandoning, and nothing happens when the orchestrator holds no web view.
        if (backButtonState == TRWebViewState.ShowCloseButton) {
            finish()
        } else {
            MinoLin.orchestrator?.surveyWebView?.let { showAbandonDialog(it) }
        }
    }

    private fun setupConfig() {
        // Leaves config uninitialized when the extra is absent; decodeFromString throws on
        // malformed JSON, which onCreate's catch handles.
        intent.extras?.let {
            it.getString("configuration")?.let { configuration ->
                config = json.decodeFromString(TRConfiguration.serializer(), configuration)
            }
        }
    }

    private fun initWebView(): WebView {

        // A View can have only one parent, so the shared web view is removed from any earlier
        // layout before it is reused or replaced.
        detachWebView()

        // Recreation path: the flag is cleared and the web view kept alive by the previous
        // instance is returned unchanged, with its client and loaded page.
        if (restore) {
            restore = false
            return MinoLin.orchestrator?.surveyWebView!!
        }

        MinoLin.orchestrator?.let { sdk ->
            val webView = WebView(this@TRWebViewActivity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // Page script can call the interface object as "Android"; its callback receives an
            // offer URL and opens it outside the web view.
            webView.addJavascriptInterface(
                TRSurveyInterface { offerUrl ->
                    handleOfferNavigation(offerUrl, webView.context)
                },
                "Android"
            )
            // Hands the new web view to the message's WebViewTransport and delivers the message,
            // which is how a pending child-window request receives its WebView. Without a target,
            // the failure is only reported.
            val childMessage = MinoLin.childWebViewMessage()
            val transport = childMessage?.obj as WebView.WebViewTransport?
            transport?.webView = webView

            if (childMessage?.target != null) {
                childMessage.sendToTarget()
            } else {
                val message = SdkEventDetail("WebViewTransport - Target Was Null", "TRWebViewActivity")
                MinoLin.orchestrator?.captureSdkEvent(message, EventType.ERROR, LogLevel.ERROR, true)
            }

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    Logger.d("MinoLin|SafeDK: Execution> Lcom/minolin/tapsdk/webview/TRWebViewActivity\$initWebView\$1\$2;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z")

                    val requestUrl = request.url.toString()

                    // There are three outcomes. A matching security path that yields a tokenized
                    // URL loads that URL and cancels this request. A web view with no page yet
                    // loads the request itself. Otherwise false lets the web view navigate
                    // normally.
                    val result = if (didLoadUrlWithToken(requestUrl, view) != null) {
                        true
                    } else if (view.url == null) {
                        view.loadUrl(requestUrl)
                        true
                    } else {
                        false
                    }

                    // The chosen result is reported to BrandSafetyUtils before it is returned, so
                    // both see the same value.
                    BrandSafetyUtils.onShouldOverrideUrlLoading("com.tapr", view, request, result)

                    return result
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                    CreativeInfoManager.onResourceLoaded("com.tapr", view, url)
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? =
                    CreativeInfoManager.onWebViewResponseWithHeaders(
                        "com.tapr",
                        view,
                        request,
                        super.shouldInterceptRequest(view, request)
                    )


                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    BrandSafetyUtils.onWebViewPageStarted("com.tapr", view, url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // A finished page reports no error: the string template turns both nulls into
                    // the text null, so a page at /wall yields handleSurveyWallRedirect('/wall',
                    // 'null', 'null').
                    val message = "handleSurveyWallRedirect" + "('" + escapeForJs(view?.url) + "', '" + null + "', '" + null + "')"

                    MinoLin.orchestrator?.evaluateJavascript(message)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    val errorCode = error?.errorCode
                    val description = error?.description
                    // Same call with the escaped error description and the raw error code; a null
                    // error gives 'null' in both places.
                    val message = "handleSurveyWallRedirect" + "('" + escapeForJs(view?.url) + "', '" + escapeForJs(description) + "', '" + errorCode + "')"

                    MinoLin.orchestrator?.evaluateJavascript(message)
                }

                // Returning true tells the system the lost renderer was handled, which requires
                // the web view to go out of use. It is removed from its parent, the orchestrator's
                // web view is reset and destroyed, the shared reference is cleared, the event is
                // logged and the activity finishes.
                override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    try {
                        val parent = view?.parent
                        if (parent is ViewGroup) {
                            parent.removeView(view)
                        }
                    } catch (e: Throwable) {
                        // proceed
                    }

                    // After this swap, any callback raised during destroy reaches a plain
                    // WebViewClient instead of this one.
                    MinoLin.orchestrator?.surveyWebView?.webViewClient = WebViewClient()
                    MinoLin.orchestrator?.surveyWebView?.destroy()
                    MinoLin.orchestrator?.surveyWebView = null

                    RemoteEventLogger.postEvent(
                        4,
                        "TRWebViewActivity.initWebView",
                        "content webview received onRenderProcessGone from system to reclaim resources."
                    )

                    finish()
                    return true
                }
            }

            // The new web view becomes the shared one used by later calls and by the restore path.
            sdk.surveyWebView = webView
        }

        // Not-null assertion; a missing orchestrator or web view throws into onCreate's catch.
        return MinoLin.orchestrator?.surveyWebView!!
    }

    /**
     * Makes a value fit inside a single-quoted JS string. Backslashes are doubled first so the
     * ones added for quotes and line breaks are not doubled again: it's becomes it\'s, and a\b
     * becomes a\\b. Null becomes the text null.
     */
    private fun escapeForJs(text: Any?): String =
        text.toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    private fun setupToolbar(toolbar: Toolbar, webView: WebView) {
        // The toolbar gets a title, color, icons and buttons only when the configuration has a
        // navigation bar; otherwise it stays an empty Toolbar.
        config.navigationBar?.let { navigationBar ->

            toolbar.title = navigationBar.title
            // parseColor throws IllegalArgumentException on an unrecognized color string, which
            // aborts onCreate through its catch.
            toolbar.background = ColorDrawable(Color.parseColor(navigationBar.backgroundColor))
            val navIcon = ContextCompat.getDrawable(this, R.drawable.ic_tr_close)
            toolbar.navigationIcon =  navIcon
            // In close state the page is asked to close via closeSurveyWall(), and the activity
            // finishes only when the orchestrator reports CloseWebView. Otherwise the abandon
            // dialog opens.
            toolbar.setNavigationOnClickListener {
                val orchestrator = MinoLin.orchestrator
                if (backButtonState == TRWebViewState.ShowCloseButton) {
                    orchestrator?.evaluateJavascript("closeSurveyWall()")
                } else {
                    showAbandonDialog(webView)
                }
            }

            val moreMenuDrawable = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_tr_reload)
            val abandonMenuItem = ImageButton(toolbar.context)
            abandonMenuItem.setImageDrawable(moreMenuDrawable)
            abandonMenuItem.setBackgroundColor(Color.TRANSPARENT)

            // Both buttons use END gravity, with end margins of 16 dp here and 28 dp for the
            // second.
            val layoutParams = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END
            )
            layoutParams.marginEnd = dpToPx(16, abandonMenuItem.context)
            abandonMenuItem.layoutParams = layoutParams

            // This button reloads the page, or reloads it with a fresh security token.
            abandonMenuItem.setOnClickListener {
                pageReloadCallback(webView)
            }

            val closeMenuDrawable = ContextCompat.getDrawable(toolbar.context, R.drawable.expand)
            closeMenuDrawable?.setTint(Color.BLACK)
            val closeMenuItem = ImageButton(toolbar.context)
            closeMenuItem.setImageDrawable(closeMenuDrawable)
            closeMenuItem.setBackgroundColor(Color.TRANSPARENT)

            val closeLayoutParams = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END
            )
            closeLayoutParams.marginEnd = dpToPx(28, closeMenuItem.context)
            closeMenuItem.layoutParams = closeLayoutParams

            // This button toggles orientation; its id lets onConfigurationChanged find it again.
            closeMenuItem.setOnClickListener {
                rotateScreen()
            }

            closeMenuItem.id = R.id.rotate_button

            toolbar.addView(abandonMenuItem)
            toolbar.addView(closeMenuItem)

            // Rotation is not offered on large screens, matching rotateScreen's early return
            // there.
            if (DeviceUtils.isLargeScreenDevice(this)) {
                closeMenuItem.visibility = View.GONE
            }

        }
    }

    private fun pageReloadCallback(webView: WebView) {
        // When the current URL matches a security path and gets a new token, the tokenized load
        // takes the place of the reload.
        if (didLoadUrlWithToken(webView.url, webView) != null) {
            return
        }
        webView.reload()
    }

    private fun configureWebViewCallback() {
        backButtonState = TRWebViewState.ShowCloseButton

        // CloseWebView finishes the activity, the two button states set backButtonState, and
        // dimension updates and any other state are ignored.
        MinoLin.setOrchestratorWebViewCallback { state ->
            when (state) {
                is TRWebViewState.CloseWebView -> finish()
                TRWebViewState.ShowAbandonButton -> backButtonState = TRWebViewState.ShowAbandonButton
                TRWebViewState.ShowCloseButton -> backButtonState = TRWebViewState.ShowCloseButton
                is TRWebViewState.UpdateWebViewDimensions -> {}
                else -> {}
            }
        }
    }

    private fun configureWebView(webView: WebView) {
        // Both scroll bars start on; the vertical one is then set from the configuration.
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true

        var enableScrolling = false
        // Only a scrolling value of 1 enables the vertical scroll bar; any other value, or none,
        // leaves it off while the horizontal one stays on.
        config.webview?.scrolling?.let { scrolling ->
            enableScrolling = (scrolling.toInt() == 1)
        }
        webView.isVerticalScrollBarEnabled = enableScrolling

        // Frame values are scaled by the system display density, so a width of 320 at density 2.0
        // becomes 640 px; a missing frame fills the parent.
        val width = config.webview?.frame?.width?.withDensity()?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = config.webview?.frame?.height?.withDensity()?.toInt() ?: ViewGroup.LayoutParams.MATCH_PARENT
        val layoutParams = RelativeLayout.LayoutParams(
            width,
            height
        )

        // Frame x and y become left and top margins, scaled the same way and defaulting to 0.
        layoutParams.leftMargin = (config.webview?.frame?.x?.withDensity()?.toInt() ?: 0)
        layoutParams.topMargin = (config.webview?.frame?.y?.withDensity()?.toInt() ?: 0)
        webView.layoutParams = layoutParams

        // A given corner radius is applied as pixels without density scaling; a layer with no
        // radius still gets a plain GradientDrawable background.
        config.webview?.layer?.let { layer ->
            val layoutBackground = GradientDrawable()
            layer.cornerRadius?.let { layoutBackground.cornerRadius = it.toFloat() }
            webView.background = layoutBackground
        }
    }

    private fun destroyWebView() {
        // Errors from destroy are only logged; the shared reference is cleared either way, so
        // later code sees no web view.
        MinoLin.orchestrator?.surveyWebView?.let { webView ->
            try {
                webView.destroy()
                LogUtils.internal(TAG, "destroyWebView(). destroyed webView")
            } catch (e: Exception) {
                LogUtils.internal(TAG, "destroyWebView(). did not destroy webView: $e")
            }
        }
        MinoLin.orchestrator?.surveyWebView = null
    }

    private fun detachWebView() {
        // A web view without a parent makes the cast fail; that case is expected and only logged.
        MinoLin.orchestrator?.surveyWebView?.let { webView ->
            try {
                val myParent = webView.parent as ViewGroup
                myParent.removeView(webView)
                LogUtils.internal(TAG, "detachWebView(). removed global webView from parent")
            } catch (e: Exception) {
                LogUtils.internal(TAG, "detachWebView(). global webView does not have parent (ok)")
            }
        }
    }

    private fun showAbandonDialog(webView: WebView) {

        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog)

        // The title, message and button labels come from the configuration; missing values are
        // passed as null.
        builder.setTitle(config.navigationBar?.abandonNavItem?.title)
        builder.setMessage(config.navigationBar?.abandonNavItem?.abandonModal?.message)
        builder.setPositiveButton(
            config.navigationBar?.abandonNavItem?.abandonModal?.actionTitle
        ) { _, _ ->
            MinoLin.orchestrator?.evaluateJavascript("abandonSurvey()", { webView.clearHistory() })
        }
        builder.setNegativeButton(
            config.navigationBar?.abandonNavItem?.abandonModal?.dismissTitle
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }
        val dialog = builder.create()
        dialog.show()

        // The dialog window exists only after show(), so the background color is applied
        // afterwards; parseColor throws on bad strings as in setupToolbar.
        config.navigationBar?.let {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor(it.backgroundColor)))
        }
    }

    private fun rotateScreen() {

        // Flips by current orientation: portrait requests landscape, and anything else requests
        // portrait. Large-screen devices are left alone.
        if (DeviceUtils.isLargeScreenDevice(this)) return
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Called only for configuration changes the activity handles itself; otherwise Android
     * recreates the activity and onCreate builds a new toolbar.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        try {
            // Without a navigation bar the button was never added, so findViewById returns null
            // and the resulting exception is swallowed.
            val closeMenuItem = findViewById<View>(R.id.rotate_button)
            closeMenuItem.visibility = if (DeviceUtils.isLargeScreenDevice(this)) View.GONE else View.VISIBLE
        } catch (_: Throwable) {
            // proceed
        }
    }

    override fun onResume() {
        super.onResume()
        // Reaching onResume means the activity was not destroyed after saving state, so the web
        // view no longer needs to be kept.
        restore = false
        // Covers a web view already cleared, for example by onRenderProcessGone or destroyWebView.
        if (MinoLin.orchestrator == null || MinoLin.orchestrator?.surveyWebView == null) {
            LogUtils.e(TAG, "onResume() orchestrator null.  exit survey wall.")
            finish()
        }
    }


    /**
     * Called from the JavaScript interface, which Android runs on a WebView background thread.
     * Opens the offer URL with ACTION_VIEW through the given context; failures such as no matching
     * activity are reported and swallowed.
     */
    private fun handleOfferNavigation(offerUrl: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl))
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            BrandSafetyUtils.detectAdClick(intent, "com.tapr")
            context.startActivity(intent)
        } catch (e: Exception) {
            val message = SdkEventDetail("[handleOfferNavigation] ${e.message}", "TRWebViewActivity")
            MinoLin.orchestrator?.captureSdkEvent(message, EventType.ERROR, LogLevel.ERROR, false)
            return
        }
    }

    /**
     * Uses the given context's display metrics: 16 dp at density 2.0 gives 32 px, truncated toward
     * zero.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
    }

    /**
     * Uses the system-wide density rather than this activity's: 10.5 at density 3.0 gives 31.5,
     * truncated to 31.
     */
    private fun Float.withDensity(): Int? {
        val density = Resources.getSystem().displayMetrics.density
        return (this * density).toInt()
    }

    /**
     * Every touch is passed to DetectTouchUtils first, then dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("com.tapr", ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        LogUtils.internal(TAG, "onDestroy()")
        super.onDestroy()

        // In close state the page is told the wall closed, before the web view is destroyed below.
        if (backButtonState == TRWebViewState.ShowCloseButton) {
            MinoLin.orchestrator?.evaluateJavascript("closeSurveyWall()")
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LogUtils.internal(TAG, "---- Unregister onBackInvoked callback ----")
            try {
                // The callback is registered only on API 33+, so it is null below that; unregister
                // errors are ignored.
                if (onBackPressedCallback != null) {
                    onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackPressedCallback as OnBackInvokedCallback)
                }
            } catch (_: Throwable) {
                // safely handle the error here
            }
        }

        // Always detached so the view can be attached elsewhere, but destroyed only when no
        // recreation is pending. Recreation after saved state keeps it for the next onCreate.
        detachWebView()
        if (!restore) {
            destroyWebView()
        }

        // Clears the orchestrator state callback so later states no longer reach this finished
        // activity, then resets the pending window message and the open type.
        MinoLin.setOrchestratorWebViewCallback(null)
        MinoLin.orchestrator?.webViewMessage = null
        MinoLin.setWebviewTypeOpen(WebViewTypeOpen.NONE)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LogUtils.internal(TAG, "onSaveInstanceState()")
        // Both the saved flag and the field are set: the new instance reads the bundle in
        // onCreate, while this instance's onDestroy reads the field and skips destroying the web
        // view.
        outState.putBoolean("restore", true)
        restore = true
    }

    private fun adjustEdgeToEdgeMargins(targetView: View) {
        // Each inset pass records whether the display has a cutout. On API 35 and above, the root
        // gets margins equal to the system-bar insets so the toolbar and page stay clear of the
        // status and navigation bars. Returning CONSUMED stops the insets from reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, windowInsets ->
            checkHasNotch(windowInsets)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.top
                params.leftMargin = insets.left
                params.bottomMargin = insets.bottom
                params.rightMargin = insets.right
                v.layoutParams = params
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    private fun checkHasNotch(windowInsets: WindowInsetsCompat) {
        try {
            // A non-null display cutout is stored as having a notch; storage errors are ignored.
            ParameterStorage.saveHasNotch(this, windowInsets.displayCutout != null)
        } catch (_: Throwable) {
        }
    }

    companion object {

        internal var contentCallback: TRContentCallback? = null

        /**
         * Returns true after loading a tokenized URL into the view. It returns null when there are
         * no security paths, none matches, the URL already carries the current token values, or an
         * exception occurs. It never returns false, because getUrlWithSecurityToken returns null
         * whenever its result equals the input. Only the first matching path is used.
         */
        internal fun didLoadUrlWithToken(url: String?, view: WebView): Boolean? {
            return try {
                // A null url becomes the text null here and is matched against the paths like any
                // other string.
                url.toString().let { requestUrl ->
                    MinoLin.getSecurityUrlPaths()?.let {
                        var result: Boolean? = null

                        for (urlPath in it) {
                            if (requestUrl.contains(urlPath)) {
                                result = getUrlWithSecurityToken(requestUrl)?.let { newUrl ->
                                    view.loadUrl(newUrl)
                                    newUrl != requestUrl
                                }

                                break
                            }
                        }

                        result
                    }
                }
            } catch (e: Exception) {
                val message = SdkEventDetail("[didLoadUrlWithToken] ${e.message}", "TRWebViewActivity")
                MinoLin.orchestrator?.captureSdkEvent(message, EventType.ERROR, LogLevel.ERROR, false)
                null
            }

        }

        /**
         * Sets each key to its value in the URL's query. Absent keys are appended: /wall?a=1 with
         * sec_timestamp=42 becomes /wall?a=1&sec_timestamp=42. A differing value is replaced in
         * place: /wall?sec_token=abc&a=1 with def becomes /wall?sec_token=def&a=1. An equal value
         * leaves the URL unchanged.
         */
        internal fun setUrlQueryParameters(
            url: String,
            params: HashMap<String, String>
        ): String {

            var result = url

            for (param in params) {
                val (key, paramValue) = param

                val value = UrlQuerySanitizer(result).getValue(key)
                result = if (value == null) {
                    Uri.parse(result).buildUpon().appendQueryParameter(key, paramValue).build().toString()
                } else if (value != paramValue) {
                    // The lookbehind and lookahead limit the match to a whole key=value pair that
                    // starts after ? or & and ends at &, # or the end, so a key ending another
                    // key's name is untouched. Regex.escape keeps dots and similar characters
                    // literal, and the lambda inserts the new value literally.
                    Regex("(?<=[?&])" + Regex.escape(key) + "=" + Regex.escape(value) + "(?=[&#]|$)").replace(result) { "$key=$paramValue" }
                } else {
                    result
                }
            }

            return result
        }

        /**
         * Looks up the hash for the current placement's tag and applies its token and timestamp.
         * Returns null when there is no placement, tag, hash map or entry, or when the URL already
         * carries both values. A hash with a null token or timestamp throws, which
         * didLoadUrlWithToken catches.
         */
        internal fun getUrlWithSecurityToken(url: String): String? {
            return MinoLin.currentPlacement?.let { placement ->
                placement.tag?.let { tag ->
                    MinoLin.securityHashes?.let { securityHashes ->
                        securityHashes[tag]?.let { securityHash ->
                            val params = hashMapOf(
                                "sec_token" to securityHash.token!!,
                                "sec_timestamp" to securityHash.timestamp!!
                            )

                            val updatedUrl = setUrlQueryParameters(url, params)
                            if (updatedUrl != url) {
                                updatedUrl
                            } else {
                                null
                            }
                        }
                    }
                }
            }
        }
    }

}
