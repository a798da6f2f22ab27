/*
 * Robolectric tests that open the mine screen from the camera screen's button and follow each tap
 * on to the next screen. They check login state, feedback sent to BackendServer, the about and
 * privacy pages, the permission list and the web screen. Before each test the server starts on a
 * free port and AppConfig.baseUrl points at it, before any screen is built; afterwards the server
 * stops and the account is cleared. follow() builds whatever activity an intent names, so a screen
 * must have started one before it is called.
 */
package com.camera.jzkq.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.camera.jzkq.R
import com.camera.jzkq.account.DefaultLoginWechatActivity
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.ui.camera.CameraActivity
import com.camera.jzkq.ui.common.WebActivity
import com.drabelix.camera.model.Account
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/** The mine screen opened from the camera screen, and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun start() {
        // Port 0 asks for any free port; start returns the one it bound, which goes into the base
        // URL.
        AppConfig.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
    }

    @After
    fun stop() {
        BackendServer.stop()
        // Clearing the account makes every test begin logged out.
        Preferences.account = null
    }

    /** The screen the last navigation started, created and shown. */
    private fun follow(intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity): Activity {
        // Class.forName yields an untyped class, so a cast is needed before Robolectric can build
        // it.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The mine screen as the camera screen's button opens it. */
    private fun mine(): Activity {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.btnToMine.performClick()
        // Mine is started from the camera activity, so that activity's started intent is read
        // rather than the application's.
        return follow(shadowOf(camera).nextStartedActivity)
    }

    /**
     * Finds a view by id and fails at once if it is absent.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun click(activity: Activity, id: Int) {
        activity.view<View>(id).performClick()
        // One looper run lets the click's posted work happen before the next check.
        ShadowLooper.idleMainLooper()
    }

    /** Lets the IO request answer and its result reach the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Waits up to five seconds of real time, running the looper every 10 ms, and returns
        // either way; the assertions that follow report a timeout.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun loggedOutOffersLoginLoggedInShowsTheMaskedPhone() {
        val mine = mine()
        assertEquals("点击登录", mine.view<TextView>(R.id.nickName).text)
        assertEquals(View.GONE, mine.view<View>(R.id.accountMange).visibility)
        click(mine, R.id.avatar)
        assertEquals(DefaultLoginWechatActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // 13812345678 shows as 138****5678: the first three and last four digits are kept and the
        // middle four are starred.
        Preferences.account = Account("1", phoneNumber = "13812345678")
        val loggedIn = mine()
        assertEquals("138****5678", loggedIn.view<TextView>(R.id.nickName).text)
        assertEquals(View.VISIBLE, loggedIn.view<View>(R.id.accountMange).visibility)
        // Tapping the name while logged in only shows a toast.
        click(loggedIn, R.id.nickName)
        assertEquals("您已登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackIsSentToTheServer() {
        click(mine(), R.id.feedback)
        val feedback = follow()
        feedback.view<EditText>(R.id.contact_content).setText("水印能加公司名称吗")
        feedback.view<EditText>(R.id.contact_way).setText("13812345678")
        // The counter shows the content's length against the 200 allowed: nine characters give
        // 9/200.
        assertEquals("9/200", feedback.view<TextView>(R.id.statistics).text.toString())
        click(feedback, R.id.confirm)
        // The screen finishes once the request has answered; the server then holds exactly one
        // feedback with both fields.
        waitFor { feedback.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        val kept = BackendServer.feedback().single()
        assertEquals("水印能加公司名称吗", kept["content"])
        assertEquals("13812345678", kept["contact"])
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        click(feedback, R.id.confirm)
        // Waits for the refusal toast; the screen stays open and the server receives nothing.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(feedback.isFinishing)
        assertTrue(BackendServer.feedback().isEmpty())
    }

    @Test
    fun aboutUsLeadsToThePrivacyCentreAndTheSystemPermissionPage() {
        click(mine(), R.id.aboutUs)
        val aboutUs = follow()
        click(aboutUs, R.id.privacy_center)
        val privacyCentre = follow(shadowOf(aboutUs).nextStartedActivity)
        // The third-party SDK entry is hidden on the privacy centre.
        assertEquals(View.GONE, privacyCentre.view<View>(R.id.thirdPartySharedSDK).visibility)
        click(privacyCentre, R.id.privacySetting)
        val permissions = follow()
        val list = permissions.view<RecyclerView>(R.id.permissions)
        // Five permissions are listed. The first row's agree button opens the system app details
        // page for this package, started for a result.
        assertEquals(5, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.agree)!!.performClick()
        val settings = shadowOf(permissions).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", permissions.packageName, null), settings.data)
    }

    @Test
    fun agreementPagesOpenInTheWebScreen() {
        click(mine(), R.id.aboutUs)
        val aboutUs = follow()
        click(aboutUs, R.id.privacy_policy)
        val web = follow()
        assertTrue(web is WebActivity)
        assertEquals("隐私政策", web.view<TextView>(R.id.title).text)
        // The web view loads the privacy policy URL, and fetching that URL directly returns a page
        // with the privacy heading.
        assertEquals(AppConfig.privacyPolicyUrl, shadowOf(web.view<WebView>(R.id.webContent)).lastLoadedUrl)
        assertTrue(URL(AppConfig.privacyPolicyUrl).readText().contains("<h1>隐私政策</h1>"))
    }
}
