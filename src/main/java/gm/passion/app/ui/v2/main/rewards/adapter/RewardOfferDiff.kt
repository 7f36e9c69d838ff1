/*
 * Lets ListAdapter diff offer lists: rows match by key, and a matched row is rebound only when
 * equality finds its contents changed.
 */
package gm.passion.app.ui.v2.main.rewards.adapter

import androidx.recyclerview.widget.DiffUtil

import gm.passion.app.models.SpecialOffer

val diffCallbackRewardOffer = object : DiffUtil.ItemCallback<SpecialOffer>() {
    override fun areItemsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean {
        return oldItem == newItem
    }
}
