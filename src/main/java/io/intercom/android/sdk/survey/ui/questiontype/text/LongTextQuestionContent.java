/*
 * Captures every argument of a long-text question call so that a later (Composer, Integer)
 * invocation can replay it through LongTextQuestionKt.restartLongTextQuestion. The constructor
 * stores the ten values unchanged, and invoke passes them back in the same order, followed by the
 * cast Composer and the unboxed Integer.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LongTextQuestionContent implements Function2 {
    public final Answer answer;
    public final int changed;
    public final int changedDefault;
    public final Function2 content;
    public final SurveyUiColors colors;
    public final ValidationError validationError;
    public final Modifier modifier;
    public final SurveyData.Step.Question.LongTextQuestionModel model;
    public final Function1 onAnswerChanged;
    public final Function1 onInputChanged;

    /**
     * Parameter order must match the order invoke forwards: both callbacks are Function1 and both
     * trailing values are int, so swapping onAnswerChanged with onInputChanged, or changed with
     * changedDefault, would still compile but hand the wrong value to restartLongTextQuestion.
     */
    public LongTextQuestionContent(Modifier modifier, SurveyData.Step.Question.LongTextQuestionModel longTextQuestionModel, Answer answer, Function1 function1, SurveyUiColors surveyUiColors, ValidationError validationError, Function1 function12, Function2 function2, int i, int i2) {
        this.modifier = modifier;
        this.model = longTextQuestionModel;
        this.answer = answer;
        this.onAnswerChanged = function1;
        this.colors = surveyUiColors;
        this.validationError = validationError;
        this.onInputChanged = function12;
        this.content = function2;
        this.changed = i;
        this.changedDefault = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LongTextQuestionKt.restartLongTextQuestion(this.modifier, this.model, this.answer, this.onAnswerChanged, this.colors, this.validationError, this.onInputChanged, this.content, this.changed, this.changedDefault, (Composer) obj, ((Integer) obj2).intValue());
    }
}
