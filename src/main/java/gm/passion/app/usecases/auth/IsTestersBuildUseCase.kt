/*
 * Keeps a ConfigSharedPref in a public property and defines no methods.
 */
package gm.passion.app.usecases.auth

import gm.passion.app.domain.persistence.ConfigSharedPref

class IsTestersBuildUseCase(
    val sharedPref: ConfigSharedPref,
)
