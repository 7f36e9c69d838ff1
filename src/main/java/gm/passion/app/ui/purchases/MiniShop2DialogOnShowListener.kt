/*
 * Adjusts a Material bottom sheet dialog's sheet container at the moment it is shown, choosing the
 * adjustments by the classId given at construction. onShow finds the sheet frame inside the
 * dialog. Depending on classId, it then applies some mix of full height, a transparent background,
 * and a BottomSheetBehavior forced to expanded with collapsing skipped. The passed view only
 * supplies the context for resolving the color. onShow fires on each show, so the settings are
 * reapplied every time.
 */
package gm.passion.app.ui.purchases

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import gm.passion.app.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// classId picks which dialog's bottom sheet setup is applied when the dialog is shown
class MiniShop2DialogOnShowListener(private val view: View, private val classId: Int) : DialogInterface.OnShowListener {
    /**
     * This runs after the dialog is shown, so the sheet's views already exist for the lookup
     * below.
     */
    override fun onShow(dialogInterface: DialogInterface) {
        // The safe cast gives null for any dialog that is not a BottomSheetDialog, and
        // findViewById can also return null. Every later use goes through ?. or let, so a missing
        // sheet leaves the dialog unchanged.
        val bottomSheet = (dialogInterface as? BottomSheetDialog)?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        when (classId) {
            0 -> {
                // Clearing the container's background leaves only the content's own drawing
                // visible.
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    // With skipCollapsed, dragging the sheet down hides it directly instead of
                    // stopping at the peek height. STATE_EXPANDED opens it fully rather than at
                    // the collapsed height.
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                } }
            }
            1 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                } }
            }
            // Cases 2, 5 and 9 first stretch the sheet to the parent's full height, so the
            // expanded state fills the parent instead of wrapping the content.
            2 -> {
                bottomSheet?.let {
                    // The same params object is written back through layoutParams because changing
                    // its height field alone does not request a new layout pass; reassigning it
                    // does.
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                }

                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    // Here state is set before skipCollapsed, the reverse of case 0, but both
                    // orders end with the sheet expanded and collapsing skipped.
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            // Cases 3 and 4 only clear the background. The behavior keeps its existing state and
            // collapse settings, so the sheet opens as the Material defaults decide.
            3 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            }
            4 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
            }
            5 -> {
                bottomSheet?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                }

                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            6 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                } }
            }
            7 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                } }
            }
            // Case 8 is the only branch that also turns dragging off. The sheet stays full height
            // and expanded, and the user cannot pull it down to collapse or hide it.
            8 -> {
                bottomSheet?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                }

                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.isDraggable = false
                } }
            }
            9 -> {
                bottomSheet?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                }

                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            10 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            11 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            12 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                } }
            }
            13 -> {
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let { BottomSheetBehavior.from(it).apply {
                    this.skipCollapsed = true
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                } }
            }
            else -> {
                // Any classId outside 0 to 13, negatives included, gets the same setup as cases 0,
                // 1, 6, 7 and 10 to 13: transparent background, expanded, collapsing skipped.
                bottomSheet?.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
            }
        }
    }
}
