/*
 * Wraps a call to SubscriptionBannerSection as a Composer function, so the section can be invoked
 * again with the same stored arguments.
 */
package gm.passion.app.ui.v2.main.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RewardsFragmentSubscriptionBannerSection2(
    private val fragment: RewardsFragment,
    private val showSection: Boolean,
    private val onBannerClick: () -> Unit,
    private val changed: Int,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        fragment.SubscriptionBannerSection(
            showSection = showSection,
            onBannerClick = onBannerClick,
            p1,
            updateChangedFlags(changed or 0b0001)
        );
    }
}
