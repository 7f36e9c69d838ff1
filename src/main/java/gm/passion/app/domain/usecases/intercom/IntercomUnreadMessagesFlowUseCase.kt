package gm.passion.app.domain.usecases.intercom

import io.intercom.android.sdk.UnreadConversationCountListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The count of unread Intercom conversations, fed by [listener] while a screen has it registered. */
class IntercomUnreadMessagesFlowUseCase(private val ioScope: CoroutineScope) {
    private val _unreadMessagesCount = MutableStateFlow(0)
    val unreadMessagesCount = _unreadMessagesCount.asStateFlow()

    val listener = UnreadConversationCountListener { count ->
        ioScope.launch { _unreadMessagesCount.emit(count) }
    }
}
