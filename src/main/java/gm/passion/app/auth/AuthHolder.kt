package gm.passion.app.auth

import com.google.firebase.auth.FirebaseAuth

import gm.passion.app.util.extensions.d
import gm.passion.app.util.extensions.e

import gm.passion.app.models.wrappers.TokenWrapper
import gm.passion.app.shared.core.auth.MPAuthHolder
import gm.passion.app.shared.core.auth.MPTokenWrapper

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AuthHolder(
    private val firebaseAuth: FirebaseAuth,
    private val ioDispatcher: CoroutineDispatcher,
    private val configPrefs: AuthConfigSharedPref,
) {

    /**
     * SupervisorJob keeps one failed fetch from cancelling later ones; failures go to the handler
     * instead.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + CoroutineExceptionHandler { _, throwable -> e(throwable) }
    )

    private val _tokenFlow = MutableStateFlow(TokenWrapper(null))
    val tokenState = _tokenFlow

    /**
     * Must be assigned before any refresh runs, or fetchTokenUpdate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedAuthHolder: MPAuthHolder

    private suspend fun fetchTokenUpdate() {
        // Passing true forces a refresh from the server; no signed-in user yields null.
        val token = firebaseAuth.currentUser?.getIdToken(true)?.await()?.token
        d("Token: ${if (token == null) "null" else "<redacted>"}")
        // On null nothing is emitted or stored, so observers keep the previous token.
        if (token == null) return

        sharedAuthHolder._tokenFlow.emit(MPTokenWrapper(token))
        TokenWrapper(token).emit()

        configPrefs.sharedPref.edit().putString("KEY_LAST_TOKEN_UPDATE", LocalDateTime.now().toString()).apply()
    }

    private suspend fun TokenWrapper.emit() {
        _tokenFlow.emit(this)
    }

    fun requestTokenUpdate() {
        scope.launch(ioDispatcher) {
            fetchTokenUpdate()
        }
    }

}
