/*
 * Binds a callback to one fixed String so a click handler can be a no-argument function. Its
 * invoke forwards both to ChoicePillKt.choicePillClickAction and returns its result.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoicePillClickAction implements Function0 {
    public final Function1 callback;
    public final String value;

    public ChoicePillClickAction(Function1 callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return ChoicePillKt.choicePillClickAction(this.callback, this.value);
    }
}
