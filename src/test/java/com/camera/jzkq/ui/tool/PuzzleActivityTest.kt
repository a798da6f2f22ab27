/*
 * Robolectric tests of the puzzle screen, run with ShadowCameraView in place of the camera view,
 * so every shot yields a picture of fixed size. They cover the layout popup and its limits, shots
 * and undo, flash, sound, vibration, the camera switch, the watermark picker, and saving behind
 * its login, VIP and reward gates. Before each test ARouter's context is set to this test's
 * application. After each test ad fill, configuration, account and the sound and vibration
 * settings are reset. idle(), popup(), pickerRows() and started() work as in the watermark
 * screens' tests; started() here takes the supplier to poll.
 */
package com.camera.jzkq.ui.tool

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.camera.jzkq.R
import com.camera.jzkq.account.DefaultLoginWechatActivity
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.ui.camera.WatermarkEditActivity
import com.camera.jzkq.ui.vip.VipComboActivity
import com.drabelix.camera.config.CameraPreferences
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.drabelix.camera.watermarks.Property1
import com.drabelix.camera.watermarks.Property2
import com.drabelix.camera.watermarks.Work1
import com.google.android.material.tabs.TabLayout
import com.otaliastudios.cameraview.ShadowCameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** The puzzle screen with the camera stand-in: layout, shots, switches, watermark and the gates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowCameraView::class], instrumentedPackages = [ShadowCameraView.PACKAGE])
class PuzzleActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The toast expected whenever no reward ad can be had, whether rewards are off or no ad fills.
     */
    private val noAd = "今日次数已用完，请明天再来\n或开通会员无限用～"

    /** Host part: ARouter keeps the app of the first test; routes started without a screen use it. */
    @Before
    fun router() {
        // mContext is a private static field of ARouter's internal class, so reflection opens it
        // and sets it to this test's application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    @After
    fun restore() {
        TTAdSdk.setTestFill(false)
        AppConfig.configuration = null
        Preferences.account = null
        // Sound and vibration are set by one test and must not leak into the rest.
        CameraPreferences.isAllowPlaySounds = false
        CameraPreferences.isAllowVibration = false
    }

    private fun idle() = repeat(30) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    private fun puzzle(): PuzzleActivity =
        Robolectric.buildActivity(PuzzleActivity::class.java).setup().get().also { idle() }

    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    private fun account(isVip: Boolean) {
        Preferences.account = Account("1", memberStatus = if (isVip) Account.MEMBER_STATUE_VIP else Account.MEMBER_STATUE_NORMAL)
    }

    private fun rewardsOn() {
        AppConfig.configuration = Configuration("com.camera.jzkq", false, false, true, false, false, "ad", "", "reward", "", "", splashCount = 0)
    }

    private fun shoot(activity: PuzzleActivity, times: Int) {
        // The camera permission is granted before any click. Each shot is followed by an idle so
        // it lands before the next one.
        shadowOf(app).grantPermissions(CAMERA)
        repeat(times) {
            activity.binding.photograph.performClick()
            idle()
        }
    }

    private fun save(activity: PuzzleActivity) {
        // No write permission granted: Android 13+ (the SDK here) never grants it, and saves need none.
        activity.binding.save.performClick()
        idle()
    }

    private fun savedFiles() = File(FileConfig.picturesDir).listFiles().orEmpty().toList()

    /**
     * Two drawables loaded from the same resource share a constantState, so comparing them tells
     * which icon is set.
     */
    private fun ImageView.shows(res: Int) = drawable.constantState == app.getDrawable(res)!!.constantState

    /** The rows of the watermark picker's page [page], the picker being the latest popup. */
    private fun pickerRows(page: Int): RecyclerView {
        popup().requireViewById<TabLayout>(R.id.watermarkGroupTabs).getTabAt(page)!!.select()
        idle()
        return popup().findViewsWithId(R.id.watermarks).first { it.isShown } as RecyclerView
    }

    private fun View.findViewsWithId(id: Int): List<View> =
        if (this.id == id) listOf(this)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsWithId(id) } }.orEmpty()

    /** Started through ARouter, whose interceptors answer on another thread. */
    private fun started(next: () -> Intent?): Intent? {
        // Up to 100 rounds of looper run plus 10 ms sleep; the supplier chooses whose started
        // intents are read.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            next()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Refused by the VIP screen, the user is offered the reward window and picks the ad. */
    private fun refuseVipThenWatchAd(activity: PuzzleActivity) {
        // The save or edit tap has started the VIP screen for a result. Cancelling keeps the
        // account non-VIP and brings up the reward window, whose button starts the ad.
        val vip = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VipComboActivity::class.java.name, vip.intent.component!!.className)
        shadowOf(activity).receiveResult(vip.intent, Activity.RESULT_CANCELED, null)
        idle()
        popup().requireViewById<View>(R.id.to_reward).performClick()
        idle()
    }

    @Test
    fun formatWindowSetsTheGridAndRefusesSizesOutOfBounds() {
        val activity = puzzle()
        activity.binding.typesetting.performClick()
        idle()
        // The one layout gives a single column of three cells, with a tip for three shots.
        popup().requireViewById<View>(R.id.one).performClick()
        idle()
        val preview = activity.binding.puzzlePreview
        assertEquals(3, preview.adapter!!.itemCount)
        assertEquals(1, (preview.layoutManager as GridLayoutManager).spanCount)
        assertEquals("拍摄3张自动完成拼图", popup().requireViewById<TextView>(R.id.tip).text.toString())
        // From 3, reduce taps give 2, then 1, and the third is refused. Then from 1, seven plus
        // taps reach 8 and the eighth is refused, leaving 8 cells.
        repeat(3) { popup().requireViewById<View>(R.id.reduce).performClick() }
        assertEquals("最低不能少于1张图片", ShadowToast.getTextOfLatestToast())
        repeat(8) { popup().requireViewById<View>(R.id.plus).performClick() }
        assertEquals("最多不能多于8张图片", ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(8, preview.adapter!!.itemCount)
    }

    @Test
    fun shotsFillTheGridUpToItsSizeAndUndoDropsTheNewest() {
        val activity = puzzle()
        // Five shots keep four, so the default grid holds four and a shot past it is dropped.
        shoot(activity, 5)
        assertEquals("已拍摄：4张", activity.binding.count.text.toString())
        // Kept bitmaps are as wide as the shadow camera's pictures.
        assertEquals(ShadowCameraView.PICTURE_WIDTH, activity.bitmaps[0].width)
        activity.binding.undo.performClick()
        idle()
        assertEquals("已拍摄：3张", activity.binding.count.text.toString())
        assertEquals(3, activity.bitmaps.size)
    }

    @Test
    fun flashPickedInItsWindowGoesToTheCameraAndTheIcon() {
        val activity = puzzle()
        assertTrue(activity.binding.btnFlash.shows(R.drawable.flash_off))
        activity.binding.btnFlash.performClick()
        idle()
        popup().requireViewById<View>(R.id.flash_auto).performClick()
        idle()
        assertEquals(Flash.AUTO, activity.binding.camera.flash)
        assertTrue(activity.binding.btnFlash.shows(R.drawable.flash_auto))
        // A shot in AUTO: the click returns with the torch lit, the shot follows half a second later.
        shadowOf(app).grantPermissions(CAMERA)
        activity.binding.photograph.performClick()
        // A single looper run shows the torch lit. idle() then advances 600 ms, past the half
        // second, so the shot has run and the flash is back to AUTO.
        ShadowLooper.idleMainLooper()
        assertEquals(Flash.TORCH, activity.binding.camera.flash)
        idle()
        assertEquals(Flash.AUTO, activity.binding.camera.flash)
        assertEquals(1, activity.bitmaps.size)
    }

    @Test
    fun soundAndVibrationSettingsShowAndGoWithAShot() {
        CameraPreferences.isAllowPlaySounds = true
        CameraPreferences.isAllowVibration = true
        val activity = puzzle()
        assertTrue(activity.binding.btnSound.shows(R.drawable.sound_on))
        assertTrue(activity.binding.btnVibration.shows(R.drawable.vibration_on))
        assertTrue(activity.binding.camera.playSounds)
        shoot(activity, 1)
        // With vibration allowed, a shot vibrates for 500 ms.
        assertEquals(500L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    }

    /** The colours at the centres of the indicator's left and right ends. */
    private fun indicatorEnds(view: View): Pair<Int, Int> {
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        // Samples at (h/2, h/2) and (w - h/2, h/2), the centres of an h by h square at each end. A
        // 100 x 40 view is sampled at (20, 20) and (80, 20).
        return picture.getPixel(view.height / 2, view.height / 2) to picture.getPixel(view.width - view.height / 2, view.height / 2)
    }

    @Test
    fun switchTurnsTheCameraAroundAndTheIndicatorShowsTheSide() {
        val activity = puzzle()
        // Facing back, the right end is white; facing front, the left end is white and the right
        // is not.
        assertEquals(Color.WHITE, indicatorEnds(activity.binding.combo).second)
        activity.binding.btnSwitch.performClick()
        idle()
        assertEquals(Facing.FRONT, activity.binding.camera.facing)
        val front = indicatorEnds(activity.binding.combo)
        assertEquals(Color.WHITE, front.first)
        assertNotEquals(Color.WHITE, front.second)
        activity.binding.btnSwitch.performClick()
        idle()
        assertEquals(Facing.BACK, activity.binding.camera.facing)
        assertEquals(Color.WHITE, indicatorEnds(activity.binding.combo).second)
    }

    @Test
    fun vipWatermarkShowsOnlyToVipOrAfterOneReward() {
        account(false)
        val activity = puzzle()
        // Work1 is on the camera from the start.
        assertTrue(activity.cameraHelper.customWatermarkView is Work1)
        activity.binding.watermark.performClick()
        idle()
        pickerRows(2).getChildAt(0).performClick()
        idle()
        assertEquals("水印不可用，请切换或开通会员～", ShadowToast.getTextOfLatestToast())
        // Refusing a VIP watermark removes the current one too, leaving none.
        assertNull(activity.cameraHelper.customWatermarkView)

        // With isObtain set, page 2's second row (Property2) goes on without VIP.
        activity.isObtain = true
        pickerRows(2).getChildAt(1).performClick()
        idle()
        assertTrue(activity.cameraHelper.customWatermarkView is Property2)

        account(true)
        // With the flag cleared, the VIP account alone lets Property1 through.
        activity.isObtain = false
        pickerRows(2).getChildAt(0).performClick()
        idle()
        assertTrue(activity.cameraHelper.customWatermarkView is Property1)
    }

    @Test
    fun comingBackToTheScreenDoesNotRepeatItsToasts() {
        account(false)
        val controller = Robolectric.buildActivity(PuzzleActivity::class.java).setup()
        idle()
        controller.get().binding.watermark.performClick()
        idle()
        pickerRows(2).getChildAt(0).performClick()
        idle()
        // Toasts shown so far, the refusal included; pausing and resuming must not add any.
        val shown = ShadowToast.shownToastCount()
        controller.pause().resume()
        idle()
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun vipSavesTheShotsAsOneImage() {
        account(true)
        val activity = puzzle()
        // Saving before any shot only shows a toast.
        save(activity)
        assertEquals("拍摄照片后才能保存拼图～", ShadowToast.getTextOfLatestToast())
        shoot(activity, 3)
        save(activity)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // single() fails unless the three shots were written as exactly one file.
        val image = BitmapFactory.decodeFile(savedFiles().single().path)
        // Two columns of 300 x 400 shots, two rows for three shots.
        assertEquals(600, image.width)
        // After the save the screen returns RESULT_OK and finishes.
        assertEquals(800, image.height)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAccountSaveOnlyStartsTheLogin() {
        val activity = puzzle()
        shoot(activity, 1)
        save(activity)
        // Without an account, the login is started through ARouter with the application as
        // context, so the application's started intents are polled.
        val login = started { shadowOf(app).nextStartedActivity }
        assertEquals(DefaultLoginWechatActivity::class.java.name, login!!.component!!.className)
        assertTrue(savedFiles().isEmpty())
    }

    @Test
    fun nonVipSavesOnceAfterAWatchedAdOrAfterBecomingVip() {
        account(false)
        rewardsOn()
        TTAdSdk.setTestFill(true)
        val activity = puzzle()
        shoot(activity, 1)
        save(activity)
        assertEquals("今日免费次数已用完，购买会员无限用", ShadowToast.getTextOfLatestToast())
        refuseVipThenWatchAd(activity)
        assertEquals(1, savedFiles().size)
        // After the ad the save is done and isObtain is false again, so one reward buys one save.
        assertFalse(activity.isObtain)

        // A second screen: here the account becomes VIP while the VIP screen is open. The OK
        // result then saves without the reward window.
        val again = puzzle()
        shoot(again, 1)
        save(again)
        account(true)
        val vip = shadowOf(again).nextStartedActivityForResult
        shadowOf(again).receiveResult(vip.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(2, savedFiles().size)
    }

    @Test
    fun noAdToBeHadSavesNothing() {
        account(false)
        val activity = puzzle()
        shoot(activity, 1)
        save(activity)
        // Rewards switched off by the configuration.
        refuseVipThenWatchAd(activity)
        assertEquals(noAd, ShadowToast.getTextOfLatestToast())
        // Rewards on, but no ad fills offline.
        rewardsOn()
        // Resetting the toasts makes the next assertion see a new toast, not the one from the
        // first tap.
        ShadowToast.reset()
        popup().requireViewById<View>(R.id.to_reward).performClick()
        idle()
        assertEquals(noAd, ShadowToast.getTextOfLatestToast())
        assertTrue(savedFiles().isEmpty())
        // The screen stays open so the user can still switch or pay.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun editingAVipWatermarkNeedsVipOrOneWatchedAd() {
        account(false)
        rewardsOn()
        TTAdSdk.setTestFill(true)
        val activity = puzzle()
        activity.binding.watermark.performClick()
        idle()
        // A free watermark's edit starts the editor at once.
        pickerRows(0).getChildAt(0).requireViewById<View>(R.id.toEdit).performClick()
        val free = started { shadowOf(activity).nextStartedActivity }
        assertEquals(WatermarkEditActivity::class.java.name, free!!.component!!.className)

        // A VIP watermark's edit goes to the VIP screen first; after the watched ad the editor
        // starts with Property1's tag.
        pickerRows(2).getChildAt(0).requireViewById<View>(R.id.toEdit).performClick()
        idle()
        refuseVipThenWatchAd(activity)
        val edit = started { shadowOf(activity).nextStartedActivity }
        assertEquals(Property1.watermarkInfo.tag, edit!!.getStringExtra("watermarkTag"))
    }
}
