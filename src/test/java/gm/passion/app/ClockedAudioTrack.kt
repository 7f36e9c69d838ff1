package gm.passion.app

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * An audio output that plays at the pace of the clock the tests drive (the main looper's). Robolectric's
 * AudioTrack reports every byte written as played at once, so the media player ran through a chapter as
 * fast as it loaded and no test could seek in it or listen to it end. Here the play head moves with the
 * clock while the track plays, never past what was written. Every test's shadow (robolectric.properties):
 * a shadow of one test class would give that class a sandbox of its own.
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var real: AudioTrack

    /** Milliseconds played before the current run of the track. */
    private var playedMs = 0L

    /** When the track started playing, while it plays. */
    private var playingSince: Long? = null

    private val elapsedMs: Long get() = playedMs + (playingSince?.let { SystemClock.uptimeMillis() - it } ?: 0L)

    @Implementation
    override fun play() {
        super.play()
        if (playingSince == null) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun pause() {
        playedMs = elapsedMs
        playingSince = null
        reflector(AudioTrackReflector::class.java, real).pause()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0L
        playingSince = playingSince?.let { SystemClock.uptimeMillis() }
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), elapsedMs * real.sampleRate / 1000).toInt()

    @ForType(AudioTrack::class)
    private interface AudioTrackReflector {
        @Direct
        fun pause()
    }
}
