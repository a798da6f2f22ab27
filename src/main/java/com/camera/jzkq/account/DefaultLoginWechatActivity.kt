/*
 * Login entry screen offering WeChat and phone login. This screen never gets a login result passed
 * to it. Instead, onResume checks Preferences.account after a login screen returns, and finishes
 * with RESULT_OK once an account is present. WeChat login is gated on the agreement checkbox,
 * while phone login is not. The agreement and privacy links open the "/web/activity" route with a
 * title and a URL from AppConfig.
 */
package com.camera.jzkq.account

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityDefaultLoginWechatBinding

class DefaultLoginWechatActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDefaultLoginWechatBinding

    private val loginHelper = LoginHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDefaultLoginWechatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * RESULT_OK is answered only once a login has stored an account, on return from the phone or
     * WeChat screen.
     */
    override fun onResume() {
        super.onResume()
        if (Preferences.account != null) {
            setResult(RESULT_OK)
            finish()
        }
    }

    // The checkbox selection state is the source of truth for agreement
    private var agreeProtocol: Boolean = false
        get() = binding.protocolCheck.isSelected
        set(value) {
            // The stored field is never read back, because the getter always reads the view
            // instead.
            field = value
            binding.protocolCheck.isSelected = value
        }

    private fun initView() {

        binding.close.setOnClickListener {
            onBackPressed()
        }
        binding.loginWechat.setOnClickListener {
            // Agreement is checked only here; the phone login button below opens its route without
            // it.
            if (agreeProtocol) {
                LoginHelper(this).loginByWechat()
            } else {
                ToastUtils.makeTextShort("请先勾选并同意协议", 0)
            }
        }
        // This writes back the state just read from the view, so the initial agreement is whatever
        // the layout declares. It must run after binding is set, because reading the lateinit
        // binding earlier throws.
        binding.protocolCheck.isSelected = agreeProtocol
        binding.protocolCheck.setOnClickListener {
            // Toggling goes through the setter, so the view selection flips and the next read sees
            // the new value.
            agreeProtocol = !agreeProtocol
        }
        binding.userPact.setOnClickListener(AntiShakeClickListener {
            ARouter.getInstance().build("/web/activity")
                .withString("title", "用户协议")
                .withString("url", AppConfig.membershipAgreementUrl)
                .navigation()
        })
        binding.privacyPolicy.setOnClickListener(AntiShakeClickListener {
            ARouter.getInstance().build("/web/activity")
                .withString("title", "隐私政策")
                .withString("url", AppConfig.privacyPolicyUrl)
                .navigation()
        })
        // Phone login opens its route but leaves this screen open, like WeChat login.
        binding.loginPhone.setOnClickListener(AntiShakeClickListener {
            loginHelper.loginByPhone()
        })
    }
}
