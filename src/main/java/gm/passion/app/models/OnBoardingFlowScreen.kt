/*
 * Holds one onboarding flow screen, identified only by its string id.
 */
package gm.passion.app.models

data class OnBoardingFlowScreen(
        val id: String
)
