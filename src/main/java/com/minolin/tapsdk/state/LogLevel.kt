package com.minolin.tapsdk.state

/**
 * Ordered from least to most output. The page picks one by its index in the init payload and
 * receives the ordinal in captureSdkEvent.
 */
enum class LogLevel {
    ERROR,
    INFO,
    DEBUG,
}
