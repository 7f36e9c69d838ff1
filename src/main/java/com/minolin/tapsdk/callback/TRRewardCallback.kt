package com.minolin.tapsdk.callback

import com.minolin.tapsdk.models.TRReward

/**
 * Receives the rewards the user earned in the offer wall.
 */
fun interface TRRewardCallback {
    fun onMinoLinDidReceiveRewards(rewards: List<TRReward>)
}
