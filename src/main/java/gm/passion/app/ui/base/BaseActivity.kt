/*
 * Base activity that wraps its context with the locale from MainApp.setLocale and applies it again
 * on every configuration change. The UI hooks for progress, snack bars, the bottom button and
 * errors do nothing here, so subclasses choose which to override.
 */
package gm.passion.app.ui.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import gm.passion.app.MainApp
import gm.passion.app.models.ErrorDataClass
import gm.passion.app.models.ErrorMessage

open class BaseActivity: AppCompatActivity() {

	final override fun attachBaseContext(context: Context?) {
		// The context is force-unwrapped, so a null context throws before any locale is applied.
		val newContext = MainApp.setLocale(context!!)
		super.attachBaseContext(newContext)
	}

	final override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		MainApp.setLocale(this)
	}

	open fun showProgressBar(animated: Boolean, bg: Boolean) {}

	open fun hideProgressBar() {}


	open fun setLastChanceBtnBottomMargin(margin: Int, animDurationMillis: Int) {}

	open fun hideLastChanceBtn() {}

	open fun showLastChanceBtn() {}


	open fun showSnackBar(text: String, icon: Drawable?) {}


	open fun sendErrorMessage(message: ErrorDataClass) {}

	open fun setErrorCompleted(message: ErrorMessage) {}

}
