/*
 * Converts a sectionType and a sectionNameTextId to and from a navigation Bundle. sectionType is
 * required, and sectionNameTextId defaults to 1 both in the constructor and when its key is
 * absent.
 */
package gm.passion.app.ui.v2.books.view_all.library

import android.os.Bundle
import androidx.navigation.NavArgs

data class ViewAllLibraryV2FragmentArgs(
  val sectionType: String,
  val sectionNameTextId: Int = 1
) : NavArgs {

  /**
   * Both keys are always written, so fromBundle on this output returns an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("sectionNameTextId", this.sectionNameTextId)
    result.putString("sectionType", this.sectionType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewAllLibraryV2FragmentArgs {
      // Sets the class loader before reading so unparceling uses this app's classes.
      bundle.setClassLoader(ViewAllLibraryV2FragmentArgs::class.java.classLoader)
      val __sectionNameTextId : Int
      if (bundle.containsKey("sectionNameTextId")) {
        __sectionNameTextId = bundle.getInt("sectionNameTextId")
      } else {
        __sectionNameTextId = 1
      }
      // A missing key or a null value throws, since sectionType has no default.
      val __sectionType : String?
      if (bundle.containsKey("sectionType")) {
        __sectionType = bundle.getString("sectionType")
        if (__sectionType == null) {
          throw IllegalArgumentException("Argument \"sectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionType\" is missing and does not have an android:defaultValue")
      }
      return ViewAllLibraryV2FragmentArgs(__sectionType, __sectionNameTextId)
    }
  }
}
