/*
 * Bundles an Answer, a one-argument callback, a no-argument action and an int into a two-argument
 * function. Its invoke takes a Composer and an Integer and forwards all six values to
 * DatePickerQuestionKt.datePickerAnswerPrompt.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerAnswerPrompt implements Function2 {
    public final Answer answer;
    public final Function1 callback;
    public final Function0 action;
    public final int flags;

    public DatePickerAnswerPrompt(Answer answer, Function1 callback, Function0 action, int flags) {
        this.answer = answer;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing makes a null second argument throw NullPointerException before the delegate
        // runs.
        return DatePickerQuestionKt.datePickerAnswerPrompt(this.answer, this.callback, this.action, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
