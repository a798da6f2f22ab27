/*
 * Gives a pager a fixed list of guide fragments, returning the same instance for each position,
 * and keeps every page but the visible one out of the resumed state.
 */
package com.camera.jzkq.ui.guide

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GuidePagerAdapter(
    private val fragmentList: List<GuideFragment>,
    fragmentManager: FragmentManager,
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): GuideFragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
