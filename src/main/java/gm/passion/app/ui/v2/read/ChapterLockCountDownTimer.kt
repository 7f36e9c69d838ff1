package gm.passion.app.ui.v2.read

import android.view.ViewGroup

import gm.passion.app.ui.subscription.Subscription21Fragment
import gm.passion.app.util.CountDownTimerPausable

// classId tells which host created the timer
class ChapterLockCountDownTimer : CountDownTimerPausable {
  /**
   * Set to 0 by ChapterLockAdsViewV2, 5 by ChapterLockTimerViewV2 and 2 by the fragment
   * constructor.
   */
  val classId: Int
  private val owner: Any

  constructor(
    timerHost: ViewGroup,
    initialCounter: Long,
    classId: Int
  ) : super(initialCounter) {
    this.classId = classId
    owner = timerHost
  }

  /**
   * The fragment timer always starts from 60000.
   */
  constructor(fragment: Subscription21Fragment) : super(60000L) {
    classId = 2
    owner = fragment
  }
}
