/*
 * Drives the login chooser, the phone and password login screens and the account screen against
 * BackendServer on a free local port. The tests check toasts, started screens, activity results
 * and the stored account. Each test starts the server and clears Preferences.account, and stops
 * and clears again afterwards. The helpers chain: chooser builds the chooser, phoneScreen taps its
 * phone icon and builds the screen ARouter started, and phoneLogin fills in the number, asks for a
 * code, reads the sent code back from the server and submits it.
 */
package com.camera.jzkq.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.databinding.ActivityDefaultLoginWechatBinding
import com.camera.jzkq.ui.common.WebActivity
import com.drabelix.camera.model.Account
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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

/** The account screens against the stand-in server, started as their routes would start them. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * The number every login here uses; the server's sent code is looked up by it.
     */
    private val phone = "13800138000"

    @Before
    fun server() {
        // Port 0 lets the system pick a free port; start returns the chosen one, which becomes the
        // app's base address.
        AppConfig.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
        Preferences.account = null
    }

    @After
    fun stop() {
        BackendServer.stop()
        Preferences.account = null
    }

    /** Runs the main looper until [done] holds: the requests answer on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // Fails with IllegalStateException after five seconds; each pass sleeps 10 ms for the
        // request threads, then runs what they posted to the main looper.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The next screen started through ARouter, from the app context. */
    private fun nextStarted(): Intent? {
        // Polls up to 100 times, about a second, since the start may come after posted work; the
        // intent returned is taken off the queue.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun chooser() = Robolectric.buildActivity(DefaultLoginWechatActivity::class.java).setup()

    /**
     * The layout root is the content frame's first child, so binding it again gives typed access
     * to the views the activity created.
     */
    private fun chooserBinding(chooser: Activity) = ActivityDefaultLoginWechatBinding.bind(
        chooser.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    /** The phone screen as the login chooser's phone icon opens it. */
    private fun phoneScreen(chooser: Activity = chooser().get()): LoginPhoneActivity {
        chooserBinding(chooser).loginPhone.performClick()
        // The phone screen is started from the app context, so its intent is read from the
        // application, not from the chooser.
        val intent = nextStarted()!!
        assertEquals(LoginPhoneActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LoginPhoneActivity::class.java, intent).setup().get()
    }

    /** Asks for a code on the phone screen and answers [code] (the printed one when null). */
    private fun phoneLogin(code: String? = null, screen: LoginPhoneActivity = phoneScreen()): LoginPhoneActivity {
        screen.binding.phoneValue.setText(phone)
        screen.binding.verifyTip.performClick()
        // The code only exists once the request thread has reached the server.
        waitFor { BackendServer.sentCode(phone) != null }
        // A null code types the one the server sent, so the login succeeds; any other value tests
        // a refusal.
        screen.binding.verifyValue.setText(code ?: BackendServer.sentCode(phone))
        screen.binding.protocolCheck.isChecked = true
        screen.binding.loginPhone.performClick()
        // Stops once the screen is finishing or the latest toast differs from the one compared
        // here, so either outcome ends the wait.
        waitFor { screen.isFinishing || ShadowToast.getTextOfLatestToast() != "正在发送验证码" }
        return screen
    }

    @Test
    fun chooserNeedsTheTickAndOpensTheAgreement() {
        val binding = chooserBinding(chooser().get())
        binding.loginWechat.performClick()
        assertEquals("请先勾选并同意协议", ShadowToast.getTextOfLatestToast())
        // The tick is the view's selected state, toggled by a click.
        binding.protocolCheck.performClick()
        assertTrue(binding.protocolCheck.isSelected)
        binding.userPact.performClick()
        val web = nextStarted()!!
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals(AppConfig.membershipAgreementUrl, web.getStringExtra("url"))
    }

    @Test
    fun chooserAnswersOkOnlyAfterLogin() {
        val controller = chooser()
        val chooser = controller.get()
        phoneLogin(screen = phoneScreen(chooser))
        // Logging in on the phone screen alone sets no result on the chooser; pausing and resuming
        // it replays the return, and only then does it finish with RESULT_OK.
        assertNotEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        controller.pause().resume()
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
    }

    @Test
    fun phoneCodeLoginRegistersAndStoresTheAccount() {
        val screen = phoneLogin()
        assertTrue(screen.isFinishing)
        assertEquals(phone, Preferences.account?.phoneNumber)
    }

    @Test
    fun wrongCodeIsRefused() {
        // "x" cannot match the sent code, so the login is refused and nothing is stored.
        val screen = phoneLogin("x")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertNull(Preferences.account)
    }

    @Test
    fun passwordLoginFromThePhoneScreen() {
        // A code login first registers an account and yields its id; the account is then cleared
        // locally and that id given a password on the server.
        val id = phoneLogin().let { Preferences.account!!.id }
        Preferences.account = null
        BackendServer.setPassword(id, "secret")
        val phoneScreen = phoneScreen()
        phoneScreen.binding.loginPassword.performClick()
        // The password screen is started by the phone screen itself, so it is read from that
        // activity's started intents.
        val next = shadowOf(phoneScreen).nextStartedActivity!!
        assertEquals(LoginPasswordActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(LoginPasswordActivity::class.java, next).setup().get()
        screen.binding.accountValue.setText(phone)
        screen.binding.passwordValue.setText("secret")
        screen.binding.protocolCheck.isChecked = true
        screen.binding.loginPassword.performClick()
        waitFor { screen.isFinishing }
        assertEquals(id, Preferences.account?.id)
    }

    @Test
    fun wechatLoginIsRefused() {
        val chooser = chooser().get()
        val binding = chooserBinding(chooser)
        binding.protocolCheck.performClick()
        binding.loginWechat.performClick()
        // After the tick the chooser starts LoginWechatActivity, which toasts and finishes at
        // once, leaving the chooser open with no OK result.
        val screen = Robolectric.buildActivity(LoginWechatActivity::class.java, nextStarted()!!).setup().get()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        assertFalse(chooser.isFinishing)
        assertNotEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertNull(Preferences.account)
    }

    @Test
    fun accountManageLogsOut() {
        phoneLogin()
        val screen = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        // The account screen shows the stored account; the nickname the registration gave equals
        // the phone number.
        assertEquals(phone, screen.binding.nickName.text.toString())
        screen.binding.logout.performClick()
        assertTrue(screen.isFinishing)
        assertNull(Preferences.account)
    }

    @Test
    fun accountManageDeletesTheAccount() {
        phoneLogin()
        val id = Preferences.account!!.id
        val screen = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        screen.binding.eliminate.performClick()
        // Deleting waits for the server's answer before finishing and clearing the stored account.
        waitFor { screen.isFinishing }
        assertNull(Preferences.account)
        // Deleted on the server too: the same account can no longer be deleted.
        Preferences.account = Account(id = id)
        val again = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        again.binding.eliminate.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "用户不存在" }
        assertFalse(again.isFinishing)
        assertEquals(id, Preferences.account?.id)
    }
}
