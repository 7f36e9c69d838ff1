/*
 * Captures SurveyUiColors and an int as a two-argument function. Its invoke forwards both, then
 * the received Composer and unboxed Integer, to
 * MultipleChoiceQuestionKt.multipleChoiceColorsComposable.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.SurveyUiColors;

import kotlin.jvm.functions.Function2;

public final class MultipleChoiceColorsComposable implements Function2 {
    /**
     * The same colors object is passed on every invoke; because the field is final, applying
     * different colors means building a new instance.
     */
    public final SurveyUiColors surveyUiColors;
    public final int flags;

    public MultipleChoiceColorsComposable(SurveyUiColors surveyUiColors, int flags) {
        this.surveyUiColors = surveyUiColors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return MultipleChoiceQuestionKt.multipleChoiceColorsComposable(this.surveyUiColors, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
