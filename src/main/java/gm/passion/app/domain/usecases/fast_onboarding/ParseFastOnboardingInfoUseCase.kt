/*
 * Reads install attribution data and writes media source, campaign, ad group, ad and ad set to
 * analytics user properties and config prefs. It then classifies the user as organic or not and
 * marks attribution setup finished. For non-organic users who have not seen campaign onboarding,
 * it raises the flag that `IsStartAdditionalFastOnboardingUseCase` reads. Finally, it passes the
 * two deep-link fields to the web onboarding parser and to `handleAnyDeepLinkValue`. Only this
 * deep-link stage is inside the try, so its exceptions are logged and the values already saved
 * stay in place.
 */
package gm.passion.app.domain.usecases.fast_onboarding

import com.revenuecat.purchases.Purchases

import gm.passion.app.util.extensions.e

import gm.passion.app.data.remote.UserAttributionDataSource
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.usecases.onboarding.ParseWebOnboardingParamsUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref

class ParseFastOnboardingInfoUseCase(
    val appsflyerInfoDataSource: UserAttributionDataSource,
    val config: ConfigSharedPref,
    val parseWebOnboardingParams: ParseWebOnboardingParamsUseCase,
    val analytics: MPAnalyticsHelper,
    val marketingUserAttributionFlowSharedPref: MPMarketingUserAttributionFlowSharedPref
) {
    /**
     * Splits the value into `&`-separated `key=value` pairs; e.g. "data?campaign=spring&adset=a1"
     * gives {campaign=spring, adset=a1}. A pair without "=" is dropped, and "a=b=c" keeps "b". A
     * non-string value yields an empty map.
     */
    fun handleAnyDeepLinkValue(key: String, deepLinkMap: MutableMap<String, Any?>) {
        deepLinkMap[key]?.let { value ->
            // Deep link value format: data?campaign=...&media_source=...&adset=...&af_ad=...
            val values = ((value as? String)?.replace("data?", ""))?.split("&")
            val deepLinkValues = mutableMapOf<String, String>()
            values?.forEach { singleValue ->
                singleValue.split("=").takeIf { it.size >= 2 }?.let { keyValue ->
                    deepLinkValues[keyValue[0]] = keyValue[1]
                }
            }
            deepLinkValues.forEach { value ->
                val valueKey = value.key
                val valueKeyValue = value.value

                // Empty values stay in the map but are never written to config.
                if (valueKey == "af_ad" && valueKeyValue.isNotEmpty())
                    config.saveAdName(adName = valueKeyValue)

                if (valueKey == "campaign" && valueKeyValue.isNotEmpty())
                    config.saveCampaign(campaign = valueKeyValue)

                if (valueKey == "adset" && valueKeyValue.isNotEmpty())
                    config.saveAdSet(campaign = valueKeyValue)

                if (valueKey == "media_source" && valueKeyValue.isNotEmpty())
                    config.saveMediaSource(mediaSource = valueKeyValue)
            }
            // Every parsed pair goes to RevenueCat as a subscriber attribute, including keys not
            // handled above and empty values.
            Purchases.sharedInstance.setAttributes(deepLinkValues)
        }
    }

    suspend operator fun invoke() {
        val appsFlyerDataResponse = appsflyerInfoDataSource.provideAppsflyerData()
        appsFlyerDataResponse?.let { afData ->

            afData.data?.let { afDeepData ->
                val mediaSource = afDeepData.media_source
                val campaign = afDeepData.campaign
                val adGroupId = afDeepData.adgroup_id
                val afAd = afDeepData.af_ad
                val afAdSet = afDeepData.af_adset
                // Compares case-insensitively, while the `when` below matches only the exact
                // "organic". So "Organic" skips the media-source logging here but is saved as
                // non-organic below.
                val isOrganic = mediaSource?.lowercase() == "organic"

                if (!isOrganic && mediaSource != null) {
                    analytics.logUserProperty("app_media_source", mediaSource)
                    analytics.logUserProperty("app_media_source_multiple", mediaSource)
                    config.saveMediaSource(mediaSource = mediaSource)
                }
                if (campaign != null) {
                    config.saveCampaign(campaign = campaign)
                    analytics.logUserProperty(key = "app_campaign", campaign)
                    analytics.logUserProperty("app_campaign_multiple", campaign)
                }
                adGroupId?.let { adGroupId ->
                    analytics.logUserProperty(key = "app_adgroup_id", adGroupId)
                }
                // The ad name is always logged as a user property, but it is saved to config only
                // when it is non-empty.
                afAd?.let {
                    analytics.logUserProperty("app_af_ad", it)
                    if (it.isNotEmpty()) {
                        config.saveAdName(adName = it)
                    }
                }
                afAdSet?.let { adASetName ->
                    config.saveAdSet(campaign = adASetName)
                    analytics.logUserProperty(key = "app_adset", adASetName)
                }
            }
            // Both branches mark setup finished; a null media source skips the organic
            // classification.
            if (appsFlyerDataResponse.data?.media_source ==
                null
            ) {
                config.setAppsFlyerSetupFinished(finished = true)
            } else {
                when (appsFlyerDataResponse.data?.media_source) {
                    "organic" -> config.saveIsUserOrganicAf(isOrganicAfStatus = true)
                    else -> {
                        // The flag is raised only while campaign onboarding has not been
                        // displayed, matching the check in
                        // `IsStartAdditionalFastOnboardingUseCase`.
                        if (!config.sharedPref.getBoolean("campaign_on_boarding_displayed", false)) {
                            marketingUserAttributionFlowSharedPref.sharedPref.edit()
                                .putBoolean("key_is_start_additional_fast_onboarding_flow", true).apply()
                        }
                        config.saveIsUserOrganicAf(isOrganicAfStatus = false)
                    }
                }
                config.setAppsFlyerSetupFinished(finished = true)
            }

            // Both keys are always present, even when their values are null.
            val deepLinkMap: MutableMap<String, Any?> = mutableMapOf(
                "deep_link_value" to appsFlyerDataResponse.data?.deep_link_value,
                "af_dp" to appsFlyerDataResponse.data?.af_dp
            )

            try {
                // `toString` turns a null value into the text "null", so the parser receives that
                // string for missing fields.
                val params = deepLinkMap.mapValues { it.value.toString() }
                parseWebOnboardingParams.parse(params)
                deepLinkMap.forEach { _ ->
                    // for deep_link_value
                    handleAnyDeepLinkValue("deep_link_value", deepLinkMap)
                    // for af_dp
                    handleAnyDeepLinkValue("af_dp", deepLinkMap)
                }
            } catch (e: Exception) {
                // Logs and swallows failures from the parser or the deep-link handlers.
                e.e()
            }
        }
    }
}
