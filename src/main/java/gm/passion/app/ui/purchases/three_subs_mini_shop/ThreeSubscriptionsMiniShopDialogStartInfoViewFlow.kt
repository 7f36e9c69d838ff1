package gm.passion.app.ui.purchases.three_subs_mini_shop

import gm.passion.app.util.extensions.safeLaunch

import androidx.lifecycle.lifecycleScope

import gm.passion.app.data_models_billing.models.Product

internal class ThreeSubscriptionsMiniShopDialogStartInfoViewFlow(
    private val dialog: ThreeSubscriptionsMiniShopDialog,
    private val product: Product,
    private val price: String
) {
    suspend operator fun invoke() {
        // The analytics screen id and offer log are recorded before any view change.
        dialog.setupAnalyticPurchasedScreenId(isInfoViewScreen = true)
        dialog.viewModel.logOfferShown(product)
        dialog.binding.infoView.setPrice(price)

        // Text setup and the animation both run on the main thread; nothing here awaits the first
        // launch before the second.
        dialog.lifecycleScope.safeLaunch { dialog.setupInfoHowToTexts() }

        dialog.lifecycleScope.safeLaunch { dialog.animateInfoViewShow() }
    }
}
