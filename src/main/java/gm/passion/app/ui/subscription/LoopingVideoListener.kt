/*
 * Prepared listener that starts muted, looping playback as soon as the MediaPlayer is ready.
 */
package gm.passion.app.ui.subscription

import android.media.MediaPlayer

class LoopingVideoListener(private val classId: Int) : MediaPlayer.OnPreparedListener {
    /**
     * Every branch runs the same steps, so any classId gives the same result.
     */
    override fun onPrepared(player: MediaPlayer) = when (classId) {
        0 -> {
            // Playback does not keep the screen on, so the normal display timeout still applies.
            player.setScreenOnWhilePlaying(false)

            //Loop video
            player.isLooping = true
            // Both channels are set to zero, so the video plays silently.
            player.setVolume(0f, 0f)
            player.start()
        }

        1 -> {
            player.setScreenOnWhilePlaying(false)

            //Loop video
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.start()
        }

        else -> {
            player.setScreenOnWhilePlaying(false)

            //Loop video
            player.isLooping = true
            player.setVolume(0f, 0f)
            player.start()
        }
    }
}
