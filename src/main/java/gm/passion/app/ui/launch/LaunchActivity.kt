/*
 * Runs the launch screen and picks which screen comes after it. It sets up full-screen mode,
 * starts an immediate in-app update check, and starts the ad SDKs after a short delay, then waits
 * for the view model's content or campaign state. On success, goNextScreen chooses the settings,
 * auth, onboarding or home route. The home route waits one second, then openNextScreen turns the
 * launch intent's link or extras into an intent for MainWrapperActivity. The view model is started
 * either right after a settings relaunch or once the Appsflyer holder reports READY.
 */
package gm.passion.app.ui.launch

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.ironsource.mediationsdk.IronSource

import dagger.hilt.android.AndroidEntryPoint

import gm.passion.app.util.extensions.tagD

import gm.passion.app.R
import gm.passion.app.data.Status
import gm.passion.app.databinding.ActivityLaunchBinding
import gm.passion.app.domain.usecases.auth.AppsflyerInitState
import gm.passion.app.models.Book
import gm.passion.app.models.CampaignState
import gm.passion.app.models.SplashViewData
import gm.passion.app.ui.auth.AuthActivity
import gm.passion.app.ui.main.MainWrapperActivity
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.settings.AppSettingsActivity
import gm.passion.app.util.DebounceUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import gm.passion.app.util.extensions.trimNavArgsBundle

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {
    /**
     * Assigned in onCreate before any other use, and reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivityLaunchBinding

    /**
     * Created lazily through viewModels(), so it lives as long as the activity, including across
     * configuration changes.
     */
    val viewModel: LaunchViewModel by viewModels()

    /**
     * Routes in a fixed priority: settings first, then the logged-in checks, then auth. Every
     * branch except the home one finishes this activity here. The home branch only calls onHome,
     * and openNextScreen finishes it later.
     */
    fun goNextScreen(intent: Intent?, isLoggedIn: Boolean, onHome: () -> Unit) {
        tagD("dbg", "IntentData = ${intent?.data}")
        val action = intent?.data?.getQueryParameter("action")

        when {
            // && binds tighter than ||, so this reads as (action is non-null, non-blank and equals
            // the fixed value) or the saved restart flag is set. Either one alone opens settings.
            action != null && action.isNotBlank() && action == "4242" || viewModel.appSettingsConfigPref.sharedPref.getBoolean(
                "KEY_SHOW_AFTER_RESTART", false
            ) -> {
                // The flag is cleared before settings opens, so the launch after it routes
                // normally instead of reopening settings.
                viewModel.appSettingsConfigPref.sharedPref.edit().putBoolean("KEY_SHOW_AFTER_RESTART", false).apply()
                AppSettingsActivity.start(this)
                finish()
            }
            isLoggedIn -> {
                // This counter is read with a default of 0 when it was never written, so a fresh
                // install compares 0 against showAuthOn.
                val numOfLaunches =
                    viewModel.configPref.sharedPref.getLong("key_app_open_counter", 0L)

                // The check is equality, not at-least. For example, with showAuthOn 3, an
                // anonymous user is sent to auth only on the launch where the counter reads 3. A
                // null data result counts as not anonymous.
                if (viewModel.showAuthOn == numOfLaunches && viewModel.authManager.isUserAnon().data == true) {
                    AuthActivity.start(this, null)
                    finish()
                } else if (viewModel.configPref.isOnBoardingDisplayed()) {
                    // The activity is not finished here, because the debounced openNextScreen does
                    // that.
                    onHome()
                } else {
                    OnBoardingActivity.start(this)
                    finish()
                }
            }
            else -> {
                AuthActivity.start(this, null)
                finish()
            }
        }
    }

    /**
     * Setting cancelable to false stops back presses and outside taps from closing the dialog, so
     * it closes only through its button.
     */
    private fun showNoInternet() {
        AlertDialog.Builder(
            this@LaunchActivity,
            R.style.AlertDialogTheme
        )
            .setTitle(getString(R.string.error_generic))
            .setMessage(getString(R.string.dialog_local_cache_download_failed))
            .setCancelable(false)
            .setPositiveButton(R.string.label_retry) { _, _ ->
            }.show()
    }

    /*
    * Opens the next screen after a short debounce
    * */
    private fun startNextScreen() {
        // The job lives in the shared DebounceUtil holder. Cancelling it first means that when
        // several calls arrive within a second, only the last one runs. For example, a success at
        // 0 ms and an onResume call at 400 ms give a single openNextScreen at 1400 ms.
        DebounceUtil.debounceJob?.cancel()
        // Because the job runs in lifecycleScope, it is cancelled if the activity is destroyed
        // during the delay, and then no screen opens.
        DebounceUtil.debounceJob = lifecycleScope.launch {
            delay(1000L)
            openNextScreen()
        }
    }

    /*
    * Routes to the main screen, honouring deep links and notification extras
    * */
    private fun openNextScreen() {
        val startIntent: Intent? = intent
        if (startIntent == null) {
            MainWrapperActivity.start(this)
            finish()
            return
        }
        val data = startIntent.data
        // Only links with the host "open" take the path-based branch. Every other intent is
        // checked for notification extras instead.
        if (data != null && data.host == "open") {
            val path = data.path
            // A prefix match, so any path that begins with "/chapter" qualifies.
            if (path != null && path.startsWith("/chapter")) {
                val bookId = data.getQueryParameter("bookId")
                val chapterId = data.getQueryParameter("chapterId")
                // Both ids must be present. If either is missing, the main screen opens instead.
                if (bookId != null && chapterId != null) {
                    val chapterIntent = Intent(this, MainWrapperActivity::class.java)
                    // CLEAR_TOP removes any activities stacked above an existing
                    // MainWrapperActivity instead of adding a second copy.
                    chapterIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    chapterIntent.putExtra("key_open_open_book_with_chapter_from_deeplink", bookId)
                    chapterIntent.putExtra("key_chapter_id", chapterId)
                    startActivity(chapterIntent)
                } else {
                    MainWrapperActivity.start(this)
                }
            } else if (path != null && path.startsWith("/subscription")) {
                tagD("deeplink", "handleOpenSubscription")
                val subscriptionIntent = Intent(this, MainWrapperActivity::class.java)
                subscriptionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                subscriptionIntent.putExtra("key_open_screen_from_deeplink", "subscription")
                tagD("deeplink", "startScreenFromDeepLink")
                startActivity(subscriptionIntent)
            } else {
                MainWrapperActivity.start(this)
            }
        } else {
            // Extras are tried in order: a notification Book, then a book link string, then a
            // screen id. The first one present wins.
            val book = startIntent.getParcelableExtra<Book>("key_book")
            if (book != null) {
                // The notification open is logged before the main screen starts.
                viewModel.logOpenBookFromLocalNotification(book)
                val bookIntent = Intent(this, MainWrapperActivity::class.java)
                // SINGLE_TOP reuses MainWrapperActivity if it is already at the top of the task.
                bookIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                bookIntent.putExtra("key_notification_book", book)
                startActivity(bookIntent)
            } else {
                val bookDeepLink = startIntent.getStringExtra("key_book_deep_link")
                if (bookDeepLink != null) {
                    val deepLinkIntent = Intent(this, MainWrapperActivity::class.java)
                    deepLinkIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    deepLinkIntent.putExtra("key_book_deep_link", bookDeepLink)
                    startActivity(deepLinkIntent)
                } else {
                    val screenId = startIntent.getStringExtra("key_open_screen")
                    if (screenId != null) {
                        val screenIntent = Intent(this, MainWrapperActivity::class.java)
                        screenIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        screenIntent.putExtra("key_open_screen", screenId)
                        startActivity(screenIntent)
                    } else {
                        MainWrapperActivity.start(this)
                    }
                }
            }
        }
        // Every path reaches this finish except a null intent, which finishes and returns early. A
        // host "open" link with an unmatched path, or a chapter link lacking an id, opens the
        // main screen.
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12 is the request code passed to startUpdateFlowForResult in onCreate, so this branch
        // receives the update flow's result.
        if (requestCode == 12) {
            if (viewModel.networkUtils.isConnected()) {
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /*
        * Check for app updates
        * */
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        // The listener fires asynchronously, so it can arrive after routing has begun. The
        // immediate flow starts only when an update is both available and allowed as IMMEDIATE.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this@LaunchActivity, 12)
            }
        }


        /*
        * full screen mode
        * */
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The controller hides both system bars. The behaviour set below lets a swipe bring them
        // back for a moment without leaving full-screen mode.
        WindowInsetsControllerCompat(window, binding.root).apply {
            //hide status bar and navigation bar
            hide(
                WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars()
            )

            //enable screen swipe from single edge at which status or navigation bars are located
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }


        // When data is not SplashViewData or is null, loggedIn falls back to false and the user is
        // sent to auth.
        viewModel.contentState.observe(this@LaunchActivity) { result ->
            when (result.status) {
                Status.Success -> {
                    goNextScreen(
                        intent,
                        (result.data as? SplashViewData)?.loggedIn ?: false
                    ) {
                        startNextScreen()
                    }
                }
                Status.Error -> {
                    showNoInternet()
                }
                else -> Unit
            }
        }

        // Works the same as the content observer but reads loggedIn from CampaignState. Both
        // observers share the one debounce, so overlapping successes open the next screen once.
        viewModel.campaignState.observe(this@LaunchActivity) { result ->
            when (result.status) {
                Status.Success -> {
                    goNextScreen(
                        intent,
                        (result.data as? CampaignState)?.loggedIn ?: false
                    ) {
                        startNextScreen()
                    }
                }
                Status.Error -> {
                    showNoInternet()
                }
                else -> Unit
            }
        }

        // launchWhenStarted suspends the block while the activity is below STARTED. The 300 ms
        // delay pushes SDK setup past the first frame of the launch screen. Interstitial and
        // rewarded-video units are initialised before the metadata is set.
        lifecycleScope.launchWhenStarted {
            delay(300)
            IronSource.init(
                this@LaunchActivity,
                "IRONSOURCE_APP_KEY",
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.REWARDED_VIDEO
            )

            IronSource.setMetaData("AdMob_TFUA", "true")
            IronSource.setMetaData("AdColony_COPPA", "true")
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE")
            IronSourceAdQuality.getInstance().initialize(this@LaunchActivity, "IRONSOURCE_APP_KEY")
        }

        // After a relaunch caused by a settings change, cached localized data is cleared and the
        // view model starts at once, without waiting for Appsflyer. The flag is then reset, so
        // later launches take the Appsflyer path.
        if (viewModel.configPref.sharedPref.getBoolean(
                "key_is_relaunch_app_after_settings_change", false
            )
        ) {
            viewModel.clearLocalizationSensitiveCache()
            viewModel.onStart()
            viewModel.configPref.sharedPref.edit()
                .putBoolean("key_is_relaunch_app_after_settings_change", false).apply()
        } else {
            viewModel.appsflyerInitializerHolder.appsflyerInitializerState.observe(this) { state ->
                if (state == AppsflyerInitState.READY) {
                    // The state can reach READY after the activity has begun finishing, and this
                    // check keeps onStart from running then.
                    if (!this.isFinishing && !this.isDestroyed) {
                        viewModel.onStart()
                    }
                }
            }
        }

        // Runs on every creation, after all observers are registered.
        viewModel.handleStartIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        val result = viewModel.contentState.value
        // Routes only when content is already ready, as when returning to a paused launch screen.
        // The shared debounce merges this call with any observer success.
        if (result != null && result.data != null && result.data!!.ready) {
            goNextScreen(intent, result.data!!.loggedIn) {
                startNextScreen()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The nullable-receiver extension is called on null, and whatever it returns is logged as
        // the screen parameters.
        val params = null.trimNavArgsBundle()
        viewModel.screensAnalytics.logScreenDisplayed(params, "sc_launch")
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the display event in onStart under the same "sc_launch" name and sends an
        // empty bundle.
        viewModel.screensAnalytics.logScreenClosed(bundleOf(), "sc_launch")
    }
}
