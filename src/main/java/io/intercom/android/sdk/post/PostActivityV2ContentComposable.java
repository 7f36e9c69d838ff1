/*
 * Captures a Modifier, avatar, name, subtitle, click callback and an int flag, then passes them to
 * PostActivityV2Kt.recomposeAvatarContent whenever it is invoked with a Composer and an int. The
 * fields are final, so a new name or subtitle needs a new instance. This instance always passes
 * the values it was built with.
 */
package io.intercom.android.sdk.post;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.models.Avatar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostActivityV2ContentComposable implements Function2 {
    public final Modifier modifier;
    public final Avatar avatar;
    public final String name;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public PostActivityV2ContentComposable(Modifier modifier, Avatar avatar, String name, String subtitle, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.avatar = avatar;
        this.name = name;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Captured values go first in the same order as the constructor, followed by the per-call
        // Composer and Integer.
        return PostActivityV2Kt.recomposeAvatarContent(modifier, avatar, name, subtitle, onClick, changedFlags, (Composer) composer, (Integer) changed);
    }
}
