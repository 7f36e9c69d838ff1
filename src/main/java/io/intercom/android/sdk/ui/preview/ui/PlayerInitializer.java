/*
 * Passes a Context to initializePlayer along with the ExoPlayer stored at construction, so every
 * invocation works with that one player instance.
 */
package io.intercom.android.sdk.ui.preview.ui;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public final class PlayerInitializer implements Function1 {
    public final ExoPlayer $player;

    public PlayerInitializer(ExoPlayer exoPlayer) {
        this.$player = exoPlayer;
    }

    @Override
    public final Object invoke(Object context) {
        return PreviewUriKt.initializePlayer(this.$player, (Context) context);
    }
}
