/*
 * Stateless Function1 over Answer whose invoke casts its argument and returns the result of
 * SingleChoiceQuestionKt$SingleChoiceQuestionPreview$1.singleChoicePreviewAnswer for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;

public final class SingleChoicePreviewAnswer implements Function1 {
    public SingleChoicePreviewAnswer() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SingleChoiceQuestionKt$SingleChoiceQuestionPreview$1.singleChoicePreviewAnswer((Answer) obj);
    }
}
