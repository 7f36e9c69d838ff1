/*
 * Converts the one required tag argument between a navigation Bundle and a typed object. toBundle
 * writes it under the "tag" key as Parcelable or Serializable, depending on which interface
 * TagFull implements. fromBundle reads the same key back, so the two calls must agree on it.
 * Reading throws if the key is absent or holds null.
 */
package gm.passion.app.ui.old_screens.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.TagFull
import java.io.Serializable

public data class TagBooksListFragment2Args(
    public val tag: TagFull,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TagFull::class.java)) {
            result.putParcelable("tag", this.tag as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TagFull::class.java)) {
            result.putSerializable("tag", this.tag as Serializable)
        } else {
            throw UnsupportedOperationException(TagFull::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TagBooksListFragment2Args {
            // Sets the app's class loader so the bundle can rebuild a TagFull value when it is
            // unparcelled.
            bundle.setClassLoader(TagBooksListFragment2Args::class.java.classLoader)
            val __tag : TagFull?
            if (bundle.containsKey("tag")) {
                if (Parcelable::class.java.isAssignableFrom(TagFull::class.java) ||
                        Serializable::class.java.isAssignableFrom(TagFull::class.java)) {
                    // Either stored form is read back through the same untyped get and cast.
                    __tag = bundle.get("tag") as TagFull?
                } else {
                    throw UnsupportedOperationException(TagFull::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tag == null) {
                    throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            return TagBooksListFragment2Args(__tag)
        }
    }
}
