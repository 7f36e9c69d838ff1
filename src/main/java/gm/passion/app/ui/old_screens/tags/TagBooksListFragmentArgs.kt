/*
 * Rebuilds a two-string argument set from a Bundle and requires both "tag" and "tagId" to be
 * present and non-null. No defaults are supplied, so any failed check throws
 * IllegalArgumentException.
 */
package gm.passion.app.ui.old_screens.tags

import android.os.Bundle

import androidx.navigation.NavArgs

data class TagBooksListFragmentArgs(
    val tag: String,
    val tagId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagBooksListFragmentArgs {
            bundle.classLoader = TagBooksListFragmentArgs::class.java.classLoader
            val __tag : String?
            if (bundle.containsKey("tag")) {
                // getString returns null for a stored null and also for a value of another type,
                // so both cases reach the null check.
                __tag = bundle.getString("tag")
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            // Checked after "tag", so a bundle that holds only "tag" fails with the tagId-missing
            // message.
            val __tagId : String?
            if (bundle.containsKey("tagId")) {
                __tagId = bundle.getString("tagId")
                if (__tagId == null) {
                    throw IllegalArgumentException("Argument \"tagId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tagId\" is missing and does not have an android:defaultValue")
            }
            return TagBooksListFragmentArgs(__tag, __tagId)
        }
    }
}
