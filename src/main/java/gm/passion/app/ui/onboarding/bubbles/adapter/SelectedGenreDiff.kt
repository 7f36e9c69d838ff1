/*
 * Tells ListAdapter how to diff genre lists: a matching genreId marks the same bubble, and full
 * equality decides whether it needs rebinding.
 */
package gm.passion.app.ui.onboarding.bubbles.adapter

import androidx.recyclerview.widget.DiffUtil

import gm.passion.app.models.SelectedGenre

val diffCallback = object : DiffUtil.ItemCallback<SelectedGenre>() {
    override fun areItemsTheSame(oldItem: SelectedGenre, newItem: SelectedGenre): Boolean {
        return oldItem.genre.genreId == newItem.genre.genreId
    }

    override fun areContentsTheSame(oldItem: SelectedGenre, newItem: SelectedGenre): Boolean {
        return oldItem == newItem
    }
}
