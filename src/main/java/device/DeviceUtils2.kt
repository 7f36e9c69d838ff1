/*
 * Hashes the DRM device-unique ID for the scheme whose UUID is in wideVine into lowercase hex, and
 * tests permission grants.
 */
package device

import android.content.Context
import android.media.MediaDrm
import java.security.MessageDigest
import java.util.UUID

object DeviceUtils2 {

    fun getDrmDeviceId(): String? {
        val wideVine = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var drm: MediaDrm? = null

        return try {
            drm = MediaDrm(wideVine)
            val id = drm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)

            // Hash the raw device ID and hex-encode the digest
            val md = MessageDigest.getInstance("SHA-256")
            md.update(id)
            // A 32-byte SHA-256 digest becomes 64 hex characters.
            md.digest().toHex()

        } catch (_: Exception) {
            // Any failure, including an unsupported scheme, returns null instead of throwing.
            null
        } finally {
            // drm stays null if the constructor threw, so close runs only on an opened session.
            drm?.close()
        }
    }

    fun hasPermission(context: Context, permission: String): Boolean {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(permission) == 0
    }

    /**
     * Negative bytes still give two digits, for example -1 gives "ff".
     */
    fun ByteArray.toHex(): String =
        joinToString("") { "%02x".format(it) }
}
