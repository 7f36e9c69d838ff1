package gm.passion.app.ui.v2.main.rewards.dialog.view_models

/**
 * The life of a countdown: made, running, stopped before its end, run out.
 */
enum class TimerState {
    CREATED, STARTED, STOPPED, FINISHED
}
