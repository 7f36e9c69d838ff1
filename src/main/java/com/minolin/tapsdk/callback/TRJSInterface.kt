/*
 * Receives string messages from JavaScript running in a WebView through @JavascriptInterface
 * methods, decodes their JSON payloads, and passes the results to host-supplied callbacks, to
 * MinoLin's shared state, or to PlacementStorage and SdkFeatureToggleStorage. Android calls these
 * methods on a background bridge thread, so each callback is invoked from
 * CoroutineScope(Dispatchers.Main).launch inside runCatching, and a throwing callback is reported
 * to RemoteEventLogger at level 4 instead of propagating. Many handlers first call
 * MinoLin.onOrcaCanRespond. Most launched coroutines read the callback field when they run, so
 * resetCallbacks, resetQQDataCallback and resetRewardCallback decide which callback receives
 * events that are already queued.
 */
package com.minolin.tapsdk.callback

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.minolin.tapsdk.SdkEventDetail
import com.minolin.tapsdk.SecurityHash
import com.minolin.tapsdk.MinoLin
import com.minolin.tapsdk.models.QuickQuestion
import com.minolin.tapsdk.models.TRError
import com.minolin.tapsdk.models.TRInitPayload
import com.minolin.tapsdk.models.TRPlacement
import com.minolin.tapsdk.models.TRReward
import com.minolin.tapsdk.models.TRSurveyRefreshPayload
import com.minolin.tapsdk.models.configuration.DialogDimensions
import com.minolin.tapsdk.state.EventType
import com.minolin.tapsdk.state.LogLevel
import com.minolin.tapsdk.state.TRWebViewState
import com.minolin.tapsdk.storage.PlacementStorage
import com.minolin.tapsdk.storage.SdkFeatureToggleStorage
import com.minolin.tapsdk.utils.LogUtils
import com.minolin.tapsdk.utils.RemoteEventLogger
import com.minolin.tapsdk.utils.TimerUtil
import kotlin.math.abs
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

/**
 * The nullable callbacks are skipped through safe calls when absent, while presentationCallback
 * and onInitializedCallback are non-null and run on every matching message.
 */
class TRJSInterface(
    internal var rewardCallback: TRRewardCallback? = null,
    private var presentationCallback: (String) -> Unit,
    private var contentCallback: TRContentCallback?,
    private var webViewCallback: ((TRWebViewState) -> Unit)?,
    private var onInitializedCallback: (TRInitPayload) -> Unit,
    private var onErrorCallback: TRErrorCallback?,
    internal var qqDataCallback: TRQQDataCallback?
) {

    /**
     * This listener is neither a constructor parameter nor reset by resetCallbacks, so it keeps
     * its value across callback resets until it is assigned directly.
     */
    internal var surveysRefreshedListener: TRSurveysRefreshedListener? = null

    /**
     * ignoreUnknownKeys lets payloads carry fields the model classes lack, and isLenient accepts
     * relaxed JSON such as unquoted strings. Every decode here uses this instance except the outer
     * parse in onMinoLinDidReceiveRewards.
     */
    private val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * This does nothing when there is no orchestrator. These events do not end the session.
     */
    private fun captureSdkErrorEvent(message: String) {
        MinoLin.orchestrator?.captureSdkEvent(
            errorDetail = SdkEventDetail(
                message = message,
                className = "TRJSInterface"
            ),
            eventType = EventType.LOG,
            logLevel = LogLevel.ERROR,
            endSession = false
        )
    }

    /**
     * The message argument is only logged. onOrcaCanRespond runs before runManualInitialization,
     * so MinoLin is signalled before initialization is started.
     */
    @JavascriptInterface
    fun onReadyToInitialize(message: String) {
        LogUtils.internal("JavaScriptInterface", "onReadyToInitialize: $message")

        MinoLin.onOrcaCanRespond()
        MinoLin.runManualInitialization()
    }

    @JavascriptInterface
    fun onAppInitialized(sdkInitPayload: String) {
        LogUtils.internal("JavaScriptInterface", "onAppInitialized: $sdkInitPayload")

        MinoLin.onOrcaCanRespond()

        // Decoding runs on the bridge thread before any coroutine is launched. If the payload does
        // not decode, the exception leaves this method, and neither the callback nor the log-level
        // change runs.
        json.decodeFromString(TRInitPayload.serializer(), sdkInitPayload).let { payload ->
            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    onInitializedCallback.invoke(payload)
                }.onFailure { error ->
                    RemoteEventLogger.postEvent(
                        logLevel = 4,
                        message = "Publisher implementation failed: ",
                        tag = "TRJSInterface.onAppInitialized",
                        throwable = error
                    )
                }
            }

            // The level is converted to Int, made non-negative with abs and used as an index into
            // LogLevel's constants. For example, -2 and 2 both select the third constant. This
            // runs on the bridge thread and can take effect before the launched callback executes.
            payload.logLevel?.toInt()?.let { logLevel ->
                LogUtils.setCurrentLogLevel(LogLevel.values()[abs(logLevel)])
            }
        }
    }

    @JavascriptInterface
    fun onMinoLinDataReceived(dataJson: String) {
        LogUtils.internal("JavaScriptInterface", "onMinoLinDataReceived: $dataJson")

        // org.json is used only to check the type and the presence of payload. A missing type
        // defaults to an empty string and fails the comparison, and messages of any other type are
        // ignored with no callback.
        val dataJsonObj = JSONObject(dataJson)
        if (dataJsonObj.optString("type", "").equals("quick_questions") && dataJsonObj.has("payload")) {
            // The whole message is decoded a second time as QuickQuestion, and only its payload
            // reaches the callback. For example, {"type":"quick_questions","payload":{...}} passes
            // the check above, while {"type":"other"} does not.
            val quickQuestion = json.decodeFromString(QuickQuestion.serializer(), dataJson)

            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    qqDataCallback?.onQuickQuestionDataReceived(quickQuestion.payload)
                }.onFailure { error ->
                    RemoteEventLogger.postEvent(
                        logLevel = 4,
                        message = "Publisher implementation failed: ",
                        tag = "TRJSInterface.onMinoLinDataReceived",
                        throwable = error
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun onMinoLinContentShownForPlacement(placementJson: String) {
        LogUtils.internal("JavaScriptInterface", "onMinoLinContentShownForPlacement: $placementJson")
        val placement = json.decodeFromString(TRPlacement.serializer(), placementJson)
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // A placement without a tag is reported with an empty string rather than null.
                contentCallback?.onMinoLinContentShown(placementTag = placement.tag ?: "")
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.onMinoLinContentShownForPlacement",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun onMinoLinContentDismissedForPlacement(placementJson: String) {
        LogUtils.internal("JavaScriptInterface", "onMinoLinContentDismissedForPlacement: $placementJson")
        val placement = json.decodeFromString(TRPlacement.serializer(), placementJson)

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // The empty-string fallback for a missing tag matches the content-shown handler.
                contentCallback?.onMinoLinContentDismissed(placementTag = placement.tag ?: "")
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.onMinoLinContentDismissedForPlacement",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun onMinoLinDidError(error: String) {
        val trError = json.decodeFromString(TRError.serializer(), error)
        val errorString = trError.toString()
        LogUtils.internal("JavaScriptInterface", "onMinoLinDidError: $trError")

        // While the orchestrator is restarting, any error from JavaScript is treated as a failed
        // restart. The restart timer is stopped, the orchestrator is told, and the error text is
        // posted under the orca_revive and revive_failure categories. The host error callback
        // below still receives the error in both cases.
        if (MinoLin.orchestrator?.isRestarting == true) {
            val restartTimerKey = "restartTimer"
            TimerUtil.stopTimer(restartTimerKey)
            MinoLin.orchestrator?.onOrcaRestartFailed()
            RemoteEventLogger.postEvent(
                logLevel = 4,
                message = errorString,
                tag = "TRJSInterface.onMinoLinDidError",
                throwable = null,
                logCategory = "orca_revive",
                logCategoryDetail = "revive_failure"
            )
        }

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                onErrorCallback?.onMinoLinDidError(trError)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.onMinoLinDidError",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun onPlacementReady(placementString: String) {
        LogUtils.internal("JavaScriptInterface", "onPlacementReady: $placementString")
        MinoLin.onOrcaCanRespond()

        // Decode and storage failures are caught and sent to captureSdkErrorEvent, so a bad
        // placement string does not throw back into the bridge.
        runCatching {
            PlacementStorage.add(PlacementStorage.decode(placementString))
        }.onFailure { error ->
            captureSdkErrorEvent("onPlacementReady failed. placement = $placementString  error = ${error.message}")
        }
    }

    @JavascriptInterface
    fun onPlacementUnavailable(placementString: String) {
        LogUtils.internal("JavaScriptInterface", "onPlacementUnavailable: $placementString")

        MinoLin.onOrcaCanRespond()
        runCatching {
            val placement = PlacementStorage.decode(placementString)
            // A placement with no error is removed from storage. A placement that carries an error
            // is added, so storage keeps the failed placement together with its error instead of
            // dropping it.
            if (placement.error == null) {
                PlacementStorage.remove(placement)
            } else {
                PlacementStorage.add(placement)
            }
        }.onFailure { error ->
            captureSdkErrorEvent("onPlacementUnavailable failed. placement = $placementString  error = ${error.message}")
        }
    }

    @JavascriptInterface
    fun onSetSdkToggles(message: String) {
        MinoLin.onOrcaCanRespond()
        LogUtils.internal("JavaScriptInterface", "onSetSdkToggles $message")

        runCatching {
            // Toggles are applied one at a time. If decoding succeeds but an update fails partway,
            // the toggles before it remain applied and the rest are skipped.
            for (toggle in SdkFeatureToggleStorage.decode(message)) {
                SdkFeatureToggleStorage.update(toggle)
            }
        }.onFailure { error ->
            captureSdkErrorEvent("onSetSdkToggles failed. message = $message  error = ${error.message}")
        }
    }

    @JavascriptInterface
    fun onMinoLinDidReceiveRewards(rewardsJson: String) {
        LogUtils.internal("JavaScriptInterface", "onMinoLinDidReceiveRewards: $rewardsJson")
        MinoLin.onOrcaCanRespond()

        // The outer parse uses the default strict Json rather than the lenient instance, and the
        // "rewards" value must be a JSON array for the cast to succeed. Each element is turned
        // back into text and decoded with the lenient instance. For example,
        // {"rewards":[{...},{...}]} gives a two-item list, and an empty array still delivers an
        // empty list to the callback.
        val jsonRewards = Json.parseToJsonElement(rewardsJson).jsonObject["rewards"] as JsonArray
        val rewards = mutableListOf<TRReward>()
        for (jsonReward in jsonRewards) {
            rewards.add(json.decodeFromString(TRReward.serializer(), jsonReward.toString()))
        }

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                rewardCallback?.onMinoLinDidReceiveRewards(rewards)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "Publisher implementation failed: ",
                    tag = "TRJSInterface.onMinoLinDidReceiveRewards",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun onStoreSecurityHash(message: String) {
        LogUtils.internal("JavaScriptInterface", "onStoreSecurityHash: $message")

        // With the nullable serializer, a literal JSON null decodes to null and nothing is stored.
        // A hash without a placementTag is dropped, a later hash for the same tag replaces the
        // earlier entry, and nothing is stored while MinoLin.securityHashes is null.
        json.decodeFromString(SecurityHash.serializer().nullable, message)?.let { decodedHash ->
            decodedHash.placementTag?.let { placementTag -> MinoLin.securityHashes?.put(placementTag, decodedHash) }
        }
    }

    @JavascriptInterface
    fun onSetSecurityUrlPaths(message: String) {
        LogUtils.internal("JavaScriptInterface", "onSetSecurityUrlPaths: $message")

        runCatching {
            val urlPaths = json.decodeFromString(SecurityUrlPathsPayload.serializer().nullable, message)
            LogUtils.internal("JavaScriptInterface", "Url payload decoded: $urlPaths")
            // A null payload, a null list or an empty list leaves the previous
            // MinoLin.securityUrlPaths in place. Only a non-empty list replaces it.
            urlPaths?.urlPaths?.let { paths ->
                if (paths.isNotEmpty()) {
                    MinoLin.securityUrlPaths = paths
                }
            }
        }.onFailure { error ->
            RemoteEventLogger.postEvent(
                logLevel = 4,
                message = "failed. message: $message",
                tag = "TRJSInterface.onSetSecurityUrlPaths",
                throwable = error
            )
        }
    }

    @JavascriptInterface
    fun showCloseButton(message: String) {
        LogUtils.internal("JavaScriptInterface", "showCloseButton")
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // Each of the button and close handlers maps its message to one fixed
                // TRWebViewState value, whatever text the argument holds.
                webViewCallback?.invoke(TRWebViewState.ShowCloseButton)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.showCloseButton",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun showAbandonButton(message: String) {
        LogUtils.internal("JavaScriptInterface", "showAbandonButton")
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                webViewCallback?.invoke(TRWebViewState.ShowAbandonButton)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.showAbandonButton",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun onSurveysRefreshedForPlacement(message: String) {
        LogUtils.internal("JavaScriptInterface", "onSurveysRefreshedForPlacement: $message")
        // A null payload or a missing placementTag produces no notification. The listener is
        // captured before launch, so the coroutine notifies the listener that was set when the
        // message arrived, even if the field changes before it runs.
        json.decodeFromString(TRSurveyRefreshPayload.serializer().nullable, message)?.let { payload ->
            payload.placementTag?.let { tag ->
                // Notify listener if present
                surveysRefreshedListener?.let { listener ->
                    CoroutineScope(Dispatchers.Main).launch {
                        runCatching {
                            listener.onSurveysRefreshedForPlacement(tag)
                        }.onFailure { error ->
                            RemoteEventLogger.postEvent(
                                logLevel = 4,
                                message = "Publisher implementation failed: ",
                                tag = "TRJSInterface.onSurveysRefreshedForPlacement",
                                throwable = error
                            )
                        }
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun closeWebView(message: String) {
        LogUtils.internal("JavaScriptInterface", "closeWebView")
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                webViewCallback?.invoke(TRWebViewState.CloseWebView)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.closeWebView",
                    throwable = error
                )
            }
        }
    }

    @JavascriptInterface
    fun updateWebViewDimensions(dimensions: String) {
        LogUtils.internal("JavaScriptInterface", "updateWebViewDimensions: $dimensions")
        
        // Only SerializationException is caught here. A bad payload is logged locally through
        // LogUtils.e, not posted remotely, and no state update is sent.
        val dimensionsData = try {
            json.decodeFromString(DialogDimensions.serializer(), dimensions)
        } catch (e: SerializationException) {
            LogUtils.e("JavaScriptInterface", "Failed to parse dimensions: $e")
            null
        }
        
        dimensionsData?.let { data ->
            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    // Of the decoded dimensions, only the height is forwarded to the WebView
                    // callback.
                    webViewCallback?.invoke(TRWebViewState.UpdateWebViewDimensions(data.height))
                }.onFailure { error ->
                    RemoteEventLogger.postEvent(
                        logLevel = 4,
                        message = "callback failed: ",
                        tag = "TRJSInterface.updateWebViewDimensions",
                        throwable = error
                    )
                }
            }
        }
    }

    @JavascriptInterface
    fun presentContentWithConfiguration(configurationJson: String) {
        LogUtils.internal("JavaScriptInterface", "presentContentWithConfiguration: $configurationJson")
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // The configuration is passed on as the raw JSON string. Any decoding is left to
                // the presentation callback.
                presentationCallback.invoke(configurationJson)
            }.onFailure { error ->
                RemoteEventLogger.postEvent(
                    logLevel = 4,
                    message = "callback failed: ",
                    tag = "TRJSInterface.presentContentWithConfiguration",
                    throwable = error
                )
            }
        }
    }

    /**
     * All seven callbacks are replaced together. Because rewardCallback defaults to null, leaving
     * it out clears it, and surveysRefreshedListener is left unchanged.
     */
    internal fun resetCallbacks(
        rewardCallback: TRRewardCallback? = null,
        presentationCallback: (String) -> Unit,
        contentCallback: TRContentCallback?,
        webViewCallback: ((TRWebViewState) -> Unit)?,
        onInitializedCallback: (TRInitPayload) -> Unit,
        onErrorCallback: TRErrorCallback?,
        qqDataCallback: TRQQDataCallback?
    ) {
        this.rewardCallback = rewardCallback
        this.presentationCallback = presentationCallback
        this.contentCallback = contentCallback
        this.webViewCallback = webViewCallback
        this.onInitializedCallback = onInitializedCallback
        this.onErrorCallback = onErrorCallback
        this.qqDataCallback = qqDataCallback
    }

    internal fun resetQQDataCallback(qqDataCallback: TRQQDataCallback? = null) {
        // Calling this with no argument clears the callback, so later quick-question messages are
        // decoded but delivered to no one.
        this.qqDataCallback = qqDataCallback
    }

    internal fun resetRewardCallback(rewardCallback: TRRewardCallback? = null) {
        // Calling this with no argument clears the callback, so later rewards are decoded but
        // delivered to no one.
        this.rewardCallback = rewardCallback
    }
}
