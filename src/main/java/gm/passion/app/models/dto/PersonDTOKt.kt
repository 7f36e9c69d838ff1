/*
 * Converts a possibly null PersonDTO into an Author, returning null for a null receiver.
 */
package gm.passion.app.models.dto

import gm.passion.app.models.Author

fun PersonDTO?.toAuthor(): Author? {
    return if (this == null) {
        null
    } else {
        // The id is fixed at -1, and the name joins first and last names with one space, e.g.
        // "Ann" and "Lee" give "Ann Lee".
        Author(
            userId = userId,
            id = -1L,
            name = "$firstName $lastName",
            description = description,
            photoPath = photoLink
        )
    }
}
