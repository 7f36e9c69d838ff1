/*
 * World time response; unixtime is a nullable Long, null when the field is absent.
 */
package gm.passion.app.models.api

data class CurrentWorldTimeResponse(
    val unixtime: Long? = null
)
