/*
 * Wraps one MutableState as a no-argument function. Each invoke returns whatever
 * DatePickerQuestionKt.datePickerStateReader produces for that state.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DatePickerStateReader implements Function0 {
    public final MutableState state;

    public DatePickerStateReader(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt.datePickerStateReader(this.state);
    }
}
