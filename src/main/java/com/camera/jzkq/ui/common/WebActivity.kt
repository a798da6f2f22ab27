/*
 * Shows a screen with a back button, a title and a WebView that loads the URL passed in the launch
 * intent. onCreate injects the intent extras before initViews reads them.
 */
package com.camera.jzkq.ui.common

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.camera.jzkq.databinding.ActivityWebBinding

class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBinding

    // Filled from the "url" extra by WebActivity$$ARouter$$Autowired
    @JvmField
    var url: String = ""

    // Filled from the "title" extra by WebActivity$$ARouter$$Autowired
    @JvmField
    var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, or url and title stay empty and the WebView loads an empty
        // string.
        ARouter.getInstance().inject(this)
        enableEdgeToEdge()
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.title.text = title

        binding.webContent.apply {
            settings.apply {
                // 设置与Js交互权限
                javaScriptEnabled = true

                // 设置不自动缩放内容
                useWideViewPort = false

                // 自适应屏幕
                loadWithOverviewMode = true

                // 禁止缩放
                setSupportZoom(false)
                // The built-in zoom controls are turned on here but kept off screen by
                // displayZoomControls below.
                builtInZoomControls = true

                // 文字缩放比例
                textZoom = 100

                // 隐藏原生的缩放控件
                displayZoomControls = false

                supportMultipleWindows()

                // 允许访问文件
                allowFileAccess = true
            }
            // The name is qualified because inside apply a bare url would resolve to the WebView's
            // own url property.
            loadUrl(this@WebActivity.url)
        }
    }
}
