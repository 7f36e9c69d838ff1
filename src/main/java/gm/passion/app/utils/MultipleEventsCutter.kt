package gm.passion.app.utils

import android.os.SystemClock

/** Lets an event through only when 500 ms have passed since the last one it let through. */
class MultipleEventsCutter {
    private var lastEventTimeMs: Long? = null

    fun processEvent(event: () -> Unit) {
        val now = SystemClock.uptimeMillis()
        val last = lastEventTimeMs
        if (last != null && now - last < 500L) return
        lastEventTimeMs = now
        event()
    }
}
