/*
 * Checks that setDebouncingOnClickListener shares one block across views: once a click goes
 * through, clicks on that or any other debounced view are dropped until the main looper has
 * advanced 500 ms, which ShadowLooper moves in exact steps.
 */
package gm.passion.app.util.extensions

import android.view.View
import android.app.Activity
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Debounced clicks, as the screens set them on their buttons. */
@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    @Test
    fun aClickBlocksEveryDebouncedViewFor500Ms() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buy = View(activity).apply { setDebouncingOnClickListener { clicks += "buy" } }
        val close = View(activity).apply { setDebouncingOnClickListener { clicks += "close" } }
        activity.setContentView(LinearLayout(activity).apply { addView(buy); addView(close) })

        // Goes through and starts the 500 ms block.
        buy.performClick()
        buy.performClick()
        // Dropped although close had no click yet, because the block covers every debounced view.
        close.performClick()
        ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS)
        // At 499 ms the block still holds, so this click is dropped.
        close.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        // At 500 ms the block has ended, so this is the second click to go through.
        close.performClick()

        assertEquals(listOf("buy", "close"), clicks)
    }
}
