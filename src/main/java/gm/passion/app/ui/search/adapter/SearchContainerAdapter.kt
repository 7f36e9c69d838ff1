/*
 * Supplies a two-page pager. Position 0 gets a search list for stories and every other position
 * gets one for authors. Each page learns its screen through a "KEY_SCREEN" argument.
 */
package gm.passion.app.ui.search.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import gm.passion.app.models.SearchScreen
import gm.passion.app.ui.search.v1.SearchListFragment

class SearchContainerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {

        return if (position == 0) {
            SearchListFragment().apply {
                arguments = Bundle().apply {
                    // The ordinal is stored, so the value the fragment reads depends on the
                    // declaration order of SearchScreen.
                    putInt("KEY_SCREEN", SearchScreen.STORY.ordinal)
                }
            }
        } else {
            SearchListFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_SCREEN", SearchScreen.AUTHOR.ordinal)
                }
            }
        }
    }

    override fun getItemCount(): Int {

        // This count must stay in step with createFragment, which only tells position 0 apart from
        // the rest.
        return 2
    }
}
