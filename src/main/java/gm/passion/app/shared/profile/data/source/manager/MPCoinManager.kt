/*
 * Exposes its MPProfileManager as a property; the coins config store is a constructor parameter
 * only, not kept.
 */
package gm.passion.app.shared.profile.data.source.manager

import gm.passion.app.shared.profile.data.local.MPProfileCoinsConfigSharedPref

class MPCoinManager(
    val mpProfileManager: MPProfileManager,
    mpProfileCoinsConfigSharedPref: MPProfileCoinsConfigSharedPref
) {

}
