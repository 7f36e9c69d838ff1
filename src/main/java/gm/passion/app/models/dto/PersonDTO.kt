/*
 * Gson-mapped person record; creator_id, first_name and last_name feed non-null fields, while the
 * photo link and description may be null.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class PersonDTO(
    @SerializedName("creator_id")
    val userId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("photo_link")
    val photoLink: String?,
    val description: String?,

    )
