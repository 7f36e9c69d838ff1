/*
 * Binds a Part and a PostActivityV2 into a one-argument function. Each invoke casts its argument
 * to Context and passes all three to PostActivityV2$onCreate$1$1$3$1$1.handlePartContext,
 * returning that result unchanged.
 */
package io.intercom.android.sdk.post;

import android.content.Context;

import io.intercom.android.sdk.models.Part;

import kotlin.jvm.functions.Function1;

public final class PartContextAction implements Function1 {
    public final Part part;
    public final PostActivityV2 activity;

    public PartContextAction(Part part, PostActivityV2 activity) {
        this.part = part;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object context) {
        // An argument that is not a Context throws ClassCastException here, before the handler
        // runs.
        return PostActivityV2$onCreate$1$1$3$1$1.handlePartContext(part, activity, (Context) context);
    }
}
