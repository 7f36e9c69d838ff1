package gm.passion.app.ui.v2.engage_user_reviews.rate_us

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.firebase.database.FirebaseDatabase
import gm.passion.app.ProgramStart
import gm.passion.app.R
import gm.passion.app.domain.AppSettingsConfigPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.shared.profile.data.local.MPProfileConfigSharedPref
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.read.ReadChapterFragment
import gm.passion.app.ui.v2.read.ChapterLockTimerViewV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rate-us sheet from the program's start: the reader asks once the user has unlocked a
 * chapter, and a low rating opens the "make us better" sheet.
 */
@RunWith(RobolectricTestRunner::class)
class RateUsStartTest {
    private val start = ProgramStart()

    @After
    fun release() = start.release()

    @Test
    fun unlockingAChapterAsksForARatingAndALowOneForFeedback() {
        // The prompt is on from the first unlocked chapter (remote config, set on the QA config screen).
        AppSettingsConfigPref(start.app).sharedPref.edit().putString("response_user_dynamic_interaction_on", "1")
            .putString("response_user_dynamic_interaction_data", """{"chapter":1,"day":7}""").commit()
        start.welcomeOfferClaimed()
        start.signIn(onboarded = true)
        val intent = start.launch("passion://open/chapter?bookId=b-lighthouse&chapterId=c-lighthouse-2")
        val main = Robolectric.buildActivity(MainWrapperActivity::class.java, intent).setup().get()
        val reader = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<ReadChapterFragment>().firstOrNull()?.takeIf { it.view != null }
        }
        FirebaseDatabase.getInstance().getReference("users").child(start.auth.currentUser!!.uid).child("coins_current").setValue(50)
        ProfileConfigSharedPref(start.app).sharedPref.edit().putInt("key_user_profile_coins", 50).commit()
        val overlay = start.awaitValue { reader.lockOverlay as? ChapterLockTimerViewV2 }
        overlay.binding.btEnableNotifications.performClick()

        val sheet = start.awaitValue {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.fragments
                .filterIsInstance<LocalRateUsBottomSheetFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        }
        assertEquals(R.id.localRateUsBottomSheet, start.navController(main).currentDestination?.id)
        // The sheet starts the count of unlocked chapters again.
        assertEquals(0, MPProfileConfigSharedPref(start.app).sharedPref.getInt("KEY_CHAPTER_UNLOCK_TO_SHOW_RATE_US_COUNTER", -1))

        // Two stars of five: the reader asks how to make the app better.
        val stars = start.awaitValue { sheet.view?.let(::clickables)?.takeIf { it.size >= 5 } }
        stars[1].config[SemanticsActions.OnClick].action!!.invoke()
        start.awaitValue { reader.binding.cvBottomSheet.takeIf { it.isShown } }
    }

    /** The nodes of a Compose screen that take a tap, in screen order. */
    private fun clickables(view: View): List<SemanticsNode> {
        val root = ((view as ViewGroup).getChildAt(0) as? ViewRootForTest) ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.unmergedRootSemanticsNode)
    }
}
