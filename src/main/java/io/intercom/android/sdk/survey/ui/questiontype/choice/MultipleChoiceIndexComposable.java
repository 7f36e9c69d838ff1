/*
 * Holds an int and exposes MultipleChoiceQuestionKt.multipleChoiceIndexComposable as a Function2.
 * Its invoke adds the cast Composer and the unboxed Integer after the stored int.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MultipleChoiceIndexComposable implements Function2 {
    public final int flags;

    public MultipleChoiceIndexComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MultipleChoiceQuestionKt.multipleChoiceIndexComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
