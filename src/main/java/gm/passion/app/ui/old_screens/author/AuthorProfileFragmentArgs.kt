/*
 * Rebuilds the author profile screen's arguments from a navigation Bundle. The author is required
 * and must not be null, and the source falls back to -1 when it is absent.
 */
package gm.passion.app.ui.old_screens.author

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.Author
import java.io.Serializable

data class AuthorProfileFragmentArgs(
    val author: Author,
    val source: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthorProfileFragmentArgs {
            // Lets the bundle unparcel Author with this class's loader before it is read.
            bundle.setClassLoader(AuthorProfileFragmentArgs::class.java.classLoader)
            val __author : Author?
            if (bundle.containsKey("author")) {
                // Author must be Parcelable or Serializable for the untyped bundle read to be cast
                // to it; otherwise the read fails outright.
                if (Parcelable::class.java.isAssignableFrom(Author::class.java) ||
                    Serializable::class.java.isAssignableFrom(Author::class.java)) {
                    __author = bundle.get("author") as Author?
                } else {
                    throw UnsupportedOperationException(Author::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__author == null) {
                    throw IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue")
            }
            // Same default as the constructor, so a bundle without "source" yields -1.
            var source: Int = -1
            if (bundle.containsKey("source")) {
                source = bundle.getInt("source")
            }
            return AuthorProfileFragmentArgs(__author, source)
        }
    }
}
