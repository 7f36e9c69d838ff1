/*
 * Turns home-screen data into Epoxy models for a RecyclerView, and builds them off the main thread
 * as an AsyncEpoxyController does. Callers push a full data set through updateModelList, which
 * stores it and requests a build. updateBook and updateCarouselIndex change one value and schedule
 * a build after 250 ms. When a ready-made section list is present, buildModels adds those models
 * in order; otherwise it builds a top banner carousel, the prebuilt view models and a "more like
 * this" carousel itself. User actions come back through the callbacks given to the constructor,
 * and the banner's current slide is kept in selectedIndex between builds.
 */
package gm.passion.app.ui.main.home.adapter;

import collections.EmptyList;
import collections.EmptyMap;
import collections.CollectionUtils;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;

import gm.passion.app.R;
import gm.passion.app.models.Book;
import gm.passion.app.models.IndexUpdate;
import gm.passion.app.models.TopBannerItem;
import gm.passion.app.models.responses.BookCategory;
import gm.passion.app.models.responses.FirebaseMainBannerConfig;
import gm.passion.app.models.responses.FirebaseMainBannerSlide;

import checks.Checks;

import functions.Action;
import functions.BiConsumer;
import functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import clicks.BackClickListener;

import genres.Genre;

import banner.TopBannerCarouselModel;

import bannerclick.TopBannerClickListener;

import sections.BookRowModel;
import sections.ContinueModel;
import sections.FooterModel;
import sections.GenreModel;
import sections.GenreRowModel;
import sections.HeaderModel;
import sections.RecommendedBook;
import sections.SectionHeaderModel;
import sections.SlideIndexListener;
import sections.SpacerModel;
import sections.TopBook;
import sections.TopBookListModel;

import core.UnitResult;

/**
 * LibraryController is an EpoxyController that builds the models for the library's RecyclerView:
 * the top banner carousel, the main screen sections and the recommended books.
 */
public final class LibraryController extends AsyncEpoxyController {
    /**
     * Replaced by updateBook and by updateModelList, and each of those writes is followed by a
     * model build request.
     */
    private Book selectedItem;
    /**
     * Prebuilt models read only on the fallback path of buildModels, where each one is added if it
     * is a header, carousel, book row or spacer model.
     */
    private List<? extends Object> viewsList;
    private boolean showSurveyBanner;
    /**
     * Models for the "more like this" carousel; when this list is empty, neither that carousel nor
     * its header is built.
     */
    private List<? extends RecommendedBook> recommendedBooks;
    private Map<BookCategory, ? extends List<Book>> genreMap;
    private List<? extends Genre> genreList;
    private List<String> recommendedList;
    /**
     * Chooses the build path: any element makes buildModels add these models in list order, while
     * an empty list sends it to the fallback that uses mainBanner, viewsList and recommendedBooks.
     */
    private List<? extends Object> allMainScreenSections;
    /**
     * May be null, since updateModelList does not pass it to checkParam; a null config or one with
     * no slides means no banner carousel on the fallback path.
     */
    private FirebaseMainBannerConfig mainBanner;
    private Consumer<? super TopBannerItem, UnitResult> onTopBannerClicked;
    private Consumer<? super Integer, UnitResult> onBookChanged;
    private BiConsumer<? super Book, ? super String, UnitResult> onBookClick;
    private Consumer<? super Integer, UnitResult> onIndexUpdate;
    private Consumer<? super String, UnitResult> onSectionClick;
    private Action<UnitResult> onCloseBanner;
    private Action<UnitResult> onShowFeedback;
    private Action<UnitResult> onViewAllGenreClick;
    private Context context;
    /**
     * Current banner slide, copied into the banner model on every fallback build; it starts at
     * position 0, is replaced when the user selects a slide and is advanced by
     * updateCarouselIndex.
     */
    private IndexUpdate selectedIndex;
    private List<? extends TopBook> topBookList;
    /**
     * Padding for the recommended-books carousel, set once in the constructor.
     */
    private Carousel.Padding booksPadding;

    /**
     * Stores the book and schedules a model build 250 ms later rather than at once.
     */
    public final void updateBook(Book book) {
        this.selectedItem = book;
        requestDelayedModelBuild(250);
    }

    /**
     * Moves the banner on by one slide position, for example from 2 to 3, and schedules a build
     * after 250 ms so the banner model receives the new index; selectedIndex is read here, so it
     * must already hold a value, which the constructor provides.
     */
    public final void updateCarouselIndex() {
        selectedIndex = new IndexUpdate(selectedIndex.getPosition() + 1, false, 2, null);
        requestDelayedModelBuild(250);
    }

    /**
     * Replaces all screen data in one call and then asks for an immediate build, so the next
     * models reflect exactly the set passed here.
     */
    public final void updateModelList(
            List<? extends Object> allMainScreenSections,
            FirebaseMainBannerConfig mainBanner,
            Map<BookCategory, ? extends List<Book>> genreMap,
            List<String> recommendedList,
            Book selectedItem,
            boolean showSurveyBanner,
            List<? extends TopBook> topBookList,
            List<? extends Object> viewsList,
            List<? extends RecommendedBook> recommendedBooks,
            List<? extends Genre> genreList
    ) {
        // Only the seven lists go through checkParam; mainBanner and selectedItem do not, so they
        // may arrive as null.
        Checks.checkParam(allMainScreenSections, "allMainScreenSections");
        Checks.checkParam(genreMap, "genreMap");
        Checks.checkParam(recommendedList, "recommendedList");
        Checks.checkParam(topBookList, "topBookList");
        Checks.checkParam(viewsList, "viewsList");
        Checks.checkParam(recommendedBooks, "recommendedBooks");
        Checks.checkParam(genreList, "genreList");
        this.allMainScreenSections = allMainScreenSections;
        this.mainBanner = mainBanner;
        this.showSurveyBanner = showSurveyBanner;
        this.genreMap = genreMap;
        this.selectedItem = selectedItem;
        this.recommendedList = recommendedList;
        this.topBookList = topBookList;
        this.viewsList = viewsList;
        this.recommendedBooks = recommendedBooks;
        this.genreList = genreList;

        // After initializing the data required for the library view, call the method to rebuild the models.
        requestModelBuild();
    }

    /**
     * Runs for each build request and rebuilds the whole model list from the stored fields; Epoxy
     * then diffs the result against the previous list using model ids.
     */
    @Override
    public void buildModels() {
        // Only one path runs per build, so a non-empty section list fully replaces the banner,
        // viewsList and recommended content of the fallback.
        if (!allMainScreenSections.isEmpty()) {
            List<? extends Object> modelList = allMainScreenSections;
            // Each element is added by its runtime type, in list order, and the first matching
            // check wins; an element of any other type is skipped. Carousel, footer, top-book-list
            // and spacer models go through addTo, and the rest through addInternal followed by
            // addWithDebugValidation.
            for (Object model : modelList) {
                if (model instanceof TopBannerCarouselModel) {
                    TopBannerCarouselModel topBannerCarouselModel = (TopBannerCarouselModel) model;
                    addInternal(topBannerCarouselModel);
                    topBannerCarouselModel.addWithDebugValidation(this);
                } else if (model instanceof HeaderModel) {
                    HeaderModel headerModel = (HeaderModel) model;
                    addInternal(headerModel);
                    headerModel.addWithDebugValidation(this);
                } else if (model instanceof GenreModel) {
                    GenreModel genreModel = (GenreModel) model;
                    addInternal(genreModel);
                    genreModel.addWithDebugValidation(this);
                } else if (model instanceof CarouselModel_) {
                    CarouselModel_ carouselModel = (CarouselModel_) model;
                    carouselModel.addTo(this);
                } else if (model instanceof FooterModel) {
                    FooterModel footerModel = (FooterModel) model;
                    footerModel.addTo(this);
                } else if (model instanceof BookRowModel) {
                    BookRowModel bookRowModel = (BookRowModel) model;
                    addInternal(bookRowModel);
                    bookRowModel.addWithDebugValidation(this);
                } else if (model instanceof GenreRowModel) {
                    GenreRowModel genreRowModel = (GenreRowModel) model;
                    addInternal(genreRowModel);
                    genreRowModel.addWithDebugValidation(this);
                } else if (model instanceof TopBookListModel) {
                    TopBookListModel topBookListModel = (TopBookListModel) model;
                    topBookListModel.addTo(this);
                } else if (model instanceof ContinueModel) {
                    ContinueModel continueModel = (ContinueModel) model;
                    addInternal(continueModel);
                    continueModel.addWithDebugValidation(this);
                } else if (model instanceof SpacerModel) {
                    SpacerModel spacerModel = (SpacerModel) model;
                    spacerModel.addTo(this);
                } else if (model instanceof SectionHeaderModel) {
                    SectionHeaderModel sectionHeaderModel = (SectionHeaderModel) model;
                    addInternal(sectionHeaderModel);
                    sectionHeaderModel.addWithDebugValidation(this);
                }
            }
        } else {
            // FALLBACK: Si no hay secciones dinámicas, usamos las listas locales
            FirebaseMainBannerConfig mainBanner = this.mainBanner;
            // The banner carousel is added only when a config exists and has at least one slide.
            if (mainBanner != null && !mainBanner.getSlides().isEmpty()) {
                TopBannerCarouselModel model = new TopBannerCarouselModel();
                model.id("top_banner_carousel");
                // Click and slide listeners
                TopBannerClickListener topBannerClickListener = new TopBannerClickListener() {
                    @Override
                    public void onItemClick(TopBannerItem item) {
                        LibraryController.this.getOnTopBannerClicked().invoke(item);
                    }
                };
                // Each direct field write on a model follows an onMutation call, in the same way
                // as Epoxy's generated setters, so a write to a model that is already added can be
                // reported.
                model.onMutation();
                model.onBannerClick = topBannerClickListener;

                // On a slide change the new position is stored before the callback runs, so the
                // next build starts the banner at the slide the user reached; no build is
                // requested here.
                SlideIndexListener indexListener = new SlideIndexListener() {
                    @Override
                    public void onSlideSelected(int index) {
                        LibraryController.this.setSelectedIndex(new IndexUpdate(index, false, 2, null));
                        LibraryController.this.getOnIndexUpdate().invoke(index);
                    }
                };
                model.onMutation();
                model.onIndexChanged = indexListener;

                // Assigning to the top banner slides creates
                // a new list with id, cover and source only
                Iterable<FirebaseMainBannerSlide> iterableSlides = mainBanner.getSlides();
                // The loop adds one TopBannerItem per slide, so three slides give three items,
                // each built from cover, id and source in that argument order.
                List<TopBannerItem> copiedSlides = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterableSlides, 10));
                for (FirebaseMainBannerSlide item : iterableSlides) {
                    copiedSlides.add(new TopBannerItem(item.getCover(), item.getId(), item.getSource()));
                }

                model.onMutation();
                model.slides = copiedSlides;
                // Read at build time, so both updateCarouselIndex and the slide listener feed into
                // this value.
                IndexUpdate index = getSelectedIndex();
                model.onMutation();
                model.selectedIndex = index;
                addInternal(model);
                model.addWithDebugValidation(this);
            }
            // Only header, carousel, book row and spacer models are accepted here; any other type
            // in viewsList is not added.
            for (Object model : viewsList) {
                if (model instanceof HeaderModel) {
                    HeaderModel headerModel = (HeaderModel) model;
                    addInternal(headerModel);
                    headerModel.addWithDebugValidation(this);
                } else if (model instanceof CarouselModel_) {
                    CarouselModel_ carouselModel = (CarouselModel_) model;
                    carouselModel.addTo(this);
                } else if (model instanceof BookRowModel) {
                    BookRowModel bookRowModel = (BookRowModel) model;
                    addInternal(bookRowModel);
                    bookRowModel.addWithDebugValidation(this);
                } else if (model instanceof SpacerModel) {
                    SpacerModel spacerModel = (SpacerModel) model;
                    spacerModel.addTo(this);
                }
            }
            // The header and its carousel are built together, so one is never shown without the
            // other.
            if (!recommendedBooks.isEmpty()) {
                // creates a new carousel with recommended books
                HeaderModel headerModel = new HeaderModel();
                headerModel.id("more_like_this_header");
                // The title comes from resources through the stored context.
                String strString = context.getString(R.string.more_like_this);
                headerModel.onMutation();
                headerModel.title = strString;

                // BackClickListener receives this controller; what it does on a click is defined
                // in its own class.
                BackClickListener moreLikeThisOnClick = new BackClickListener(this);
                headerModel.onMutation();
                headerModel.onClick = moreLikeThisOnClick;
                addInternal(headerModel);
                headerModel.addWithDebugValidation(this);

                CarouselModel_ carouselModel = new CarouselModel_();
                // Same string as the onSectionClick argument in onMoreLikeThisClick; fixed,
                // distinct ids keep this header and carousel apart from other models during
                // diffing.
                carouselModel.id("more_like_this");
                carouselModel.models(recommendedBooks);
                // Applies dp16 on the left and right, zero_margin on the top and bottom, and dp8
                // between items, as set in the constructor.
                carouselModel.padding(booksPadding);

                carouselModel.addTo(this);
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Casts the wildcard-typed field to an exact type for callers; the same callback object is
     * returned, and the other callback getters below work the same way.
     */
    public final Consumer<Integer, UnitResult> getOnBookChanged() {
        return (Consumer<Integer, UnitResult>) this.onBookChanged;
    }

    public final BiConsumer<Book, String, UnitResult> getOnBookClick() {
        return (BiConsumer<Book, String, UnitResult>) this.onBookClick;
    }

    public final Action<UnitResult> getOnCloseBanner() {
        return this.onCloseBanner;
    }

    public final Consumer<Integer, UnitResult> getOnIndexUpdate() {
        return (Consumer<Integer, UnitResult>) this.onIndexUpdate;
    }

    public final Consumer<String, UnitResult> getOnSectionClick() {
        return (Consumer<String, UnitResult>) this.onSectionClick;
    }

    public final Action<UnitResult> getOnShowFeedback() {
        return this.onShowFeedback;
    }

    public final Consumer<TopBannerItem, UnitResult> getOnTopBannerClicked() {
        return (Consumer<TopBannerItem, UnitResult>) this.onTopBannerClicked;
    }

    public final Action<UnitResult> getOnViewAllGenreClick() {
        return this.onViewAllGenreClick;
    }

    /**
     * Set in the constructor, and replaced through setSelectedIndex or by the banner's slide
     * listener.
     */
    public final IndexUpdate getSelectedIndex() {
        return this.selectedIndex;
    }

    public final List<TopBook> getTopBookList() {
        return (List<TopBook>) this.topBookList;
    }

    /**
     * Like the other setters below, this only stores the value after checkParam; no build is
     * requested, so the change appears at the next build.
     */
    public final void setContext(Context context) {
        Checks.checkParam(context, "<set-?>");
        this.context = context;
    }

    public final void setOnBookChanged(Consumer<? super Integer, UnitResult> consumer) {
        Checks.checkParam(consumer, "<set-?>");
        this.onBookChanged = consumer;
    }

    public final void setOnBookClick(BiConsumer<? super Book, ? super String, UnitResult> biConsumer) {
        Checks.checkParam(biConsumer, "<set-?>");
        this.onBookClick = biConsumer;
    }

    public final void setOnCloseBanner(Action<UnitResult> action) {
        Checks.checkParam(action, "<set-?>");
        this.onCloseBanner = action;
    }

    public final void setOnIndexUpdate(Consumer<? super Integer, UnitResult> consumer) {
        Checks.checkParam(consumer, "<set-?>");
        this.onIndexUpdate = consumer;
    }

    public final void setOnSectionClick(Consumer<? super String, UnitResult> consumer) {
        Checks.checkParam(consumer, "<set-?>");
        this.onSectionClick = consumer;
    }

    public final void setOnShowFeedback(Action<UnitResult> action) {
        Checks.checkParam(action, "<set-?>");
        this.onShowFeedback = action;
    }

    public final void setOnTopBannerClicked(Consumer<? super TopBannerItem, UnitResult> consumer) {
        Checks.checkParam(consumer, "<set-?>");
        this.onTopBannerClicked = consumer;
    }

    public final void setOnViewAllGenreClick(Action<UnitResult> action) {
        Checks.checkParam(action, "<set-?>");
        this.onViewAllGenreClick = action;
    }

    /**
     * Does not trigger a build; the banner picks up this value only when the next fallback build
     * runs.
     */
    public final void setSelectedIndex(IndexUpdate indexUpdate) {
        Checks.checkParam(indexUpdate, "<set-?>");
        this.selectedIndex = indexUpdate;
    }

    public final void setTopBookList(List<? extends TopBook> list) {
        Checks.checkParam(list, "<set-?>");
        this.topBookList = list;
    }

    /**
     * The context and all eight callbacks go through checkParam first. Every list then gets an
     * empty default, so buildModels can run before updateModelList without meeting a null list.
     */
    public LibraryController(
            Context context,
            Consumer<? super String, UnitResult> onSectionClick,
            Action<UnitResult> onViewAllGenreClick,
            Consumer<? super Integer, UnitResult> onIndexUpdate,
            BiConsumer<? super Book, ? super String, UnitResult> onBookClick,
            Consumer<? super Integer, UnitResult> onBookChanged,
            Action<UnitResult> onCloseBanner,
            Action<UnitResult> onShowFeedback,
            Consumer<? super TopBannerItem, UnitResult> onTopBannerClicked
    ) {
        super();
        Checks.checkParam(context, "context");
        Checks.checkParam(onSectionClick, "onSectionClick");
        Checks.checkParam(onViewAllGenreClick, "onViewAllGenreClick");
        Checks.checkParam(onIndexUpdate, "onIndexUpdate");
        Checks.checkParam(onBookClick, "onBookClick");
        Checks.checkParam(onBookChanged, "onBookChanged");
        Checks.checkParam(onCloseBanner, "onCloseBanner");
        Checks.checkParam(onShowFeedback, "onShowFeedback");
        Checks.checkParam(onTopBannerClicked, "onTopBannerClicked");
        this.viewsList = new ArrayList<>();
        this.recommendedBooks = EmptyList.INSTANCE;
        // Starts true until updateModelList supplies a value.
        this.showSurveyBanner = true;
        this.genreMap = EmptyMap.INSTANCE;
        this.recommendedList = EmptyList.INSTANCE;
        this.genreList = EmptyList.INSTANCE;
        this.allMainScreenSections = EmptyList.INSTANCE;
        // Carousel.Padding.resource takes left, top, right and bottom padding and the item spacing
        // as dimension resources, which are resolved when the padding is applied to the carousel.
        Carousel.Padding paddingCreate = Carousel.Padding.resource(
                R.dimen.dp16,
                R.dimen.zero_margin,
                R.dimen.dp16,
                R.dimen.zero_margin,
                R.dimen.dp8
        );
        this.booksPadding = paddingCreate;
        // The banner starts at slide position 0.
        this.selectedIndex = new IndexUpdate(0, false, 3, null);
        this.topBookList = EmptyList.INSTANCE;
        this.context = context;
        this.onSectionClick = onSectionClick;
        this.onViewAllGenreClick = onViewAllGenreClick;
        this.onIndexUpdate = onIndexUpdate;
        this.onBookClick = onBookClick;
        this.onBookChanged = onBookChanged;
        this.onCloseBanner = onCloseBanner;
        this.onShowFeedback = onShowFeedback;
        this.onTopBannerClicked = onTopBannerClicked;
    }

    /**
     * Static entry point that sends the "more_like_this" key to onSectionClick, the same value as
     * the id of the recommended carousel built in buildModels.
     */
    public static void onMoreLikeThisClick(LibraryController libraryController, View view) {
        Checks.checkParam(libraryController, "this$0");
        libraryController.getOnSectionClick().invoke("more_like_this"); // onSectionClick
    }
}
