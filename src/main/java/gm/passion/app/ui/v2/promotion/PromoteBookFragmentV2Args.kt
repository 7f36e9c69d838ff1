/*
 * Holds the required closed book id for the promotion dialog and rebuilds it from a navigation
 * Bundle.
 */
package gm.passion.app.ui.v2.promotion

import android.os.Bundle

import androidx.navigation.NavArgs

data class PromoteBookFragmentV2Args(
    val closedBookId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoteBookFragmentV2Args {
            bundle.classLoader = PromoteBookFragmentV2Args::class.java.classLoader
            // A missing key and a key holding null are rejected separately, each with its own
            // IllegalArgumentException.
            if (!bundle.containsKey("closed_book_id")) {
                throw IllegalArgumentException("Required argument \"closed_book_id\" is missing and does not have an android:defaultValue")
            }
            return PromoteBookFragmentV2Args(
                closedBookId = bundle.getString("closed_book_id")
                    ?: throw IllegalArgumentException("Argument \"closed_book_id\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
