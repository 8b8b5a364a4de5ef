package com.fenrofen.scene.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenrofen.scene.view.fragment.SceneTypeFragment

/** The scene page's tabs: tap-to-run scenes (0) and automatic scenes (1), titled by titles. */
class SceneTypeAdapter(fm: FragmentManager, private val titles: Array<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = SceneTypeFragment.newInstance(position)

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
