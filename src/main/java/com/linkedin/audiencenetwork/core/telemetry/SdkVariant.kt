package com.linkedin.audiencenetwork.core.telemetry

/**
 * Variant of the SDK that was built. To be used to create telemetry events.
 */
enum class SdkVariant {
    /**
     * Names are written into serialized telemetry events, so renaming one changes the emitted
     * value.
     */
    LINKEDIN_FIRST_PARTY,
    THIRD_PARTY,

    /**
     * Custom variant of the SDK.
     */
    CUSTOM,
}
