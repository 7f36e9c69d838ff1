/*
 * Adapts an untyped Function1 call to ComposableSingletons$DropDownQuestionKt$3.onAnswer by
 * casting the argument to Answer and returning the result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.dropdown;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class DropDownSingletonAnswerFn3 implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object answer) {
        return ComposableSingletons$DropDownQuestionKt$3.onAnswer((Answer) answer);
    }
}
