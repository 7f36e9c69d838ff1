/*
 * Gson maps the JSON key book_id onto bookId, paired with a key string.
 */
package gm.passion.app.models.responses

import com.google.gson.annotations.SerializedName

data class CampaignBook(

    @SerializedName("book_id")
    val bookId: String,

    val key: String,
)
