/*
 * Holds the dialog's four navigation arguments and rebuilds them from a Bundle, filling in
 * defaults for missing keys.
 */
package gm.passion.app.ui.dialogs.need_help

import android.os.Bundle

import androidx.navigation.NavArgs

data class NeedHelpDialogFragmentArgs(
    val externalNavAction: String,
    val chapterNum: String?,
    val bookName: String?,
    val bookId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NeedHelpDialogFragmentArgs {
            bundle.setClassLoader(NeedHelpDialogFragmentArgs::class.java.classLoader)
            val __externalNavAction : String?
            if (bundle.containsKey("externalNavAction")) {
                __externalNavAction = bundle.getString("externalNavAction")
                // A present key holding null is rejected, because externalNavAction is non-null.
                if (__externalNavAction == null) {
                    throw IllegalArgumentException("Argument \"externalNavAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key falls back to the string "-1".
                __externalNavAction = "-1"
            }
            // Each optional argument becomes null both when its key is absent and when the key
            // holds null.
            return NeedHelpDialogFragmentArgs(__externalNavAction, if (bundle.containsKey("chapterNum")) bundle.getString("chapterNum") else null, if (bundle.containsKey("bookName")) bundle.getString("bookName") else null, if (bundle.containsKey("bookId")) bundle.getString("bookId") else null)
        }
    }
}
