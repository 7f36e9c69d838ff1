/*
 * Holds a time reply; datetime, timezone and unixtime are all nullable.
 */
package gm.passion.app.models.api

data class CurrentTimeResponse(
    val datetime: String? = null,
    val timezone: String? = null,
    val unixtime: Long? = null,
)
