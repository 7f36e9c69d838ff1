/*
 * Holds the opened-books list for MyBooksFragment. mutableBooks is built from a loading Result and
 * exposed as books, the same object under the i_2 type. ioDispatcher and repository are kept as
 * fields, and the fragment launches LoadBooksBlock with this view model on ioDispatcher.
 */
package gm.passion.app.ui.my_books.current;

import android.app.Application;

import gm.passion.app.data.Result;
import gm.passion.app.models.OpenedBook;

import java.util.List;

import openedbooks.OpenedBooksRepository;

import si.x_2;

import tracking.ScreensAnalytics;

import vi.d_2;
import vi.i_2;
import vi.k_2;

import viewmodel.AppViewModel;

public final class MyBooksViewModel extends AppViewModel {
  public final x_2 ioDispatcher;
  public final OpenedBooksRepository repository;

  public final d_2<Result<List<OpenedBook>>> mutableBooks =
      k_2.a(Result.Companion.loading(
          Result.Companion, null, 1));
  public final i_2<Result<List<OpenedBook>>> books = mutableBooks;

  public MyBooksViewModel(
      final Application application,
      final x_2 ioDispatcher,
      final OpenedBooksRepository repository,
      final ScreensAnalytics screensAnalytics) {
    super(application);
    this.ioDispatcher = ioDispatcher;
    this.repository = repository;
  }
}
