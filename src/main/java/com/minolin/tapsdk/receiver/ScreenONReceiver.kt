package com.minolin.tapsdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.utils.LogUtils

/**
 * When the screen comes on with the app in the foreground, the page is told the app became active.
 * The call goes through the orchestrator's health check, so a page that died meanwhile is
 * restarted.
 */
internal class ScreenONReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_SCREEN_ON && MinoLin.getAppInForeground()) {
            MinoLin.getOrchestrator()?.evaluateJavascript("appDidBecomeActive()")
        }
    }

    internal companion object {
        private var registered = false

        /** Registers one receiver for the application, however often initialize runs. */
        internal fun register(context: Context) {
            synchronized(this) {
                if (registered) return
                try {
                    context.applicationContext.registerReceiver(
                        ScreenONReceiver(),
                        IntentFilter(Intent.ACTION_SCREEN_ON)
                    )
                    registered = true
                } catch (t: Throwable) {
                    LogUtils.internal("TRLog", "Could not register ScreenONReceiver: $t")
                }
            }
        }
    }
}
