/*
 * Holds a Modifier, a Function3 content block and an int, all fixed at construction, and exposes
 * them as a two-argument function that takes a Composer and an int. Each call hands everything to
 * PostActivityV2Kt.recomposeContainer.
 */
package io.intercom.android.sdk.post;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PostActivityV2Composable implements Function2 {
    public final Modifier modifier;
    public final Function3 content;
    public final int changedFlags;

    public PostActivityV2Composable(Modifier modifier, Function3 content, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The captured changedFlags is the same on every call, while the second int comes from
        // each caller. Arguments that are not a Composer and an Integer fail the casts with
        // ClassCastException.
        return PostActivityV2Kt.recomposeContainer(modifier, content, changedFlags, (Composer) composer, (Integer) changed);
    }
}
