package gm.passion.app.shared.core.rewards

import gm.passion.app.shared.core.purchases.data.local.MPPurchaseSharedPrefs
import gm.passion.app.shared.core.rewards.models.MPBenefit

/**
 * Both lists are public and mutable.
 */
class MPBenefitsManager(
    val purchaseSharedPref: MPPurchaseSharedPrefs,
    var tier1Benefits: List<MPBenefit>,
    var tier2Benefits: List<MPBenefit>,
)
