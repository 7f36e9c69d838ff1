/*
 * Function2 that forwards a (Composer, Integer) call to
 * ShortTextQuestionKt.restartFourthComposable together with the changed int stored at
 * construction; the Integer is unboxed, so null fails.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ShortTextFourthComposable implements Function2 {
    public final int changed;

    public ShortTextFourthComposable(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ShortTextQuestionKt.restartFourthComposable(this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
