/*
 * If the settings tooltip check passes, it waits, shows the interface and runs
 * StartReadingToolTipAction; otherwise it yields null.
 */
package gm.passion.app.ui.read

import kotlinx.coroutines.delay

suspend fun ReadChapterFragment.settingsTooltipFlow() = viewModel
    .takeIf { it.isShowReadingSettingsTooltipUseCase() }
    ?.let { _ ->
        delay(800L)

        showInterface()

        StartReadingToolTipAction(viewModel)()
    }
