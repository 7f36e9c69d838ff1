/*
 * Holds a mutable dialog state from RewardConfig and a watchAdCounter that defaults to two.
 */
package gm.passion.app.models

import gm.passion.app.config.RewardConfig

data class CoinRewardDialogUI(var dialogState: RewardConfig.RewardCoinsDialogState, var watchAdCounter: Int = 2)
