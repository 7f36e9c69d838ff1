/*
 * Binds the current Answer and a callback into a Function1 over String. Its invoke casts its
 * argument to String and returns the result of
 * MultipleChoiceQuestionKt.multipleChoiceAnswerHandler for that Answer, callback and string.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class MultipleChoiceAnswerHandler implements Function1 {
    public final Answer answer;
    public final Function1 callback;

    public MultipleChoiceAnswerHandler(Answer answer, Function1 callback) {
        this.answer = answer;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return MultipleChoiceQuestionKt.multipleChoiceAnswerHandler(this.answer, this.callback, (String) obj);
    }
}
