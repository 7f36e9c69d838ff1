/*
 * Groups seven plain enums under one object. None has fields or methods, so nothing here decides
 * which state follows which.
 */
package gm.passion.app.config

/**
 * The states of the reward dialogs and of the daily reading reward.
 */
object RewardConfig {
    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes ordinal()
     * and compareTo for every caller that uses them.
     */
    enum class RewardCoinsDialogState {
        INITIAL_SHOW, CLAIM_COINS, WATCH_AD, CLAIM_COINS_FOR_AD, MORE_COINS, NO_COINS, UNCLAIMABLE_COINS
    }

    enum class RewardDialogState {
        AD_WATCH_BEFORE_TIMER, AD_WATCH_AFTER_TIMER
    }

    enum class RewardAdFailedDialogState {
        WAIT_FOR_TIMER, AD_WATCH_AFTER_TIMER, AD_WATCH_LIMIT_REACHED, NOTHING_TO_SHOW
    }

    enum class BannerTimerVideoDialogState {
        INITIAL_SHOW, SHOW_TIMER
    }

    enum class ReadingAdsBannerDialogState {
        IDLE, INITIAL_SHOW, STARTED_WATCHING, CLAIM_REWARD
    }

    enum class ReadingRewardDialogState {
        INITIAL_SHOWN, REWARD_CLAIMED
    }

    enum class ReadingRewardClaimState {
        CAN_CLAIM, CLAIMED, NEED_TO_READ_MORE, WAIT_UNTIL_NEXT_DAY, RETRY_AFTER_FAILURE
    }
}
