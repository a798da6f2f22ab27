/*
 * Forwards named analytics events to reporting providers kept in a map keyed by provider name.
 * getInstance lazily builds one shared instance and registers the Umeng provider, which trackEvent
 * targets by default. Names without a registered provider are skipped. A null params value selects
 * the provider's overload without parameters.
 */
package com.camera.jzkq.analytics

import com.drabelix.sdk.analytics.AnalyticsProvider
import com.drabelix.sdk.analytics.UmengAnalyticsProvider

/**
 * 自定义上报方法，一个应用只提供一个 instance 以便管理多个上报渠道
 */
class AnalyticsManager private constructor() {

    //key 渠道名称
    private val providers: MutableMap<String, AnalyticsProvider> = mutableMapOf()

    fun addProvider(providerName: String, provider: AnalyticsProvider) {
        // Registering under an existing name replaces that provider.
        providers.put(providerName, provider)
    }

    fun trackEvent(
        eventName: String,
        params: HashMap<String, Any>? = null,
        providerNameList: List<String> = listOf(UmengAnalyticsProvider.providerName)
    ) {
        providerNameList.forEach { providerName ->
            when {
                params == null -> providers[providerName]?.trackEvent(eventName)
                else -> providers[providerName]?.trackEvent(eventName, params)
            }
        }
    }

    companion object {
        private var instance: AnalyticsManager? = null

        //保证多线程安全
        @Synchronized
        fun getInstance(): AnalyticsManager {
            instance = instance ?: AnalyticsManager().apply {
                addProvider(UmengAnalyticsProvider.providerName, UmengAnalyticsProvider())
            }
            return instance!!
        }
    }


}
