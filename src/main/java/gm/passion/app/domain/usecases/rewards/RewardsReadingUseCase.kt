/*
 * Tracks reading time toward a once-per-day reading reward and works out its coin payout.
 * logStopReading adds elapsed seconds to a counter in shared preferences.
 * getReadingRewardClaimState compares the stored claim date with the current server time and uses
 * isEligible's threshold to decide whether the reward can be claimed. claimReward stores the claim
 * date and resets the counter and stop time, which starts the next day's progress from zero.
 * calcClaimCoins only reads subscription status.
 */
package gm.passion.app.domain.usecases.rewards

import gm.passion.app.util.extensions.e

import gm.passion.app.config.RewardConfig.ReadingRewardClaimState
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.usecases.billing.HasActiveShopSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.shared.common.analytics.MPCustomerIoUserPropsAnalytics
import gm.passion.app.usecases.date.GetCurrentServerTimeWithUserTimeZoneUseCase

import java.time.LocalDateTime
import java.time.OffsetDateTime

class RewardsReadingUseCase(
    private val sharedPref: RewardsConfigSharedPref,
    private val hasActiveShopSubscriptionUseCase: HasActiveShopSubscriptionUseCase,
    private val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase,
    private val getCurrentServerTimeWithUserTimeZoneUseCase: GetCurrentServerTimeWithUserTimeZoneUseCase,
    private val mpCustomerIoUserProps: MPCustomerIoUserPropsAnalytics
) {

    /**
     * Worked values: shop subscription alone gives 2*15=30 coins, shop plus the checked product id
     * gives 4*15=60, and neither gives the base 1*15=15.
     */
    suspend fun calcClaimCoins(): Int {
        var multiplier = 0
        if (hasActiveShopSubscriptionUseCase()) {
            multiplier = multiplier + 2
        }
        if (hasActiveTrialSubscriptionUseCase.subscriptionUseCase.checkActiveSubscriptionById(
                "week_sub_11"
            )
        ) {
            multiplier = multiplier + 2
        }
        // Users without any subscription still get the base reward
        if (multiplier == 0) {
            multiplier = multiplier + 1
        }
        return multiplier * 15
    }


    suspend fun claimReward() {
        // The stored claim date makes the state WAIT_UNTIL_NEXT_DAY for the rest of that day. Each
        // edit is applied on its own, so the four writes are not one atomic update.
        sharedPref.sharedPref.edit().putBoolean("key_reading_reward_claimed", true).apply()
        val date = getCurrentServerTimeWithUserTimeZoneUseCase()
        sharedPref.sharedPref.edit().putString("key_claim_reading_reward_date", date.toString()).apply()
        sharedPref.sharedPref.edit().putLong("key_read_seconds", 0L).apply()
        sharedPref.saveStopReadingTime(null)
    }

    /**
     * A stored date that fails to parse is logged and treated as never claimed. Only calendar
     * dates are compared, so a claim at 23:59 allows another claim a minute later.
     */
    suspend fun getReadingRewardClaimState(): ReadingRewardClaimState {
        val lastClaimTime =
            try {
                sharedPref.sharedPref.getString("key_claim_reading_reward_date", null)?.let { string ->
                    LocalDateTime.parse(string)
                }
            } catch (e: Exception) {
                e(e)
                null
            }?.toLocalDate()

        return if (lastClaimTime == null) {
            if (isEligible()) ReadingRewardClaimState.CAN_CLAIM else ReadingRewardClaimState.NEED_TO_READ_MORE
        } else {
            val currentTime = getCurrentServerTimeWithUserTimeZoneUseCase().toLocalDate()
            if (currentTime.isAfter(lastClaimTime)) {
                if (isEligible()) ReadingRewardClaimState.CAN_CLAIM else ReadingRewardClaimState.NEED_TO_READ_MORE
            } else if (currentTime.isEqual(lastClaimTime)) {
                ReadingRewardClaimState.WAIT_UNTIL_NEXT_DAY
            } else {
                // A current date earlier than the stored claim date gives this state whatever the
                // read time.
                ReadingRewardClaimState.NEED_TO_READ_MORE
            }
        }
    }

    fun isEligible(): Boolean {
        val cumulativeReadTime = sharedPref.sharedPref.getLong("key_read_seconds", 0L)
        // The toggle switches to a shorter reading target
        val target =
            if (sharedPref.sharedPref.getBoolean("KEY_TOGGLE_READING_REWARD", false)) 60L else 900L
        return cumulativeReadTime >= target
    }


    /**
     * A null stop time returns early and logs no analytics.
     */
    suspend fun logStopReading(stopTime: LocalDateTime?) {
        if (stopTime == null)
            return

        // Both instants use the current system offset, so duration is the seconds elapsed since
        // stopTime.
        val duration =
            LocalDateTime.now().toEpochSecond(OffsetDateTime.now().offset) - stopTime.toEpochSecond(
                OffsetDateTime.now().offset
            )

        // Seconds are added only while more reading is needed, so the counter stops growing once
        // the user is eligible or has claimed. Saving now as the stop time means the next call
        // counts only the newer interval.
        if (getReadingRewardClaimState() == ReadingRewardClaimState.NEED_TO_READ_MORE) {
            val accumulated = sharedPref.sharedPref.getLong("key_read_seconds", 0L) + duration
            sharedPref.sharedPref.edit().putLong("key_read_seconds", accumulated).apply()
            sharedPref.saveStopReadingTime(LocalDateTime.now())
        }
        // The state is read again so the logged property reflects the updated counter. The logged
        // value is the ordinal, so it depends on the enum's declaration order.
        val state = getReadingRewardClaimState()
        mpCustomerIoUserProps.analytics.logUserProperty(
            "eligible_reading_reward",
            state.ordinal.toString()
        )
    }

}
