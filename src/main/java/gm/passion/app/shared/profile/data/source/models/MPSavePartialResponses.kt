/*
 * Combines several save outcomes into one result.
 */
package gm.passion.app.shared.profile.data.source.models

data class MPSavePartialResponses(
    val responseList: List<MPSavePartialResponse>,
) {

    fun isSuccess(): Boolean {
        // True only when no response failed, so an empty list yields true.
        return responseList.filter { !it.isSuccess }.isEmpty()
    }

    /**
     * Keeps every error text, including those from successful responses.
     */
    fun messageList(): ArrayList<String> {
        return ArrayList(responseList.map { it.error })
    }
}
