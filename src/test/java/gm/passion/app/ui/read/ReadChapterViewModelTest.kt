package gm.passion.app.ui.read

import gm.passion.app.data.Status
import androidx.work.testing.WorkManagerTestInitHelper
import gm.passion.app.domain.dao.ChaptersNotificationDao
import gm.passion.app.domain.presistence.NotificationsRepo
import gm.passion.app.models.Book
import gm.passion.app.models.ChapterDetailsWrapper
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.recorded
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The reading screen's view model, made as the DI graph makes it, on the replacement backend:
 * opening a chapter fetches its body and its unlock state; finishing it opens the next one; a
 * locked chapter is unlocked with coins only when the balance covers its price.
 */
@RunWith(RobolectricTestRunner::class)
class ReadChapterViewModelTest {
    private val graph = AppGraph().apply {
        startBilling()
        // WorkManager, which the app starts, schedules the locked chapter's unlock notification.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }
    // The chapter notifications' database, which the DI graph opens beside the selections one.
    private val notifications = NotificationsRepo(graph.app).db.also {
        graph.bind(ChaptersNotificationDao::class.java, it.chaptersNotificationDao())
    }
    private val viewModel = graph.get<ReadChapterViewModel>()
    private val book: Book = runBlocking { graph.base.booksRepo.fetchFullBookById("b-lighthouse").getOrNull()!! }

    @After
    fun tearDown() {
        notifications.close()
        graph.close()
    }

    private fun open(chapterId: String): ChapterDetailsWrapper {
        viewModel.fetchData(book, chapterId, -1L, false)
        return awaitValue {
            viewModel.contentState.value.takeIf { it.status == Status.Success }?.data
                ?.takeIf { it.details?.chapterId == chapterId }
        }
    }

    @Test
    fun openingAChapterFetchesItsBodyFromTheBackend() {
        val content = open("c-lighthouse-1")
        assertTrue(content.details!!.text.startsWith("The box was under the third stair"))
        assertEquals("c-lighthouse-2", content.details!!.next)
        // The first chapter is free: nothing locks it.
        assertTrue(content.allowed)
        assertEquals("c-lighthouse-1", viewModel.chapter!!.chapterId)
    }

    @Test
    fun finishingAChapterMarksItReadAndOpensTheNextOne() {
        open("c-lighthouse-1")
        // Scrolled to the bottom: the chapter counts as finished.
        viewModel.openNextChapter(true, 1f, 1f)
        val next = awaitValue {
            viewModel.contentState.value.takeIf { it.status == Status.Success }?.data
                ?.takeIf { it.details?.chapterId == "c-lighthouse-2" }
        }
        assertEquals("Low Tide", next.details!!.title)
        assertEquals("c-lighthouse-2", viewModel.chapter!!.chapterId)
        assertTrue(awaitValue { runBlocking { graph.base.db.myChapterDao().getByChapterId("c-lighthouse-1") }?.takeIf { it.finished } }.finished)
    }

    @Test
    fun aLockedChapterIsUnlockedWithCoinsOnlyWhenTheBalanceCoversItsPrice() {
        val content = open("c-lighthouse-2")
        assertFalse(content.allowed)
        assertTrue(content.myChapter!!.locked)
        val prefs = graph.base.profileConfig
        // The chapter costs 15 coins; 10 are not enough: the shop opens.
        prefs.sharedPref.edit().putInt("key_user_profile_coins", 10).commit()
        val navigation = viewModel.navDirectionsState.recorded()
        viewModel.unlockChapter()
        awaitValue { navigation.firstOrNull() }
        assertEquals(Status.Error, awaitValue { viewModel.lockOverlayUiState.value }.status)
        assertEquals(10, prefs.getCoins())
        assertTrue(runBlocking { graph.base.db.myChapterDao().getByChapterId("c-lighthouse-2") }!!.locked)

        prefs.sharedPref.edit().putInt("key_user_profile_coins", 50).commit()
        viewModel.unlockChapter()
        val unlocked = awaitValue { viewModel.lockOverlayUiState.value?.takeIf { it.status == Status.Success } }
        assertNotNull(unlocked.data)
        assertFalse(unlocked.data!!.locked)
        assertEquals(35, prefs.getCoins())
        val myChapter = runBlocking { graph.base.db.myChapterDao().getByChapterId("c-lighthouse-2") }!!
        assertFalse(myChapter.locked)
        assertEquals("coin", myChapter.unlockType)
    }
}
