/*
 * Holds a single int and, when invoked with a Composer and a boxed int, forwards all three to
 * NumericRatingQuestionKt.restartFirstPreview and returns its result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NumericRatingQuestionComposableC implements Function2 {
    public final int changed;

    public NumericRatingQuestionComposableC(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // A second argument that is null or not an Integer throws during the cast or the unboxing.
        return NumericRatingQuestionKt.restartFirstPreview(this.changed, (Composer) composer, ((Integer) flags).intValue());
    }
}
