/*
 * Pairs an answer callback with one emoji rating option, so that a parameterless click handler can
 * later call onEmojiOptionClick with both values.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import io.intercom.android.sdk.survey.model.SurveyData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmojiOptionLambda implements Function0 {
    public final Function1 onAnswer;
    public final SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption emojiRatingOption;

    public EmojiOptionLambda(Function1 onAnswer, SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption emojiRatingOption) {
        this.onAnswer = onAnswer;
        this.emojiRatingOption = emojiRatingOption;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Arguments go in callback-first order, matching onEmojiOptionClick's parameters, and its
        // result is returned unchanged; each invoke reuses the same option captured at
        // construction.
        return EmojiQuestionKt.onEmojiOptionClick(this.onAnswer, this.emojiRatingOption);
    }
}
