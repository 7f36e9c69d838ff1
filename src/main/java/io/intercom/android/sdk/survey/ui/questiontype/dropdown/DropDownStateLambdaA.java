/*
 * Wraps a MutableState so that a call with no arguments runs onDropDownDismiss on that state and
 * returns its result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DropDownStateLambdaA implements Function0 {
    /**
     * Set once in the constructor, so every invoke acts on the same state instance.
     */
    public final MutableState state;

    public DropDownStateLambdaA(MutableState state) {
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DropDownQuestionKt.onDropDownDismiss(this.state);
    }
}
