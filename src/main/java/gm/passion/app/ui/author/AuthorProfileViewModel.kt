/*
 * Loads the books of the author kept in saved state under "author" and exposes them as LiveData,
 * fetching on the IO dispatcher when the LiveData first gets an active observer.
 */
package gm.passion.app.ui.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import gm.passion.app.data.Result
import gm.passion.app.models.Author
import gm.passion.app.models.Book
import kotlinx.coroutines.Dispatchers
import sh.BookRepository

class AuthorProfileViewModel(
  private val bookRepository: BookRepository,
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  val books: LiveData<Result<List<Book>>> = liveData(Dispatchers.IO) {
    // With no saved author the block returns before emitting, so observers get no value.
    val author = savedStateHandle.get<Author>("author") ?: return@liveData
    emit(Result.success(bookRepository.getBooks(author.id)))
  }
}
