/*
 * Drives the Facebook link sheet's view model through four outcomes and checks what each one
 * leaves in Firebase Auth, in shared preferences and in the coin balance. Each test builds a fresh
 * AppGraph in setUp and closes it in tearDown. facebookLogin builds the LoginResult the sheet's
 * login callback would receive, so the tests call loginFacebook directly and no Facebook screen is
 * involved. The tests observe results through recorded flows and awaitValue. Where nothing should
 * happen, the last test calls settle and then makes negative checks.
 */
package gm.passion.app.ui.v2.auth.link_facebook

import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import gm.passion.app.R
import gm.passion.app.coredomain.CoreDomainConfigPref
import gm.passion.app.data.Status
import gm.passion.app.domain.providers.NewFacebookLoginFlowDataConfigProvider
import gm.passion.app.shared.profile.data.local.MPLoginFlowSharedPref
import gm.passion.app.ui.AndroidHttpsConnections
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import gm.passion.app.ui.main.MainViewModel
import gm.passion.app.ui.main.claimFacebookLoginNonPaidReward
import gm.passion.app.ui.recorded
import gm.passion.app.ui.settle
import gm.passion.app.ui.v2.auth.get_bonus_coins.GetFacebookBonusCoinsRewardViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Linking Facebook to the account from the link sheet, on the served Facebook SDK (its Graph API
 * answered by the replacement backend) and the Firebase Auth stand-in, and the bonus coins that
 * follow: credited at once to a non-payer by the main screen, the store offered to a payer.
 */
@RunWith(RobolectricTestRunner::class)
class LinkFacebookAccountTest {
    /**
     * A new graph is built for each test and closed after it.
     */
    private lateinit var graph: AppGraph
    /**
     * The tests sign in and out through this instance, and the sheet is expected to see the same
     * current user.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        graph = AppGraph()
        // Billing is started before any view model is taken from the graph.
        graph.startBilling()
        AndroidHttpsConnections.install()
        // The guard keeps the SDK from being initialised twice in one process. facebookLogin needs
        // it for getApplicationId.
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(graph.app)
    }

    @After
    fun tearDown() = graph.close()

    /** What Facebook login hands the sheet: a token of the Facebook user, made current as the SDK does. */
    private fun facebookLogin(userId: String): LoginResult {
        // The token string embeds the user id, so each test's Facebook user gets its own
        // credential. The two nulls after the permissions leave declined and expired permissions
        // empty, and the last three leave the expiry, refresh and data-access times unset.
        val token = AccessToken(
            "token-of-$userId", FacebookSdk.getApplicationId(), userId, listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null,
        )
        AccessToken.setCurrentAccessToken(token)
        // The granted permissions repeat the token's, and none are declined.
        return LoginResult(token, null, setOf("public_profile", "email"), emptySet())
    }

    /**
     * The value is read from the config provider rather than written into the test, so the
     * expected coin change follows the served config. runBlocking is needed because provideConfig
     * suspends.
     */
    private val nonPaidBonus get() = runBlocking { graph.get<NewFacebookLoginFlowDataConfigProvider>().provideConfig().nonPaidBonus }

    @Test
    fun nonPayerLinksTheAnonymousAccountAndClaimsTheBonusCoins() {
        // A current user must already exist before the sheet runs, or the !! fails the test. Its
        // uid is compared after linking.
        val anonymous = auth.currentUser!!
        val sheet = graph.get<LinkFacebookAccountViewModel>()
        // Recording starts before loginFacebook so that an emission made during the call is not
        // missed.
        val rewardStarts = sheet.startGetNonPaidUserRewardFlow.recorded()

        sheet.loginFacebook(facebookLogin("fb-reader-1"))

        assertEquals(true, awaitValue { rewardStarts.firstOrNull() }.data)
        val user = auth.currentUser!!
        // The same uid shows the credential was linked onto the anonymous user rather than used to
        // sign in a different account.
        assertEquals(anonymous.uid, user.uid)
        assertFalse(user.isAnonymous)
        assertTrue(user.providerData.any { it.providerId == FacebookAuthProvider.PROVIDER_ID })
        val loginFlow = graph.get<MPLoginFlowSharedPref>()
        // The read defaults to false, so the check passes only if the sheet wrote true.
        assertTrue(loginFlow.sharedPref.getBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", false))

        // The sheet hands the claim to the main screen, whose view model credits the coins.
        val main = graph.get<MainViewModel>()
        // The balance is taken after linking and before the claim. For example, 40 coins with a
        // bonus of 25 must become 65.
        val before = graph.base.profileConfig.getCoins()
        runBlocking { main.claimFacebookLoginNonPaidReward() }
        assertEquals(before + nonPaidBonus, graph.base.profileConfig.getCoins())
        // The account's balance in the database moved with it.
        assertEquals(before + nonPaidBonus, runBlocking { graph.base.profileManager.fetchProfile().getOrNull()!!.coinsCurrent })
        // Besides crediting the coins, the claim marks the reward as claimed.
        assertTrue(loginFlow.isFacebookLoginRewardClaimed())
    }

    @Test
    fun payerIsOfferedTheStoreForTheBonusCoins() {
        // Recording a first purchase makes this user a payer for the sheet. commit writes it
        // synchronously, before the sheet is created.
        CoreDomainConfigPref(graph.app).sharedPref.edit().putBoolean("key_first_purchase_sent", true).commit()
        val sheet = graph.get<LinkFacebookAccountViewModel>()
        val navigation = sheet.navigationState.recorded()

        sheet.loginFacebook(facebookLogin("fb-payer-1"))

        // The first navigation must go to the login reward sheet. first of the data pair is the
        // destination id.
        assertEquals(R.id.action_fragment_link_facebook_account_to_fragment_login_reward, awaitValue { navigation.firstOrNull() }.data!!.first)
        val bonusSheet = graph.get<GetFacebookBonusCoinsRewardViewModel>()
        val paidBonus = runBlocking { graph.get<NewFacebookLoginFlowDataConfigProvider>().provideConfig().paidBonus }
        // Payers are shown the paid bonus. awaitValue keeps polling until the flow's status is
        // Success.
        assertEquals(paidBonus, awaitValue { bonusSheet.bonusCoinsFlow.value.takeIf { it.status == Status.Success } }.data)
        val toStore = bonusSheet.navigationState.recorded()
        bonusSheet.goToBillingScreen()
        assertEquals(R.id.bigShopFragment2, awaitValue { toStore.firstOrNull() }.data!!.first)
    }

    @Test
    fun anonymousUserWhoseFacebookHasAnAccountIsSignedIntoIt() {
        // The Facebook user linked an account before; this device started anonymously again.
        val login = facebookLogin("fb-returning-1")
        // The Facebook user is signed in on its own first, which creates the account the later
        // anonymous session will meet.
        val existing = runBlocking {
            auth.signOut()
            auth.signInWithCredential(FacebookAuthProvider.getCredential(login.accessToken.token)).await().user!!
        }
        // A new anonymous session with a different uid becomes current.
        runBlocking { auth.signOut(); auth.signInAnonymously().await() }
        val sheet = graph.get<LinkFacebookAccountViewModel>()
        val rewardStarts = sheet.startGetNonPaidUserRewardFlow.recorded()

        sheet.loginFacebook(login)

        // This only waits for an emission; its value is not checked.
        awaitValue { rewardStarts.firstOrNull() }
        // The current user becomes the earlier account instead of the anonymous one.
        assertEquals(existing.uid, auth.currentUser!!.uid)
    }

    @Test
    fun signedInUserWhoseFacebookBelongsToAnotherAccountKeepsTheirOwn() {
        val login = facebookLogin("fb-taken-1")
        // The Facebook identity goes to one account, then a separate email account is created and
        // left current for the sheet.
        runBlocking {
            auth.signOut()
            auth.signInWithCredential(FacebookAuthProvider.getCredential(login.accessToken.token)).await()
            auth.signOut()
            auth.createUserWithEmailAndPassword("owner@mail.example", "long-enough-1").await()
        }
        val owner = auth.currentUser!!
        val sheet = graph.get<LinkFacebookAccountViewModel>()
        val rewardStarts = sheet.startGetNonPaidUserRewardFlow.recorded()

        sheet.loginFacebook(login)

        // The collision is reported and nothing is linked or rewarded.
        settle()
        // Because no emission is expected, settle lets pending work finish before these negative
        // checks. owner is the user captured before the login.
        assertEquals(owner.uid, auth.currentUser!!.uid)
        assertFalse(owner.providerData.any { it.providerId == FacebookAuthProvider.PROVIDER_ID })
        assertTrue(rewardStarts.isEmpty())
        // Since the read defaults to false, this requires the eligibility flag to be unset or
        // false.
        assertNotEquals(true, graph.get<MPLoginFlowSharedPref>().sharedPref.getBoolean("KEY_USER_ELIGIBLE_TO_GET_FACEBOOK_LOGIN_REWARD", false))
    }
}
