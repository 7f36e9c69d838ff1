/*
 * Opens the last-chance discount dialog from the current three-sub IAP config, passing its primary
 * and default identifiers and offering ids, with last_chance_offer and is_from_fab both set to
 * true.
 */
package gm.passion.app.ui.main

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import gm.passion.app.R
import kotlinx.coroutines.launch

internal fun MainViewModel.openLastChanceDialog() {
    viewModelScope.launch {
        val config = threeSubIapConfigProvider.provideConfig()
        _navigationFlow.value = R.id.lastChanceDiscountDialog to bundleOf(
            "id" to config.identifier,
            "offer_id" to config.offeringId,
            "default_id" to config.defaultIdentifier,
            "default_offer_id" to config.defaultOfferingId,
            "last_chance_offer" to true,
            "is_from_fab" to true,
        )
    }
}
