/*
 * Media3 notification provider that reshapes the session's button list before the default provider
 * turns it into notification actions. When a play/pause button is present, the list passed on is
 * exactly rewind, play/pause and forward, so any other buttons are dropped. Otherwise the original
 * list passes through unchanged.
 */
package gm.passion.app.data.audiobooks.notification

import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaNotification
import androidx.media3.session.MediaSession

import com.google.common.collect.ImmutableList

@OptIn(UnstableApi::class)
class CustomMediaNotificationProvider(context: Context) :
    DefaultMediaNotificationProvider(context) {

    override fun addNotificationActions(
        mediaSession: MediaSession,
        mediaButtons: ImmutableList<CommandButton>,
        builder: NotificationCompat.Builder,
        actionFactory: MediaNotification.ActionFactory,
    ): IntArray {
        // Only the first button carrying the play/pause command is used.
        val playPauseButton = mediaButtons.find { it.playerCommand == Player.COMMAND_PLAY_PAUSE }
        // Place rewind and forward buttons around play/pause when it is present
        val newButton = playPauseButton?.let {
            ImmutableList.Builder<CommandButton>().run {
                add(NotificationPlayerCustomCommandButton.REWIND.commandButton)
                add(it)
                add(NotificationPlayerCustomCommandButton.FORWARD.commandButton)
                build()
            }
        } ?: mediaButtons
        // The default provider adds the actions and returns the indices used for the compact view.
        val compactViewCommands = super.addNotificationActions(mediaSession, newButton, builder, actionFactory)
        return compactViewCommands
    }
}
