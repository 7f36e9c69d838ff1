/*
 * Presents a callback plus a MutableState as a Function1 over Answer. Its invoke casts its
 * argument and returns the result of DatePickerQuestionKt.datePickerAnswerUpdateHandler, differing
 * from DatePickerAnswerChangeHandler only in which static method it calls.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class DatePickerAnswerUpdateHandler implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public DatePickerAnswerUpdateHandler(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        return DatePickerQuestionKt.datePickerAnswerUpdateHandler(this.callback, this.state, (Answer) obj);
    }
}
