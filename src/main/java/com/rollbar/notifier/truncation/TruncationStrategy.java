/*
 * Contract for payload shrinking steps: truncate takes a Payload and returns a w.
 */
package com.rollbar.notifier.truncation;

import com.adcolony.sdk.w;
import com.rollbar.api.payload.Payload;

public interface TruncationStrategy {
    w truncate(Payload payload);
}
