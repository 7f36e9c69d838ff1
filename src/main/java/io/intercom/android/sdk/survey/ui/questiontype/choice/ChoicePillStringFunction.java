/*
 * Stateless one-argument function whose invoke casts its argument to String and returns the result
 * of ChoicePillKt.choicePillStringFunction, so all instances behave alike.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function1;

public final class ChoicePillStringFunction implements Function1 {
    public ChoicePillStringFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ChoicePillKt.choicePillStringFunction((String) obj);
    }
}
