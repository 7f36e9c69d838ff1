/*
 * Holds a single MutableState and on each invoke returns
 * DatePickerQuestionKt.datePickerValueReader applied to it, so the delegate runs at call time, not
 * at construction.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DatePickerValueReader implements Function0 {
    public final MutableState state;

    public DatePickerValueReader(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return DatePickerQuestionKt.datePickerValueReader(this.state);
    }
}
