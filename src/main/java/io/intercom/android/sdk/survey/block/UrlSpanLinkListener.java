/*
 * A Compose link listener tied to one URLSpan and Context. Each click passes both, together with
 * the clicked LinkAnnotation, to BlockExtensionsKt.onUrlSpanClick. The same span is used whatever
 * annotation arrives.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;
import android.text.style.URLSpan;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

public final class UrlSpanLinkListener implements LinkInteractionListener {
    public final URLSpan span;
    public final Context context;

    public UrlSpanLinkListener(URLSpan span, Context context) {
        this.span = span;
        this.context = context;
    }

    @Override
    public final void onClick(LinkAnnotation annotation) {
        BlockExtensionsKt.onUrlSpanClick(span, context, annotation);
    }
}
