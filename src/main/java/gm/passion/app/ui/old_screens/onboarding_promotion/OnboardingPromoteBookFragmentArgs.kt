/*
 * Holds the single navigation argument for the promote-book screen and converts it to and from a
 * Bundle under the key "bookId".
 */
package gm.passion.app.ui.old_screens.onboarding_promotion

import android.os.Bundle

import androidx.navigation.NavArgs

data class OnboardingPromoteBookFragmentArgs(
    val bookId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            // Must use the same key that fromBundle reads, or the round trip fails with a
            // missing-argument error.
            putString("bookId", this@OnboardingPromoteBookFragmentArgs.bookId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingPromoteBookFragmentArgs {
            // The class loader is set before any read, so values in the bundle resolve with this
            // class's loader.
            bundle.classLoader = OnboardingPromoteBookFragmentArgs::class.java.classLoader
            val __bookId : String?
            if (bundle.containsKey("bookId")) {
                __bookId = bundle.getString("bookId")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            return OnboardingPromoteBookFragmentArgs(__bookId)
        }
    }
}
