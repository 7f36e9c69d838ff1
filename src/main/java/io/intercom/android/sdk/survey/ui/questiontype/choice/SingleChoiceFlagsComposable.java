/*
 * Exposes SingleChoiceQuestionKt.singleChoiceFlagsComposable as a Function2 bound to one stored
 * int. Its invoke supplies the Composer and unboxed Integer it receives as the remaining
 * arguments.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingleChoiceFlagsComposable implements Function2 {
    public final int flags;

    public SingleChoiceFlagsComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SingleChoiceQuestionKt.singleChoiceFlagsComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
