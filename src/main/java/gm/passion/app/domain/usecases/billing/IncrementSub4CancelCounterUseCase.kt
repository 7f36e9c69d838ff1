/*
 * Keeps a persisted running count in shared preferences, adding one on each call.
 */
package gm.passion.app.domain.usecases.billing

import gm.passion.app.domain.persistence.ConfigSharedPref

class IncrementSub4CancelCounterUseCase(
    private val configPref: ConfigSharedPref
) {

    fun incrementSub4CancelCounter() {
        // A missing key reads as 0, so the first call stores 1.
        val currentValue = configPref.sharedPref.getLong("KEY_SUB4_CANCEL_COUNTER", 0L)
        configPref.sharedPref.edit().putLong("KEY_SUB4_CANCEL_COUNTER", currentValue + 1).apply()
    }

}
