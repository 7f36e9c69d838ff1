/*
 * Captures an option list, the current answer, an answer callback and an int flag word. When
 * invoked, it forwards them, together with the supplied Composer and the unboxed int, to
 * restartEmojiQuestion.
 */
package io.intercom.android.sdk.survey.ui.questiontype.numericscale;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.models.Answer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmojiQuestionComposable implements Function2 {
    public final List options;
    public final Answer answer;
    public final Function1 onAnswer;
    public final int changed;

    public EmojiQuestionComposable(List options, Answer answer, Function1 onAnswer, int changed) {
        this.options = options;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // The flags argument must be a non-null Integer, or the cast or the unboxing throws before
        // restartEmojiQuestion runs.
        return EmojiQuestionKt.restartEmojiQuestion(this.options, this.answer, this.onAnswer, this.changed, (Composer) composer, ((Integer) flags).intValue());
    }
}
