/*
 * Same shape as the aspect action: it captures a width and a height and returns
 * ImageBlockKt$ImageBlock$1.applySizeModifier applied to them and the incoming Modifier.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ImageBlockSizeModifierAction implements Function1 {
    public final float width;
    public final float height;

    public ImageBlockSizeModifierAction(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object modifier) {
        return ImageBlockKt$ImageBlock$1.applySizeModifier(width, height, (Modifier) modifier);
    }
}
