/*
 * Turns a video tap into a no-argument function. Each invoke calls VideoFileBlockKt.onVideoClick
 * with the URL string and Context captured at construction.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class VideoFileContextAction implements Function0 {
    public final String url;
    public final Context context;

    public VideoFileContextAction(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return VideoFileBlockKt.onVideoClick(url, context);
    }
}
