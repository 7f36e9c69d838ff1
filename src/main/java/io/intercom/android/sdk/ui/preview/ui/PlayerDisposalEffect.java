/*
 * Binds an ExoPlayer and a State to playerDisposalEffect and forwards the DisposableEffectScope it
 * is invoked with; player and state stay fixed once the object is built.
 */
package io.intercom.android.sdk.ui.preview.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public final class PlayerDisposalEffect implements Function1 {
    public final ExoPlayer $player;
    public final State $state;

    public PlayerDisposalEffect(ExoPlayer exoPlayer, State state) {
        this.$player = exoPlayer;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object scope) {
        // An argument that is not a DisposableEffectScope fails the cast with ClassCastException.
        return PreviewUriKt.playerDisposalEffect(this.$player, this.$state, (DisposableEffectScope) scope);
    }
}
