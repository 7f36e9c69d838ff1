/*
 * A mutable pair of a banner dialog state and a coin amount.
 */
package gm.passion.app.models

import gm.passion.app.config.RewardConfig.ReadingAdsBannerDialogState

data class ReadingAdsBannerViewData(
    var dialogState: ReadingAdsBannerDialogState,
    var coinsAmount: Int
)
