/*
 * Stateless Function1 over Answer whose invoke casts its argument and returns the result of
 * MultipleChoiceQuestionKt$PreviewQuestion$1.multipleChoicePreviewAnswer for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class MultipleChoicePreviewAnswer implements Function1 {
    public MultipleChoicePreviewAnswer() {
    }

    @Override
    public final Object invoke(Object obj) {
        return MultipleChoiceQuestionKt$PreviewQuestion$1.multipleChoicePreviewAnswer((Answer) obj);
    }
}
