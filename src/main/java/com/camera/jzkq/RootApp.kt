/*
 * Keeps a process-wide reference to the application and sets up the shared helpers, in a fixed
 * order, when the process starts.
 */
package com.camera.jzkq

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.drabelix.sdk.helper.WechatHelper
import com.drabelix.sdk.utils.AppUtils
import com.tencent.mmkv.MMKV

/**
 * Sets up what every screen needs before the first one starts: the app context, the settings
 * store, the router and the WeChat API. The SDKs that collect data start only after the user
 * agrees to the privacy agreement, on the camera screen.
 */
open class RootApp : Application() {

    companion object {
        /**
         * Set at the very start of onCreate; reading it before Application.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: RootApp

        /**
         * The WeChat app id, the same one the VIP screen pays with.
         */
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppUtils.init(this)
        // Must run before anything reads Preferences or CameraPreferences, because both keep their
        // values in the MMKV store.
        MMKV.initialize(this)
        ARouter.init(this)
        WechatHelper.init(this, WECHAT_APP_ID)
    }
}
