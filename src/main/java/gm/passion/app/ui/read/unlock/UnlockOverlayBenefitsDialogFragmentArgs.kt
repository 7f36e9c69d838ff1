/*
 * Carries the two navigation arguments of the unlock benefits dialog. toBundle writes them and
 * fromBundle reads them back under the same two keys, so a key renamed in one method must be
 * renamed in the other.
 */
package gm.passion.app.ui.read.unlock

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnlockOverlayBenefitsDialogFragmentArgs(
  val fullPrice: String,
  val freeTrialAvailable: Boolean,
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("full_price", fullPrice)
    putBoolean("free_trial_available", freeTrialAvailable)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UnlockOverlayBenefitsDialogFragmentArgs {
      // Sets the class loader before any value is read, so the bundle unparcels with this class's
      // loader.
      bundle.classLoader = UnlockOverlayBenefitsDialogFragmentArgs::class.java.classLoader
      val __fullPrice : String?
      if (bundle.containsKey("full_price")) {
        __fullPrice = bundle.getString("full_price")
        // A key that is present but holds null is rejected like a missing key, which keeps
        // fullPrice non-null.
        if (__fullPrice == null) {
          throw IllegalArgumentException("Argument \"full_price\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"full_price\" is missing and does not have an android:defaultValue")
      }
      val __freeTrialAvailable : Boolean
      // getBoolean returns false for an absent key, so the key's presence is checked first to make
      // the argument truly required.
      if (bundle.containsKey("free_trial_available")) {
        __freeTrialAvailable = bundle.getBoolean("free_trial_available")
      } else {
        throw IllegalArgumentException("Required argument \"free_trial_available\" is missing and does not have an android:defaultValue")
      }
      return UnlockOverlayBenefitsDialogFragmentArgs(__fullPrice, __freeTrialAvailable)
    }
  }
}
