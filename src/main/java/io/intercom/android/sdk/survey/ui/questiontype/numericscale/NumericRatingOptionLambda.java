/*
 * Pairs an answer callback with one numeric rating option, so that a parameterless click handler
 * can later call onRatingOptionClick with both values.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import io.intercom.android.sdk.survey.model.SurveyData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NumericRatingOptionLambda implements Function0 {
    public final Function1 onAnswer;
    public final SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption;

    public NumericRatingOptionLambda(Function1 onAnswer, SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption) {
        this.onAnswer = onAnswer;
        this.numericRatingOption = numericRatingOption;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback goes first and the option second, matching onRatingOptionClick; the result
        // is returned unchanged, and each invoke reuses the option captured at construction.
        return NumericRatingQuestionKt.onRatingOptionClick(this.onAnswer, this.numericRatingOption);
    }
}
