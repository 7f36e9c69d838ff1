/*
 * Backs a settings screen that reads and rewrites attribution, endpoint and marketing values kept
 * in two shared-preference holders, and offers Firebase helpers. fetchData reads the stored values
 * and posts each one to its own single-event stream for the screen to show. saveAndRestart writes
 * edited values back, then posts true on the reset stream. copyFCM and copyFirebaseId put Firebase
 * identifiers on the clipboard and signal through copyTokenState, while resetCache empties the
 * user's Realtime Database node before flagging a profile reset. Each action is launched in
 * viewModelScope on the injected dispatcher, and failures caught in the try blocks go to e rather
 * than to observers.
 */
package gm.passion.app.ui.settings.main

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging

import gm.passion.app.domain.AppLocalSettingsPrefs
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.util.SingleLiveEvent
import gm.passion.app.util.extensions.copyToClipboard
import gm.passion.app.util.extensions.e

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ConfigMainViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val appSettingsConfig: AppSettingsConfigPref,
    private val appLocalSettingsPrefs: AppLocalSettingsPrefs
) : ViewModel() {

    /**
     * resetState is posted by both saveAndRestart and resetCache, so an observer cannot tell which
     * action caused it.
     */
    private val _resetFlow = SingleLiveEvent<Boolean>()
    val resetState = _resetFlow

    private val _currentCampaignFlow = SingleLiveEvent<String>()
    val currentCampaignState = _currentCampaignFlow

    private val _currentAdSetFlow = SingleLiveEvent<String>()
    val currentAdSetState = _currentAdSetFlow

    private val _currentApiBaseFlow = SingleLiveEvent<String>()
    val currentApiBaseState = _currentApiBaseFlow

    private val _currentGQLBaseFlow = SingleLiveEvent<String>()
    val currentGQLBaseState = _currentGQLBaseFlow

    /**
     * Both copy helpers share this stream; true is posted after the clipboard call.
     */
    private val _copyTokenFlow = SingleLiveEvent<Boolean>()
    val copyTokenState = _copyTokenFlow

    private val _currentMarketingStateFlow = SingleLiveEvent<String>()
    val currentMarketingState = _currentMarketingStateFlow

    fun copyFCM(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            try {
                val task = FirebaseMessaging.getInstance().token
                // await suspends until the token task finishes and throws if it failed, so the
                // success event is posted only once a token was obtained.
                val result = task.await()
                context.applicationContext.copyToClipboard(result)
                _copyTokenFlow.postValue(true)
            } catch (e: Exception) {
                e(e)
            }
        }
    }

    fun copyFirebaseId(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // This method has no try block: uid is null when nobody is signed in, that null is
            // passed straight to copyToClipboard, and the success event is still posted.
            val firebaseUid = FirebaseAuth.getInstance().currentUser?.uid
            context.applicationContext.copyToClipboard(firebaseUid)
            _copyTokenFlow.postValue(true)
        }
    }

    fun fetchData() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Fetch Current Campaign
                val storedCampaign = appSettingsConfig.sharedPref.getString("key_user_campaign", null)
                // A missing campaign is posted as an empty string rather than null.
                _currentCampaignFlow.postValue(storedCampaign ?: "")

                // Fetch Current Ad Set / MP Key
                val storedAdSet = appSettingsConfig.sharedPref.getString("key_user_ad_set", null) ?: ""
                // Worked example: stored "phkey_1234" splits into ["phkey", "1234"], so "1234" is
                // posted, which matches what saveAndRestart writes. A value with no underscore
                // gives one part and posts nothing, so the field keeps whatever it showed before.
                if (!storedAdSet.isBlank()) {
                    // EXTRACT THE MIDDLE PART (e.g. "1234" from "phkey_1234_abcd_xyz")
                    val parts = storedAdSet.split("_")
                    if (parts.size > 1) {
                        _currentAdSetFlow.postValue(parts[1])
                    }
                }

                // Fetch Base API
                val storedBaseApi = appLocalSettingsPrefs.sharedPref.getString("key_base_url", null)
                // The fallback is only posted for display; it is not written to preferences here.
                _currentApiBaseFlow.postValue(storedBaseApi ?: "https://api.sample-app.example/api/")

                // Fetch Base GQL
                val storedBaseGql = appLocalSettingsPrefs.graphqlPref.sharedPref.getString("KEY_GRAPHQL_URL", null)
                _currentGQLBaseFlow.postValue(storedBaseGql ?: "https://api.sample-app.example/graphql")

                // Fetch Marketing Identifier State
                val storedState = appLocalSettingsPrefs.sharedPref.getInt("KEY_SESSION_USER_MARKETING_STATE", 0)
                // The state is stored as an Int but posted as text; an absent key shows "0".
                _currentMarketingStateFlow.postValue(storedState.toString())

            } catch (e: Exception) {
                e(e)
            }
        }
    }

    fun resetCache() {
        viewModelScope.launch(ioDispatcher) {
            try {
                val firebaseUid = FirebaseAuth.getInstance().currentUser?.uid
                // With no signed-in user there is no node to clear, so nothing is posted.
                if (firebaseUid == null) return@launch
                // Writing an empty map to users/<uid> replaces the node and removes all of its
                // children.
                val task = FirebaseDatabase.getInstance().getReference("users/$firebaseUid").setValue(
                    mapOf<String, Any>()
                )
                task.await()
                if (task.isSuccessful) {
                    // The flag is set only after the database write has completed successfully.
                    appSettingsConfig.sharedPref.edit().putBoolean("KEY_RESET_PROFILE", true).apply()
                    _resetFlow.postValue(true)
                }
            } catch (e: Exception) {
                e(e)
            }
        }
    }

    fun saveAndRestart(
        campaign: String?,
        adSet: String?,
        adName: String?,
        mediaSource: String?,
        baseUrl: String?,
        gqlBaseUrl: String?,
        marketingIdState: String?
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Save Campaign
                if (campaign != null) {
                    appSettingsConfig.sharedPref.edit().putString("key_user_campaign", campaign).apply()
                }

                // Save Ad Set (Format: phkey_MIDDLE_PART)
                // Example: 1234 -> phkey_1234
                if (!adSet.isNullOrBlank()) {
                    val formattedKey = "phkey_$adSet"
                    appSettingsConfig.sharedPref.edit().putString("key_user_ad_set", formattedKey).apply()
                } else {
                    appSettingsConfig.sharedPref.edit().putString("key_user_ad_set", null).apply()
                }

                // Save Ad Name
                if (!adName.isNullOrBlank()) {
                    appSettingsConfig.sharedPref.edit().putString("key_user_ad_name", adName).apply()
                } else {
                    appSettingsConfig.sharedPref.edit().putString("key_user_ad_name", null).apply()
                }

                // Save Media Source
                if (!mediaSource.isNullOrBlank()) {
                    appSettingsConfig.sharedPref.edit().putString("key_media_source", mediaSource).apply()
                } else {
                    appSettingsConfig.sharedPref.edit().putString("key_media_source", null).apply()
                }

                // Save Base API
                if (baseUrl != null) {
                    appLocalSettingsPrefs.sharedPref.edit().putString("key_base_url", baseUrl).apply()
                }

                // Save Base GQL
                if (gqlBaseUrl != null) {
                    appLocalSettingsPrefs.graphqlPref.sharedPref.edit().putString("KEY_GRAPHQL_URL", gqlBaseUrl).apply()
                }

                // Save Marketing Identifier State
                if (marketingIdState != null) {
                    // Convert string to Int, default to 0 if parsing fails
                    val intState = marketingIdState.toIntOrNull() ?: 0
                    appLocalSettingsPrefs.sharedPref.edit()
                        .putInt("KEY_SESSION_USER_MARKETING_STATE", intState)
                        .apply()
                }

                // apply() updates the in-memory preferences at once and writes to disk later, so
                // values read after this signal already see the edits.
                _resetFlow.postValue(true)
            } catch (e: Exception) {
                e(e)
            }
        }
    }
}
