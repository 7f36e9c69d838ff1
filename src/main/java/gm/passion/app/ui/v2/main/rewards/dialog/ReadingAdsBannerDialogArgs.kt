/*
 * Holds the book, chapter and chapter id handed to a navigation destination and moves them to and
 * from a Bundle. toBundle writes all three under the keys "chapterId", "book" and "chapter", and
 * fromBundle reads the same keys. When a key is absent, fromBundle falls back to a default, so a
 * bundle made by toBundle yields equal args.
 */
package gm.passion.app.ui.v2.main.rewards.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

data class ReadingAdsBannerDialogArgs(
    val book: Book?,
    val chapter: Chapter?,
    val chapterId: String,
) : NavArgs {
    override fun hashCode(): Int {
        // Starts from chapterId, then folds in book and then chapter with the factor 31; a null
        // book or chapter adds 0.
        var result = chapterId.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (chapter?.hashCode() ?: 0)
        return result
    }

    fun toBundle(): Bundle = bundleOf("chapterId" to chapterId, "book" to book, "chapter" to chapter)

    override fun toString(): String =
        "ReadingAdsBannerDialogArgs(chapterId=$chapterId, book=$book, chapter=$chapter)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadingAdsBannerDialogArgs {
            // Set before any read so that Parcelable or Serializable values of app classes can be
            // rebuilt from the bundle.
            bundle.setClassLoader(ReadingAdsBannerDialogArgs::class.java.classLoader)
            val __chapterId: String
            if (bundle.containsKey("chapterId")) {
                // A present key holding null throws, while an absent key takes the default below.
                __chapterId = bundle.getString("chapterId") ?: throw IllegalArgumentException("Argument \"chapterId\" is marked as non-null but was passed a null value.")
            } else {
                __chapterId = "-1"
            }
            val __book: Book?
            if (bundle.containsKey("book")) {
                // Checks the declared class, not the stored value, so this throws only if Book
                // itself implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) || Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(Book::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __book = null
            }
            val __chapter: Chapter?
            if (bundle.containsKey("chapter")) {
                if (Parcelable::class.java.isAssignableFrom(Chapter::class.java) || Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __chapter = bundle.get("chapter") as Chapter?
                } else {
                    throw UnsupportedOperationException(Chapter::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __chapter = null
            }
            return ReadingAdsBannerDialogArgs(__book, __chapter, __chapterId)
        }
    }
}
