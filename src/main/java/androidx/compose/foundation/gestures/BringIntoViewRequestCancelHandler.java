/*
 * Binds a BringIntoViewRequestPriorityQueue and one ContentInViewNode.Request into a one-argument
 * function; invoke forwards both, plus the argument cast to Throwable, to
 * BringIntoViewRequestPriorityQueue.a.
 */
package androidx.compose.foundation.gestures;

import kotlin.jvm.functions.Function1;

public final class BringIntoViewRequestCancelHandler implements Function1 {
    public final BringIntoViewRequestPriorityQueue queue;
    public final ContentInViewNode.Request request;

    public BringIntoViewRequestCancelHandler(BringIntoViewRequestPriorityQueue bringIntoViewRequestPriorityQueue, ContentInViewNode.Request request) {
        this.queue = bringIntoViewRequestPriorityQueue;
        this.request = request;
    }

    @Override
    public final Object invoke(Object p1) {
        return BringIntoViewRequestPriorityQueue.a(this.queue, this.request, (Throwable) p1);
    }
}
