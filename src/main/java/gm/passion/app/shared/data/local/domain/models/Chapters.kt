/*
 * Pairs a lookup key with an update time and a data string.
 */
package gm.passion.app.shared.data.local.domain.models

data class Chapters (

    val key: String,

    val updated: Long,

    val data: String
)
