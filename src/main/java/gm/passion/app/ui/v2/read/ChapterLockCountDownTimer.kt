package gm.passion.app.ui.v2.read

import android.view.ViewGroup
import android.widget.TextView

import gm.passion.app.R
import gm.passion.app.ui.subscription.Subscription21Fragment
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBookLockTimerView
import gm.passion.app.ui.v2.audio_books.lock_overlay.AudioBooksLockAdsView
import gm.passion.app.util.CountDownTimerPausable
import gm.passion.app.util.extensions.d
import java.util.concurrent.TimeUnit

// classId tells which host created the timer
class ChapterLockCountDownTimer : CountDownTimerPausable {
  /**
   * Set to 0 by ChapterLockAdsViewV2, 5 by ChapterLockTimerViewV2, 3 by AudioBookLockTimerView and
   * 4 by AudioBooksLockAdsView.
   */
  val classId: Int
  val owner: Any

  constructor(
    timerHost: ViewGroup,
    initialCounter: Long,
    classId: Int
  ) : super(initialCounter) {
    this.classId = classId
    owner = timerHost
  }

  /**
   * The paywall's limited-offer countdown (classId 2); the fragment timer always starts from 60000.
   */
  constructor(fragment: Subscription21Fragment) : super(60000L) {
    classId = 2
    owner = fragment
  }

  /**
   * The display counts the view's own initialCounter down by 1000 per tick, not
   * millisUntilFinished, as "HH h MM m SS" (3,725,000 ms gives "01 h 02 m 05").
   */
  override fun onTick(millisUntilFinished: Long) {
    when (classId) {
      // Subscription21Fragment shows the seconds left of millisUntilFinished (59,999 ms as 59).
      2 -> with(owner as Subscription21Fragment) {
        _binding?.tvLimitedOffer?.text = getString(R.string.paywall_limited_offer_timer, 0, millisUntilFinished / 1000)
      }
      0 -> with(owner as ChapterLockAdsViewV2) {
        initialCounter -= 1000
        (binding.tvSubHeader as TextView).text = formatCounter(initialCounter)
      }
      // The audio player's timer (3) and ads (4) lock views
      3 -> with(owner as AudioBookLockTimerView) {
        initialCounter -= 1000
        binding.tvPaywallTimer.text = formatCounter(initialCounter)
      }
      4 -> with(owner as AudioBooksLockAdsView) {
        initialCounter -= 1000
        binding.tvPaywallTimer.text = formatCounter(initialCounter)
      }
      else -> with(owner as ChapterLockTimerViewV2) {
        initialCounter -= 1000
        (binding.btSubTerms as TextView).text = formatCounter(initialCounter)
      }
    }
  }

  // CountDownTimer can call onFinish without a last zero tick, so the display is set to zero.
  override fun onFinish() {
    when (classId) {
      // Subscription21Fragment has no finish action; its text stays at the last tick.
      2 -> {}
      0 -> ((owner as ChapterLockAdsViewV2).binding.tvSubHeader as TextView).text = "00 h 00 m 00"
      // The audio player's lock views tell their overlay that the wait is over.
      3 -> with(owner as AudioBookLockTimerView) {
        binding.tvPaywallTimer.text = "00 h 00 m 00"
        callback?.onTimerFinish()
      }
      4 -> with(owner as AudioBooksLockAdsView) {
        binding.tvPaywallTimer.text = "00 h 00 m 00"
        callback?.onTimerFinish()
      }
      else -> ((owner as ChapterLockTimerViewV2).binding.btSubTerms as TextView).text = "00 h 00 m 00"
    }
  }

  private fun formatCounter(counter: Long): String {
    val second = counter / 1000
    val hours = TimeUnit.SECONDS.toHours(second)
    // Whole hours are removed before minutes and seconds are taken, so both stay within 0..59.
    val minute = TimeUnit.SECONDS.toMinutes(second - (3600 * hours))
    val secondRemaining = TimeUnit.SECONDS.toSeconds(second - (3600 * hours) - (minute * 60))
    d("update counter", "$second s: $hours h $minute m $secondRemaining s")
    // Values below 10 get a leading zero; hours of 100 or more are printed in full.
    fun pad(v: Long) = if (v < 10) "0$v" else v.toString()
    return "${pad(hours)} h ${pad(minute)} m ${pad(secondRemaining)}"
  }
}
