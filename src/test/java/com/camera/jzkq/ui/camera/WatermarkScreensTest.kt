/*
 * Robolectric tests that drive the camera and picture screens through the watermark picker popup,
 * the watermark edit screen and the save path. They check what each tap does to the preview, to
 * CameraPreferences, to the saved files and to the VIP and reward gates. Each test builds its
 * activities, runs the main looper with idle() between steps and reads the newest popup through
 * popup(), so a popup must be open before popup() or pickerRows() is called. Work1, Work2 and
 * Property1 share their watermark infos across tests, so the field initialisers copy the
 * parameters and restore() puts them back after every test, along with ad fill and configuration.
 * Screens opened through ARouter are polled for with started().
 */
package com.camera.jzkq.ui.camera

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.camera.jzkq.R
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.ui.vip.VipComboActivity
import com.drabelix.camera.config.CameraPreferences
import com.drabelix.camera.location.LocationHelper
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.drabelix.camera.watermarks.Property1
import com.drabelix.camera.watermarks.WatermarkInfo
import com.drabelix.camera.watermarks.WatermarkView
import com.drabelix.camera.watermarks.Work1
import com.drabelix.camera.watermarks.Work2
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Year
import java.util.concurrent.TimeUnit

/** The watermark picker, the watermark edit screen and the picture edit screen, with their gates. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    // The watermarks' infos are shared companions: put back what the tests change.
    private val edited = listOf(Work1.watermarkInfo, Work2.watermarkInfo, Property1.watermarkInfo)
    /**
     * Deep copies of each info's parameters, taken when the test instance is built and before any
     * test edits them. restore() copies value and visible back by index, so the parameter lists
     * must keep their order and length.
     */
    private val saved = edited.map { info -> info.parameters.map { it.copy() } }

    @After
    fun restore() {
        // Turns off the ad fill and clears the configuration that some tests set, so the next test
        // starts without either.
        TTAdSdk.setTestFill(false)
        AppConfig.configuration = null
        edited.forEachIndexed { i, info ->
            info.scale = 1F
            info.customLocation = null
            info.parameters.forEachIndexed { j, p -> p.value = saved[i][j].value; p.visible = saved[i][j].visible }
        }
    }

    /**
     * Thirty passes, each advancing the looper clock 20 ms with a 5 ms real sleep between: 600 ms
     * of looper time. That is enough for delayed posts and for results from background threads to
     * reach the main thread.
     */
    private fun idle() = repeat(30) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    /**
     * Content of the most recent popup window the application showed; it fails if none has been
     * shown yet.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    /** The rows of the picker's page [page], the picker being the latest popup. */
    private fun pickerRows(page: Int): RecyclerView {
        // Several RecyclerViews carry the watermarks id, so the tab is selected and the looper run
        // first. Then the one that is shown is taken.
        popup().requireViewById<TabLayout>(R.id.watermarkGroupTabs).getTabAt(page)!!.select()
        idle()
        return popup().findViewsWithId(R.id.watermarks).first { it.isShown } as RecyclerView
    }

    /**
     * Depth-first walk of this view and all its descendants that collects every view with the id,
     * where findViewById stops at the first.
     */
    private fun View.findViewsWithId(id: Int): List<View> =
        if (this.id == id) listOf(this)
        else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsWithId(id) } }.orEmpty()

    private fun vip(isVip: Boolean) {
        // Saves an account with id 1 whose member status makes it VIP or not; the gates under test
        // read this account from Preferences.
        Preferences.account = Account("1", memberStatus = if (isVip) Account.MEMBER_STATUE_VIP else Account.MEMBER_STATUE_NORMAL)
    }

    private fun rewardsOn() {
        // Puts in place the configuration the reward tests rely on, with a reward ad id; restore()
        // clears it again.
        AppConfig.configuration = Configuration("com.camera.jzkq", false, false, true, false, false, "ad", "", "reward", "", "", splashCount = 0)
    }

    private fun photo(): Uri {
        val file = File(app.cacheDir, "photo.png")
        // A plain white 300 x 400 picture, so any non-white pixel in a saved image was drawn by
        // the watermark.
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** From the camera: the album, a photo picked there, the picture edit screen. */
    private fun pictureScreen(): PictureActivity {
        // Registers an external storage directory in the shadow environment before the camera
        // screen is built.
        ShadowEnvironment.addExternalDir("sdcard")
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        camera.binding.album.performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the pick with RESULT_OK and the white photo's file uri, as a gallery would.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo()))
        // The camera screen then starts the picture screen through ARouter, so the intent is
        // polled for rather than read once.
        val intent = started(camera)!!
        assertEquals(PictureActivity::class.java.name, intent.component?.className)
        // Built from that intent so the picture screen receives the same extras, including the
        // photo.
        return Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun editScreen(info: WatermarkInfo): WatermarkEditActivity {
        // The edit screen looks up its watermark by this tag extra, the same key the picker's edit
        // button sends.
        val intent = Intent(app, WatermarkEditActivity::class.java).putExtra("watermarkTag", info.tag)
        return Robolectric.buildActivity(WatermarkEditActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Every file in the pictures directory. listFiles returns null when the directory does not
     * exist, so that case gives an empty list.
     */
    private fun savedFiles() = File(FileConfig.picturesDir).listFiles().orEmpty().toList()

    /** A tap on the watermark over the photo. */
    private fun tapWatermark(screen: PictureActivity) =
        (screen.requireViewById<FrameLayout>(R.id.watermark_container).getChildAt(0) as WatermarkView).clickCallback!!()

    /** Started through ARouter, whose interceptors answer on another thread. */
    private fun started(activity: Activity): Intent? {
        // Up to 100 rounds of looper run plus 10 ms sleep, about a second. It returns the first
        // started intent, or null. Reading nextStartedActivity consumes that intent.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun pickedWatermarkGoesOnTheCameraPreviewAndEditsShowOnReturn() {
        // The controller is kept so the screen can be paused and resumed after the edit.
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val camera = controller.get()
        idle()
        camera.binding.watermark.performClick()
        idle()
        val tabs = popup().requireViewById<TabLayout>(R.id.watermarkGroupTabs)
        // The three groups in this order; the tests use page 0 for Work1 and Work2 and page 2 for
        // the property watermarks.
        assertEquals(listOf("工作打卡", "工程记录", "物业管理"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val rows = pickerRows(0)
        // Row 1 of the first page is Work2.
        rows.getChildAt(1).performClick()
        idle()

        val preview = camera.cameraHelper.customWatermarkView
        assertTrue(preview is Work2)
        // The preview watermark sits two levels below the camera view.
        assertEquals(camera.binding.camera, preview!!.parent.parent)
        // The mask marks the chosen row only; the free Work1 row has no VIP tag, while the first
        // property row has one.
        assertEquals(View.VISIBLE, rows.getChildAt(1).requireViewById<View>(R.id.mask).visibility)
        assertEquals(View.GONE, rows.getChildAt(0).requireViewById<View>(R.id.mask).visibility)
        assertEquals(View.GONE, rows.getChildAt(0).requireViewById<View>(R.id.vipTag).visibility)
        assertEquals(View.VISIBLE, pickerRows(2).getChildAt(0).requireViewById<View>(R.id.vipTag).visibility)

        // edit it from the picker: the date pattern
        pickerRows(0).getChildAt(1).requireViewById<View>(R.id.toEdit).performClick()
        // The edit button goes through ARouter; the intent it started is what the edit screen is
        // built with.
        val edit = Robolectric.buildActivity(WatermarkEditActivity::class.java, started(camera)!!).setup().get()
        idle()
        // Row 0 is the date pattern; tapping its value opens the text edit popup.
        edit.requireViewById<RecyclerView>(R.id.watermarkParameters).getChildAt(0).requireViewById<View>(R.id.value).performClick()
        idle()
        popup().requireViewById<EditText>(R.id.parameter_edit).setText("yyyy年")
        popup().requireViewById<View>(R.id.confirm).performClick()
        edit.requireViewById<View>(R.id.back).performClick()
        // Pausing and resuming the camera screen makes its preview take the edited pattern. With
        // yyyy年 the date shows as the current year followed by 年.
        controller.pause().resume()
        idle()
        assertEquals("${Year.now()}年", preview.requireViewById<TextView>(com.drabelix.camera.R.id.date).text.toString())
    }

    @Test
    fun editScreenChangesRowsValueColourAntiCounterfeitingAndScale() {
        // Property1's rows as used here: 0 is the date, 2 the patroller, 4 the remark.
        val screen = editScreen(Property1.watermarkInfo)
        val preview = screen.requireViewById<FrameLayout>(R.id.container).getChildAt(0)
        val rows = screen.requireViewById<RecyclerView>(R.id.watermarkParameters)

        // hide the patroller row
        rows.getChildAt(2).requireViewById<View>(R.id.visible).performClick()
        // Turning off the visibility of row 2 hides its container on the preview.
        idle()
        assertEquals(View.GONE, preview.requireViewById<View>(com.drabelix.camera.R.id.tip1_container).visibility)
        // the date row is locked
        assertFalse(rows.getChildAt(0).requireViewById<View>(R.id.visible).isEnabled)

        // edit the remark
        rows.getChildAt(4).requireViewById<View>(R.id.value).performClick()
        // The value tap opens the same text popup as on the picker's edit path; confirm writes the
        // text to the preview and the row.
        idle()
        popup().requireViewById<EditText>(R.id.parameter_edit).setText("三号楼")
        popup().requireViewById<View>(R.id.confirm).performClick()
        idle()
        assertEquals("三号楼", preview.requireViewById<TextView>(com.drabelix.camera.R.id.tip3).text.toString())
        assertEquals("三号楼", rows.getChildAt(4).requireViewById<TextView>(R.id.value).text.toString())

        // text colour: black
        val swatches = screen.requireViewById<RecyclerView>(R.id.watermarkColor)
        // Swatch row 1 is black. The choice is stored in CameraPreferences.textColor, and the
        // preview's text takes it without a looper run.
        swatches.getChildAt(1).performClick()
        assertEquals(Color.BLACK, CameraPreferences.textColor)
        assertEquals(Color.BLACK, preview.requireViewById<TextView>(com.drabelix.camera.R.id.tip3).currentTextColor)
        // after a few more picks, only the chosen colour's swatch has a ring
        for (row in listOf(2, 3, 1)) {
            // Ending on row 1 again checks that the rings of rows 2 and 3 were cleared, not only
            // that the latest pick got one.
            swatches.getChildAt(row).performClick()
            idle()
        }
        for (row in 0 until swatches.childCount) {
            val swatch = swatches.getChildAt(row).requireViewById<ImageView>(R.id.colorItem)
            // A ring is a non-null background on the swatch image, so exactly row 1 must have one.
            assertEquals("row $row", row == 1, swatch.background != null)
        }

        // anti-counterfeiting
        val anti = screen.requireViewById<View>(R.id.antiCounterfeiting)
        // The toggle shows as selected and is stored in CameraPreferences.
        anti.performClick()
        idle()
        assertTrue(anti.isSelected)
        assertTrue(CameraPreferences.isAntiCounterfeiting)

        // scale
        screen.requireViewById<SeekBar>(R.id.watermarkScale).progress = 100
        // Setting the progress to 100 gives the shared info a scale of 1.5; restore() sets it back
        // to 1.
        assertEquals(1.5F, Property1.watermarkInfo.scale)

        screen.requireViewById<View>(R.id.back).performClick()
        // Back finishes the edit screen; nothing else needs to be confirmed.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editScreenPutsAPickedAddressOnTheWatermark() {
        // Permissions, an enabled GPS provider and a simulated fix are all set before the screen
        // is built, so the address lookup has a position to start from.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087; longitude = 116.3975; time = System.currentTimeMillis()
        })
        val screen = editScreen(Work1.watermarkInfo)
        val rows = screen.requireViewById<RecyclerView>(R.id.watermarkParameters)

        // Row 1 of Work1 is the location; tapping its value allows location in LocationHelper and
        // opens the address popup.
        rows.getChildAt(1).requireViewById<View>(R.id.value).performClick()
        idle()
        assertTrue(LocationHelper.allowLocation)
        val addresses = popup().requireViewById<RecyclerView>(R.id.addressList)
        // A second idle lets the address list fill before its first row is picked.
        idle()
        addresses.getChildAt(0).performClick()
        idle()

        // The picked address is kept on the shared info as customLocation, which restore() clears.
        // The row and the preview then show the same text ending in the address title.
        assertEquals("天安门", Work1.watermarkInfo.customLocation?.title)
        val shown = rows.getChildAt(1).requireViewById<TextView>(R.id.value).text.toString()
        assertTrue(shown, shown.endsWith("天安门"))
        val preview = screen.requireViewById<FrameLayout>(R.id.container).getChildAt(0)
        assertEquals(shown, preview.requireViewById<TextView>(com.drabelix.camera.R.id.location).text.toString())
    }

    @Test
    fun belowAndroid11TheAlbumOpensWithTheReadPermission() {
        // With the read permission granted up front, the click goes straight to the pick and no
        // permission request comes first.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is lowered to 29 only around the click and is put back in finally. That way a
        // failing click cannot leave the lower level for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            camera.binding.album.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(Intent.ACTION_PICK, shadowOf(camera).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun galleryPhotoWithWatermarkIsSavedForVip() {
        vip(true)
        // No write permission granted: Android 13+ (the SDK here) never grants it, and saves need none.
        val screen = pictureScreen()
        // The filter button opens a popup listing the filters.
        screen.requireViewById<View>(R.id.filter).performClick()
        idle()
        // the filters are listed; applying one runs on OpenGL, which Robolectric lacks
        assertTrue(popup().requireViewById<RecyclerView>(R.id.filters).isShown)

        screen.requireViewById<View>(R.id.watermark).performClick()
        idle()
        // Row 1 of page 0 puts Work2 over the photo.
        pickerRows(0).getChildAt(1).performClick()
        idle()
        assertTrue(screen.requireViewById<FrameLayout>(R.id.watermark_container).getChildAt(0) is Work2)

        // As a VIP the save goes through at once: a toast, a RESULT_OK result and one file.
        screen.requireViewById<View>(R.id.save).performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single() fails unless exactly one picture was written.
        val image = BitmapFactory.decodeFile(savedFiles().single().path)
        // the photo is white; the watermark darkens its lower left corner
        assertEquals(Color.WHITE, image.getPixel(image.width - 1, 0))
        // The point 5 pixels in from the left and bottom edges lies under the watermark, so it
        // must not be white.
        assertTrue(image.getPixel(5, image.height - 5) != Color.WHITE)
    }

    @Test
    fun saveWithoutVipGoesToVipThenAWatchedRewardOpensItForAnHour() {
        // A non-VIP account with rewards configured, so a save goes to the VIP screen and then the
        // reward window.
        vip(false)
        rewardsOn()
        val screen = pictureScreen()
        // save, the VIP screen, back from it still not VIP: the reward window
        val toReward = {
            screen.requireViewById<View>(R.id.save).performClick()
            idle()
            assertEquals("今日免费次数已用完，购买会员无限用", ShadowToast.getTextOfLatestToast())
            val vipScreen = shadowOf(screen).nextStartedActivityForResult
            assertEquals(VipComboActivity::class.java.name, vipScreen.intent.component?.className)
            shadowOf(screen).receiveResult(vipScreen.intent, Activity.RESULT_CANCELED, null)
            idle()
            popup().requireViewById<View>(R.id.to_reward).performClick()
            idle()
        }
        // no ad to be had: nothing saved
        toReward()
        // With no ad filled, the reward button writes nothing.
        assertTrue(savedFiles().isEmpty())
        // an ad watched to the end: it saves, and within the hour the next save goes straight through
        TTAdSdk.setTestFill(true)
        // Same path with ad fill on: the watched ad completes the pending save.
        toReward()
        assertEquals(1, savedFiles().size)
        // This save gets no VIP screen and no reward window, because the reward's time is still
        // running.
        screen.requireViewById<View>(R.id.save).performClick()
        idle()
        assertEquals(2, savedFiles().size)
    }

    @Test
    fun vipWatermarkEditNeedsVipOrAnHourAfterAReward() {
        vip(false)
        rewardsOn()
        val screen = pictureScreen()
        screen.requireViewById<View>(R.id.watermark).performClick()
        idle()
        // a free watermark opens the editor at once
        pickerRows(0).getChildAt(0).requireViewById<View>(R.id.item).performClick()
        idle()
        pickerRows(0).getChildAt(0).requireViewById<View>(R.id.toEdit).performClick()
        // A free watermark's edit starts the editor at once, carrying its tag.
        assertEquals(Work1.watermarkInfo.tag, started(screen)?.getStringExtra("watermarkTag"))

        // a VIP watermark without VIP: the VIP screen, then a watched reward opens it for the hour
        screen.requireViewById<View>(R.id.watermark).performClick()
        idle()
        // Page 2 row 0 is Property1, a VIP watermark.
        val property = pickerRows(2).getChildAt(0)
        property.performClick()
        idle()
        property.requireViewById<View>(R.id.toEdit).performClick()
        idle()
        val vipScreen = shadowOf(screen).nextStartedActivityForResult
        assertEquals(VipComboActivity::class.java.name, vipScreen.intent.component?.className)
        // Cancelling the VIP screen leaves the account non-VIP, so the reward window opens.
        shadowOf(screen).receiveResult(vipScreen.intent, Activity.RESULT_CANCELED, null)
        idle()
        TTAdSdk.setTestFill(true)
        popup().requireViewById<View>(R.id.to_reward).performClick()
        idle()
        // isObtain is the screen's flag that the watched reward sets.
        assertTrue(screen.isObtain)
        // Two taps on the watermark over the photo both open its editor, so one reward covers more
        // than one edit.
        tapWatermark(screen)
        assertEquals(Property1.watermarkInfo.tag, started(screen)?.getStringExtra("watermarkTag"))
        tapWatermark(screen)
        assertEquals(Property1.watermarkInfo.tag, started(screen)?.getStringExtra("watermarkTag"))

        // after the hour, a VIP user goes straight in
        Preferences.tempVipExpireTime = 0
        vip(true)
        tapWatermark(screen)
        assertEquals(Property1.watermarkInfo.tag, started(screen)?.getStringExtra("watermarkTag"))
    }
}
