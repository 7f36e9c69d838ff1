/*
 * Captures a ContentInViewNode, an UpdatableAnimationState and a BringIntoViewSpec, and on each
 * no-argument invoke returns ContentInViewNode$launchAnimation$2$1.h called with those three.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function0;

public final class ContentInViewAnimationStarter implements Function0 {
    public final ContentInViewNode node;
    public final UpdatableAnimationState animationState;
    public final BringIntoViewSpec spec;

    public ContentInViewAnimationStarter(ContentInViewNode contentInViewNode, UpdatableAnimationState updatableAnimationState, BringIntoViewSpec bringIntoViewSpec) {
        this.node = contentInViewNode;
        this.animationState = updatableAnimationState;
        this.spec = bringIntoViewSpec;
    }

    @Override
    public final Object invoke() {
        return ContentInViewNode$launchAnimation$2$1.h(this.node, this.animationState, this.spec);
    }
}
