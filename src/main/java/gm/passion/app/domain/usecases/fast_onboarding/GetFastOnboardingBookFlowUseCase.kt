/*
 * Picks the book that fast onboarding should open, using attribution values saved in shared
 * preferences, and may set the app language along the way. invoke first reads the campaign config
 * and the saved ad set and ad name. It then takes a marketing language after "phc_" in the ad name
 * and passes it to the language helpers. Next it looks for a book key: a saved web book slug comes
 * first, then a key after "phkey_" in the ad name, then a "phkey_" word in the ad set name. The
 * result pairs the campaign config with that key, or is null if no key is found.
 */
package gm.passion.app.domain.usecases.fast_onboarding

import android.content.res.Resources

import androidx.core.content.edit

import gm.passion.app.util.extensions.i

import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.AvailableLocalesConfigProvider
import gm.passion.app.domain.providers.CampaignBooksProvider
import gm.passion.app.domain.providers.SetMarketingDeviceLanguageOnConfigProvider
import gm.passion.app.domain.usecases.languages.GetAvailableLocalesUseCase
import gm.passion.app.domain.usecases.launch.AssignCoinsForWebSubUseCase
import gm.passion.app.domain.usecases.onboarding.IsContainsWebOnboardingParamsUseCase
import gm.passion.app.models.responses.CampaignBooksConfig

import gm.passion.app.util.extensions.fromIso3166ToIso639LocaleFormatter

class GetFastOnboardingBookFlowUseCase internal constructor(
    booksRepo: BooksRepo,
    private val configPref: ConfigSharedPref,
    private val campaignBooksProvider: CampaignBooksProvider,
    private val isContainsWebOnboardingParams: IsContainsWebOnboardingParamsUseCase,
    private val updateCoinsUseCase: AssignCoinsForWebSubUseCase,
    private val setMarketingDeviceLanguageOnConfigProvider: SetMarketingDeviceLanguageOnConfigProvider,
    private val getAvailableLocalesUseCase: GetAvailableLocalesUseCase,
    private val getAvailableLocalesConfigProvider: AvailableLocalesConfigProvider,
    private val languageSharedPref: LanguageSharedPref
) {
    /**
     * Saves the device's primary language as the app language only if it is among the available
     * locales. It also sets the user-set flag, so the marketing language branch below will not
     * overwrite it later. Example: a device locale of pt-BR gives "pt", which is saved if "pt" is
     * listed.
     */
    private suspend fun saveDeviceLocaleAsAppLanguage() {
        val locales = getAvailableLocalesUseCase()
        // When the locale list is empty, the older single-locale field is used instead.
        val locale = if (Resources.getSystem().configuration.locales.isEmpty) {
            Resources.getSystem().configuration.locale.language
        } else {
            Resources.getSystem().configuration.locales[0].language
        }
        if (locales.contains(locale)) {
            languageSharedPref.saveSelectedLanguageV2(locale = locale)

            languageSharedPref.sharedPref.edit {
                putBoolean("KEY_SELECTED_LANGUAGE_USER_SET", true)
            }
        }
    }

    /**
     * When the marketing-device-language config is enabled, the ad's language is ignored and the
     * device locale is used instead. Otherwise the ad's language is converted and saved only if
     * the config lists it and the user-set flag is still false.
     */
    private suspend fun saveMarketingAppLocalizationOrDeviceDefault(marketingAppLanguage: String) {
        val config = setMarketingDeviceLanguageOnConfigProvider.provideConfig()
        val enabled = config.enabled
        if (enabled) {
            saveDeviceLocaleAsAppLanguage()
            return
        }
        val configAvailableLocales = getAvailableLocalesConfigProvider.provideConfig()
        val locales = configAvailableLocales.locales
        // Comparing with true makes a null locales list count as no match, so nothing is saved.
        if (locales?.contains(marketingAppLanguage) == true) {
            val userSetLanguage =
                languageSharedPref.sharedPref.getBoolean("KEY_SELECTED_LANGUAGE_USER_SET", false)
            if (!userSetLanguage) {
                val manageableLanguage = fromIso3166ToIso639LocaleFormatter(marketingAppLanguage)
                languageSharedPref.saveSelectedLanguageV2(locale = manageableLanguage)
            }
        }
    }

    suspend operator fun invoke(): Pair<CampaignBooksConfig, String>? {
        val campaignConfig = campaignBooksProvider.provideConfig()
        val userAdsetName = configPref.sharedPref.getString("key_user_ad_set", null).orEmpty()
        val userAdName = configPref.sharedPref.getString("key_user_ad_name", null).orEmpty()
        configPref.getMediaSource()
        val typicalNonCampaignString = "phc_"
        val typeNonCampaignAction = "phkey_"
        // The ad name may carry a marketing language after "phc_", optionally followed by "_..."
        val shouldUseTypicalAppAction = userAdName.contains(typicalNonCampaignString)
        if (shouldUseTypicalAppAction) {
            // Example: the ad name "promo_phc_es_v2" splits into "promo_" and "es_v2". The second
            // piece is cut at its first underscore, so "es" becomes the marketing language. A bare
            // "promo_phc_es" passes "es" unchanged.
            val adNameSplit = userAdName.split(typicalNonCampaignString)
            if (adNameSplit.size > 1) {
                val adNameToProcess = adNameSplit[1]
                if (adNameToProcess.isNotBlank()) {
                    if (adNameToProcess.contains("_")) {
                        val spiltAdsetForMarketingLanguage = adNameToProcess.split("_")
                        if (spiltAdsetForMarketingLanguage.isNotEmpty()) {
                            val splitMarketingLocalizationLanguage =
                                spiltAdsetForMarketingLanguage[0]
                            saveMarketingAppLocalizationOrDeviceDefault(
                                marketingAppLanguage = splitMarketingLocalizationLanguage
                            )
                        } else {
                            saveMarketingAppLocalizationOrDeviceDefault(marketingAppLanguage = adNameToProcess)
                        }
                    } else {
                        saveMarketingAppLocalizationOrDeviceDefault(marketingAppLanguage = adNameToProcess)
                    }
                }
            }
        }
        // The slug is checked through the other use case's preferences and then read again from
        // configPref. If that second read is blank, the method returns null instead of trying the
        // ad-based keys.
        val webBookSlug = isContainsWebOnboardingParams.configPref.sharedPref
            .getString("key_web_book_slug", null).orEmpty()
        val isBookSlugNotEmpty = webBookSlug.isNotBlank()
        if (isBookSlugNotEmpty) {
            val bookKey = configPref.sharedPref.getString(
                "key_web_book_slug",
                null
            ).orEmpty()
            if (bookKey.isBlank()) return null
            i("bookKey", bookKey.toString())
            // Coins are assigned only on this web slug path, before the slug is returned as the
            // book key.
            updateCoinsUseCase()
            return campaignConfig to bookKey
        } else {
            // Fall back to a book key encoded in the ad name ("phkey_") or in the ad set name
            val shouldAttemptLegacyMatch = userAdName.contains(typeNonCampaignAction)
            if (shouldAttemptLegacyMatch) {
                var legacyBookKey: String? = null
                // Example: "ad_phkey_moonlight_v3" gives "moonlight_v3", which is cut to
                // "moonlight". If the ad name contains "phkey_" but gives no key, the ad set name
                // is not checked and the method ends with null.
                val adNameSplit = userAdName.split(typeNonCampaignAction)
                if (adNameSplit.size > 1 && adNameSplit[1].isNotBlank()) {
                    legacyBookKey = adNameSplit[1]
                    val isAdNameHasLegacyKey = legacyBookKey.contains("_")
                    if (isAdNameHasLegacyKey) {
                        val legacyKeyAvailable = legacyBookKey.split("_")
                        if (legacyKeyAvailable.isNotEmpty()) {
                            legacyBookKey = legacyKeyAvailable[0]
                        }
                    }
                }
                if (!legacyBookKey.isNullOrBlank()) return campaignConfig to legacyBookKey
            } else if (userAdsetName.isNotBlank()) {
                var legacyBookKey: String? = null
                // The ad set is split on spaces. Each word that contains "phkey_" is split on
                // underscores and its second piece is kept, so the last matching word wins.
                // Example: "US phkey_moonlight" gives the word "phkey_moonlight", which yields
                // "moonlight".
                val splitAdSet = userAdsetName.split(" ")
                if (splitAdSet.isNotEmpty()) splitAdSet.forEach {
                    if (it.contains(typeNonCampaignAction)) {
                        val adNameList = it.split("_")
                        if (adNameList.size > 1) {
                            legacyBookKey = adNameList[1]
                        }
                    }
                }
                if (legacyBookKey != null) return campaignConfig to legacyBookKey
            }
        }
        // Reached when the web slug and both ad patterns produced no key.
        return null
    }
}
