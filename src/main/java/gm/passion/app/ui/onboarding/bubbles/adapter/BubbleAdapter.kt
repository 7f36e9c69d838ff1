/*
 * Shows genre bubbles in a RecyclerView list, with each cell laid out, styled by its selection
 * state and reporting taps. It is a ListAdapter using diffCallback, so changes arrive as whole new
 * lists and are diffed. onCreateViewHolder inflates the item layout and builds its binding by
 * hand, failing fast if a child view is absent. onBindViewHolder hands each item and its position
 * to BubbleViewHolder.bind, which sets the offset, colors, text and click handler.
 */
package gm.passion.app.ui.onboarding.bubbles.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import gm.passion.app.R
import gm.passion.app.databinding.ItemGenreBubbleBinding

import gm.passion.app.models.SelectedGenre

/**
 * Selection is never changed here: a tap only calls toggleGenre, so a bubble's look changes only
 * once a list holding the updated item is submitted.
 */
class BubbleAdapter(
    val toggleGenre: (SelectedGenre) -> Unit,
    val refreshSaveButton: () -> Unit
) : ListAdapter<SelectedGenre, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_genre_bubble, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.genre
        val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.genre)
        if (nameView != null) {
            // Advanced before the icon lookup, so that when only the icon is absent the message
            // names icon rather than genre.
            missingId = R.id.icon
            val iconView = ViewBindings.findChildViewById<TextView>(view, R.id.icon)
            if (iconView != null) {
                // The cast assumes the layout's root is a LinearLayout; any other root throws
                // ClassCastException here.
                val binding = ItemGenreBubbleBinding(view as LinearLayout, nameView, iconView)
                return BubbleViewHolder(binding, toggleGenre, refreshSaveButton)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns BubbleViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BubbleViewHolder).bind(getItem(position), position)
    }

    class BubbleViewHolder(
        val binding: ItemGenreBubbleBinding,
        val toggleGenre: (SelectedGenre) -> Unit,
        val refreshButton: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SelectedGenre, position: Int) {
            // Vertical offset repeating every four items
            val offsets = listOf(0f, 20f, -4f, 31f)
            // Example: position 5 gives 5 % 4 = 1, so an offset of 20f, which becomes 40 pixels at
            // density 2.0.
            val offset = offsets[position % 4]
            val density = itemView.context.resources.displayMetrics.density
            // translationY moves only the drawing, so the stagger leaves the layout positions of
            // neighbouring cells unchanged.
            itemView.translationY = offset * density

            val nameView = binding.genre
            val iconView = binding.icon

            // Style based on selection
            if (item.selected) {
                // Both branches set the color and the background, because holders are recycled and
                // would otherwise keep the previous item's style.
                nameView.setTextColor(
                    ContextCompat.getColor(nameView.context, R.color.white)
                )
                binding.root.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.selected)
            } else {
                nameView.setTextColor(
                    ContextCompat.getColor(nameView.context, R.color.light_gray)
                )
                binding.root.background =
                    AppCompatResources.getDrawable(binding.root.context, R.drawable.deselected)
            }

            iconView.text = item.genre.icon
            val genreName = nameView.context.let {
                // Names outside this list are shown as their raw name string.
                when (item.genre.name) {
                    "action" -> it.resources.getString(R.string.action)
                    "bad_boy" -> it.resources.getString(R.string.bad_boy)
                    "billionaire" -> it.resources.getString(R.string.billionaire)
                    "mafia" -> it.resources.getString(R.string.mafia)
                    "romance" -> it.resources.getString(R.string.romance_text)
                    "royal_obsession" -> it.resources.getString(R.string.royal_obsession)
                    "werewolf" -> it.resources.getString(R.string.werewolf)
                    "young_adult" -> it.resources.getString(R.string.young_adult)
                    else -> item.genre.name
                }
            }

            // Simple check: if more than 1 word, allow 2 lines
            val wordCount = genreName.trim().split("\\s+".toRegex()).size
            // Example: a two-word name splits into 2 words, so it gets 2 lines. The value is reset
            // on every bind because holders are reused.
            nameView.maxLines = if (wordCount > 1) 2 else 1

            nameView.text = genreName

            // The listener is replaced on every bind, so a tap reports the item currently shown
            // and not one bound earlier.
            binding.root.setOnClickListener {
                toggleGenre(item)
            }
        }
    }
}
