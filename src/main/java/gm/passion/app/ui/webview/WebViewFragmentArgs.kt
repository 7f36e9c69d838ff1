/*
 * Carries the single screen argument for the web view fragment to and from a Bundle under the key
 * "screen". fromBundle throws if the key is absent, if the stored value is null, or if the type
 * can't be stored in a Bundle.
 */
package gm.passion.app.ui.webview

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import gm.passion.app.models.WebviewScreenType

import java.io.Serializable

data class WebViewFragmentArgs(
    val screen: WebviewScreenType,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // An enum is Serializable.
        result.putSerializable("screen", this.screen as Serializable)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Setting the class loader lets the stored value be deserialized with this app's
            // classes.
            bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
            val __screen : WebviewScreenType?
            if (bundle.containsKey("screen")) {
                // The type is accepted only when it is Parcelable or Serializable; any other type
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(WebviewScreenType::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebviewScreenType::class.java)) {
                    // If the stored value is of another type, this cast throws ClassCastException.
                    __screen = bundle.get("screen") as WebviewScreenType?
                    if (__screen == null) {
                        throw IllegalArgumentException("Argument \"screen\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WebviewScreenType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return WebViewFragmentArgs(__screen)
        }
    }
}
