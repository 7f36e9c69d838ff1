/*
 * Parcelable, pageable author record whose user id, description and photo path may be null.
 */
package gm.passion.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    val userId: String?,
    val id: Long,
    val name: String,
    val description: String?,
    val photoPath: String?,
) : Parcelable, Pageable
