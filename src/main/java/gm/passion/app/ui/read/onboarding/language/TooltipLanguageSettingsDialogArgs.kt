/*
 * Rebuilds the tooltip language dialog's arguments from a Bundle, reading a "btn_count" string and
 * an optional "theme" value. When a key is absent it falls back to "-1" and null.
 */
package gm.passion.app.ui.read.onboarding.language

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import gm.passion.app.models.ReaderTheme
import java.io.Serializable

data class TooltipLanguageSettingsDialogArgs(
    val btnCount: String = "-1",
    val theme: ReaderTheme? = null
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): TooltipLanguageSettingsDialogArgs {
            // Setting this class loader lets a Parcelable or Serializable theme be unmarshalled
            // with the app's own classes.
            bundle.setClassLoader(TooltipLanguageSettingsDialogArgs::class.java.classLoader)
            // A missing key yields "-1", but a key that is present and holds null throws, so
            // btnCount is never null.
            val __btnCount = if (bundle.containsKey("btn_count")) {
                bundle.getString("btn_count") ?: throw IllegalArgumentException("Argument \"btn_count\" is marked as non-null but was passed a null value.")
            } else {
                "-1"
            }
            val __theme = if (bundle.containsKey("theme")) {
                // This checks the class, not the stored value, so a ReaderTheme that is neither
                // Parcelable nor Serializable fails whenever "theme" is present.
                if (Parcelable::class.java.isAssignableFrom(ReaderTheme::class.java) ||
                    Serializable::class.java.isAssignableFrom(ReaderTheme::class.java)) {
                    bundle.get("theme") as ReaderTheme?
                } else {
                    throw UnsupportedOperationException(ReaderTheme::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            return TooltipLanguageSettingsDialogArgs(__btnCount, __theme)
        }
    }
}
