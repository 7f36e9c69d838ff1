/*
 * Button handlers for the last-chance alert shown over the three-subscription shop. Both log the
 * chosen answer under the same question key. Going back only closes the alert. Skipping closes it
 * too, then opens the mini chapter shop, or dismisses the shop itself when it was opened from the
 * floating button.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.safeLaunch

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope

class ThreeSubscriptionsMiniShopGoBackListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		// Ignores the click once the fragment has lost its context.
		if (fragment.context == null) {
			return
		}

		val viewModel = fragment.viewModel
		viewModel.questionAnalytics.logQuestionAnswered(
				"last_chance_3sub_offer",
				"This is a last chance offer",
				null,
				"No, go back",
				null
		)
		dialog.dismiss()
	}
}

class ThreeSubscriptionsMiniShopSkipOfferListener(private val fragment: ThreeSubscriptionsMiniShopDialog) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface, which: Int) {
		if (fragment.context == null) {
			return
		}
		dialog.dismiss()

		val viewModel = fragment.viewModel
		viewModel.questionAnalytics.logQuestionAnswered(
				"last_chance_3sub_offer",
				"This is a last chance offer",
				null,
				"Yes, skip it",
				null
		)

		if (!fragment.args.isFromFab) {
			fragment.lifecycleScope.safeLaunch { fragment.navigateToMiniChapterShop() }
		} else {
			val activity = fragment.activity
			// The dismiss is skipped when the activity is missing or finishing. The state-loss
			// variant does not throw if state has already been saved.
			if (activity != null && !activity.isFinishing) {
				fragment.dismissAllowingStateLoss()
			}
		}
	}
}
