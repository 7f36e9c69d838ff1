/*
 * Stateless Function1 that casts its argument to String and returns the result of
 * ComposableSingletons$OtherOptionKt$1.otherOptionTextHandler for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function1;

public final class OtherOptionTextHandler implements Function1 {
    public OtherOptionTextHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$OtherOptionKt$1.otherOptionTextHandler((String) obj);
    }
}
