/*
 * Phone screen with two modes, chosen by the option extra: sign in or register with a text-message
 * code, or attach a phone number to the signed-in account. onCreate injects option before it
 * builds the views, because initView reads option to hide the other login ways in bind mode. The
 * code-request and submit buttons pass the typed text to LoginViewModel. The submit answer comes
 * back through one callback that stores the account in Preferences. onResume closes a login-mode
 * screen as soon as an account is stored, whichever screen stored it.
 */
package com.camera.jzkq.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.model.Account
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityLoginPhoneBinding

/**
 * 手机号 + 验证码登录/注册（OPTION_LOGIN），或给已登录的账号绑定手机号（OPTION_BIND）
 */
class LoginPhoneActivity : BaseActivity() {

    private val loginViewModel by viewModels<LoginViewModel>()

    lateinit var binding: ActivityLoginPhoneBinding

    // Filled from the "option" extra by LoginPhoneActivity$$ARouter$$Autowired
    @JvmField
    var option: Int = LoginHelper.OPTION_LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView: until it does, option holds its initial OPTION_LOGIN, so a
        // bind request would show the login layout.
        ARouter.getInstance().inject(this)
        binding = ActivityLoginPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 已登录就退出登录页面（如从密码登录页登录后返回）
        if (option == LoginHelper.OPTION_LOGIN && Preferences.account != null) {
            finish()
        }
    }

    private fun initView() {
        binding.run {
            if (option == LoginHelper.OPTION_BIND) {
                title.text = "绑定手机号"
                loginOther.visibility = View.GONE
                loginOtherWay.visibility = View.GONE
            }
            // 验证码由服务端发送到手机，接口不回报结果
            verifyTip.setOnClickListener(AntiShakeClickListener {
                // Only an empty field is caught here; any other text is sent exactly as typed.
                val phone = phoneValue.text.toString()
                if (phone.isEmpty()) {
                    ToastUtils.makeTextShort("请输入手机号")
                } else {
                    loginViewModel.getVerifyCode(phone)
                    ToastUtils.makeTextShort("正在发送验证码")
                }
            })
            loginPhone.setOnClickListener {
                // The agreement checkbox guards the phone submit and the WeChat button below, but
                // not the code request above.
                if (protocolCheck.isChecked) {
                    loginOrBind()
                } else {
                    ToastUtils.makeTextShort("请先勾选并同意协议")
                }
            }
            loginPassword.setOnClickListener {
                // Opened as a plain Intent and not through an ARouter path. On return, onResume
                // closes this screen if that login stored an account.
                startActivity(Intent(context, LoginPasswordActivity::class.java))
            }
            loginWechat.setOnClickListener {
                if (protocolCheck.isChecked) {
                    // The WeChat flow is handed to LoginHelper, built with this screen's context.
                    LoginHelper(context).loginByWechat()
                } else {
                    ToastUtils.makeTextShort("请先勾选并同意协议")
                }
            }
            userPact.setOnClickListener(AntiShakeClickListener {
                // Both agreement links open the /web/activity route with a page title and a URL
                // built from AppConfig.baseUrl.
                ARouter.getInstance()
                    .build("/web/activity")
                    .withString("title", "用户协议")
                    .withString("url", AppConfig.membershipAgreementUrl)
                    .navigation()
            })
            privacyPolicy.setOnClickListener(AntiShakeClickListener {
                ARouter.getInstance()
                    .build("/web/activity")
                    .withString("title", "隐私政策")
                    .withString("url", AppConfig.privacyPolicyUrl)
                    .navigation()
            })
        }
    }

    /**
     * The returned account is stored and the screen closes; on error the message is shown and the
     * screen stays open, so a wrong code can be typed again.
     */
    private fun loginOrBind() {
        val phone = binding.phoneValue.text.toString()
        val code = binding.verifyValue.text.toString()
        // Shared by the bind and login requests, so both end the same way. Any result that is
        // neither success nor error leaves the screen as it is.
        val optionResult: (OptionResult<Account>) -> Unit = { result ->
            when (result) {
                is OptionSuccess<Account> -> {
                    Preferences.account = result.data
                    finish()
                }

                is OptionError -> ToastUtils.makeTextShort(result.message ?: "登录失败")

                else -> {

                }
            }
        }
        // Bind mode needs a stored account id. For example, with option OPTION_BIND and
        // Preferences.account null, id is null, so loginByPhone runs instead of bindPhone.
        val id = Preferences.account?.id
        if (option == LoginHelper.OPTION_BIND && id != null) {
            loginViewModel.bindPhone(id, phone, code, optionResult)
        } else {
            loginViewModel.loginByPhone(phone, code, optionResult)
        }
    }
}
