/*
 * Builds the navigation directions for ReadChapterFragment's single outgoing action, which passes
 * no arguments.
 */
package gm.passion.app.ui.read

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gm.passion.app.R

class ReadChapterFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call returns a new ActionOnlyNavDirections holding only the action id.
     */
    public fun actionReadChapterFragmentToCrosspromoDiscountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_readChapterFragment_to_crosspromoDiscountFragment)
  }
}
