/*
 * Holds the optional selectedLanguage navigation argument and rebuilds it from a Bundle.
 */
package gm.passion.app.ui.old_screens.language

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageSelectionDialogArgs(
    val selectedLanguage: String?,
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageSelectionDialogArgs {
            bundle.setClassLoader(LanguageSelectionDialogArgs::class.java.classLoader)
            return LanguageSelectionDialogArgs(
                if (bundle.containsKey("selectedLanguage")) {
                    bundle.getString("selectedLanguage")
                } else null,
            )
        }
    }
}
