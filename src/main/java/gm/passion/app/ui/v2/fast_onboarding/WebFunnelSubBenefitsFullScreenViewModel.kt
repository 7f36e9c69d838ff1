/*
 * Supplies the content for a full-screen subscription benefits dialog and works out whether a
 * welcome offer dialog applies. fetchContent publishes a loading result and then a success result
 * holding six benefit rows, through a state flow exposed as contentState. The rows' strings and
 * drawables come from the dialog's context when weakFragment still holds an attached dialog, and
 * from the application context otherwise. shouldOpenWelcomeOfferDialog combines a stored claim
 * flag with a use case, and the remaining constructor objects are exposed for callers.
 */
package gm.passion.app.ui.v2.fast_onboarding

import android.app.Application
import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import gm.passion.app.util.extensions.e

import gm.passion.app.R
import gm.passion.app.analytics.domain.ScreensAnalytics
import gm.passion.app.analytics.managers.NavListLoggerManager
import gm.passion.app.data.Result
import gm.passion.app.data.analytics.navigation.NavigationAnalytics
import gm.passion.app.domain.persistence.ConfigSharedPref
import gm.passion.app.domain.persistence.ProfileConfigSharedPref
import gm.passion.app.domain.usecases.welcome_offer.IsLockOverlayWelcomeBonusEnabledUseCase
import gm.passion.app.models.SubscriptionRow4
import gm.passion.app.models.WebFunnelSubBenefitsViewData
import gm.passion.app.shared.common.analytics.info_message.MPInfoMessageAnalytics
import gm.passion.app.ui.base.BaseAndroidViewModel

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@StabilityInferred(parameters = 0)
class WebFunnelSubBenefitsFullScreenViewModel
   constructor(
    context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val screensAnalytics : ScreensAnalytics,
    navigationAnalytics : NavigationAnalytics,
    val navListLoggerManager : NavListLoggerManager,
    val configSharedPref : ConfigSharedPref,
    private val profileConfigSharedPref : ProfileConfigSharedPref,
    val infoMessageAnalytics : MPInfoMessageAnalytics,
    private val isLockOverlayWelcomeBonusEnabledUseCase : IsLockOverlayWelcomeBonusEnabledUseCase
) : BaseAndroidViewModel(context.applicationContext as Application)
{
    lateinit var scope : CoroutineScope
    // Held weakly so the view model does not keep a dismissed dialog reachable; while it is null
    // or cleared, fetchContent falls back to the application context.
    var weakFragment : WeakReference<WebFunnelSubBenefitsFullScreenDialog>? = null

    init
    {
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // The handler discards every uncaught exception, and the SupervisorJob keeps one failed
        // child from cancelling the scope or its other children.
        scope = CoroutineScope(SupervisorJob() + exceptionHandler)
    }

    // Starts in loading, so collectors see loading before any fetch completes; contentState
    // exposes it read-only.
    private val _contentFlow = MutableStateFlow<Result<WebFunnelSubBenefitsViewData>>(Result.loading())
    val contentState: StateFlow<Result<WebFunnelSubBenefitsViewData>>
        get() = _contentFlow


    // Returns the locally stored welcome-reward claim flag, but always returns false when the
    // lock-overlay welcome bonus use case reports true; for example, claimed true with the use
    // case true gives false.
    suspend fun shouldOpenWelcomeOfferDialog() : Boolean
    {
        var isClaimed = profileConfigSharedPref.isClaimedLocalWelcomeReward()
        if(isLockOverlayWelcomeBonusEnabledUseCase())
        {
            isClaimed = false
        }
        return isClaimed
    }
    

	
	suspend fun fetchContent()
	{
		try
		{
			// Publishing loading again means a repeated fetch replaces an earlier success; if this
			// step fails, the error is logged and the fetch stops.
			_contentFlow.value = Result.loading()
		}
		catch (error: Exception)
		{
			e(error)
			return
		}
		try
		{
			var context = getApplication<Application>().applicationContext as Context
			
            // Prefer the dialog's own context when it is still attached
            val dialogContext = weakFragment?.get()?.context
            if(dialogContext != null)
            {
                context = dialogContext
            }
            
			val benefits = mutableListOf<SubscriptionRow4>()
			
			// Rows are added in display order. Only this first drawable loads through the chosen
			// context itself; the others load through its application context, while every title
			// uses the chosen context.
			benefits.add(
				SubscriptionRow4(
					image = ContextCompat.getDrawable(context, R.drawable.pass_sub_goals),
					title = context.getString(R.string.read_your_first_book_benefit)
				)
			)
			
			benefits.add(
				SubscriptionRow4(
					image = AppCompatResources.getDrawable(context.applicationContext, R.drawable.pass_sub_stats),
					title = context.getString(R.string.track_your_reading_streak_benefit)
				)
			)
			
			benefits.add(
				SubscriptionRow4(
					image = AppCompatResources.getDrawable(context.applicationContext, R.drawable.pass_sub_active),
					title = context.getString(R.string.grow_your_knowledge_with_our_fresh_daily_read_benefit)
				)
			)
			
			benefits.add(
				SubscriptionRow4(
					image = AppCompatResources.getDrawable(context.applicationContext, R.drawable.pass_sub_math),
					title = context.getString(R.string.take_interactive_brain_exercises_benefit)
				)
			)
			
			benefits.add(
				SubscriptionRow4(
					image = AppCompatResources.getDrawable(context.applicationContext, R.drawable.pass_sub_comfy),
					title = context.getString(R.string.build_more_mindful_habits_benefit)
				)
			)
			
			benefits.add(
				SubscriptionRow4(
					image = AppCompatResources.getDrawable(context.applicationContext, R.drawable.killer_therapy_session_effective_avatar_cover),
					title = context.getString(R.string.solve_personalized_challenges_benefit)
				)
			)
			
			val viewData = WebFunnelSubBenefitsViewData(list = benefits)
			
			// The list is wrapped once all six rows are built, so observers never see a partial
			// list.
			_contentFlow.value = Result.success(viewData)
		}
		catch (error: Exception)
		{
			// A failure while building rows is only logged, so contentState stays at loading and
			// no error result is published.
			e(error)
		}
	}
}
