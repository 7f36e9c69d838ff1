/*
 * Stateless Function1 that casts its argument to KeyboardActionScope and returns the result of
 * TextInputPillKt.onKeyboardAction for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.jvm.functions.Function1;

public final class TextInputPillKeyboardActionLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return TextInputPillKt.onKeyboardAction((KeyboardActionScope) obj);
    }
}
