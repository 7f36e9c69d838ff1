/*
 * Wraps a PostActivityV2 as a no-argument function. Every invoke returns
 * PostActivityV2$onCreate$1$1$3$1$1.providePrimaryValue(activity), asked for anew each time with
 * no caching here.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2PartPrimaryProvider implements Function0 {
    public final PostActivityV2 activity;

    public PostActivityV2PartPrimaryProvider(PostActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PostActivityV2$onCreate$1$1$3$1$1.providePrimaryValue(activity);
    }
}
