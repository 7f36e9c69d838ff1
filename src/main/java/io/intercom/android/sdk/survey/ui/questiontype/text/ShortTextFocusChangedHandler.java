/*
 * Function1 that holds an O_2 value and a BringIntoViewRequester and, for each FocusState it
 * receives, returns ShortTextQuestionKt.onFocusChanged called with both of them and that state.
 */
package io.intercom.android.sdk.survey.ui.questiontype.text;

import Fd.O_2;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class ShortTextFocusChangedHandler implements Function1 {
    public final BringIntoViewRequester bringIntoViewRequester;
    public final O_2 scope;

    /**
     * Both values are stored once and reused on every focus change, so each handler instance stays
     * bound to one requester.
     */
    public ShortTextFocusChangedHandler(O_2 coroutineScope, BringIntoViewRequester bringIntoViewRequester) {
        this.scope = coroutineScope;
        this.bringIntoViewRequester = bringIntoViewRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        return ShortTextQuestionKt.onFocusChanged(this.scope, this.bringIntoViewRequester, (FocusState) obj);
    }
}
