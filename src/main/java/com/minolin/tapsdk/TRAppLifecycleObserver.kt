/*
 * Passes lifecycle events on to MinoLin. The observed owner's start and stop set MinoLin's
 * foreground flag. Activity create, resume, pause, save-state and destroy events, and
 * configuration changes, go to whatever getTrDialogNonActivity() returns at that moment, so they
 * are dropped while it returns null.
 */
package com.minolin.tapsdk

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the app for the SDK: the process going to the foreground and back, and the activities'
 * life cycle, which the dialog shown inside the host activity (TRDialogNonActivity) follows as its
 * own.
 */
internal class TRAppLifecycleObserver :
    Application.ActivityLifecycleCallbacks,
    ComponentCallbacks,
    DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        MinoLin.setAppInForeground(true)
    }

    /**
     * ScreenONReceiver checks the flag cleared here before it tells the page that the app became
     * active.
     */
    override fun onStop(owner: LifecycleOwner) {
        MinoLin.setAppInForeground(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        MinoLin.getTrDialogNonActivity()?.onCreate(activity, savedInstanceState)
    }

    /**
     * Activity start and stop are not passed on, so the dialog gets no matching callbacks.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        MinoLin.getTrDialogNonActivity()?.onResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        MinoLin.getTrDialogNonActivity()?.onPause(activity)
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        MinoLin.getTrDialogNonActivity()?.onSaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        MinoLin.getTrDialogNonActivity()?.onDestroy(activity)
    }

    /**
     * This arrives through ComponentCallbacks, not through the activity callbacks, so it reaches
     * the dialog only if this object is also registered for component callbacks.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        MinoLin.getTrDialogNonActivity()?.onConfigurationChanged(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
    }
}
