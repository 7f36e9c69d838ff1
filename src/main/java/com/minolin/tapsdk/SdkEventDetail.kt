package com.minolin.tapsdk

/**
 * An SDK event for the page's captureSdkEvent: the message and the class that reports it.
 */
data class SdkEventDetail(
    val message: String,
    val className: String,
)
