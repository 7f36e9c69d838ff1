/*
 * Freezes a boolean, the current Answer and a callback into a no-argument action. Its invoke
 * passes all three to MultipleChoiceQuestionKt.multipleChoiceSubmitAction.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultipleChoiceSubmitAction implements Function0 {
    /**
     * Fixed at construction, so an action built before the selection changes still forwards the
     * old value.
     */
    public final boolean selected;
    public final Answer answer;
    public final Function1 callback;

    public MultipleChoiceSubmitAction(boolean selected, Answer answer, Function1 callback) {
        this.selected = selected;
        this.answer = answer;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        return MultipleChoiceQuestionKt.multipleChoiceSubmitAction(this.selected, this.answer, this.callback);
    }
}
