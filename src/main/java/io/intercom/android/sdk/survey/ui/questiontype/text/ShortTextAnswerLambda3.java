/*
 * Stateless Function1 that casts its argument to Answer and returns
 * ComposableSingletons$ShortTextQuestionKt$3.onAnswer for it; a non-Answer argument throws
 * ClassCastException.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class ShortTextAnswerLambda3 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$ShortTextQuestionKt$3.onAnswer((Answer) obj);
    }
}
