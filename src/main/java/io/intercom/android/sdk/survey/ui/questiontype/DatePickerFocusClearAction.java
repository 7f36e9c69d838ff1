/*
 * Pairs a Compose FocusManager with a MutableState as a no-argument action, so both can be stored
 * or passed as a Function0. Invoking it hands both to
 * DatePickerQuestionKt.datePickerFocusClearAction and returns that method's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class DatePickerFocusClearAction implements Function0 {
    public final FocusManager focusManager;
    public final MutableState state;

    public DatePickerFocusClearAction(FocusManager focusManager, MutableState state) {
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt.datePickerFocusClearAction(this.focusManager, this.state);
    }
}
