/*
 * A no-argument function that passes its captured PostActivityV2 to
 * PostActivityV2$onCreate$1$1$2.provideOnCreateValue on each invoke and returns that value as is.
 * Nothing is cached between calls.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2OnCreateProvider implements Function0 {
    public final PostActivityV2 activity;

    public PostActivityV2OnCreateProvider(PostActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PostActivityV2$onCreate$1$1$2.provideOnCreateValue(activity);
    }
}
