/*
 * Shows an offer notification from a background work request. If the SDK is neither initialized
 * nor initializing, the worker starts initialization on a coroutine and blocks its own thread for
 * up to 20 seconds, until a ready-or-error callback fires. It then takes the first tag other than
 * the marker tag as a JSON TRNotificationItem and loads a bitmap for its link. If
 * NotificationUtils.shouldShow allows it, the worker posts a notification whose tap opens
 * TRNotificationActivity with the item re-encoded in the extras, and then marks the item SEEN.
 */
package com.minolin.tapsdk.internal.notifications

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.random.Random
import unnamed.*

internal class NotificationWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @SuppressLint("MissingPermission")
    override fun doWork(): Result {
        // The monitor and the ready flag form a handshake between the callback thread and this
        // worker thread; ready is always read and written under the monitor, so a signal cannot
        // slip in between the check and the wait.
        val monitor = Object()
        var ready = false
        val state = TRState.stateHolder.state
        if (state != SdkStatus.initialized && state != SdkStatus.initializing) {
            val context = applicationContext
            val readySignal = object : ReadySignal {
                // Runs whether initialization succeeded or failed; an error is only logged, and
                // the worker carries on in either case.
                override fun onSdkReadyOrError(error: TRErrorInfo?) {
                    if (error != null) {
                        TRLog.log("NotificationWorker onSdkReadyOrError error $error")
                    }
                    synchronized(monitor) {
                        ready = true
                        monitor.notifyAll()
                    }
                }
            }
            CoroutineScope(Dispatchers.Default).launch {
                SdkCache.initializeSdk(context, readySignal)
            }
            // Wait up to 20 seconds for the SDK to report that it is ready
            synchronized(monitor) {
                // If the callback already fired, the wait is skipped; after a timeout the worker
                // proceeds without knowing whether the SDK became ready.
                if (!ready) {
                    monitor.wait(20000)
                }
            }
        }
        var item: TRNotificationItem? = null
        // The marker tag identifies the work request and is skipped, so the first remaining tag is
        // decoded; for tags ["com.minolin.tapsdk.TR_Notification", "{...}"] the second is used.
        for (tag in tags) {
            if (tag == "com.minolin.tapsdk.TR_Notification") {
                continue
            }
            item = NotificationUtils.json.decodeFromString(TRNotificationItem.serializer(), tag)
            break
        }
        // With no payload tag there is nothing to show, and the worker ends with the same result
        // as the normal path.
        if (item == null) {
            return Result.c()
        }
        val link = item.link
        // A null bitmap only means no large icon is set further down.
        val bitmap = NotificationUtils.loadBitmap(applicationContext, link)
        val context = applicationContext
        try {
            val nItem = item
            if (NotificationUtils.shouldShow(context, nItem)) {
                NotificationUtils.prepare(context)
                val activityIntent = Intent(context, TRNotificationActivity::class.java)
                val bundle = Bundle()
                val offerJson = NotificationUtils.json.encodeToString(TRNotificationItem.serializer(), nItem)
                bundle.putString("notificationItem", offerJson)
                activityIntent.apply {
                    putExtras(bundle)
                    flags += Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                }
                // A request code taken from the current time differs between calls, so a new offer
                // gets its own PendingIntent instead of matching an earlier one that carries old
                // extras.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toString().hashCode(),
                    activityIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val builder = NotificationCompat.Builder(context, "com.minolin.tapsdk.offers_notification_channel_id")
                    .K(R.drawable.tr_notification_icon)
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                }
                val notificationTitle = nItem.title
                val notificationBody = nItem.body
                builder
                    .s(notificationTitle)
                    .r(notificationBody)
                    .F(NotificationCompat.PRIORITY_DEFAULT)
                    .q(pendingIntent)
                    .i(true)
                val notificationManager = NotificationManagerCompat.from(context)
                // Gives an id in 1..999998, since the upper bound is exclusive; the same number
                // appears in the tag, e.g. 4711 gives "com.minolin.tapsdk.TR_offers_tag_4711".
                val offerNotificationId = Random.nextInt(1, 999999)
                notificationManager.notify("com.minolin.tapsdk.TR_offers_tag_$offerNotificationId", offerNotificationId, builder.c())
                // Runs only after notify returns; any exception above skips it, is logged, and
                // still yields the normal result.
                NotificationUtils.updateStatus(item, NotificationStatus.SEEN)
            }
        } catch (e: Throwable) {
            TRLog.log("postOfferNotification $e")
        }
        return Result.c()
    }
}
