package com.minolin.tapsdk

/**
 * Options for initialize. With user attributes, the page waits for them before it initializes.
 */
data class TapInitOptions(
    val userAttributes: HashMap<String, Any>? = null,
    val clearPreviousAttributes: Boolean? = false,
)
