/*
 * Carries the arguments of a subscription screen between navigation destinations by converting
 * them to and from an Android Bundle. toBundle writes every property under a fixed snake_case key,
 * and fromBundle reads the same keys back. The key strings in both methods must stay in step, or
 * values will silently fall back to defaults. Object properties travel as Parcelable or
 * Serializable, depending on which interface their class implements at runtime, while strings, the
 * flag and the integers use the plain typed Bundle calls.
 */
package gm.passion.app.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

/**
 * Holds eleven properties. When fromBundle finds no key, the three integers read back as -1 and
 * the flag as false, so an absent integer looks the same as an explicit -1.
 */
data class Subscription4FragmentArgs(
    val book: Book?,
    val chapter: Chapter?,
    val condition: String?,
    val place: String?,
    val toNextScreenOnlyAfterSubscription: Boolean,
    val toNextScreenId: Int,
    val toNextScreenArgs: Bundle?,
    val requiredCoins: Int,
    val type: String?,
    val offerId: String?,
    val source: Int,
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call. Null values are still written, so the key is present and
     * fromBundle returns null for it rather than a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The interface check picks the write call. Parcelable wins if Book implements both, and
        // if it implements neither the key is not written at all, which fromBundle then reads back
        // as null.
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
        result.putString("condition", this.condition)
        result.putString("place", this.place)
        result.putBoolean("to_next_screen_only_after_subscription",
                this.toNextScreenOnlyAfterSubscription)
        result.putInt("to_next_screen_id", this.toNextScreenId)
        // Bundle implements Parcelable, so the nested arguments for the next screen always take
        // this first branch and are stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("to_next_screen_args", this.toNextScreenArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("to_next_screen_args", this.toNextScreenArgs as Serializable?)
        }
        result.putInt("required_coins", this.requiredCoins)
        result.putString("type", this.type)
        result.putString("offer_id", this.offerId)
        result.putInt("source", this.source)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Subscription4FragmentArgs {
            // The class loader is set before any reads so the Bundle can unmarshal app classes
            // such as Book and Chapter below; without it the default loader may not find them.
            bundle.setClassLoader(Subscription4FragmentArgs::class.java.getClassLoader())
            val __book : Book?
            if (bundle.containsKey("book")) {
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
                        Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    __book = bundle.get("book") as Book?
                } else {
                    // This is reached only when the key is present but the class implements
                    // neither interface, so a bundle that omits the key never throws.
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
            val __condition : String?
            if (bundle.containsKey("condition")) {
                __condition = bundle.getString("condition")
            } else {
                __condition = null
            }
            val __place : String?
            if (bundle.containsKey("place")) {
                __place = bundle.getString("place")
            } else {
                __place = null
            }
            val __toNextScreenOnlyAfterSubscription : Boolean
            if (bundle.containsKey("to_next_screen_only_after_subscription")) {
                __toNextScreenOnlyAfterSubscription =
                        bundle.getBoolean("to_next_screen_only_after_subscription")
            } else {
                __toNextScreenOnlyAfterSubscription = false
            }
            // A missing integer key defaults to -1. For example, a bundle holding only source = 3
            // yields source 3, toNextScreenId -1, requiredCoins -1, the flag false and every
            // nullable property null.
            val __toNextScreenId : Int
            if (bundle.containsKey("to_next_screen_id")) {
                __toNextScreenId = bundle.getInt("to_next_screen_id")
            } else {
                __toNextScreenId = -1
            }
            val __toNextScreenArgs : Bundle?
            if (bundle.containsKey("to_next_screen_args")) {
                if (Parcelable::class.java.isAssignableFrom(Bundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
                    // The cast expects a Bundle under this key. A value of any other non-null type
                    // stored there fails here with a ClassCastException.
                    __toNextScreenArgs = bundle.get("to_next_screen_args") as Bundle?
                } else {
                    throw UnsupportedOperationException(Bundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __toNextScreenArgs = null
            }
            val __requiredCoins : Int
            if (bundle.containsKey("required_coins")) {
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
            val __offerId : String?
            if (bundle.containsKey("offer_id")) {
                __offerId = bundle.getString("offer_id")
            } else {
                __offerId = null
            }
            val __source : Int
            if (bundle.containsKey("source")) {
                __source = bundle.getInt("source")
            } else {
                __source = -1
            }
            // The arguments are positional, so their order must match the property order of the
            // data class; a swap between same-typed neighbours such as condition and place would
            // compile but mix up values.
            return Subscription4FragmentArgs(__book, __chapter, __condition, __place,
                    __toNextScreenOnlyAfterSubscription, __toNextScreenId, __toNextScreenArgs,
                    __requiredCoins, __type, __offerId, __source)
        }
    }
}
