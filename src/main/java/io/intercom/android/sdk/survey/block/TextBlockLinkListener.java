/*
 * A Compose link listener. When a LinkAnnotation is clicked, onClick passes the captured
 * onLinkClick callback, the link Set and the clicked annotation to TextBlockKt.handleLinkClick.
 * Unlike the Function wrappers here, it returns nothing.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class TextBlockLinkListener implements LinkInteractionListener {
    public final Function1 onLinkClick;
    public final Set links;

    public TextBlockLinkListener(Function1 onLinkClick, Set links) {
        this.onLinkClick = onLinkClick;
        this.links = links;
    }

    @Override
    public final void onClick(LinkAnnotation annotation) {
        TextBlockKt.handleLinkClick(onLinkClick, links, annotation);
    }
}
