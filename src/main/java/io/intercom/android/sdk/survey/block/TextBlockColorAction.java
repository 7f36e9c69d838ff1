/*
 * Holds a colour stored as a long. For each DrawScope it receives, it returns
 * TextBlockKt.drawWithColor(color, scope).
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

public final class TextBlockColorAction implements Function1 {
    public final long color;

    public TextBlockColorAction(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return TextBlockKt.drawWithColor(color, (DrawScope) drawScope);
    }
}
