/*
 * Screen with two web pages whose addresses come from AppConfig, a privacy centre and a feed ad.
 * onCreate inflates the layout and wires the clicks in initViews, then asks adSimpleHelper to load
 * the ad and show it in feedContainer.
 */
package com.camera.jzkq.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.component.activity.BaseActivity
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.databinding.ActivityAboutUsBinding
import com.camera.jzkq.utils.AdSimpleHelper

class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    private val adSimpleHelper = AdSimpleHelper(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()

        // The ad is requested after setContentView, so feedContainer is already part of the shown
        // layout.
        adSimpleHelper.loadAndShowTemplateFeedAdSimple(binding.feedContainer)
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }

        binding.userPact.setOnClickListener {
            toWeb("用户协议", AppConfig.membershipAgreementUrl)
        }

        binding.privacyPolicy.setOnClickListener {
            toWeb("隐私政策", AppConfig.privacyPolicyUrl)
        }

        // The privacy centre has no route; it is started directly.
        binding.privacyCenter.setOnClickListener {
            startActivity(Intent(context, PrivacyCenterActivity::class.java))
        }
    }

    private fun toWeb(title: String, url: String) {
        // Both web pages open through this one route; the title and url extras tell that screen
        // what to show.
        ARouter.getInstance().build("/web/activity")
            .withString("title", title)
            .withString("url", url)
            .navigation()
    }
}
