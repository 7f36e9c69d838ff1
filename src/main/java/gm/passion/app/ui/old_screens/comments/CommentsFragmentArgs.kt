/*
 * Carries the comments screen's book through a navigation Bundle under the key "book". fromBundle
 * reads back what toBundle writes.
 */
package gm.passion.app.ui.old_screens.comments

import android.os.Bundle
import androidx.navigation.NavArgs
import gm.passion.app.models.Book

/**
 * Args for the comments screen: the book whose comments are shown.
 */
data class CommentsFragmentArgs(
    val book: Book
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("book", book) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // The class loader is set first so the Parcelable Book can be unpacked. A missing or
            // null "book" throws IllegalArgumentException.
            bundle.setClassLoader(CommentsFragmentArgs::class.java.classLoader)
            val book = bundle.getParcelable<Book>("book")
                ?: throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            return CommentsFragmentArgs(book)
        }
    }
}
