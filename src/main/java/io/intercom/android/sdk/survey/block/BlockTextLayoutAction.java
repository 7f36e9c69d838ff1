/*
 * A stateless adapter. Each call casts its argument to TextLayoutResult, throwing
 * ClassCastException otherwise, and returns BlockViewKt.handleBlockTextLayout of it.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class BlockTextLayoutAction implements Function1 {
    @Override
    public final Object invoke(Object textLayoutResult) {
        return BlockViewKt.handleBlockTextLayout((TextLayoutResult) textLayoutResult);
    }
}
