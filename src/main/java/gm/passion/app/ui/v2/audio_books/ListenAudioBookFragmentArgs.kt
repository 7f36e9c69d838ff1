/*
 * Rebuilds the listen screen's navigation arguments from a Bundle. It checks the required keys,
 * "book" and then "chapterId", and fills in defaults for the optional ones: "index" becomes -1 and
 * "source" becomes 0. A missing required key, or a null book, throws IllegalArgumentException.
 */
package gm.passion.app.ui.v2.audio_books

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import java.io.Serializable

data class ListenAudioBookFragmentArgs(
    public val book: Book,
    public val chapterId: String?,
    public val index: Long = -1L,
    public val source: Int = 0,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ListenAudioBookFragmentArgs {
            // The class loader is set first so that bundle.get can unmarshal the Book value.
            bundle.classLoader = ListenAudioBookFragmentArgs::class.java.classLoader
            val _index: Long
            if (bundle.containsKey("book")) {
                // Fails early with UnsupportedOperationException when Book is neither Parcelable
                // nor Serializable, since such a value could not have been read from the bundle.
                if (!Parcelable::class.java.isAssignableFrom(Book::class.java)
                    && !Serializable::class.java.isAssignableFrom(Book::class.java)
                ) {
                    throw UnsupportedOperationException("${Book::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                val book = bundle.get("book") as Book?
                if (book == null) {
                    throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
                }
                // For example, a bundle with no "index" key gives -1L, and one holding 5 gives 5L.
                if (bundle.containsKey("index")) {
                    _index = bundle.getLong("index")
                } else {
                    _index = -1L
                }
                // Only the key has to be present here. Its value may still be null, because
                // getString then returns null and chapterId is a nullable String.
                if (bundle.containsKey("chapterId")) {
                    return ListenAudioBookFragmentArgs(
                        book, bundle.getString("chapterId"),
                        _index, if (bundle.containsKey("source")) {
                        // An absent "source" key falls back to 0, matching the constructor
                        // default.
                        bundle.getInt("source")
                    } else {
                        0
                    },
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"chapterId\" is missing and does not have an android:defaultValue")
                }
            } else {
                // Book is checked first, so a bundle missing both keys reports "book" as the
                // missing argument.
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
