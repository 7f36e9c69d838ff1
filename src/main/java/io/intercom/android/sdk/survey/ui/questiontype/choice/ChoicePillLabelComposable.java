/*
 * Stores an int for ChoicePillKt.choicePillLabelComposable. Its invoke calls that method with the
 * int, the cast Composer and the unboxed second argument.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChoicePillLabelComposable implements Function2 {
    public final int flags;

    public ChoicePillLabelComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChoicePillKt.choicePillLabelComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
