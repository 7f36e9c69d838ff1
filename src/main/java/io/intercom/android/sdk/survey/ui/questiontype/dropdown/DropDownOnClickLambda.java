/*
 * Captures an answer callback, one dropdown option string and a Compose MutableState, so that a
 * click handler with no arguments can later run the option-selection logic on exactly those
 * values.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DropDownOnClickLambda implements Function0 {
    public final Function1 onAnswer;
    public final String option;
    public final MutableState state;

    public DropDownOnClickLambda(Function1 onAnswer, String option, MutableState state) {
        this.onAnswer = onAnswer;
        this.option = option;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passes the three captured values unchanged, in callback, option, state order, to
        // selectOption and returns whatever it returns.
        return DropDownQuestionKt$DropDownQuestion$1$1$1$4.selectOption(this.onAnswer, this.option, this.state);
    }
}
