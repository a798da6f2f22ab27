/*
 * Opens CameraResultActivity with the file path and watermark tag that the camera's result intent
 * carries. The tests check display, retake, save, share and the gate that sends users without VIP
 * to VipComboActivity. Each test starts on a fresh free-quota day with no account, and the
 * gallery's first entry is backed by an in-memory stream so saved bytes can be compared. The gate
 * passes a VIP account, one free save or share a day, or an unexpired reward time; a VIP watermark
 * needs VIP even with quota left.
 */
package com.camera.jzkq.ui.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.media3.ui.PlayerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.camera.jzkq.R
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.config.WatermarkConfig
import com.camera.jzkq.ui.vip.VipComboActivity
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.drabelix.camera.utils.BitmapUtils
import com.drabelix.camera.watermarks.Property1
import com.drabelix.sdk.config.BasePreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

/** The result screen as the camera opens it, with its save and share gate. */
@RunWith(RobolectricTestRunner::class)
class CameraResultActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The primary external volume's image collection, where saves insert.
     */
    private val images = MediaStore.Images.Media.getContentUri("external_primary")

    /** The gallery entry the next save makes, and what is written to it. */
    private val galleryEntry = Uri.parse("$images/1")
    /**
     * Receives every byte written to galleryEntry, so a save's output can be compared with the
     * photo file.
     */
    private val written = ByteArrayOutputStream()

    @Before
    fun newDayWithoutAccount() {
        // No write permission granted: Android 13+ (the SDK here) never grants it, and saves need none.
        Preferences.account = null
        // The free quota is kept per day: a stored day other than today counts as a fresh one.
        BasePreferences.getPrefs().encode("free_watermark_quota_day", 0)
        // The share test expects the save's insert to return this same entry.
        shadowOf(app.contentResolver).registerOutputStream(galleryEntry, written)
    }

    @After
    fun restore() {
        TTAdSdk.setTestFill(false)
        AppConfig.configuration = null
        Preferences.account = null
    }

    /** Lets posted work run, with time for the work done on other threads (the popup's blur, the ad). */
    private fun idle() = repeat(10) {
        // Advances the main looper by 20 ms of clock ten times, with short real sleeps so other
        // threads can post their results.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    private fun vip() {
        // An account with id 1 and VIP member status passes every gate.
        Preferences.account = Account("1", memberStatus = Account.MEMBER_STATUE_VIP)
    }

    /**
     * Each call writes a fresh 40x30 bitmap over the same file in the pictures folder.
     */
    private fun photo() = File(FileConfig.picturesDir, "1_with_watermark.jpg").also {
        BitmapUtils.saveBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), it)
    }

    /**
     * Builds the screen from the intent the camera would send, then idles so the image load and
     * posted work finish.
     */
    private fun result(file: File = photo(), tag: String = WatermarkConfig.getDefaultWatermark().tag) =
        Robolectric.buildActivity(CameraResultActivity::class.java, Intent()
            .putExtra("filePath", file.path).putExtra("watermarkTag", tag)).setup().get().also { idle() }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The screen's own resolver records its inserts. */
    private fun galleryInserts(activity: Activity) = shadowOf(activity.contentResolver).insertStatements

    /** The action is refused: nothing reaches the gallery and the VIP screen opens. */
    private fun assertVipScreenInstead(activity: Activity, action: Int) {
        // Inserts are counted before the click, so the check holds even after earlier saves in the
        // same test.
        val inserts = galleryInserts(activity).size
        click(activity, action)
        assertEquals(inserts, galleryInserts(activity).size)
        assertEquals("今日免费次数已用完，购买会员无限用", ShadowToast.getTextOfLatestToast())
        assertEquals(VipComboActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun photoIsShown() {
        val activity = result()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.picture)!!.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.video)!!.visibility)
    }

    @Test
    fun videoIsShownInThePlayer() {
        val video = File(FileConfig.videosDir, "1.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        val activity = result(video)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.picture)!!.visibility)
        val player = activity.findViewById<PlayerView>(R.id.video)!!
        assertEquals(View.VISIBLE, player.visibility)
        assertNotNull(player.player)
    }

    @Test
    fun retakeGoesBackWithoutSaving() {
        val activity = result()
        click(activity, R.id.reset)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals(0, galleryInserts(activity).size)
    }

    @Test
    fun vipSavesToTheGalleryAndGoesBack() {
        vip()
        // The quota is used up first, so the save goes through on VIP alone.
        Preferences.useFreeWatermarkQuota()
        val photo = photo()
        val activity = result(photo)
        click(activity, R.id.save)
        // single() fails unless the save inserted exactly one row.
        val insert = galleryInserts(activity).single()
        assertEquals(images, insert.uri)
        assertEquals("1_with_watermark", insert.contentValues.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME))
        assertEquals("DCIM/watermarkCamera", insert.contentValues.getAsString(MediaStore.Images.ImageColumns.RELATIVE_PATH))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The gallery stream holds exactly the photo's bytes, so the file is copied unchanged.
        assertTrue(photo.readBytes().contentEquals(written.toByteArray()))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shareSavesThenOffersTheGalleryCopy() {
        vip()
        val activity = result()
        click(activity, R.id.share)
        // Share saves first, then starts a chooser that wraps a send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        // The stream offered is the gallery entry just inserted, not the private file.
        @Suppress("DEPRECATION")
        assertEquals(galleryEntry, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun freeQuotaAllowsOneSaveADay() {
        // The first screen spends the day's quota on a save, so a second screen's share is
        // refused.
        result().also { click(it, R.id.save) }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertVipScreenInstead(result(), R.id.share)
    }

    @Test
    fun vipWatermarkNeedsVipEvenWithQuotaLeft() {
        // The VIP watermark's tag alone closes the gate, and the refused save leaves the quota
        // unspent.
        assertVipScreenInstead(result(tag = Property1.watermarkInfo.tag), R.id.save)
        assertTrue(Preferences.hasFreeWatermarkQuota())
    }

    @Test
    fun rewardAfterRefusingVipOpensTheGatesForAnHour() {
        // The configuration is set directly rather than fetched, and test fill lets the reward ad
        // load.
        AppConfig.configuration = Configuration("com.camera.jzkq", false, false, true, false, false, "ad", "", "reward", "", "", splashCount = 0)
        TTAdSdk.setTestFill(true)
        // Zero expiry and a spent quota keep the gate closed for the first save.
        Preferences.tempVipExpireTime = 0
        Preferences.useFreeWatermarkQuota()
        val activity = result()
        click(activity, R.id.save)
        val vipScreen = shadowOf(activity).nextStartedActivityForResult
        // Returning from the VIP screen without buying brings up the reward popup.
        shadowOf(activity).receiveResult(vipScreen.intent, Activity.RESULT_CANCELED, null)
        idle()
        // The offer is a popup window, so its button is found through the application's latest
        // popup.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.to_reward)!!.performClick()
        idle()
        assertTrue(Preferences.tempVipExpireTime > System.currentTimeMillis())

        click(activity, R.id.share)
        // Share made the only insert so far; the earlier refused save inserted nothing.
        assertEquals(1, galleryInserts(activity).size)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Within the hour the next gated action goes straight through.
        click(activity, R.id.save)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(2, galleryInserts(activity).size)
    }

    @Test
    fun gateHoldsAgainOnceTheRewardHourIsOver() {
        // One millisecond past the expiry already counts as over.
        Preferences.tempVipExpireTime = System.currentTimeMillis() - 1
        Preferences.useFreeWatermarkQuota()
        assertVipScreenInstead(result(), R.id.save)
    }
}
