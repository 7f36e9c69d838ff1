/*
 * Room entity marking whether a genre, keyed by its string id, is a favorite.
 */
package gm.passion.app.models.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MyGenre(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val genreId: String,
    val favorite: Boolean,
)
