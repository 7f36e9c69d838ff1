/*
 * Loads chapter lists and chapter details through three tiers: in-memory maps, the local stores,
 * then the remote source, filling the faster tiers when a slower one answers. Both fetch methods
 * switch to the injected IO dispatcher. The two maps are shared by every call on one instance and
 * have no locking. The list path and the detail path are independent: fetching details never reads
 * the list cache.
 */
package gm.passion.app.domain.chapters

import gm.passion.app.chapters.ChaptersLocalDataSource
import gm.passion.app.data.Response
import gm.passion.app.data.remote.RemoteDataSource
import gm.passion.app.models.Chapter
import gm.passion.app.models.ChapterDetails
import gm.passion.app.models.local.LocalChapter
import gm.passion.app.models.local.toChapterDetails
import gm.passion.app.models.local.toLocalChapter2
import gm.passion.app.shared.data.local.domain.data.chapter_local.MPChapterLocalDataSource
import gm.passion.app.shared.data.local.domain.data.chapters_cache.MPChaptersLocalDataSource
import gm.passion.app.shared.graphql.data.models.MPChapter
import gm.passion.app.shared.graphql.data.models.MPLocalChapter
import gm.passion.app.util.extensions.error
import gm.passion.app.util.extensions.failure
import gm.passion.app.util.extensions.toChapterList

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChaptersRepo(
    private val ioDispatcher: CoroutineDispatcher,
    val remoteDataSource: RemoteDataSource,
    chaptersLocalDataSource: ChaptersLocalDataSource,
    private val mpChaptersLocalDataSource: MPChaptersLocalDataSource,
    private val mpChapterLocalDataSource: MPChapterLocalDataSource
) {
    /**
     * Keyed by book id; an empty list stored here is skipped on read, so it never stops a fetch.
     */
    val chapterListCache: MutableMap<String, List<Chapter>> by lazy {
        mutableMapOf<String, List<Chapter>>()
    }

    // Keyed by "bookId:chapterId".
    val chapterCache: MutableMap<String, ChapterDetails> by lazy {
        mutableMapOf<String, ChapterDetails>()
    }

    suspend fun fetchChaptersForBookId(bookId: String?): Response<List<Chapter>> =
        withContext(ioDispatcher) {
            // A null book id returns an error before any tier is consulted.
            if (bookId == null) return@withContext "Book id was null".error()

            // Only a non-empty cached list is returned; an empty one falls through to the local
            // store.
            chapterListCache[bookId]?.let { cached ->
                if (cached.isNotEmpty()) {
                    return@withContext Response(cached)
                }
            }

            val localChapters = mpChaptersLocalDataSource.getChaptersList(id = bookId)
                ?.toChapterList()
            // A local hit is copied into the memory map, so the next call for this book stops at
            // the first tier.
            if (!localChapters.isNullOrEmpty()) {
                chapterListCache[bookId] = localChapters
                return@withContext Response(localChapters)
            }

            val result = remoteDataSource.fetchChapters(bookId)
            // A failed remote call and an empty list both end here with the same error, and
            // nothing is cached, so the next call tries the remote again.
            val chapters = result.getOrNull()?.takeIf(Collection<*>::isNotEmpty)
                ?: return@withContext "Chapters list not found".error()
            val chapterList = if (result.getOrNull() == null) {
                return@withContext "Chapter List is null".error()
            } else {
                result.getOrNull().orEmpty()
            }
            chapterListCache[bookId] = chapterList

            // Each chapter is copied field by field into the local list store under the book id,
            // which the local lookup above reads on later calls.
            mpChaptersLocalDataSource.insertModel(
                key = bookId,
                data = chapterList.map { chapter ->
                    MPChapter(
                        bookUid = chapter.bookUid,
                        title = chapter.title,
                        createdAt = chapter.createdAt,
                        chapterId = chapter.chapterId,
                        position = chapter.position,
                        isFree = chapter.isFree,
                        previousId = chapter.previousId,
                        nextId = chapter.nextId,
                        onTimer = chapter.onTimer,
                        price = chapter.price,
                        bucketLink = chapter.bucketLink,
                        cdnLink = chapter.cdnLink
                    )
                }
            )

            return@withContext Response(chapterList)
        }

    suspend fun fetchChapter(
        bookId: String?,
        chapterNumber: String?
    ): Response<ChapterDetails> = withContext(ioDispatcher) {
        // The key is built from string templates, so a null id appears as the text "null", e.g.
        // bookId null and chapterNumber "7" give "null:7".
        chapterCache["$bookId:$chapterNumber"]?.let { cached ->
            return@withContext Response(cached)
        }

        // The local lookup uses only the chapter id, not the book id. A hit is rebuilt as a
        // LocalChapter, converted to details and cached under the combined key.
        mpChapterLocalDataSource.getChapterById(id = chapterNumber.orEmpty())?.let { localChapter ->
            LocalChapter(
                localChapter.chapterId,
                localChapter.text,
                localChapter.title,
                localChapter.prev,
                localChapter.next,
                localChapter.position,
                localChapter.bookId,
                localChapter.bookUid,
                localChapter.cdnLink,
                localChapter.bucketLink,
                localChapter.createdAt,
                localChapter.isFree,
                localChapter.audioLink
            ).toChapterDetails().also { chapter ->
                chapterCache["$bookId:$chapterNumber"] = chapter
                // This return leaves the whole withContext block, so the remote calls below are
                // skipped.
                return@withContext Response(chapter)
            }
        }

        // The result pairs a wrapper holding the chapter and its index with the book's chapter
        // list.
        val result = remoteDataSource.fetchChapterDetailsById(bookId.orEmpty(), chapterNumber.orEmpty())

        val chapterWithList = result.getOrNull()
        val url = chapterWithList?.first?.chapter?.cdnLink
        // The chapter text comes from a second remote call keyed by the CDN link taken from the
        // detail result.
        val text = remoteDataSource.fetchChapterTextById(url)

        // Without the detail pair there is nothing to build, so a failure Response is returned.
        if (chapterWithList == null) return@withContext IllegalStateException().failure()

        val chapters = chapterWithList.second
        val lastChapter = chapters.lastIndex
        val totalChapters = chapters.size

        val chapterWrapper = chapterWithList.first
        val currentChapter = chapterWrapper.chapter
        // The wrapper index is zero-based, while position is one-based: index 0 gives position 1.
        val currentChapterIndex = (chapterWrapper.index + 1L)
        val waitTime = currentChapter?.onTimer
        val price = currentChapter?.price
        val bucketLink = currentChapter?.bucketLink
        val cdnLink = currentChapter?.cdnLink
        // A missing chapter yields empty title and text, not-free, and null links and price.
        val isFree = currentChapter?.isFree ?: false
        val audioLink = currentChapter?.audioLink

        val chapter =
            gm.passion.app.models.ChapterDetails(
                text = text ?: "",
                title = currentChapter?.title ?: "",
                prev = currentChapter?.previousId,
                next = currentChapter?.nextId,
                position = currentChapterIndex,
                onTimer = waitTime,
                price = price,
                bucketLink = bucketLink,
                cdnLink = cdnLink,
                chapterId = chapterNumber,
                isFree = isFree,
                audioLink = audioLink
            )

        // A chapter whose text failed to load is returned but neither cached nor stored, so a later
        // call fetches the text again.
        if (text == null) return@withContext Response(chapter)
        chapterCache["$bookId:$chapterNumber"] = chapter

        // The details are converted with the book and chapter ids, then stored under the chapter
        // id, the same key the local lookup above uses.
        val localChapterData = chapter.toLocalChapter2(bookId.orEmpty(), chapterNumber.orEmpty())

        mpChapterLocalDataSource.insertModel(
            key = localChapterData.chapterId,
            data = MPLocalChapter(
                chapterId = localChapterData.chapterId,
                text = localChapterData.text,
                title = localChapterData.title,
                prev = localChapterData.prev,
                next = localChapterData.next,
                position = localChapterData.position,
                bookId = localChapterData.bookId,
                bookUid = localChapterData.bookUid,
                cdnLink = localChapterData.cdnLink,
                bucketLink = localChapterData.bucketLink,
                createdAt = localChapterData.createdAt,
                isFree = localChapterData.isFree,
                audioLink = localChapterData.audioLink
            )

        )

        return@withContext Response(chapter)
    }
}
