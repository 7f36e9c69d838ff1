/*
 * Bundles every input needed to render a numeric rating question so that the render can be
 * replayed later: the modifier, rating question model, current answer, answer callback, colors,
 * header content and two int flag words. When invoked, it receives a Composer and a boxed int and
 * passes all eight captured values plus those two to restartNumericRatingQuestion, returning its
 * result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NumericRatingQuestionComposableE implements Function2 {
    public final Modifier modifier;
    public final SurveyData.Step.Question.NumericRatingQuestionModel numericRatingQuestionModel;
    public final Answer answer;
    public final Function1 onAnswer;
    public final SurveyUiColors surveyUiColors;
    public final Function2 questionHeader;
    /**
     * The changed and defaults values are fixed at construction and sent as they are on every
     * invoke, so repeated calls reuse identical flags.
     */
    public final int changed;
    public final int defaults;

    public NumericRatingQuestionComposableE(Modifier modifier, SurveyData.Step.Question.NumericRatingQuestionModel numericRatingQuestionModel, Answer answer, Function1 onAnswer, SurveyUiColors surveyUiColors, Function2 questionHeader, int changed, int defaults) {
        this.modifier = modifier;
        this.numericRatingQuestionModel = numericRatingQuestionModel;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.surveyUiColors = surveyUiColors;
        this.questionHeader = questionHeader;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Argument order must match restartNumericRatingQuestion's parameter list, because the two
        // Function values and the two captured ints each share a type and would not be caught if
        // swapped.
        return NumericRatingQuestionKt.restartNumericRatingQuestion(this.modifier, this.numericRatingQuestionModel, this.answer, this.onAnswer, this.surveyUiColors, this.questionHeader, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
    }
}
