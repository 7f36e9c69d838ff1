/*
 * Captures a ContentInViewNode, an UpdatableAnimationState, an AnimationHandle and a
 * NestedScrollScope; each invoke passes all four, plus the argument cast to Float, to
 * ContentInViewNode$launchAnimation$2$1.i.
 */
package androidx.compose.foundation.gestures;

import coroutines.AnimationHandle;

import kotlin.jvm.functions.Function1;

public final class ContentInViewAnimationHandler implements Function1 {
    public final ContentInViewNode node;
    public final UpdatableAnimationState animationState;
    public final AnimationHandle animationSpec;
    public final NestedScrollScope scope;

    public ContentInViewAnimationHandler(ContentInViewNode contentInViewNode, UpdatableAnimationState updatableAnimationState, AnimationHandle animationHandle, NestedScrollScope nestedScrollScope) {
        this.node = contentInViewNode;
        this.animationState = updatableAnimationState;
        this.animationSpec = animationHandle;
        this.scope = nestedScrollScope;
    }

    @Override
    public final Object invoke(Object p1) {
        return ContentInViewNode$launchAnimation$2$1.i(this.node, this.animationState, this.animationSpec, this.scope, (Float) p1);
    }
}
