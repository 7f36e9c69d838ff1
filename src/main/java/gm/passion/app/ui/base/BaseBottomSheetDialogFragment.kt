/*
 * Bottom sheet helpers that route UI work through runOnUiThreadSafe. That method acts only while
 * the fragment is added and its activity is a BaseActivity, and it posts the action to that
 * activity's UI thread.
 */
package gm.passion.app.ui.base

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gm.passion.app.util.extensions.e

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {

	/**
	 * Keeps the last toast shown, so the next showToast cancels it before showing a new one.
	 */
	var previousToast: Toast? = null

	fun showProgressBar(withShadow: Boolean = true, isCancelable: Boolean = false) {
		runOnUiThreadSafe { it.showProgressBar(withShadow, isCancelable) }
	}

	fun hideProgressBar() {
		runOnUiThreadSafe {
			(activity as? BaseActivity)?.hideProgressBar()
		}
	}

	fun showToast(message: String) {
		// Blank messages show nothing, and exceptions from cancelling or showing are logged
		// through e.
		if (message.isNotBlank()) runOnUiThreadSafe { activity ->
			try {
	            if (previousToast != null) {
		            previousToast!!.cancel()
	            }

	            previousToast = Toast.makeText(activity, message, Toast.LENGTH_SHORT).apply { show() }
            } catch (exception: Exception) {
				e(exception)
            }
		}
	}

	fun openLink(url: String) {
		// Failures from parsing the URL or starting the view intent, such as no app handling it,
		// are only printed.
		try {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			startActivity(intent)
		} catch (exception: Exception) {
			exception.printStackTrace()
		}
	}

	fun runOnUiThreadSafe(action: (BaseActivity) -> Unit) {
		if (isAdded) {
			try {
				val baseActivity = activity as? BaseActivity
				baseActivity?.runOnUiThread {
					action(baseActivity)
				}
			} catch (exception: Exception) {
				e(exception)
			}
		}
	}

}
