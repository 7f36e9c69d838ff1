package com.pelveno.core

import com.pelveno.core.domain.model.event.LifecycleTrackingOptions

data class PelvenoConfig(

	val isPausedInAppMessages: Boolean,
	val lifecycleTrackingOptions: LifecycleTrackingOptions,

	val accessKey: String
) {

	/**
	 * By default in-app messages are not paused and all lifecycle events are tracked.
	 */
	constructor() : this(
		/* isPausedInAppMessages = */ false,
		/* lifecycleTrackingOptions = */ LifecycleTrackingOptions.ALL,
		/* accessKey = */ ""
	)

	// No user id provider is kept; it is always shown as null.
	override fun toString(): String {
		// accessKey is printed in full, so it appears wherever this config is logged.
		return "PelvenoConfig(isPausedInAppMessages=" + isPausedInAppMessages +
			", userIdProvider=null, lifecycleTrackingOptions=" + lifecycleTrackingOptions +
			", accessKey=" + accessKey + ')'
	}
}
