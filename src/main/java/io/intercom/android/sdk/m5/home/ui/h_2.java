/*
 * Adapts HomeContentScreenKt.e to Function1 by casting the single argument to TicketType; any
 * other type throws ClassCastException.
 */
package io.intercom.android.sdk.m5.home.ui;

import io.intercom.android.sdk.blocks.lib.models.TicketType;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    @Override
    public final Object invoke(Object ticketType) {
        return HomeContentScreenKt.e((TicketType) ticketType);
    }
}
