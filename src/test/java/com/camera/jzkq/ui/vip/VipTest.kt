/*
 * Exercises VipComboActivity against BackendServer, which start() runs on a local port and points
 * AppConfig.baseUrl at. Server replies arrive off the main thread, so waitFor and toastAfter poll
 * the main looper until a condition holds or a new toast appears, for up to five seconds.
 * vipScreen() reaches the screen the way the app does, through the mine screen's VIP banner, and
 * login() puts a server account into Preferences. stop() clears the account and coupon state that
 * the screens persist, so one test cannot change another's prices or offers.
 */
package com.camera.jzkq.ui.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.camera.jzkq.R
import com.camera.jzkq.account.DefaultLoginWechatActivity
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.ui.camera.CameraResultActivity
import com.camera.jzkq.ui.mine.MineActivity
import com.camera.jzkq.wxapi.WXPayEntryActivity
import com.drabelix.camera.service.AccountService
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.sdk.http.RequestSuccess
import com.tencent.mm.opensdk.modelpay.PayResp
import java.io.File
import kotlinx.coroutines.runBlocking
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

/** The VIP screen as the mine screen opens it: products, payment, coupon and detainment offers. */
@RunWith(RobolectricTestRunner::class)
class VipTest {

    /**
     * The toast shown whenever a pay attempt cannot finish; the server refuses order creation, as
     * BackendServicesTest's payOrderIsRefused shows.
     */
    private val unpaid = "支付暂不可用，订单未支付"

    @Before
    fun start() = serve()

    @After
    fun stop() {
        BackendServer.stop()
        Preferences.account = null
        Preferences.isUseCoupon = false
        Preferences.recordCouponTime = 0
    }

    private fun serve() {
        // Port 0 lets the server take any free port, and start returns the port, which goes into
        // the base URL.
        AppConfig.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
    }

    /** Registers by phone and code on the server and keeps the account, as the phone login does. */
    private fun login(): String = runBlocking {
        val accounts = AccountService(AppConfig.baseUrl)
        accounts.getVerificationCode("13800138000")
        // Reads back the code the server recorded for this phone. The RequestSuccess cast fails
        // with ClassCastException if the login is refused.
        val account = (accounts.loginByPhone("13800138000", null, BackendServer.sentCode("13800138000")) as RequestSuccess).data
        Preferences.account = account
        account.id
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    private fun click(activity: Activity, id: Int) {
        activity.view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(done: () -> Boolean) {
        // Returns when done() holds or after five seconds. On a timeout the assertion that follows
        // reports the failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // The sleep gives background threads time to reply, and the idle runs what they posted
            // to the main thread.
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /** The VIP screen opened from the mine screen's VIP banner, once its products have answered. */
    private fun vipScreen(): VipComboActivity {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        click(mine, R.id.interests)
        // Counted before the screen is built, so a product-load failure can be told apart by a new
        // toast.
        val toasts = ShadowToast.shownToastCount()
        val vip = Robolectric.buildActivity(VipComboActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        // Waits for the products or for a new toast; an earlier test step's toast doesn't count.
        waitFor { vip.view<RecyclerView>(R.id.combos).adapter != null || ShadowToast.shownToastCount() > toasts }
        // One more pass runs work that was posted along with the arrival, such as laying out the
        // first row.
        ShadowLooper.idleMainLooper()
        return vip
    }

    private fun firstRow(vip: Activity, id: Int) =
        vip.view<RecyclerView>(R.id.combos).getChildAt(0).findViewById<TextView>(id)!!.text.toString()

    /** A view of the popup shown last, which must still be showing. */
    private fun popupView(id: Int): View {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // A popup that was already dismissed fails here, rather than handing back views of a
        // closed window.
        assertTrue(popup.isShowing)
        return popup.contentView.findViewById<View>(id)!!
    }

    /**
     * count is the number of toasts before the action, so only a toast shown after it ends the
     * wait.
     */
    private fun toastAfter(count: Int): String? {
        waitFor { ShadowToast.shownToastCount() > count }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun productsFromTheServerAndAlipayThenWechatAnsweredUnpaid() {
        login()
        val vip = vipScreen()
        val combos = vip.view<RecyclerView>(R.id.combos).adapter as VipComboAdapter
        // Three products load, and lifelong is selected and shown in the first row.
        assertEquals(3, combos.itemCount)
        assertEquals("lifelong", combos.selectedProduct!!.id)
        assertEquals("终身会员", firstRow(vip, R.id.name))

        click(vip, R.id.pay)
        // No toast had been shown before this first attempt, so waiting for more than 0 catches
        // its reply.
        assertEquals(unpaid, toastAfter(0))
        // Choosing WeChat deselects Alipay; the second attempt waits for a toast beyond the first
        // one.
        click(vip, R.id.check_pay_wechat)
        assertTrue(vip.view<View>(R.id.check_pay_wechat).isSelected)
        assertFalse(vip.view<View>(R.id.check_pay_alipay).isSelected)
        click(vip, R.id.pay)
        assertEquals(unpaid, toastAfter(1))

        // Neither unpaid attempt made the account VIP or closed the screen.
        assertFalse(Preferences.isVip())
        assertFalse(vip.isFinishing)
    }

    @Test
    fun couponOnTheFirstCloseDetainmentOnTheSecondThenTheScreenCloses() {
        val vip = vipScreen()
        // The first close does not leave the screen; it offers the coupon popup.
        click(vip, R.id.close)
        popupView(R.id.coupon).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertTrue(Preferences.isUseCoupon)
        // With the coupon taken, the first row's origPrice shows 16.0, against 68.0 without it in
        // yesterdaysCouponNoLongerCounts.
        assertEquals("￥16.0", firstRow(vip, R.id.origPrice))

        // The second close shows the detainment popup, which holds R.id.minute.
        click(vip, R.id.close)
        popupView(R.id.minute)

        // The third close finishes the screen with RESULT_OK.
        click(vip, R.id.close)
        assertTrue(vip.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(vip).resultCode)
    }

    @Test
    fun payNeedsTheAgreementThenAnAccount() {
        val vip = vipScreen()
        // The agreement starts checked, so this click clears it and pay is refused with the
        // agreement toast.
        click(vip, R.id.check)
        click(vip, R.id.pay)
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast())
        click(vip, R.id.check)
        // Agreement checked but no account: pay shows the login toast and starts the WeChat login
        // for a result.
        click(vip, R.id.pay)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(DefaultLoginWechatActivity::class.java.name,
            shadowOf(vip).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun couponTakenBeforeTheProductsLoadCountsWhenTheyDoThatDay() {
        login()
        // Stopping the server after login makes the product load fail, so vipScreen() returns on
        // the failure toast with no products.
        BackendServer.stop()
        val vip = vipScreen()
        click(vip, R.id.close)
        popupView(R.id.coupon).performClick()
        click(vip, R.id.pay)
        // The coupon can be taken without products, but pay needs a selected product.
        assertEquals("请先选择要开通的套餐", ShadowToast.getTextOfLatestToast())

        // serve() starts a new server on a new port. A fresh VIP screen then loads products and
        // applies the coupon taken earlier that day.
        serve()
        assertEquals("￥16.0", firstRow(vipScreen(), R.id.origPrice))
    }

    @Test
    fun yesterdaysCouponNoLongerCounts() {
        Preferences.isUseCoupon = true
        // The coupon is flagged but was recorded 24 hours ago, so the screen clears the flag and
        // shows the full 68.0.
        Preferences.recordCouponTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        val vip = vipScreen()
        assertEquals("￥68.0", firstRow(vip, R.id.origPrice))
        assertFalse(Preferences.isUseCoupon)
    }

    @Test
    fun detainmentPaysWithTheMethodChosenInIt() {
        login()
        // A coupon time recorded today, with isUseCoupon false after stop(), makes the first close
        // skip the coupon and show the detainment popup with its own pay controls.
        Preferences.recordCouponTime = System.currentTimeMillis()
        val vip = vipScreen()
        click(vip, R.id.close)
        popupView(R.id.check_pay_wechat).performClick()
        popupView(R.id.pay).performClick()
        assertEquals(unpaid, toastAfter(0))
        // The method chosen in the popup is also selected on the screen behind it.
        assertTrue(vip.view<View>(R.id.check_pay_wechat).isSelected)
    }

    @Test
    fun unpaidReturnToTheResultScreenOffersTheRewardAd() {
        login()
        // No write permission granted: Android 13+ (the SDK here) never grants it, and saves need none.
        Preferences.useFreeWatermarkQuota()
        val photo = File(FileConfig.picturesDir, "1.jpg")
        // A 4x3 bitmap saved into the pictures dir gives the result screen a real file to open.
        BitmapUtils.saveBitmap(Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), photo)
        val result = Robolectric.buildActivity(CameraResultActivity::class.java, Intent().putExtra("filePath", photo.path)
            .putExtra("watermarkTag", WatermarkConfig.getDefaultWatermark().tag)).setup().get()
        click(result, R.id.save)
        val started = shadowOf(result).nextStartedActivityForResult
        val vip = Robolectric.buildActivity(VipComboActivity::class.java, started.intent).setup().get()
        waitFor { vip.view<RecyclerView>(R.id.combos).adapter != null }
        val toasts = ShadowToast.shownToastCount()
        click(vip, R.id.pay)
        assertEquals(unpaid, toastAfter(toasts))
        // Coupon, detainment and then the final close, which finishes the screen with its result.
        repeat(3) { click(vip, R.id.close) }

        // The VIP screen's result code and intent are handed back to the result screen, as the
        // system would do.
        shadowOf(result).receiveResult(started.intent, shadowOf(vip).resultCode, shadowOf(vip).resultIntent)
        ShadowLooper.idleMainLooper()
        // The unpaid return makes the result screen show the reward offer, and the account is
        // still not VIP.
        popupView(R.id.to_reward)
        assertFalse(Preferences.isVip())
    }

    @Test
    fun paidOrderClosesWithTheRefreshedVipAccount() {
        // The server marks the logged-in account as paid before the screen opens.
        BackendServer.markPaid(login())
        val vip = vipScreen()
        // errCode 0 is success in the WeChat SDK's PayResp. The screen then refreshes the account
        // and finishes once it reads as VIP.
        Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().onResp(PayResp().apply { errCode = 0 })
        waitFor { vip.isFinishing }
        assertTrue(Preferences.isVip())
        // The paid close returns 32, not RESULT_OK.
        assertEquals(32, shadowOf(vip).resultCode)
    }
}
