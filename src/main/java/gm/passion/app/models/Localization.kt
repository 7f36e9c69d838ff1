/*
 * Room table row for one locale's sections text; Room generates the id while it is null.
 */
package gm.passion.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Localization(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val localizationId: String,
    val locale: String,
    val sections: String
)
