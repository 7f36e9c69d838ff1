/*
 * Holds the sheet's single optional `book` navigation argument and rebuilds it from a `Bundle`.
 * `fromBundle` first sets the bundle's class loader to this class's loader so the stored `Book`
 * can be read back. It returns null when the key is absent. It throws
 * `UnsupportedOperationException` if `Book` is neither `Parcelable` nor `Serializable`.
 */
package gm.passion.app.ui.v2.promotion.read_now

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import java.io.Serializable

data class ReadNowRecommendationBottomSheetFragmentArgs(
    val book: Book?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadNowRecommendationBottomSheetFragmentArgs {
            bundle.classLoader = ReadNowRecommendationBottomSheetFragmentArgs::class.java.classLoader
            val __book : Book?
            if (bundle.containsKey("book")) {
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
                    Serializable::class.java.isAssignableFrom(Book::class.java)
                ) {
                    // The nullable cast lets a stored null pass through as a null argument rather
                    // than failing.
                    __book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(
                        Book::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                __book = null
            }
            return ReadNowRecommendationBottomSheetFragmentArgs(__book)
        }
    }
}
