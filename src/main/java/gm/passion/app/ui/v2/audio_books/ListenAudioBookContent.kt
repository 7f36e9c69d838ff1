/*
 * Builds the Compose UI for the audiobook player screen from the fragment's state. Book title,
 * author and cover come from the navigation arguments. Content, lock overlay, player,
 * subscription, ads, auto-unlock, timer and speed states are collected from the fragment's view
 * models, using the fragment as lifecycle owner. Two effects react when content or lock data
 * change. The collected values are packed into the player and lock overlay models passed to
 * ListenAudioBookScreen, and user events are sent back through
 * ListenAudioBookFragmentOnViewCreated with an integer selector.
 */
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

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Reaches every view model and the navigation arguments through the fragment, which is also the
 * lifecycle owner for every flow collected with lifecycle awareness.
 */
class ListenAudioBookContent(
    private val fragment: ListenAudioBookFragment,
) {
    
    @Composable
    fun Content() {
        // Title, author and cover are read once on first composition and kept across
        // recompositions, and a missing value becomes an empty string.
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
                    // The cover URL is resized for the medium cell size, and a null URL skips this
                    // call.
                    it.getCoverImageUrlWithSize(
                        CellSizes.mediumCellSize
                    )
                } ?: ""
            )
        }
        
        val showSettingsBottomSheet by fragment.viewModel.showSettingsBottomSheet
            .collectAsStateWithLifecycle(lifecycleOwner = fragment)
        
        // The content data may be null, and each use below has a fallback for that case.
        val contentState = fragment.viewModel.contentState.collectAsStateWithLifecycle(lifecycleOwner = fragment)
        val content = contentState.value.data
        
        // Starts as null, so the chapter title is null and the price is 0 until a chapter is set.
        val currentChapter = remember {
            mutableStateOf<AudioBookChapterWrapper?>(null)
        }
        
        val audioLink = content?.details?.audioLink
        
        // Both flags are true while details are missing, and otherwise only when the next or
        // previous link is non-empty. For example, details with a null next give hasNext false.
        val hasNext = (content?.details == null || !content?.details?.next.isNullOrEmpty())
        val hasPrev = (content?.details == null || !content?.details?.prev.isNullOrEmpty())
        
        // Passed as a holder to the lock overlay effect, and its value is given to
        // ListenAudioBookScreen as expanded.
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
        // Restarts whenever the lock overlay data or the content data changes, cancelling any pass
        // still running, so toggleUnlockLockOverlay runs again with isLocked for each new pair.
        LaunchedEffect(lockOverlayUiState.value.data, contentState.value.data) {
            toggleUnlockLockOverlay(isLocked)
        }
        
        // Runs again for every new content value, handing the chapter holder and the player state
        // to updateAudioBookChapter.
        LaunchedEffect(contentState.value.data) {
            updateAudioBookChapter(contentState, currentChapter, fragment, playerState)
        }
        
        // The sheet is composed only while the view model flag is true, and onDismiss clears that
        // flag directly, so the sheet is removed on the next recomposition.
        if (showSettingsBottomSheet) {
            AudioBookSettingsBottomSheet(
                switchState = autoUnlockState.value,
                onSwitchChanged = { ListenAudioBookFragmentOnViewCreated(fragment, 2).invoke(it) },
                onAboutStoryClicked = { fragment.lifecycleScope.launch { fragment.viewModel.openBookPreview() } },
                onDismiss = { fragment.viewModel._showSettingsBottomSheet.value = false },
            )
        }
        
        // isChapterLocked is false when content is null, because a missing allowed value counts as
        // allowed, and the balance falls back to 0 coins when none is present. Drag updates are
        // ignored, and only the final slider value is forwarded, truncated to Long, so 12.7
        // becomes 12.
        ListenAudioBookScreen(
            color1 = White80,
            color2 = Color.Black,
            color3 = White,
            titleColor = TextPrimary,
            authorColor = TextTertiary,
            audioBookPlayerContentUi = AudioBookPlayerContentUi(
                playerState = playerState.value.playerState,
                bookAuthor = authorName.value,
                bookTitle = name.value,
                chapterTitle = currentChapter.value?.chapterTitle,
                coverImageUrl = cover.value,
                currentPosition = playerState.value.currentPosition,
                totalDuration = playerState.value.totalDuration,
                hasNextChapter = hasNext,
                hasPreviousChapter = hasPrev,
                playbackSpeedList = speedState.value
            ),
            audioBookLockOverlayUi = AudioBookFragmentLockOverlayUI(
                isChapterLocked = !(content?.allowed ?: true),
                chapterLockOverlayType = fragment.viewModel.lockScreenType.toAudioBookLockOverlayType(),
                timerUnlockTimeMills = timerTime.value,
                currentBalance = fragment.viewModel.balanceFlowHolder.balanceState.collectAsState().value?.coins
                    ?: 0,
                chapterPrice = currentChapter.value?.details?.price ?: 0,
                subscriptionData = subContentState.value.data,
                watchedAdsToUnlock = watchedAdsToUnlockState.value.toInt(),
            ),
            onTrackValueChange = { },
            onTrackValueChangeFinished = { ListenAudioBookFragmentOnViewCreated(fragment, 3).invoke(it.toLong() as Any?) },
            onPlayerEvent = { ListenAudioBookFragmentOnViewCreated(fragment, 4).invoke(it as Any?) },
            onLockOverlayEvent = { ListenAudioBookFragmentOnViewCreated(fragment, 5).invoke(it as Any?) },
            onUiClickedEvent = { ListenAudioBookFragmentOnViewCreated(fragment, 1).invoke(it as Any?) },
            expanded = isLocked.value,
        )
        
    }
    
}
