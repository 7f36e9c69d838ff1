package gm.passion.app.ui.main.profile.settings

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.profile.ProfileManager
import gm.passion.app.models.ImageUrl
import gm.passion.app.shared.profile.data.source.manager.MPProfileManager
import gm.passion.app.ui.base.BaseAndroidViewModel
import gm.passion.app.usecases.images.SendImageToBackendUseCase

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileEditingViewModel(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val profileManager: ProfileManager,
    val screensAnalytics: ScreensAnalytics,
    private val sendImageToBackendUseCase: SendImageToBackendUseCase,
    val navListLoggerManager: NavListLoggerManager,
    navigationAnalytics: NavigationAnalytics,
    private val sharedProfileManager: MPProfileManager,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    // Launch screen name flow
    private val _displayName = MutableStateFlow<Result<String>>(gm.passion.app.data.Result.loading())
    val displayName = _displayName.asStateFlow()

    // Launch image flow
    private val _imageUrl = MutableStateFlow<Result<ImageUrl>>(Result.success(ImageUrl("")))
    val imageUrl = _imageUrl.asStateFlow()

    // Manage image cropper
    private val _imageFile = MutableStateFlow<Result<File>>(Result.loading())
    val imageFile = _imageFile.asStateFlow()

    /**
     * Fetch the display name from the user profile
     *
     * Falls back to a placeholder name when the profile has no username
     *
     */
    fun fetchDisplayName() {
        viewModelScope.launch(ioDispatcher) {
            val context = getApplication<Application>().applicationContext
            val profile = profileManager.getProfile().getOrNull()
            // When no profile is returned, displayName keeps its previous value, which at first is
            // loading.
            profile?.let { userProfile ->
                val name = userProfile.username.takeUnless { it.isNullOrBlank() }
                    ?: context.getString(R.string.string_unknown_name)
                _displayName.value = Result.success(name)
            }
        }
    }

    // region Images
    /**
     * Fetch the photo url of the user profile and show it, or an empty url when there is none
     */
    fun fetchPhoto() {
        viewModelScope.launch(ioDispatcher) {
            // Observers see loading until the profile lookup returns.
            _imageUrl.value = Result.loading()
            val profile = profileManager.getProfile().getOrNull()

            // A missing profile and a missing photo both show as an empty url.
            _imageUrl.value = Result.success(ImageUrl(profile?.photoUrl ?: ""))
        }
    }

    suspend fun sendImageToBackend(imageFile: File) {
        // The caller's coroutine is suspended while this runs on ioDispatcher.
        withContext(ioDispatcher) {
            try {
                _imageUrl.value = Result.loading()

                // A failed upload gives null here, which ends in an empty url rather than an error
                // result.
                val url = sendImageToBackendUseCase(imageFile).getOrNull()

                when {
                    (url != null) -> {
                        // Only the cached profile of a signed in user gets the new photo url
                        if (profileManager.auth.currentUser?.uid != null) {
                            profileManager.cachedProfile?.photoUrl = url.url
                        } else {
                            // Signed out: the catch below turns this into an empty url and
                            // savePartial is not reached.
                            throw ProfileManager.throwUserNotFoundException()
                        }

                        // The cached profile is updated first, then the photo url is saved under
                        // the "photo" key.
                        sharedProfileManager.savePartial(mapOf("photo" to url.url))
                        _imageUrl.value = Result.success(url)
                    }

                    else -> _imageUrl.value = Result.success(ImageUrl(""))
                }
            } catch (e: Exception) {
                // Any failure leaves an empty image url
                _imageUrl.value = Result.success(ImageUrl(""))
            }
        }
    }

    fun deleteImageFile() {
        viewModelScope.launch(ioDispatcher) {
            (imageFile.value.data)?.let {
                if(it.exists()) {
                    it.delete()
                    // The state goes back to loading, its initial value, only when a file was
                    // actually deleted. A missing file leaves the old value in place.
                    _imageFile.value = gm.passion.app.data.Result.loading()
                }
            }
        }
    }

    fun setImageFile(imageFile: File) {
        viewModelScope.launch(ioDispatcher) {
            _imageFile.value = Result.success(imageFile)
        }
    }
    // endregion

    val scope = CoroutineScope(SupervisorJob())

    fun updateDisplayName(username: String) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Only the cached profile of a signed in user gets the new username
                if (profileManager.auth.currentUser?.uid != null) {
                    profileManager.cachedProfile?.username = username
                } else {
                    // Signed out: the savePartial call below is not reached, and the catch
                    // below ends the coroutine.
                    throw ProfileManager.throwUserNotFoundException()
                }
                // The new username is saved under the "username" key after the cached profile is
                // updated.
                sharedProfileManager.savePartial(mapOf("username" to username))
            } catch (e: Exception) {
                // Any failure leaves the username unsaved
            }
        }
    }

}
