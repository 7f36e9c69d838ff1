/*
 * Checks email sign-in on the classes the app's DI graph would join. Each test builds a fresh
 * AppGraph and takes the email screen's view model and the login use case from it. AppGraph keeps
 * one instance of each class, so the address saved through the view model is the one the use case
 * later signs up, signs in or resets with. The password reset test reads that address back through
 * login.currentEmail.
 */
package gm.passion.app.ui.auth.email

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.domain.usecases.auth.EmailLoginUseCase
import gm.passion.app.ui.AppGraph
import gm.passion.app.ui.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Email sign-in as its two screens run it: the email screen's view model checks and keeps the
 * address, the password screen hands the password to the same EmailLoginUseCase, which signs up
 * (linking the anonymous account) or signs in, and resets a password; on the Firebase Auth
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    private lateinit var graph: AppGraph
    private lateinit var emailScreen: InputEmailViewModel
    private lateinit var login: EmailLoginUseCase
    /**
     * The same FirebaseAuth instance that AppGraph binds, so what the use case signs in is visible
     * here.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        // A new graph per test, so no view model state or cached instance carries over from one
        // test to the next.
        graph = AppGraph()
        emailScreen = graph.get()
        login = graph.get()
    }

    @After
    fun tearDown() = graph.close()

    /**
     * Saves the address and waits for a status other than Loading. Returns true only for Success.
     */
    private fun enterEmail(email: String): Boolean {
        emailScreen.saveEmail(email)
        val result = awaitValue { emailScreen.uiState.value?.takeIf { it.status != Status.Loading } }
        // Clearing the state stops the next call's wait from returning this result before its own
        // check has run.
        emailScreen.uiState.value = null
        return result.status == Status.Success
    }

    @Test
    fun newEmailSignsUpTheAnonymousUserAndSignsInLater() = runBlocking {
        // The tests expect a signed-in anonymous user to be present before any step.
        val anonymous = auth.currentUser!!
        assertTrue(enterEmail("reader@mail.example"))

        assertTrue(login.createUserOrSignInUsingEmail("long-enough-1").data!!)
        // The anonymous account became the email account: same user, no longer anonymous.
        assertEquals(anonymous.uid, auth.currentUser!!.uid)
        assertEquals("reader@mail.example", auth.currentUser!!.email)
        assertFalse(auth.currentUser!!.isAnonymous)

        // After signing out, the same address and password go through the sign-in path and come
        // back as the same account's uid.
        auth.signOut()
        assertTrue(enterEmail("reader@mail.example"))
        assertTrue(login.createUserOrSignInUsingEmail("long-enough-1").data!!)
        assertEquals(anonymous.uid, auth.currentUser!!.uid)
    }

    @Test
    fun emptyOrMalformedEmailIsRefused() {
        emailScreen.saveEmail("")
        val empty = awaitValue { emailScreen.uiState.value?.takeIf { it.status != Status.Loading } }
        assertEquals(Status.Error, empty.status)
        assertEquals(graph.app.getString(R.string.error_saveemail), empty.message)

        assertFalse(enterEmail("reader.mail.example"))
    }

    @Test
    fun shortPasswordIsRefusedBeforeAnyAccountIsMade() = runBlocking {
        assertTrue(enterEmail("short@mail.example"))

        // A seven-character password gives data false. The user stays anonymous and the address
        // has no sign-in methods.
        assertFalse(login.createUserOrSignInUsingEmail("seven77").data!!)
        assertTrue(auth.currentUser!!.isAnonymous)
        assertTrue(auth.fetchSignInMethodsForEmail("short@mail.example").result.signInMethods!!.isEmpty())
    }

    @Test
    fun wrongPasswordOfAnExistingAccountFailsWithTheWordingTheScreenMatches() = runBlocking {
        auth.createUserWithEmailAndPassword("known@mail.example", "the-right-one").result
        assertTrue(enterEmail("known@mail.example"))

        try {
            // A wrong password makes the use case throw rather than return false.
            login.createUserOrSignInUsingEmail("a-wrong-one")
            fail("A wrong password signed in")
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            // The password screen shows error_logging_in for exactly this message.
            assertTrue(e.message!!.contains("The password is invalid or the user does not have a password"))
        }
    }

    @Test
    fun passwordResetGoesToTheSavedAddressOfAnAccount() = runBlocking {
        auth.createUserWithEmailAndPassword("forgot@mail.example", "the-right-one").result
        assertTrue(enterEmail("forgot@mail.example"))

        assertTrue(login.resetPassword().data!!)
        assertEquals("forgot@mail.example", login.currentEmail)
    }

    @Test
    fun passwordResetOfAnUnknownAddressFails() = runBlocking {
        assertTrue(enterEmail("nobody@mail.example"))

        try {
            // An address with no account also throws instead of returning false.
            login.resetPassword()
            fail("A reset went to an address with no account")
        } catch (e: FirebaseAuthException) {
            // The password screen shows email_not_registered for any failure of the reset.
            assertEquals("ERROR_USER_NOT_FOUND", e.errorCode)
        }
    }
}
