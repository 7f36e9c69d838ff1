/*
 * Lays out items as a LinearLayoutManager does, but always reports that it cannot scroll
 * horizontally.
 */
package gm.passion.app.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
