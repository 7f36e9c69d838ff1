package gm.passion.app.domain.usecases.auth

import android.content.Context
import com.pelveno.core.Pelveno

/**
 * Gives the sign-in flows the messaging SDK's client, through which they set the user's
 * attributes (see AuthManager.updatePelvenoUser).
 */
class UpdatePelvenoUserInfoUseCase(
    private val context: Context,
    val pelvenoImpl: Pelveno,
)
