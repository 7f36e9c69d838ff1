/*
 * Turns a navigation argument Bundle into a ViewAllV2FragmentArgs value. It requires a section
 * name and type and fills every other field with the same default the constructor declares.
 * Parsing fails on a missing required string, and also on any string key that is present but holds
 * null, even for optional fields.
 */
package gm.passion.app.ui.v2.books.view_all

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Defaults here must match the fallbacks in fromBundle, so that building the object directly and
 * parsing a Bundle without those keys give the same values.
 */
data class ViewAllV2FragmentArgs(
  val sectionName: String,
  val sectionType: String,
  val sectionId: String = "-1",
  val tagId: String = "-1",
  val authorId: String = "-1",
  val slug: String = "default",
  val sectionNameTextId: Int = 0
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ViewAllV2FragmentArgs {
      // Sets the class loader before any reads so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(ViewAllV2FragmentArgs::class.java.classLoader)
      // A missing key and a key mapped to null both throw, because sectionName has no default.
      val __sectionName : String?
      if (bundle.containsKey("sectionName")) {
        __sectionName = bundle.getString("sectionName")
        if (__sectionName == null) {
          throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
      }
      val __sectionType : String?
      if (bundle.containsKey("sectionType")) {
        __sectionType = bundle.getString("sectionType")
        if (__sectionType == null) {
          throw IllegalArgumentException("Argument \"sectionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sectionType\" is missing and does not have an android:defaultValue")
      }
      // Presence is checked before reading so an absent key takes the default; for example a
      // Bundle holding only sectionName and sectionType gives sectionId, tagId and authorId of
      // "-1" and slug "default".
      val __sectionId : String?
      if (bundle.containsKey("sectionId")) {
        __sectionId = bundle.getString("sectionId")
        if (__sectionId == null) {
          throw IllegalArgumentException("Argument \"sectionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __sectionId = "-1"
      }
      val __tagId : String?
      if (bundle.containsKey("tagId")) {
        __tagId = bundle.getString("tagId")
        if (__tagId == null) {
          throw IllegalArgumentException("Argument \"tagId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __tagId = "-1"
      }
      val __authorId : String?
      if (bundle.containsKey("authorId")) {
        __authorId = bundle.getString("authorId")
        if (__authorId == null) {
          throw IllegalArgumentException("Argument \"authorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __authorId = "-1"
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        __slug = "default"
      }
      val __sectionNameTextId : Int
      // An Int cannot be null, so a present key is taken as is and only absence selects 0.
      if (bundle.containsKey("sectionNameTextId")) {
        __sectionNameTextId = bundle.getInt("sectionNameTextId")
      } else {
        __sectionNameTextId = 0
      }
      return ViewAllV2FragmentArgs(__sectionName, __sectionType, __sectionId, __tagId, __authorId,
          __slug, __sectionNameTextId)
    }
  }
}
