/*
 * Captures a Modifier, an Answer, a callback and an int in the same order as
 * DatePickerModifierComposable, but delegates to DatePickerQuestionKt.modifierAnswerComposable.
 * Its invoke casts the Composer argument and unboxes the Integer before the call.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierAnswerComposable implements Function2 {
    public final Modifier modifier;
    public final Answer answer;
    public final Function1 callback;
    public final int flags;

    public ModifierAnswerComposable(Modifier modifier, Answer answer, Function1 callback, int flags) {
        this.modifier = modifier;
        this.answer = answer;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument fails on unboxing with NullPointerException.
        return DatePickerQuestionKt.modifierAnswerComposable(this.modifier, this.answer, this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
