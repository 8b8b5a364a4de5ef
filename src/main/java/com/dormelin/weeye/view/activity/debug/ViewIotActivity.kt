/*
 * Shows the cloud and IoT configuration strings fetched through DebugViewModel, plus the SDK's
 * open-API server, and pretty-prints any value that parses as JSON. Results arrive asynchronously,
 * so each text view fills in when its callback posts a ResultData.
 */
package com.dormelin.weeye.view.activity.debug

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fenrofen.base.databinding.ActivityViewIotBinding
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.json.BaseJSONArray
import com.fenrofen.sdk.json.BaseJSONObject
import org.json.JSONException

class ViewIotActivity : BaseTitleActivity() {

    private lateinit var binding: ActivityViewIotBinding
    private lateinit var debugViewModel: DebugViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewIotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun initView() {
        super.initView()
        initTitleBar(binding.titleBar)
        binding.titleBar.tvTitle.text = "IOT信息"
        debugViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(DebugViewModel::class.java)
        observeData()
    }

    private fun observeData() {
        debugViewModel.getCloudConfig().observe(this@ViewIotActivity) {
            // data is nullable, so a null result shows as "null". Error results show the
            // placeholder object's default toString.
            binding.tvCloud.text = format(it.data.toString())
        }
        val mUrl = FenrofenSmartSdk.fenrofenPlatOpenApiServer
        val tip = "FENROFEN IOT 域名："
        binding.tvIotUrl.text = tip + mUrl
        debugViewModel.getIotConfig().observe(this@ViewIotActivity) {
            binding.tvIot.text = format(it.data.toString())
        }
    }

    /**
     * Only the first character picks the parser, so leading whitespace skips formatting. Valid
     * JSON is re-indented by 4 spaces, so {"a":1} becomes a multi-line object, while a parse
     * failure leaves the input unchanged.
     */
    private fun format(msg: String): String {
        var result = msg
        try {
            result = if (msg.startsWith("{")) {
                BaseJSONObject(msg).toString(4)
            } else if (msg.startsWith("[")) {
                BaseJSONArray(msg).toString(4)
            } else {
                msg
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

}
