/*
 * Backs a settings screen with state flows that the UI collects: whether account settings, the
 * redeem option and the preferred-language entry are shown, the selected language, and a formatted
 * offline-cache size. Every state flow starts as loading until a fetch method replaces it with a
 * success result; each fetch runs on the IO dispatcher through safeLaunch. Clearing the cache
 * wipes storage and in-memory chapter caches, then refetches the size. Navigation requests go out
 * as one-shot events, and notification toggles are saved to preferences and logged to analytics.
 */
package gm.passion.app.ui.main.profile.settings

import gm.passion.app.util.extensions.safeLaunch
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.tencent.mmkv.MMKV
import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.domain.chapters.ChaptersRepo
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.LanguageSharedPref
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.domain.providers.LocalizationButtonProvider
import gm.passion.app.domain.usecases.redeem.premium.RedeemPremiumUseCase
import gm.passion.app.models.CacheSize
import gm.passion.app.ui.base.BaseAndroidViewModel
import java.text.CharacterIterator
import java.text.StringCharacterIterator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * offlineStorage is nullable; when it is null, clearAll is skipped and every size read falls back
 * to zero, shown as "0 B".
 */
class SettingsViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val sharedPref: ConfigSharedPref,
    private val profileManager: ProfileManager,
    val screensAnalytics: ScreensAnalytics,
    private val analytics: NavigationAnalytics,
    private val offlineStorage: MMKV?,
    private val redeemPremium: RedeemPremiumUseCase,
    private val chapterRepo: ChaptersRepo,
    private val remoteDataSource: RemoteDataSource,
    val navListLoggerManager: NavListLoggerManager,
    private val localizationButtonProvider: LocalizationButtonProvider,
    private val languageSharedPref: LanguageSharedPref
) : BaseAndroidViewModel(context.applicationContext as Application) {

    private val _showAccountSettings = MutableStateFlow<Result<Boolean>>(Result.loading())
    val showAccountSettings = _showAccountSettings.asStateFlow()

    private val _showRedeem = MutableStateFlow<Result<Boolean>>(Result.loading())
    val showRedeem = _showRedeem.asStateFlow()

    private val _cacheSize = MutableStateFlow<Result<CacheSize>>(Result.loading())
    val cacheSizeFlow = _cacheSize.asStateFlow()

    private val _showPreferredLanguage = MutableStateFlow<Result<Boolean>>(Result.loading())
    val showPreferredLanguage = _showPreferredLanguage.asStateFlow()

    private val _preferredLanguage = MutableStateFlow<Result<String>>(Result.loading())
    val preferredLanguage = _preferredLanguage.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing is collecting is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<Result<Pair<Int, Bundle>>>()
    val navigationState = _navigationFlow.asSharedFlow()

    fun clearCache() {
        viewModelScope.safeLaunch(ioDispatcher) {
            offlineStorage?.clearAll()
            // The chapter caches and the remote small-chapter cache live in memory, so they are
            // cleared separately from the MMKV store.
            chapterRepo.chapterListCache.clear()
            chapterRepo.chapterCache.clear()
            remoteDataSource.memCacheSmallChapters.clear()
            // This starts its own coroutine, so the size is read after the caches above are
            // cleared.
            fetchCacheSizeState()
        }
    }

    fun fetchAccountSettingsShowState() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // The returned profile is not used; the call only runs before isAuthorized is read.
            profileManager.getProfile()
            _showAccountSettings.value = Result.success(profileManager.isAuthorized())

            // Sizes under 5000 bytes, or a null store, become "0 B"; for example, 1234567 bytes is
            // divided once to 1234 with prefix M and shown as "1.2 MB".
            _cacheSize.value = Result.success(CacheSize(offlineStorage?.totalSize()?.takeIf { it >= 5000 }?.run {
                humanReadableByteCountSI(this)
            } ?: humanReadableByteCountSI(0L)))

            _showPreferredLanguage.value = Result.success(localizationButtonProvider.provideConfig().show)

            // The redeem entry is shown only while the user has no premium status.
            _showRedeem.value = Result.success(!redeemPremium.premiumStatus)
        }
    }

    fun fetchCacheSizeState() {
        viewModelScope.safeLaunch(ioDispatcher) {
            delay(100)
            val totalSize = offlineStorage?.totalSize() ?: 0L
            // Sizes under 5000 bytes are shown as empty
            val label = if (totalSize < 5000) "0 B" else humanReadableByteCountSI(totalSize)
            // Uses the same 5000-byte cutoff as fetchAccountSettingsShowState, so both paths give
            // the same label.
            _cacheSize.value = Result.success(CacheSize(label))
        }
    }

    fun fetchSelectedLanguage() {
        viewModelScope.safeLaunch(ioDispatcher) {
            _preferredLanguage.value = Result.success(languageSharedPref.getSelectedLanguageV2())
        }
    }

    fun navigateToChangeLanguageDialog() {
        viewModelScope.safeLaunch(ioDispatcher) {
            // The empty Bundle carries no arguments to the change-language bottom sheet.
            _navigationFlow.emit(Result.success(R.id.changeLanguageBottomSheet to Bundle()))
        }
    }

    // Formats a byte count with SI (1000-based) units
    private fun humanReadableByteCountSI(bytes: Long): String {
        // Magnitudes below 1000 are returned unscaled, for example 999 gives "999 B".
        if (-1000 < bytes && bytes < 1000) {
            return "$bytes B"
        }
        // The iterator starts on 'k', and each division below advances it by one prefix.
        val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
        var bytes = bytes
        // The 999950 bound moves values that would round up to 1000.0 into the next unit: 999950
        // becomes 999 with prefix M and prints "1.0 MB", while 999949 stays "999.9 kB".
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000
            ci.next()
        }
        // No locale is passed, so the decimal separator follows the device's default locale.
        return java.lang.String.format("%.1f %cB", bytes / 1000.0, ci.current())
    }

    /** The app's own notification switch, which the workers and the push service check before posting. */
    fun setNotificationsEnabled(enabled: Boolean) {
        // The preference is saved first, then the change is logged as "accepted" or "declined".
        sharedPref.setNotificationsEnabled(enabled)
        logNotificationSettingsChanged(if (enabled) "accepted" else "declined")
    }

    fun logNotificationSettingsChanged(action: String) {
        val map = mapOf(
            "type" to "notification",
            "action" to action
        )
        // Logged as a "setting_changed" event whose parameters mark it as a notification setting
        // and carry the action.
        analytics.analytics.logEvent("setting_changed", map)
    }
}
