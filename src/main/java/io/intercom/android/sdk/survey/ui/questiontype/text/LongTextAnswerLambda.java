/*
 * Stateless Function1 that casts its argument to Answer and returns whatever
 * LongTextQuestionKt.onAnswer yields for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class LongTextAnswerLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LongTextQuestionKt.onAnswer((Answer) obj);
    }
}
