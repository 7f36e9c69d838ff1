/*
 * Captures a width and a height. Given a Modifier, it returns what
 * ImageBlockKt$ImageBlock$1.applyAspectModifier builds from that pair and the Modifier.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ImageBlockAspectModifierAction implements Function1 {
    public final float width;
    public final float height;

    public ImageBlockAspectModifierAction(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object modifier) {
        // Width is passed before height in the same order as the constructor, so swapping the
        // constructor arguments swaps them here too.
        return ImageBlockKt$ImageBlock$1.applyAspectModifier(width, height, (Modifier) modifier);
    }
}
