/*
 * Builds the navigation action from the password screen to the forgot-password dialog, carrying
 * the email as a Bundle argument under the key "email".
 */
package gm.passion.app.ui.auth.email

import android.os.Bundle

import androidx.navigation.NavDirections

import gm.passion.app.R

class InputPasswordFragmentDirections private constructor() {
  /**
   * Private, so callers can only create it through the companion factory, which exposes it as
   * plain NavDirections.
   */
  private data class ActionInputPasswordFragmentToForgotPasswordDialog(
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_inputPasswordFragment_to_forgotPasswordDialog

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments.
        val result = Bundle()
        result.putString("email", this.email)
        return result
      }
  }

  public companion object {
    public fun actionInputPasswordFragmentToForgotPasswordDialog(email: String): NavDirections =
        ActionInputPasswordFragmentToForgotPasswordDialog(email)
  }
}
