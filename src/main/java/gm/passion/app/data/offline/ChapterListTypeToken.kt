/*
 * Captures the generic type List<LocalChapter> so Gson can deserialize chapter lists.
 */
package gm.passion.app.data.offline

import com.google.gson.reflect.TypeToken

import gm.passion.app.models.local.LocalChapter

class ChapterListTypeToken : TypeToken<List<LocalChapter>>() {

}
