/*
 * A stateless one-argument function. It casts its input to TextLayoutResult and returns
 * CodeBlockKt.handleCodeTextLayout of it.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class CodeBlockTextLayoutAction implements Function1 {
    @Override
    public final Object invoke(Object textLayoutResult) {
        return CodeBlockKt.handleCodeTextLayout((TextLayoutResult) textLayoutResult);
    }
}
