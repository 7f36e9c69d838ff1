package gm.passion.app.domain.usecases.launch

import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.domain.books.BooksRepo
import gm.passion.app.domain.chapters.ChaptersRepo

/**
 * The in-memory caches of books and chapters that hold texts in the UI language; the launch drops
 * them after the language was changed in the settings (LaunchViewModel.clearLocalizationSensitiveCache).
 */
class ClearLocalizationCacheUseCase(
    val booksRepo: BooksRepo,
    val chaptersRepo: ChaptersRepo,
    val remoteDataSource: RemoteDataSource,
)
