/*
 * Moves the dialog's arguments between typed fields and a Bundle. toBundle writes offerId, id,
 * book and chapter under fixed keys, and fromBundle reads them back, using the same defaults when
 * a key is absent, so the keys and defaults on both sides must stay in step. Book and Chapter are
 * stored as Parcelable or Serializable, picked by checking their classes at runtime.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

data class MiniShop2DialogArgs(
  val book: Book?,
  val chapter: Chapter?,
  val offerId: String = "coins offering",
  val id: String = "1"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("offer_id", this.offerId)
    result.putString("id", this.id)
    // Parcelable wins if Book implements both; if it implements neither, no book entry is written
    // and fromBundle later yields null for it.
    if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
      result.putParcelable("book", this.book as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
      result.putSerializable("book", this.book as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)) {
      result.putParcelable("chapter", this.chapter as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
      result.putSerializable("chapter", this.chapter as Serializable?)
    }
    return result
  }

  override fun toString(): String = buildString {
    append("MiniShop2DialogArgs(")
    append("offerId=")
    append(this@MiniShop2DialogArgs.offerId)
    append(", ")
    append("id=")
    append(this@MiniShop2DialogArgs.id)
    append(", ")
    append("book=")
    append(this@MiniShop2DialogArgs.book)
    append(", ")
    append("chapter=")
    append(this@MiniShop2DialogArgs.chapter)
    append(")")
  }

  /**
   * Combines offerId, id, book and chapter in that order with multiplier 31; a null book or
   * chapter adds 0 through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var _result = offerId.hashCode()
    _result = 31 * _result + id.hashCode()
    _result = 31 * _result + book.hashCode()
    _result = 31 * _result + chapter.hashCode()
    return _result
  }

  companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): MiniShop2DialogArgs {
      // Gives the Bundle this class's loader so app classes such as Book and Chapter can be
      // rebuilt when read.
      bundle.setClassLoader(MiniShop2DialogArgs::class.java.classLoader)
      val __offerId : String
      if (bundle.containsKey("offer_id")) {
        // Only an absent key gets the default; a key present with a null value is rejected with
        // IllegalArgumentException.
        __offerId = bundle.getString("offer_id") ?: throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
      } else {
        __offerId = "coins offering"
      }
      val __id : String
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = "1"
      }
      val __book : Book?
      if (bundle.containsKey("book")) {
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          // A value stored under "book" that is not a Book makes this cast throw
          // ClassCastException.
          __book = bundle.get("book") as Book?
        } else {
          // Reached only when a "book" key exists but Book is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(Book::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __book = null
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
        __chapter = null
      }
      // Argument order follows the constructor: book, chapter, offerId, id.
      return MiniShop2DialogArgs(__book, __chapter, __offerId, __id)
    }
  }
}
