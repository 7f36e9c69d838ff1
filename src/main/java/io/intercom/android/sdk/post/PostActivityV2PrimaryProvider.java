/*
 * A no-argument function that returns PostActivityV2.providePrimaryValue for its captured activity
 * on each call. The activity is fixed at construction.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2PrimaryProvider implements Function0 {
    public final PostActivityV2 activity;

    public PostActivityV2PrimaryProvider(PostActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PostActivityV2.providePrimaryValue(activity);
    }
}
