/*
 * Carries one package's app setup: ad switches and ad unit ids per ad kind, the VIP type, a splash
 * count and a free flag.
 */
package com.drabelix.camera.model

/**
 * Only vipType and isFree have defaults, so callers must pass every other field.
 */
data class Configuration(
    val packageName: String,
    val isRoutine: Boolean,
    val allowADSplash: Boolean,
    val allowADReward: Boolean,
    val allowADInterstitial: Boolean,
    val allowADFeed: Boolean,
    val adId: String,
    val adSplashId: String,
    val adRewardId: String,
    val adInterstitialId: String,
    val adFeedId: String,
    val vipType: String = VIP_TYPE_COMBO,
    val splashCount: Int,
    val isFree: Boolean = false
) {
    companion object {
        const val VIP_TYPE_COMBO = "combo"
    }
}
