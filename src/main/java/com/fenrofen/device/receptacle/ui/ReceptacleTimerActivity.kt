/*
 * Hosts the timer fragment for one device. initData stores the device serial and an optional timer
 * list from the intent in the view model, and initView builds the fragment from those values. In
 * the title bar, the add icon forwards to fragment.toAdd. The right text toggles an edit mode kept
 * in the view model's isInEdit, switches its label between Edit and Done, and posts EventEdit over
 * RxBus. The fragment reports through its editable callback whether that right text should be
 * shown.
 */
package com.fenrofen.device.receptacle.ui

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityReceptacleTimerBinding
import com.fenrofen.device.receptacle.event.EventEdit

class ReceptacleTimerActivity : BaseViewBindingModelActivity<ActivityReceptacleTimerBinding, ReceptacleTimerViewModel>() {
    /**
     * Assigned in initView after initTitle installs the click listeners that read it; the
     * listeners only touch it when clicked.
     */
    private lateinit var fragment: ReceptacleTimerFragment

    override fun createViewModel(): ReceptacleTimerViewModel = viewModels<ReceptacleTimerViewModel>().value

    override fun getViewBinding(): ActivityReceptacleTimerBinding {
        return ActivityReceptacleTimerBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A missing snNum throws IllegalArgumentException, while a missing data list leaves
        // timerList null.
        viewModel.deviceSN = intent?.getStringExtra("snNum") ?: throw IllegalArgumentException("no sn!")
        viewModel.timerList = intent?.getParcelableArrayListExtra("data")
    }

    override fun initView() {
        initTitle()
        initEditBtn()
        // The fragment's editable callback decides whether the Edit text is visible.
        fragment = ReceptacleTimerFragment.newInstance(viewModel.deviceSN, viewModel.timerList).also {
            it.setEditableCallback { editable ->
                updateEditBtn(editable)
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                fragment
            ).commit()
    }

    private fun initEditBtn() {
        // The Edit text starts hidden until the fragment reports that editing is possible.
        updateEditBtn(false)
    }

    private fun initTitle() {
        setTitleResId(R.string.timer)
        // The black color state list tints both the add icon and the Edit text.
        val colorStateList = ContextCompat.getColorStateList(context, R.color.black)
        ivSubmit?.also { iv ->
            iv.imageTintList = colorStateList
            iv.visibility = View.VISIBLE
            iv.setOnClickListener {
                fragment.toAdd()
            }
        }

        rightText?.also { tv ->
            tv.setText(R.string.com_edit)
            tv.setTextColor(colorStateList)
            tv.visibility = View.VISIBLE
            tv.setOnClickListener {
                // Each tap flips isInEdit and always posts the new state.
                showHideEditUI(!viewModel.isInEdit, true)
            }
        }
    }

    fun updateEditBtn(isShow: Boolean) {
        if (isShow) {
            rightText?.visibility = View.VISIBLE
        } else {
            rightText?.visibility = View.GONE
        }
    }

    /**
     * Passing false for notifyEditState updates isInEdit and the label without posting EventEdit.
     */
    fun showHideEditUI(isShow: Boolean, notifyEditState: Boolean) {
        viewModel.isInEdit = isShow
        if (isShow) {
            rightText?.setText(R.string.com_done)
        } else {
            rightText?.setText(R.string.com_edit)
        }
        if (notifyEditState) {
            // RxBus subscribers receive the new edit state in EventEdit.
            RxBus.getInstance().post(EventEdit(isShow))
        }
    }

    override fun onBackClick(view: View) {
        // The title bar's back action behaves like the system back press.
        onBackPressed()
    }
}
