/*
 * Keeps the profile preferences in a public property and defines no behaviour.
 */
package gm.passion.app.domain.usecases.welcome_offer

import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class WelcomeOfferUseCase(
    val profileConfigSharedPref: ProfileConfigSharedPref,
) {

}
