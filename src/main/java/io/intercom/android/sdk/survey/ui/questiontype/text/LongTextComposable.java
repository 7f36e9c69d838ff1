/*
 * Function2 that turns a (Composer, Integer) call into LongTextQuestionKt.restartComposable,
 * adding the changed int fixed at construction; a null second argument fails when it is unboxed.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class LongTextComposable implements Function2 {
    public final int changed;

    public LongTextComposable(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return LongTextQuestionKt.restartComposable(this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
