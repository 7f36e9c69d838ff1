package gm.passion.app.usecases.reading

import kotlinx.coroutines.channels.Channel

class ReadingFlowHolderUseCase {

    /**
     * Kept as the channel so that updates can be sent. Readers collect it through receiveAsFlow,
     * which hands each sent value to exactly one collector. With several collectors, the values
     * are split between them rather than copied to each.
     */
    val chapterUpdate = Channel<Any>(Channel.BUFFERED)
}
