/*
 * Holds a single int and, when invoked with a Composer and a boxed int, forwards all three to
 * restartThirdPreview and returns its result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DropDownQuestionComposableD implements Function2 {
    public final int changed;

    public DropDownQuestionComposableD(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The second argument must be a non-null Integer, or the cast or the unboxing throws
        // before restartThirdPreview runs.
        return DropDownQuestionKt.restartThirdPreview(this.changed, (Composer) composer, ((Integer) flags).intValue());
    }
}
