/*
 * Rebuilds the subscription screen's navigation arguments from a Bundle. fromBundle checks each
 * key and reads it only when present; otherwise the value falls back to null, or to -1 for the
 * coin count. Book and Chapter are read as whole objects after a runtime check that their classes
 * are Parcelable or Serializable, while the rest are read as strings or an int.
 */
package gm.passion.app.ui.subscription.sub1_1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

/**
 * Every field is nullable except requiredCoins, where -1 stands for "no coin count passed".
 */
data class Subscription11FragmentArgs(
    val book: Book?,
    val chapter: Chapter?,
    val condition: String?,
    val place: String?,
    val requiredCoins: Int = -1,
    val type: String?,
    val offerId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Subscription11FragmentArgs {
            // Declared without values because each branch below either assigns them or throws
            // before the constructor runs; the class loader is set first so the bundle can rebuild
            // the app's own model classes.
            var book: Book?
            var chapter: Chapter?
            bundle.setClassLoader(Subscription11FragmentArgs::class.java.classLoader)
            if (bundle.containsKey("book")) {
                // A class that is neither Parcelable nor Serializable cannot come back out of a
                // Bundle, so this throws instead of attempting the cast.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java)
                    || Serializable::class.java.isAssignableFrom(Book::class.java)
                ) {
                    book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(
                        Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                book = null
            }
            if (bundle.containsKey("chapter")) {
                if (Parcelable::class.java.isAssignableFrom(Chapter::class.java)
                    || Serializable::class.java.isAssignableFrom(Chapter::class.java)
                ) {
                    chapter = bundle.get("chapter") as Chapter?
                } else {
                    throw UnsupportedOperationException(
                        Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                chapter = null
            }

            // An empty bundle gives null for every field and -1 for requiredCoins; a key that is
            // present but holds null also gives null.
            return Subscription11FragmentArgs(
                book = book,
                chapter = chapter,
                condition = if (bundle.containsKey("condition")) bundle.getString("condition") else null,
                place = if (bundle.containsKey("place")) bundle.getString("place") else null,
                requiredCoins = if (bundle.containsKey("required_coins")) bundle.getInt("required_coins") else -1,
                type = if (bundle.containsKey("type")) bundle.getString("type") else null,
                offerId = if (bundle.containsKey("offer_id")) bundle.getString("offer_id") else null
            )
        }
    }

}
