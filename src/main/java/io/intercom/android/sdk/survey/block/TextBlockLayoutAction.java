/*
 * Receives a TextLayoutResult and forwards it to TextBlockKt$TextBlock$3.onTextLayout. It passes
 * along the MutableState and the onLayout callback captured at construction.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextBlockLayoutAction implements Function1 {
    public final MutableState textState;
    /**
     * A nested one-argument function handed on unchanged. Whether and when it runs is decided by
     * onTextLayout.
     */
    public final Function1 onLayout;

    public TextBlockLayoutAction(MutableState textState, Function1 onLayout) {
        this.textState = textState;
        this.onLayout = onLayout;
    }

    @Override
    public final Object invoke(Object textLayoutResult) {
        return TextBlockKt$TextBlock$3.onTextLayout(textState, onLayout, (TextLayoutResult) textLayoutResult);
    }
}
