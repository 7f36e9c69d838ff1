/*
 * A stateless one-argument function. It casts its input to TextLayoutResult and returns
 * TextBlockKt.handleTextLayout of it.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextLayoutResultAction implements Function1 {
    @Override
    public final Object invoke(Object textLayoutResult) {
        return TextBlockKt.handleTextLayout((TextLayoutResult) textLayoutResult);
    }
}
