/*
 * Turns the section lists emitted by the use case's sectionsFlow into Epoxy models and posts them
 * to the view model's _contentFlow, collecting only while the fragment's view is STARTED. Each
 * emission is first gated on the RECENT section. While that section is still INITIAL nothing
 * happens, and when it has no opened books _recentSectionIsEmpty becomes true and no content is
 * posted. Otherwise the sections are walked in order, each type adding models either directly or
 * through a view-model builder. The finished list is posted as a success, or the caught exception
 * is posted as an error.
 */
package gm.passion.app.ui.v2.main.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.airbnb.epoxy.EpoxyModel


import gm.passion.app.data.Result
import gm.passion.app.models.LibraryV2ViewSection
import gm.passion.app.models.SectionLoadingState
import gm.passion.app.models.toGenre
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.main.views.DividerV2ViewModel_
import gm.passion.app.ui.v2.views.AdsLibraryBannerModel_

import kotlinx.coroutines.flow.collectLatest
import gm.passion.app.util.extensions.e

/**
 * repeatOnLifecycle returns only once the lifecycle is destroyed, so this call suspends for the
 * whole life of the view.
 */
internal suspend fun LibraryV2Fragment.observeSectionsWhenStarted() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val newStyleSectionsFlow = viewModel.fetchLibraryV2SectionsUseCase.sectionsFlow
        // collectLatest cancels the handling of an older list when a newer one arrives.
        newStyleSectionsFlow
            .collectLatest { sections ->

                // wait until the recent section has left its initial loading state
                if ((sections.find { it.type == "RECENT" } as? LibraryV2ViewSection.RecentSection)?.loadingState == SectionLoadingState.INITIAL) {
                    // Returning from the lambda skips only this emission; collection continues,
                    // and neither _recentSectionIsEmpty nor _contentFlow is touched.
                    return@collectLatest
                }
                // A missing RECENT section, a RECENT of another subtype, null openedBooks and an
                // empty list all count as empty here, because each makes the safe-call chain yield
                // null or true. So a list without a RECENT section never produces content.
                if ((sections.find { it.type == "RECENT" } as? LibraryV2ViewSection.RecentSection)?.openedBooks == null || (sections.find { it.type == "RECENT" } as? LibraryV2ViewSection.RecentSection)?.openedBooks?.isEmpty() == true) {
                    viewModel._recentSectionIsEmpty.postValue(true)
                    return@collectLatest
                }

                // Reached only when RECENT has left INITIAL and holds at least one opened book.
                viewModel._recentSectionIsEmpty.postValue(false)
                viewModel.let { vm ->
                    try {
                        // Models are appended in the order the sections arrive, which becomes the
                        // on-screen order. The builder calls below receive this same list to fill.
                        val epoxyModels = arrayListOf<EpoxyModel<*>>()
                        sections?.apply {
                            // Section types with no branch below add no models.
                            sections.forEach { section ->
                                when (section.type) {
                                    "DIVIDER" -> epoxyModels.add(
                                        DividerV2ViewModel_().apply {
                                            // A fixed id identifies the divider model across
                                            // successive lists.
                                            id("divider_id")
                                        }
                                    )

                                    "RECENT" -> {
                                        // Each builder is guarded by a subtype check, so a section
                                        // whose type string and subtype disagree adds nothing.
                                        if (section is LibraryV2ViewSection.RecentSection) {
                                            vm.addRecentBooksListBackendV2(
                                                section.sectionNameTextId,
                                                section.type,
                                                epoxyModels,
                                                section.openedBooks
                                            )
                                        }
                                    }

                                    "WANT_TO_READ" -> {
                                        if (section is LibraryV2ViewSection.WantToReadSection) {
                                            vm.addSmallBooksListBackendV2(
                                                section.sectionNameTextId,
                                                section.type,
                                                epoxyModels,
                                                section.openedBooks
                                            )
                                        }
                                    }

                                    "YOU_MIGHT_ALSO_LIKE" -> {
                                        if (section is LibraryV2ViewSection.YouMightAlsoLikeSection) {
                                            vm.addMediumBooksListBackendV2(
                                                epoxyModels,
                                                section.sectionNameTextId,
                                                section.type,
                                                section.books,
                                                section.loadingState
                                            )
                                        }
                                    }

                                    "ADS_BANNER" -> {
                                        // The banner's callback starts the view model's ads banner
                                        // flow when invoked.
                                        epoxyModels.add(
                                            AdsLibraryBannerModel_()
                                                .id("ads_library_banner")
                                                .callback { _ ->
                                                    vm.startAdsBannerFlow()
                                                }
                                        )
                                    }

                                    "GENRES" -> {
                                        if (section is LibraryV2ViewSection.GenreSection) {
                                            // Genres are mapped with toGenre. A null genres list
                                            // becomes an empty one instead of skipping the
                                            // section.
                                            vm.addGenresBackend(
                                                section.sectionNameTextId,
                                                section.sectionType,
                                                epoxyModels,
                                                section.genres?.map { it.toGenre() }.orEmpty()
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        // Posted only after every section is handled, so observers receive a
                        // complete list rather than a partly built one.
                        vm._contentFlow.postValue(Result.success(ScreenSectionsData(epoxyModels)))
                    } catch (e: Exception) {
                        // Any exception from a builder or mapping is logged through e and posted
                        // as an error result, and the collection keeps running.
                        e(e)
                        vm._contentFlow.postValue(Result.error(e))
                    }
                }
            }
    }
}
