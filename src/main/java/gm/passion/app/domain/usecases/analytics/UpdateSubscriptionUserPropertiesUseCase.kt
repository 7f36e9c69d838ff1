/*
 * Collects the active state of four subscription tiers and logs each as a user property through
 * MPAnalyticsHelper. All four checks finish before the first property is written, and each tier
 * key is a fixed string passed straight to logUserProperty.
 */
package gm.passion.app.domain.usecases.analytics

import gm.passion.app.domain.usecases.billing.HasActiveNonPaidSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActivePremiumSubscriptionUseCase
import gm.passion.app.domain.usecases.billing.HasActiveTrialSubscriptionUseCase
import gm.passion.app.shared.core.analytics.MPAnalyticsHelper
import gm.passion.app.usecases.subscription.three_subscriptions.HasAnyThreeSubActiveSubscriptionUseCase

import gm.passion.app.util.extensions.toStringOneOrZero

class UpdateSubscriptionUserPropertiesUseCase(
    private val hasActivePremiumSubscriptionUseCase: HasActivePremiumSubscriptionUseCase,
    private val hasActiveNonPaidSubscriptionUseCase: HasActiveNonPaidSubscriptionUseCase,
    private val hasActiveTrialSubscriptionUseCase: HasActiveTrialSubscriptionUseCase,
    private val hasAnyThreeSubActiveSubscriptionUseCase: HasAnyThreeSubActiveSubscriptionUseCase,
    private val mPAnalyticsHelper: MPAnalyticsHelper
) {

    suspend operator fun invoke() {
        // The four checks suspend one after another; if any of them throws, the exception leaves
        // invoke before logUserProperty runs, so none of the four properties is updated.
        val t1 = hasActivePremiumSubscriptionUseCase.invoke()
        // Trial state is the weekly subscription being active
        val t2 = hasActiveTrialSubscriptionUseCase.subscriptionUseCase.checkActiveSubscriptionById("week_sub_11")
        val t3 = hasAnyThreeSubActiveSubscriptionUseCase.invoke()
        val t4 = hasActiveNonPaidSubscriptionUseCase.invoke()

        mPAnalyticsHelper.logUserProperty("tier1_sub_active", t1.toStringOneOrZero())
        mPAnalyticsHelper.logUserProperty("tier2_sub_active", t2.toStringOneOrZero())
        mPAnalyticsHelper.logUserProperty("tier4_sub_active", t4.toStringOneOrZero())
        mPAnalyticsHelper.logUserProperty("tier5_sub_active", t3.toStringOneOrZero())
    }
}
