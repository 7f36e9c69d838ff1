/*
 * Builds the client, device and publisher descriptions from the injected SDK properties, the Build
 * fields and the authentication service's session UUID, recomputing each one on every read.
 * lanSdkClient nests lanSdkDevice and lanSdkPublisher, which in turn wraps mobilePublisher.
 * lanSdkClientInJSONFormat serializes that whole tree with kotlinx.serialization.
 */
package com.linkedin.audiencenetwork.core.internal.auth

import android.os.Build
import com.linkedin.audiencenetwork.core.SdkProperty
import com.linkedin.audiencenetwork.core.auth.AuthenticationService
import com.linkedin.audiencenetwork.core.data.LanSdkClient
import com.linkedin.audiencenetwork.core.data.LanSdkDataProvider
import com.linkedin.audiencenetwork.core.data.LanSdkDevice
import com.linkedin.audiencenetwork.core.data.LanSdkPublisher
import com.linkedin.audiencenetwork.core.data.MobilePublisher
import kotlinx.serialization.json.Json

internal class LanSdkDataProviderImpl(
    @SdkProperty(
        "CLIENT_APPLICATION_ID"
    ) private val clientAppId: String,
    @SdkProperty(
        "CLIENT_VERSION"
    ) private val clientVersion: String,
    @SdkProperty(
        "LAN_SDK_VERSION"
    ) private val lanSdkVersion: String,
    private val authenticationService: AuthenticationService
) : LanSdkDataProvider {

    /**
     * A new LanSdkClient is built on each read, so it carries whatever session UUID the service
     * holds at that moment.
     */
    override val lanSdkClient: LanSdkClient
        get() = LanSdkClient(
            authenticationService.clientSessionUUID,
            lanSdkDevice,
            lanSdkPublisher
        )

    override val lanSdkClientInJSONFormat: String
        get() = Json.encodeToString(LanSdkClient.serializer(), lanSdkClient)

    override val lanSdkDevice: LanSdkDevice
        get() {
            // An unknown model or brand yields "unknown". A model that already contains its brand,
            // ignoring case, is kept as is. Otherwise the brand is capitalized and prefixed, so
            // brand "google" with model "Pixel 7" gives "Google Pixel 7".
            val deviceModel = Build.MODEL.let {
                return@let if (it.equals(UNKNOWN, ignoreCase = true)) {
                    "unknown"
                } else {
                    val brand = Build.BRAND
                    if (brand.equals(UNKNOWN, ignoreCase = true)) {
                        "unknown"
                    } else {
                        if (it.contains(brand, ignoreCase = true)) {
                            it
                        } else {
                            brand.replaceFirstChar { char -> char.uppercaseChar() } + " " + it
                        }
                    }
                }
            }
            return LanSdkDevice(
                Build.VERSION.SDK_INT.toString(),
                PLATFORM_KEY,
                PLATFORM_NAME,
                deviceModel
            )
        }

    override val lanSdkPublisher: LanSdkPublisher
        get() = LanSdkPublisher(mobilePublisher)

    /**
     * Only the part of the SDK version before the first hyphen is used, so "1.2.0-beta" becomes
     * "1.2.0", and a version without a hyphen passes through whole.
     */
    override val mobilePublisher: MobilePublisher
        get() = MobilePublisher(
            clientVersion,
            lanSdkVersion.split("-")[0],
            clientAppId
        )

    private companion object {
        private const val UNKNOWN = "UNKNOWN"
        private const val PLATFORM_KEY = "ANDROID"
        private const val PLATFORM_NAME = "Android OS"
    }
}
