/*
 * Each constant pairs a fixed code with the description that errorMessage returns.
 * PlacementStorage builds its unknown-tag error from PLACEMENT_UNAVAILABLE, which is code 8.
 */
package com.minolin.tapsdk.utils

/**
 * The SDK's own error codes, reported to the publisher as TRError(code, description).
 */
enum class TapErrorCodes(val code: Int, val description: String) {
    NOT_INITIALIZED(1, "The SDK is not initialized"),
    INITIALIZATION_TIMEOUT(2, "The SDK did not initialize in time"),
    NETWORK_ERROR(3, "No internet connection"),
    SERVICE_UNAVAILABLE(4, "The service is unavailable"),
    MISSING_USER_IDENTIFIER(5, "The user identifier is missing"),
    MISSING_ATTRIBUTE(6, "The content configuration is missing an attribute"),
    CUSTOM_PARAMETERS_ERROR(7, "The custom parameters could not be saved"),
    PLACEMENT_UNAVAILABLE(8, "The placement has no content");

    /**
     * Returns the description unchanged; the errors are told apart by their codes.
     */
    fun errorMessage(): String = description
}
