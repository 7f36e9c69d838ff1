/*
 * Decides which shop modal a reading flow opens and which product ids it gets. provideScreen loads
 * the purchases config and the three-sub v2 config. When the v2 state is off, it picks a
 * DefaultConfiguration by config identifier; when on, it takes the increased-prices three-sub
 * path. It may then reroute to the non-paid subscription modal. Several helpers call eligibility
 * use cases and then increment seen counters, so reaching those paths changes what later calls
 * return.
 */
package gm.passion.app.domain.flow

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.domain.providers.PurchasesModalConfigProvider
import gm.passion.app.domain.providers.ThreeSubIapConfigProvider
import gm.passion.app.domain.providers.ThreeSubV2DataConfigProvider
import gm.passion.app.domain.usecases.IsEligibleShowNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.EligibleForSubscriptionShopV2UseCase
import gm.passion.app.domain.usecases.billing.EligibleForThreeSubShopUseCase
import gm.passion.app.models.billing.DefaultConfiguration
import gm.passion.app.models.responses.PurchasesConfig

class MiniShopScreenProvider(
    private val provider: PurchasesModalConfigProvider,
    private val isEligibleForNonPaidSubscriptionUseCase: IsEligibleShowNonPaidSubscriptionUseCase,
    private val showSubscriptionShopV2UseCase: EligibleForSubscriptionShopV2UseCase,
    private val isEligibleForThreeSubShopUseCase: EligibleForThreeSubShopUseCase,
    private val threeSubV2ConfigProvider: ThreeSubV2DataConfigProvider,
    private val threeSubIapConfigProvider: ThreeSubIapConfigProvider,
) : ScreenFlowProvider {
    /**
     * screenParams are used only when the result is rerouted to the non-paid modal; otherwise they
     * are ignored.
     */
    override suspend fun provideScreen(screenParams: Map<String, Any?>): DefaultConfiguration {
        val config = provider.provideConfig()
        val threeSubV2Config = threeSubV2ConfigProvider.provideConfig()
        // With showState true the identifier switch is skipped entirely, so even identifier "7"
        // ends on the three-sub secondary modal, or on the plain mini shop when not eligible.
        val defaultConfiguration = if (!threeSubV2Config.showState) {
            when (config.identifier) {
                "24" -> handleMiniSubscriptionShopV2Display(config = config)
                "7" -> {
                    // Identifier "7" opens the images modal and points to_next_chapter_screen_id
                    // at that same modal.
                    DefaultConfiguration(
                        fragmentId = R.id.screen_inapp_shop_images_modal,
                        params = mutableMapOf(
                            "to_next_chapter_screen_id" to R.id.screen_inapp_shop_images_modal,
                            "id" to config.identifier,
                            "offer_id" to config.offeringId
                        )
                    )
                }
                "18" -> handleDefaultMinishopDisplay(config)
                "25" -> handleThreeSubscriptionMiniShopDisplay(config = config)
                else -> {
                    // Unknown identifiers open the mini shop modal but point
                    // to_next_chapter_screen_id at the images modal, unlike the "18" path, which
                    // points at the mini shop itself.
                    DefaultConfiguration(
                        fragmentId = R.id.screen_mini_shop_modal,
                        params = mutableMapOf(
                            "to_next_chapter_screen_id" to R.id.screen_inapp_shop_images_modal,
                            "id" to config.identifier,
                            "offer_id" to config.offeringId
                        )
                    )
                }
            }
        } else {
            handleThreeSubscriptionMiniShopDisplayWithIncreaseInappPrices(config = config)
        }
        // Captured before fragmentId may be overwritten below, so the non-paid modal still knows
        // which screen to open next.
        val fragmentOutId = defaultConfiguration.fragmentId
        val showNonPaidDialog = isEligibleForNonPaidSubscriptionUseCase()
        // The three-sub secondary modal is never replaced by the non-paid dialog, even when that
        // dialog is eligible.
        val isShopScreenModal = defaultConfiguration.fragmentId == R.id.screen_three_sub_new_secondary_modal
        // Show the non-paid subscription modal first, then continue to the originally chosen screen
        if (showNonPaidDialog && !isShopScreenModal) {
            defaultConfiguration.fragmentId = R.id.screen_subscribe_non_paid_modal
            defaultConfiguration.apply {
                params["to_next_screen_id"] = fragmentOutId
                // Caller params are copied after to_next_screen_id, so a caller key with that name
                // overwrites it; "place" is written last and always wins.
                screenParams.forEach {
                    params[it.key] = it.value
                }
                params["place"] = "reading_modal"
            }
        }
        return defaultConfiguration
    }

    /**
     * Shows the configured product in the three-sub secondary modal, with the config defaults
     * passed along as the alternative product.
     */
    private suspend fun handleThreeSubscriptionMiniShopDisplay(config: PurchasesConfig): DefaultConfiguration {
        var uid = config.identifier
        var offerId = config.offeringId
        val isEligibleForShop = isEligibleForThreeSubShopUseCase()
        if (!isEligibleForShop) {
            // When not eligible, the mini shop gets the default identifier and offering as they
            // are, with no fallback if either is null.
            return DefaultConfiguration(
                fragmentId = R.id.screen_mini_shop_modal,
                params = mutableMapOf(
                    "to_next_chapter_screen_id" to R.id.screen_mini_shop_modal,
                    "id" to config.defaultIdentifier,
                    "offer_id" to config.defaultOfferingId
                )
            )
        }

        // The last-chance flag is read before the seen counter is incremented, so it reflects
        // views before this one.
        val isLastChanceOffer = isEligibleForThreeSubShopUseCase.isLastChanceOffer()
        isEligibleForThreeSubShopUseCase.incrementSeenCounter()

        val defaultUid = config.defaultIdentifier
        val defaultOfferId = config.defaultOfferingId

        return DefaultConfiguration(
            fragmentId = R.id.screen_three_sub_new_secondary_modal,
            params = mutableMapOf(
                "to_next_chapter_screen_id" to R.id.screen_three_sub_new_secondary_modal,
                "id" to uid,
                "offer_id" to offerId,
                "default_id" to defaultUid,
                "default_offer_id" to defaultOfferId,
                "last_chance_offer" to isLastChanceOffer
            )
        )
    }

    /**
     * The shown product comes from the three-sub IAP config, while the default ids come from the
     * purchases config via the plain mini shop mapping.
     */
    private suspend fun handleThreeSubscriptionMiniShopDisplayWithIncreaseInappPrices(config: PurchasesConfig): DefaultConfiguration {
        val isEligibleForShop = isEligibleForThreeSubShopUseCase()
        if (!isEligibleForShop) {
            return handleDefaultMinishopDisplay(config)
        }

        val iapConfig = threeSubIapConfigProvider.provideConfig()

        val isLastChanceOffer = isEligibleForThreeSubShopUseCase.isLastChanceOffer()
        isEligibleForThreeSubShopUseCase.incrementSeenCounter()
        val defaultConfiguration = handleDefaultMinishopDisplay(config)
        // handleDefaultMinishopDisplay stores config.identifier under "id", so the IAP config
        // default is used only when that value is null; the same holds for "offer_id".
        val defaultUid = defaultConfiguration.params["id"] ?: iapConfig.defaultIdentifier
        val defaultOfferId = defaultConfiguration.params["offer_id"] ?: iapConfig.defaultOfferingId
        return DefaultConfiguration(
            fragmentId = R.id.screen_three_sub_new_secondary_modal,
            params = mutableMapOf(
                "to_next_chapter_screen_id" to R.id.screen_three_sub_new_secondary_modal,
                "id" to iapConfig.identifier,
                "offer_id" to iapConfig.offeringId,
                "default_id" to defaultUid,
                "default_offer_id" to defaultOfferId,
                "last_chance_offer" to isLastChanceOffer
            )
        )
    }

    private suspend fun handleMiniSubscriptionShopV2Display(config: PurchasesConfig): DefaultConfiguration {
        val showSubShopConfig = showSubscriptionShopV2UseCase.showShopSubscription()
        if (!showSubShopConfig) {
            // Missing defaults are only reported through e, not thrown; the hardcoded ids below
            // are used instead.
            if (config.defaultIdentifier == null || config.defaultOfferingId == null) {
                e(IllegalStateException("Defaults for miniShop screen provider was null"))
            }
            return DefaultConfiguration(
                fragmentId = R.id.screen_mini_shop_modal,
                params = mutableMapOf(
                    "to_next_chapter_screen_id" to R.id.screen_mini_shop_modal,
                    "id" to (config.defaultIdentifier ?: "18"),
                    "offer_id" to (config.defaultOfferingId ?: "modal_coins_15")
                )
            )
        }
        // Both counters advance only when the subscription shop is actually shown, never on the
        // fallback path.
        showSubscriptionShopV2UseCase.incrementSubscriptionShopSeenCounter()
        showSubscriptionShopV2UseCase.incrementSubscriptionAfterShopSkipCounter()
        return DefaultConfiguration(
            fragmentId = R.id.screen_subscribe_mini_shop_modal,
            params = mutableMapOf(
                "to_next_chapter_screen_id" to R.id.screen_subscribe_mini_shop_modal,
                "id" to config.identifier,
                "offer_id" to config.offeringId
            )
        )
    }

    /**
     * Plain mini shop mapping, shared by identifier "18", the ineligible increased-prices path,
     * and the default-id lookup.
     */
    private fun handleDefaultMinishopDisplay(config: PurchasesConfig) = DefaultConfiguration(
        fragmentId = R.id.screen_mini_shop_modal,
        params = mutableMapOf(
            "to_next_chapter_screen_id" to R.id.screen_mini_shop_modal,
            "id" to config.identifier,
            "offer_id" to config.offeringId
        )
    )
}
