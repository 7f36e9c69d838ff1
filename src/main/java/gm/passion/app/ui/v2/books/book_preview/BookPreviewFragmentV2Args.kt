/*
 * Carries the navigation arguments of the book preview screen and converts them to and from a
 * Bundle. toBundle writes each property under a key equal to its name and fromBundle reads the
 * same keys back, so both must change together when a property is added or renamed. book and
 * section are required and non-null; when their keys are absent, parentScreenId and source default
 * to -1, tag and fromBook to null, and fromBookPreviewSection to UNSPECIFIED.
 */
package gm.passion.app.ui.v2.books.book_preview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.BookPreviewSection
import gm.passion.app.models.TagFull
import java.io.Serializable

data class BookPreviewFragmentV2Args(
  val book: Book,
  val section: String,
  val parentScreenId: Int = -1,
  val tag: TagFull? = null,
  val source: Int = -1,
  val fromBookPreviewSection: BookPreviewSection = BookPreviewSection.UNSPECIFIED,
  val fromBook: Book? = null
) : NavArgs {

  /**
   * tag and fromBook are written even when null, so their keys exist and fromBundle reads them
   * back as null through the cast.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("book", this.book)
    result.putString("section", this.section)
    result.putInt("parentScreenId", this.parentScreenId)
    result.putParcelable("tag", this.tag)
    result.putInt("source", this.source)
    // The enum is stored as Serializable and read back in fromBundle with a plain get and cast.
    result.putSerializable("fromBookPreviewSection", this.fromBookPreviewSection)
    result.putParcelable("fromBook", this.fromBook)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookPreviewFragmentV2Args {
      // Setting the class loader lets Parcelable values of app classes be unmarshalled from the
      // bundle.
      bundle.setClassLoader(BookPreviewFragmentV2Args::class.java.classLoader)
      val __book : Book?
      if (bundle.containsKey("book")) {
        // This check depends only on the class, so it either always passes or always throws for
        // Book.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          __book = bundle.get("book") as Book?
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is rejected here, unlike tag and fromBook, which accept null.
        if (__book == null) {
          throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      }
      val __section : String?
      if (bundle.containsKey("section")) {
        __section = bundle.getString("section")
        if (__section == null) {
          throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
      }
      val __parentScreenId : Int
      if (bundle.containsKey("parentScreenId")) {
        // The value is read only when the key exists, so an absent key yields -1 instead of
        // getInt's default of 0.
        __parentScreenId = bundle.getInt("parentScreenId")
      } else {
        __parentScreenId = -1
      }
      val __tag : TagFull?
      if (bundle.containsKey("tag")) {
        if (Parcelable::class.java.isAssignableFrom(TagFull::class.java) ||
            Serializable::class.java.isAssignableFrom(TagFull::class.java)) {
          __tag = bundle.get("tag") as TagFull?
        } else {
          throw UnsupportedOperationException(TagFull::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tag = null
      }
      val __source : Int
      if (bundle.containsKey("source")) {
        __source = bundle.getInt("source")
      } else {
        __source = -1
      }
      val __fromBookPreviewSection : BookPreviewSection?
      if (bundle.containsKey("fromBookPreviewSection")) {
        if (Parcelable::class.java.isAssignableFrom(BookPreviewSection::class.java) ||
            Serializable::class.java.isAssignableFrom(BookPreviewSection::class.java)) {
          __fromBookPreviewSection = bundle.get("fromBookPreviewSection") as BookPreviewSection?
        } else {
          throw UnsupportedOperationException(BookPreviewSection::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored null is rejected, while a missing key falls back to UNSPECIFIED below.
        if (__fromBookPreviewSection == null) {
          throw IllegalArgumentException("Argument \"fromBookPreviewSection\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromBookPreviewSection = BookPreviewSection.UNSPECIFIED
      }
      val __fromBook : Book?
      if (bundle.containsKey("fromBook")) {
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          __fromBook = bundle.get("fromBook") as Book?
        } else {
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __fromBook = null
      }
      // Arguments are positional and must follow the constructor order: book, section,
      // parentScreenId, tag, source, fromBookPreviewSection, fromBook.
      return BookPreviewFragmentV2Args(__book, __section, __parentScreenId, __tag, __source,
          __fromBookPreviewSection, __fromBook)
    }
  }
}
