/*
 * Builds the audiobook player screen in Compose from two UI models, the player content and the
 * lock overlay state, and turns every tap into an event passed back through callbacks instead of
 * changing playback itself. ListenAudioBookScreen stacks a top bar, a flexible middle area and a
 * bottom control block. The middle area shows one of three lock overlay views when the chapter is
 * locked, and otherwise the cover, title and author. The bottom block is made of TrackSlider,
 * MediaPlayerControls and FooterControls, which only report seeks, skips, play or pause, speed
 * choices and navigation taps upward. Window height decides the layout: the cover needs more than
 * 460dp, and heights up to 667dp get tighter paddings. The UI state kept here is local to the
 * composables, such as the speed menu flag and the slider value during a drag.
 */
package gm.passion.app.ui.v2.compose.audio_books

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Slider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import gm.passion.app.R
import gm.passion.app.models.AudioBookFragmentLockOverlayUI
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.models.AudioBookPlayerEvent
import gm.passion.app.models.AudioBookUiClickedEvent
import gm.passion.app.ui.v2.compose.utils.bounceClick
import gm.passion.app.models.AudioBookLockOverlayType
import gm.passion.app.models.AudioBookPlayerContentUi
import gm.passion.app.models.AudioPlayerSpeedSelected
import gm.passion.app.models.PlayerState
import gm.passion.app.ui.theme.BackgroundSecondary
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.ColorPrimary
import gm.passion.app.ui.theme.Grey50
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextTertiary
import gm.passion.app.ui.v2.compose.audio_books.lock_overlay.AdsLockOverlayView
import gm.passion.app.ui.v2.compose.audio_books.lock_overlay.SubscriptionLockOverlayView
import gm.passion.app.ui.v2.compose.audio_books.lock_overlay.TimerLockOverlayView
import gm.passion.app.ui.v2.compose.utils.createGradientBrush

/**
 * The cover image is drawn only when the window height is strictly above this value; at exactly
 * 460dp it is left out and the title moves up.
 */
val minScreenHeightToShowCoverImage = 460.dp
/**
 * Windows at or below this height, including exactly 667dp, get the smaller top and bottom
 * paddings around the cover block and the book title.
 */
val screenHeightToDecreasePaddings = 667.dp

/**
 * Bottom row of the player: the chapter list button, then the speed button with its dropdown, and
 * the read-book button at the far end. A null or empty list is treated as still loading: a
 * placeholder bar stands in for the speed label and the dropdown stays closed. Picking a speed
 * only reports it through onSelectedNewTrackSpeed; the check mark and highlight move only when the
 * caller supplies a list with a different isSelected entry.
 */
@Composable
fun FooterControls(
  modifier: Modifier = Modifier,
  list: List<AudioPlayerSpeedSelected>? = null,
  openChapterListClicked: () -> Unit,
  onSelectedNewTrackSpeed: (AudioPlayerSpeedSelected) -> Unit,
  onReadBookClick: () -> Unit
) {
  // State for playback speed menu
  var showSpeedMenu by remember { mutableStateOf(false) }

  // SpaceBetween keeps the chapter and speed buttons together at the start and the read button at
  // the end, whatever the width.
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Chapter list button
      IconButton(
        onClick = openChapterListClicked,
        modifier = Modifier
          .padding(start = 28.dp)
          .size(44.dp)
      ) {
        Icon(
          painter = painterResource(id = R.drawable.ic_nav_two),
          contentDescription = "Chapter list",
        )
      }

      // Playback speed button
      TextButton(
        onClick = { showSpeedMenu = !showSpeedMenu },
        modifier = Modifier
          .height(44.dp)
          .clip(CircleShape),
        contentPadding = PaddingValues(0.dp)
      ) {
        // AnimatedContent keys on the list value, so the switch from placeholder to label, or a
        // new list with another selection, animates between the two contents.
        AnimatedContent(
          targetState = list
        ) { targetState ->
          if (targetState.isNullOrEmpty()) {
            AnimatedVisibility(
              visible = true,
              modifier = Modifier.padding(horizontal = 16.dp),
              enter = expandIn(
                expandFrom = Alignment.CenterStart, clip = true
              ),
              exit = shrinkOut()
            ) {
              // The fixed 70 by 20dp box gives the placeholder its size, since
              // ShimmerLoadingEffect fills whatever space it is given.
              Box(
                modifier = Modifier.size(
                  width = 70.dp, height = 20.dp
                )
              ) {
                ShimmerLoadingEffect()
              }
            }
          } else {
            // Shows the label of the first entry whose isSelected is true; for example, if only
            // the second entry is selected, that entry's speed text is shown.
            Text(
              text = targetState.find { it.isSelected }?.speed?.text
                ?.toString()
                .toString(),
              modifier = Modifier.padding(horizontal = 16.dp),
              style = TextAppearanceV2.BodyMedium
            )
          }
        }

        // Playback speed dropdown menu
        DropdownMenu(
          expanded = showSpeedMenu && !list.isNullOrEmpty(),
          onDismissRequest = { showSpeedMenu = false }
        ) {
          // The menu opens only when the flag is set and the list has entries; a tap during
          // loading still flips the flag, so a menu asked for then opens as soon as a list
          // arrives.
          list?.forEach { speed ->
            val isSelected = speed.isSelected
            // Reports the chosen speed first and then closes the menu; picking the already
            // selected entry reports it again.
            DropdownMenuItem(onClick = {
              onSelectedNewTrackSpeed.invoke(speed)
              showSpeedMenu = false
            }, text = {
              Text(
                text = speed.speed.text,
                style = TextAppearanceV2.BodyMedium,
                fontSize = 16.sp,
                color = if (isSelected) ColorPrimary else Color.Unspecified
              )
            }, trailingIcon = {
              if (isSelected) {
                // Only the selected entry gets the check mark, matching the primary colour its
                // text also gets.
                Icon(
                  imageVector = Icons.Default.Check,
                  contentDescription = null,
                  tint = ColorPrimary,
                  modifier = Modifier.size(18.dp)
                )
              }
            })
          }
        }
      }
    }

    // Read book button
    Button(
      onClick = onReadBookClick,
      modifier = Modifier
        .padding(end = 28.dp),
      shape = RoundedCornerShape(40.dp),
      colors = ButtonDefaults.buttonColors(
        containerColor = Color.White, contentColor = TextPrimary
      ),
      border = BorderStroke(1.dp, Grey50),
      contentPadding = PaddingValues(
        horizontal = 12.dp, vertical = 8.dp
      )
    ) {
      // The read button carries only an icon with no content description, and just forwards the
      // tap to onReadBookClick.
      Icon(
        painter = painterResource(id = R.drawable.ic_nav_three),
        contentDescription = null,
      )
    }
  }
}

/**
 * Full player screen. It reads the window height on each composition, shows either a lock overlay
 * or the book details in the flexible middle area, and wires every control to one of the three
 * event callbacks. The expanded flag is handed unchanged to the overlay views, as showAds or
 * lockedUi.
 */
@Composable
fun ListenAudioBookScreen(
  color1: Color,
  color2: Color,
  color3: Color,
  titleColor: Color,
  authorColor: Color,
  audioBookPlayerContentUi: AudioBookPlayerContentUi,
  audioBookLockOverlayUi: AudioBookFragmentLockOverlayUI,
  onTrackValueChange: (Float) -> Unit,
  onTrackValueChangeFinished: (Float) -> Unit,
  onPlayerEvent: (AudioBookPlayerEvent) -> Unit,
  onLockOverlayEvent: (AudioBookLockOverlayEvent) -> Unit,
  onUiClickedEvent: (AudioBookUiClickedEvent) -> Unit,
  expanded: Boolean
) {
  // screenHeightDp comes from the current configuration, so a rotation or resize recomposes the
  // screen with new layout choices.
  val windowHeightDp = LocalConfiguration.current.screenHeightDp.dp
  val isScreenHeightMoreThenMinScreenHeight = windowHeightDp > minScreenHeightToShowCoverImage
  val isScreenHeightDecreasePaddings = windowHeightDp <= screenHeightToDecreasePaddings

  // The locked flag drives three things: whether the gradient is drawn, the overlay shown instead
  // of the book details, and the chapterLocked argument of the player controls.
  val chapterIsLocked = audioBookLockOverlayUi.isChapterLocked
  // This holds the negation of the model's flag. A model value of false gives true, which reaches
  // MediaPlayerControls as noNextChapter and greys out the next button. True or null gives false,
  // so an unknown value leaves the button active.
  val hasNextChapter = !(audioBookPlayerContentUi.hasNextChapter ?: true)
  // Same negation for the previous chapter: only an explicit false from the model disables the
  // back button.
  val hasPreviousChapter = !(audioBookPlayerContentUi.hasPreviousChapter ?: true)

  Box(
    modifier = Modifier
      .background(Color.White)
      .fillMaxSize()
  ) {
    // The tinted gradient is drawn only for unlocked chapters; its 250dp bottom padding makes it
    // end 250dp above the bottom edge, leaving the lower part plain white.
    if (!audioBookLockOverlayUi.isChapterLocked) {
      // ORANGE GRADIENT
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight()
          .padding(bottom = 250.dp)
          .background(
            createGradientBrush(
              listOf(
                Color(0xFFFFA261).copy(0.2F), Color.White
              )
            )
          )
      )
    }

    // systemBarsPadding keeps content clear of the status and navigation bars, and SpaceBetween
    // spreads the top bar, the middle area and the control block over the full height.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .systemBarsPadding(),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start
    ) {
      // Top bar: the chapter title takes the width left between the two 40dp buttons, so a long
      // title is cut with an ellipsis on one line, and a null title shows as empty.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .height(52.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Closing is only reported as OnCloseClicked; leaving the screen is up to the handler.
        IconButton(
          onClick = { onUiClickedEvent.invoke(AudioBookUiClickedEvent.OnCloseClicked) }, modifier = Modifier
            .padding(start = 12.dp)
            .size(40.dp)
        ) {
          Icon(
            modifier = Modifier.size(18.dp),
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = "Back"
          )
        }

        Text(
          text = audioBookPlayerContentUi.chapterTitle ?: "",
          color = titleColor,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          modifier = Modifier.weight(1F),
          style = TextAppearanceV2.Title3ExtraBold
        )

        // The settings tap is only reported as OnSettingsClicked, with no local state change.
        IconButton(
          onClick = {
            onUiClickedEvent.invoke(
              AudioBookUiClickedEvent.OnSettingsClicked
            )

          },
          modifier = Modifier
            .padding(end = 12.dp)
            .size(40.dp)
        ) {
          Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_listen_audiobook_menu),
            contentDescription = "Back"
          )
        }
      }

      when {
        // A locked chapter replaces the cover, title and author entirely; the slider and controls
        // below are still shown.
        chapterIsLocked -> {
          // Each overlay type maps to its own view; any other value leaves the middle area empty.
          when (audioBookLockOverlayUi.chapterLockOverlayType) {
            AudioBookLockOverlayType.TIMER_LOCK_OVERLAY -> {
              // Weight with fill false lets the overlay use up to the free height without being
              // stretched to fill it.
              TimerLockOverlayView(
                audioBookLockOverlayUi = audioBookLockOverlayUi.copy(),
                onLockOverlayEvent = onLockOverlayEvent,
                minimizedPaddings = isScreenHeightDecreasePaddings,
                showAds = expanded,
                modifier = Modifier.weight(1F, fill = false)
              )
            }

            AudioBookLockOverlayType.SUBSCRIPTION_LOCK_OVERLAY -> {
              // Gets the same arguments as the timer overlay, with expanded passed as showAds.
              SubscriptionLockOverlayView(
                audioBookLockOverlayUi = audioBookLockOverlayUi.copy(),
                onLockOverlayEvent = onLockOverlayEvent,
                minimizedPaddings = isScreenHeightDecreasePaddings,
                showAds = expanded,
                modifier = Modifier.weight(1F, fill = false),
              )
            }

            AudioBookLockOverlayType.ADS_LOCK_OVERLAY -> {
              // Here expanded is passed as lockedUi instead of showAds.
              AdsLockOverlayView(
                audioBookLockOverlayUi = audioBookLockOverlayUi.copy(),
                onLockOverlayEvent = onLockOverlayEvent,
                minimizedPaddings = isScreenHeightDecreasePaddings,
                lockedUi = expanded,
                modifier = Modifier.weight(1F, fill = false)
              )
            }

            else -> {}
          }
        }

        else -> Column(
          modifier = Modifier
            .weight(
              1F, fill = true
            )
            .fillMaxWidth()
            .then(
              if (isScreenHeightDecreasePaddings) {
                // Tighter paddings for windows of 667dp or less; for example, a 640dp-tall window
                // gets 24dp above and 14dp below the details.
                Modifier.padding(
                  top = 24.dp, bottom = 14.dp
                )
              } else {
                // Taller windows get 52dp both above and below the details.
                Modifier.padding(
                  top = 52.dp, bottom = 52.dp
                )
              }
            ),
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // For example, a 460dp window hides the cover while a 461dp one shows it.
          if (isScreenHeightMoreThenMinScreenHeight) {
            // Coil loads the cover from the URL and shows a flat BackgroundSecondary colour until
            // it arrives. With matchHeightConstraintsFirst the height is settled first and the
            // width follows at 0.66 of it, so a cover given 300dp of height is 198dp wide. Fill
            // false keeps the cover from being forced to take all the remaining height.
            AsyncImage(
              model = audioBookPlayerContentUi.coverImageUrl,
              contentDescription = "Cover",
              modifier = Modifier
                .weight(
                  weight = 1F, fill = false
                )
                .aspectRatio(ratio = 0.66F, matchHeightConstraintsFirst = true)
                .clip(RoundedCornerShape(6.dp))
                .align(Alignment.CenterHorizontally),
              placeholder = ColorPainter(BackgroundSecondary),
              contentScale = ContentScale.Crop,
            )
          }

          // The top padding depends on both thresholds: 28dp on tall windows, 14dp on short
          // windows that still show the cover, and 0dp when the cover is hidden. For example, a
          // 400dp window puts the title right under the column's top padding.
          Text(
            text = audioBookPlayerContentUi.bookTitle ?: "",
            color = titleColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
              .padding(horizontal = 20.dp)
              .then(
                if (isScreenHeightDecreasePaddings) {
                  Modifier.padding(
                    top = if (isScreenHeightMoreThenMinScreenHeight) 14.dp else 0.dp
                  )
                } else {
                  Modifier.padding(top = 28.dp)
                }
              ),
            style = TextAppearanceV2.Title2ExtraBold
          )

          // The author line sits 8dp under the title; a null author is shown as an empty line.
          Text(
            text = audioBookPlayerContentUi.bookAuthor ?: "",
            color = authorColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
              .padding(top = 8.dp)
              .padding(horizontal = 20.dp),
            style = TextAppearanceV2.SubheadMedium
          )
        }
      }

      // Bottom block, shown whether or not the chapter is locked.
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
      ) {
        // Position and duration are passed as the model holds them, and both slider callbacks are
        // forwarded unchanged, so seeking is left to their handlers.
        TrackSlider(
          currentPosition = audioBookPlayerContentUi.currentPosition,
          totalDuration = audioBookPlayerContentUi.totalDuration.toFloat(),
          onValueChange = onTrackValueChange,
          onValueChangeFinished = onTrackValueChangeFinished
        )

        // Play/pause pauses a playing chapter and resumes any other.
        MediaPlayerControls(
          state = audioBookPlayerContentUi.playerState,
          chapterLocked = chapterIsLocked,
          noNextChapter = hasNextChapter,
          noPreviousChapter = hasPreviousChapter,
          modifier = Modifier.padding(top = 27.dp),
          onPrevChapterClick = { onPlayerEvent.invoke(AudioBookPlayerEvent.SkipToPreviousAudioChapter) },
          onNextChapterClick = { onPlayerEvent.invoke(AudioBookPlayerEvent.SkipToNextAudioChapter) },
          onSkipSecondsClick = { onPlayerEvent.invoke(AudioBookPlayerEvent.SeekPlayerForward) },
          onRevertSecondsClick = { onPlayerEvent.invoke(AudioBookPlayerEvent.SeekPlayerBackward) },
          onPlayClick = {
            onPlayerEvent.invoke(
              if (audioBookPlayerContentUi.playerState == PlayerState.PLAYING) AudioBookPlayerEvent.PausePlayer
              else AudioBookPlayerEvent.ResumePlayer
            )
          },
        )

        // Speed, chapter list and read taps are routed here: a speed choice becomes a player
        // event, and the other two become UI click events.
        FooterControls(
          list = audioBookPlayerContentUi.playbackSpeedList,
          modifier = Modifier.padding(bottom = 25.dp, top = 37.dp),
          openChapterListClicked = {
            onUiClickedEvent.invoke(AudioBookUiClickedEvent.OnTableOfContentClicked)
          },
          onSelectedNewTrackSpeed = {
            onPlayerEvent.invoke(
              AudioBookPlayerEvent.ChangePlaybackSpeed(it)
            )
          },

          onReadBookClick = {
            onUiClickedEvent.invoke(AudioBookUiClickedEvent.OnReadNowClicked)

          },
        )
      }
    }
  }
}

/**
 * Media player controls view
 *
 * @param onPrevChapterClick on chapter back clicked
 * @param onNextChapterClick on chapter forward clicked
 * @param onRevertSecondsClick on back rewind clicked
 * @param onSkipSecondsClick on forward rewind clicked
 * @param onPlayClick on play or pause clicked
 * @param modifier optional modifier
 */
@Composable
fun MediaPlayerControls(
  state: PlayerState?,
  chapterLocked: Boolean,
  noNextChapter: Boolean,
  noPreviousChapter: Boolean,
  modifier: Modifier = Modifier,
  onPrevChapterClick: () -> Unit,
  onNextChapterClick: () -> Unit,
  onSkipSecondsClick: () -> Unit,
  onRevertSecondsClick: () -> Unit,
  onPlayClick: () -> Unit,
) {
  // Five controls spread evenly across a 72dp row: previous chapter, rewind, play or pause,
  // forward and next chapter.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(horizontal = 20.dp)
      .height(72.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Skip Back Button (Previous Chapter)
    Box(
      modifier = Modifier
        .size(44.dp)
        .bounceClick(onClick = { if (!noPreviousChapter) onPrevChapterClick.invoke() })
    ) {
      // When noPreviousChapter is true the icon is grey and the click guard above drops the tap;
      // otherwise it uses the primary colour and the tap is forwarded.
      Icon(
        painter = painterResource(id = R.drawable.ic_skip_back),
        contentDescription = "Previous chapter",
        modifier = Modifier
          .size(20.dp)
          .align(Alignment.Center),
        tint = if (noPreviousChapter) colorResource(id = R.color.colorGrey) else colorResource(id = R.color.colorPrimary)
      )
    }

    // Rewind Button
    Box(
      modifier = Modifier
        .size(44.dp)
        .bounceClick(debounceTime = 100L, onClick = { onRevertSecondsClick.invoke() })
    ) {
      // Rewind and forward pass a debounceTime of 100 to bounceClick, the next-chapter button
      // passes 500, and the previous-chapter and play buttons use its default.
      Icon(
        painter = painterResource(id = R.drawable.ic_rewind),
        contentDescription = "Replay 15 seconds",
      )
    }

    // Play/Pause Button
    val isChapterPlaying = remember { mutableStateOf(false) }
    // The 68dp accent circle is the main target; its tap is forwarded through onPlayClick, with a
    // 35dp ripple radius to match the circle.
    Box(
      modifier = Modifier
        .size(68.dp)
        .background(ButtonAccent, CircleShape)
        .bounceClick(onClick = {
          isChapterPlaying.value = !isChapterPlaying.value
          onPlayClick.invoke()
        }, rippleRadius = 35.dp),
      contentAlignment = Alignment.Center
    ) {
      // Only PLAYING shows the pause icon; null and every other state show play.
      if (state == PlayerState.PLAYING) {
        Icon(
          painter = painterResource(id = R.drawable.ic_pause),
          contentDescription = "Pause",
          tint = Color.White
        )
      } else {
        // The play triangle is padded 3dp at its start, moving it toward the end side of the
        // circle.
        Icon(
          painter = painterResource(id = R.drawable.ic_play),
          contentDescription = "Play",
          tint = Color.White, modifier = Modifier.padding(start = 3.dp)
        )
      }
    }

    // Fast Forward Button
    Box(
      modifier = Modifier
        .size(44.dp)
        .bounceClick(debounceTime = 100L, onClick = { onSkipSecondsClick.invoke() })
    ) {
      // Forward only reports the tap; how far it seeks is decided by the handler.
      Icon(
        painter = painterResource(id = R.drawable.ic_forward),
        contentDescription = "Skip 15 seconds",
      )
    }

    // Skip Forward Button (Next Chapter)
    Box(
      modifier = Modifier
        .size(44.dp)
        .bounceClick(debounceTime = 500L, onClick = { if (!noNextChapter) onNextChapterClick.invoke() })
    ) {
      // Same greying and click guard as the previous-chapter button, driven by noNextChapter.
      Icon(
        painter = painterResource(id = R.drawable.ic_caret_left),
        contentDescription = "Next chapter",
        modifier = Modifier
          .size(20.dp)
          .align(Alignment.Center),
        tint = if (noNextChapter) colorResource(id = R.color.colorGrey) else colorResource(id = R.color.colorPrimary)
      )
    }
  }
}

/**
 * Track progress slider view
 *
 * @param currentPosition current chapter play position
 * @param totalDuration total chapter duration
 * @param onValueChange current slider progress
 * @param onValueChangeFinished on touch slider end
 */
@Composable
fun TrackSlider(
  currentPosition: Long,
  totalDuration: Float,
  onValueChange: (Float) -> Unit,
  onValueChangeFinished: (Float) -> Unit
) {
  // The thumb and played track take the accent colour and the unplayed part takes
  // BackgroundSecondary.
  val sliderColors = SliderDefaults.colors(
    thumbColor = ButtonAccent,
    disabledThumbColor = ButtonAccent,
    activeTrackColor = ButtonAccent,
    inactiveTrackColor = BackgroundSecondary
  )

  // Null means the slider follows currentPosition. While a drag is on, the dragged value is shown
  // here instead of the player position.
  var sliderPosition by remember {
    mutableStateOf<Float?>(null)
  }

  // Both time labels use the dragged value while a drag is on, so they preview the target time.
  // The right label shows total minus position: for example, 300000 minus 65000 gives 235000,
  // shown as 3:55. When the position is past the total, the right label is left blank.
  Column(
    modifier = Modifier.padding(horizontal = 19.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    // While dragging, each new value is stored locally and also forwarded, so callers see every
    // step. When the drag ends, the last value goes to onValueChangeFinished and the local value
    // is cleared, so the slider goes back to following currentPosition. A finish with no value
    // change before it forwards nothing. The range runs from 0 to totalDuration, in the same units
    // as currentPosition.
    Slider(
      value = sliderPosition ?: currentPosition.toFloat(),
      onValueChange = { position ->
        sliderPosition = position
        onValueChange.invoke(position)
      },

      modifier = Modifier.height(20.dp),
      valueRange = 0f..totalDuration,
      onValueChangeFinished = {
        sliderPosition?.let(onValueChangeFinished)
        sliderPosition = null
      },
      colors = sliderColors
    )

    // Time Labels
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
        .padding(top = 6.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // Current Time
      Text(
        text = convertToText(sliderPosition?.toLong() ?: currentPosition),
        style = TextAppearanceV2.Caption2Medium, color = TextTertiary
      )

      // Remaining Time
      Text(
        text = "${
          when {
            (totalDuration - (sliderPosition?.toLong() ?: currentPosition)) >= 0 -> {
              convertToText((totalDuration - (sliderPosition?.toLong() ?: currentPosition)).toLong())
            }

            else -> ""
          }
        }".run { this },
        style = TextAppearanceV2.Caption2Medium, color = TextTertiary
      )
    }
  }
}

/** The loading placeholder of the speed label: a plain grey bar. */
@Composable
fun ShimmerLoadingEffect() {
  // Fills the 70 by 20dp box the speed button gives it and is clipped to a pill shape.
  Box(modifier = Modifier.fillMaxSize().clip(CircleShape).background(BackgroundSecondary))
}

/** A position in milliseconds as minutes and seconds, e.g. 65000 as "1:05". */
fun convertToText(millis: Long): String = "%d:%02d".format(millis / 60000, millis / 1000 % 60)
