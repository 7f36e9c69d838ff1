package com.minolin.tapsdk.callback

import kotlinx.serialization.json.JsonObject

/**
 * Receives the payload of a quick-questions message from the page.
 */
fun interface TRQQDataCallback {
    fun onQuickQuestionDataReceived(payload: JsonObject?)
}
