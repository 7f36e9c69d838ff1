package gm.passion.app.shared.core.auth

/**
 * Asks the app to fetch a fresh sign-in token; the holders in MPAuthHolder.list are called when the
 * GraphQL token has expired or is missing.
 */
interface UpdateTokenListener {
    fun requestTokenUpdate()
}
