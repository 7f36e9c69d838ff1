/*
 * Card with a book cover, title, book name and a play/pause button, filled in through independent
 * setters. The button icon follows the PlayerState passed to setPlayPauseState. Two separate
 * debounced callbacks are set: one for the play/pause button and one for the whole card. Both
 * report this view as the click source.
 */
package gm.passion.app.ui.v2.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import gm.passion.app.R
import gm.passion.app.databinding.ViewContinueListeningBinding
import gm.passion.app.models.PlayerState
import gm.passion.app.util.extensions.loadImage
import gm.passion.app.util.extensions.setDebouncingOnClickListener
import gm.passion.app.util.extensions.visible

class ContinueListeningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: ViewContinueListeningBinding = ViewContinueListeningBinding.inflate(LayoutInflater.from(context), this, true)
    private var playerState: PlayerState = PlayerState.PLAYING

    fun setBookImage(bookImage: String?) {
        // getDimension returns pixels as a float, and toInt truncates it; the 8 fallback only
        // applies when the context/resources chain yields null.
        val imageSize: Int = context?.resources?.getDimension(R.dimen.thumb_small)?.toInt() ?: 8
        binding.ivBookCover.loadImage(bookImage, imageSize)
    }

    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setBookName(bookName: String?) {
        binding.tvBookName.text = bookName
    }

    fun setPlayPauseState(isPlaying: PlayerState?) {
        with(binding) {
            // A null state leaves the button's visibility as it was, while a non-null state makes
            // it visible.
            isPlaying?.let {
                ivPlayPause.visible()
            }
            // Only PLAYING shows the pause icon; any other value, including null, falls to else
            // and shows the play icon.
            when (isPlaying) {
                PlayerState.PLAYING -> {
                    ivPlayPause.setImageDrawable(
                        ContextCompat.getDrawable(context,
                        R.drawable.ic_pause))
                }
                else -> {
                    ivPlayPause.setImageDrawable(
                        ContextCompat.getDrawable(context,
                        R.drawable.ic_play))
                }
            }
        }
    }

    fun setPlayerEventCallback(clickListener: OnClickListener?) {
        // The listener is called with this card rather than the button, so a shared handler cannot
        // tell which control was tapped from the view argument alone.
        binding.ivPlayPause.setDebouncingOnClickListener { clickListener?.onClick(this) }
    }

    fun setOpenCallback(clickListener: OnClickListener?) {
        // Taps anywhere on the container open the item, separately from the play/pause button's
        // own handler.
        binding.containerContinueListening.setDebouncingOnClickListener { clickListener?.onClick(this) }
    }
}
