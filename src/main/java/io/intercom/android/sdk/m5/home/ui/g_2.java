/*
 * Adapts HomeContentScreenKt.i to Function1 by casting the single argument to Conversation; any
 * other type throws ClassCastException.
 */
package io.intercom.android.sdk.m5.home.ui;

import io.intercom.android.sdk.models.Conversation;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
    @Override
    public final Object invoke(Object conversation) {
        return HomeContentScreenKt.i((Conversation) conversation);
    }
}
