/*
 * Backs a book preview screen. setupBook stores the book id and a weak fragment reference, then
 * loads the book in a coroutine; its errors are reported through errFlow. setupPreDrawBookSections
 * measures title and summary text into line counts. composeUseCaseSections turns a list of section
 * objects into an ordered list of Epoxy models and posts it to contentState. The builders read
 * likeFlow, bookmarkFlow, bookFullState and the measured counts at build time, so those values
 * should be in place before composing. Clicks go to listener and navigation helpers that get this
 * view model, and openBook emits the route to the reader.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.app.Application
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.airbnb.epoxy.Carousel.Padding
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.paris.extensions.style
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.analytics.util.HealthLogger
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.dao.MyBookDao
import gm.passion.app.domain.flow.BookPreviewScreenProvider
import gm.passion.app.domain.flow.SubscriptionScreenProvider
import gm.passion.app.domain.usecases.adult_content.IsEligibleToShowAdultContentNoticeUseCase
import gm.passion.app.domain.usecases.book_preview.FetchBookPreviewV2SectionsUseCase
import gm.passion.app.domain.usecases.errors.ErrorMessageType
import gm.passion.app.domain.usecases.errors.ErrorsFlowUseCase
import gm.passion.app.models.Book
import gm.passion.app.models.BookAlertEffect
import gm.passion.app.models.BookLikeViewState
import gm.passion.app.models.BookPreviewV2ViewSection
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.TagFull
import gm.passion.app.models.entity.MyBook
import gm.passion.app.models.toFirstGenre
import gm.passion.app.shared.common.analytics.book_preview.MPBookPreviewAnalytics
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.shared.common.analytics.questions.MPQuestionsAnalytics
import gm.passion.app.shared.places.graph.handlers.BookPreviewGraphNodesHandler
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.books.book_preview.views.BpAuthorHeaderModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpDescriptionViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpHeaderViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpShimmerSubscriptionBannerViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpSubscriptionBannerViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.BpTitleViewModel_
import gm.passion.app.ui.v2.books.book_preview.views.TagViewV2Model_
import gm.passion.app.ui.v2.main.views.CustomCarouselModel_
import gm.passion.app.ui.v2.main.views.MediumBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallBookV2ViewModel_
import gm.passion.app.ui.v2.views.ActionButtonViewModel_
import gm.passion.app.ui.v2.views.BpDividerViewModel_
import gm.passion.app.ui.v2.views.EmptySpaceViewModel_
import gm.passion.app.ui.v2.views.ListenButtonPlusReadViewModel_
import gm.passion.app.ui.v2.views.ShimmerMediumBooksViewModel_
import gm.passion.app.usecases.books.FetchBookmarkStateUseCase
import gm.passion.app.usecases.books.FetchFullBookByIdUseCase
import gm.passion.app.usecases.books.ToggleBookmarkUseCase
import gm.passion.app.usecases.chapters.ResolveChapterNumByChapterIdUseCase
import gm.passion.app.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.ref.WeakReference
import gm.passion.app.util.extensions.dpToPx
import gm.passion.app.util.extensions.e
import gm.passion.app.util.extensions.getBookInputParams
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable
import gm.passion.app.util.extensions.safeLaunch

/**
 * All constructor parameters are public vals, so any helper handed this view model can reach them,
 * such as the click listeners, the styler and BookPreviewNavigation.
 */
class BookPreviewV2ViewModel(
    val context: Application,
    val ioDispatcher: CoroutineDispatcher,
    val analytics: NavigationAnalytics,
    val screensAnalytics: ScreensAnalytics,
    val healthLogger: HealthLogger,
    val fetchBookByIdUseCase: FetchFullBookByIdUseCase,
    val chaptersRepo: ChaptersRepo,
    val fetchBookPreviewSections: FetchBookPreviewV2SectionsUseCase,
    val subscriptionScreenProvider: SubscriptionScreenProvider,
    val fetchBookmarkStateUseCase: FetchBookmarkStateUseCase,
    val toggleBookmarkUseCase: ToggleBookmarkUseCase,
    val myBookDao: MyBookDao,
    val bookPreviewScreenProvider: BookPreviewScreenProvider,
    val navListLoggerManager: NavListLoggerManager,
    val errorsFlowUseCase: ErrorsFlowUseCase,
    val infoMessageAnalytics: MPInfoMessageAnalytics,
    val bookPreviewAnalytics: MPBookPreviewAnalytics,
    val bookPreviewGraphNodesHandler: BookPreviewGraphNodesHandler,
    val resolveChapterNumByChapterIdUseCase: ResolveChapterNumByChapterIdUseCase,
    val mpProfileConfigSharedPref: MPProfileConfigSharedPref,
    val isEligibleToShowAdultContentNoticeUseCase: IsEligibleToShowAdultContentNoticeUseCase,
    val mpQuestionsAnalytics: MPQuestionsAnalytics
) : BaseAndroidViewModel(context) {

    /**
     * Set by setupBook from the navigation book. It is the second id key of most Epoxy models and
     * the lookup key in getLikeBookState, which returns without emitting while it is null.
     */
    var bookId: String? = null
    /**
     * Pixel height of the measured summary, written by setupPreDrawBookSections; stays 0 until a
     * summary has been measured.
     */
    var bookSummaryHeight = 0
    var section = ""
    var source = -1
    var lastReadChapter: String? = null
    /**
     * Holds the fragment weakly; setupPreDrawBookSections skips measuring when this is null or the
     * fragment has been collected.
     */
    var weakContext: WeakReference<Fragment>? = null

    /**
     * The book exactly as passed to setupBook, kept apart from the full details stored in
     * bookFullState.
     */
    var navigationBook: Book? = null
    var backStack: List<NavBackStackEntry> = emptyList()

    val readMoreClicked = MutableLiveData(false)

    /**
     * composeUseCaseSections uses postValue, which LiveData accepts from any thread, so composing
     * may run on ioDispatcher.
     */
    val _contentFlow = SingleLiveEvent<Result<ScreenSectionsData>>()
    val contentState = _contentFlow

    /**
     * Carries a destination id and its argument bundle. With no replay and no buffer, an emission
     * made while nothing collects is dropped, and emit suspends until every collector has taken
     * it.
     */
    val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    val _shareFlow = MutableSharedFlow<Result<Boolean>>()
    val shareState = _shareFlow.asSharedFlow()

    /**
     * Starts as an error result before any details are stored; book, getBook, addAuthorSection and
     * addChapterSection all read its data.
     */
    val _bookFullFlow = MutableStateFlow<Result<Book>>(Result.error(""))
    val bookFullState = _bookFullFlow.asStateFlow()

    /**
     * addTitleSection reads this when building the title model, so a later change only shows once
     * sections are composed again.
     */
    val _bookMarkFlow = MutableStateFlow<Result<Boolean>>(Result.success(false))
    val bookmarkFlow = _bookMarkFlow

    /**
     * Only sendErrorMessage emits here in this class, and only when the exception maps to an error
     * type.
     */
    val _errFlow = MutableSharedFlow<ErrorDataClass?>()
    val errFlow = _errFlow

    /**
     * A default Channel has no buffer, and receiveAsFlow hands each effect to just one collector,
     * so an effect is consumed once.
     */
    val _alertFlow = Channel<BookAlertEffect>()
    val alertFlow = _alertFlow.receiveAsFlow()

    val _openAudioBookFlow = MutableStateFlow<String?>(null)
    val openAudioBookFlow = _openAudioBookFlow

    /**
     * Starts UNSPECIFIED until getLikeBookState replaces it; addHeaderSection reads the current
     * value when building the header.
     */
    val _likeFlow = MutableStateFlow<Result<BookLikeViewState>>(
        Result.success(BookLikeViewState.UNSPECIFIED)
    )

    val likeFlow = _likeFlow

    /**
     * Title line count passed to the title model's autoSizeHeight; stays 2 unless
     * setupPreDrawBookSections measures a name.
     */
    var bookTitleCalculatedLines = 2
    /**
     * Start, top, end and bottom padding plus the spacing between items, all as dimension
     * resources; shared by the author and recommended book carousels.
     */
    val booksPadding = Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_between
    )

    /**
     * Same outer padding as booksPadding but with a different item spacing, used only by the tag
     * carousel.
     */
    val tagPaddings = Padding.resource(
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.rewards_books_padding_horizontal,
        R.dimen.rewards_padding,
        R.dimen.books_carousel_between,
    )

    /**
     * addDescriptionSection enables "read more" only above 5. A measured 7-line summary turns it
     * on. Both an unmeasured summary and a measured 5-line one leave it off.
     */
    var bookSummaryLines = 5

    /**
     * Reads the stored entry for the book. When none exists, null is passed to toType.
     */
    internal suspend fun getLikeBookState() {
        val bookId = bookId ?: return
        val myBook: MyBook? = myBookDao.getByBookUid(bookId)
        _likeFlow.emit(Result.success(BookLikeViewState.toType(myBook?.isLiked)))
    }

    internal suspend fun sendErrorMessage(e: Exception, isPurchase: Boolean) {
        // Exceptions for which no error type resolves produce no emission at all.
        val errorType: ErrorMessageType? = e.getPurchaseErrorTypeByThrowable(isPurchase)
        if (errorType != null) {
            _errFlow.emit(ErrorDataClass(errorType.getMessageByErrorMessageType(), "sc_discover", errorType))
        }
    }

    // Measures title and summary off-screen to know how many lines they take before the sections are built
    internal fun setupPreDrawBookSections(book: Book) {
        // Each block runs only when its text is non-null and the fragment is still reachable;
        // otherwise the earlier values (2, 5 and 0 by default) are kept.
        book.name?.let { name ->
            weakContext?.get()?.let { fragment ->
                val view = TextView(fragment.context)
                // Width is the screen width minus context.dpToPx(108f). setWidth fixes both
                // minimum and maximum width, so measure(0, 0), which passes UNSPECIFIED specs,
                // still wraps the text at this width.
                view.width = context.resources.displayMetrics.widthPixels - context.dpToPx(108f)
                view.style(R.style.BpTitleText)
                val textMetricsParams = TextViewCompat.getTextMetricsParams(view)
                // The precomputed text uses the metrics of the styled view, so line breaks follow
                // the BpTitleText style applied just before.
                TextViewCompat.setPrecomputedText(view, PrecomputedTextCompat.create(name, textMetricsParams))
                view.measure(0, 0)
                // lineCount is read after measure, because the text layout exists only once the
                // view has been measured.
                bookTitleCalculatedLines = view.lineCount
            }
        }
        book.summary?.let { summary ->
            weakContext?.get()?.let { fragment ->
                val view = TextView(fragment.context)
                // The summary uses the full screen width, with 20 dp padding set on start and end
                // inside it.
                view.width = context.resources.displayMetrics.widthPixels
                view.style(R.style.BpDescriptionText)
                // Each setPaddingRelative call changes one side and passes the others through. The
                // second call reads paddingStart after the first call has set it, so both sides
                // end up at 20 dp.
                view.setPaddingRelative(view.dpToPx(20f), view.paddingTop, view.paddingEnd, view.paddingBottom)
                view.setPaddingRelative(view.paddingStart, view.paddingTop, view.dpToPx(20f), view.paddingBottom)
                val textMetricsParams = TextViewCompat.getTextMetricsParams(view)
                TextViewCompat.setPrecomputedText(view, PrecomputedTextCompat.create(summary, textMetricsParams))
                view.measure(0, 0)
                bookSummaryLines = view.lineCount
                // Height is recorded together with the line count from the same measurement.
                bookSummaryHeight = view.measuredHeight
            }
        }
    }

    /** The book currently shown, once its full details have loaded. */
    @get:JvmName("currentBook")
    val book: Book? get() = bookFullState.value.data

    /**
     * Keeps only BookPreviewV2ViewSection items and dispatches on the type string plus a safe
     * cast. An unknown type, or a type whose class does not match, adds nothing. Models follow the
     * order of the input sections, and a null list posts an empty screen. For example, header,
     * title, tags gives the header model, then the title model, then the tag header, carousel and
     * spacer.
     */
    fun composeUseCaseSections(sections: List<*>?) {
        try {
            val modCarousel = ArrayList<EpoxyModel<*>>()

            sections?.filterIsInstance<BookPreviewV2ViewSection>()?.forEach { section ->
                when (section.type) {
                    "BP_HEADER" -> (section as? BookPreviewV2ViewSection.HeaderSection)?.let { addHeaderSection(book = it.book, modCarousel = modCarousel) }
                    "BP_READ_BTN" -> (section as? BookPreviewV2ViewSection.ReadActionButtonSection)?.let { addReadButtonActionSection(modCarousel = modCarousel, isAudiobook = it.isAudioBook) }
                    "BP_SUBSCRIPTION_BANNER" -> (section as? BookPreviewV2ViewSection.SubscriptionBannerSection)?.let { addSubscriptionBannerSection(modCarousel = modCarousel, text = it.subText, showSubBanner = it.visibility) }
                    "BP_TITLE" -> (section as? BookPreviewV2ViewSection.TitleSection)?.let { addTitleSection(modCarousel = modCarousel, book = it.book, sections = sections) }
                    "BP_DESCRIPTION" -> (section as? BookPreviewV2ViewSection.DescriptionSection)?.let { addDescriptionSection(modCarousel = modCarousel, description = it.bookDescription, sections = sections) }
                    "BP_CHAPTERS" -> (section as? BookPreviewV2ViewSection.ChaptersSection)?.let { addChapterSection(chapters = it.chaptersCount, modCarousel = modCarousel) }
                    "BP_AUTHOR" -> (section as? BookPreviewV2ViewSection.AuthorSection)?.let { addAuthorSection(modCarousel = modCarousel, books = it.books) }
                    "BP_TAGS" -> (section as? BookPreviewV2ViewSection.TagsSection)?.let { addTagsSection(sectionName = it.sectionNameTextId, sectionType = it.sectionType, modCarousel = modCarousel, tags = it.tags) }
                    "BP_YOU_MIGHT_ALSO_LIKE" -> (section as? BookPreviewV2ViewSection.YouMightAlsoLikeSection)?.let { addYouMightAlsoLikeSection(modCarousel = modCarousel, books = it.books, sectionName = it.sectionNameTextId) }
                }
            }
            // Posts success even when no section produced a model.
            _contentFlow.postValue(Result.success(ScreenSectionsData(modCarousel)))
        } catch (err: Exception) {
            // On any exception the error is logged and nothing is posted, so contentState keeps
            // its previous value.
            e(err)
        }
    }

    /**
     * Adds nothing when the section's book is null. The like and share callbacks are the same
     * listener class with codes 0 and 1.
     */
    fun addHeaderSection(book: Book?, modCarousel: ArrayList<EpoxyModel<*>>) {
        book?.let {
            val header = BpHeaderViewModel_().apply {
                id("bpHeader_", bookId)
                image(it.coverUrl)
                likeState(likeFlow.value.data)
                likeCallback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 0))
                shareCallback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 1))
            }

            modCarousel.add(header)
        }
    }

    /**
     * Author name and photo come from the full book in bookFullState, not from the section, so
     * nothing is added until details are loaded. Header and carousel are added together, only for
     * a non-empty list.
     */
    fun addAuthorSection(modCarousel: ArrayList<EpoxyModel<*>>, books: List<Book>?) {
        val book = bookFullState.value.data
        book?.let {
            val authorHeader = BpAuthorHeaderModel_().apply {
                id("section_author_header", bookId)
                authorName(it.author?.name)
                image(it.author?.photoPath)
            }
            val bookList = ArrayList<EpoxyModel<*>>().apply {
                books?.forEachIndexed { index, item ->
                    add(
                        SmallBookV2ViewModel_().apply {
                            // The index is part of the id, so the same book appearing twice in the
                            // list still gets distinct ids.
                            id("author_book_${(item.bookId)}_${index}")
                            bookName(item.name)
                            image(item.coverUrl)
                            callback(BookPreviewBookClickListener(this@BookPreviewV2ViewModel, item, 1))
                        }
                    )
                }
            }

            val carousel = CustomCarouselModel_().apply {
                id("author_books_list", bookId)
                // 3.25 shows three books with a quarter of the next one visible.
                numViewsToShowOnScreen(3.25F)
                padding(booksPadding)
                models(bookList)
            }
            books?.let { list ->

                if (list.isNotEmpty()) {
                    modCarousel.add(authorHeader)
                    modCarousel.add(carousel)
                }
            }

        }
    }

    /**
     * Needs the full book loaded, which the click listener receives with code 2. The chapter count
     * is passed to the format string as given, null included.
     */
    fun addChapterSection(chapters: Int?, modCarousel: ArrayList<EpoxyModel<*>>) {
        val book = bookFullState.value.data
        book?.let {
            val chapterSection = SectionNavHeaderV2ViewModel_().apply {
                id("chapters_section", bookId)
                headerText(R.string.book_preview_chapters_count, chapters)
                callback(BookPreviewBookClickListener(this@BookPreviewV2ViewModel, book, 2))
            }
            val divider = BpDividerViewModel_().apply {
                id("divider_2", bookId)
                styleBuilder {
                    it.layoutMarginTopRes(R.dimen.chapter_section_divider_margin_top)
                    it.layoutMarginBottomRes(R.dimen.chapter_section_divider_margin_bottom)
                }
            }

            modCarousel.add(chapterSection)
            modCarousel.add(divider)
        }
    }

    /**
     * Always adds three models: a spacer, a button and a second spacer.
     */
    fun addReadButtonActionSection(modCarousel: ArrayList<EpoxyModel<*>>, isAudiobook: Boolean?) {
        val space = EmptySpaceViewModel_().apply {
            id("empty_space_1")
            styleBuilder {
                it.layoutHeightRes(R.dimen.book_preview_empty_space_1_h)
            }
        }

        val readActionBtn: EpoxyModel<*>
        // Only an explicit true selects the listen-plus-read variant; null and false get the
        // single read button.
        if (isAudiobook == true) {
            readActionBtn = ListenButtonPlusReadViewModel_().apply {
                id("action_button_listenable", bookId)
                listenCallback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 3))
                readCallback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 4))
            }
        } else {
            readActionBtn = ActionButtonViewModel_().apply {
                id("action_button", bookId)
                buttonText(R.string.browse_read)
                // Uses the same code, 4, as the read callback of the listen variant, so both read
                // buttons take the same click path.
                callback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 4))
            }
        }

        val dividerReadBtn = EmptySpaceViewModel_().apply {
            id("empty_space_2")
            styleBuilder {
                it.layoutHeightRes(R.dimen.book_preview_empty_space_2_h)
            }
        }

        modCarousel.add(space)
        modCarousel.add(readActionBtn)
        modCarousel.add(dividerReadBtn)
    }

    /**
     * Adds nothing when showSubBanner is false. A null text shows a shimmer placeholder in place
     * of the banner, and either way a spacer follows.
     */
    fun addSubscriptionBannerSection(modCarousel: ArrayList<EpoxyModel<*>>, text: SpannableString?, showSubBanner: Boolean) {
        if (showSubBanner) {
            if (text != null) {
                val subBanner = BpSubscriptionBannerViewModel_().apply {
                    id("subscription_banner", bookId)
                    callback(BookPreviewActionClickListener(this@BookPreviewV2ViewModel, 2))
                    text(text)
                }
                modCarousel.add(subBanner)
            } else {
                val shimmerSubBanner = BpShimmerSubscriptionBannerViewModel_().apply {
                    id("shimmer_subscription_banner", bookId)
                }
                modCarousel.add(shimmerSubBanner)
            }
            val divider = EmptySpaceViewModel_().apply {
                id("empty_space_sub", bookId)
                styleBuilder {
                    it.layoutHeightRes(R.dimen.book_preview_empty_space_sub_banner_h)
                }
            }
            modCarousel.add(divider)
        }
    }

    /**
     * Adds nothing for a null book. This model's id uses the section book's own bookId, unlike
     * most other models here.
     */
    fun addTitleSection(modCarousel: ArrayList<EpoxyModel<*>>, book: Book?, sections: List<*>?) {
        book?.let {
            val titleSection = BpTitleViewModel_().apply {
                id("bpTitleView", it.bookId)
                bookName(it.name)
                authorName(it.author?.name)
                bookGenre(it.toFirstGenre())
                readsCount(it.views)
                bookMarkImage(bookmarkFlow.value.data)
                autoSizeHeight(this@BookPreviewV2ViewModel.bookTitleCalculatedLines)
                authorClickCallback(BookPreviewBookClickListener(this@BookPreviewV2ViewModel, it, 3))
                // The bookmark listener gets the whole section list, with null replaced by an
                // empty list; the description listener uses the same class with code 0.
                bookMarkCallback(BookPreviewSectionClickListener(this@BookPreviewV2ViewModel, sections.orEmpty(), 1))
                styleBuilder { builder -> BookPreviewStyler(this@BookPreviewV2ViewModel, 1).buildStyle(builder) }
            }

            modCarousel.add(titleSection)
        }
    }

    fun addDescriptionSection(modCarousel: ArrayList<EpoxyModel<*>>, description: String?, sections: List<*>?) {
        val divider = BpDividerViewModel_().apply {
            id("divider_1", bookId)
            styleBuilder {
                it.layoutMarginTopRes(R.dimen.description_section_divider_margin_top)
                it.layoutMarginBottomRes(R.dimen.description_section_divider_margin_bottom)
            }
        }
        // The divider is built first but added only when a description exists; a null description
        // adds nothing.
        description?.let {
            val descriptionSectionHeader = SectionHeaderV2ViewModel_().apply {
                id("description_section" + bookId)
                headerText(R.string.book_preview_description_header)
            }

            val descTxt = BpDescriptionViewModel_().apply {
                id("description", bookId)
                text(description)
                readMoreEnabled(bookSummaryLines > 5)
                callback(BookPreviewSectionClickListener(this@BookPreviewV2ViewModel, sections.orEmpty(), 0))
                styleBuilder { builder -> BookPreviewStyler(this@BookPreviewV2ViewModel, 0).buildStyle(builder) }
            }

            val emptySpace = EmptySpaceViewModel_().apply {
                id("empty_space_3", bookId)
                styleBuilder {
                    it.layoutHeightRes(R.dimen.book_preview_empty_space_3_h)
                }
            }

            modCarousel.add(divider)
            modCarousel.add(descriptionSectionHeader)
            modCarousel.add(descTxt)
            modCarousel.add(emptySpace)
        }
    }

    /**
     * sectionName is a string resource id used as the header text. The header, carousel and spacer
     * are added only when at least one tag exists.
     */
    fun addTagsSection(
        sectionName: Int,
        sectionType: String?,
        modCarousel: ArrayList<EpoxyModel<*>>,
        tags: List<TagFull>?
    ) {

        val sectionHead = SectionHeaderV2ViewModel_().apply {
            id("theme_section", bookId)
            headerText(sectionName)
        }

        val tagsModelList = ArrayList<EpoxyModel<*>>().apply {
            tags?.forEachIndexed { index, item ->
                add(
                    TagViewV2Model_().apply {
                        id("tag_${index}", bookId)
                        tagText(item.name)
                        callback(View.OnClickListener {
                            // A null sectionType falls back to "BP_TAGS" in the emitted click
                            // result.
                            emitTagClickResult(sectionType ?: "BP_TAGS", item)
                        })
                    }
                )
            }
        }

        val carousel = CarouselModel_().apply {
            id("tag_list_", bookId)
            padding(tagPaddings)
            models(tagsModelList)
        }

        val emptySpace = EmptySpaceViewModel_().apply {
            id("empty_space_4", bookId)
            styleBuilder {
                it.layoutHeightRes(R.dimen.book_preview_empty_space_4_h)
            }
        }

        if (tagsModelList.isNotEmpty()) {
            modCarousel.add(sectionHead)
            modCarousel.add(carousel)
            modCarousel.add(emptySpace)
        }
    }

    /**
     * A null list means still loading and shows a shimmer placeholder. An empty list adds nothing,
     * and a non-empty one adds the header, carousel and divider.
     */
    fun addYouMightAlsoLikeSection(modCarousel: ArrayList<EpoxyModel<*>>, books: List<Book>?, sectionName: Int) {

        val sectionHead = SectionHeaderV2ViewModel_().apply {
            id("you_might_also_like_section", bookId)
            headerText(sectionName)
        }

        val bookList = ArrayList<EpoxyModel<*>>().apply {
            books?.forEachIndexed { index, item ->
                add(MediumBookV2ViewModel_().apply {
                    id("recommended_book_${index}", bookId)
                    bookName(item.name)
                    image(item.coverUrl)
                    callback(BookPreviewBookClickListener(this@BookPreviewV2ViewModel, item, 0))
                })
            }
        }

        val carousel = CustomCarouselModel_().apply {
            id("recommended_books_list", bookId)
            // 2.15 shows two books with a sliver of the third visible.
            numViewsToShowOnScreen(2.15F)
            padding(booksPadding)
            models(bookList)
        }

        val dividerBetweenSec = BpDividerViewModel_().apply {
            id("divider_3", bookId)
            styleBuilder {
                it.layoutMarginRes(R.dimen.book_preview_similiar_books_divider)
            }
        }

        var shimmer: EpoxyModel<*>? = null
        if (books == null) {
            shimmer = ShimmerMediumBooksViewModel_().apply {
                id("you_might_also_like_section_shimmer", bookId)
            }

            modCarousel.add(shimmer)
        } else {
            if (books.isNotEmpty()) {
                modCarousel.add(sectionHead)
                modCarousel.add(carousel)
                modCarousel.add(dividerBetweenSec)
            }
        }
    }

    /**
     * Loading the book (measurement, like state, sections, chapters and full details) runs on
     * ioDispatcher. Any exception is passed to sendErrorMessage as a non-purchase error.
     */
    fun setupBook(navigationBook: Book?, context: Fragment) {
        // These three fields are set before the coroutine starts, so the loading code and later
        // section builders can read the fragment, book id and navigation book.
        weakContext = WeakReference(context)
        this.bookId = navigationBook?.bookId
        this.navigationBook = navigationBook

        viewModelScope.safeLaunch(ioDispatcher, {
            sendErrorMessage(it, false)
        }) {
            // Delegates to the one-argument suspend overload inside the launched coroutine.
            setupBook(navigationBook)
        }
    }

    suspend fun openBook(
        book: Book?,
        chapterId: String?,
        source: Int,
    ) {
        // A null book does nothing: no log and no navigation event.
        if (book != null) {
            // The chapter number is resolved from the book alone; chapterId is only placed in the
            // bundle, null included.
            val chapterNum = resolveChapterNumByChapterIdUseCase(book)
            // Null name or id are logged as "default"; logging happens before the navigation event
            // is emitted.
            bookPreviewGraphNodesHandler.logEventWithParams(
                getBookInputParams(
                    book.name ?: "default",
                    book.bookId ?: "default",
                    chapterNum
                )
            )

            _navigationFlow.emit(
                Result.success(
                    R.id.read_activity to bundleOf(
                        "book" to book,
                        "chapterId" to chapterId,
                        "source" to source
                    )
                )
            )
        }
    }

    /**
     * Same value as the book property. That property's getter is renamed to currentBook on the
     * JVM, which keeps the two from both compiling to getBook().
     */
    fun getBook() = bookFullState.value.data

    /** Read: the adult-content notice first where it applies, else the reader. */
    fun handleBookNav() {
        viewModelScope.safeLaunch {
            // A new BookPreviewNavigation is built on each call and invoked as a function inside
            // the coroutine.
            BookPreviewNavigation(this@BookPreviewV2ViewModel)()
        }
    }


    fun logAdultContentQuestionAnswered(option: String) {
        // Logs the answer under a fixed question id and title, with null for the remaining
        // parameters.
        mpQuestionsAnalytics.logQuestionAnswered("adult_content_notice", "Adult Content Notice", null, option, null)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
