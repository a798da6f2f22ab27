/*
 * Runs CameraActivity with ShadowCameraView in place of the camera and checks preview, watermark,
 * flash, settings, video, ratio, facing, filters, location, the menu and the ad-rewarded VIP
 * paths. Before each test BackendServer starts on a free port, privacy is marked agreed and the
 * account is cleared; afterwards ad test fill, the fetched configuration and the server are reset.
 * start grants the given permissions, builds the activity and waits for its configuration. Tests
 * then drive views and the main looper through idle or waitFor, because decoding, timers and
 * requests finish on other threads.
 */
package com.camera.jzkq.ui.camera

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.camera.jzkq.R
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.ui.mine.MineActivity
import com.camera.jzkq.ui.tool.PuzzleActivity
import com.camera.jzkq.ui.tool.ReportActivity
import com.camera.jzkq.ui.vip.VipComboActivity
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.drabelix.camera.camera.CameraHelper
import com.drabelix.camera.service.AccountService
import com.drabelix.camera.watermarks.WatermarkView
import com.drabelix.sdk.http.RequestSuccess
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.ShadowCameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filter
import com.otaliastudios.cameraview.filter.Filters
import com.otaliastudios.cameraview.filter.MultiParameterFilter
import com.otaliastudios.cameraview.filters.MultifunctionFilter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import standin.backend.BackendServer
import java.io.File
import java.time.Duration

/** The camera screen as the app starts it, on the camera stand-in (ShadowCameraView). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraView::class], instrumentedPackages = [ShadowCameraView.PACKAGE])
class CameraActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A later run (privacy agreed), with the stand-in server answering the start's configuration. */
    @Before
    fun laterRun() {
        AppConfig.baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
        Preferences.setAgreePrivacyAgreement(true)
        Preferences.account = null
    }

    @After
    fun noFill() {
        // Ad fill and the configuration are set through static members, so they are reset to keep
        // them from reaching the next test.
        TTAdSdk.setTestFill(false)
        AppConfig.configuration = null
        BackendServer.stop()
    }

    private fun start(vararg granted: String): CameraActivity {
        shadowOf(app).grantPermissions(*granted)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        // The activity fetches its configuration when it starts; waiting here means later clicks
        // see the server's answer.
        waitFor { AppConfig.configuration }
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets time pass until [done] gives a value: decoding, timers and requests answer on other threads. */
    private fun <T : Any> waitFor(done: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Each pass advances the looper clock by 10 ms so delayed timers fire, and checks done
            // before the deadline, so a value that is ready at once returns without sleeping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** A view of the newest popup window (BasePopup windows live outside the activity's views). */
    private fun popupView(id: Int): View = waitFor {
        // The window manager's private list holds every added window, popups included; searching
        // newest first finds the popup just opened ahead of older windows with the same id.
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .asReversed().firstNotNullOfOrNull { it.find(id) }
    }

    private fun View.find(id: Int): View? =
        if (this.id == id) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(id) } }

    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point with no move make a tap; y is the view's vertical
        // middle.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 2F, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, view.height / 2F, 0))
        idle()
    }

    private fun CameraActivity.watermarkView() =
        binding.camera.findViewWithTag<WatermarkView>(CameraHelper.VIEW_TAG_CUSTOM_WATERMARK)

    /**
     * Collects the text of every TextView below this view, depth-first; other leaf views add
     * nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Clicks the shutter and waits until the result screen has been started for a result, then
     * returns its intent.
     */
    private fun CameraActivity.shoot() = binding.record.performClick().let {
        waitFor { shadowOf(this).nextStartedActivityForResult }.intent
    }

    @Test
    fun previewOpensWithTheDefaultWatermark() {
        val activity = start(CAMERA)
        assertTrue(activity.binding.camera.isOpened)
        assertFalse(activity.binding.controllers.isClickable)
        // Identity, not equality: the camera must hold the helper's own view for the default
        // watermark's tag.
        assertTrue(activity.watermarkView() === activity.watermarkHelper.getWatermarkView(WatermarkConfig.getDefaultWatermark().tag))
    }

    @Test
    fun photoCarriesTheChosenWatermarkToTheResultScreen() {
        val activity = start(CAMERA)
        // The sixth entry of the helper's list; the list must have at least six.
        val chosen = activity.watermarkHelper.getAllWatermarkInfo()[5]
        activity.watermarkViewModel.setWaterMark(chosen)
        idle()
        assertTrue(activity.watermarkView() === activity.watermarkHelper.getWatermarkView(chosen.tag))
        val result = activity.shoot()
        assertEquals(CameraResultActivity::class.java.name, result.component?.className)
        assertEquals(chosen.tag, result.getStringExtra("watermarkTag"))
        // The saved photo is decoded from the path that the result intent carries.
        val photo = File(result.getStringExtra("filePath")!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val pixels = IntArray(photo.width * photo.height).also { photo.getPixels(it, 0, photo.width, 0, 0, photo.width, photo.height) }
        // The stand-in's picture is plain blue: the white watermark text is drawn over it.
        assertTrue(pixels.any { Color.red(it) > 150 })
    }

    @Test
    fun autoFlashLightsTheTorchForTheShotThenReturnsToAuto() {
        val activity = start(CAMERA)
        activity.binding.btnFlash.performClick()
        // The flash choices live in a popup window outside the activity, so the auto button is
        // found through popupView.
        popupView(R.id.flash_auto).performClick()
        idle()
        assertEquals(Flash.AUTO, activity.binding.camera.flash)
        var flashAtShutter: Flash? = null
        // Records the flash mode at the shutter callback, that is, the flash in use when the
        // picture was taken.
        activity.binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureShutter() { flashAtShutter = activity.binding.camera.flash }
        })
        activity.binding.record.performClick()
        idle()
        // The click returns with the torch lit; the shot waits on the main looper, not by holding it.
        assertEquals(Flash.TORCH, activity.binding.camera.flash)
        // Still null after idle: the picture is taken later, not inside the click.
        assertNull(flashAtShutter)
        waitFor { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(Flash.TORCH, flashAtShutter)
        // Once the shot is done, the flash is back on AUTO.
        assertEquals(Flash.AUTO, activity.binding.camera.flash)
    }

    @Test
    fun settingsAreKeptAndTheShotVibratesAndSounds() {
        val activity = start(CAMERA)
        activity.binding.setting.performClick()
        // Taps each switch in the settings popup once.
        listOf(R.id.grid, R.id.playSounds, R.id.vibration).forEach { popupView(it).performClick() }
        idle()
        assertEquals(Grid.DRAW_3X3, activity.binding.camera.grid)
        // Any media opened gets a 200 ms duration and no preparation delay, so the shutter sound
        // can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every created player; single() later fails unless the shot made exactly one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        activity.shoot()
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        // A new start reads the settings back.
        assertEquals(Grid.DRAW_3X3, start(CAMERA).binding.camera.grid)
    }

    @Test
    fun videoShowsTheTimerLocksTheTabsAndOpensTheResult() {
        val activity = start(CAMERA, RECORD_AUDIO)
        val tabs = activity.binding.tabs
        // A tap at the tab bar's right edge picks the last tab, video here; 0F picks the first.
        tap(tabs, tabs.width - 1F)
        assertEquals(Mode.VIDEO, activity.binding.camera.mode)
        assertEquals(View.GONE, activity.binding.btnFlash.visibility)
        activity.binding.record.performClick()
        // Waits until the timer shows one second; the clock advance in waitFor drives the timer.
        waitFor { activity.binding.recordDuration.text.takeIf { it == "00:01" } }
        assertTrue(activity.binding.camera.isTakingVideo)
        tap(tabs, 0F)
        // The tab tap while recording leaves the mode on video.
        assertEquals(Mode.VIDEO, activity.binding.camera.mode)
        // The second record click ends the video and opens the result screen.
        val result = activity.shoot()
        assertEquals(CameraResultActivity::class.java.name, result.component?.className)
        assertTrue(result.getStringExtra("filePath")!!.endsWith(".mp4"))
        assertEquals(View.GONE, activity.binding.recordDuration.visibility)
    }

    @Test
    fun ratioWindowResizesThePreview() {
        val activity = start(CAMERA)
        activity.binding.btnRatio.performClick()
        popupView(R.id.aspectRatio_1_1).performClick()
        idle()
        val camera = activity.binding.camera
        // A 1:1 ratio makes the preview square and switches the button to the 1:1 icon.
        assertEquals(camera.width, camera.height)
        assertEquals(R.drawable.aspect_ratio_1_1, shadowOf(activity.binding.btnRatio.drawable).createdFromResId)
    }

    @Test
    fun frontCameraStaysAfterReturningFromTheResultScreen() {
        // The permission is granted before setup, since setup runs onCreate through onResume.
        val controller = Robolectric.buildActivity(CameraActivity::class.java).also { shadowOf(app).grantPermissions(CAMERA) }.setup()
        val activity = controller.get()
        activity.binding.btnSwitch.performClick()
        idle()
        // Replays leaving for another screen and coming back; the front camera must survive the
        // restart.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals(Facing.FRONT, activity.binding.camera.facing)
        activity.binding.btnSwitch.performClick()
        idle()
        assertEquals(Facing.BACK, activity.binding.camera.facing)
    }

    @Test
    fun filterAndBrightnessReachTheSnapshot() {
        val activity = start(CAMERA)
        activity.binding.filter.performClick()
        val rows = popupView(R.id.filters) as ViewGroup
        // The filter rows may fill in later, so the third row is waited for before it is clicked.
        waitFor { rows.getChildAt(2) }.performClick()
        idle()
        // A focus tap is what shows the brightness slider.
        activity.binding.camera.startAutoFocus(10F, 10F)
        idle()
        assertEquals(View.VISIBLE, activity.binding.brightness.visibility)
        activity.binding.brightness.setProgress(0.3F)
        // Snapshots draw with a copy of the preview's filter.
        val copy = activity.binding.camera.filter.copy()
        val filters = ReflectionHelpers.getField<List<Filter>>(copy, "filters")
        assertEquals(Filters.BLACK_AND_WHITE.newInstance().javaClass, filters[0].javaClass)
        assertEquals(0.3F, (filters[1] as MultiParameterFilter).parameters[MultifunctionFilter.BRIGHTNESS])
    }

    @Test
    fun refreshLocationPutsTheAddressInTheWatermark() {
        val manager = app.getSystemService(LocationManager::class.java)
        // GPS is enabled and a fix is placed before start, so the location request has a position
        // to report.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.908692; longitude = 116.397477 })
        val activity = start(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        activity.binding.location.performClick()
        assertEquals("正在定位中", ShadowToast.getTextOfLatestToast())
        // Waits until some watermark text contains the expected street name; the address arrives
        // after the click has returned.
        waitFor { activity.watermarkView().texts().firstOrNull { "东长安街" in it } }
    }

    @Test
    fun menuLeadsToPuzzleReportAndMine() {
        val activity = start(CAMERA)
        activity.binding.toolMenuBtn.performClick()
        assertEquals(View.VISIBLE, activity.binding.menu.visibility)
        activity.binding.puzzle.performClick()
        activity.binding.report.performClick()
        activity.binding.btnToMine.performClick()
        // Drains every started screen and compares them as a set, so order and repeats are
        // ignored, but an extra kind of screen fails.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(setOf(PuzzleActivity::class.java.name, ReportActivity::class.java.name, MineActivity::class.java.name), started.toSet())
    }

    @Test
    fun vipBannerGivesAnHourOnlyForAnAdPlayedToTheEnd() {
        val service = AccountService(AppConfig.baseUrl)
        runBlocking { service.getVerificationCode("13800138000") }
        // Logs in through AccountService before the activity starts, so the screen sees a stored
        // non-VIP account; the cast fails unless the login succeeded.
        Preferences.account = (runBlocking { service.loginByPhone("13800138000", null, BackendServer.sentCode("13800138000")) } as RequestSuccess).data
        val activity = start(CAMERA)
        activity.binding.vipStart.performClick()
        // Without ad fill, the banner tap only shows the VIP tip and grants nothing.
        idle()
        assertEquals(View.VISIBLE, activity.binding.vipTipContainer.visibility)
        assertFalse(Preferences.isVip)
        TTAdSdk.setTestFill(true)
        activity.binding.vipStart.performClick()
        waitFor { Preferences.account?.takeIf { it.isVip() } }
        assertEquals(View.GONE, activity.binding.vipTipContainer.visibility)
        val hourLeft = Preferences.account!!.memberExpirationTime!! - System.currentTimeMillis()
        // The expiry must lie between 59 and 60 minutes from now, which leaves a minute for the
        // test's own delay.
        assertTrue(hourLeft in 59 * 60_000L..60 * 60_000L)
    }

    @Test
    fun vipWatermarkEditOpensForAnHourOnlyAfterAFinishedRewardAd() {
        val activity = start(CAMERA)
        // Picks the first watermark marked as VIP; first() throws if there is none.
        activity.watermarkViewModel.setWaterMark(activity.watermarkHelper.getAllWatermarkInfo().first { WatermarkConfig.isVipWatermark(it.tag) })
        idle()
        // Calls the watermark's click callback directly rather than sending a touch; !! fails if
        // no callback is set.
        val tapWatermark = { activity.watermarkView().clickCallback!!.invoke() }
        // Not VIP: the VIP screen, and back from it without buying, the reward offer.
        val rewardOffer = {
            tapWatermark()
            assertEquals("今日免费次数已用完，购买会员无限用", ShadowToast.getTextOfLatestToast())
            val vip = shadowOf(activity).nextStartedActivityForResult
            assertEquals(VipComboActivity::class.java.name, vip.intent.component?.className)
            shadowOf(activity).receiveResult(vip.intent, Activity.RESULT_CANCELED, null)
            popupView(R.id.to_reward).performClick()
            idle()
        }
        rewardOffer()
        // Without fill, the reward offer unlocks nothing.
        assertFalse(activity.isObtain)
        TTAdSdk.setTestFill(true)
        rewardOffer()
        // With fill, the second offer sets isObtain once the ad finishes.
        waitFor { activity.isObtain.takeIf { it } }
        tapWatermark()
        assertEquals(WatermarkEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Within the hour the next tap goes straight to the editor.
        tapWatermark()
        assertEquals(WatermarkEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
