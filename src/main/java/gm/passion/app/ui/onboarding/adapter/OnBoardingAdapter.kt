/*
 * Turns each entry of a screen list into a page fragment for the onboarding ViewPager2 hosted by
 * OnBoardingActivity. The list is assigned from outside, and both the page count and the fragment
 * made for each position are read from whatever list is current at that moment.
 */
package gm.passion.app.ui.onboarding.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import gm.passion.app.models.OnBoardingScreen
import gm.passion.app.ui.onboarding.OnBoardingActivity
import gm.passion.app.ui.onboarding.bubbles.BubbleGenresFragment
import gm.passion.app.ui.v2.onboarding.first_chapter_rec.FirstChapterRecV2Fragment

class OnBoardingAdapter(fa: OnBoardingActivity) : FragmentStateAdapter(fa) {

    /**
     * Assigning a new list does not notify the adapter here, so the pager only sees the change
     * through a separate notification.
     */
    var list: List<OnBoardingScreen> = emptyList()

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it covers every OnBoardingScreen constant; a position
        // past the end of list throws from the indexing.
        return when (list[position]) {
            OnBoardingScreen.LIGHT_CATEGORIES -> BubbleGenresFragment()
                .apply { arguments = Bundle().apply { } }
            OnBoardingScreen.FIRST_CHAPTER -> FirstChapterRecV2Fragment()
                .apply { arguments = Bundle().apply { } }
            OnBoardingScreen.SUBSCRIPTION -> FirstChapterRecV2Fragment()
                .apply { arguments = Bundle().apply { } }
        }
    }
}
