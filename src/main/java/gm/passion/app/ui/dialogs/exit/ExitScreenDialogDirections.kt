/*
 * Builds the navigation action from the exit dialog to the read-chapter screen, packing the book
 * and chapter arguments into a Bundle. The private constructor leaves the companion factory as the
 * only way to create it, and the factory returns the data class typed as NavDirections.
 */
package gm.passion.app.ui.dialogs.exit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import gm.passion.app.R
import gm.passion.app.models.Book

import java.io.Serializable

class ExitScreenDialogDirections private constructor() {
  public data class ActionExitScreenDialogToReadChapterFragment(
    public val book: Book,
    public val chapterId: String? = null,
    public val index: Long = -1L,
    public val source: Int = 3
  ) : NavDirections {
    public override val actionId: Int = R.id.action_exitScreenDialog_to_readChapterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments checks Book by reflection. Parcelable is tried first, then
        // Serializable, and if Book is neither it throws.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
          result.putParcelable("book", this.book as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
          result.putSerializable("book", this.book as Serializable)
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These keys must match the names the destination reads. A null chapterId and an index of
        // -1 are stored as given.
        result.putLong("index", this.index)
        result.putString("chapterId", this.chapterId)
        result.putInt("source", this.source)
        return result
      }
  }

  public companion object {
    public fun actionExitScreenDialogToReadChapterFragment(
      book: Book,
      chapterId: String? = null,
      index: Long = -1L,
      source: Int = 3
    ): NavDirections = ActionExitScreenDialogToReadChapterFragment(book, chapterId, index, source)
  }
}
