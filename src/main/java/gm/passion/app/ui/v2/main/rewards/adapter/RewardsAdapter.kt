/*
 * Shows special offers as clickable RecyclerView rows, each with a title, subtitle and image from
 * the offer. Submitted lists are diffed with diffCallbackRewardOffer, and every row gets a
 * RewardViewHolder. A click on a row hands its offer to the listener passed to the adapter.
 */
package gm.passion.app.ui.v2.main.rewards.adapter

import gm.passion.app.util.extensions.e

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import gm.passion.app.databinding.ItemRewardV2Binding
import gm.passion.app.models.SpecialOffer

class RewardsAdapter(
    private val onClickListener: (SpecialOffer) -> Unit
) :
    ListAdapter<SpecialOffer, RecyclerView.ViewHolder>(diffCallbackRewardOffer) {
    class RewardViewHolder(
        val binding: ItemRewardV2Binding, private val onClickListener: (SpecialOffer) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: SpecialOffer) {
            binding.tvRewardTitle.text = binding.tvRewardTitle.context.getString(obj.titleId)
            // For this key the subtitle is formatted with highlightedText as an integer, so "50"
            // fills the format with 50. A non-numeric value makes toInt throw, and the subtitle is
            // then read without format arguments.
            if (obj.key == "reward_facebook_auth") {
                // The highlighted text carries the number shown in the subtitle
                try {
                    binding.tvRewardSubTitle.text = binding.tvRewardSubTitle.context.getString(
                        obj.subTitleId, obj.highlightedText?.toInt()
                    )
                } catch (e: Exception) {
                    e(e)
                    binding.tvRewardSubTitle.text =
                        binding.tvRewardSubTitle.context.getString(obj.subTitleId)
                }
            } else {
                binding.tvRewardSubTitle.text =
                    binding.tvRewardSubTitle.context.getString(obj.subTitleId)
            }
            binding.ivRewardImage.setImageDrawable(obj.imageDrawable)
            // The listener is set again on every bind, so a recycled row reports the offer it now
            // shows.
            binding.root.setOnClickListener { onClickListener(obj) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RewardViewHolder(
            ItemRewardV2Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onClickListener
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates RewardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RewardViewHolder).bind(currentList[position])
    }
}
