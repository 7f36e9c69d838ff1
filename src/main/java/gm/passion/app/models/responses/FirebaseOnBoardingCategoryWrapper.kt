/*
 * Remote config wrapping onboarding genres and the minimum number to select, read from
 * min_genre_choose.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName
import gm.passion.app.shared.core.configuration.domain.flow.BaseRemoteConfig

data class FirebaseOnBoardingCategoryWrapper(
    val onboardingCategories: List<FirebaseOnboardingGenre>?,
    @SerializedName("min_genre_choose")
    val minimumSelectedCategories: Int? = 1,
    val id: String? = "default"
): BaseRemoteConfig
