/*
 * Enumerates the three screen kinds an onboarding sequence can contain.
 */
package gm.passion.app.models

enum class OnBoardingScreen {
    LIGHT_CATEGORIES,
    SUBSCRIPTION,
    FIRST_CHAPTER
}
