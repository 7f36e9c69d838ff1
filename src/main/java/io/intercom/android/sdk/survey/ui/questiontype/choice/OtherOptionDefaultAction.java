/*
 * Stateless no-argument function that returns whatever
 * ComposableSingletons$OtherOptionKt$1.otherOptionDefaultAction returns, so every instance behaves
 * identically.
 */
package io.intercom.android.sdk.survey.ui.questiontype.choice;

import kotlin.jvm.functions.Function0;

public final class OtherOptionDefaultAction implements Function0 {
    public OtherOptionDefaultAction() {
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$OtherOptionKt$1.otherOptionDefaultAction();
    }
}
