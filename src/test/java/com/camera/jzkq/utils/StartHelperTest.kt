/*
 * Covers the first-run flow that CameraActivity starts: the privacy consent window, the
 * configuration request sent after agreement, and the guide, against BackendServer on a local
 * port. The consent window's views are found by searching the root views WindowManagerGlobal holds
 * and walking their children with a recursive find. idle() drains the main looper. The
 * configuration request finishes on another thread, so the code polls for it. A second launch
 * after destroy checks that consent and the guide are remembered.
 */
package com.camera.jzkq.utils

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.view.WindowManagerGlobal
import com.camera.jzkq.R
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.ui.camera.CameraActivity
import com.camera.jzkq.ui.common.WebActivity
import com.camera.jzkq.ui.guide.GuideActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class StartHelperTest {

    @Before
    fun server() {
        AppConfig.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
    }

    @After
    fun stop() = BackendServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The privacy window, while it is showing (its popup's decor doesn't look up ids itself). */
    private fun privacyWindow(): View? =
        WindowManagerGlobal.getInstance().windowViews.firstOrNull { it.find(R.id.agree) != null }

    private fun View.find(id: Int): View? =
        if (this.id == id) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(id) }

    private fun startApp() = Robolectric.buildActivity(CameraActivity::class.java).setup().also { idle() }

    @Test
    fun firstRunTakesConsentAndTheGuideThenLaterRunsSkipBoth() {
        val camera = startApp()
        val window = privacyWindow()!!
        window.find(R.id.agree)!!.performClick()
        // Agreeing without ticking the box only shows the agreement toast.
        assertEquals("请阅读并勾选同意《用户协议》及《隐私政策》", ShadowToast.getTextOfLatestToast())
        window.find(R.id.check_agree)!!.performClick()
        // Cleared here, so the later non-null check proves that the request made after agreement
        // filled it.
        AppConfig.configuration = null
        window.find(R.id.agree)!!.performClick()
        // The request runs off the main thread: the click returns before the configuration does.
        assertNull(AppConfig.configuration)
        idle()
        assertNull(privacyWindow())

        val guideStart = shadowOf(camera.get()).nextStartedActivityForResult
        assertEquals(GuideActivity::class.java.name, guideStart.intent.component!!.className)
        // Turned while the guide shows: the pages it brings back still answer.
        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideStart.intent).setup().recreate().get()
        // Three pages; next on the last one finishes the guide with RESULT_OK.
        for (page in 0..2) {
            guide.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.guide_pages}:$page")!!
                .requireView().find(R.id.next_btn)!!.performClick()
            idle()
        }
        assertTrue(guide.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
        shadowOf(camera.get()).receiveResult(guideStart.intent, Activity.RESULT_OK, Intent())
        assertFalse(camera.get().isFinishing)

        // The configuration comes from the server once the user has agreed.
        repeat(50) { if (AppConfig.configuration == null) { Thread.sleep(50); idle() } }
        assertNotNull(AppConfig.configuration)

        // After a full destroy, a new launch shows no consent window and starts no activity, so
        // neither consent nor the guide is asked again.
        camera.pause().stop().destroy()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val again = startApp()
        assertNull(privacyWindow())
        assertNull(shadowOf(again.get()).nextStartedActivity)
    }

    @Test
    fun refusingTheAgreementLeavesTheApp() {
        val camera = startApp()
        // Cancel in the consent window finishes the camera screen.
        privacyWindow()!!.find(R.id.cancel)!!.performClick()
        assertTrue(camera.get().isFinishing)
    }

    @Test
    fun agreementLinkOpensTheWebPageThroughItsRoute() {
        startApp()
        privacyWindow()!!.find(R.id.user_pact)!!.performClick()
        // The link starts WebActivity through the application, so the started intent is read from
        // the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, started).setup().get()
        assertEquals(AppConfig.membershipAgreementUrl, web.url)
        assertEquals("用户协议", web.title)
    }
}
