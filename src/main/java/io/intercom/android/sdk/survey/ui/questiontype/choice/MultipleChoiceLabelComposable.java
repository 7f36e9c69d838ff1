/*
 * Forwards a stored int, followed by the Composer and unboxed Integer that invoke receives, to
 * MultipleChoiceQuestionKt.multipleChoiceLabelComposable, and returns the delegate's result
 * unchanged.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MultipleChoiceLabelComposable implements Function2 {
    public final int flags;

    public MultipleChoiceLabelComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MultipleChoiceQuestionKt.multipleChoiceLabelComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
