/*
 * Holds an injected ConfigSharedPref as a public property and defines no behavior.
 */
package gm.passion.app.domain.usecases.onboarding

import gm.passion.app.domain.persistence.ConfigSharedPref

import javax.inject.Inject

class IsContainsWebOnboardingParamsUseCase @Inject constructor(
    val configPref: ConfigSharedPref
) {
}
