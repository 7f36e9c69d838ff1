/*
 * Bundles everything DatePickerQuestionKt.datePickerQuestionComposable needs except the Composer
 * and the trailing int: a Modifier, the date-picker question model, the current Answer, a
 * callback, a content function and two ints. Its invoke supplies the missing two from its own
 * arguments and returns the delegate's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerQuestionComposable implements Function2 {
    public final Modifier modifier;
    public final SurveyData.Step.Question.DatePickerQuestionModel datePickerQuestionModel;
    public final Answer answer;
    public final Function1 callback;
    public final Function2 content;
    public final int flags;
    /**
     * flags and extraFlags are both int, so swapping them in the constructor compiles yet hands
     * the delegate the wrong values. They are forwarded in declaration order.
     */
    public final int extraFlags;

    public DatePickerQuestionComposable(Modifier modifier, SurveyData.Step.Question.DatePickerQuestionModel datePickerQuestionModel, Answer answer, Function1 callback, Function2 content, int flags, int extraFlags) {
        this.modifier = modifier;
        this.datePickerQuestionModel = datePickerQuestionModel;
        this.answer = answer;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DatePickerQuestionKt.datePickerQuestionComposable(this.modifier, this.datePickerQuestionModel, this.answer, this.callback, this.content, this.flags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
