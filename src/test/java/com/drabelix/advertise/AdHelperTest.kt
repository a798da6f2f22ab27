/*
 * Checks that AdHelper's reward and splash calls answer their callbacks exactly once: false when
 * TTAdSdk's test fill is off, true for a reward played to the end. A test turns fill on when it
 * needs it, and noFill() resets it. Each call is followed by one main-looper idle, so results are
 * read after the posted callbacks have run.
 */
package com.drabelix.advertise

import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun noFill() = TTAdSdk.setTestFill(false)

    private fun rewardResults(): List<Boolean> {
        val results = mutableListOf<Boolean>()
        // Every callback value is appended, so a doubled or missing callback shows in the list's
        // length.
        AdHelper().loadAndShowRewardVideoAd("reward", activity, usedCallback = { results += it })
        ShadowLooper.idleMainLooper()
        return results
    }

    @Test
    fun rewardWithoutFillAnswersFalse() {
        assertEquals(listOf(false), rewardResults())
    }

    @Test
    fun splashWithoutFillOrInTimeAnswersFalse() {
        val results = mutableListOf<Boolean>()
        AdHelper().loadAndShowSplashAd("splash", activity, { results += it })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), results)
    }

    @Test
    fun rewardPlayedToTheEndGrantsOnce() {
        TTAdSdk.setTestFill(true)
        assertEquals(listOf(true), rewardResults())
    }
}
