package gm.passion.app.auth

import gm.passion.app.shared.core.auth.UpdateTokenListener

/**
 * Lets the shared GraphQL layer ask the AuthHolder for a fresh token.
 */
class UpdateTokenListenerImpl(
    val authHolder: AuthHolder,
) : UpdateTokenListener {
    override fun requestTokenUpdate() = authHolder.requestTokenUpdate()
}
