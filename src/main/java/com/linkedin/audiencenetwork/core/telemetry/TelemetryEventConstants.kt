/*
 * Holds mutable shared defaults that each new TelemetryEvent reads at construction.
 */
package com.linkedin.audiencenetwork.core.telemetry

object TelemetryEventConstants {
    var sdkBuildType: SdkBuildType = SdkBuildType.PRODUCTION
    var sdkVariant: SdkVariant = SdkVariant.THIRD_PARTY
}
