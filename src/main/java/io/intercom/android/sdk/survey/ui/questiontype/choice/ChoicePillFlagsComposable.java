/*
 * Makes a two-argument function from a stored int. Its invoke casts the first argument to
 * Composer, unboxes the second, and calls ChoicePillKt.choicePillFlagsComposable.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChoicePillFlagsComposable implements Function2 {
    public final int flags;

    public ChoicePillFlagsComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ChoicePillKt.choicePillFlagsComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
