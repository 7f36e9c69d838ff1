/*
 * Captures a material3 DatePickerState, the current Answer, a callback and a no-argument action as
 * a Function0. When invoked with no input, it forwards them to a static method on
 * DatePickerQuestionKt$ComposeDatePickerDialog$1 and returns that method's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.material3.DatePickerState;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatePickerDialogConfirmAction implements Function0 {
    /**
     * The state object itself is held, so the delegate receives the live object rather than a
     * value fixed at construction.
     */
    public final DatePickerState datePickerState;
    public final Answer answer;
    public final Function1 callback;
    public final Function0 action;

    public DatePickerDialogConfirmAction(DatePickerState datePickerState, Answer answer, Function1 callback, Function0 action) {
        this.datePickerState = datePickerState;
        this.answer = answer;
        this.callback = callback;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt$ComposeDatePickerDialog$1.datePickerDialogConfirmAction(this.datePickerState, this.answer, this.callback, this.action);
    }
}
