/*
 * start takes one of two paths. With consent already stored, it goes straight to afterConsent;
 * otherwise it shows the agreement window and waits for a button. afterConsent fetches the
 * configuration off the main thread and stores it in AppConfig. It then starts the ad SDK and ad
 * tracking, and may cover the screen with a splash ad that showSplashAd removes when the splash
 * ends.
 */
package com.camera.jzkq.utils

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.dialog.PrivacyAgreementWindow
import com.camera.jzkq.ui.guide.GuideActivity
import com.drabelix.advertise.AdHelper
import com.drabelix.advertise.AdTrackHelper
import com.drabelix.camera.service.ConfigurationService
import com.drabelix.sdk.http.RequestSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The start, run by the first screen. The first run shows the privacy agreement, which only a
 * choice closes, then the guide; later runs skip both. Only after consent does the app fetch its
 * configuration and start the ad SDKs, which collect data.
 * Must be built while the activity is created, because it registers for the guide's result.
 */
class StartHelper(private val activity: AppCompatActivity) {

    /**
     * The result callback is empty: the guide is launched only for its screen, and nothing it
     * returns is used.
     */
    private val guideLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    fun start() {
        if (Preferences.isAgreePrivacyAgreement()) {
            afterConsent()
            return
        }
        val window = PrivacyAgreementWindow(activity)
        window.setOutSideDismiss(false)
        window.setBackPressEnable(false)
        // Consent is stored before anything else, so a later start skips the window. The guide and
        // afterConsent then start together, so the fetch runs while the guide is open.
        window.agreeCallback = {
            Preferences.setAgreePrivacyAgreement(true)
            window.dismiss()
            guideLauncher.launch(Intent(activity, GuideActivity::class.java))
            afterConsent()
        }
        // Refusing stores nothing, so the window shows again on the next start.
        window.cancelCallback = {
            window.dismiss()
            activity.finish()
        }
        window.showPopupWindow()
    }

    private fun afterConsent() {
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { ConfigurationService(AppConfig.baseUrl).getConfiguration() }
            // Any failed fetch ends here: no configuration is stored, and no ad SDK, tracking or
            // splash starts.
            if (result !is RequestSuccess) return@launch
            val configuration = result.data
            AppConfig.configuration = configuration
            // AdHelper.init waits for the SDK's start callback, so it runs off the main thread.
            withContext(Dispatchers.IO) { AdHelper.init(configuration.adId, activity.applicationContext) }
            // This runs back on the main thread after the IO init returns, so tracking starts only
            // once the SDK start has reported back.
            AdTrackHelper(configuration.adId, activity).init()
            if (configuration.allowADSplash) {
                showSplashAd(configuration.adSplashId)
            }
        }
    }

    /**
     * The splash covers the screen until it closes; without an ad it goes at once.
     */
    private fun showSplashAd(id: String) {
        val container = FrameLayout(activity)
        activity.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // end can run more than once, from the close callback and from a load failure. Once the
        // container is detached its parent is null, so later calls do nothing.
        val end = { (container.parent as? ViewGroup)?.removeView(container) }
        AdHelper().loadAndShowSplashAd(id, activity, { end() }, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {}

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                end()
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                csjSplashAd.showSplashView(container)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {}
        })
    }
}
