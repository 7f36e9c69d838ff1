/*
 * Claims the free login reward when the login offer is flagged visible, or emits a floating-modal
 * config if the claim fails, then clears the flag.
 */
package gm.passion.app.ui.purchases

private suspend fun MiniChaptersShopViewModel.checkIsShowFacebookLoginRewardInfoSnackBar(): Boolean
{

    if(this.isFacebookLoginOfferVisible)
    {
        val isClaimed = this.claimFacebookLoginFreeReward(isRewardedAdLoaded = null)
        if(!isClaimed)
        {
            val config = this.newFacebookLoginFlowDataConfigProvider.provideConfig()

            if(config?.isFloatingModalActive() == true)
            {
                // show floating modal
                this._showFacebookLoginRewardFlow.emit(config)
            }
        }
        // The flag is cleared whether or not the claim succeeded, so the next call returns false
        // unless the flag is set again.
        this.isFacebookLoginOfferVisible = false
        return true
    }

    return false
}
