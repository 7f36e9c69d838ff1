/*
 * Sets up the window's system bars, status and navigation bar colors, immersive fullscreen and
 * screenshot blocking for screens built on it, and passes UI requests such as the progress bar,
 * error reports and a floating button up to the host BaseActivity. In onStart it first resets the
 * decor flags and FLAG_SECURE, makes the navigation bar black and hides the bottom navigation. It
 * then calls the subclass hooks, so a subclass's own settings replace these defaults. Calls to the
 * host go through runOnUiThreadSafe, which drops them unless the fragment is added and the host is
 * a BaseActivity. The flag helpers start from the current systemUiVisibility read through uiFlags,
 * so they keep bits they do not touch.
 */
package gm.passion.app.ui.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomnavigation.BottomNavigationView

import gm.passion.app.R
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessage
import gm.passion.app.models.ReaderTheme
import gm.passion.app.ui.main.MainViewModel
import gm.passion.app.util.extensions.e

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment: Fragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    var lastKnownBrightness: Float? = null
    /**
     * viewModels() scopes this MainViewModel to the fragment, not the activity; it supplies
     * themePrefs for the status bar color and configPref for the screen capture setting.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Holds the toast shown last so the next showToast can cancel it; it is only read and written
     * inside runOnUiThreadSafe, on the UI thread.
     */
    private var previousToast: Toast? = null

    /**
     * Called from onStart after the base defaults are applied, so whatever a subclass sets here
     * wins over them.
     */
    abstract fun handleSystemBars()

    companion object {
        // lightText true means light icons on a dark bar, so the value is inverted for
        // isAppearanceLightStatusBars. Below R only SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000) is
        // toggled and other bits stay: 0x2500 with lightText true becomes 0x0500.
        fun setStatusBarLightText(window: Window, lightText: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
                // If the decor view has no insets controller, the safe call leaves the status bar
                // unchanged.
                windowInsetsController?.isAppearanceLightStatusBars = !lightText
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                val newSystemUiVisibility = if (lightText) {
                    systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                decorView.systemUiVisibility = newSystemUiVisibility
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears any fullscreen or immersive flags and any screenshot blocking left by an earlier
        // screen; a subclass that needs blocking must call secureContent again, for example from
        // handleSystemBars.
        activity?.window?.decorView?.systemUiVisibility = 0
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The flags were just set to 0, so uiFlags reads 0 here and the result is still 0,
            // which means light navigation icons are off.
            activity?.window?.decorView?.systemUiVisibility = uiFlags.removeDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        }
        context?.applicationContext?.let {
            activity?.window?.navigationBarColor = ContextCompat.getColor(it, R.color.black)
        }
        // The bottom navigation is hidden by default; subclasses that need it call
        // showBottomNavigation in their hooks, which run after this.
        hideBottomNavigation()
        handleSystemBars()
        setLastChanceFloatingBtnVisibility()
    }

    override fun onStop() {
        super.onStop()
        // Hides the host's floating button when this screen stops, so it does not stay visible
        // over the next screen.
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.hideLastChanceBtn()
        }
    }

    open fun setLastChanceFloatingBtnMargin() {
        // Sends a bottom margin of 20 and a right margin of 8 to the host; subclasses override
        // this to use other values.
        changeLastChanceFloatingBtnMargin(20, 8)
    }

    open fun setLastChanceFloatingBtnVisibility() {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.hideLastChanceBtn()
        }
    }

    protected fun showLastChanceFloatingBtn() {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.showLastChanceBtn()
        }
    }

    fun changeLastChanceFloatingBtnMargin(bottomMargin: Int, rightMargin: Int) {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.setLastChanceBtnBottomMargin(bottomMargin, rightMargin)
        }
    }

    /**
     * Uri.parse does not validate the text, so a bad link or a missing app that can handle it
     * fails in startActivity; that exception is caught and only printed.
     */
    fun openLink(link: String) {
        try  {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun updateThemeStatusBar() {
        with(viewModel) {
            // The application context resolves the color without needing the fragment to be
            // attached.
            val context = getApplication<Application>().applicationContext
            // Maps the stored background key to a color; "bg_white", an unknown key and any other
            // value all give white.
            val statusBarColor = when (themePrefs.background) {
                "bg_white" -> ContextCompat.getColor(context, R.color.white)
                "bg_yellow" -> ContextCompat.getColor(context, R.color.beige)
                "bg_dark" -> ContextCompat.getColor(context, R.color.dark)
                else -> ContextCompat.getColor(context, R.color.white)
            }

            setStatusBarColor(statusBarColor)
        }
    }

    fun setStatusBarColor(color: Int) {
        activity?.window?.statusBarColor = color
    }

    protected fun setNavbarButtonsColor(theme: ReaderTheme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only ReaderTheme.DARK clears the light navigation flag, giving light icons; every
            // other theme sets it. The other flag bits stay as they are.
            activity?.window?.decorView?.systemUiVisibility = if (theme == ReaderTheme.DARK) {
                uiFlags.removeDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                uiFlags.addDecorFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            }
        }
    }

    protected fun setupEdgeToEdgeMode(
        activity: FragmentActivity?,
        rootView: View
    ) {
        // A null activity does nothing. On Q and newer both blocks below run, so the second block
        // wins: the navigation bar ends up white, not transparent.
        if (activity == null) return
        val ctx = activity
        val transparent = ContextCompat.getColor(ctx, android.R.color.transparent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val window = activity.window ?: return

            // Enable edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = transparent
            window.navigationBarColor = transparent

            // Status bar icons
            val controller = WindowInsetsControllerCompat(window, rootView)
            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = activity.window ?: return
            // Make status bar transparent
            window.statusBarColor = Color.TRANSPARENT
            // Replaces all of rootView's flags with these two, letting content lay out behind the
            // status bar.
            rootView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // ✅ Navigation bar background only
            window.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)

            // ✅ Navigation bar icons (dark icons)
            val controller = WindowInsetsControllerCompat(window, rootView)
            controller.isAppearanceLightNavigationBars = true
            controller.isAppearanceLightStatusBars = true
        }
    }

    protected fun setNavBarBackgroundColor() {
        context?.let {
            val navBarColor = ContextCompat.getColor(it, R.color.white)

            val decor = activity?.window?.decorView

            // Greater than N_MR1 means O and newer. Both branches replace every decor flag with
            // one value, so earlier fullscreen bits are lost.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                activity?.window?.navigationBarColor = navBarColor
                decor?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                decor?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }


    protected fun secureContent() {
        val keyAllowScreenCapture = "KEY_ALLOW_SCREEN_CAPTURE"
        // A missing key reads as false, so capture stays blocked unless the pref is explicitly
        // true. The next onStart clears the flag again.
        val isScreenCaptureAllowed = viewModel.configPref.sharedPref.getBoolean(keyAllowScreenCapture, false)
        if (!isScreenCaptureAllowed) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    protected fun hideStatusAndNavBar() {
        // On P and newer, content is kept out of the display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.window?.attributes?.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            }
        }
        // Adds the layout and hide flags to the current ones. With IMMERSIVE_STICKY, a swipe shows
        // the bars only for a moment and does not clear these flags.
        activity?.window?.decorView?.systemUiVisibility = (uiFlags
                .addDecorFlag(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
                .addDecorFlag(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                ))
    }

    protected fun hideBottomNavigation() {
        val bottomBav = activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomBav?.visibility = View.GONE
    }

    protected fun makeContentFullscreen() {
        activity?.window?.decorView?.systemUiVisibility =
            uiFlags.addDecorFlag(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            )
    }

    /**
     * Read again on each access, so helpers always build on the current decor flags; it gives 0
     * when there is no activity or window.
     */
    protected val uiFlags: Int
        get() = activity?.window?.decorView?.systemUiVisibility ?: 0

    protected fun showBottomNavigation() {
        val bottomBav = activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomBav?.visibility = View.VISIBLE
    }

    fun hideKeyboard(field: EditText) {
        // The safe cast gives null when the fragment has no context, and then nothing is hidden.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(field.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    fun setErrorCompleted(errorMessage: ErrorMessage) {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.setErrorCompleted(errorMessage)
        }
    }

    fun sendErrorMessage(errorMessage: ErrorDataClass) {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.sendErrorMessage(errorMessage)
        }
    }

    protected fun showToast(message: String) {
        // Empty or whitespace-only messages are ignored before any work is queued.
        if (message.isBlank()) return
        runOnUiThreadSafe {
            // Cancelling the previous toast makes quick calls replace each other instead of
            // queueing up.
            previousToast?.cancel()
            previousToast = null

            val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            previousToast = toast
            toast.show()
        }
    }

    fun showProgressBar(withShadow: Boolean = true, isCancelable: Boolean = false) {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.showProgressBar(withShadow, isCancelable)
        }
    }

    fun hideProgressBar() {
        runOnUiThreadSafe {
            (activity as? BaseActivity)?.hideProgressBar()
        }
    }

    protected fun hideProgressBarDelayed() {
        lifecycleScope.launch {
            // Waits 300 ms inside lifecycleScope, so the hide is skipped if the fragment's
            // lifecycle ends first. Unlike the other helpers it does not check isAdded; the safe
            // cast yields null when detached.
            delay(300)
            withContext(Dispatchers.Main) {
                (activity as? BaseActivity)?.hideProgressBar()
            }
        }
    }

    // Runs the action on the UI thread only while the fragment is attached to a BaseActivity
    protected fun runOnUiThreadSafe(action: (BaseActivity) -> Unit) {
        // runOnUiThread runs the action at once if called on the UI thread, otherwise it posts it
        // for later. The try only catches exceptions thrown during this call, not from a posted
        // action that runs later.
        if (!isAdded) return
        try {
            val base = activity as? BaseActivity
            base?.runOnUiThread {
                action(base)
            }
        } catch (e: Exception) {
            e.e()
        }
    }
}

/**
 * Sets the bits of flag: 0x0500.addDecorFlag(0x2000) is 0x2500.
 */
private fun Int.addDecorFlag(flag: Int) = this or flag

/**
 * Clears the bits of flag: 0x2500.removeDecorFlag(0x0400) is 0x2100.
 */
private fun Int.removeDecorFlag(flag: Int) = this and flag.inv()
