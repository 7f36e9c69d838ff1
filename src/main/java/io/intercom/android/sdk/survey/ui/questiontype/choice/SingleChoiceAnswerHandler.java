/*
 * Binds one callback into a Function1 over String. Its invoke casts the argument and returns the
 * result of SingleChoiceQuestionKt.singleChoiceAnswerHandler for that callback and string.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function1;

public final class SingleChoiceAnswerHandler implements Function1 {
    public final Function1 callback;

    public SingleChoiceAnswerHandler(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return SingleChoiceQuestionKt.singleChoiceAnswerHandler(this.callback, (String) obj);
    }
}
