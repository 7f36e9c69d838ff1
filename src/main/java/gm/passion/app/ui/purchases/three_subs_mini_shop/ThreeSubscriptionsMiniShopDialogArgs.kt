/*
 * Holds the dialog's navigation arguments and converts them to and from an Android Bundle.
 * toBundle writes each property under a snake_case key, and fromBundle reads the same keys back.
 * When a key is missing, fromBundle falls back to the same defaults the constructor declares. Book
 * and Chapter are stored as Parcelable or Serializable, chosen at runtime by which interface their
 * class implements.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import gm.passion.app.models.Book
import gm.passion.app.models.Chapter

import java.io.Serializable

/**
 * Every argument has a default, so the dialog can be opened with no arguments at all: offerId and
 * defaultOfferId both default to "coins offering", and id and defaultId both default to "1".
 */
public data class ThreeSubscriptionsMiniShopDialogArgs(
    public val offerId: kotlin.String = "coins offering",
    public val id: kotlin.String = "1",
    public val book: Book? = null,
    public val chapter: Chapter? = null,
    public val defaultOfferId: kotlin.String = "coins offering",
    public val defaultId: kotlin.String = "1",
    public val lastChanceOffer: kotlin.Boolean = false,
    public val isFromFab: kotlin.Boolean = false,
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads; if a key is renamed on one side
     * only, fromBundle quietly falls back to the default for that argument.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        result.putString("id", this.id)
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable; if Book implements neither, no "book" key is written and fromBundle yields a
        // null book.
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
        result.putString("default_offer_id", this.defaultOfferId)
        result.putString("default_id", this.defaultId)
        result.putBoolean("last_chance_offer", this.lastChanceOffer)
        result.putBoolean("is_from_fab", this.isFromFab)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ThreeSubscriptionsMiniShopDialogArgs {
            // The bundle's class loader is set before any read so that Parcelable Book and Chapter
            // values can be rebuilt from the app's own classes.
            bundle.setClassLoader(ThreeSubscriptionsMiniShopDialogArgs::class.java.classLoader)
            val __offer_id : kotlin.String
            // A key that is present but holds null throws IllegalArgumentException, while a
            // missing key takes the default; id, default_offer_id and default_id follow the same
            // rule.
            if (bundle.containsKey("offer_id")) {
                __offer_id = bundle.getString("offer_id") ?:
                        throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
            } else {
                __offer_id = "coins offering"
            }
            val __id : kotlin.String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = "1"
            }
            val __book : Book?
            if (bundle.containsKey("book")) {
                // Unlike the String arguments, a stored null here gives a null book and does not
                // throw; the exception is raised only when Book implements neither Parcelable nor
                // Serializable.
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
            val __default_offer_id : kotlin.String
            if (bundle.containsKey("default_offer_id")) {
                __default_offer_id = bundle.getString("default_offer_id") ?:
                        throw IllegalArgumentException("Argument \"default_offer_id\" is marked as non-null but was passed a null value.")
            } else {
                __default_offer_id = "coins offering"
            }
            val __default_id : kotlin.String
            if (bundle.containsKey("default_id")) {
                __default_id = bundle.getString("default_id") ?:
                        throw IllegalArgumentException("Argument \"default_id\" is marked as non-null but was passed a null value.")
            } else {
                __default_id = "1"
            }
            // getBoolean cannot return null, so the booleans need no null check; a missing key
            // gives false, the same as the constructor default.
            val __last_chance_offer : kotlin.Boolean
            if (bundle.containsKey("last_chance_offer")) {
                __last_chance_offer = bundle.getBoolean("last_chance_offer")
            } else {
                __last_chance_offer = false
            }
            val __is_from_fab : kotlin.Boolean
            if (bundle.containsKey("is_from_fab")) {
                __is_from_fab = bundle.getBoolean("is_from_fab")
            } else {
                __is_from_fab = false
            }
            // Named arguments keep each value bound to the right property, since offerId, id,
            // defaultOfferId and defaultId are all Strings and could be swapped silently if passed
            // by position.
            return ThreeSubscriptionsMiniShopDialogArgs(offerId =
                    __offer_id, id = __id, book = __book, chapter = __chapter, defaultOfferId =
                    __default_offer_id, defaultId = __default_id, lastChanceOffer = __last_chance_offer,
                    isFromFab = __is_from_fab)
        }
    }
}
