/*
 * Renders a scrollable rewards screen listing social media entries, each with a follow, countdown,
 * claim or claimed view chosen by its state. SocialMediaRewardsScreen lays out the title, an
 * optional description and a card, and calls SocialMediaItem for each list entry. Each row
 * forwards taps through one onSocialClick callback, and the screen routes it to onFollowClick or
 * onClaimClick by the entry's state. In the TIMER_ON state, MinutesSocialTimer counts down locally
 * and reports expiry through onTimerFinished, which the screen passes through unchanged.
 */
package gm.passion.app.ui.v2.compose.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gm.passion.app.R
import gm.passion.app.models.rewards.SocialMediaItemUi
import gm.passion.app.models.rewards.SocialMediaState
import gm.passion.app.ui.theme.ButtonAccent
import gm.passion.app.ui.theme.BackgroundSecondary
import gm.passion.app.ui.theme.TextPrimary
import gm.passion.app.ui.theme.TextQuarternary
import gm.passion.app.ui.theme.TextAppearanceV2
import gm.passion.app.ui.v2.buttons.PrimaryButton
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Shows a countdown in mm:ss from timerFromDate milliseconds and calls onTimerFinished with
 * mediaItem once the remaining time reaches zero or below. It never reports intermediate ticks to
 * the caller.
 */
@Composable
fun MinutesSocialTimer(
    modifier: Modifier = Modifier,
    timerFromDate: Long,
    textColor: Color,
    mediaItem: SocialMediaItemUi,
    onTimerFinished: (mediaItem: SocialMediaItemUi) -> Unit
) {
    // Keying remember on timerFromDate resets the countdown whenever the caller passes a new start
    // value, and keeps it running across other recompositions.
    var timeLeft by remember(timerFromDate) { mutableStateOf(timerFromDate) }
    // Counts down one second per effect run; the key change restarts the effect
    LaunchedEffect(timeLeft) {
        // With no further change to timeLeft, no new effect is launched, so the countdown stops
        // here. A start value that is already zero or negative reports at once.
        if (timeLeft <= 0) {
            onTimerFinished(mediaItem)
        } else {
            delay(1000)
            // Subtracts in whole seconds from the original value, so 2500 ms becomes 1500, then
            // 500, then -500, and the finish callback fires on that third step.
            timeLeft -= 1000
        }
    }
    // Integer division drops the sub-second part, so 125,400 ms gives 125 s. For -500 ms it gives
    // 0, which is shown as 00:00.
    val totalSeconds = timeLeft / 1000
    val hours = TimeUnit.SECONDS.toHours(totalSeconds)
    // The whole hours are removed first, so minutes and seconds are taken from the remainder. For
    // 125 s that is 0 h, then 2 min, then 5 s, shown as "02:05". Only minutes and seconds are
    // formatted.
    val secondsInHour = totalSeconds - hours * 3600
    val minutes = TimeUnit.SECONDS.toMinutes(secondsInHour)
    val seconds = TimeUnit.SECONDS.toSeconds(secondsInHour - 60 * minutes)
    Text(
        modifier = modifier,
        text = "%02d:%02d".format(minutes, seconds),
        color = textColor,
        style = TextAppearanceV2.Caption2Medium,
    )
}

/**
 * Draws one row with the entry's icon followed by a state-specific layout. Every button in the row
 * calls the same onSocialClick, so the caller decides what a tap means for the current state.
 */
@Composable
fun SocialMediaItem(
    mediaItem: SocialMediaItemUi,
    textColor: Color = TextPrimary,
    onSocialClick: () -> Unit,
    onTimerFinished: (mediaItem: SocialMediaItemUi) -> Unit,
) {

    // The "coinImage" id must match the key in coinInlineContentMap, or the coin placeholder has
    // nothing to render. The text is the coin icon followed by coinsCoast, for example the icon
    // then "10".
    val coinAnnotatedText = buildAnnotatedString {
        appendInlineContent("coinImage")
        append(mediaItem.coinsCoast.toString())
    }
    // The 20.sp square placeholder scales with the font size and is centred on the text line, so
    // the coin stays aligned with the digits.
    val coinInlineContentMap = mapOf(
        "coinImage" to InlineTextContent(
            Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_coin),
                contentDescription = null
            )
        }
    )
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted. The 52.dp size is the same
        // in every state, so names line up across rows.
        Icon(
            painter = painterResource(mediaItem.imageDrawable),
            contentDescription = "",
            modifier = Modifier.size(52.dp),
            tint = Color.Unspecified
        )
        // Any state not listed here falls to the empty else branch and leaves only the icon in the
        // row.
        when (mediaItem.state) {
            SocialMediaState.INITIAL -> {
                // weight(1f) makes the name take all width left after the coin text and button,
                // which pushes those two to the row's end.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    text = mediaItem.name.socialName,
                    color = textColor,
                    style = TextAppearanceV2.HeadlineSemiBold,
                )
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 10.dp)
                        .align(Alignment.CenterVertically),
                    text = coinAnnotatedText,
                    color = textColor,
                    style = TextAppearanceV2.FootnoteExtraBold,
                    inlineContent = coinInlineContentMap
                )
                PrimaryButton(
                    onClick = {
                        onSocialClick()
                    },
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = 71.dp
                        ),
                    textModifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.social_follow_button),
                    color = ButtonAccent,
                )
            }

            // Same layout as INITIAL, except the name, a caption and the live countdown are
            // stacked in a weighted column. The follow button stays tappable while the timer runs.
            SocialMediaState.TIMER_ON -> {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = mediaItem.name.socialName,
                        color = textColor,
                        style = TextAppearanceV2.HeadlineSemiBold,
                    )
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.read_to_claim_timer),
                        color = textColor,
                        style = TextAppearanceV2.Caption2Medium,
                    )
                    // mediaItem.timerTimeLeftInMills seeds the countdown. If the item is
                    // recomposed with a different value, the timer restarts from it.
                    MinutesSocialTimer(
                        modifier = Modifier.fillMaxWidth(),
                        timerFromDate = mediaItem.timerTimeLeftInMills,
                        textColor = textColor,
                        mediaItem = mediaItem,
                        onTimerFinished = onTimerFinished
                    )
                }

                Text(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 10.dp)
                        .align(Alignment.CenterVertically),
                    text = coinAnnotatedText,
                    color = textColor,
                    style = TextAppearanceV2.FootnoteExtraBold,
                    inlineContent = coinInlineContentMap
                )
                PrimaryButton(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = 71.dp
                        ),
                    textModifier = Modifier.padding(horizontal = 16.dp),
                    onClick = {
                        onSocialClick()
                    },
                    text = stringResource(R.string.social_follow_button),
                    color = ButtonAccent,
                )
            }

            SocialMediaState.READY_TO_CLAIM -> {

                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    text = mediaItem.name.socialName,
                    color = textColor,
                    style = TextAppearanceV2.HeadlineSemiBold,
                )
                val claimTermsString = stringResource(R.string.terms_reward_popup_claim)
                // Adds the claim string after the amount with a leading space, for example icon,
                // "10", then " " and the terms text. It reuses the "coinImage" id, so it needs its
                // own matching map below.
                val annotatedText = buildAnnotatedString {
                    appendInlineContent("coinImage")
                    append(mediaItem.coinsCoast.toString())
                    append(" $claimTermsString")
                }
                val inlineContentMap = mapOf(
                    "coinImage" to InlineTextContent(
                        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.TextCenter)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_coin),
                            contentDescription = null
                        )
                    }
                )
                // The smaller 50.dp minimum width applies because the label already carries the
                // coin and claim text. inlineContentMap lets the button draw the coin placeholder
                // inside its label.
                PrimaryButton(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = 50.dp
                        ),
                    textModifier = Modifier.padding(horizontal = 16.dp),
                    onClick = {
                        onSocialClick()
                    },
                    text = annotatedText,
                    color = ButtonAccent,
                    inlineContentMap = inlineContentMap
                )
            }

            // There is no button in this state, so onSocialClick cannot fire for claimed entries.
            // The status text uses TextQuarternary regardless of textColor.
            SocialMediaState.CLAIMED -> {
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    text = mediaItem.name.socialName,
                    color = textColor,
                    style = TextAppearanceV2.HeadlineSemiBold,
                )
                Text(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.social_claimed_text),
                    color = TextQuarternary,
                    style = TextAppearanceV2.FootnoteExtraBold,
                )
            }

            else -> {}
        }
    }
}


/**
 * coinsCoast defaults to 10, and passing null hides the description line. primaryTextColor and
 * secondaryTextColor style only the screen texts, since rows use SocialMediaItem's default text
 * colour.
 */
@Composable
fun SocialMediaRewardsScreen(
    mainBackgroundColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    socialMediaList: List<SocialMediaItemUi>,
    coinsCoast: Int? = 10,
    onCloseClick: () -> Unit,
    onFollowClick: (mediaItem: SocialMediaItemUi) -> Unit,
    onClaimClick: (mediaItem: SocialMediaItemUi) -> Unit,
    onTimerFinished: (mediaItem: SocialMediaItemUi) -> Unit
    ) {
    // The IconButton is declared after the Column, so it is drawn above the scrolling content and
    // stays fixed at the top-start corner while the list scrolls.
    Box(
        modifier = Modifier
            .background(mainBackgroundColor)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 68.dp top padding keeps the title below the close button, which overlaps the top
            // of the same Box.
            Text(
                modifier = Modifier
                    .padding(top = 68.dp)
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.social_media_rewards_title),
                color = primaryTextColor,
                style = TextAppearanceV2.Title1LargeExtraBold,
                textAlign = TextAlign.Center
            )
            // The description is formatted with coinsCoast as its argument, for example 10 with
            // the default value.
            coinsCoast?.let {
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 20.dp),
                    text = stringResource(R.string.social_media_rewards_description, coinsCoast),
                    color = secondaryTextColor,
                    style = TextAppearanceV2.HeadlineMedium,
                    textAlign = TextAlign.Center
                )
            }
            // Padding before background acts as an outer margin around the rounded card. The
            // padding after it adds 8.dp of inner space above the first row and below the last.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, top = 32.dp, end = 20.dp, bottom = 30.dp)
                    .fillMaxWidth()
                    .background(
                        color = BackgroundSecondary,
                        shape = RoundedCornerShape(28.dp)
                    )
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Rows are emitted in list order. The click lambda reads the state of the entry
                // captured in this composition, so a changed state takes effect once the list is
                // recomposed with updated items.
                socialMediaList.forEach {
                    SocialMediaItem(
                        mediaItem = it,
                        onSocialClick = {
                            when (it.state) {
                                SocialMediaState.INITIAL -> onFollowClick(it)
                                SocialMediaState.READY_TO_CLAIM -> onClaimClick(it)
                                SocialMediaState.TIMER_ON -> onFollowClick(it)
                                else -> {}
                            }
                        },
                        onTimerFinished = onTimerFinished
                    )
                }
            }
            // The subtitle sits below the card inside the same scroll, so on short screens it
            // scrolls together with the list.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp),
                text = stringResource(R.string.social_media_rewards_sub_title),
                color = secondaryTextColor,
                style = TextAppearanceV2.HeadlineMedium,
                textAlign = TextAlign.Center
            )
        }

        // Calls onCloseClick directly without checking any state. The 24.dp arrow sits inside the
        // 40.dp button, and the start and top padding are applied within that size.
        IconButton(
            onClick = onCloseClick,
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.TopStart)
                .padding(start = 8.dp, top = 12.dp),
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back_arrow),
                    contentDescription = "Back Arrow",
                    modifier = Modifier.size(24.dp)
                )
            }
        )
    }
}
