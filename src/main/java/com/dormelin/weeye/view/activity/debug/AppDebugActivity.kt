/*
 * Shows a read-only debug screen: it builds a DebugViewModel, observes each of its LiveData
 * getters and writes each value into the matching text view of the inflated binding. Tapping the
 * app-config row opens ViewIotActivity, which fetches remote configuration through its own
 * DebugViewModel.
 */
package com.dormelin.weeye.view.activity.debug

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.databinding.ActivityAppDebugBinding
import com.fenrofen.base.util.CommonUtils

class AppDebugActivity : BaseTitleActivity() {

    private lateinit var binding: ActivityAppDebugBinding
    private lateinit var debugViewModel: DebugViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initView runs, because initView and observeData read
        // views from it.
        binding = ActivityAppDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        initTitleBar(binding.titleBar)
        binding.titleBar.tvTitle.text = "调试信息"
        // The factory builds a new DebugViewModel here instead of taking one from a
        // ViewModelStore, so each initView call gets its own instance.
        debugViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(DebugViewModel::class.java)
        observeData()
    }

    private fun observeData() {
        // Each getter sets its value before returning the LiveData, so each observer gets the
        // current value once the activity is at least started, with no later refresh.
        debugViewModel.getSourceApp().observe(this@AppDebugActivity) {
            binding.tvSourceApp.text = it
        }
        debugViewModel.getVersionName().observe(this@AppDebugActivity) {
            binding.tvVersionName.text = it
        }
        debugViewModel.getVersionCode().observe(this@AppDebugActivity) {
            binding.tvVersionCode.text = it
        }
        debugViewModel.getAppUiType().observe(this@AppDebugActivity) {
            binding.tvAppUiType.text = it
        }
        debugViewModel.getDomainName().observe(this@AppDebugActivity) {
            binding.tvDomainName.text = it
        }
        debugViewModel.getRedirectDomainName().observe(this@AppDebugActivity) {
            binding.tvRedirectDomainName.text = it
        }
        binding.layoutAppConfig.setOnClickListener {
            startActivity(Intent(this, ViewIotActivity::class.java))
        }
        debugViewModel.getUserInfo().observe(this@AppDebugActivity) {
            binding.tvPhoneCode.text = it.phoneCode
            binding.tvAccount.text = it.userAccount
            binding.tvUserId.text = it.userID.toString()
            binding.tvNickname.text = it.nickName
            binding.tvPushAlias.text = it.jpushAlias
            binding.tvLoginTime.text =
                CommonUtils.formatDateToString(it.loginTime.toLong(), "yyyy-MM-dd HH:mm:ss")
        }
    }
}
