/*
 * Forwards events to MobclickAgent with the application context held by AppUtils, either as a bare
 * name or with a key-value map; providerName labels this provider.
 */
package com.drabelix.sdk.analytics

import com.drabelix.sdk.utils.AppUtils
import com.umeng.analytics.MobclickAgent

class UmengAnalyticsProvider : AnalyticsProvider {
    companion object {
        val providerName = "Umeng"
    }

    override fun trackEvent(eventName: String) {
        MobclickAgent.onEvent(AppUtils.appContext, eventName)
    }

    override fun trackEvent(eventName: String, params: HashMap<String, Any>) {
        MobclickAgent.onEventObject(AppUtils.appContext, eventName, params)
    }
}
