/*
 * Runs one WeChat authorisation round in two steps. onCreate sends the auth request. onRestart
 * runs when this screen comes back to the front, reads the code that WXEntryActivity left in its
 * static wechatCode field, and passes it to LoginViewModel for login or binding. That field is
 * shared state, so this screen empties it before asking and again after reading.
 */
package com.camera.jzkq.account

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.camera.model.Account
import com.drabelix.sdk.component.activity.BaseActivity
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.helper.WechatHelper
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * 微信登录（OPTION_LOGIN）或给已登录的账号绑定微信（OPTION_BIND）：拉起微信授权，
 * 回到本页时读取 WXEntryActivity 收到的授权码交给服务端。
 */
class LoginWechatActivity : BaseActivity() {

    private val loginViewModel by viewModels<LoginViewModel>()

    // Filled from the "option" extra by LoginWechatActivity$$ARouter$$Autowired
    @JvmField
    var option: Int = LoginHelper.OPTION_LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Emptying the field first stops a code left from an earlier round from being taken as
        // this round's answer.
        WXEntryActivity.wechatCode = null
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // The state value goes out with the request; here it is the app's package name.
            state = packageName
        }
        // sendReq answers false when WeChat is not installed or cannot take the request.
        if (!WechatHelper.wechatApi.sendReq(req)) {
            ToastUtils.makeTextShort("请先安装微信")
            finish()
        }
    }

    /**
     * Runs on return from WeChat, after WXEntryActivity has handled its answer. Without a code the
     * user cancelled or was refused, and WXEntryActivity has already said so.
     */
    override fun onRestart() {
        super.onRestart()
        val code = WXEntryActivity.wechatCode
        WXEntryActivity.wechatCode = null
        if (code == null) {
            finish()
            return
        }
        // Success, error and any other result all end with finish, so the screen never waits for a
        // second answer.
        val optionResult: (OptionResult<Account>) -> Unit = { result ->
            when (result) {
                is OptionSuccess<Account> -> Preferences.account = result.data
                is OptionError -> ToastUtils.makeTextShort(result.message ?: "微信登录失败")
                else -> {

                }
            }
            finish()
        }
        // 客户端只拿到授权码，openId 与 access_token 由服务端用它向微信换取
        val id = Preferences.account?.id
        // As on the phone screen, OPTION_BIND without a stored account id falls through to the
        // login call.
        if (option == LoginHelper.OPTION_BIND && id != null) {
            loginViewModel.bindWechat(id, code, optionResult)
        } else {
            loginViewModel.logByWechat(code, code, optionResult)
        }
    }
}
