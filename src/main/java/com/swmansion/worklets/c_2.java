/*
 * Queue-thread exception handler that hands every exception it receives to
 * WorkletsMessageQueueThreadBase.a and keeps no state.
 */
package com.swmansion.worklets;

import com.facebook.react.bridge.queue.QueueThreadExceptionHandler;

public final class c_2 implements QueueThreadExceptionHandler {
    @Override // com.facebook.react.bridge.queue.QueueThreadExceptionHandler
    public final void handleException(Exception e) {
        WorkletsMessageQueueThreadBase.a(e);
    }
}
