package gm.passion.app.ui

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (where view models post and launch) until [read] gives a value; the work
 * the screens start on other threads gets up to 30 s.
 */
fun <T : Any> awaitValue(read: () -> T?): T {
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("No value before the deadline")
}

/** Lets the work already started settle, for a state that must stay unchanged (about a second). */
fun settle() = repeat(50) {
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** Everything [flow] emits from now on, as a screen collecting it would see it. */
fun <T> Flow<T>.recorded(): List<T> {
    val values = java.util.Collections.synchronizedList(mutableListOf<T>())
    CoroutineScope(Dispatchers.Unconfined).launch { collect { values += it } }
    return values
}
