/*
 * Builds one daily-reward tile. The constructor inflates a layout, adds it as the only child, and
 * keeps references to its image, claimed label and day label. Callers then set the day number, a
 * click listener and a reward state. The state picks the picture, shows or hides the claimed
 * label, and decides whether the inflated root accepts clicks.
 */
package gm.passion.app.ui.rewards.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.models.DailyRewardState

class DailyRewardView2(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr, 0) {

    private val root: FrameLayout
    private val ivReward: ImageView
    private val tvClaimed: TextView
    private val tvDay: TextView


    init {
        // Inflate the layout and bind its required child views by hand
        val view = LayoutInflater.from(context).inflate(R.layout.view_daily_reward_2, this, false)
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // returned view is the layout's own root and not this FrameLayout.
        addView(view)

        // Each lookup fails fast with the missing ID's resource name, so a layout that lacks any
        // of these children crashes during construction.
        val ivReward = ViewBindings.findChildViewById<ImageView>(view, R.id.ivReward)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ivReward)
            )
        val tvClaimed = ViewBindings.findChildViewById<TextView>(view, R.id.tvClaimed)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvClaimed)
            )
        val tvDay = ViewBindings.findChildViewById<TextView>(view, R.id.tvDay)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvDay)
            )

        // This throws ClassCastException if the layout's root element is not a FrameLayout.
        root = view as FrameLayout
        this.ivReward = ivReward
        this.tvClaimed = tvClaimed
        this.tvDay = tvDay
    }

    fun setCallback(listener: View.OnClickListener?) {
        // The listener sits on the inflated root, so the enabled flag set in setRewardState
        // controls whether it fires.
        root.setOnClickListener(listener)
    }

    fun setDayText(day: Int) {
        tvDay.apply {
            val dayText = context.getString(R.string.daily_reward_day) ?: "DAY %d"
            // Formats with the default locale. With a format of "DAY %d", day 3 gives "DAY 3".
            text = String.format(dayText, day)
        }
    }

    fun setRewardState(rewardState: DailyRewardState) {
        when(rewardState) {
            DailyRewardState.OPEN -> {

                ivReward.setImageResource(R.drawable.daily_reward_open)
                tvClaimed.visibility = View.GONE

                // Only OPEN enables the root. A disabled view does not call its click listener, so
                // LOCKED and RECEIVED tiles ignore taps.
                root.isEnabled = true
            }
            DailyRewardState.LOCKED -> {

                ivReward.setImageResource(R.drawable.daily_rewards_closed)
                tvClaimed.visibility = View.GONE

                root.isEnabled = false
            }
            DailyRewardState.RECEIVED -> {

                ivReward.setImageResource(R.drawable.daily_reward_unlocked)
                tvClaimed.visibility = View.VISIBLE

                root.isEnabled = false
            }
            else -> {}
        }
    }
}
