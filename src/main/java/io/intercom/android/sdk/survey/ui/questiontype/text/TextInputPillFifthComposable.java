/*
 * Function2 that forwards a (Composer, Integer) call to TextInputPillKt.restartFifthComposable
 * together with the changed int stored at construction; the Integer is unboxed, so null fails.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextInputPillFifthComposable implements Function2 {
    public final int changed;

    public TextInputPillFifthComposable(int i) {
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return TextInputPillKt.restartFifthComposable(this.changed, (Composer) obj, ((Integer) obj2).intValue());
    }
}
