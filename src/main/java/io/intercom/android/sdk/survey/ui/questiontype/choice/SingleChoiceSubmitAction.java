/*
 * Pairs a callback with a MutableState as a no-argument action whose invoke gives both to
 * SingleChoiceQuestionKt.singleChoiceSubmitAction. The state object itself is held, not a value
 * read from it, so the delegate gets the live state.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SingleChoiceSubmitAction implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public SingleChoiceSubmitAction(Function1 callback, MutableState state) {
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return SingleChoiceQuestionKt.singleChoiceSubmitAction(this.callback, this.state);
    }
}
