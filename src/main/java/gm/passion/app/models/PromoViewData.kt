/*
 * Holds a Firebase Storage image reference together with its PromoType.
 */
package gm.passion.app.models

import com.google.firebase.storage.StorageReference

data class PromoViewData(
    val imageLink: StorageReference,
    val type: PromoType
)
