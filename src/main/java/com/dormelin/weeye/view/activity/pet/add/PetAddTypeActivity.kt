/*
 * First screen of the add-pet flow. The user picks cat or dog, and that choice is sent to
 * PetAddBreedActivity as the "petType" extra. PetAddInfoActivity later reads the same key.
 */
package com.dormelin.weeye.view.activity.pet.add

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.util.NoDoubleClickUtil
import com.dormelin.weeye.databinding.ActivityPetAddTypeBinding
import com.dormelin.weeye.view.adapter.PetLineAdapter

class PetAddTypeActivity : BaseActivity() {

    private lateinit var binding: ActivityPetAddTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetAddTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        // Shows the same horizontal PetLineAdapter as the info screen, created here with 1 instead
        // of 4.
        binding.rvLine.run {
            adapter = PetLineAdapter(1)
            val linearLayoutManager = LinearLayoutManager(this@PetAddTypeActivity)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            layoutManager = linearLayoutManager
        }
        // Cat sends petType 1 and dog sends 2. A tap that isDoubleClick reports as repeated is
        // ignored, so only one breed screen opens.
        binding.cvTypeCat.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            } else {
                startActivity(Intent(this, PetAddBreedActivity::class.java).putExtras(Bundle().apply {
                    putInt("petType", 1)
                }))
            }
        }
        binding.cvTypeDog.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            } else {
                startActivity(Intent(this, PetAddBreedActivity::class.java).putExtras(Bundle().apply {
                    putInt("petType", 2)
                }))
            }
        }
    }
}
