/*
 * Hosts the view-based subscription lock overlay inside Compose through AndroidView, and does all
 * its wiring in the factory, which runs when the view is first created. Each button on the view
 * gets a debounced listener that turns its tap into one AudioBookLockOverlayEvent for
 * onLockOverlayEvent, so the caller decides what each tap does. The two unlock paths also show the
 * view's own after-purchase overlay and spinner before they report. The bonus and legal links only
 * report.
 */
package gm.passion.app.ui.v2.compose.audio_books.lock_overlay

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.ui.v2.audio_books.lock_overlay.SubscriptionAudioBookLockOverlayView
import gm.passion.app.util.DebouncingOnClickListener

@SuppressLint("SetTextI18n")
@Composable
fun SubscriptionLockOverlayView(
    modifier: Modifier = Modifier,
    audioBookLockOverlayUi: AudioBookFragmentLockOverlayUI,
    onLockOverlayEvent: (AudioBookLockOverlayEvent) -> Unit,
    minimizedPaddings: Boolean,
    showAds: Boolean,
) {
    // The caller's modifier is kept and full width is added on top, so the overlay always spans
    // its parent horizontally.
    AndroidView(
        factory = { context ->
            SubscriptionAudioBookLockOverlayView(context).apply {
                // This is sent from the factory rather than on each recomposition, so it fires
                // once per created view, before any listener is attached.
                onLockOverlayEvent(AudioBookLockOverlayEvent.SubscriptionLockOverlayShowed)
                // The after-purchase overlay and progress bar become visible before the coin unlock event is sent, so
                // the tap shows feedback at once while the unlock is handled elsewhere.
                setUnlockCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        binding.afterPurchaselockOverlay.visibility = View.VISIBLE
                        binding.pbAfterPurchaseLockOverlay.visibility = View.VISIBLE
                        onLockOverlayEvent(AudioBookLockOverlayEvent.UnlockChapterForCoins)
                    }
                })
                // The subscription unlock shows the same overlay and progress bar before its event,
                // matching the coin unlock path.
                setUnlockPurchaseCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        binding.afterPurchaselockOverlay.visibility = View.VISIBLE
                        binding.pbAfterPurchaseLockOverlay.visibility = View.VISIBLE
                        onLockOverlayEvent(AudioBookLockOverlayEvent.UnlockChapterForSubscription)
                    }
                })
                // Opening the benefits dialog starts no purchase, so unlike the unlock taps it
                // leaves the after-purchase overlay hidden.
                setBonusCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        onLockOverlayEvent(AudioBookLockOverlayEvent.OpenSubscriptionBenefitsDialog)
                    }
                })
                // The terms, privacy and subscription terms links only forward their own event and
                // leave the navigation to the caller.
                setTosCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        onLockOverlayEvent(AudioBookLockOverlayEvent.OpenTOS)
                    }
                })
                setPrivacyCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        onLockOverlayEvent(AudioBookLockOverlayEvent.OpenPrivacyPolicy)
                    }
                })
                setSubscriptionTermsCallback(object : DebouncingOnClickListener() {
                    override fun doClick(v: View?) {
                        onLockOverlayEvent(AudioBookLockOverlayEvent.OpenSubscriptionTerms)
                    }
                })
            }
        },
        modifier = modifier.fillMaxWidth(),
        update = { view ->

        }
    )
}
