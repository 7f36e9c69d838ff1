/*
 * Immutable state value: an action code defaulting to -1, an optional book, login and readiness
 * flags, and an optional chapter id.
 */
package gm.passion.app.models

data class CampaignState (val action: Int = -1, val book: Book? = null, val loggedIn: Boolean, val ready: Boolean, val chapterId: String? = null)
