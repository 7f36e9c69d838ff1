/*
 * Stores the bottom sheet's three click callbacks, the speed-change callback and the selected
 * speed text, and replays them unchanged each time invoke composes MakeUsBetterBottomSheet.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.runtime.Composable

import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.ui.v2.engage_user_reviews.make_us_better.MakeUsBetterBottomSheet

/**
 * Recomposes [MakeUsBetterBottomSheet] with the arguments it was first called with.
 */
class MakeUsBetterBottomSheetBlock(
    private val openChapterListClicked: () -> Unit,
    private val onReadBookClick: () -> Unit,
    private val onSecondaryClicked: () -> Unit,
    private val onSelectedNewTrackSpeed: (AudioPlayerSpeedSelected) -> Unit,
    private val selectedSpeed: String
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional and the first three share the type () -> Unit, so putting
        // them in the wrong order would still compile.
        MakeUsBetterBottomSheet(
            openChapterListClicked,
            onReadBookClick,
            onSecondaryClicked,
            onSelectedNewTrackSpeed,
            selectedSpeed
        )
    }
}
