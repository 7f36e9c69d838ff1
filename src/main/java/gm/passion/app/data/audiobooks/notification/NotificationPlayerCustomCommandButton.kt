package gm.passion.app.data.audiobooks.notification

import android.os.Bundle

import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.SessionCommand

/**
 * The notification's 15-second skip buttons. Each sends the custom session command that
 * AudioBooksMediaService accepts at connect time and handles in onCustomCommand.
 */
@UnstableApi
enum class NotificationPlayerCustomCommandButton(val customAction: String, val commandButton: CommandButton) {
    REWIND(
        "REWIND_15",
        CommandButton.Builder(CommandButton.ICON_SKIP_BACK_15)
            .setDisplayName("Rewind 15 seconds")
            .setSessionCommand(SessionCommand("REWIND_15", Bundle.EMPTY))
            .build()
    ),
    FORWARD(
        "FAST_FWD_15",
        CommandButton.Builder(CommandButton.ICON_SKIP_FORWARD_15)
            .setDisplayName("Forward 15 seconds")
            .setSessionCommand(SessionCommand("FAST_FWD_15", Bundle.EMPTY))
            .build()
    ),
}
