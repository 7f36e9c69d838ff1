/*
 * Marks the stored record for a chapter as finished, and writes nothing if no record exists under
 * its chapterId.
 */
package gm.passion.app.ui.read

import gm.passion.app.models.Chapter

suspend fun ReadChapterViewModel.runMarkChapterAsRead(chapter: Chapter) {
    myChapterDao.getByChapterId(chapter.chapterId)?.let { myChapter ->
        myChapter.finished = true
        myChapterDao.update(myChapter)
    }
}
