package gm.passion.app.ui.launch

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

/**
 * Drop in-memory book and chapter caches that are tied to the UI language.
 */
fun LaunchViewModel.clearLocalizationSensitiveCache() {
    // Clearing runs in viewModelScope, so it is asynchronous and callers may briefly still read
    // old cached entries.
    viewModelScope.launch {
        clearLocalizationCacheUseCase.booksRepo.mappedBooks.clear()
        clearLocalizationCacheUseCase.chaptersRepo.chapterListCache.clear()
        clearLocalizationCacheUseCase.chaptersRepo.chapterCache.clear()
        clearLocalizationCacheUseCase.remoteDataSource.memCacheSmallChapters.clear()
    }
}
