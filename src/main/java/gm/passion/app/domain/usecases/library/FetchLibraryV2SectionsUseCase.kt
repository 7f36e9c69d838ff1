/*
 * Builds and refreshes the library screen's list of sections and publishes it to collectors.
 * fetchSections walks a fixed order of section types. For each type missing from
 * listSectionsCached it adds a placeholder, and it launches background loads on a private
 * supervisor scope. Each load fills its section in place and emits the same list again on
 * sectionsFlow. Per-section state fields stop a second call from starting a load while one is
 * running, and completion hooks turn them into success or error; failures passed to safeLaunch's
 * error callback become ErrorDataClass values on errFlow.
 */
package gm.passion.app.domain.usecases.library

import android.content.Context


import dagger.hilt.android.qualifiers.ApplicationContext

import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.domain.providers.LibraryAdsBannerShowStateConfigProvider
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.LibraryV2ViewSection
import gm.passion.app.models.Book
import gm.passion.app.models.GenreFull
import gm.passion.app.models.OpenedBook
import gm.passion.app.models.SectionLoadingState
import gm.passion.app.usecases.books.GetRecommendedBooksUseCase
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase
import gm.passion.app.usecases.library.FetchAllUserBooksUseCase
import gm.passion.app.usecases.library.FetchCachedUserBooksUseCase
import gm.passion.app.usecases.library.FetchReadLaterBooksUseCase
import gm.passion.app.usecases.main_screen.FetchMainScreenSectionsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.v2.type.PlaceType

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * State lives in the instance, so on one instance most sections get a placeholder and a first load
 * on the first fetchSections call, and later calls reload them in place.
 */
class FetchLibraryV2SectionsUseCase @Inject constructor(
	@ApplicationContext context: Context,
	private val fetchAllUserBooksUseCase: FetchAllUserBooksUseCase,
	private val fetchCachedUserBooksUseCase: FetchCachedUserBooksUseCase,
	private val fetchReadLaterBooksUseCase: FetchReadLaterBooksUseCase,
	private val getRecommendedBooksUseCase: GetRecommendedBooksUseCase,
	private val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
	private val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
	private val getGenresUseCase: FetchMainScreenSectionsUseCase,
	private val libraryAdsBannerShowStateConfigProvider: LibraryAdsBannerShowStateConfigProvider
) {
	/**
	 * Logs uncaught exceptions from jobs in scope rather than letting them reach the thread's
	 * default handler.
	 */
	private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		throwable.printStackTrace()
	}
	/**
	 * SupervisorJob lets one section's failed job end without cancelling the jobs of the other
	 * sections.
	 */
	private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)

	/**
	 * Null until the first load, Loading while a load is in flight, then success or error once
	 * updateJobState runs. Only Loading is checked before relaunching, so a finished or failed
	 * load is retried on the next call.
	 */
	private var recentState: Result<Boolean>? = null
	private var wantToReadState: Result<Boolean>? = null
	private var youMightAlsoLikeState: Result<Boolean>? = null
	/**
	 * Holds the genres use case's whole result, and both Success and Loading block a new request.
	 */
	private var genresState: Result<Any?>? = null

	/**
	 * Iteration order sets the order in which sections are first added to listSectionsCached.
	 */
	private val sectionTypeList = listOf(
		"ADS_BANNER",
		"RECENT",
		"WANT_TO_READ",
		"DIVIDER",
		"YOU_MIGHT_ALSO_LIKE",
		"GENRES"
	)

	/**
	 * With no replay and no buffer, emit suspends until every current collector has taken the
	 * value and returns at once when there are none, so emissions made without a collector are
	 * lost.
	 */
	private val _sharedFlow: MutableSharedFlow<List<LibraryV2ViewSection>> =
		MutableSharedFlow(replay = 0)
	val sectionsFlow: SharedFlow<List<LibraryV2ViewSection>> = _sharedFlow

	private val _errFlow: MutableSharedFlow<ErrorDataClass> = MutableSharedFlow(replay = 0)
	val errFlow: SharedFlow<ErrorDataClass> = _errFlow

	/**
	 * Sections are updated by mutating their fields, so a collector holding an earlier emission
	 * also sees later changes to the same section objects.
	 */
	val listSectionsCached = mutableListOf<LibraryV2ViewSection>()

	suspend fun fetchSections() {
		for (type in sectionTypeList) {
			when (type) {
				"ADS_BANNER" -> {
					// The banner is added only when the config says to show it; if that turns on
					// during a later call, the banner is appended after the sections already
					// present.
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.AdsBannerSection &&
						libraryAdsBannerShowStateConfigProvider.provideConfig().show
					) {
						listSectionsCached.add(LibraryV2ViewSection.AdsBannerSection)
					}
				}

				"RECENT" -> {
					// Presence is tested by matching the type string and the subclass; a missing
					// section gets an INITIAL placeholder and a first load.
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.RecentSection) {
						listSectionsCached.add(
							LibraryV2ViewSection.RecentSection(
								sectionType = type,
								sectionNameTextId = R.string.recent,
								openedBooks = emptyList(),
								loadingState = SectionLoadingState.INITIAL
							)
						)
						if (recentState?.status != Status.Loading)
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								recentState = Result.loading()
								// The first load reads the cached source; reloads on later calls,
								// in the else branch, use the full fetch instead.
								val deferred = async { fetchCachedUserBooksUseCase() }
								// Fires when the async ends for any reason, including failure or
								// cancellation, so the Loading state set above gets replaced.
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								// If getOrNull yields null, the section still moves to LOADED,
								// with null books.
								updateRecentSection(deferred.await().getOrNull(), SectionLoadingState.LOADED)
								_sharedFlow.emit(listSectionsCached)
							}
					} else {
						// The section is already present: skip while a load is in flight,
						// otherwise reload into the existing section without adding a placeholder.
						if (recentState?.status != Status.Loading) {
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								recentState = Result.loading()
								val deferred = async { fetchAllUserBooksUseCase() }
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								updateRecentSection(deferred.await().getOrNull(), SectionLoadingState.LOADED)
								_sharedFlow.emit(listSectionsCached)
							}
						}
					}
				}

				"WANT_TO_READ" -> {
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.WantToReadSection) {
						listSectionsCached.add(
							LibraryV2ViewSection.WantToReadSection(
								sectionType = type,
								sectionNameTextId = R.string.wantToRead,
								openedBooks = emptyList(),
								loadingState = SectionLoadingState.INITIAL
							)
						)
						// Both branches use the same source and differ only in whether a
						// placeholder is added first.
						if (wantToReadState?.status != Status.Loading)
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								wantToReadState = Result.loading()
								val deferred = async { fetchReadLaterBooksUseCase() }
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								updateWantToReadSection(deferred.await().getOrNull())
								_sharedFlow.emit(listSectionsCached)
							}
					} else {
						if (wantToReadState?.status != Status.Loading) {
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								wantToReadState = Result.loading()
								val deferred = async { fetchReadLaterBooksUseCase() }
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								updateWantToReadSection(deferred.await().getOrNull())
								_sharedFlow.emit(listSectionsCached)
							}
						}
					}
				}

				"YOU_MIGHT_ALSO_LIKE" -> {
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.YouMightAlsoLikeSection) {
						listSectionsCached.add(
							LibraryV2ViewSection.YouMightAlsoLikeSection(
								sectionType = type,
								sectionNameTextId = R.string.you_might_also_like,
								books = emptyList(),
								loadingState = SectionLoadingState.INITIAL
							)
						)
						if (youMightAlsoLikeState?.status != Status.Loading)
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								youMightAlsoLikeState = Result.loading()
								// fetchRecommendedBooks picks the backend on each call, so a
								// switch change takes effect on the next reload.
								val deferred = async { fetchRecommendedBooks() }
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								updateYouMightAlsoLike(deferred.await().getOrNull(), SectionLoadingState.LOADED)
								_sharedFlow.emit(listSectionsCached)
							}
					} else {
						if (youMightAlsoLikeState?.status != Status.Loading) {
							scope.safeLaunch(
								onError = { sendErrorMessage(it, false) }
							) {
								youMightAlsoLikeState = Result.loading()
								val deferred = async { fetchRecommendedBooks() }
								deferred.invokeOnCompletion { updateJobState(deferred, type) }
								updateYouMightAlsoLike(deferred.await().getOrNull(), SectionLoadingState.LOADED)
								_sharedFlow.emit(listSectionsCached)
							}
						}
					}
				}

				"GENRES" -> {
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.GenreSection) {
						listSectionsCached.add(
							LibraryV2ViewSection.GenreSection(
								sectionType = type,
								sectionNameTextId = R.string.ganres,
								genres = emptyList(),
								loadingState = SectionLoadingState.INITIAL
							)
						)
						// Genres are requested only when the placeholder is added, and a Success
						// result blocks any further request.
						if (genresState?.status != Status.Success && genresState?.status != Status.Loading) {
							genresState = Result.loading()
							scope.safeLaunch {
								val sections = getGenresUseCase()
								genresState = Result.success(sections)
								// Uses the genres of the first main-screen section whose
								// sectionType is "GENRES"; if none matches, genres become null but
								// the section is still marked LOADED.
								updateGenreSection(sections.getOrNull()?.firstOrNull { it.section?.sectionType == "GENRES" }?.section?.genres)
								_sharedFlow.emit(listSectionsCached)
							}
						}
					}
				}

				"DIVIDER" -> {
					// The divider carries no data, so it is added once and never loaded.
					if (listSectionsCached.find { type == it.type } !is LibraryV2ViewSection.DividerSection) {
						listSectionsCached.add(
							LibraryV2ViewSection.DividerSection
						)
					}
				}
			}
		}
		// The same mutable list instance is emitted on every call, and again by each section job
		// once its result is in. With replay = 0, a collector that subscribes after this emit gets
		// nothing until the next emission.
		delay(10)
		_sharedFlow.emit(listSectionsCached)
	}

	/**
	 * Only exceptions that map to a known error type reach errFlow; a null type drops the
	 * exception without any output. Every shown caller passes false for isPurchase.
	 */
	private suspend fun sendErrorMessage(e: Exception, isPurchase: Boolean) {
		val errorType = e.getPurchaseErrorTypeByThrowable(isPurchase)
		if (errorType != null) {
			_errFlow.emit(
				ErrorDataClass(errorType.getMessageByErrorMessageType(), "sc_library", errorType)
			)
		}
	}

	// Marks the section's state as success once its job completes, or as error if it was cancelled
	private fun updateJobState(deferred: Deferred<*>, type: String) {
		// GENRES has no branch here; its state is set directly in fetchSections.
		when (type) {
			"RECENT" -> {
				// A cancelled or failed job also reports isCompleted, so it first gets success
				// here and the next line then overwrites that with error; only a job that returned
				// normally keeps success.
				if (deferred.isCompleted) recentState = Result.success(true)
				if (deferred.isCancelled) recentState = Result.error("")
			}

			"WANT_TO_READ" -> {
				if (deferred.isCompleted) wantToReadState = Result.success(true)
				if (deferred.isCancelled) wantToReadState = Result.error("")
			}

			"YOU_MIGHT_ALSO_LIKE" -> {
				if (deferred.isCompleted) youMightAlsoLikeState = Result.success(true)
				if (deferred.isCancelled) youMightAlsoLikeState = Result.error("")
			}
		}
	}

	// The new recommendations backend, where its remote switch is on; the older source otherwise.
	private suspend fun fetchRecommendedBooks() =
		if (isNewBackendRecommendationsEnabledByTypeUseCase()) newFetchRecommendationsUseCase.fetchRecommendedBooks(PlaceType.LIBRARY, emptyList())
		else getRecommendedBooksUseCase()

	/**
	 * Finds the RECENT section by type and replaces its books and state; if the section is absent,
	 * nothing changes.
	 */
	private fun updateRecentSection(list: List<OpenedBook>?, state: SectionLoadingState) {
		val section = listSectionsCached.find { it.type == "RECENT" } as? LibraryV2ViewSection.RecentSection
		section?.openedBooks = list
		section?.loadingState = state
	}

	/**
	 * Unlike the other updaters, the state is always set to LOADED here, whatever list arrives.
	 */
	private fun updateWantToReadSection(list: List<OpenedBook>?) {
		val section = listSectionsCached.find { it.type == "WANT_TO_READ" } as? LibraryV2ViewSection.WantToReadSection
		section?.openedBooks = list
		section?.loadingState = SectionLoadingState.LOADED
	}

	/**
	 * Casts to YouMightAlsoLikeSection, so a section of another class under this type string is
	 * left untouched.
	 */
	private fun updateYouMightAlsoLike(list: List<Book>?, state: SectionLoadingState) {
		val section =
			listSectionsCached.find { it.type == "YOU_MIGHT_ALSO_LIKE" } as? LibraryV2ViewSection.YouMightAlsoLikeSection
		section?.loadingState = state
		section?.books = list
	}

	/**
	 * Called only from the genres job, after genresState has already been set to success.
	 */
	private fun updateGenreSection(list: List<GenreFull>?) {
		val section = listSectionsCached.find { it.type == "GENRES" } as? LibraryV2ViewSection.GenreSection
		section?.genres = list
		section?.loadingState = SectionLoadingState.LOADED
	}

}
