/*
 * Holds the search screen's analytics and hands out the given SearchBooksUseCase's result stream
 * as its own, so observers of searchResults read that use case's results directly.
 */
package gm.passion.app.ui.search;

import analytics.ScreensAnalytics;

import android.app.Application;

import base.AppViewModel;

import gm.passion.app.data.Result;
import gm.passion.app.models.SearchViewData;

import streams.StateStream;

import usecases.SearchBooksUseCase;

public final class SearchListViewModel extends AppViewModel {

    public final StateStream<Result<SearchViewData>> searchResults;
    public final ScreensAnalytics screensAnalytics;

    public SearchListViewModel(Application app, SearchBooksUseCase searchBooksUseCase, ScreensAnalytics screensAnalytics) {
        super(app);

        this.screensAnalytics = screensAnalytics;

        searchResults = searchBooksUseCase.results;
    }
}
