/*
 * Holds the state behind the book preview screen: the current book, the previously shown book's
 * id, and paired fields where a writable object and a read-side field share one instance.
 * setCurrentBook records the book and starts LoadBookInfoBlock, FetchBookDetailsBlock and
 * LoadBookmarkStateBlock with ioDispatcher through hi.a_2.f; fetchBookDetails starts the details
 * block alone. The tracking methods read currentBook and previousBookId to send like, read-later
 * and preview events to AnalyticsTracker. getPreviewLayout picks one of four preview layouts, from
 * a stored preference or, when there is none, from the app config's variant.
 */
package gm.passion.app.ui.book_preview;

import core.AppViewModel;

import ai.m_2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.r0_2;
import androidx.navigation.j_2;
import androidx.navigation.o_2;

import d.l_2;

import storage.ConfigPreferences;
import storage.ConfigSharedPref;
import storage.UserSelectionRepo;

import bookpreview.FetchBookDetailsBlock;
import bookpreview.LanguageMapper;
import bookpreview.LoadBookInfoBlock;
import bookpreview.LoadBookmarkStateBlock;
import bookpreview.LoadLanguageBlock;

import genres.GenreNames;

import gm.passion.app.R;
import gm.passion.app.data.Result;
import gm.passion.app.models.AppLanguage;
import gm.passion.app.models.Book;
import gm.passion.app.models.BookmarkState;

import i4.g_2;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tracking.AnalyticsTracker;

import session.UserSession;

import analytics.ScreensAnalytics;

import qi.h_2;

import si.x_2;

import config.ScreenProvider;

import usecases.LanguageUseCase;

import utils.MutableResultLiveData;

import vi.c_2;
import vi.e_2;

import repository.BooksRepository;

public final class BookPreviewViewModel extends AppViewModel {
    /**
     * Passed to every block start and to the loadingState builder in this class.
     */
    public final x_2 ioDispatcher;
    public final BooksRepository booksRepository;
    public final ConfigPreferences configPreferences;
    public final ConfigSharedPref profileConfigSharedPref;
    public final UserSelectionRepo userSelectionRepo;
    /**
     * Its a field is cast to AnalyticsTracker and receives every event sent by the tracking
     * methods.
     */
    public final androidx.appcompat.widget.x_2 analytics;
    public final UserSession userSession;
    public final ScreenProvider appConfigProvider;
    public final o0_2 savedStateHandle;
    public final ScreensAnalytics screensAnalytics;
    /**
     * Starts as an empty ArrayDeque; nothing in this class adds to it.
     */
    public Deque<j_2> backStack;
    public Book currentBook;
    /**
     * Set only by setCurrentBook when its flag is true. Once non-null, it makes trackBookPreview
     * report place "book_recommended" and add from_book.
     */
    public Long previousBookId;
    public String pendingSection;
    public Integer pendingIndex;
    public int pendingFlagA;
    public int pendingFlagB;
    public String lastSection;
    public final c_2<Result<Boolean>> bookmarkUpdates;
    public final e_2<Result<Boolean>> bookmarkUpdatesFlow;
    public final MutableResultLiveData<Result<BookmarkState>> bookmarkStateData;
    public final LiveData<Result<BookmarkState>> bookmarkState;
    public final c_2<Result<List<Book>>> readLaterUpdates;
    public final e_2<Result<List<Book>>> readLaterFlow;
    public final MutableResultLiveData<Result<o_2>> navigationCommandData;
    public final LiveData<Result<o_2>> navigationCommands;
    public final LiveData<AppLanguage> language;
    public final LiveData<Boolean> loadingState;
    public final c_2<Result<Book>> selectedBookUpdates;
    public final e_2<Result<Book>> selectedBookFlow;
    public final MutableResultLiveData<Result<List<Book>>> sectionBooksData;
    public final LiveData<Result<List<Book>>> sectionBooks;
    public boolean showScrollToSummary;

    public BookPreviewViewModel(Application application, x_2 ioDispatcher, BooksRepository booksRepository, ConfigPreferences configPreferences, ConfigSharedPref configSharedPref, UserSelectionRepo userSelectionRepo, androidx.appcompat.widget.x_2 analytics, UserSession userSession, ScreenProvider appConfigProvider, o0_2 savedStateHandle, LanguageUseCase languageUseCase, ScreensAnalytics screensAnalytics) {
        super(application);
        g_2.k(ioDispatcher, "ioDispatcher");
        g_2.k(booksRepository, "booksRepo");
        g_2.k(configPreferences, "configSharedPref");
        g_2.k(configSharedPref, "profileConfigSharedPref");
        g_2.k(userSelectionRepo, "userSelectionRepo");
        g_2.k(appConfigProvider, "provider");
        g_2.k(savedStateHandle, "savedStateHandle");
        g_2.k(languageUseCase, "languageUseCase");
        g_2.k(screensAnalytics, "screensAnalytics");
        this.ioDispatcher = ioDispatcher;
        this.booksRepository = booksRepository;
        this.configPreferences = configPreferences;
        this.profileConfigSharedPref = configSharedPref;
        this.userSelectionRepo = userSelectionRepo;
        this.analytics = analytics;
        this.userSession = userSession;
        this.appConfigProvider = appConfigProvider;
        this.savedStateHandle = savedStateHandle;
        this.screensAnalytics = screensAnalytics;
        this.backStack = new ArrayDeque<>();
        this.lastSection = "";

        int allDefaults = 7;
        // Each field pair here gets one shared instance: writers use the first field and readers
        // use the second, narrower-typed one.
        c_2<Result<Boolean>> bookmarkFlow = vi.g_2.a(0, 0, null, allDefaults);
        this.bookmarkUpdates = bookmarkFlow;
        this.bookmarkUpdatesFlow = bookmarkFlow;
        MutableResultLiveData<Result<BookmarkState>> bookmarkStateLiveData = new MutableResultLiveData<>();
        this.bookmarkStateData = bookmarkStateLiveData;
        this.bookmarkState = bookmarkStateLiveData;
        c_2<Result<List<Book>>> readLaterSharedFlow = vi.g_2.a(0, 0, null, allDefaults);
        this.readLaterUpdates = readLaterSharedFlow;
        this.readLaterFlow = readLaterSharedFlow;
        MutableResultLiveData<Result<o_2>> navigationLiveData = new MutableResultLiveData<>();
        this.navigationCommandData = navigationLiveData;
        this.navigationCommands = navigationLiveData;
        // language follows languageUseCase.appLanguage through LanguageMapper, while loadingState
        // is built with ioDispatcher from LoadLanguageBlock.
        this.language = r0_2.a(languageUseCase.appLanguage, new LanguageMapper<>(this));
        this.loadingState = l_2.g(ioDispatcher, 0L, new LoadLanguageBlock(languageUseCase, null), 2);
        c_2<Result<Book>> selectedBookSharedFlow = vi.g_2.a(0, 0, null, allDefaults);
        this.selectedBookUpdates = selectedBookSharedFlow;
        this.selectedBookFlow = selectedBookSharedFlow;
        MutableResultLiveData<Result<List<Book>>> sectionBooksLiveData = new MutableResultLiveData<>();
        this.sectionBooksData = sectionBooksLiveData;
        this.sectionBooks = sectionBooksLiveData;
        // Read once here, so later changes to key_show_scroll_to_summary do not reach an existing
        // view model; a missing key gives true.
        this.showScrollToSummary = this.configPreferences.sharedPreferences().getBoolean("key_show_scroll_to_summary", true);
    }

    /**
     * Starts only the details block, the same one setCurrentBook starts, and leaves currentBook
     * and previousBookId untouched; a null model throws NullPointerException.
     */
    public static final void fetchBookDetails(BookPreviewViewModel model, Book book) {
        Objects.requireNonNull(model);
        hi.a_2.f(androidx.appcompat.widget.k_2.b(model), model.ioDispatcher, 0, new FetchBookDetailsBlock(model, book, null), 2, null);
    }

    /**
     * Does nothing while currentBook is null. Otherwise it sends like_received with action "like"
     * or "undo" plus the book id and name, where a null name becomes "".
     */
    public static final void trackLike(BookPreviewViewModel model, boolean liked) {
        Book book = model.currentBook;
        if (book != null) {
            androidx.appcompat.widget.x_2 bookAnalytics = model.analytics;
            Objects.requireNonNull(bookAnalytics);
            g_2.k(book, "book");
            Map params;
            if (liked) {
                params = m_2.f(new zh.g_2<>("action", "like"));
            } else {
                params = m_2.f(new zh.g_2<>("action", "undo"));
            }
            params.put("book_id", book.getId());
            String name = book.getName();
            params.put("book_name", name == null ? "" : name);
            ((AnalyticsTracker) bookAnalytics.a).track("like_received", params);
        }
    }

    /**
     * Same shape as trackLike, but sends read_later with action "press" or "undo".
     */
    public static final void trackReadLater(BookPreviewViewModel model, boolean pressed) {
        Book book = model.currentBook;
        if (book != null) {
            androidx.appcompat.widget.x_2 bookAnalytics = model.analytics;
            Objects.requireNonNull(bookAnalytics);
            g_2.k(book, "book");
            Map params;
            if (pressed) {
                params = m_2.f(new zh.g_2<>("action", "press"));
            } else {
                params = m_2.f(new zh.g_2<>("action", "undo"));
            }
            params.put("book_id", book.getId());
            String name = book.getName();
            params.put("book_name", name == null ? "" : name);
            ((AnalyticsTracker) bookAnalytics.a).track("read_later", params);
        }
    }

    /**
     * With z true, the id of the book being replaced is saved first, or null when none was set, so
     * this must run before currentBook is overwritten. With z false, previousBookId keeps its old
     * value.
     */
    public final void setCurrentBook(Book book, boolean z) {
        g_2.k(book, "book");
        if(z) {
            Book previousBook = this.currentBook;
            this.previousBookId = previousBook == null ? null : previousBook.getId();
        }

        this.currentBook = book;
        // All three blocks get the new book and ioDispatcher.
        hi.a_2.f(androidx.appcompat.widget.k_2.b(this), this.ioDispatcher, 0, new LoadBookInfoBlock(this, book, null), 2, null);
        hi.a_2.f(androidx.appcompat.widget.k_2.b(this), this.ioDispatcher, 0, new FetchBookDetailsBlock(this, book, null), 2, null);
        hi.a_2.f(androidx.appcompat.widget.k_2.b(this), this.ioDispatcher, 0, new LoadBookmarkStateBlock(this, book, null), 2, null);
    }

    public final void trackBookPreview(Integer parentScreenId, Book book, String section) {
        g_2.k(book, "book");
        g_2.k(section, "section");
        // Known parent screen ids map to fixed place names, for example R.id.profileFragment gives
        // "profile". A null or unmatched id falls back to the section, or to "" when h_2.Y holds
        // for it.
        String screenName = parentScreenId != null && ((int)parentScreenId) == R.id.mainFragment ? "home" : parentScreenId != null && ((int)parentScreenId) == R.id.myBooksFragment ? "library" : parentScreenId != null && ((int)parentScreenId) == R.id.profileFragment ? "profile" : parentScreenId != null && ((int)parentScreenId) == R.id.sectionListFragment ? "book_in_section" : parentScreenId != null && ((int)parentScreenId) == R.id.authorProfileFragment ? "author_information" : parentScreenId != null && ((int)parentScreenId) == R.id.searchContainerFragment ? "search_screen" : !h_2.Y(section) ? section : "";
        // A read_now_screen section overrides whatever the parent mapping chose.
        if(section.length() > 0 && g_2.f(section, "read_now_screen")) {
            screenName = "read_now_screen";
        }
        androidx.appcompat.widget.x_2 bookAnalytics = this.analytics;
        Long previousId = this.previousBookId;
        Objects.requireNonNull(bookAnalytics);
        g_2.k(screenName, "parent");
        g_2.k(book, "book");
        g_2.k(section, "section");
        long fromBookId;
        // A known previous book overrides place once more, with "book_recommended", and -1 marks
        // that there is none. Example: parent profileFragment and previousBookId 42 give place
        // "book_recommended" and from_book 42.
        if(previousId == null) {
            fromBookId = -1L;
        }
        else {
            fromBookId = previousId;
            screenName = "book_recommended";
        }

        zh.g_2[] paramValues = new zh.g_2[4];
        paramValues[0] = new zh.g_2<>("book_id", book.getId());
        String name = book.getName();
        if(name == null) {
            name = "";
        }
        paramValues[1] = new zh.g_2<>("book_name", name);
        paramValues[2] = new zh.g_2<>("place", screenName);
        GenreNames sectionNameEntry = GenreNames.INSTANCE;
        g_2.k(section, "genre");
        paramValues[3] = new zh.g_2<>("section", section);

        Map params = m_2.f(paramValues);
        // from_book is added only when a previous id was set, so an actual id of -1 is never sent.
        if(fromBookId != -1L) {
            params.put("from_book", fromBookId);
        }
        ((AnalyticsTracker)bookAnalytics.a).track("book_preview", params);
    }

    public final int getPreviewLayout() {
        // A stored string preference takes priority over the app config when present.
        String previewConfig = this.configPreferences.sharedPreferences().getString("KEY_CH_BOOK_PREVIEW_CONFIG", null);
        if (previewConfig == null) {
            // No local override: the layout variant comes from the app config.
            appConfigProvider.load();
            // Variants 1, 2 and 3 pick preview2, preview3 and preview4; any other variant gives
            // fr_book_preview, and load() is called before each check.
            if (appConfigProvider.previewVariant == 1L) {
                return R.layout.fr_book_preview2;
            }
            appConfigProvider.load();
            if (appConfigProvider.previewVariant == 2L) {
                return R.layout.fr_book_preview3;
            }
            appConfigProvider.load();
            if (appConfigProvider.previewVariant == 3L) {
                return R.layout.fr_book_preview4;
            }
            return R.layout.fr_book_preview;
        }
        // "0" to "3" map to the four layouts in order. Any other stored string gives
        // fr_book_preview2, whereas the config path falls back to fr_book_preview.
        return switch(previewConfig) {
            case "0" -> R.layout.fr_book_preview;
            case "1" -> R.layout.fr_book_preview2;
            case "2" -> R.layout.fr_book_preview3;
            case "3" -> R.layout.fr_book_preview4;
            default -> R.layout.fr_book_preview2;
        };
    }
}
