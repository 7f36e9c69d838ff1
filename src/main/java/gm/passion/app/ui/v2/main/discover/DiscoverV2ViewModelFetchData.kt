/*
 * Builds the discover screen's content as a list of Epoxy models and publishes it through the view
 * model's live content value. A loading value is posted first, then the section list is requested
 * through the use case. On failure an error value is posted and, if the throwable maps to a known
 * type, an error event is emitted. On success each section's type string picks how it becomes
 * header and carousel models, and one success value carries the whole list; click callbacks and
 * the remembered banner position reach back into the view model.
 */
package gm.passion.app.ui.v2.main.discover

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import gm.passion.app.R
import gm.passion.app.data.Result
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.toFirstGenre
import gm.passion.app.models.toGenre
import gm.passion.app.ui.v2.ScreenSectionsData
import gm.passion.app.ui.v2.main.views.BannerBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.GenreGridV2ViewModel_
import gm.passion.app.ui.v2.main.views.Grid2By5V2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.Grid2By5V2ViewModel_
import gm.passion.app.ui.v2.main.views.Grid3By4V2CarouselModelModel_
import gm.passion.app.ui.v2.main.views.Grid3By4V2ViewModel_
import gm.passion.app.ui.v2.main.views.LargeBookV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SectionNavHeaderV2ViewModel_
import gm.passion.app.ui.v2.main.views.SmallProgressBookV2ViewModel_
import gm.passion.app.ui.v2.views.CustomSnappingCarouselModel_
import gm.passion.app.ui.v2.views.HorizontalCarouselModel_
import timber.log.Timber
import gm.passion.app.util.extensions.getMessageByErrorMessageType
import gm.passion.app.util.extensions.getPurchaseErrorTypeByThrowable

/**
 * Suspending extension on the view model, so it reads and writes the view model's content and
 * error channels, paddings and banner position directly. Each call that returns normally posts
 * loading and then exactly one of error or success; nothing is cached between calls, so a refresh
 * rebuilds every model.
 */
internal suspend fun DiscoverV2ViewModel.fetchMainScreen() {
    // Posted before any awaiting work, so observers show loading for the whole fetch, not just the
    // sections request.
    _contentFlow.postValue(Result.loading())

    // Called with this view model before the sections request, so whatever it does is not tied to
    // the main response's success or failure.
    fetchContinueReadingBook(this)

    // The response is read with isSuccess, exceptionOrNull and getOrNull, so a failure carries a
    // throwable instead of sections.
    val mainScreenResponse = fetchMainScreenSectionsUseCase()

    // On failure an error is posted as the content value, so the screen leaves loading. An error
    // is also emitted when the throwable maps to a known error type.
    if (!mainScreenResponse.isSuccess) {
        _contentFlow.postValue(Result.error(mainScreenResponse.exceptionOrNull()))
        mainScreenResponse.exceptionOrNull()?.let {
            // The throwable is wrapped in a new Exception before it is mapped, with false as the
            // flag argument; a null mapping means only the error content value is seen.
            val errorMessageType = Exception(it).getPurchaseErrorTypeByThrowable(false)

            if (errorMessageType != null) {
                // The error carries the mapped type's message, the fixed string "sc_discover" and
                // the type itself.
                _errFlow.emit(
                    ErrorDataClass(
                        errorMessageType.getMessageByErrorMessageType(),
                        "sc_discover",
                        errorMessageType,
                    )
                )
            }
        }
        // Returning here stops the section build, so a failed fetch never posts a success value
        // afterwards.
        return
    }

    // A null or empty section list is logged but is not a failure: it yields zero models and a
    // success value, so the screen shows empty content rather than an error.
    val mainScreenSections = mainScreenResponse.getOrNull().let {
        if (it.isNullOrEmpty()) {
            Timber.e("Empty or null main screen sections")
            emptyList<EpoxyModel<*>>()
        } else {
            // The builder collects models in the server's section order; every branch below,
            // including the delegated helpers, appends to this same builder, so the screen order
            // follows the response order.
            buildList<EpoxyModel<*>> {
                // onEach is used only to iterate; its returned list is discarded. A section whose
                // inner section is null adds nothing.
                it.onEach { section ->
                    section.section?.let { se ->
                        val sectionName = se.sectionType

                        // Matching is by exact string, so a type outside these cases, or a null
                        // type, is skipped without a log.
                        when (sectionName) {
                            "CONTINUE_READING" -> {
                                // orEmpty turns a null progress list into an empty one, which then
                                // yields an empty carousel that the check below drops.
                                val booksWithProgress = se.booksProgress.orEmpty()
                                // This shadows the outer sectionName: here it is the section's
                                // display name, used only inside model ids.
                                val sectionName = se.section

                                // The header text and the value passed to onLibrarySectionClick
                                // are the same string resource, not the section's own name.
                                val header = SectionNavHeaderV2ViewModel_()
                                    .id("section_header_$sectionName")
                                    .headerText(R.string.label_popular_books)
                                    .callback { onLibrarySectionClick(se, R.string.label_popular_books) }

                                // Ids join the section name and index and also take the book id;
                                // for a section named "X" the second book gets "book_X_1". The
                                // carousel shows 3.25 items at a time, so a quarter of the fourth
                                // hints at scrolling.
                                mutableListOf<EpoxyModel<*>>().also { books ->
                                    booksWithProgress.forEachIndexed { index, book ->
                                        SmallProgressBookV2ViewModel_()
                                            .id("book_${sectionName}_$index", book.book.id)
                                            .bookName(book.book.name)
                                            .image(book.book.coverUrl)
                                            .progress(book.progress)
                                            .callback { onBookClick(se, book.book) }
                                            .also { books.add(it) }
                                    }
                                }
                                    .also { books ->
                                        HorizontalCarouselModel_()
                                            .id("books_list_$sectionName")
                                            .models(books)
                                            .numViewsToShowOnScreen(3.25f)
                                            .padding(booksPadding)
                                            .also { carousel ->
                                                if (books.isNotEmpty()) {
                                                    // Header and carousel are added together and only
                                                    // when at least one model exists, so an empty
                                                    // section leaves no header behind.
                                                    add(header)
                                                    add(carousel)
                                                }
                                            }
                                    }
                            }
                            "LARGE_BOOK_LIST" -> {
                                // Same header-plus-carousel pattern as above but with large book
                                // models and the carousel's default visible count.
                                val largeBookBooks = se.books.orEmpty()
                                val sectionName = se.section

                                val header = SectionHeaderV2ViewModel_()
                                    .id("section_header_$sectionName")
                                    .headerText(sectionName)
                                mutableListOf<EpoxyModel<*>>().also { books ->
                                    largeBookBooks.forEachIndexed { index, bookS ->
                                        LargeBookV2ViewModel_()
                                            .id("book_${sectionName}_$index", bookS.bookId)
                                            .bookName(bookS.name)
                                            .image(bookS.coverUrl)
                                            .genre(bookS.toFirstGenre())
                                            .readCount(bookS.views)
                                            .callback { onBookClick(se, bookS) }
                                            .also { books.add(it) }
                                    }
                                }
                                    .also { books ->
                                        HorizontalCarouselModel_()
                                            .id("books_list_$sectionName")
                                            .models(books)
                                            .padding(booksPadding)
                                            .also { carousel ->
                                                if (books.isNotEmpty()) {
                                                    add(header)
                                                    add(carousel)
                                                }
                                            }
                                    }
                            }
                            "SMALL_BOOK_LIST", "AUDIO_BOOKS_LIST", "NEW_RELEASES_LIST" -> {
                                // The builder itself is passed as the target, so the helper's
                                // models land at this section's position; se.books is passed as
                                // is, even when null.
                                addSmallBooksListBackendV2(
                                    this@buildList,
                                    se,
                                    se.books,
                                )
                            }
                            "MOST_POPULAR", "BOOKS_LIST" -> {
                                // Same delegation as above, to the books-list helper.
                                addBooksListBackendV2(this@buildList, se, se.books)
                            }
                            "GENRES" -> {
                                val sectionName = se.section

                                // Null genres map to an empty list; each entry is converted with
                                // toGenre before a model is built.
                                se.genres?.map { it.toGenre() }.orEmpty().also { genres ->
                                    val header = SectionHeaderV2ViewModel_()
                                        .id("section_name${sectionName}")
                                        .headerText(sectionName)
                                    // Genre ids use the index plus the genre id; the carousel
                                    // below has a fixed id, unlike the book sections, which embed
                                    // the section name.
                                    mutableListOf<EpoxyModel<*>>().also { genreModels ->
                                        genres.forEachIndexed { index, genre ->
                                            GenreGridV2ViewModel_()
                                                .id("genre_$index", genre.genreId)
                                                .name(genre.name)
                                                .cover(genre.iconV2)
                                                .callback { }
                                                .also { gen -> genreModels.add(gen) }
                                        }
                                    }
                                        .also { genreModels ->
                                            GenreGridV2CarouselModelModel_()
                                                .id("top_genres_carousel")
                                                .models(genreModels)
                                                .padding(genrePadding)
                                                .also { carousel ->
                                                    if (genreModels.isNotEmpty()) {
                                                        add(header)
                                                        add(carousel)
                                                    }
                                                }
                                        }
                                }
                            }
                            "BOOKS_2x5" -> {
                                // books is used nullable here: the ?. call below builds no models
                                // for null, so neither header nor carousel is added.
                                val topBooksList = se.books
                                val sectionName = se.section

                                val header = SectionHeaderV2ViewModel_()
                                    .id("grid_book_2_by_5_header")
                                    .headerText(sectionName)
                                // rating is the one-based position in the list: index 0 shows "1",
                                // index 9 shows "10". Header, item and carousel ids are fixed
                                // strings plus index, not tied to the section name.
                                mutableListOf<EpoxyModel<*>>().also { books ->
                                    topBooksList?.forEachIndexed { index, bookS ->
                                        Grid2By5V2ViewModel_()
                                            .id("grid_book_2_by_5_$index", bookS.bookId)
                                            .bookName(bookS.name)
                                            .readCount(bookS.views)
                                            .genre(bookS.toFirstGenre())
                                            .rating("${index + 1}")
                                            .image(bookS.coverUrl)
                                            .callback { onBookClick(se, bookS) }
                                            .also { books.add(it) }
                                    }
                                }
                                    .also { books ->
                                        Grid2By5V2CarouselModelModel_()
                                            .id("grid_book_2_by_5_list")
                                            .models(books)
                                            .padding(gridBooksPadding)
                                            .also { carousel ->
                                                if (books.isNotEmpty()) {
                                                    add(header)
                                                    add(carousel)
                                                }
                                            }
                                    }
                            }
                            "BOOKS_3x4" -> {
                                // Same construction as the 2x5 grid, with 3x4 models and ids;
                                // ranks again start at "1".
                                val topBooksList = se.books
                                val sectionName = se.section

                                val header = SectionHeaderV2ViewModel_()
                                    .id("grid_book_3_by_4_header")
                                    .headerText(sectionName)
                                mutableListOf<EpoxyModel<*>>().also { books ->
                                    topBooksList?.forEachIndexed { index, bookS ->
                                        Grid3By4V2ViewModel_()
                                            .id("grid_book_3_by_4_$index", bookS.bookId)
                                            .bookName(bookS.name)
                                            .readCount(bookS.views)
                                            .genre(bookS.toFirstGenre())
                                            .rating("${index + 1}")
                                            .image(bookS.coverUrl)
                                            .callback { onBookClick(se, bookS) }
                                            .also { books.add(it) }
                                    }
                                }
                                    .also { books ->
                                        Grid3By4V2CarouselModelModel_()
                                            .id("grid_book_3_by_4_list")
                                            .models(books)
                                            .padding(gridBooksPadding)
                                            .also { carousel ->
                                                if (books.isNotEmpty()) {
                                                    add(header)
                                                    add(carousel)
                                                }
                                            }
                                    }
                            }
                            "BANNER_TOP" -> {
                                val sectionName = se.section
                                // takeIf skips the whole branch for null or empty banners. Banners
                                // without a book are skipped inside, yet ids keep the original
                                // index: for [no book, book A] the only model gets
                                // "top_banner_slider_1". No header is added for banners.
                                se.banners.orEmpty().takeIf { it.isNotEmpty() }?.let { banners ->
                                    mutableListOf<EpoxyModel<*>>().also { bannerModels ->
                                        banners.forEachIndexed { index, banner ->
                                            banner.book?.let { book ->
                                                BannerBookV2ViewModel_()
                                                    .id("top_banner_slider_$index", book.bookId)
                                                    .image(banner.cover)
                                                    .bannerTitle(book.name.orEmpty())
                                                    .bannerInfo(book.toFirstGenre())
                                                    .callback { onBookClick(se, book) }
                                                    .also { bannerModels.add(it) }
                                            }
                                        }
                                    }
                                        .also { models ->
                                            CustomSnappingCarouselModel_()
                                                .id("top_banner_carousel")
                                                .models(models)
                                                .numViewsToShowOnScreen(1.065F)
                                                .onBind { _, view, _ ->
                                                    // The snapped banner is remembered, so a rebound
                                                    // carousel scrolls back to it.
                                                    view.setSnapHelperCallback { bannerSelectedPosition = it }
                                                    // bannerSelectedPosition is a view model field, so
                                                    // it survives rebinds of the carousel; if the view
                                                    // has no layout manager yet, the call is skipped and
                                                    // no scroll happens.
                                                    view.layoutManager?.scrollToPosition(bannerSelectedPosition)
                                                }
                                                .padding(bannerPadding)
                                                .also { carousel ->
                                                    if (models.isNotEmpty()) {
                                                        add(carousel)
                                                    }
                                                }
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
        .toMutableList()

    // The built list is copied into a mutable list and wrapped; an empty list still produces a
    // success value.
    ScreenSectionsData(
        mainScreenSections,
    ).also {
        // postValue, like the loading and error posts, hands the value over without needing the
        // main thread, so this function can run on a background dispatcher.
        _contentFlow.postValue(Result.success(it))
    }
}
