/*
 * Supplies a ViewPager2 with one fragment per integer in the list, each page built by
 * IntroItemFragment.newInstance from the integer at that position, so the page count always equals
 * the list size.
 */
package com.callanix.speakingclock.watchapp.ui.activities.intro_slider_screen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class IntroSliderAdapter(
    private var introItemsList: ArrayList<Int>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return IntroItemFragment.newInstance(introItemsList[position])
    }

    override fun getItemCount(): Int {
        return introItemsList.size
    }
}
