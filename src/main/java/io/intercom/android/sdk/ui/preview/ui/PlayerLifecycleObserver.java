/*
 * Receives lifecycle events as a LifecycleEventObserver and hands each owner and event, together
 * with the stored ExoPlayer, to onPlayerLifecycleEvent; it keeps no other state and returns
 * nothing to the caller.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final ExoPlayer $player;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer) {
        this.$player = exoPlayer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        PreviewUriKt.onPlayerLifecycleEvent(this.$player, lifecycleOwner, event);
    }
}
