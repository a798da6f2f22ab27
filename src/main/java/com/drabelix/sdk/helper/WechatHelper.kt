/*
 * Creates and registers one WeChat API object at init and hands it out afterwards.
 */
package com.drabelix.sdk.helper

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat API for login, pay and their entry activities. init must run before any of
 * them, at the app's start. Both wechatApi and getWechatApi() are callable.
 */
object WechatHelper {

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI

    fun init(context: Context, appId: String) {
        api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
    }

    /**
     * Renames the getter so it does not clash with getWechatApi() on the JVM.
     */
    @get:JvmName("wechatApi")
    val wechatApi: IWXAPI
        get() = api

    fun getWechatApi(): IWXAPI = wechatApi
}
