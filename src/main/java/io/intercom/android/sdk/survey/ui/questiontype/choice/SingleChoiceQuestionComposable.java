/*
 * Collects a Modifier, the single-choice question model, the current Answer, a callback,
 * SurveyUiColors, a content function and two ints, so
 * SingleChoiceQuestionKt.singleChoiceQuestionComposable can be run as a two-argument function. Its
 * invoke adds the Composer and unboxed Integer it receives and returns the delegate's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SingleChoiceQuestionComposable implements Function2 {
    public final Modifier modifier;
    public final SurveyData.Step.Question.SingleChoiceQuestionModel singleChoiceQuestionModel;
    public final Answer answer;
    public final Function1 callback;
    public final SurveyUiColors surveyUiColors;
    public final Function2 content;
    public final int flags;
    /**
     * flags and extraFlags are both int, so the constructor accepts them swapped without
     * complaint. They are forwarded in declaration order.
     */
    public final int extraFlags;

    public SingleChoiceQuestionComposable(Modifier modifier, SurveyData.Step.Question.SingleChoiceQuestionModel singleChoiceQuestionModel, Answer answer, Function1 callback, SurveyUiColors surveyUiColors, Function2 content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.singleChoiceQuestionModel = singleChoiceQuestionModel;
        this.answer = answer;
        this.callback = callback;
        this.surveyUiColors = surveyUiColors;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts here fail with ClassCastException on a wrong first argument, or
        // NullPointerException on a null second argument, before the delegate is reached.
        return SingleChoiceQuestionKt.singleChoiceQuestionComposable(this.modifier, this.singleChoiceQuestionModel, this.answer, this.callback, this.surveyUiColors, this.content, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
