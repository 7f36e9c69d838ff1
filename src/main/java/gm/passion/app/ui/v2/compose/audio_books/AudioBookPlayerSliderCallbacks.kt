/*
 * Eight shared lambdas, each taking one argument and ignoring it. Their argument is a Float, a
 * Long, a player event, a lock overlay event, a UI click event or a speed selection.
 */
package gm.passion.app.ui.v2.compose.audio_books

import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent
import gm.passion.app.models.AudioPlayerSpeedSelected

internal object AudioBookPlayerSliderCallbacks {

    /**
     * Callers pick a lambda by its parameter type. Because Float and Long each appear twice,
     * either lambda of a pair fits the same parameter.
     */
    val callback0 = { _: Float -> }

    val callback1 = { _: Long -> }

    val callback2 = { _: AudioBookPlayerEvent -> }

    val callback3 = { _: AudioBookLockOverlayEvent -> }

    val callback4 = { _: AudioBookUiClickedEvent -> }

    val callback5 = { _: Float -> }

    val callback6 = { _: Long -> }

    val callback7 = { _: AudioPlayerSpeedSelected -> }

}
