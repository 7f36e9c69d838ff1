/*
 * Holds an author's id, first and last name and photo link; every field is nullable.
 */
package gm.passion.app.fragment

data class  AuthorFull (
    val user_id : String?,
    val first_name : String?,
    val last_name : String?,
    val photo_link : String?,
) {
}
