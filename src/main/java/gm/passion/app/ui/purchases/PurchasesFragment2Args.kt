/*
 * Carries a purchases screen's navigation arguments between a Bundle and a typed value. toBundle
 * writes each property under a snake_case key, and fromBundle reads the same keys back, so both
 * must change together whenever a key or field changes. A key that is absent takes the same
 * default as its constructor parameter. fromBundle throws when offer_id or id is present but null,
 * while the nullable fields accept a stored null.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

data class PurchasesFragment2Args(
  val offerId: String = "coins offering",
  val id: String = "1",
  val book: Book? = null,
  val chapter: Chapter? = null,
  val place: String? = null,
  val requiredCoins: Int = -1,
  val type: String? = null,
  val isShowFacebookRewardSnackbar: Boolean = false,
) : NavArgs {
  /**
   * bundleOf chooses the put method by each value's runtime type. A null book, chapter, place or
   * type is still written as a null entry, so fromBundle later finds the key present.
   */
  fun toBundle(): Bundle = bundleOf(
    "offer_id" to offerId,
    "id" to id,
    "book" to book,
    "chapter" to chapter,
    "place" to place,
    "required_coins" to requiredCoins,
    "type" to type,
    "is_show_facebook_reward_snackbar" to isShowFacebookRewardSnackbar,
  )

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchasesFragment2Args {
      // The class loader lets the Bundle unparcel this app's Book and Chapter classes when it was
      // restored from a parcel.
      bundle.setClassLoader(PurchasesFragment2Args::class.java.classLoader)
      val __offerId : String?
      if (bundle.containsKey("offer_id")) {
        __offerId = bundle.getString("offer_id")
        // A key that is present with a null value is rejected, unlike an absent key, which falls
        // back to the default.
        if (__offerId == null) {
          throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __offerId = "coins offering"
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __id = "1"
      }
      val __book : Book?
      if (bundle.containsKey("book")) {
        // This only checks that the declared type can be stored in a Bundle. The cast below is to
        // a nullable type, so a stored null yields a null book.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
            Serializable::class.java.isAssignableFrom(Book::class.java)) {
          __book = bundle.get("book") as Book?
        } else {
          throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
          throw UnsupportedOperationException(Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __chapter = null
      }
      val __place : String?
      if (bundle.containsKey("place")) {
        __place = bundle.getString("place")
      } else {
        __place = null
      }
      val __requiredCoins : Int
      if (bundle.containsKey("required_coins")) {
        // Only the key's presence is checked. A stored value of another type reads as 0, not -1.
        __requiredCoins = bundle.getInt("required_coins")
      } else {
        __requiredCoins = -1
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
      } else {
        __type = null
      }
      val __isShowFacebookRewardSnackbar : Boolean
      if (bundle.containsKey("is_show_facebook_reward_snackbar")) {
        __isShowFacebookRewardSnackbar = bundle.getBoolean("is_show_facebook_reward_snackbar")
      } else {
        __isShowFacebookRewardSnackbar = false
      }
      // The arguments follow the constructor's parameter order. Swapping the two String? values
      // place and type would still compile.
      return PurchasesFragment2Args(__offerId, __id, __book, __chapter, __place, __requiredCoins,
          __type, __isShowFacebookRewardSnackbar)
    }
  }
}
