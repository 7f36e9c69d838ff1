package gm.passion.app.usecases.reading

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ReadingFlowHolderUseCase {

    /**
     * receiveAsFlow hands each sent value to exactly one collector. With several collectors, the
     * values are split between them rather than copied to each.
     */
    val chapterUpdate = Channel<Any>(Channel.BUFFERED)
        .receiveAsFlow()
}
