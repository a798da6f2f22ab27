package com.camera.jzkq.account

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

class LoginHelper(val activity: Activity) {

    /**
     * This route takes no option extra, unlike the others below.
     */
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
     * The "option" extra tells the shared phone, QQ and WeChat routes whether to log in or bind,
     * since each path serves both.
     */
    companion object {
        const val OPTION_LOGIN = 0x0
        const val OPTION_BIND = 0x1
    }
}
