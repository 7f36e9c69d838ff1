/*
 * Dialog click listener that dismisses the dialog only while the fragment still has a context.
 */
package gm.passion.app.ui.v2.main.library

import android.content.DialogInterface

internal class LibraryV2FragmentDismissListener(private val fragment: LibraryV2Fragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // If the fragment is detached, the click is ignored and the dialog stays open.
        if (fragment.context != null) {
            dialog!!.dismiss()
        }
    }
}
