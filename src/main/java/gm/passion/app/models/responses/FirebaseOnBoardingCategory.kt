/*
 * Onboarding category with its id and name, plus optional book ids and emoji.
 */
package gm.passion.app.models.responses

data class FirebaseOnBoardingCategory(val id: String, val name: String, val bookIds: List<String>?, val emoji: String?)
