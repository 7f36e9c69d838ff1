package com.linkedin.audiencenetwork.core.telemetry

/**
 * All possible build types of the SDK. To be used to create the telemetry event.
 */
enum class SdkBuildType {
    /**
     * Development build of the SDK.
     */
    DEVELOPMENT,

    /**
     * Production build of the SDK.
     */
    PRODUCTION,
}
