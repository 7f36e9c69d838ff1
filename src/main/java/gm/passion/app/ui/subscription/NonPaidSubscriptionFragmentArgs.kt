/*
 * Carries the fifteen navigation arguments of the non-paid subscription screen and converts them
 * to and from an Android Bundle under fixed snake_case keys. toBundle writes the fields, and the
 * companion fromBundle reads each key back. When a key is absent, fromBundle uses a default: null
 * for strings and objects, -1 for the integer fields and false for the two flags. Both methods
 * must agree on key names and value types, so a new or renamed field has to be changed in the
 * constructor, in toBundle and in fromBundle together.
 */
package gm.passion.app.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

/**
 * As a data class, two instances rebuilt from equal bundles compare equal and can be varied with
 * copy. Implementing NavArgs marks it as the argument holder the androidx navigation library
 * expects for a destination.
 */
data class NonPaidSubscriptionFragmentArgs(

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
    val id : String?,
    val source : Int,
    val defaultOfferId : String?,
    val defaultId : String?,
    val lastChanceOffer: Boolean

) : NavArgs {
    /**
     * Writes every field, nulls included, so each key is present afterwards. The exception is book
     * or chapter when its class implements neither Parcelable nor Serializable: then neither
     * branch runs and that key is never written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The runtime type check picks the Bundle setter that fits Book. Parcelable is tested
        // first, so a class implementing both interfaces is stored as a parcelable.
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
        // Bundle itself implements Parcelable, so this first branch is always the one taken and
        // the nested arguments travel as a child bundle.
        if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putParcelable("to_next_screen_args", this.toNextScreenArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
            result.putSerializable("to_next_screen_args", this.toNextScreenArgs as Serializable?)
        }

        // A stored -1 reads back as -1, which fromBundle cannot tell apart from a missing
        // required_coins key.
        result.putInt("required_coins", this.requiredCoins)
        result.putString("type", this.type)
        result.putString("offer_id", this.offerId)
        result.putString("id", this.id)
        result.putInt("source", this.source)
        result.putString("default_offer_id", this.defaultOfferId)
        result.putString("default_id", this.defaultId)
        result.putBoolean("last_chance_offer", this.lastChanceOffer)
        return result
    }

    companion object {
        /**
         * Rebuilds the arguments key by key. JvmStatic lets Java callers invoke it on the class
         * directly. Example: a bundle holding only required_coins = 50 yields requiredCoins 50,
         * toNextScreenId and source -1, both flags false, and every other field null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NonPaidSubscriptionFragmentArgs {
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
            val id: String?
            val source: Int
            val defaultOfferId: String?
            val defaultId: String?
            val lastChanceOffer: Boolean
            // Sets the class loader before any read so that app-defined parcelable values, such as
            // a parcelled Book, can be unmarshalled with this app's classes.
            bundle.setClassLoader(NonPaidSubscriptionFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("book")) {
                // Throws UnsupportedOperationException only when the book key is present and Book
                // fits neither storage form. An absent key simply gives null.
                if (!Parcelable::class.java.isAssignableFrom(Book::class.java) && !Serializable::class.java.isAssignableFrom(
                        Book::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The untyped read returns whatever object was stored. A stored null gives null,
                // while a value of another type under this key makes the cast throw
                // ClassCastException.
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
            // Missing integer keys become -1 rather than the 0 that getInt would return for an
            // absent key.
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
            id = if (bundle.containsKey("id")) {
                bundle.getString("id")
            } else {
                null
            }
            source = if (bundle.containsKey("source")) {
                bundle.getInt("source")
            } else {
                -1
            }
            defaultOfferId = if (bundle.containsKey("default_offer_id")) {
                bundle.getString("default_offer_id")
            } else {
                null
            }
            defaultId = if (bundle.containsKey("default_id")) {
                bundle.getString("default_id")
            } else {
                null
            }
            // The flag defaults to false when its key is absent, as the other boolean does.
            lastChanceOffer =
                if (bundle.containsKey("last_chance_offer")) {
                    bundle.getBoolean("last_chance_offer")
                } else {
                    false
                }
            // Values are passed by position, so their order must follow the constructor. Swapping
            // two String fields such as offerId and id would still compile but would assign them
            // to the wrong fields.
            return NonPaidSubscriptionFragmentArgs(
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
                id,
                source,
                defaultOfferId,
                defaultId,
                lastChanceOffer
            )
        }
    }

}
