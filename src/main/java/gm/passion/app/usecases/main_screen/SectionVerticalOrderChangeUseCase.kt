/*
 * Exposes a ProfileConfigSharedPref as a public property and declares no methods.
 */
package gm.passion.app.usecases.main_screen

import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class SectionVerticalOrderChangeUseCase(val profileConfigSharedPref: ProfileConfigSharedPref) {
}
