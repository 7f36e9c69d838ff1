/*
 * Captures SurveyUiColors and an int, and on invoke calls
 * SingleChoiceQuestionKt.singleChoiceColorsComposable with them, followed by the cast Composer and
 * the unboxed Integer.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.SurveyUiColors;

import kotlin.jvm.functions.Function2;

public final class SingleChoiceColorsComposable implements Function2 {
    public final SurveyUiColors surveyUiColors;
    public final int flags;

    public SingleChoiceColorsComposable(SurveyUiColors surveyUiColors, int flags) {
        this.surveyUiColors = surveyUiColors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null Integer throws NullPointerException during unboxing, before the delegate is
        // called.
        return SingleChoiceQuestionKt.singleChoiceColorsComposable(this.surveyUiColors, this.flags, (Composer) obj, ((Integer) obj2).intValue());
    }
}
