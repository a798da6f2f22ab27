/*
 * Wraps ARouter navigation to the account screens. Each login/bind pair targets the same route and
 * differs only by the "option" extra, OPTION_LOGIN or OPTION_BIND. loginByDefaultWechat opens its
 * route with no option. updateMemberInfo is the only method that uses activity. It casts activity
 * to LifecycleOwner, so a non-LifecycleOwner activity throws ClassCastException there. The network
 * call runs on the IO dispatcher and its result is handled on Main.
 */
package com.camera.jzkq.account

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.drabelix.camera.service.AccountService
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.utils.ToastUtils
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginHelper(val activity: Activity) {

    fun loginByDefaultWechat() {
        ARouter.getInstance()
            .build("/mine/default_account_wechat")
            .navigation()
    }

    fun loginByPhone() {
        ARouter.getInstance()
            .build("/account/phone")
            .withInt("option", OPTION_LOGIN)
            .navigation()
    }

    fun bindPhone() {
        ARouter.getInstance()
            .build("/account/phone")
            .withInt("option", OPTION_BIND)
            .navigation()
    }

    fun loginByQQ() {
        ARouter.getInstance()
            .build("/account/qq")
            .withInt("option", OPTION_LOGIN)
            .navigation()
    }

    fun bindQQ() {
        ARouter.getInstance()
            .build("/account/qq")
            .withInt("option", OPTION_BIND)
            .navigation()
    }

    fun loginByWechat() {
        ARouter.getInstance()
            .build("/account/wechat")
            .withInt("option", OPTION_LOGIN)
            .navigation()
    }

    fun bindWechat() {
        ARouter.getInstance()
            .build("/account/wechat")
            .withInt("option", OPTION_BIND)
            .navigation()
    }

    /**
     * 激励视频换得一小时会员：服务端按同一规则算出到期时间 vipEndTime（当前时间与原到期时间中较晚者加一小时），
     * 返回的账号存入 Preferences
     */
    fun updateMemberInfo(accountId: String, vipEndTime: LocalDateTime) {
        (activity as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            // A new AccountService is built on each call, using the current AppConfig.baseUrl.
            // Because the coroutine is tied to the activity's lifecycleScope, it is cancelled if
            // the activity is destroyed first.
            val result = AccountService(AppConfig.baseUrl).updateMemberInfo(accountId)
            // Preferences is written and the toast shown only after switching back to the main
            // thread.
            withContext(Dispatchers.Main) {
                // On success the returned account replaces the stored one. On error the server
                // message is shown, or a fixed fallback text when that message is null.
                when (result) {
                    is RequestSuccess -> Preferences.account = result.data
                    is RequestError -> ToastUtils.makeTextShort(result.msg ?: "会员时长更新失败")
                }
            }
        }
    }

    companion object {
        /**
         * These are the only two values sent as "option" by the routing methods above.
         */
        const val OPTION_LOGIN = 0x0
        const val OPTION_BIND = 0x1
    }
}
