/*
 * Screen for editing a piece of text. It receives the starting text in the "data" extra and shows
 * it with the cursor at the end. The right title button trims the input and rejects it with a
 * toast if empty. Otherwise it returns the trimmed text under the same "data" key with `RESULT_OK`
 * and closes.
 */
package com.fenrofen.device.receptacle.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityEditTextBinding

class EditTextActivity :
    BaseViewBindingModelActivity<ActivityEditTextBinding, BaseViewModel>() {

    /**
     * Incoming text, set in `initData` and later put into the edit field by `initView`. It stays
     * null when the extra is absent.
     */
    private var txt: String? = null

    override fun getViewBinding(): ActivityEditTextBinding {
        return ActivityEditTextBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun initData() {
        val intent = intent
        txt = intent?.getStringExtra("data")
    }

    override fun initView() {
        setTitleResId(R.string.comments)
        rightText?.apply {
            setText(R.string.com_save)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.font_dark
                )
            )
            setOnClickListener {
                // Trimming before `check` means input made only of whitespace counts as empty and
                // is refused.
                val trim = viewBinding.editText.text.toString().trim()
                if (check(trim)) {
                    val intent = Intent()
                    intent.putExtra("data", trim)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            visibility = View.VISIBLE
        }
        viewBinding.editText.setText(txt)
        val mClear = viewBinding.editText
        // The cursor is placed after the last character so typing continues the existing text.
        if (!TextUtils.isEmpty(mClear.text)) {
            mClear.setSelection(mClear.text!!.length)
        }
    }

    /**
     * This returns false and shows a toast only for an empty string, and the result stays open in
     * that case.
     */
    private fun check(txt: String): Boolean {
        if (TextUtils.isEmpty(txt)) {
            showToast(R.string.toast_null_content)
            return false
        }
        return true
    }
}
