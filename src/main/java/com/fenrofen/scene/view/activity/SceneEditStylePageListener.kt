/*
 * Keeps the two icons in the style picker popup in step with the ViewPager page. Page 0 highlights
 * the colour icon and dims the picture icon, and any other page does the reverse.
 */
package com.fenrofen.scene.view.activity

import androidx.viewpager.widget.ViewPager
import com.fenrofen.scene.R
import com.fenrofen.scene.databinding.ItemPopwindowSceneCheckStyleBinding

class SceneEditStylePageListener(private val binding: ItemPopwindowSceneCheckStyleBinding) : ViewPager.OnPageChangeListener {
    /**
     * The scroll callbacks are empty. Only the selected page changes the icons.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (position == 0) {
            binding.iconStyleColor.setImageResource(R.mipmap.icon_scene_style_select_color)
            binding.iconStylePic.setImageResource(R.mipmap.icon_scene_style_select_bg_unable)
        } else {
            binding.iconStyleColor.setImageResource(R.mipmap.icon_scene_style_select_color_unable)
            binding.iconStylePic.setImageResource(R.mipmap.icon_scene_style_select_bg)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
