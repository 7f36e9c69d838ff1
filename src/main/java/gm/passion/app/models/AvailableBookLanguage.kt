/*
 * Parcelable pairing of a book id with a language, both nullable.
 */
package gm.passion.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableBookLanguage(
    val bookId: String?,
    val language: BookLanguage?
): Parcelable
