package com.linkedin.audiencenetwork.core.telemetry

/**
 * Telemetry event severity.
 */
enum class TelemetryEventSeverity {
    /**
     * Information severity.
     */
    INFO,

    /**
     * Warning severity.
     */
    WARNING,

    /**
     * Critical severity.
     */
    CRITICAL,
}
