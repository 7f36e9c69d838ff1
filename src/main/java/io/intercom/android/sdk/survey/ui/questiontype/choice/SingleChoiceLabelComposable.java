/*
 * Stores one int, and on each invoke returns SingleChoiceQuestionKt.singleChoiceLabelComposable
 * called with it, the first argument cast to Composer and the second unboxed.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingleChoiceLabelComposable implements Function2 {
    public final int flags;

    public SingleChoiceLabelComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SingleChoiceQuestionKt.singleChoiceLabelComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
