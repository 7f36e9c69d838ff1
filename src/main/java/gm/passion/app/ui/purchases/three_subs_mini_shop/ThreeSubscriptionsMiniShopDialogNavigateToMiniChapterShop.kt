/*
 * Waits 50 ms, then asks the view model to go back. It then opens the mini-shop modal with the
 * dialog's arguments plus the default id and offer id, removing lastChanceDiscountDialog and
 * everything above it from the back stack.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.toBundle

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions

import gm.passion.app.R

import kotlinx.coroutines.delay

suspend fun ThreeSubscriptionsMiniShopDialog.navigateToMiniChapterShop() {
    delay(50L)
    viewModel.goBack()
    val bundle = args.toBundle()
    val defaultChapterId = args.defaultId
    val defaultChapterOfferId = args.defaultOfferId
    bundle.putAll(bundleOf("id" to defaultChapterId, "offer_id" to defaultChapterOfferId))
    val options = NavOptions.Builder().setPopUpTo(R.id.lastChanceDiscountDialog, true).build()
    controller.navigate(R.id.screen_mini_shop_modal, bundle, options)
}
