/*
 * Maps classId to what navArgs needs: the fragment's arguments Bundle, the fragment itself, or,
 * for any unlisted id, the activity's ViewModelStore.
 */
package gm.passion.app.ui.purchases

import android.os.Bundle
import androidx.fragment.app.Fragment

// Implementation class for navArgs
class MiniShop2DialogNavArgs(private val fragment: Fragment, private val classId: Int): Function0<Any> {
  override fun invoke(): Any = when(classId) {
      // Throws IllegalStateException when the fragment has no arguments.
      0,3,4,6,8,10,14,17,23,25,27 -> fragment.argumentsBundle()
      1,5,7,9,11,12,13,15,16,18,19,20,21,22,24,26,28 -> fragment
      else -> fragment.requireActivity().viewModelStore
  }
}

// Helper method for navArgs boilerplate
private fun Fragment.argumentsBundle(): Bundle = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
