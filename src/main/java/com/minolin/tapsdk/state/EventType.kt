package com.minolin.tapsdk.state

/**
 * Kind of an SDK event; the page's captureSdkEvent receives its ordinal.
 */
enum class EventType {
    LOG,
    ERROR,
}
