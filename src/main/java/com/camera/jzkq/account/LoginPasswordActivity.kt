/*
 * Shows a password login screen with a protocol checkbox, a WeChat login entry and links to the
 * user agreement and privacy policy pages. The checkbox listener and both text watchers feed
 * refreshLoginBtn, which dims the login button until every condition is met. Clicking the button
 * checks only the protocol state. A password login goes through LoginViewModel with a callback:
 * success saves the account to Preferences, and either success or error closes the screen.
 * onResume finishes the activity whenever Preferences already holds an account.
 */
package com.camera.jzkq.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.model.Account
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.AntiShakeClickListener
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityLoginPasswordBinding

class LoginPasswordActivity : BaseActivity() {

    private val loginViewModel by viewModels<LoginViewModel>()

    lateinit var binding: ActivityLoginPasswordBinding

    /**
     * The getter always reads the checkbox's checked state, so reads follow the UI. The setter,
     * reached from the checkbox listener, copies the value to isSelected and recomputes the button
     * alpha.
     */
    private var agreeProtocol: Boolean = false
        get() = binding.protocolCheck.isChecked
        set(value) {
            field = value
            binding.protocolCheck.isSelected = value
            refreshLoginBtn()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = ActivityLoginPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // 已登录就退出登录页面
        if (Preferences.account != null) {
            quit()
        }
    }

    private fun initView() {
        binding.run {

            loginWechat.setOnClickListener {
                LoginHelper(this@LoginPasswordActivity).loginByDefaultWechat()
            }

            protocolCheck.isChecked = agreeProtocol
            // Routing each toggle through the setter keeps isSelected and the button alpha in step
            // with the checkbox.
            protocolCheck.setOnCheckedChangeListener { _, isChecked -> agreeProtocol = isChecked }

            accountValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Any edit to the account field re-evaluates the button state.
                override fun afterTextChanged(s: Editable) {
                    refreshLoginBtn()
                }
            })
            passwordValue.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Any edit to the password field re-evaluates the button state.
                override fun afterTextChanged(s: Editable) {
                    refreshLoginBtn()
                }
            })
            // The dimmed alpha does not disable the button. Only the protocol is checked here, so
            // empty account or password values still reach loginByPassword.
            loginPassword.setOnClickListener {
                if (agreeProtocol) {
                    loginByPassword()
                } else {
                    Toast.makeText(context, "请先勾选并同意协议", Toast.LENGTH_SHORT).show()
                }
            }
            // Opens the /web/activity route with a title and the agreement URL from AppConfig.
            userPact.setOnClickListener(AntiShakeClickListener(onClick = { view ->
                ARouter.getInstance()
                    .build("/web/activity")
                    .withString("title", "用户协议")
                    .withString("url", AppConfig.membershipAgreementUrl)
                    .navigation()
            }))
            privacyPolicy.setOnClickListener(AntiShakeClickListener(onClick = { view ->
                ARouter.getInstance()
                    .build("/web/activity")
                    .withString("title", "隐私政策")
                    .withString("url", AppConfig.privacyPolicyUrl)
                    .navigation()
            }))

        }
    }

    /**
    【
    计算公式:
    if(同意协议==false
    ||账号输入框内容为空
    ||密码输入框内容为空
    )透明度为偏灰色:0.53

    ELSE{
    透明度=1
    }
    】
     */
    private fun refreshLoginBtn() {
        var isValid = false
        binding.run {
            // With the box ticked, account "a" and an empty password, the password check is true.
            // That makes isValid false, so the alpha becomes 0.53f.
            isValid = !(!agreeProtocol
                    || accountValue.text.isEmpty()
                    || passwordValue.text.isEmpty())
            loginPassword.alpha = if (isValid) {
                1f
            } else {
                0.53f
            }
        }
    }

    private fun loginByPassword() {
        binding.run {
            val username = accountValue.text.toString()
            val password = passwordValue.text.toString()
            // On OptionSuccess, the account is saved and the screen closes. On OptionError, a
            // toast is shown and the screen also closes. Any other result type is ignored and the
            // screen stays open.
            loginViewModel.loginByPassword(username, password) { result ->
                when (result) {
                    is OptionSuccess<Account> -> {
                        Preferences.account = result.data
                        quit()
                    }

                    is OptionError -> {
                        // Falls back to a fixed failure text when the error carries no message.
                        ToastUtils.makeTextShort(result.message ?: "登录失败")
                        quit()
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun quit() {
        finish()
    }
}
