/*
 * Captures a material3 TimePickerState, the current Answer and a callback as a no-argument action
 * that forwards them to a static method on DatePickerQuestionKt$ComposeTimePickerDialog$1$1.
 * Unlike DatePickerDialogConfirmAction, it holds no extra Function0 to pass along.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.material3.TimePickerState;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TimePickerDialogConfirmAction implements Function0 {
    public final TimePickerState timePickerState;
    public final Answer answer;
    public final Function1 callback;

    public TimePickerDialogConfirmAction(TimePickerState timePickerState, Answer answer, Function1 callback) {
        this.timePickerState = timePickerState;
        this.answer = answer;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt$ComposeTimePickerDialog$1$1.timePickerDialogConfirmAction(this.timePickerState, this.answer, this.callback);
    }
}
