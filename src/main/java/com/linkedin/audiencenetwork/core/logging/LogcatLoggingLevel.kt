package com.linkedin.audiencenetwork.core.logging

/**
 * Defines different levels supported to be logged to logcat.
 */
public enum class LogcatLoggingLevel {
    /**
     * Declared from most to least severe, with DISABLED last.
     */
    ERROR,
    WARN,
    INFO,
    DEBUG,
    DISABLED
}
