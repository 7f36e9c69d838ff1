/*
 * Carries the eleven navigation arguments of the Subscription21 screen and round-trips them
 * through a Bundle. toBundle writes each field under a snake_case key, and fromBundle reads them
 * back with defaults for absent keys. Its keys match those of NonPaidSubscriptionFragmentArgs for
 * every shared field, so fromBundle here can read a bundle built by that class and ignores the
 * four extra keys it holds.
 */
package gm.passion.app.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

/**
 * Equality, hashing and copy come from the data class over all eleven properties. NavArgs lets the
 * navigation library hand an instance to the destination.
 */
data class Subscription21FragmentArgs(

    val book : Book?,
    val chapter : Chapter?,
    val condition : String?,
    val place : String?,

    val toNextScreenOnlyAfterSubscription : Boolean,
    val toNextScreenId : Int,
    val toNextScreenArgs : Bundle?,
    val requiredCoins : Int,
    val type : String?,
    val offerId : String?,
    val source : Int

) : NavArgs {
    /**
     * Apart from book or chapter when their class has neither storage form, every key is written,
     * including those whose value is null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // If Book implements neither Parcelable nor Serializable, the "book" key is left out, and
        // a later fromBundle returns null for it.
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
        result.putBoolean("to_next_screen_only_after_subscription", this.toNextScreenOnlyAfterSubscription)
        result.putInt("to_next_screen_id", this.toNextScreenId)
        // Since Bundle is Parcelable, the nested arguments are always put with putParcelable.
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
        /**
         * Each field is read only if its key exists. Otherwise strings and objects fall back to
         * null, toNextScreenId, requiredCoins and source to -1, and the flag to false. For
         * example, a bundle with just source = 3 gives source 3 and requiredCoins -1.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): Subscription21FragmentArgs {
            val book: Book?
            val chapter: Chapter?
            val condition: String?
            val place: String?
            val toNextScreenOnlyAfterSubscription: Boolean
            val toNextScreenId: Int
            val toNextScreenArgs: Bundle?
            val requiredCoins: Int
            val type: String?
            val offerId: String?
            val source: Int
            // The loader must be in place before the first typed read, or app-defined parcelable
            // classes stored in a parcelled bundle may fail to load.
            bundle.setClassLoader(Subscription21FragmentArgs::class.java.classLoader)
            if (bundle.containsKey("book")) {
                // The guard throws UnsupportedOperationException for a present book key whose
                // class fits neither form.
                if (!Parcelable::class.java.isAssignableFrom(Book::class.java) && !Serializable::class.java.isAssignableFrom(
                        Book::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Casting the raw stored value throws ClassCastException if the entry holds some
                // other type.
                book = bundle["book"] as Book?
            } else {
                book = null
            }
            if (bundle.containsKey("chapter")) {
                if (!Parcelable::class.java.isAssignableFrom(Chapter::class.java) && !Serializable::class.java.isAssignableFrom(
                        Chapter::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                chapter = bundle["chapter"] as Chapter?
            } else {
                chapter = null
            }
            condition = if (bundle.containsKey("condition")) {
                bundle.getString("condition")
            } else {
                null
            }
            place = if (bundle.containsKey("place")) {
                bundle.getString("place")
            } else {
                null
            }
            toNextScreenOnlyAfterSubscription =
                if (bundle.containsKey("to_next_screen_only_after_subscription")) {
                    bundle.getBoolean("to_next_screen_only_after_subscription")
                } else {
                    false
                }
            // A -1 here means either an absent key or an explicit -1.
            toNextScreenId = if (bundle.containsKey("to_next_screen_id")) {
                bundle.getInt("to_next_screen_id")
            } else {
                -1
            }
            if (bundle.containsKey("to_next_screen_args")) {
                if (!Parcelable::class.java.isAssignableFrom(Bundle::class.java) && !Serializable::class.java.isAssignableFrom(
                        Bundle::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Bundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null yields null, the same as an absent key.
                toNextScreenArgs = bundle["to_next_screen_args"] as Bundle?
            } else {
                toNextScreenArgs = null
            }
            requiredCoins = if (bundle.containsKey("required_coins")) {
                bundle.getInt("required_coins")
            } else {
                -1
            }
            type = if (bundle.containsKey("type")) {
                bundle.getString("type")
            } else {
                null
            }
            offerId = if (bundle.containsKey("offer_id")) {
                bundle.getString("offer_id")
            } else {
                null
            }
            source = if (bundle.containsKey("source")) {
                bundle.getInt("source")
            } else {
                -1
            }
            // Positional arguments must stay in constructor order. Reordering the String
            // parameters would compile and silently mix up condition, place, type and offerId.
            return Subscription21FragmentArgs(
                book,
                chapter,
                condition,
                place,
                toNextScreenOnlyAfterSubscription,
                toNextScreenId,
                toNextScreenArgs,
                requiredCoins,
                type,
                offerId,
                source
            )
        }
    }

}
