/*
 * Packages a callback and a Compose MutableState as a one-argument function so they can go
 * wherever a Function1 is expected. Its invoke casts its argument to Answer and returns whatever
 * DatePickerQuestionKt.datePickerAnswerChangeHandler returns for the three values.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class DatePickerAnswerChangeHandler implements Function1 {
    public final Function1 callback;
    public final MutableState state;

    public DatePickerAnswerChangeHandler(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        return DatePickerQuestionKt.datePickerAnswerChangeHandler(this.callback, this.state, (Answer) obj);
    }
}
