/*
 * Holds the state behind the my-books tab container. Navigation events, content state and top
 * banners each live in a MutableResultLiveData, and each is published through a LiveData-typed
 * field that points at the same object. The constructor stores its dependencies and then launches
 * an InitContainerBlock that is given this view model. MyBooksTabsFragment reads these fields and
 * fills selectedTab.
 */
package gm.passion.app.ui.my_books;

import android.app.Application;

import androidx.appcompat.widget.k_2;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavDirections;

import books.BooksRepository;

import common.MutableResultLiveData;

import config.ConfigPreferences;

import gm.passion.app.data.Result;
import gm.passion.app.models.MyBooksContentState;
import gm.passion.app.models.MyBooksScreen;
import gm.passion.app.models.TopBannerItem;

import java.util.ArrayList;
import java.util.List;

import mybooks.InitContainerBlock;

import provider.ScreenProvider;

import si.x_2;

import tracking.ScreensAnalytics;

import viewmodel.AppViewModel;

public final class MyBooksContainerViewModel extends AppViewModel {

  /**
   * Used as the dispatcher argument in the constructor's launch and in the fragment's
   * ContainerTabsBlock and BannerClickBlock launches.
   */
  public final x_2 ioDispatcher;
  /**
   * Read by the fragment's page change callback, which logs through its a field cast to
   * AnalyticsTracker.
   */
  public final androidx.appcompat.widget.x_2 analytics;
  public ScreenProvider provider;
  public final BooksRepository booksRepo;
  public final MutableResultLiveData<Result<NavDirections>> mutableNavigationEvents =
      new MutableResultLiveData<>();
  /**
   * This is the same object as mutableNavigationEvents, typed as LiveData so observers only see
   * the read side. MyBooksTabsFragment observes it to navigate.
   */
  public final LiveData<Result<NavDirections>> navigationEvents = mutableNavigationEvents;
  public List<TopBannerItem> topBanners = new ArrayList<>();

  public final MutableResultLiveData<Result<MyBooksContentState>> mutableContentState =
      new MutableResultLiveData<>();
  public final LiveData<Result<MyBooksContentState>> contentState = mutableContentState;

  public final MutableResultLiveData<Result<List<TopBannerItem>>> mutableBanners =
      new MutableResultLiveData<>();
  public final LiveData<Result<List<TopBannerItem>>> banners = mutableBanners;

  /**
   * Written by the fragment's carousel callback with the carousel index, not the pager position.
   */
  public int selectedTab;
  public List<? extends MyBooksScreen> screens;
  public long delayMillis = 5L;

  public MyBooksContainerViewModel(
      final Application application,
      final x_2 ioDispatcher,
      final androidx.appcompat.widget.x_2 analytics,
      final ScreenProvider provider,
      final BooksRepository booksRepo,
      final ConfigPreferences configSharedPref,
      final ScreensAnalytics screensAnalytics) {
    super(application);
    this.ioDispatcher = ioDispatcher;
    this.analytics = analytics;
    this.provider = provider;
    this.booksRepo = booksRepo;
    new ArrayList<>();
    // Starts the initial load in the view model scope on the IO dispatcher.
    hi.a_2.f(
        k_2.b(this),
        ioDispatcher,
        0,
        new InitContainerBlock(this, null),
        2,
        null);
  }

}
