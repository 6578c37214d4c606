/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles matched by position.
 */
package com.nordalin.lekan.comon.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 的 Fragment 适配器，标题供 TabLayout.setupWithViewPager 使用
 */
class CustomVpAdapter(
    fm: FragmentManager,
    private val fragments: ArrayList<Fragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        // There may be fewer titles than fragments. With three fragments and two titles, the third
        // tab gets null.
        return if (position < titles.size) titles[position] else null
    }
}
