/*
 * Turns a subscription's billing periods into localized per-period labels for display: one label
 * for the base plan's unit alone, and one for the secondary plan's unit prefixed with its period
 * count.
 */
package gm.passion.app.util.extensions

import android.content.Context
import com.revenuecat.purchases.models.Period
import gm.passion.app.R
import gm.passion.app.models.SubscriptionPricingInfoViewData

fun SubscriptionPricingInfoViewData.getFullPricePeriod(context: Context): String =
    when (basePlanInfo.periodUnit) {
        Period.Unit.DAY -> context.getString(R.string.per_day)
        Period.Unit.WEEK -> context.getString(R.string.per_week)
        Period.Unit.MONTH -> context.getString(R.string.per_month)
        Period.Unit.YEAR -> context.getString(R.string.per_year)
        else -> {
            // Units outside the four handled ones land here; an error is logged and the weekly
            // label is returned so the UI still has text.
            e("Full price period is null")
            context.getString(R.string.per_week)
        }
    }

fun SubscriptionPricingInfoViewData.getIntroductoryPricePeriodWithNumber(context: Context): String {
    return when (secondaryPlanInfo?.periodUnit) {
        // For example, periodValue 3 with MONTH gives "3 " followed by the per_month string; a
        // null secondaryPlanInfo makes the unit null and takes the else branch.
        Period.Unit.DAY -> "${secondaryPlanInfo?.periodValue} ${context.getString(R.string.per_day)}"
        Period.Unit.WEEK -> "${secondaryPlanInfo?.periodValue} ${context.getString(R.string.per_week)}"
        Period.Unit.MONTH -> "${secondaryPlanInfo?.periodValue} ${context.getString(R.string.per_month)}"
        Period.Unit.YEAR -> "${secondaryPlanInfo?.periodValue} ${context.getString(R.string.per_year)}"
        else -> {
            e("Full price period is null")
            "${secondaryPlanInfo?.periodValue} ${context.getString(R.string.per_week)}"
        }
    }
}
