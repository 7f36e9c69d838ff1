/*
 * Carries the forgot-password dialog's single argument, the e-mail, to and from a navigation
 * Bundle under the key "email". fromBundle reads back exactly what toBundle writes.
 */
package gm.passion.app.ui.auth.email

import android.os.Bundle

import androidx.navigation.NavArgs

data class ForgotPasswordDialogArgs(
    val email: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("email", this@ForgotPasswordDialogArgs.email)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordDialogArgs {
            // Set before reading, so values are unpacked with this app's class loader.
            bundle.classLoader = ForgotPasswordDialogArgs::class.java.classLoader
            // A missing key and a key holding null both throw IllegalArgumentException, so a built
            // instance always has a non-null email. An empty string still passes.
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordDialogArgs(__email)
        }
    }
}
