/*
 * Drives the last-chance countdown whose state lives in ThreeSubsTimerService and re-exposes that
 * service's text and status flows. startTimer first asks the visibility use case and tears down
 * any timer if the button is hidden. Otherwise it turns the remaining seconds into milliseconds
 * and replaces the running CountDownTimer. Each tick feeds the remaining time into the service,
 * and the service gets STOPPED when the count reaches zero.
 */
package gm.passion.app.domain.usecases.timer

import android.os.CountDownTimer
import gm.passion.app.data.services.ThreeSubsTimerService
import gm.passion.app.ui.v2.main.rewards.dialog.view_models.TimerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ThreeSubTimerUseCase(val threeSubsTimerService: ThreeSubsTimerService,
                           val getThreeSubLastChanceTimeLeftUseCase: GetThreeSubLastChanceTimeLeftUseCase,
                           val isShowThreeSubLastChanceTimerButtonUseCase: IsShowThreeSubLastChanceTimerButtonUseCase
) {

    val timerTime = threeSubsTimerService.timerText

    val timerState: Flow<TimerState> = threeSubsTimerService.status

    suspend fun startTimer() {
        // The last-chance button is hidden, so no countdown is needed
        if (!isShowThreeSubLastChanceTimerButtonUseCase()) {
            threeSubsTimerService.timer?.cancel()
            threeSubsTimerService.timer = null
            return
        }

        // CountDownTimer works in milliseconds, e.g. 90 s left becomes 90000.
        val timeLeft = getThreeSubLastChanceTimeLeftUseCase() * 1000

        threeSubsTimerService._totalTimeInMill = timeLeft

        // Cancelling the old timer first keeps two timers from writing into the service at once.
        threeSubsTimerService.timer?.cancel()
        threeSubsTimerService.timer =
            object : CountDownTimer(threeSubsTimerService._totalTimeInMill, 1) {
                override fun onTick(millisUntilFinished: Long) {
                    // The service's total is overwritten on every tick, so it always holds the
                    // latest remaining time.
                    threeSubsTimerService._totalTimeInMill = millisUntilFinished

                    threeSubsTimerService.scope.launch {
                        threeSubsTimerService.update(
                            millisUntilFinished
                        )
                    }
                }

                override fun onFinish() {
                    threeSubsTimerService.updateStatus(TimerState.STOPPED)
                }
            }

        // The timer starts before STARTED is reported.
        threeSubsTimerService.timer!!.start()
        threeSubsTimerService.updateStatus(TimerState.STARTED)
    }
}
