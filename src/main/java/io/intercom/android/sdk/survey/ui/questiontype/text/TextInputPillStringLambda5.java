/*
 * Stateless Function1 that casts its argument to String and returns
 * ComposableSingletons$TextInputPillKt$5.onValueChange for it.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import kotlin.jvm.functions.Function1;

public final class TextInputPillStringLambda5 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$TextInputPillKt$5.onValueChange((String) obj);
    }
}
