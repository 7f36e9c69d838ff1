/*
 * Builds the ordered list of section models for a book preview screen, keeps it up to date, and
 * pushes it to collectors through sectionsFlow. fetchSections walks a fixed list of section types.
 * On the first call it adds each section to listSectionsCached, and on later calls it changes that
 * section in place, then emits the list. Banner, recommendation and author sections are filled by
 * coroutines on a private scope; each one mutates its cached section, records its progress through
 * updateJobState, and emits the same list again when it ends. The recommendation and author jobs
 * pass their exceptions to sendErrorMessage, which feeds sectionsErrorFlow.
 */
package gm.passion.app.domain.usecases.book_preview

import android.content.Context
import android.text.SpannableString


import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.billing.GetOnboardingSubscriptionProductUseCase
import gm.passion.app.domain.usecases.billing.SubscriptionUseCase
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewV2ViewSection
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.usecases.audio_books.IsEligibleAudioBookUseCase
import gm.passion.app.usecases.author.GetBooksByAuthorIdFirstPageUseCase
import gm.passion.app.usecases.books.FetchRecommendedBooksUseCase
import gm.passion.app.usecases.books.NewFetchRecommendationsUseCase
import gm.passion.app.usecases.recommendations.IsNewBackendRecommendationsEnabledByTypeUseCase
import gm.passion.app.util.extensions.safeLaunch
import gm.passion.v2.type.PlaceType

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class FetchBookPreviewV2SectionsUseCase(
    context: Context,
    private val fetchRecommendedBooksUseCase: FetchRecommendedBooksUseCase,
    private val getBooksByAuthorIdFirstPageUseCase: GetBooksByAuthorIdFirstPageUseCase,
    private val fetchOnboardingSubscriptionProductUseCase: GetOnboardingSubscriptionProductUseCase,
    private val buildSubscriptionBannerTextUseCase: BuildSubscriptionBannerTextUseCase,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val isEligibleAudioBookUseCase: IsEligibleAudioBookUseCase,
    private val newFetchRecommendationsUseCase: NewFetchRecommendationsUseCase,
    private val isNewBackendRecommendationsEnabledByTypeUseCase: IsNewBackendRecommendationsEnabledByTypeUseCase,
) {
    /**
     * Null means the section was never fetched. Loading blocks a second banner launch while one is
     * in flight, and updateJobState moves it on to success or error when the job ends.
     */
    private var authorSectionState: Result<Boolean>? = null
    /**
     * Follows the same null, Loading, success or error cycle as authorSectionState, but for the
     * banner coroutine.
     */
    private var subscriptionBannerState: Result<Boolean>? = null
    /**
     * Progress of the recommendation coroutine; each launch sets it back to Loading before the new
     * result arrives.
     */
    private var youMightAlsoLikeState: Result<Boolean>? = null
    /**
     * Handle to the latest author coroutine, kept so the next fetchSections call can cancel it
     * before launching its replacement.
     */
    private var authorSectionJob: Job? = null
    /**
     * Same role for the recommendation coroutine.
     */
    private var youMightAlsoLikeJob: Job? = null

    // Failures of single section jobs must not tear down the whole scope
    private val scope = CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

    /**
     * Order in which fetchSections visits section types. On the first call it is also the order in
     * which sections are appended to listSectionsCached, since each type is added at most once and
     * later lookups by type find the existing one.
     */
    private val sectionTypeList = listOf(
        "BP_HEADER",
        "BP_TITLE",
        "BP_READ_BTN",
        "BP_SUBSCRIPTION_BANNER",
        "BP_DESCRIPTION",
        "BP_TAGS",
        "BP_CHAPTERS",
        "BP_YOU_MIGHT_ALSO_LIKE",
        "BP_AUTHOR"
    )

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * value emitted with no collector is lost, so only listSectionsCached holds the latest state
     * for a late subscriber.
     */
    private val _sharedFlow: MutableSharedFlow<CopyOnWriteArrayList<BookPreviewV2ViewSection>> =
        MutableSharedFlow()
    /**
     * Every emission is the same listSectionsCached instance, so a collector that keeps the list
     * also sees later in-place changes to it and to its sections.
     */
    val sectionsFlow: SharedFlow<CopyOnWriteArrayList<BookPreviewV2ViewSection>> = _sharedFlow

    /**
     * Same setup without replay; only exceptions that map to a purchase error type ever reach it.
     */
    private val _sectionsErrorFlow: MutableSharedFlow<ErrorDataClass> = MutableSharedFlow()
    val sectionsErrorFlow: SharedFlow<ErrorDataClass> = _sectionsErrorFlow

    /**
     * Single store of section models, shared between fetchSections and the section coroutines. The
     * copy-on-write list lets a lookup iterate while another coroutine adds a section. The section
     * objects inside are changed through their own properties, which the list does not guard.
     */
    val listSectionsCached: CopyOnWriteArrayList<BookPreviewV2ViewSection> =
        CopyOnWriteArrayList()

    /**
     * Maps the exception to a purchase error type (passing true); when no type matches, nothing is
     * emitted and the error is dropped.
     */
    private suspend fun sendErrorMessage(exception: Exception) {
        val errorType = exception.getPurchaseErrorTypeByThrowable(true)
        if (errorType != null) {
            // Suspends until the current collectors of sectionsErrorFlow take the error.
            _sectionsErrorFlow.emit(
                ErrorDataClass(errorType.getMessageByErrorMessageType(), "sc_book_preview", errorType)
            )
        }
    }

    // A completed job marks its section as loaded, a cancelled one as failed
    private fun updateJobState(job: Deferred<*>, sectionType: String) {
        // Any other section type is ignored. Called from invokeOnCompletion, so it runs once the
        // async body ends, whether by returning, throwing or being cancelled.
        when (sectionType) {
            "BP_AUTHOR" -> {
                // isCompleted is also true for a cancelled or failed job, and a failed job counts
                // as cancelled, so both checks can pass. The isCancelled check runs second and
                // wins. Example: cancelling authorSectionJob cancels its async child, and here the
                // state goes first to success, then to error.
                if (job.isCompleted) authorSectionState = Result.success(true)
                if (job.isCancelled) authorSectionState = Result.error("")
            }

            "BP_SUBSCRIPTION_BANNER" -> {
                if (job.isCompleted) subscriptionBannerState = Result.success(true)
                if (job.isCancelled) subscriptionBannerState = Result.error("")
            }

            "BP_YOU_MIGHT_ALSO_LIKE" -> {
                if (job.isCompleted) youMightAlsoLikeState = Result.success(true)
                if (job.isCancelled) youMightAlsoLikeState = Result.error("")
            }
        }
    }

    /**
     * Suspends for the walk over the types plus a 10 ms pause, but does not wait for the section
     * coroutines; their results arrive later through sectionsFlow. A later call for another book
     * reuses the cached sections and overwrites their data.
     */
    suspend fun fetchSections(bookDetails: Book, isFromHome: Boolean) {
        // Clears the previous book's author books (to an empty list) and recommendations (to
        // null), so a reused section never shows them next to the new book. On the first call
        // neither section exists yet, and both calls do nothing.
        updateAuthorSection(emptyList())
        updateYouMightAlsoLike(null)
        // A return@forEach inside this lambda skips only the current type and moves on to the next
        // one.
        sectionTypeList.forEach { sectionType ->
            when (sectionType) {
                "BP_HEADER" -> {
                    // Each branch follows the same pattern: look up the section by type, add a new
                    // one if it is missing, else overwrite its fields in place so the list keeps
                    // its order and its instances.
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_HEADER"
                    } as? BookPreviewV2ViewSection.HeaderSection
                    if (section == null) {
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.HeaderSection(
                                sectionType = "BP_HEADER",
                                book = bookDetails
                            )
                        )
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_HEADER"
                        } as? BookPreviewV2ViewSection.HeaderSection)?.book = bookDetails
                    }
                }

                "BP_TITLE" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_TITLE"
                    } as? BookPreviewV2ViewSection.TitleSection
                    if (section == null) {
                        listSectionsCached.add(BookPreviewV2ViewSection.TitleSection("BP_TITLE", bookDetails))
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_TITLE"
                        } as? BookPreviewV2ViewSection.TitleSection)?.book = bookDetails
                    }
                }

                "BP_READ_BTN" -> {
                    // Evaluated before the lookup, so it runs on every call whether the section
                    // exists or not.
                    val isEligibleAudioBook = isEligibleAudioBookUseCase.invoke(bookDetails)
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_READ_BTN"
                    } as? BookPreviewV2ViewSection.ReadActionButtonSection
                    if (section == null) {
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.ReadActionButtonSection(
                                sectionType = "BP_READ_BTN",
                                isAudioBook = isEligibleAudioBook
                            )
                        )
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_READ_BTN"
                        } as? BookPreviewV2ViewSection.ReadActionButtonSection)?.isAudioBook = isEligibleAudioBook
                    }
                }

                "BP_SUBSCRIPTION_BANNER" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_SUBSCRIPTION_BANNER"
                    } as? BookPreviewV2ViewSection.SubscriptionBannerSection
                    // A new banner starts visible with no text; it is hidden below when a
                    // subscription is active.
                    if (section == null) {
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.SubscriptionBannerSection(
                                sectionType = "BP_SUBSCRIPTION_BANNER",
                                subText = null,
                                visibility = true
                            )
                        )
                        // Checked on every call, so a banner shown for one book is hidden on a
                        // later call once any subscription is active.
                        val hasActiveSubscription: Boolean =
                            subscriptionUseCase.checkAnyActiveSubscription()
                        if (hasActiveSubscription.not()) {
                            // Skips only this section while an earlier banner coroutine is still
                            // marked Loading; the remaining types are still processed.
                            if (subscriptionBannerState?.status == Status.Loading) return@forEach
                            // No onError handler is passed, so sendErrorMessage is never called
                            // for this job. The job is not stored either, so later calls never
                            // cancel it.
                            scope.safeLaunch {
                                subscriptionBannerState = Result.loading()
                                // If the product fetch or the text build throws, await rethrows
                                // and the emit below is skipped, while updateJobState still
                                // records the error.
                                val job = async {
                                    val products = fetchOnboardingSubscriptionProductUseCase()
                                    // Without a product the text builder gets null.
                                    val bannerText = buildSubscriptionBannerTextUseCase(products.data?.priceLocalized)
                                    updateSubscriptionSection(bannerText, true)
                                }
                                // Registered before await so the state is updated on failure and
                                // cancellation as well as on success.
                                job.invokeOnCompletion { updateJobState(job, sectionType) }
                                job.await()
                                // Emits the whole list, not just the banner, once the banner text
                                // has been written into it.
                                _sharedFlow.emit(listSectionsCached)
                            }
                        } else {
                            // Hides the banner and drops any text it had.
                            updateSubscriptionSection(null, false)
                        }
                    } else {
                        // Same steps as for a new banner, run when the section already exists from
                        // an earlier call.
                        val hasActiveSubscription: Boolean =
                            subscriptionUseCase.checkAnyActiveSubscription()
                        if (hasActiveSubscription.not()) {
                            if (subscriptionBannerState?.status == Status.Loading) return@forEach
                            scope.safeLaunch {
                                subscriptionBannerState = Result.loading()
                                val job = async {
                                    val products = fetchOnboardingSubscriptionProductUseCase()
                                    val bannerText = buildSubscriptionBannerTextUseCase(products.data?.priceLocalized)
                                    updateSubscriptionSection(bannerText, true)
                                }
                                job.invokeOnCompletion { updateJobState(job, sectionType) }
                                job.await()
                                _sharedFlow.emit(listSectionsCached)
                            }
                        } else {
                            updateSubscriptionSection(null, false)
                        }
                    }
                }

                "BP_DESCRIPTION" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_DESCRIPTION"
                    } as? BookPreviewV2ViewSection.DescriptionSection
                    if (section == null) {
                        // The heading is a string resource id, and the body is the book summary as
                        // given.
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.DescriptionSection(
                                sectionType = "BP_DESCRIPTION",
                                sectionNameTextId = R.string.book_rev_book_description,
                                bookDescription = bookDetails.summary,
                            )
                        )
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_DESCRIPTION"
                        } as? BookPreviewV2ViewSection.DescriptionSection)?.bookDescription = bookDetails.summary
                    }
                }

                "BP_TAGS" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_TAGS"
                    } as? BookPreviewV2ViewSection.TagsSection
                    if (section == null) {
                        // Takes the book's full tag list.
                        val tags = bookDetails.tagsFull
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.TagsSection(
                                sectionType = "BP_TAGS",
                                sectionNameTextId = R.string.book_rev_book_tags,
                                tags = tags,
                            )
                        )
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_TAGS"
                        } as? BookPreviewV2ViewSection.TagsSection)?.tags = bookDetails.tagsFull
                    }
                }

                "BP_CHAPTERS" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_CHAPTERS"
                    } as? BookPreviewV2ViewSection.ChaptersSection
                    if (section == null) {
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.ChaptersSection(
                                sectionType = "BP_CHAPTERS",
                                chaptersCount = bookDetails.chaptersCount,
                            )
                        )
                    } else {
                        (listSectionsCached.firstOrNull { section ->
                            section.type == "BP_CHAPTERS"
                        } as? BookPreviewV2ViewSection.ChaptersSection)?.chaptersCount = bookDetails.chaptersCount
                    }
                }

                "BP_YOU_MIGHT_ALSO_LIKE" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_YOU_MIGHT_ALSO_LIKE"
                    } as? BookPreviewV2ViewSection.YouMightAlsoLikeSection
                    if (section == null) {
                        // Starts with no books; loadYouMightAlsoLike fills them in later.
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.YouMightAlsoLikeSection(
                                sectionType = "BP_YOU_MIGHT_ALSO_LIKE",
                                sectionNameTextId = R.string.book_preview_you_might_also_like_header,
                                books = emptyList(),
                            )
                        )
                        // A recommendation fetch still running when the next call comes is
                        // cancelled there and started again for the new book.
                        youMightAlsoLikeJob?.cancel()
                        // onError forwards the job's exception to sendErrorMessage, which emits it
                        // only if it maps to a purchase error type.
                        youMightAlsoLikeJob = scope.safeLaunch(onError = { exception -> sendErrorMessage(exception) }) {
                            // Set inside the coroutine, so the state turns Loading only once the
                            // coroutine starts running.
                            youMightAlsoLikeState = Result.loading()
                            val job = async { loadYouMightAlsoLike(bookDetails) }
                            job.invokeOnCompletion { updateJobState(job, sectionType) }
                            // Waits so the list is emitted after the recommendations are written.
                            // If a later call cancels this job, await throws and no emit happens
                            // here.
                            job.await()
                            _sharedFlow.emit(listSectionsCached)
                        }
                    } else {
                        // Same launch as above, for a section kept from an earlier call.
                        youMightAlsoLikeJob?.cancel()
                        youMightAlsoLikeJob = scope.safeLaunch(onError = { exception -> sendErrorMessage(exception) }) {
                            youMightAlsoLikeState = Result.loading()
                            val job = async { loadYouMightAlsoLike(bookDetails) }
                            job.invokeOnCompletion { updateJobState(job, sectionType) }
                            job.await()
                            _sharedFlow.emit(listSectionsCached)
                        }
                    }
                }

                "BP_AUTHOR" -> {
                    val section = listSectionsCached.firstOrNull { section ->
                        section.type == "BP_AUTHOR"
                    } as? BookPreviewV2ViewSection.AuthorSection
                    if (section == null) {
                        // Starts empty; loadAuthorBooks fills it once the author's books arrive.
                        listSectionsCached.add(
                            BookPreviewV2ViewSection.AuthorSection(
                                sectionType = "BP_AUTHOR",
                                books = emptyList()
                            )
                        )
                        // An author fetch still running when the next call comes is cancelled
                        // there and started again for the new book.
                        authorSectionJob?.cancel()
                        // Same launch shape as the recommendation job, with exceptions sent to
                        // sendErrorMessage.
                        authorSectionJob = scope.safeLaunch(onError = { exception -> sendErrorMessage(exception) }) {
                            authorSectionState = Result.loading()
                            val job = async { loadAuthorBooks(bookDetails) }
                            job.invokeOnCompletion { updateJobState(job, sectionType) }
                            job.await()
                            _sharedFlow.emit(listSectionsCached)
                        }
                    } else {
                        authorSectionJob?.cancel()
                        authorSectionJob = scope.safeLaunch(onError = { exception -> sendErrorMessage(exception) }) {
                            authorSectionState = Result.loading()
                            val job = async { loadAuthorBooks(bookDetails) }
                            job.invokeOnCompletion { updateJobState(job, sectionType) }
                            job.await()
                            _sharedFlow.emit(listSectionsCached)
                        }
                    }
                }
            }
        }
        // Pauses 10 ms before this emit. Section coroutines on scope keep running meanwhile, so
        // any that finish in that time are already reflected in this emission.
        delay(10L)
        // Results that land after this point change the emitted list in place, and each section job
        // emits it again once its result is in.
        _sharedFlow.emit(listSectionsCached)
    }

    /**
     * The new backend recommendations for this book when they are enabled, else the book's own
     * recommended books (none when it lists none). A failed response leaves the section unchanged.
     */
    private suspend fun loadYouMightAlsoLike(book: Book) {
        // The flag is read on each call, so changing it switches the source from the next fetch
        // on.
        val response = if (!isNewBackendRecommendationsEnabledByTypeUseCase()) {
            // With the flag off and no recommended books on the book, nothing is fetched, and the
            // section keeps the null set at the start of fetchSections.
            if (book.recommendedBooks == null) return
            fetchRecommendedBooksUseCase.fetchRecommendedBooks(book)
        } else {
            // Asks for recommendations for the book preview place, with a one-element list holding
            // this book's id.
            newFetchRecommendationsUseCase.fetchRecommendedBooks(PlaceType.BOOK_PREVIEW, listOf(book.bookId ?: ""))
        }
        // Both sources are read through getOrNull; a failed or empty response skips the update.
        response.getOrNull()?.let { updateYouMightAlsoLike(it) }
    }

    /**
     * The author's other books (the first 30). With no author id or a failed fetch the section is
     * left unchanged.
     */
    private suspend fun loadAuthorBooks(book: Book) {
        // The author is looked up by the author's userId. A book with no author or no userId
        // returns at once, and the section keeps the empty list set by fetchSections.
        val userId = book.author?.userId ?: return
        // Calls the repository behind the use case directly, asking for 30 books.
        val books = getBooksByAuthorIdFirstPageUseCase.booksRepo.fetchBooksByAuthorId(userId, 30).getOrNull() ?: return
        // Drops the book being previewed; for example, 30 results with this book among them leave
        // 29.
        updateAuthorSection(books.filter { it.bookId != book.bookId })
    }

    /**
     * Public, so callers can set the author books outside fetchSections. Does nothing until
     * fetchSections has added the section, and stores a null as is.
     */
    fun updateAuthorSection(books: List<Book>?) {
        (listSectionsCached.firstOrNull { section ->
            section.type == "BP_AUTHOR"
        } as? BookPreviewV2ViewSection.AuthorSection)?.books = books
    }

    /**
     * Sets text and visibility together on the banner section; does nothing before the section
     * exists.
     */
    fun updateSubscriptionSection(subText: SpannableString?, visibility: Boolean) {
        (listSectionsCached.firstOrNull { section ->
            section.type == "BP_SUBSCRIPTION_BANNER"
        } as? BookPreviewV2ViewSection.SubscriptionBannerSection)?.let {
            it.subText = subText
            it.visibility = visibility
        }
    }

    /**
     * A null here means no recommendations, as set at the start of each fetchSections call.
     */
    fun updateYouMightAlsoLike(books: List<Book>?) {
        (listSectionsCached.firstOrNull { section ->
            section.type == "BP_YOU_MIGHT_ALSO_LIKE"
        } as? BookPreviewV2ViewSection.YouMightAlsoLikeSection)?.books = books
    }
}
