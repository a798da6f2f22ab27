package com.drabelix.sdk.analytics

/**
 * Backend-neutral event tracking. Each implementation forwards event names and optional parameters
 * to one analytics service.
 */
interface AnalyticsProvider {
    /**
     * 跟踪事件
     *
     * @param eventName 事件名称
     */
    fun trackEvent(eventName: String)

    /**
     * 跟踪事件
     *
     * @param eventName 事件名称
     * @param params 事件的键值对
     */
    fun trackEvent(eventName: String, params: HashMap<String, Any>)
}
