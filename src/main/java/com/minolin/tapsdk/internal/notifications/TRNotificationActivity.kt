/*
 * A transparent, full-screen activity opened by tapping an offer notification. onCreate decodes
 * the item from the extras, marks it CLICKED and removes the dim behind the window when there is
 * no link. It then starts awaitPrerequisites and either initializes the SDK with
 * ActivityReadyCallback and handleUninitialized, or runs processOffer once. The mutable fields are
 * shared state for those helpers and are reset in onDestroy. The companion helpers open the host
 * app's launcher at most once per activity, and show content or a survey through TRState only
 * while TRWebViewActivity reports closed.
 */
package com.minolin.tapsdk.internal.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import com.minolin.tapsdk.internal.webview.TRWebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import unnamed.*

internal class TRNotificationActivity : Activity() {

    val lock = Object()
    // Set before processOffer is launched, so onCreate starts it at most once for this activity;
    // onDestroy clears it.
    var offerProcessing = false
    // Checked and set by startAppLauncherActivity, so the launcher is started at most once for
    // this instance.
    var appLauncherStarted = false
    var lastEventTime: Long = 0
    var contentShown = false
    var hasLink = false
    var imageView: ImageView? = null

    // Stays null when the extras lack the key or the JSON is the literal null, which the nullable
    // serializer accepts.
    var currentItem: TRNotificationItem? = null

    // Back presses are ignored
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An image is centered inside a transparent layout that fills the window.
        imageView = ImageView(this)
        val relativeLayout = RelativeLayout(this)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        imageView?.setLayoutParams(layoutParams)
        relativeLayout.addView(imageView)
        relativeLayout.setBackgroundColor(Color.TRANSPARENT)
        val overlayParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Returning false leaves touches unconsumed, so they pass on to the normal dispatch.
        relativeLayout.setOnTouchListener { _, _ -> false }
        setContentView(relativeLayout, overlayParams)

        // Without extras the activity stays an empty transparent view, with no status update,
        // initialization or processing.
        val bundle = intent.extras ?: return
        currentItem = bundle.getString("notificationItem")?.let { NotificationUtils.json.decodeFromString(TRNotificationItem.serializer().nullable, it) }
        currentItem?.let { item ->
            NotificationUtils.updateStatus(item, NotificationStatus.CLICKED)
            // A null or blank link gives hasLink false; clearing FLAG_DIM_BEHIND then keeps the
            // screen behind from darkening.
            hasLink = !currentItem?.link.isNullOrBlank()
            if (!hasLink) {
                val attributes = window.attributes
                attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                window.setAttributes(attributes)
            }
            // awaitPrerequisites is launched in every case and runs alongside the branch below.
            CoroutineScope(Dispatchers.Default).launch {
                awaitPrerequisites(this@TRNotificationActivity)
            }
            val state = TRState.stateHolder.state
            // Uses the same test as NotificationWorker, so an SDK that is still initializing
            // counts as usable and is not initialized a second time.
            if (state != SdkStatus.initialized && state != SdkStatus.initializing) {
                CoroutineScope(Dispatchers.Default).launch { handleUninitialized(this@TRNotificationActivity) }
                val context = applicationContext
                val readyCallback = ActivityReadyCallback(this@TRNotificationActivity)
                CoroutineScope(Dispatchers.Default).launch { SdkCache.initializeSdk(context, readyCallback) }
            } else {
                // Copies the mutable property into a local, so the null check holds inside the
                // coroutine.
                val offerItem = currentItem
                if (offerItem != null && !offerProcessing) {
                    offerProcessing = true
                    CoroutineScope(Dispatchers.Default).launch {
                        processOffer(this@TRNotificationActivity, offerItem)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appLauncherStarted = false
        contentShown = false
        currentItem = null
        imageView = null
        offerProcessing = false
        hasLink = false
        lastEventTime = 0
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch(this, "com.tapr", event)
        return super.dispatchTouchEvent(event)
    }

    companion object {
        fun startAppLauncherActivity(activity: TRNotificationActivity) {
            // If the intent lookup returns null or startActivity throws, the flag stays true and
            // no retry happens.
            if (activity.appLauncherStarted) {
                return
            }
            activity.appLauncherStarted = true
            try {
                val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
                launch.flags += Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivitySafely(launch)
            } catch (e: Throwable) {
                TRLog.log("startAppLauncherActivity failed: ${e.message}")
            }
        }

        fun showContent(placementTag: String?) {
            // isClosed false means a wall is already on screen, so the request is dropped.
            if (!TRWebViewActivity.isClosed) {
                TRLog.log("cannot show content; wall already open")
                return
            }
            if (placementTag != null) {
                TRState.showContent(placementTag, null, null, { }, null)
            }
        }

        /**
         * Picks the requested survey if it is listed, otherwise the first one, e.g. surveys [A, B]
         * with target B gives B, with target C gives A; a null or empty list gives "" and nothing
         * is shown.
         */
        fun showSurvey(placementTag: String?, targetSurveyId: String?) {
            if (!TRWebViewActivity.isClosed) {
                TRLog.log("cannot show survey; wall already open")
                return
            }
            if (placementTag != null && targetSurveyId != null) {
                val surveys = TRState.getSurveys(placementTag) { }
                // Prefer the requested survey, otherwise fall back to the first available one
                var surveyId = if (!surveys.isNullOrEmpty()) surveys.first().surveyId.toString() else ""
                if (surveys != null) {
                    val match = surveys.firstOrNull { it.surveyId == targetSurveyId }
                    if (match != null) {
                        surveyId = match.surveyId.toString()
                    }
                }
                if (!surveyId.isBlank()) {
                    val errorCallback = TRErrorCallback { }
                    CoroutineScope(Dispatchers.Default).launch {
                        TRState.showSurvey(placementTag, errorCallback, null, null, surveyId)
                    }
                }
            }
        }

        /**
         * The intent is reported to detectAdClick before startActivity; a null intent is only
         * logged and then ignored.
         */
        fun Context.startActivitySafely(intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "com.tapr")
            startActivity(intent)
        }
    }
}
