/*
 * One cached row; the section reader treats updated as epoch milliseconds and data as a JSON book
 * list.
 */
package gm.passion.app.shared.data.local.domain.models

data class SectionWithBooks (

    val key: String,

    val updated: Long,

    val data: String
)
