/*
 * Holds the exit screen's injected IO dispatcher, book repository, mapper and screen analytics,
 * plus the result stream the dialog observes. Writers use mutableResult, while readers get the
 * same object through result, typed as plain LiveData. currentBook starts as null.
 */
package gm.passion.app.ui.exit;

import analytics.ScreensAnalytics;

import android.app.Application;

import androidx.appcompat.widget.x_2;
import androidx.lifecycle.LiveData;

import base.AppViewModel;

import dispatchers.IoDispatcher;

import gm.passion.app.data.Result;
import gm.passion.app.models.Book;
import gm.passion.app.models.ExitScreenViewData;

import livedata.MutableResultLiveData;

import repository.BookRepository;

/**
 * Represents the view model for the exit screen.
 */
public final class ExitScreenViewModel extends AppViewModel {
    public final IoDispatcher ioDispatcher;
    public final BookRepository repository;
    public final x_2 resultMapper;
    public final MutableResultLiveData<Result<ExitScreenViewData>> mutableResult;
    public final ScreensAnalytics screensAnalytics;
    public Book currentBook;
    public final LiveData<Result<ExitScreenViewData>> result;

    public ExitScreenViewModel(IoDispatcher ioDispatcher, Application app, BookRepository repository, x_2 resultMapper, ScreensAnalytics screensAnalytics) {
        super(app);
        this.ioDispatcher = ioDispatcher;
        this.repository = repository;
        this.resultMapper = resultMapper;
        this.screensAnalytics = screensAnalytics;
        this.mutableResult = new MutableResultLiveData<>();
        // result and mutableResult refer to one instance, so every value posted through
        // mutableResult is visible through result.
        result = mutableResult;
    }
}
