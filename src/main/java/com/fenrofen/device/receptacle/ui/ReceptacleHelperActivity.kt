/*
 * Shows a help screen whose second button opens the feedback screen through ARouter with a fixed
 * bundle. The same screen builds two help texts, each with a closing phrase drawn in the main font
 * color. initView first builds each base text in a SpannableStringBuilder. It then hands the
 * builder to setSpan, which appends the phrase and styles only those appended characters.
 */
package com.fenrofen.device.receptacle.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.fenrofen.base.base.BaseViewModel
import com.fenrofen.base.base.activity.BaseViewBindingModelActivity
import com.fenrofen.base.util.ARouterUtil
import com.fenrofen.device.R
import com.fenrofen.device.databinding.ActivityReceptacleHelperBinding

class ReceptacleHelperActivity :
        BaseViewBindingModelActivity<ActivityReceptacleHelperBinding, BaseViewModel>() {

    override fun createViewModel(): BaseViewModel = viewModels<BaseViewModel>().value

    override fun getViewBinding(): ActivityReceptacleHelperBinding {
        return ActivityReceptacleHelperBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTitleResId(R.string.com_help)
        viewBinding.btn2.setOnClickListener {
            val bundle = Bundle()
            // The feedback route gets KEY_CUS_CLOUDTYPE set to 1 and buildDefault set to "Y".
            bundle.putInt("KEY_CUS_CLOUDTYPE", 1)
            bundle.putString("buildDefault", "Y")
            ARouterUtil.goActivity("/app/problem/feedback/activity", bundle)
        }

        viewBinding.run {
            // One ForegroundColorSpan object is passed to both tv4 and tv5.
            val fontColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_main))

            // The reset phrase follows the base text directly, with no separator.
            tv4.text = SpannableStringBuilder(getString(R.string.com_device_home_help_two_des_one))
                .apply {
                    setSpan(
                        this,
                        getString(R.string.com_device_home_help_two_des_one_reset),
                        fontColorSpan
                    )
                }

            // The second text joins two strings and a space before the colored restore phrase; the
            // space stays uncolored because the span starts after it.
            tv5.text = SpannableStringBuilder(getString(R.string.com_device_home_help_two_des_two))
                .append(getString(R.string.com_device_home_help_two_des_four))
                .append(' ')
                .apply {
                    setSpan(
                        this,
                        getString(R.string.com_device_home_help_two_des_four_restore),
                        fontColorSpan
                    )
                }
        }
    }

    // Appends s to sb and applies every given span to the appended text.
    private fun setSpan(sb: SpannableStringBuilder, s: String, vararg span: Any?) {
        // The span starts at the builder's current length, so it covers only the appended phrase;
        // for example, a 10-character base plus a 5-character phrase is styled from 10 to 15.
        val start = sb.toString().length
        val end: Int = start + s.length
        sb.append(s)

        span.forEach {
            // INCLUSIVE_EXCLUSIVE means text later inserted at start takes the color, while text
            // inserted at end does not.
            sb.setSpan(it, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
