/*
 * Holds the server base URL and the Configuration the server sends. From these it derives the
 * agreement page addresses, the ad switches and ids, and the end time of a temporary VIP period.
 */
package com.camera.jzkq.config

import com.camera.jzkq.R
import com.drabelix.camera.model.Configuration
import com.drabelix.sdk.utils.AppUtils

/**
 * The server's address and what the app reads from the configuration the server sends at the
 * start. Until that arrives, every ad switch is off.
 */
object AppConfig {

    /**
     * 服务器地址，所有接口共用，来自 R.string.base_url
     */
    var baseUrl: String = AppUtils.getString(R.string.base_url)

    /**
     * 启动时从服务器获取的配置
     */
    var configuration: Configuration? = null

    /**
     * Built on every read, so a new value in baseUrl shows up at once in all three page addresses.
     */
    val membershipAgreementUrl: String
        get() = "$baseUrl/pages/membership_agreement.html"

    val privacyPolicyUrl: String
        get() = "$baseUrl/pages/privacy_policy.html"

    val memberServiceAgreementUrl: String
        get() = "$baseUrl/pages/member_service_agreement.html"

    /**
     * 看完激励视频后临时会员的到期时间：从现在起一小时
     */
    @get:JvmName("tempVipExpireTime")
    val tempVipExpireTime: Long
        get() = System.currentTimeMillis() + TEMP_VIP_DURATION

    /**
     * Same value as the property. Each call reads the clock, so a call at t ms returns t +
     * 3,600,000 (60 × 60 × 1000).
     */
    fun getTempVipExpireTime(): Long = tempVipExpireTime

    /**
     * The == true test turns both a missing configuration and a null field into false, so ads stay
     * off until the server's configuration is set.
     */
    fun allowADInterstitial(): Boolean = configuration?.allowADInterstitial == true

    fun allowADReward(): Boolean = configuration?.allowADReward == true

    fun allowADFeed(): Boolean = configuration?.allowADFeed == true

    val adInterstitialId: String
        get() = configuration?.adInterstitialId.orEmpty()

    val adRewardId: String
        get() = configuration?.adRewardId.orEmpty()

    val adFeedId: String
        get() = configuration?.adFeedId.orEmpty()

    private const val TEMP_VIP_DURATION = 60 * 60 * 1000L
}
