/*
 * Function1 that keeps a caller's onValueChange callback and, for each String it receives, returns
 * LongTextQuestionKt.onTextChanged applied to that callback and the String.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import kotlin.jvm.functions.Function1;

public final class LongTextValueChangedHandler implements Function1 {
    public final Function1 onValueChange;

    public LongTextValueChangedHandler(Function1 function1) {
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        return LongTextQuestionKt.onTextChanged(this.onValueChange, (String) obj);
    }
}
