/*
 * Carries the navigation arguments of the three-subscription onboarding dialog: an optional book,
 * an optional chapter and a subscription pack id. fromBundle rebuilds an instance from a Bundle
 * key by key, giving null for a missing book or chapter and "-1" for a missing pack id. equals,
 * hashCode and toString cover the same three properties, so instances with equal values compare
 * equal and hash alike.
 */
package gm.passion.app.ui.purchases.three_subs_mini_shop.onboarding

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import gm.passion.app.models.Book
import gm.passion.app.models.Chapter

import java.io.Serializable

class ThreeSubscriptionsOnboardingDialogArgs(
    val book: Book?,
    val chapter: Chapter?,
    val selectedSubscriptionPack: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ThreeSubscriptionsOnboardingDialogArgs {
            // Bundles unmarshal Parcelable and Serializable values lazily, so the app's class
            // loader must be set before bundle.get or app classes such as Book may fail to load.
            bundle.setClassLoader(ThreeSubscriptionsOnboardingDialogArgs::class.java.classLoader)

            val book: Book? = when {
                bundle.containsKey("book") -> {
                    // A runtime check on the Book class, not on the stored value; it throws
                    // whenever the key is present and Book is neither Parcelable nor Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(Book::class.java) &&
                        !Serializable::class.java.isAssignableFrom(Book::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A null stored under the key yields null; a value of another type throws
                    // ClassCastException.
                    bundle.get("book") as Book?
                }

                else -> null
            }

            val chapter: Chapter? = when {
                bundle.containsKey("chapter") -> {
                    if (!Parcelable::class.java.isAssignableFrom(Chapter::class.java) && !Serializable::class.java.isAssignableFrom(
                            Chapter::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(
                            Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.get("chapter") as Chapter?
                }

                else -> null
            }

            // A missing key falls back to "-1", while a key that is present but holds null throws.
            val selectedSubscriptionPack: String = if (bundle.containsKey("selected_subscription_pack")) {
                bundle.getString("selected_subscription_pack")
                    ?: throw IllegalArgumentException(
                        "Argument \"selected_subscription_pack\" is marked as non-null but was passed a null value."
                    )
            } else {
                "-1"
            }

            return ThreeSubscriptionsOnboardingDialogArgs(
                book,
                chapter,
                selectedSubscriptionPack
            )
        }
    }

    override fun toString(): String {
        return "ThreeSubscriptionsOnboardingDialogArgs(" +
                "book=$book" +
                ", chapter=$chapter" +
                ", selectedSubscriptionPack=$selectedSubscriptionPack" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreeSubscriptionsOnboardingDialogArgs) return false
        return book == other.book &&
                chapter == other.chapter &&
                selectedSubscriptionPack == other.selectedSubscriptionPack
    }

    override fun hashCode(): Int {
        // On a nullable value, hashCode returns 0 for null, so with both book and chapter null the
        // result is 31 * (31 * 0 + 0) + selectedSubscriptionPack.hashCode(), which is just the
        // pack's hash.
        var result = book.hashCode()
        result = 31 * result + chapter.hashCode()
        result = 31 * result + selectedSubscriptionPack.hashCode()
        return result
    }

}
