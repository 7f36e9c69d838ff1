/*
 * Relays a platform countdown's ticks and its end to one of several owners held as Any, with
 * classId choosing the branch and the cast. For classId 0 the owner is a
 * ChapterLockAdsViewV2SetupTimer1, whose own classId picks a lock view or a subscription fragment.
 * Most of these views keep their own initialCounter, which each tick lowers by one second and
 * shows as "HH h MM m SS"; on finish they show zeros and notify their callback. For classId 1 and
 * for all other values, each tick takes one second off the owner's running total and passes it to
 * update, and finishing sets a FINISHED state. A mismatch between classId and the owner's real
 * type ends in a ClassCastException at the first callback.
 */
package gm.passion.app.util

import gm.passion.app.util.extensions.d

import android.os.CountDownTimer
import android.widget.TextView

import gm.passion.app.data.services.ThreeSubsTimerService
import gm.passion.app.models.AudioBookLockOverlayEvent
import gm.passion.app.ui.read.ReadChapterFragmentInflateAdsUnlockScreen
import gm.passion.app.ui.read.ReadChapterFragmentInflateTimer2UnlockScreen
import gm.passion.app.ui.read.ReadChapterFragmentInflateTimerUnlockScreen
import gm.passion.app.ui.read.views.ChapterLockTimerView2
import gm.passion.app.ui.subscription.Subscription21Fragment
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBookLockTimerView
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBooksLockAdsView
import gm.passion.app.ui.v2.compose.audio_books.lock_overlay.AdsAudioBookLockOverlayKtAdsLockOverlayView
import gm.passion.app.ui.v2.compose.audio_books.lock_overlay.TimerAudioBookLockOverlayKtTimerLockOverlayView
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerViewModel
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2
import gm.passion.app.ui.v2.read.ChapterLockAdsViewV2SetupTimer1
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2

import java.util.concurrent.TimeUnit

// classId selects the owner: 0 a pausable timer, 1 a ThreeSubsTimerService, otherwise a TimerViewModel
class CountDownTimerPausable1 private constructor(
    val classId: Int,
    val owner: Any,
    millisInFuture: Long,
    countDownInterval: Long,
) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Takes the owner before classId and always ticks every 1000 ms; the caller must pick a
     * classId that matches the owner's type.
     */
    constructor(owner: Any, millisInFuture: Long, classId: Int) : this(classId, owner, millisInFuture, 1000)

    /**
     * Fixes classId at 0, so both callbacks take the ChapterLockAdsViewV2SetupTimer1 branch, with
     * a caller-chosen interval.
     */
    constructor(owner: ChapterLockAdsViewV2SetupTimer1, millisInFuture: Long, countDownInterval: Long) : this(0, owner, millisInFuture, countDownInterval)

    /**
     * Runs once when the countdown ends. It sets each view's timer text to all zeros, since the
     * last tick may not have shown zero, and then signals the owner or callback that time is up.
     */
    override fun onFinish() {
        when(this.classId){
            0->{
                val timer = owner as ChapterLockAdsViewV2SetupTimer1
                val timerOwner = timer.owner
                // The inner classId is the one stored on the setup timer, which is separate from
                // this object's own classId.
                when(timer.classId){
                    0->with(timerOwner as ChapterLockAdsViewV2) {
                        (binding.tvSubHeader as TextView).text = "00 h 00 m 00"
                        // Does nothing when there is no callback, and the cast below requires it
                        // to be the fragment's inflate-ads unlock screen.
                        callback?.run {
                            with(this as ReadChapterFragmentInflateAdsUnlockScreen) {
                                // The view model is told only while thisApply has a non-null
                                // context; without one the finish is dropped.
                                thisApply.context?.run {
                                    fragment.viewModel.onTimerFinish()
                                }
                            }
                        }
                    }
                    // Same steps as the ads view, but for the second timer lock view and its own
                    // callback type.
                    1->with(timerOwner as ChapterLockTimerView2) {
                        (binding.langSpacer as TextView).text = "00 h 00 m 00"
                        callback?.run {
                            with(this as ReadChapterFragmentInflateTimer2UnlockScreen) {
                                thisApply.context?.run {
                                    fragment.viewModel.onTimerFinish()
                                }
                            }
                        }
                    }
                    // The subscription fragment has nothing to do on finish; its offer text stays
                    // at the last value shown.
                    2->{
                    }
                    // The audio book views do not call a view model. They send
                    // UnlockChapterAfterTimerFinished through the overlay's event lambda.
                    3->with(timerOwner as AudioBookLockTimerView) {
                        binding.tvPaywallTimer.text = "00 h 00 m 00"
                        callback?.run {
                            (this as TimerAudioBookLockOverlayKtTimerLockOverlayView).onLockOverlayEvent
                                .invoke(AudioBookLockOverlayEvent.UnlockChapterAfterTimerFinished)
                        }
                    }
                    // Same event as the timer overlay, raised through the ads overlay's callback
                    // type.
                    4->with(timerOwner as AudioBooksLockAdsView) {
                        binding.tvPaywallTimer.text = "00 h 00 m 00"
                        callback?.run {
                            (this as AdsAudioBookLockOverlayKtAdsLockOverlayView).onLockOverlayEvent
                                .invoke(AudioBookLockOverlayEvent.UnlockChapterAfterTimerFinished)
                        }
                    }
                    else->with(timerOwner as ChapterLockTimerViewV2) {
                        (binding.btSubTerms as TextView).text = "00 h 00 m 00"
                        callback?.run {
                            with(this as ReadChapterFragmentInflateTimerUnlockScreen) {
                                thisApply.context?.run {
                                    fragment.viewModel.onTimerFinish()
                                }
                            }
                        }
                    }
                }
            }
            // The service is told through updateStatus, whereas the view model below has its
            // status field set directly.
            1->with(owner as ThreeSubsTimerService) {
                updateStatus(TimerState.FINISHED)
            }
            else->(owner as TimerViewModel).status = TimerState.FINISHED
        }
    }

    /**
     * Each tick writes to the chosen owner. Apart from the subscription fragment, the text comes
     * from the owner's own counter and not from millisUntilFinished.
     */
    override fun onTick(millisUntilFinished: Long) {
        when(this.classId){
            0->{
                // Saving the remaining time lets the pausable timer start again from this point
                // after a cancel.
                val pausable = owner as CountDownTimerPausable
                pausable.millisRemaining = millisUntilFinished
                // Casts the same object a second time, so for classId 0 the owner must be both a
                // CountDownTimerPausable and a ChapterLockAdsViewV2SetupTimer1.
                val timer = pausable as ChapterLockAdsViewV2SetupTimer1
                val timerOwner = timer.owner
                when(timer.classId){
                    0->{
                        with(timerOwner as ChapterLockAdsViewV2) {
                            // Takes a fixed second off per tick whatever the interval is, so the
                            // display drifts from millisUntilFinished if ticks are skipped or the
                            // interval is not 1000.
                            initialCounter -= 1000
                            // Integer division drops any leftover milliseconds, so 3_724_999 gives
                            // 3724 seconds.
                            val second = initialCounter / 1000
                            val hours = TimeUnit.SECONDS.toHours(second)
                            // Worked example: 3724 s gives 1 hour, then 3724 - 3600 = 124 s gives
                            // 2 minutes.
                            val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
                            // Converting seconds to seconds leaves the value as it is; 124 - 120
                            // leaves 4, so the text reads "01 h 02 m 04".
                            val secondRemaining = TimeUnit.SECONDS.toSeconds(second - (3600 * hours) - (minute * 60))
                            // Passes the total seconds and the three parts, in that order, to fill
                            // the four %d slots of the format string.
                            d(
                                "update counter %d hours %d minutes %d seconds %d",
                                second,
                                hours,
                                minute,
                                secondRemaining
                            )
                            // Pads each part below 10 with a leading zero. Hours of 100 or more
                            // keep all their digits, for example "123 h 05 m 09".
                            fun setHours() = buildString {
                                val h = if (hours < 10) "0$hours" else hours.toString()
                                val m = if (minute < 10) "0$minute" else minute.toString()
                                val s =
                                    if (secondRemaining < 10) "0$secondRemaining" else secondRemaining.toString()
                                append(h)
                                append(" h ")
                                append(m)
                                append(" m ")
                                append(s)
                            }
                            (binding.tvSubHeader as TextView).text = setHours()
                        }
                    }
                    // Same counter and format as the ads view, but written to langSpacer on the
                    // second timer lock view.
                    1->{
                        with(timerOwner as ChapterLockTimerView2) {
                            initialCounter -= 1000
                            val second = initialCounter / 1000
                            val hours = TimeUnit.SECONDS.toHours(second)
                            val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
                            val secondRemaining = TimeUnit.SECONDS.toSeconds(
                                second - (3600 * hours) - (minute * 60)
                            )
                            d(
                                "update counter %d hours %d minutes %d seconds %d",
                                second,
                                hours,
                                minute,
                                secondRemaining
                            )
                            // Builds each padded part with a nested buildString, which gives the
                            // same text as the template strings in the branch above.
                            fun setHours() = buildString {
                                val h = if (hours < 10) buildString {
                                    append("0")
                                    append(hours)
                                } else hours.toString()
                                val m = if (minute < 10) buildString {
                                    append("0")
                                    append(minute)
                                } else minute.toString()
                                val s = if (secondRemaining < 10) buildString {
                                    append("0")
                                    append(secondRemaining)
                                } else secondRemaining.toString()
                                append(h)
                                append(" h ")
                                append(m)
                                append(" m ")
                                append(s)
                            }
                            (binding.langSpacer as TextView).text = setHours()
                        }
                    }
                    // The subscription fragment keeps no counter of its own. It shows the
                    // platform's remaining time directly, in whole seconds.
                    2->{
                        with(timerOwner as Subscription21Fragment) {
                            // Truncates, so for example 45_300 ms shows as 45.
                            val second = millisUntilFinished / 1000
                            // Formats a string resource with 0 and the seconds as its two
                            // arguments. The !! throws if the fragment's binding is null when a
                            // tick arrives.
                            _binding!!.tvLimitedOffer.text = getString(
                                2132018417,
                                0,
                                second
                            )
                        }
                    }
                    // Uses the same per-second countdown and "HH h MM m SS" text, written to the
                    // audio book timer view's paywall label.
                    3->{
                        with(timerOwner as AudioBookLockTimerView) {
                            initialCounter -= 1000
                            val second = initialCounter / 1000
                            val hours = TimeUnit.SECONDS.toHours(second)
                            val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
                            val secondRemaining = TimeUnit.SECONDS.toSeconds(
                                second - (3600 * hours) - (minute * 60)
                            )
                            d(
                                "update counter %d hours %d minutes %d seconds %d",
                                second,
                                hours,
                                minute,
                                secondRemaining
                            )
                            fun setHours() = buildString {
                                val h = if (hours < 10) buildString {
                                    append("0")
                                    append(hours)
                                } else hours.toString()
                                val m = if (minute < 10) buildString {
                                    append("0")
                                    append(minute)
                                } else minute.toString()
                                val s = if (secondRemaining < 10) buildString {
                                    append("0")
                                    append(secondRemaining)
                                } else secondRemaining.toString()
                                append(h)
                                append(" h ")
                                append(m)
                                append(" m ")
                                append(s)
                            }

                            // Unlike the chapter views, this binding field is used without a cast
                            // to TextView.
                            binding.tvPaywallTimer .text = setHours()
                        }
                    }
                    // Matches the audio book timer view step for step, but decrements and shows
                    // the ads lock view's own initialCounter.
                    4->{
                        with(timerOwner as AudioBooksLockAdsView) {
                            initialCounter -= 1000
                            val second = initialCounter / 1000
                            val hours = TimeUnit.SECONDS.toHours(second)
                            val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
                            val secondRemaining = TimeUnit.SECONDS.toSeconds(
                                second - (3600 * hours) - (minute * 60)
                            )
                            d(
                                "update counter %d hours %d minutes %d seconds %d",
                                second,
                                hours,
                                minute,
                                secondRemaining
                            )
                            fun setHours() = buildString {
                                val h = if (hours < 10) buildString {
                                    append("0")
                                    append(hours)
                                } else hours.toString()
                                val m = if (minute < 10) buildString {
                                    append("0")
                                    append(minute)
                                } else minute.toString()
                                val s = if (secondRemaining < 10) buildString {
                                    append("0")
                                    append(secondRemaining)
                                } else secondRemaining.toString()
                                append(h)
                                append(" h ")
                                append(m)
                                append(" m ")
                                append(s)
                            }

                            binding.tvPaywallTimer .text = setHours()
                        }
                    }
                    else->{
                        // Every inner classId other than 0 to 4 is treated as a
                        // ChapterLockTimerViewV2.
                        with(timerOwner as ChapterLockTimerViewV2) {
                            initialCounter -= 1000
                            val second = initialCounter / 1000
                            val hours = TimeUnit.SECONDS.toHours(second)
                            val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
                            val secondRemaining = TimeUnit.SECONDS.toSeconds(
                                second - (3600 * hours) - (minute * 60)
                            )
                            d(
                                "update counter %d hours %d minutes %d seconds %d",
                                second,
                                hours,
                                minute,
                                secondRemaining
                            )
                            // Same zero padding as the other views; the result goes to btSubTerms,
                            // cast to TextView.
                            fun setHours() = buildString {
                                val h = if (hours < 10) buildString {
                                    append("0")
                                    append(hours)
                                } else hours.toString()
                                val m = if (minute < 10) buildString {
                                    append("0")
                                    append(minute)
                                } else minute.toString()
                                val s = if (secondRemaining < 10) buildString {
                                    append("0")
                                    append(secondRemaining)
                                } else secondRemaining.toString()
                                append(h)
                                append(" h ")
                                append(m)
                                append(" m ")
                                append(s)
                            }
                            (binding.btSubTerms as TextView).text = setHours()
                        }
                    }
                }
            }
            // Lowers the service's stored total by exactly 1000 ms per tick rather than copying
            // millisUntilFinished. The new value is then pushed through update.
            1->{
                with(owner as ThreeSubsTimerService) {
                    _totalTimeInMill -= 1000L
                    update(_totalTimeInMill)
                }
            }
            else->{
                // The view model's countdown works the same way: _totalTime drops by 1000 ms each
                // tick and is passed to update.
                with(owner as TimerViewModel) {
                    _totalTime -= 1000L
                    update(_totalTime)
                }
            }
        }
    }
}
