/*
 * Loads the main screen's sections for the chosen language. Each call is answered from an
 * in-memory map if it can be, then from a local store, then from a GraphQL source, and each
 * freshly built list is published to a state flow. fetchSections picks the locale and cache key
 * and decides which layer answers, then passes the list through applyUseCases, which reorders and
 * shuffles it before it is cached. fetchSectionsFromNetwork maps remote models into SectionWrapper
 * and records the fetch time in shared preferences, which the staleness check reads back. It also
 * saves the result locally in the background and sends the settings status event at most once per
 * repo instance.
 */
package gm.passion.app.domain.sections

import gm.passion.app.data.Response
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.failure
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.app.util.extensions.toBook
import gm.passion.app.util.extensions.toBookList
import gm.passion.app.util.extensions.toGenresFullList
import gm.passion.app.util.extensions.toTagsFullList
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.providers.LocalizationConfigProvider
import gm.passion.app.models.BannerSlide
import gm.passion.app.models.Section
import gm.passion.app.models.SectionWrapper
import gm.passion.app.sections.SectionsLocalDataSource
import gm.passion.app.shared.common.analytics.settings.MPSettingsAnalytics
import gm.passion.app.shared.graphql.data.models.MPBannerSlide
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource
import gm.passion.app.usecases.main_screen.SectionVerticalOrderChangeUseCase
import gm.passion.app.usecases.main_screen.ShuffleSectionsUseCase

import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SectionsRepo(
    val coroutineScope: CoroutineScope,
    val localDataSource: SectionsLocalDataSource,
    val languageSharedPref: LanguageSharedPref,
    val localizationConfigProvider: LocalizationConfigProvider,
    val shuffleBooksUseCase: ShuffleSectionsUseCase,
    val sectionVerticalOrderChangeUseCase: SectionVerticalOrderChangeUseCase,
    val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
    val configSharedPref: ConfigSharedPref,
    val mpSettingsAnalytics: MPSettingsAnalytics
) {
    /**
     * Keyed by the cacheKey from fetchSections. A non-empty entry answers later non-forced calls
     * without touching storage or the network.
     */
    val localizationMemCache =
        mutableMapOf<String, List<SectionWrapper>>()
    /**
     * Starts empty and is set only when fetchSections builds a new list, not when it answers from
     * memory.
     */
    val flow = MutableStateFlow<List<SectionWrapper>>(emptyList())
    /**
     * Ensures fetchSectionsFromNetwork sends the settings status event only once for this
     * instance.
     */
    val isSettingsStatusEventSent = AtomicBoolean(false)

    /**
     * Resolves the sections for the current language, caches and publishes them, and wraps any
     * exception in a failure Response instead of throwing.
     */
    suspend fun fetchSections(forceRemote: Boolean): Response<List<SectionWrapper>> {
        return try {
            // Any selected language other than "en" or "fil" is treated as "en".
            val locale = languageSharedPref.getSelectedLanguage().let { lang ->
                when (lang) {
                    "en", "fil" -> lang
                    else -> "en"
                }
            }
            // A "fil" locale always maps to one key, while "en" is keyed by the V2 language value,
            // so different V2 selections under English get separate memory entries.
            val cacheKey = if (locale != "en") {
                "fil"
            } else {
                languageSharedPref.getSelectedLanguageV2()
            }

            val memCached = localizationMemCache[cacheKey]

            // A timestamp that cannot be parsed is logged and treated as missing, which makes the
            // cache count as stale.
            val lastFetchTime = try {
                configSharedPref.sharedPref.getString("KEY_LAST_MAIN_SECTIONS_UPDATE", null)
                    ?.let { LocalDateTime.parse(it) }
            } catch (e: Exception) {
                e(e)
                null
            }
            // The cache is stale if it was never fetched or is more than a day old; for example, a
            // fetch at 09:00 Monday is stale after 09:00 Tuesday.
            val isCacheStale = lastFetchTime == null || lastFetchTime.plusDays(1).isBefore(LocalDateTime.now())

            return if (forceRemote || memCached.isNullOrEmpty()) {
                val config = localizationConfigProvider.provideConfig()
                // Maps the locale to the config's localization id, and falls back to "en" when the
                // config has no entry for that language.
                val lang = locale.let {
                    when (it) {
                        "en" -> {
                            config.english?.localizationId
                        }

                        "fil" -> {
                            config.filipino?.localizationId
                        }

                        else -> config.english?.localizationId
                    }
                } ?: "en"
                val selectedLanguage = languageSharedPref.getSelectedLanguageV2()

                // Cached sections are shown right away and refreshed in the background unless stale
                val merged = localDataSource.getSections(lang, selectedLanguage)
                    ?.let { cached ->
                        if (forceRemote || cached.isNullOrEmpty() || isCacheStale) {
                            // When the call is forced, or the stored list is empty or stale, the
                            // caller waits for the network result.
                            fetchSectionsFromNetwork(lang, selectedLanguage)
                        } else {
                            // A fresh stored list is returned at once while this background fetch
                            // refreshes the stored copy and the timestamp; its own result is not
                            // used in this call.
                            coroutineScope.safeLaunch {
                                fetchSectionsFromNetwork(lang, selectedLanguage)
                            }
                            cached
                        }
                    } ?: fetchSectionsFromNetwork(lang, selectedLanguage)
                // The use cases run on every rebuild, cached lists included, before the result is
                // stored under cacheKey and emitted.
                val processed = applyUseCases(lang, merged)
                localizationMemCache[cacheKey] = processed
                flow.value = processed
                Response(processed)
            } else {
                Response(memCached)
            }
        } catch (e: Exception) {
            e(e)
            Response.failure(e)
        }
    }

    /** The ids of the main screen's sections, fetched as fetchSections gives them. */
    suspend fun getCategories(): List<String?>? =
        fetchSections(forceRemote = false).getOrNull()?.map { it.section?.id }

    /** The id of the first book of the section with this id, if that section has books. */
    suspend fun getTopBookIdForCategory(categoryId: String): String? =
        fetchSections(forceRemote = false).getOrNull()
            ?.firstOrNull { it.section?.id == categoryId }?.section?.books?.firstOrNull()?.bookId

    /**
     * If the remote call yields no localization or no sections, the result is an empty list, and
     * the analytics, timestamp and save steps below still run.
     */
    suspend fun fetchSectionsFromNetwork(
        lang: String,
        selectedLanguage: String,
    ): List<SectionWrapper> {
        val localization = mpRemoteGraphqlDataSource.fetchLocalizationById(lang).getOrNull()
        val mPSections = localization?.sections
        val sections = localization?.let {
            if (mPSections != null) {
                // A remote entry with a null inner section becomes a wrapper whose section is
                // null.
                mPSections.map { section ->
                    SectionWrapper(
                        section = section.section?.let { s ->
                            Section(
                                section = s.section,
                                sectionType = s.sectionType,
                                id = s.id,
                                books = s.books?.toBookList(),
                                genres = s.genres?.toGenresFullList(),
                                banners = s.banners?.map { slide: MPBannerSlide ->
                                BannerSlide(
                                    bannerId = slide.bannerId,
                                    cover = slide.cover,
                                    source = slide.source,
                                    book = slide.book?.toBook(),
                                    null
                                )
                            },
                                surveyLinks = s.surveyLinks,
                                tags = s.tags?.toTagsFullList(),
                                slug = s.slug
                            )
                        }
                    )
                }
            } else {
                emptyList()
            }
        } ?: emptyList()

        // compareAndSet lets only the first caller send the event, even when calls run
        // concurrently.
        if (isSettingsStatusEventSent.compareAndSet(false, true)) {
            mpSettingsAnalytics.logSettingsStatusEvent(
                id = "mainscreen",
                value = localization?.title ?: "",
                customProperties = null
            )
        }
        // This is the timestamp that fetchSections reads for its staleness check; apply writes it
        // asynchronously.
        configSharedPref.sharedPref.edit()
            .putString("KEY_LAST_MAIN_SECTIONS_UPDATE", LocalDateTime.now().toString())
            .apply()

        // The save runs in the background so the caller does not wait on storage.
        coroutineScope.safeLaunch {
            localDataSource.saveLocalization(sections, lang, selectedLanguage)
        }

        return sections
    }

    /**
     * Moves the new releases section once the retention date is two or more days old, then hands
     * the list to the shuffle use case.
     */
    suspend fun applyUseCases(
        lang: String,
        sections: List<SectionWrapper>
    ): List<SectionWrapper> {
        var sectionsWithOrder = sections
        try {
            val d1RetentionDate = sectionVerticalOrderChangeUseCase.profileConfigSharedPref.getD1RetentionDate()
            // From the second day on, the new releases section is moved to the fourth position
            if (Duration.between(d1RetentionDate ?: LocalDateTime.now(), LocalDateTime.now()).toDays() >= 2L) {
                val index = sections.indexOfFirst { it.section?.sectionType == "NEW_RELEASES_LIST" }
                val reordered = sections.toMutableList()
                if (index != -1) {
                    val wrapper = sections[index]
                    reordered.removeAt(index)
                    // Index 3 is the fourth position. If fewer than three sections remain after
                    // the removal, for example three sections with new releases first, this
                    // throws; the catch below logs it and keeps the original order.
                    reordered.add(3, wrapper)
                    sectionsWithOrder = reordered
                }
            }
        } catch (e: Exception) {
            e(e)
        }
        // Exceptions from shuffling are not caught here, so they reach the caller; in
        // fetchSections they become a failure Response.
        return shuffleBooksUseCase.getShuffledSections(lang, sectionsWithOrder)
    }

}
