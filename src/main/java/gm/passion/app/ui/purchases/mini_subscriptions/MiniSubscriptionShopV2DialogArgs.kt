/*
 * Carries the four navigation arguments of a subscription shop dialog and rebuilds them from a
 * Bundle. fromBundle reads each key, giving defaults to the two strings and null to the two models
 * when a key is absent. equals, hashCode and toString all work over the same four fields, so two
 * instances built from equal bundles compare equal.
 */
package gm.passion.app.ui.purchases.mini_subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

class MiniSubscriptionShopV2DialogArgs(
  val book: Book?,
  val chapter: Chapter?,
  val offerId: String,
  val id: String
) : NavArgs {

  override fun hashCode(): Int {
    // Folds the fields with the usual 31 multiplier, starting from offerId; a null book or chapter
    // adds 0, keeping hashing consistent with equals.
    var result = offerId.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + (book?.hashCode() ?: 0)
    result = 31 * result + (chapter?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MiniSubscriptionShopV2DialogArgs) {
      return false
    }
    return offerId == other.offerId &&
        id == other.id &&
        book == other.book &&
        chapter == other.chapter
  }

  override fun toString(): String =
    "MiniSubscriptionShopV2DialogArgs(offerId=$offerId, id=$id, book=$book, chapter=$chapter)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MiniSubscriptionShopV2DialogArgs {
      // Setting the class loader first lets the bundle unmarshal the app's Parcelable or
      // Serializable Book and Chapter values.
      bundle.setClassLoader(MiniSubscriptionShopV2DialogArgs::class.java.classLoader)
      val __offer_id : String
      // A missing key falls back to the default, but a key present with a null value throws; for
      // example a bundle holding only "book" yields offerId "coins offering", id "1" and a null
      // chapter.
      if (bundle.containsKey("offer_id")) {
        __offer_id = bundle.getString("offer_id") ?:
            throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
      } else {
        __offer_id = "coins offering"
      }
      val __id : String
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?:
            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = "1"
      }
      val __book : Book?
      if (bundle.containsKey("book")) {
        // The type check runs only when the key exists; a stored value that is not a Book then
        // fails the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          __book = bundle.get("book") as Book?
        } else {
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
      // Constructor order is book, chapter, offerId, id, unlike the read order above.
      return MiniSubscriptionShopV2DialogArgs(__book, __chapter, __offer_id, __id)
    }
  }
}
