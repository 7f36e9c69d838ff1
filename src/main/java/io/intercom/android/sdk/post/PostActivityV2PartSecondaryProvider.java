/*
 * Counterpart of the part primary provider: it holds the same kind of activity reference, but each
 * invoke asks PostActivityV2$onCreate$1$1$3$1$1.provideSecondaryValue instead.
 */
package io.intercom.android.sdk.post;

import kotlin.jvm.functions.Function0;

public final class PostActivityV2PartSecondaryProvider implements Function0 {
    public final PostActivityV2 activity;

    public PostActivityV2PartSecondaryProvider(PostActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return PostActivityV2$onCreate$1$1$3$1$1.provideSecondaryValue(activity);
    }
}
