/*
 * Captures List<LocalChapter> as a Gson TypeToken, keeping the element type at runtime.
 */
package gm.passion.app.chapters

import com.google.gson.reflect.TypeToken

import gm.passion.app.models.local.LocalChapter

class ChapterListType : TypeToken<List<LocalChapter>>()
