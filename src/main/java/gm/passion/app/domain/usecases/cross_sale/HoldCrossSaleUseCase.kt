/*
 * Puts cross-sale offers on hold for a configured number of seconds after a saved moment, but only
 * while the config flag holdPremSubShownOn is set. saveCrossSaleIncrementCounterDate stores the
 * current local time as text in shared preferences, and isHoldCrossSaleShow parses it back and
 * compares it with now. Both show-check use cases return false while a hold is active.
 */
package gm.passion.app.domain.usecases.cross_sale

import gm.passion.app.util.extensions.e
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.providers.CrossSaleConfigProvider
import gm.passion.app.models.responses.FirebaseCrossSaleConfig
import java.time.LocalDateTime

class HoldCrossSaleUseCase(
    private val configSharedPref: ConfigSharedPref,
    private val crossSaleConfigProvider: CrossSaleConfigProvider,
) {

    suspend fun isHoldCrossSaleShow(): Boolean {
        val config = crossSaleConfigProvider.provideConfig()
        val crossSaleShownOn = config.holdPremSubShownOn
        val crossSaleTime = config.holdPremSubShownData.timer

        // A missing key gives null, and text that fails to parse is logged and also treated as no
        // hold.
        val prefIncrementDate = try {
            configSharedPref.sharedPref.getString(KEY_CROSS_SALE_COUNTER_INCREMENT_SHOW_DATE, null)
                ?.let(LocalDateTime::parse)
        } catch (ex: Exception) {
            ex.e()
            null
        }
        // Example: with the flag on, a time T was saved and the timer is 300, so this returns true
        // until T plus five minutes.
        return crossSaleShownOn && prefIncrementDate != null
                && LocalDateTime.now().isBefore(prefIncrementDate.plusSeconds(crossSaleTime.toLong()))
    }

    fun saveCrossSaleIncrementCounterDate() {
        val date = LocalDateTime.now()
        // toString writes ISO-8601 text, the form that LocalDateTime.parse reads back in
        // isHoldCrossSaleShow.
        configSharedPref.sharedPref.edit()
            .putString(KEY_CROSS_SALE_COUNTER_INCREMENT_SHOW_DATE, date.toString())
            .apply()
    }

    companion object {
        private const val KEY_CROSS_SALE_COUNTER_INCREMENT_SHOW_DATE =
            "key_cross_sale_counter_increment_show_date"
    }
}
