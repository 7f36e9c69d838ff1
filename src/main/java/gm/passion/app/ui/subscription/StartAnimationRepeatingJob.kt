package gm.passion.app.ui.subscription

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.startAnimationRepeatingJob(fragment: Subscription4Fragment) {
    while (isActive) {
        fragment.glareAnimation?.let {
            fragment.binding.glare.visibility = View.VISIBLE
            fragment.binding.glare.startAnimation(it)
        }
        // The glare replays every 3000 ms until the calling scope is cancelled; with no animation
        // yet, the loop still waits before looking again.
        delay(3000)
    }
}
