/*
 * Displays the desiccant replacement guide opened from DesiccantActivity: it inflates its layout
 * through view binding and only sets the title text to the replace-guide string.
 */
package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import com.fenrofen.base.base.activity.BaseActivity
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityPetDesiccantGuideBinding

class DesiccantGuideActivity : BaseActivity() {

    private lateinit var binding: ActivityPetDesiccantGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetDesiccantGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        title?.text = getString(R.string.com_replace_guide)
    }

}
