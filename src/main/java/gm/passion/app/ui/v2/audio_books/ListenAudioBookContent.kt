package gm.passion.app.ui.v2.audio_books

import gm.passion.app.util.extensions.getCoverImageUrlWithSize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import gm.passion.app.models.AudioBookChapterWrapper
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookPlayerContentUi
import gm.passion.app.models.toAudioBookLockOverlayType
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.theme.White
import gm.passion.app.ui.theme.White80
import gm.passion.app.ui.v2.compose.audio_books.AudioBookSettingsBottomSheet
import gm.passion.app.ui.v2.compose.audio_books.ListenAudioBookScreen
import gm.passion.app.ui.v2.views.covers.CellSizes

import io.sentry.DateUtils

/**
 * Builds the audio book player screen from the fragment's view model flows. Every flow except the
 * balance is collected against the fragment's lifecycle.
 */
class ListenAudioBookContent(
    private val fragment: ListenAudioBookFragment,
) {
    
    @Composable
    fun Content() {
        // Name, author and cover are read from the navigation args once and kept across
        // recompositions. A null value becomes an empty string.
        val name = remember {
            mutableStateOf(
                fragment.args.book.name ?: ""
            )
        }
        val authorName = remember {
            mutableStateOf(
                fragment.args.book.author?.name ?: ""
            )
        }
        val cover = remember {
            mutableStateOf(
                fragment.args.book.coverUrl?.let {
                    DateUtils.getCoverImageUrlWithSize(
                        it,
                        CellSizes.mediumCellSize
                    )
                } ?: ""
            )
        }
        
        val showSettingsBottomSheet by fragment.viewModel.showSettingsBottomSheet
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val contentState = fragment.viewModel.contentState.collectAsStateWithLifecycle(lifecycleOwner = fragment)
        val content = contentState.value.data
        
        // Starts as null until the effect below sets it. Until then the chapter name is null and
        // the unlock price falls back to 0.
        val currentChapter = remember {
            mutableStateOf<AudioBookChapterWrapper?>(null)
        }
        
        val audioLink = content?.details?.audioLink
        
        // Both are true while details are not loaded yet. They become false only once loaded
        // details have a null or empty next or prev.
        val hasNext = (content?.details == null || !content?.details?.next.isNullOrEmpty())
        val hasPrev = (content?.details == null || !content?.details?.prev.isNullOrEmpty())
        
        val isLocked = remember {
            mutableStateOf(false)
        }
        
        val subContentState = fragment.subViewModel
            .contentState
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val lockOverlayUiState = fragment.viewModel
            .lockOverlayUiState
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val playerState = fragment.playerViewModel.globalAudioBookController
            .playerStateFlow
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val watchedAdsToUnlockState = fragment.unlockOverlayAdsViewModel.watchedAdsToUnlockState
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val autoUnlockState = fragment.viewModel
            .autoUnlockStateFlow
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        val timerTime = fragment.viewModel
            .timerTimeFlow
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        val speedState = fragment.playerViewModel.playerSpeedListFlow
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        // Reruns whenever either the lock overlay data or the content data changes, so the locked
        // flag follows both.
        LaunchedEffect(lockOverlayUiState.value.data, contentState.value.data) {
            ListenAudioBookEffect(isLocked)
        }
        
        // The current chapter is resolved again only when the content data changes, not on player
        // state updates.
        LaunchedEffect(contentState.value.data) {
            ListenAudioBookEffectOnChapter(contentState, currentChapter, fragment, playerState)
        }
        
        // The settings sheet is composed only while this flag is true. Dismissing it goes through
        // the controller rather than local state.
        if (showSettingsBottomSheet) {
            AudioBookSettingsBottomSheet(
                isAutoUnlock = autoUnlockState.value,
                onAutoUnlockToggle = ListenAudioBookViewCreated(fragment = fragment, 2),
                onDismiss = ListenAudioBookController(fragment = fragment, classId = 1),
                onTransferClick = ListenAudioBookController(fragment = fragment, classId = 2)
            )
        }
        
        // The lock overlay shows only when loaded content has allowed set to false. Missing
        // content counts as allowed. A missing balance shows as 0 coins.
        ListenAudioBookScreen(
            colorBackgroundOverlay = White80,
            darkFill = Color.Black,
            simpleWhite = White,
            textPrimary = TextPrimary,
            textTertiary = TextTertiary,
            playerContent = AudioBookPlayerContentUi(
                playerState = playerState.value.playerState,
                authorName = authorName.value,
                bookName = name.value,
                chapterName = currentChapter.value?.chapterTitle,
                coverUrl = cover.value,
                currentPosition = playerState.value.currentPosition,
                duration = playerState.value.totalDuration,
                hasNext = hasNext,
                hasPrev = hasPrev,
                speedState = speedState.value
            ),
            fragmentLockOverlayUi = AudioBookFragmentLockOverlayUI(
                isVisible = !(content?.allowed ?: true),
                lockType = fragment.viewModel.lockScreenType.toAudioBookLockOverlayType(),
                timer = timerTime.value,
                userBalance = fragment.viewModel.balanceFlowHolder.balanceState.collectAsState().value?.coins
                    ?: 0,
                price = currentChapter.value?.details?.price ?: 0,
                subUiState = subContentState.value.data,
                watchedAdsToUnlockState = watchedAdsToUnlockState.value.toInt(),
            ),
            onBackClick = ListenAudioBookOnCreateView6(),
            onSettingsClick = ListenAudioBookViewCreated(fragment = fragment, 3),
            onCommand = ListenAudioBookViewCreated(fragment = fragment, 4),
            onTimerSelected = ListenAudioBookViewCreated(fragment = fragment, 5),
            onUnlockRequest = ListenAudioBookViewCreated(fragment = fragment, 1),
            setVisible = isLocked.value,
        )
        
    }
    
}
