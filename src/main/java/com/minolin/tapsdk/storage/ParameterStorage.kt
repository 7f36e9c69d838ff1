/*
 * Gathers device, app, battery, storage and network facts into one map of query parameters and
 * copies them into a second map keyed by HTTP header names. populateFromMain fills most values and
 * then builds the headers. populateFromIO adds values that need shared preferences or the
 * advertising ID, and sets populated so it does its work once. refreshHeaders re-reads the values
 * that change, rebuilds the headers and returns a copy of them. urlParams() renders the parameter
 * map as a query fragment without the user identifier and API token. Both maps are plain HashMaps
 * that every method reads and writes directly.
 */
package com.minolin.tapsdk.storage

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.utils.ActivityUtils
import com.minolin.tapsdk.utils.AppIdUtil
import com.minolin.tapsdk.utils.AppVersionHelper
import com.minolin.tapsdk.utils.ConnectionUtils
import com.minolin.tapsdk.utils.DeviceUtils
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.PlatformUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.StorageUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale

object ParameterStorage {
    /**
     * Keys are snake_case parameter names and values are ready-made strings. user_agent and
     * custom_parameters are stored URL-encoded.
     */
    private val urlParams = HashMap<String, String>()
    /**
     * Built by setHeaders from urlParams. saveApiToken and saveUserIdentifier also write to it
     * directly, and refreshHeaders clears it before rebuilding.
     */
    private val headers = HashMap<String, String>()
    /**
     * Becomes true only when populateFromIO's block reaches its end; if an earlier step throws,
     * the next call tries the whole block again.
     */
    internal var populated = false

    private const val TAG = "ParameterStorage"
    /**
     * Preferences file holding first_install_time, has_notch and the cached advertising ID under
     * device_id.
     */
    private const val PARAMS_PREFS = "tr_orca_params"
    private const val GOLDFISH = "goldfish"
    private const val RANCHU = "ranchu"
    private const val SDK = "sdk"

    /**
     * Parameter key to header name. Keys not listed here, such as is_headphones_connected and
     * custom_parameters, keep their parameter name as the header name in setHeaders.
     */
    private val headersMap = mapOf(
        "aid" to "X-Android-Id",
        "api_token" to "X-Api-Token",
        "app_version_name" to "X-App-Version-Name",
        "app_version_number" to "X-App-Version-Number",
        "battery_level" to "X-Battery-Level",
        "carrier" to "X-Carrier",
        "connection_type" to "X-Connection-Type",
        "dev_platform" to "X-Dev-Platform",
        "dev_version" to "X-Dev-Version",
        "device_brand" to "X-Device-Brand",
        "device_identifier" to "X-Device-Identifier",
        "device_name" to "X-Device-Name",
        "device_type" to "X-Device-Type",
        "display_dimensions" to "X-Display-Dimensions",
        "first_install_time" to "X-First-Install-Time",
        "free_disk_storage" to "X-Free-Disk-Storage",
        "has_notch" to "X-Has-Notch",
        "is_battery_charging" to "X-Is-Battery-Charging",
        "is_emulator" to "X-Is-Emulator",
        "orientation" to "X-Orientation",
        "os_version" to "X-OS-Version",
        "pixel_size" to "X-Pixel-Size",
        "pkg_name" to "X-Pkg-Name",
        "screen_scale_string" to "X-Screen-Scale",
        "sdk_platform" to "X-SDK-Platform",
        "sdk_version" to "X-SDK-Version",
        "supported_abis" to "X-Supported-Abis",
        "target_sdk_version" to "X-Target-SDK-Version",
        "total_disk_capacity" to "X-Total-Disk-Capacity",
        "total_memory" to "X-Total-Memory",
        "used_memory" to "X-Used-Memory",
        "user_agent" to "X-User-Agent",
        "user_identifier" to "X-User-Identifier",
        "locale" to "X-User-Locale",
        "vendor_identifier" to "X-Vendor-Identifier",
    )

    /**
     * Returns ANDROID_ID as URL-safe Base64 of its UTF-8 bytes with no line breaks. Any throw,
     * including a null ID, yields null, which populateFromMain turns into "na".
     */
    private fun aid(context: Context): String? = runCatching {
        val bytes = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            .toByteArray(Charsets.UTF_8)
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }.getOrNull()

    /**
     * Writes the charging flag as "1" or "0" and the battery capacity as a percentage. On failure
     * the previous values stay in the map.
     */
    private fun checkBattery(context: Context) {
        runCatching {
            val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            urlParams["is_battery_charging"] = if (bm.isCharging) "1" else "0"
            urlParams["battery_level"] = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-4", it)
        }
    }

    /**
     * The four values are written in order, so a throw in one call leaves that key and the later
     * keys at their previous values. For example, if totalDiskSpace throws, free_disk_storage is
     * updated but the other three keys are not.
     */
    private fun checkStorage(context: Context) {
        runCatching {
            urlParams["free_disk_storage"] = StorageUtil.freeDiskSpace().toString()
            urlParams["total_disk_capacity"] = StorageUtil.totalDiskSpace().toString()
            urlParams["total_memory"] = ActivityUtils.totalMemory(context).toString()
            urlParams["used_memory"] = ActivityUtils.usedMemory(context).toString()
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-3", it)
        }
    }

    /**
     * Registers a fresh receiver on each call. onReceive runs later on the main looper, so the
     * headset value is not in headers that are built in the same call.
     */
    private fun checkWiredHeadsets(context: Context) {
        val receiver: BroadcastReceiver = @SuppressLint("UnspecifiedRegisterReceiverFlag")
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                try {
                    if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                        // A state of 0 means unplugged and 1 means plugged. Any other value,
                        // including the -1 default, leaves the key unchanged.
                        if (intent.getIntExtra("state", -1) == 0) {
                            urlParams["is_headphones_connected"] = "0"
                        }
                        if (intent.getIntExtra("state", -1) == 1) {
                            urlParams["is_headphones_connected"] = "1"
                        }
                    }
                    // Unregistering after the first broadcast means each registered receiver
                    // handles a single event.
                    context?.unregisterReceiver(this)
                } catch (_: Throwable) {
                }
            }
        }
        runCatching {
            // Registration failures are swallowed without logging.
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        }
    }

    /**
     * A cached device_id is returned at once. Otherwise the ID comes from Play services and is
     * cached only when limit ad tracking is off and the ID is non-null. With tracking limited, the
     * method returns null and caches nothing, so the next call queries again. getAdvertisingIdInfo
     * blocks and throws on the main thread; any exception is logged and null is returned.
     */
    private fun getAdvertisingId(context: Context): String? {
        var token: String? = null
        try {
            val prefs = context.getSharedPreferences(PARAMS_PREFS, Context.MODE_PRIVATE)
            if (prefs.contains("device_id")) {
                return prefs.getString("device_id", "na")
            } else {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                if (!adInfo.isLimitAdTrackingEnabled) {
                    token = adInfo.id
                    if (token != null) {
                        prefs.edit().putString("device_id", token).apply()
                    }
                }
            }
        } catch (e: Exception) {
            RemoteEventLogger.postEvent(Log.INFO, "${TAG}_8", "failed to get GAD", e)
        }
        return token
    }

    /**
     * Width comes first, using the system display metrics. For example, a 1080-wide, 2400-high
     * display gives "1080x2400".
     */
    private val pixelSize: String
        get() {
            val height = Resources.getSystem().displayMetrics.heightPixels
            val width = Resources.getSystem().displayMetrics.widthPixels
            return "$width" + "x" + height
        }

    /**
     * On API 31 and above, a product name containing "sdk" also counts as an emulator. Below that,
     * only the goldfish and ranchu hardware names count.
     */
    private val isEmulator: Boolean
        get() = (
            if (Build.VERSION.SDK_INT >= 31) (
                Build.PRODUCT.contains(SDK) || Build.HARDWARE.contains(GOLDFISH) ||
                    Build.HARDWARE.contains(RANCHU)
                ) else (
                Build.HARDWARE.contains(GOLDFISH) || Build.HARDWARE.contains(RANCHU)
                )
            )

    /**
     * Renames keys through headersMap, falling back to the raw key. The user agent is decoded back
     * to plain text, so "Mozilla%2F5.0" becomes "Mozilla/5.0". putAll only adds or overwrites, so
     * keys that were removed or renamed stay in headers until refreshHeaders clears the map.
     */
    private fun setHeaders() {
        runCatching {
            val output = urlParams.mapKeys { (headersMap[it.key] ?: it.key) }.toMutableMap()
            output["X-User-Agent"]?.let {
                output["X-User-Agent"] = URLDecoder.decode(it, "UTF-8")
            }
            // The API token is left out of the log output
            LogUtils.internal(TAG, "Setting native headers: ${output.filterKeys { it != "X-Api-Token" }}")
            headers.putAll(output)
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-0", it)
        }
    }

    /**
     * The list's toString output with spaces removed, for example "[arm64-v8a,armeabi-v7a]". The
     * result is empty on failure.
     */
    private fun supportedAbis(): String = runCatching {
        Build.SUPPORTED_ABIS.toList().toString().replace(" ", "")
    }.getOrNull() ?: ""

    /**
     * Encoded so the value can go into the query string; setHeaders decodes it for the header. The
     * result is empty on failure.
     */
    private fun userAgent(context: Context): String = runCatching {
        URLEncoder.encode(WebSettings.getDefaultUserAgent(context), "UTF-8")
    }.getOrNull() ?: ""

    /**
     * Reads preferences and the advertising ID, which block, and then disk and memory sizes. The
     * whole block is skipped once populated is true.
     */
    internal fun populateFromIO(context: Context) {
        runCatching {
            if (!populated) {
                val prefs = context.getSharedPreferences(PARAMS_PREFS, Context.MODE_PRIVATE)
                if (prefs.contains("first_install_time")) {
                    // The stored install time is reused on every later launch. Only the very first
                    // run writes a new one.
                    urlParams["first_install_time"] = prefs.getLong("first_install_time", System.currentTimeMillis()).toString()
                } else {
                    prefs.edit().putLong("first_install_time", System.currentTimeMillis()).apply()
                    urlParams["first_install_time"] = System.currentTimeMillis().toString()
                }
                if (prefs.contains("has_notch")) {
                    // Present only if saveHasNotch has stored a value on an earlier run.
                    urlParams["has_notch"] = prefs.getString("has_notch", "0").toString()
                }
                urlParams["device_identifier"] = getAdvertisingId(context) ?: "na"
                AppIdUtil.getAppId(context)?.let { urlParams["vendor_identifier"] = it }
                checkStorage(context)
                populated = true
            }
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-1", it)
        }
    }

    /**
     * Errors are logged, and values set before the failing step remain. setHeaders sits outside
     * runCatching, so headers are still built from whatever was collected.
     */
    internal fun populateFromMain(context: Context) {
        runCatching {
            // Spaces become hyphens, so "Pixel 7" is stored as "Pixel-7".
            urlParams["device_name"] = Build.MODEL.replace(' ', '-')
            urlParams["device_brand"] = Build.MANUFACTURER.replace(' ', '-')
            urlParams["is_emulator"] = if (isEmulator) "1" else "0"
            urlParams["supported_abis"] = supportedAbis()
            urlParams["sdk_platform"] = "android"
            urlParams["sdk_version"] = "3.6.1"
            urlParams["dev_platform"] = PlatformUtils.devPlatform()
            urlParams["dev_version"] = PlatformUtils.devVersion()
            urlParams["pixel_size"] = pixelSize
            // Language code only, such as "en", with no region.
            val language = Locale.getDefault().language
            urlParams["locale"] = language
            // This is the API level, such as "34", not the release name.
            urlParams["os_version"] = Build.VERSION.SDK_INT.toString()
            urlParams["screen_scale_string"] = Resources.getSystem().displayMetrics.density.toString()
            urlParams["pkg_name"] = context.packageName
            urlParams["target_sdk_version"] = context.applicationInfo.targetSdkVersion.toString()
            urlParams["orientation"] = if (DeviceUtils.isPortrait()) "portrait" else "landscape"
            urlParams["device_type"] = if (DeviceUtils.isLargeScreenDevice(context)) "tablet" else "phone"

            AppVersionHelper.getAppVersion(context)?.let { appVersion ->
                urlParams["app_version_name"] = appVersion.versionName
                urlParams["app_version_number"] = appVersion.versionNumber.toString()
            }
            urlParams["user_agent"] = userAgent(context)
            urlParams["connection_type"] = ConnectionUtils.getConnectionType(context)
            urlParams["carrier"] = ConnectionUtils.getMobileCarrierName(context)
            urlParams["aid"] = aid(context) ?: "na"

            // Headset state arrives asynchronously, so it is not in the headers set at the end of
            // this method.
            checkWiredHeadsets(context)
            checkBattery(context)
            urlParams["display_dimensions"] = DeviceUtils.getDisplayDimensions(context)
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-8", it)
        }
        setHeaders()
    }

    /**
     * Returns a new map, so callers' changes do not touch headers. The map is empty when
     * MinoLin.application is null, and also when any step throws, because the copy is the last
     * step. populateFromIO runs first on the caller's thread, including the advertising ID lookup
     * on a first call.
     */
    internal fun refreshHeaders(): MutableMap<String, String> {
        val refreshedHeaders: HashMap<String, String> = HashMap()
        val context: Context? = MinoLin.application
        if (context != null) {
            runCatching {
                populateFromIO(context)
                checkBattery(context)
                checkStorage(context)
                checkWiredHeadsets(context)
                urlParams["connection_type"] = ConnectionUtils.getConnectionType(context)
                urlParams["orientation"] = if (DeviceUtils.isPortrait()) "portrait" else "landscape"
                // Clearing is needed because setHeaders only adds. The API token and user
                // identifier survive because they are also kept in urlParams.
                headers.clear()
                setHeaders()
                refreshedHeaders.putAll(headers)
            }.onFailure {
                RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-2", it)
            }
        }
        return refreshedHeaders
    }

    /**
     * Kept in both maps so it survives the clear in refreshHeaders. urlParams() skips it, so it is
     * sent only as a header.
     */
    internal fun saveApiToken(apiToken: String) {
        runCatching {
            headers["X-Api-Token"] = apiToken
            urlParams["api_token"] = apiToken
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-5", it)
        }
    }

    /**
     * The custom parameters of the content being shown, as JSON text. They go URL-encoded into the
     * query parameters and the headers; a failure is passed to onError.
     */
    internal fun saveCustomParameters(customParameters: Any, onError: (Exception) -> Unit) {
        try {
            urlParams["custom_parameters"] = URLEncoder.encode(customParameters.toString(), "UTF-8")
            // setHeaders catches its own failures, so onError only sees errors from toString or
            // encoding.
            setHeaders()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * The in-memory value is updated at once, but headers are not rebuilt here. X-Has-Notch
     * appears after the next setHeaders. The saved value is what populateFromIO loads on later
     * launches.
     */
    internal fun saveHasNotch(context: Context, hasNotch: Boolean) {
        val value = if (hasNotch) "1" else "0"
        runCatching {
            urlParams["has_notch"] = value
        }
        // A new scope is created on each call and never cancelled. Write failures are ignored.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val prefs = context.getSharedPreferences(PARAMS_PREFS, Context.MODE_PRIVATE)
                prefs.edit().putString("has_notch", value).apply()
            }
        }
    }

    /**
     * A null identifier is stored as an empty string in both maps. It is excluded from
     * urlParams(), like the token.
     */
    internal fun saveUserIdentifier(userIdentifier: String?) {
        runCatching {
            headers["X-User-Identifier"] = userIdentifier ?: ""
            urlParams["user_identifier"] = userIdentifier ?: ""
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-6", it)
        }
    }

    /**
     * Every entry is prefixed with "&", so the result starts with it, for example
     * "&sdk_platform=android&os_version=34". Order follows the HashMap, and values are appended as
     * stored, so only user_agent and custom_parameters are URL-encoded. A failure partway returns
     * whatever was appended so far.
     */
    internal fun urlParams(): String {
        val sb = StringBuilder(4096)
        runCatching {
            urlParams.keys.forEach {
                if (it != "user_identifier" && it != "api_token") {
                    sb.append("&").append(it).append("=").append(urlParams[it])
                }
            }
        }.onFailure {
            RemoteEventLogger.postEvent(Log.INFO, TAG, "failed-7", it)
        }
        return sb.toString()
    }
}
