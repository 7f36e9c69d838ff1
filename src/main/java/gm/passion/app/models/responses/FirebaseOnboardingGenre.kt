/*
 * Gson model of an onboarding genre, where the JSON key bookID fills the nullable bookIds list.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class FirebaseOnboardingGenre(
    val id: String,
    val name: String,
    @SerializedName("bookID") val bookIds: List<String>?,
    val emoji: String?
)
