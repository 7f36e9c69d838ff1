/*
 * Captures a start value, an end value, a question subtype, an answer and an int flag word. When
 * invoked, it forwards them with the supplied Composer and the unboxed int to
 * restartGeneratePreview.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function2;

public final class NumericRatingQuestionComposableB implements Function2 {
    /**
     * Stored exactly as passed, with no range check here; start and end reach
     * restartGeneratePreview in that order, so swapping them in the constructor call would
     * silently reverse the pair.
     */
    public final int start;
    public final int end;
    public final SurveyData.Step.Question.QuestionData.QuestionSubType questionSubType;
    public final Answer answer;
    public final int changed;

    public NumericRatingQuestionComposableB(int start, int end, SurveyData.Step.Question.QuestionData.QuestionSubType questionSubType, Answer answer, int changed) {
        this.start = start;
        this.end = end;
        this.questionSubType = questionSubType;
        this.answer = answer;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The flags argument must be a non-null Integer, or the cast or the unboxing throws before
        // restartGeneratePreview runs.
        return NumericRatingQuestionKt.restartGeneratePreview(this.start, this.end, this.questionSubType, this.answer, this.changed, (Composer) composer, ((Integer) flags).intValue());
    }
}
