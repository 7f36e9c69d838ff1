/*
 * Like the primary provider, but each invoke returns PostActivityV2.provideSecondaryValue for the
 * activity captured at construction.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2SecondaryProvider implements Function0 {
    public final PostActivityV2 activity;

    public PostActivityV2SecondaryProvider(PostActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PostActivityV2.provideSecondaryValue(activity);
    }
}
