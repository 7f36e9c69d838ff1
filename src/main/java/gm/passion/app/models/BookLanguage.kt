/*
 * A parcelable language entry whose id, locale and name may each be null.
 */
package gm.passion.app.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookLanguage(
    val languageId: String?,
    val locale: String?,
    val name: String?
) : Parcelable
