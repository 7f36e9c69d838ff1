package gm.passion.app.ui.auth

import android.app.Application
import android.content.Context

import gm.passion.app.domain.providers.NewFacebookLoginFlowEnabledConfigProvider
import gm.passion.app.ui.base.BaseAndroidViewModel

/**
 * The sign-in activity's model: which welcome screen starts its graph.
 */
class AuthViewModel(
    context: Context,
    private val newFacebookLoginFlowEnabledConfigProvider: NewFacebookLoginFlowEnabledConfigProvider,
) : BaseAndroidViewModel(context.applicationContext as Application) {

    /** True when the remote flag turns on the new Facebook login flow and its welcome screen. */
    suspend fun checkIsNewFacebookScreenEnabled(): Boolean =
        newFacebookLoginFlowEnabledConfigProvider.provideConfig().enabled
}
