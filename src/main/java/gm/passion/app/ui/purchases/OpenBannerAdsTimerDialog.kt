/*
 * Posts navigation to showEarnZoneDialog with an empty argument bundle.
 */
package gm.passion.app.ui.purchases

import androidx.core.os.bundleOf
import gm.passion.app.R

suspend fun PurchasesViewModel2.openBannerAdsTimerDialog() {
    _navigationFlow.postValue(R.id.showEarnZoneDialog to bundleOf())
}
