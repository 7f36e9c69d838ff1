/*
 * Converts the reader's navigation arguments to and from a Bundle under the keys "book",
 * "chapterId", "index" and "source". toBundle writes all four keys, and fromBundle requires "book"
 * but falls back to the constructor defaults (null, -1, 3) for any missing optional key. Because
 * of this, a round trip returns equal arguments.
 */
package gm.passion.app.ui.read

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import java.io.Serializable

/**
 * The reader's arguments, as the actions that open it pass them: a book, the chapter to open (null
 * for the last read one), its index (-1 when unknown) and the source screen (3 by default).
 */
data class ReadChapterFragmentArgs(
    public val book: Book,
    public val chapterId: String? = null,
    public val index: Long = -1L,
    public val source: Int = 3,
) : NavArgs {
    @Suppress("DEPRECATION")
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Book that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Book::class.java)) {
            result.putParcelable("book", this.book as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Book::class.java)) {
            result.putSerializable("book", this.book as Serializable)
        } else {
            throw UnsupportedOperationException(Book::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null chapterId is still written, so the key exists and reads back as null.
        result.putString("chapterId", this.chapterId)
        result.putLong("index", this.index)
        result.putInt("source", this.source)
        return result
    }

    @Suppress("DEPRECATION")
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReadChapterFragmentArgs {
            // The bundle needs the app's class loader to rebuild the stored Book from its
            // parcelled or serialized form.
            bundle.classLoader = ReadChapterFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("book")) {
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Book::class.java)
                && !Serializable::class.java.isAssignableFrom(Book::class.java)
            ) {
                throw UnsupportedOperationException("${Book::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A "book" key that holds null throws here instead of falling back to a default.
            val book = bundle.get("book") as Book?
                ?: throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
            val chapterId = if (bundle.containsKey("chapterId")) bundle.getString("chapterId") else null
            val index = if (bundle.containsKey("index")) bundle.getLong("index") else -1L
            val source = if (bundle.containsKey("source")) bundle.getInt("source") else 3
            return ReadChapterFragmentArgs(book, chapterId, index, source)
        }
    }
}
