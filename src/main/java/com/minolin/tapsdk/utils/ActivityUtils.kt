/*
 * Reads the device's memory figures from the ActivityManager service and formats them as strings,
 * and lets an activity appear over the lock screen and wake the display. Every method catches any
 * Throwable and logs it through LogUtils instead of throwing. After a failure the memory readers
 * return an empty string or null, so callers must handle that fallback. Each memory call fills a
 * fresh MemoryInfo, so two calls can report different numbers.
 */
package com.minolin.tapsdk.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

internal object ActivityUtils {

    /**
     * Both flags are set in one try block, so if setShowWhenLocked throws, setTurnScreenOn is not
     * attempted; the failure is only logged under the caller's tag.
     */
    internal fun allowShowFromLockscreen(logTag: String, activity: Activity) {
        try {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        } catch (t: Throwable) {
            LogUtils.e(logTag, "allowShowFromLockscreen failed", t)
        }
    }

    /**
     * Divides bytes by 1073741824 (1024 cubed), so both figures are in gibibytes, unlike the other
     * readers, which divide by 1024*1024. For example, 4294967296 total bytes prints as Total:
     * 4.0. A null context or any failure yields an empty string, not null.
     */
    internal fun memorySnapshot(context: Context?): String {
        try {
            if (context == null) {
                return ""
            }
            val activityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val availableMemory = memoryInfo.availMem.toDouble() / 1073741824
            val totalMemory = memoryInfo.totalMem.toDouble() / 1073741824
            return "[Avail. Mem: $availableMemory\nTotal: $totalMemory]"
        } catch (t: Throwable) {
            LogUtils.internal("ActivityUtils", "could not determine memory snapshot: $t")
        }
        return ""
    }

    /**
     * Returns availMem in mebibytes as a Double string; for example, 536870912 bytes gives
     * "512.0".
     */
    internal fun availableMemory(context: Context?): String? {
        try {
            if (context == null) {
                return null
            }
            val activityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val availableMemory = memoryInfo.availMem.toDouble() / (1024 * 1024)

            return availableMemory.toString()
        } catch (t: Throwable) {
            LogUtils.internal("ActivityUtils", "could not determine available memory: $t")
        }
        return null
    }

    internal fun totalMemory(context: Context?): String? {
        try {
            if (context == null) {
                return null
            }
            val activityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val availableMemory = memoryInfo.totalMem.toDouble() / (1024 * 1024)

            return availableMemory.toString()
        } catch (t: Throwable) {
            LogUtils.internal("ActivityUtils", "could not determine total memory: $t")
        }
        return null
    }

    /**
     * Used memory is total minus available, both in mebibytes; with 4096.0 total and 1024.0
     * available, the result is "3072.0".
     */
    internal fun usedMemory(context: Context?): String? {
        try {
            if (context == null) {
                return null
            }
            val activityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            val availableMemory = memoryInfo.availMem.toDouble() / (1024 * 1024)
            val totalMemory = memoryInfo.totalMem.toDouble() / (1024 * 1024)

            return (totalMemory - availableMemory).toString()
        } catch (t: Throwable) {
            LogUtils.internal("ActivityUtils", "could not determine available memory: $t")
        }
        return null
    }
}
