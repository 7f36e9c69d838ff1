/*
 * Carries the chapter list screen's arguments to and from a Bundle. toBundle writes the book as a
 * Parcelable and chapterId as a string under fixed keys, and fromBundle reads the same keys back,
 * so the two must stay in step.
 */
package gm.passion.app.ui.v2.chapters

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import gm.passion.app.models.Book

import java.io.Serializable

data class ChaptersListV2FragmentArgs(
    val book: Book,
    val chapterId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("book", this.book)
        result.putString("chapterId", this.chapterId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChaptersListV2FragmentArgs {
            // The bundle is given this class's loader so that it can unparcel the Book class.
            bundle.setClassLoader(ChaptersListV2FragmentArgs::class.java.classLoader)
            var _arg_book: Book?
            if (!bundle.containsKey("book")) {
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            } else {
                // Book must be Parcelable or Serializable, or reading fails with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
                    Serializable::class.java.isAssignableFrom(Book::class.java)
                ) {
                    _arg_book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (_arg_book == null) {
                    throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
                }
            }
            val _arg_chapterId: String?
            if (bundle.containsKey("chapterId")) {
                _arg_chapterId = bundle.getString("chapterId")
            } else {
                _arg_chapterId = null
            }
            return ChaptersListV2FragmentArgs(book = _arg_book, chapterId = _arg_chapterId)
        }
    }
}
