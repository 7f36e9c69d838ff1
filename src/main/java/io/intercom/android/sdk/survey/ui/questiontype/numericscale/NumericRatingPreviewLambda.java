/*
 * Adapts an untyped Function1 call to NumericRatingQuestionKt$GeneratePreview$1.onAnswer by
 * casting the argument to Answer and returning the result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class NumericRatingPreviewLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object answer) {
        return NumericRatingQuestionKt$GeneratePreview$1.onAnswer((Answer) answer);
    }
}
