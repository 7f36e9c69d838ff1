/*
 * Tests the reading-reward dialog's view model against an app graph built anew for each test,
 * setting or reading the read-seconds counter in the rewards preferences directly. Each check goes
 * through shown(), which asks for a fetch and waits for the state that fetch produces, so it sees
 * the effect of the writes made just before. The cases are too little reading, the minutes shown,
 * and a claim that credits coins, clears the counter and starts the wait.
 */
package gm.passion.app.ui.v2.main.rewards.dialog.view_models

import gm.passion.app.config.RewardConfig.ReadingRewardDialogState
import gm.passion.app.data.Status
import gm.passion.app.domain.persistence.RewardsConfigSharedPref
import gm.passion.app.domain.usecases.rewards.RewardsReadingUseCase
import gm.passion.app.models.RewardReadingState
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitCall
import gm.passion.app.ui.awaitValue
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Coins for reading a quarter of an hour a day, claimed from the reading-reward dialog. */
@RunWith(RobolectricTestRunner::class)
class ReadingRewardTest {
    private lateinit var graph: AppGraph
    private lateinit var dialog: ReadingRewardViewModelV2
    /**
     * A getter rather than a stored value, so it resolves against the graph that setUp builds for
     * the current test.
     */
    private val rewards get() = graph.get<RewardsConfigSharedPref>()

    @Before
    fun setUp() {
        graph = AppGraph()
        dialog = graph.get()
    }

    @After
    fun tearDown() = graph.close()

    private fun shown(): RewardReadingState {
        // Kept so the wait below can tell the fetch's result from whatever state was already
        // there; the check is by identity, so even an equal earlier success is skipped.
        val before = dialog.contentState.value
        dialog.fetchData()
        return awaitValue { dialog.contentState.value.takeIf { it !== before && it.status == Status.Success }?.data }
    }

    @Test
    fun tenMinutesOfReadingAreNotEnoughToClaim() {
        // The reader reports a stop after ten minutes of reading.
        awaitCall { graph.get<RewardsReadingUseCase>().logStopReading(LocalDateTime.now().minusMinutes(10)) }


        // Ten minutes is 600 seconds; the check is >= because time passes between taking the start
        // time and logging the stop.
        assertTrue(rewards.sharedPref.getLong("key_read_seconds", 0) >= 600)
        val state = shown()
        assertFalse(state.unlocked)
        assertEquals(ReadingRewardDialogState.INITIAL_SHOWN, state.readingRewardState)
    }

    @Test
    fun theReadTimeIsShownInMinutesAgainstTheTarget() {
        // 900 seconds is the 15 minutes the dialog's target is read against.
        rewards.sharedPref.edit().putLong("key_read_seconds", 900).commit()

        // 900 / 60 gives 15 whole minutes.
        assertEquals(15L, shown().currentUnlocked)
    }

    @Test
    fun theClaimCreditsTheCoinsAndTheNextOneWaitsForTomorrow() {
        rewards.sharedPref.edit().putLong("key_read_seconds", 900).commit()
        val before = graph.base.profileConfig.getCoins()

        // Not awaited, so the coin check below has to poll until the credit lands.
        dialog.claimReward(15)

        awaitValue { graph.base.profileConfig.getCoins().takeIf { it == before + 15 } }
        // The default is -1, so the test fails if the key was removed rather than set back to 0.
        assertEquals(0, rewards.sharedPref.getLong("key_read_seconds", -1))
        val state = shown()
        assertEquals(ReadingRewardDialogState.REWARD_CLAIMED, state.readingRewardState)
        assertFalse(state.unlocked)
        // A positive time left means the next claim waits until it runs out.
        assertTrue(state.timerTimeLeft > 0)
    }
}
