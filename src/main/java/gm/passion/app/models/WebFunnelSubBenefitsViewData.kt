/*
 * Holds a single list of SubscriptionRow4 rows as one view data value.
 */
package gm.passion.app.models

data class WebFunnelSubBenefitsViewData(
    val list: List<SubscriptionRow4>
)
