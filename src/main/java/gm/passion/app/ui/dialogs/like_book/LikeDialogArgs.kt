/*
 * Rebuilds the like dialog's navigation arguments from a Bundle. The book is required and must not
 * be null, isOfferOnReadingExit defaults to false, and chapter is optional. A missing or null
 * book, or a model class that cannot be stored in a bundle, throws instead of returning partial
 * arguments.
 */
package gm.passion.app.ui.dialogs.like_book

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

public data class LikeDialogArgs(
  public val `book`: Book,
  public val isOfferOnReadingExit: Boolean,
  public val chapter: Chapter?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LikeDialogArgs {
      // The class loader is set before any read so that app model classes stored in the bundle can
      // be resolved when their values are read.
      bundle.setClassLoader(LikeDialogArgs::class.java.classLoader)
      val __book : Book?
      if (bundle.containsKey("book")) {
        // The check is on the declared Book class, not on the stored value, so it fails the same
        // way for every bundle whenever Book is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          __book = bundle.get("book") as Book?
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, whereas chapter accepts null.
        if (__book == null) {
          throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      }
      val __isOfferOnReadingExit : Boolean
      // An absent key gives false, so callers that never set the flag get the non-exit behaviour.
      if (bundle.containsKey("isOfferOnReadingExit")) {
        __isOfferOnReadingExit = bundle.getBoolean("isOfferOnReadingExit")
      } else {
        __isOfferOnReadingExit = false
      }
      val __chapter : Chapter?
      if (bundle.containsKey("chapter")) {
        if (Parcelable::class.java.isAssignableFrom(Chapter::class.java) ||
            Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
          __chapter = bundle.get("chapter") as Chapter?
        } else {
          throw UnsupportedOperationException(Chapter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent chapter key and a key holding null both end up as a null chapter.
        __chapter = null
      }
      return LikeDialogArgs(__book, __isOfferOnReadingExit, __chapter)
    }
  }
}
