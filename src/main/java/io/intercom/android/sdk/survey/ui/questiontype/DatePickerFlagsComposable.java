/*
 * Turns a single int into a two-argument function of a Composer and an Integer. Each invoke calls
 * DatePickerQuestionKt.datePickerFlagsComposable with the stored int first and the unboxed Integer
 * last.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DatePickerFlagsComposable implements Function2 {
    public final int flags;

    public DatePickerFlagsComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DatePickerQuestionKt.datePickerFlagsComposable(this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
