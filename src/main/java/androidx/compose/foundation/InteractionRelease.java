/*
 * Binds an interaction source and an interaction into a one-argument function; each invoke
 * forwards both, plus the argument cast to Throwable, to FocusableNode.p3.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function1;

public final class InteractionRelease implements Function1 {
    public final MutableInteractionSource interactionSource;
    public final Interaction interaction;

    public InteractionRelease(MutableInteractionSource mutableInteractionSource, Interaction interaction) {
        this.interactionSource = mutableInteractionSource;
        this.interaction = interaction;
    }

    @Override
    public final Object invoke(Object p1) {
        return FocusableNode.p3(this.interactionSource, this.interaction, (Throwable) p1);
    }
}
