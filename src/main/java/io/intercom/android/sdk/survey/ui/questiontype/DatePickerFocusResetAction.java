/*
 * Holds a FocusManager and MutableState pair as a Function0, with the same fields as
 * DatePickerFocusClearAction. Unlike that class, its invoke routes the pair to
 * DatePickerQuestionKt.datePickerFocusResetAction and returns the result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class DatePickerFocusResetAction implements Function0 {
    public final FocusManager focusManager;
    public final MutableState state;

    public DatePickerFocusResetAction(FocusManager focusManager, MutableState state) {
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt.datePickerFocusResetAction(this.focusManager, this.state);
    }
}
