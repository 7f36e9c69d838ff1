/*
 * Supplies pages to a looping pager, building one centered TextView for each subscription benefit
 * in the list passed to the constructor; the same list also goes to the library's
 * LoopingPagerAdapter base.
 */
package gm.passion.app.ui.main.profile.adapters

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.asksira.loopingviewpager.LoopingPagerAdapter
import gm.passion.app.models.SubscriptionBenefit

class SubscriptionBannerAdapter(
    val benefits: List<SubscriptionBenefit>
) : LoopingPagerAdapter<SubscriptionBenefit>(benefits, true) {

    /** A benefit's page: its text, after its icon when it has one. */
    override fun createPage(container: ViewGroup, item: SubscriptionBenefit): View =
        TextView(container.context).apply {
            text = item.text
            gravity = Gravity.CENTER
            // The icon is set as the relative start drawable, so it sits before the text in both
            // left-to-right and right-to-left layouts.
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
        }
}
