/*
 * Carries the book and chapter that a trial dialog was opened for, and rebuilds them from a
 * navigation argument bundle. fromBundle requires both keys to be present but accepts null values.
 * It rejects model classes that are neither Parcelable nor Serializable.
 */
package gm.passion.app.ui.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Book
import gm.passion.app.models.Chapter
import java.io.Serializable

data class TrialStartedDialogArgs(
    val book: Book?, 
    val chapter: Chapter?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrialStartedDialogArgs {
            // The class loader must be set before any get, so that Parcelable models in the bundle
            // can be unmarshalled with the app's classes.
            bundle.setClassLoader(TrialStartedDialogArgs::class.java.classLoader)
            val __book : Book?
            if (bundle.containsKey("book")) {
                if (Parcelable::class.java.isAssignableFrom(Book::class.java) ||
                        Serializable::class.java.isAssignableFrom(Book::class.java)) {
                    // A value of another type under this key fails the cast with a
                    // ClassCastException.
                    __book = bundle.get("book") as Book?
                } else {
                    throw UnsupportedOperationException(Book::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A key set to null passes; only an absent key ends here, so callers must always
                // put both keys.
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }
            val __chapter : Chapter?
            if (bundle.containsKey("chapter")) {
                if (Parcelable::class.java.isAssignableFrom(Chapter::class.java) ||
                        Serializable::class.java.isAssignableFrom(Chapter::class.java)) {
                    __chapter = bundle.get("chapter") as Chapter?
                } else {
                    throw UnsupportedOperationException(Chapter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue")
            }
            // Both values may be null here, which is why the dialog falls back to empty strings
            // when it logs them.
            return TrialStartedDialogArgs(__book, __chapter)
        }
    }
}
