/*
 * Exposes five profile shared-prefs objects from the global Koin to code that is not itself
 * injected. Each property resolves by its declared type the first time it is read and then keeps
 * that instance.
 */
package gm.passion.app.shared.profile.data.local.di.helpers

import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPMarketingUserAttributionFlowSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileRecommendationsSharedPrefs
import gm.passion.app.shared.profile.data.local.MPProfileSessionSharedPref

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

class ProfileDataLocalComponent : KoinComponent {
    // Each SYNCHRONIZED lazy resolves at most once, even under concurrent first access.
    val profileSessionSharedPref: MPProfileSessionSharedPref by inject()
    val marketingUserAttributionFlowSharedPref: MPMarketingUserAttributionFlowSharedPref by inject()
    val profileConfigSharedPref: MPProfileConfigSharedPref by inject()
    val loginFlowSharedPref: MPLoginFlowSharedPref by inject()
    val mpProfileRecommendationsSharedPrefs: MPProfileRecommendationsSharedPrefs by inject()

    /**
     * Every inject() above resolves through this container, so reading a property before Koin
     * starts throws. A failed resolve is not cached, and the next read tries again.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
