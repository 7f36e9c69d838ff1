package gm.passion.app.ui.base

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import gm.passion.app.util.extensions.e

/** Base of the app's dialogs: progress bar of the host activity, links, full-screen window. */
open class BaseDialogFragment: DialogFragment() {

	fun showProgressBar(withShadow: Boolean = true, isCancelable: Boolean = false) {
		runOnUiThreadSafe { it.showProgressBar(withShadow, isCancelable) }
	}

	fun hideProgressBar() {
		runOnUiThreadSafe { it.hideProgressBar() }
	}

	fun openLink(url: String) {
		try {
			startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
		} catch (exception: Exception) {
			e(exception)
		}
	}

	/** Hides the dialog window's status and navigation bars; a swipe shows them for a while. */
	fun hideSystemUi(view: View) {
		val window = dialog?.window ?: return
		WindowCompat.getInsetsController(window, view).apply {
			hide(WindowInsetsCompat.Type.systemBars())
			systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
		}
	}

	fun setStatusBarColor(color: Int) {
		dialog?.window?.statusBarColor = color
	}

	/** Nothing runs while detached, or when the host is not a BaseActivity. */
	fun runOnUiThreadSafe(action: (BaseActivity) -> Unit) {
		if (!isAdded) return
		val baseActivity = activity as? BaseActivity ?: return
		baseActivity.runOnUiThread { action(baseActivity) }
	}
}
