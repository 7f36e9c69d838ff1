/*
 * Slides the dialog's info panel in and out from the bottom and switches the window's status bar
 * colour to match. The show function saves the current colour after its slide, and the hide
 * function restores it, falling back to the background colour when nothing was saved, so show is
 * expected to run before hide.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.View
import gm.passion.app.R
import kotlinx.coroutines.delay

fun ThreeSubscriptionsMiniShopDialog.animateInfoViewHide() {
	dialog?.window?.apply {
		statusBarColor = oldStatusBarColor ?: resources.getColor(R.color.background)
	}

	with(binding) {
		val rootView = binding.rootView
		val infoView = infoView
		val transition = Slide(Gravity.BOTTOM).apply { duration = 300 }
		TransitionManager.beginDelayedTransition(rootView, transition)
		infoView.visibility = View.GONE
	}
}

suspend fun ThreeSubscriptionsMiniShopDialog.animateInfoViewShow() {
	with(binding) {
		val rootView = binding.rootView
		val infoView = infoView
		val transition = Slide(Gravity.BOTTOM).apply { duration = 300 }
		TransitionManager.beginDelayedTransition(rootView, transition)
		infoView.visibility = View.VISIBLE
	}

	// Waits a little longer than the 300 ms slide so the status bar colour changes only once the
	// panel is in place.
	delay(320)

	oldStatusBarColor = dialog?.window?.statusBarColor
	dialog?.window?.apply {
		statusBarColor = resources.getColor(R.color.background_dialog)
	}
}
