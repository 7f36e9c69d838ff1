package gm.passion.app.domain.presistence

import androidx.room.TypeConverter

/**
 * Room's converter for string lists in UserSelectionsDatabase: the items joined by "||".
 */
object StringListConverter {
    @TypeConverter
    fun fromString(value: String?): List<String>? = value?.let { if (it.isEmpty()) emptyList() else it.split("||") }

    @TypeConverter
    fun fromList(list: List<String>?): String? = list?.joinToString("||")
}
