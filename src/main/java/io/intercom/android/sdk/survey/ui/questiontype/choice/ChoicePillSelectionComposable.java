/*
 * Wraps a single int as a Function2 whose invoke forwards it, together with the Composer and the
 * unboxed Integer it receives, to ChoicePillKt.choicePillSelectionComposable.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChoicePillSelectionComposable implements Function2 {
    public final int flags;

    public ChoicePillSelectionComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChoicePillKt.choicePillSelectionComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
