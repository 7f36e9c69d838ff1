package gm.passion.app.ui.main.profile.adapters

import com.asksira.loopingviewpager.LoopingPagerAdapter
import gm.passion.app.models.SubscriptionBenefit

/**
 * Passing true makes the pager loop from the last benefit back to the first.
 */
class SubscriptionBannerAdapter(
    val benefits: List<SubscriptionBenefit>
) : LoopingPagerAdapter<SubscriptionBenefit>(benefits, true)
