/*
 * Profile screen state: the profile data, whether the subscription banner shows, and optional
 * benefit entries.
 */
package gm.passion.app.ui.main.profile

import gm.passion.app.models.ProfileData
import gm.passion.app.models.SubscriptionBenefit

data class ProfileUiState2(
    val profileData: ProfileData,
    val showSubscriptionBanner: Boolean,
    val subscriptionBenefits: List<SubscriptionBenefit>?
)
