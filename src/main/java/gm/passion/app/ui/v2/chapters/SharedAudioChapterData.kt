/*
 * Pairs a chapter id with the id of its book.
 */
package gm.passion.app.ui.v2.chapters

data class SharedAudioChapterData(
    val chapterId:String,
    val bookId:String)
