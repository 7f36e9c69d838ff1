/*
 * Gathers the inputs of MultipleChoiceQuestionKt.multipleChoiceQuestionComposable: a Modifier, the
 * multiple-choice question model, the current Answer, a callback, SurveyUiColors, a content
 * function and two ints. Its invoke appends the Composer and unboxed Integer it is given and
 * returns the delegate's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultipleChoiceQuestionComposable implements Function2 {
    public final Modifier modifier;
    public final SurveyData.Step.Question.MultipleChoiceQuestionModel multipleChoiceQuestionModel;
    public final Answer answer;
    public final Function1 callback;
    public final SurveyUiColors surveyUiColors;
    public final Function2 content;
    public final int flags;
    /**
     * flags and extraFlags share the int type, so the compiler cannot catch them being swapped in
     * the constructor. They reach the delegate in declaration order.
     */
    public final int extraFlags;

    public MultipleChoiceQuestionComposable(Modifier modifier, SurveyData.Step.Question.MultipleChoiceQuestionModel multipleChoiceQuestionModel, Answer answer, Function1 callback, SurveyUiColors surveyUiColors, Function2 content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.multipleChoiceQuestionModel = multipleChoiceQuestionModel;
        this.answer = answer;
        this.callback = callback;
        this.surveyUiColors = surveyUiColors;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException, and a null second
        // argument throws NullPointerException, both before the delegate runs.
        return MultipleChoiceQuestionKt.multipleChoiceQuestionComposable(this.modifier, this.multipleChoiceQuestionModel, this.answer, this.callback, this.surveyUiColors, this.content, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
