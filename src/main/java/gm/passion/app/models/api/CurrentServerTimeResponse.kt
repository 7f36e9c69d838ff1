/*
 * Server time response holding a nullable Long timestamp, null when the field is absent.
 */
package gm.passion.app.models.api

data class CurrentServerTimeResponse(
    val timestamp: Long? = null
)
