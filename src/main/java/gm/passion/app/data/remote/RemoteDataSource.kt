/*
 * Loads a book's chapter list over GraphQL, keeps non-empty lists in an in-memory map keyed by
 * book id, and finds one chapter and its position in that list. Chapter bodies are fetched
 * separately as plain text by a blocking HTTP GET on the chapter's reference URL.
 * fetchChapterDetailsById goes through fetchChapters, so it reuses the map and fills it on a miss.
 */
package gm.passion.app.data.remote

import gm.passion.app.auth.AuthHolder
import gm.passion.app.data.Response
import gm.passion.app.models.Chapter
import gm.passion.app.models.wrappers.ChapterDetailsWrapper
import gm.passion.app.shared.graphql.data.source.MPRemoteGraphqlDataSource

import okhttp3.OkHttpClient
import okhttp3.Request

import gm.passion.app.util.extensions.failure
import gm.passion.app.util.extensions.toChapterList

class RemoteDataSource(
    private val okHttpClient: OkHttpClient,
    authHolder: AuthHolder,
    private val mpRemoteGraphqlDataSource: MPRemoteGraphqlDataSource,
) {

    /**
     * Entries are added only after a successful, non-empty fetch and are never removed here, so
     * later calls for the same book are served from memory.
     */
    val memCacheSmallChapters = mutableMapOf<String, List<Chapter>>()

    suspend fun fetchChapterDetailsById(bookId: String, chapterId: String): Response<Pair<ChapterDetailsWrapper, List<Chapter>>> {
        @Suppress("UNCHECKED_CAST")
        val chapters = fetchChapters(bookId).getOrNull() as List<Chapter>?
        val chapter = chapters?.find { it.chapterId == chapterId }
            ?: return Response.failure(IllegalStateException())

        // This second scan finds the position: for chapters a, b, c and id b it gives 1.
        val currentChapterIndex = chapters.indexOfFirst { it.chapterId == chapterId }

        return Response(ChapterDetailsWrapper(currentChapterIndex, chapter) to chapters)
    }

    fun fetchChapterTextById(bodyRef: String?): String? {
        if (bodyRef.isNullOrBlank()) return null

        val request = Request.Builder()
            .url(bodyRef)
            .build()

        // The call runs synchronously on the calling thread, and a non-2xx status gives null
        // rather than an error.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            return response.body?.string()
        }
    }

    suspend fun fetchChapters(bookId: String): Response<List<Chapter>> {

        memCacheSmallChapters[bookId]?.let {
            return Response(it)
        }

        val chaptersResponse = mpRemoteGraphqlDataSource.fetchBookWithChapters(bookId).pair.second

        return chaptersResponse.chapters
            ?.takeIf { it.isNotEmpty() }
            ?.toChapterList()
            ?.apply {
                memCacheSmallChapters[bookId] = this
            }
            ?.let { Response(it) }
            ?: Response.failure(IllegalStateException())
    }
}
