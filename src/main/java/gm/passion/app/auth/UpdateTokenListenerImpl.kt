package gm.passion.app.auth

/**
 * Keeps a reference to the AuthHolder and declares no members.
 */
class UpdateTokenListenerImpl(
    private val authHolder: AuthHolder,
) {

}
