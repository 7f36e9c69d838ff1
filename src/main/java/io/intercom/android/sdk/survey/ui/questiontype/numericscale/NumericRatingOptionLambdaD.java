/*
 * Pairs a numeric rating option with an answer callback, so that a call with no arguments can run
 * onRatingOptionSelect on both values.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import io.intercom.android.sdk.survey.model.SurveyData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NumericRatingOptionLambdaD implements Function0 {
    public final SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption;
    public final Function1 onAnswer;

    public NumericRatingOptionLambdaD(SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.NumericRatingOption numericRatingOption, Function1 onAnswer) {
        this.numericRatingOption = numericRatingOption;
        this.onAnswer = onAnswer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike NumericRatingOptionLambda, both the constructor and the target method take the
        // option before the callback; because the two types differ, swapping them would fail to
        // compile rather than misbehave.
        return NumericRatingQuestionKt.onRatingOptionSelect(this.numericRatingOption, this.onAnswer);
    }
}
