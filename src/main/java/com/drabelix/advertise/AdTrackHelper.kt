/*
 * Sets up the AppLog SDK for ad attribution and deferred deep links, and logs every callback it
 * receives. init first registers an ALink listener and a data observer. It then builds an
 * InitConfig and calls AppLog.init, so both hooks are registered before the SDK starts. The isInit
 * flag lives in the companion object and is shared by every instance. After one successful init,
 * later calls from any instance only log and return.
 */
package com.drabelix.advertise

import android.app.Activity
import com.drabelix.sdk.helper.LogHelper
import com.drabelix.sdk.utils.AppUtils
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import com.bytedance.applog.alink.IALinkListener
import org.json.JSONObject

/**
 * appId and the app's channel name build the InitConfig. activity is handed to AppLog.init
 * together with the application context.
 */
class AdTrackHelper(private val appId:String, val activity: Activity) {
    val logHelper= LogHelper("AdSparkHelper")


    companion object{
        // Set only after AppLog.init returns, so if init throws, a later call runs the whole setup
        // again.
        var isInit=false
    }

    fun init() {
        if (isInit){logHelper.d("请勿重复初始化");return}
        AppLog.setEncryptAndCompress(false)//是否加密也压缩模式
        AppLog.setALinkListener(object :IALinkListener{
            //广告归因匹配成功与失败和深度直链匹配成功与失败都会回调
            override fun onALinkData(routingInfo: Map<String, String>?, exception: Exception?) {
                logHelper.d("onALinkData:routingInfo="+routingInfo)
            }

            override fun onAttributionData(routingInfo: Map<String, String>?, exception: Exception?) {
                logHelper.d("onAttributionData:routingInfo="+routingInfo)
            }

            override fun onAttributionFailedCallback(exception: Exception?) {
                logHelper.d("onAttributionFailedCallback:exception="+exception?.message)
                exception?.printStackTrace()
            }

        })

        // Only logs device IDs, remote config and A/B updates; nothing is stored or returned.
        AppLog.addDataObserver(object : IDataObserver{
            override fun onIdLoaded(did: String, iid: String, ssid: String) {
                logHelper.d("onIdLoaded:did="+did+";iid="+iid+";ssid="+ssid)
            }
            override fun onRemoteIdGet(changed: Boolean, oldDid: String?, newDid: String,
                                       oldIid: String, newIid: String, oldSsid: String,
                                       newSsid: String) {
                // Reads the did from AppLog at callback time so it can be logged next to newDid.
                val bdDid: String =AppLog.getDid();
                logHelper.d("onRemoteIdGet:changed="+changed+";oldDid="+oldDid+";newDid="+newDid+";oldIid="+oldIid+";newIid="+newIid+";oldSsid="+oldSsid+";newSsid="+newSsid+";bdDid="+bdDid)

            }
            override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
                logHelper.d("onRemoteConfigGet:changed="+changed+";config="+config)

            }
            override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject) {
                logHelper.d("onRemoteAbConfigGet:changed="+changed+";abConfig="+abConfig)
            }

            override fun onAbVidsChange(vids: String, extVids: String) {
                logHelper.d("onAbVidsChange:vids="+vids+";extVids="+extVids)

            }
        })

        val config=InitConfig(appId,AppUtils.channelName)
        config.setUriConfig(0)
        config.setLogEnable(false)
        config.setAutoStart(true)
        config.setAutoTrackEnabled(false)//自动埋点开关
        // Enables deferred ALink matching; this code sees the outcomes only through the listener
        // registered above.
        config.enableDeferredALink()

        AppLog.init(AppUtils.appContext, config,activity)
        AppLog.setHeaderInfo("csj_attribution",1)
        // The flag is set last, so a failed setup leaves it false.
        isInit=true


    }
}
