/*
 * Binds a String handler to a no-argument action. Its invoke casts its argument to String and
 * passes it with the action to OtherOptionKt.otherOptionInputHandler.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OtherOptionInputHandler implements Function1 {
    public final Function0 action;

    public OtherOptionInputHandler(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        return OtherOptionKt.otherOptionInputHandler(this.action, (String) obj);
    }
}
