package gm.passion.app.usecases.main_screen

import gm.passion.app.domain.persistence.ProfileConfigSharedPref

class SectionVerticalOrderChangeUseCase(private val profileConfigSharedPref: ProfileConfigSharedPref) {
}
