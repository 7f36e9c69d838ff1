/*
 * Rebuilds the tag-books screen arguments from a Bundle, with "tag" required and non-null and
 * "source" optional.
 */
package gm.passion.app.ui.old_screens.tags

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import gm.passion.app.models.TagFull

import java.io.Serializable

data class TagBooksListFragment3Args(
    val tag: TagFull,
    val source: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagBooksListFragment3Args {
            // The class loader is set so that a Parcelable TagFull can be read back out of the
            // bundle.
            bundle.classLoader = TagBooksListFragment3Args::class.java.classLoader
            val __tag : TagFull?
            if (bundle.containsKey("tag")) {
                if (Parcelable::class.java.isAssignableFrom(TagFull::class.java) || Serializable::class.java.isAssignableFrom(TagFull::class.java)) {
                    // This check mirrors the putParcelable and putSerializable branches in the
                    // fragment, and get returns whichever form was stored.
                    __tag = bundle.get("tag") as TagFull?
                } else {
                    throw UnsupportedOperationException(TagFull::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A "tag" key that is present but null fails as a missing one does, only with a
                // different message.
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            val __source : Int
            if (bundle.containsKey("source")) {
                __source = bundle.getInt("source")
            } else {
                // When "source" is missing it becomes -1, and the fragment passes that value
                // unchanged to openBook and to analytics.
                __source = -1
            }
            return TagBooksListFragment3Args(__tag, __source)
        }
    }
}
