/*
 * Drives ReportActivity and ReportEditActivity under Robolectric with native graphics, so a saved
 * report becomes a real PNG file. Every test builds the report screen through report(), which sets
 * it up and then idles the main looper in short rounds so posted work and background callbacks can
 * land. The tests change shared state: report parameters, AppConfig.configuration, the Preferences
 * account and report tag, and the ad fill switch. restore() puts all of it back after each test.
 * The save tests follow the gate: a VIP saves at once, others go to VipComboActivity, and after
 * refusing it they pick the reward ad, whose fill decides whether a file is written.
 */
package com.camera.jzkq.ui.tool

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.camera.jzkq.R
import com.camera.jzkq.config.AppConfig
import com.camera.jzkq.config.FileConfig
import com.camera.jzkq.config.Preferences
import com.camera.jzkq.ui.vip.VipComboActivity
import com.drabelix.camera.component.view.ScrollableLinearLayout
import com.drabelix.camera.model.Account
import com.drabelix.camera.model.Configuration
import com.drabelix.camera.reports.Report1
import com.drabelix.camera.reports.Report3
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The report screen and its edit screen, with the save gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportActivityTest {

    /**
     * The application, used to grant permissions and to reach the most recent popup window.
     */
    private val app = RuntimeEnvironment.getApplication()

    // The reports' infos are shared companions: put back what the tests change.
    private val reports = listOf(Report1.reportInfo, Report3.reportInfo)
    /**
     * Taken once, before any test edits. Each parameter is copied so that setting value on a
     * shared parameter, as report3ShowsItsOwnDateFormat does, does not reach the saved list.
     */
    private val saved = reports.map { info -> info.parameters.map { it.copy() } }

    @After
    fun restore() {
        // Switches the test fill back off, so a later test gets no reward fill unless it asks for
        // one.
        TTAdSdk.setTestFill(false)
        AppConfig.configuration = null
        Preferences.account = null
        // Report3 becomes current only in report3ShowsItsOwnDateFormat; Report1 is made current
        // again for the next test.
        Preferences.reportTag = Report1.reportInfo.tag
        // Clears and refills the same list objects rather than replacing them, because the infos
        // are shared companions that other code holds on to.
        reports.forEachIndexed { i, info -> info.parameters.clear(); info.parameters.addAll(saved[i]) }
    }

    /**
     * Twenty rounds of 20 ms of looper time plus a real 5 ms sleep, about 100 ms of wall time.
     * This lets work that finishes on other threads post back before the next round runs it.
     */
    private fun idle() = repeat(20) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }

    /**
     * setup() runs create, start and resume, then idle() lets the first bind and any posted loads
     * finish.
     */
    private fun report(): ActivityController<ReportActivity> =
        Robolectric.buildActivity(ReportActivity::class.java).setup().also { idle() }

    private fun text(activity: Activity, id: Int) = activity.find<TextView>(id).text.toString()

    /**
     * The non-null assertion makes a missing id fail at the lookup, not later at a null
     * dereference.
     */
    private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * The content of the last popup window the app showed, which holds the reward, edit and add
     * dialogs' views.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    /**
     * Formats the current time with the given pattern, so date assertions match whatever day the
     * code runs on.
     */
    private fun today(format: String) = SimpleDateFormat(format).format(Date())

    /**
     * listFiles() returns null when the directory is missing, and orEmpty() turns that into an
     * empty list.
     */
    private fun savedFiles() = File(FileConfig.picturesDir).listFiles().orEmpty().toList()

    private fun save(activity: ReportActivity) {
        // No write permission granted: Android 13+ (the SDK here) never grants it, and saves need none.
        activity.find<View>(R.id.save).performClick()
        idle()
    }

    /**
     * Must run before report(), so the screen starts with this configuration already in AppConfig.
     */
    private fun rewardsOn() {
        AppConfig.configuration = Configuration("com.camera.jzkq", false, false, true, false, false, "ad", "", "reward", "", "", splashCount = 0)
    }

    /** Refused by the VIP screen, the user is offered the reward window and picks the ad. */
    private fun refuseVipThenWatchAd(activity: ReportActivity) {
        // The save gate starts VipComboActivity for a result, and the next line checks that the
        // VIP screen was the activity started.
        val vip = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VipComboActivity::class.java.name, vip.intent.component!!.className)
        // A RESULT_CANCELED reply with no data means the user left the VIP screen without paying;
        // the report screen answers with the popup that holds to_reward.
        shadowOf(activity).receiveResult(vip.intent, Activity.RESULT_CANCELED, null)
        idle()
        popup().find<View>(R.id.to_reward).performClick()
        idle()
    }

    @Test
    fun currentReportIsShownWithItsDate() {
        val activity = report().get()
        // The date line is the fixed prefix plus today's date in year/month/day form. The
        // sub-title row is hidden with the default parameters.
        assertEquals("汇报日期:" + today("yyyy/MM/dd"), text(activity, R.id.date))
        assertEquals(View.GONE, activity.find<View>(R.id.sub_title).visibility)
    }

    @Test
    fun report3ShowsItsOwnDateFormat() {
        // Gives Report1 a year-only date format. Report3's line below still shows the full date,
        // which proves Report3 does not read Report1's parameter.
        Report1.reportInfo.parameters[1].value = "yyyy"
        Preferences.reportTag = Report3.reportInfo.tag
        assertEquals(today("yyyy/MM/dd"), text(report().get(), R.id.date))
    }

    @Test
    fun pictureFromGalleryIsAddedAndDeleted() {
        val activity = report().get()
        // Registers an external dir and grants MANAGE_EXTERNAL_STORAGE, so the add-pictures click
        // at this SDK level goes to the picker.
        ShadowEnvironment.addExternalDir(app.getExternalFilesDir(null)!!.path)
        shadowOf(app).grantPermissions(MANAGE_EXTERNAL_STORAGE)
        activity.find<View>(R.id.add_pictures).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val file = File(app.cacheDir, "photo.png")
        // A 300x200 blue bitmap written as a real PNG, so the URI handed back by the picker points
        // to a file that decodes.
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        // The inner linearLayout gets one child per added picture.
        val pictures = activity.find<ScrollableLinearLayout>(R.id.picture_display).linearLayout
        assertEquals(1, pictures.childCount)
        pictures.getChildAt(0).find<View>(R.id.dustbin).performClick()
        // The dustbin click removes the row at once, with no idling between the click and the
        // count.
        assertEquals(0, pictures.childCount)
    }

    @Test
    fun belowAndroid11TheReadPermissionOpensThePicker() {
        val activity = report().get()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val sdk = Build.VERSION.SDK_INT
        // Build.VERSION.SDK_INT is set to 29 only for the click. The finally block restores it
        // even if the click throws, so later code sees the real SDK. The started intent was
        // recorded during the click, so it can be checked after the restore.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            activity.find<View>(R.id.add_pictures).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun parametersEditedAddedAndHiddenShowOnReturn() {
        val controller = report()
        val activity = controller.get()
        activity.find<View>(R.id.edit).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Report1.reportInfo.tag, next.getStringExtra("reportTag"))
        // The edit screen is built from the exact intent the report screen started, with its
        // reportTag extra.
        val edit = Robolectric.buildActivity(ReportEditActivity::class.java, next).setup().get()
        idle()
        val rows = edit.find<RecyclerView>(R.id.parameters)
        // Row 2 is the reporter row, as the title list below shows. Clicking its value opens the
        // text popup, and confirm writes the entered name.
        rows.getChildAt(2).find<View>(R.id.value).performClick()
        idle()
        popup().find<EditText>(R.id.parameter_edit).setText("张三")
        popup().find<View>(R.id.confirm).performClick()
        // Row 3 is the note row; its visible toggle hides the note on the report.
        rows.getChildAt(3).find<View>(R.id.visible).performClick()
        // Row 4's add control opens the popup for a new parameter title, which becomes the fifth
        // row.
        rows.getChildAt(4).find<View>(R.id.add).performClick()
        idle()
        popup().find<EditText>(R.id.parameter_add).setText("地点")
        popup().find<View>(R.id.confirm).performClick()
        idle()
        assertEquals(listOf("副标题", "汇报日期", "汇报人", "备注", "地点"), (0 until 5).map {
            rows.getChildAt(it).find<TextView>(R.id.title).text.toString()
        })
        edit.finish()
        // The edit screen has finished, so pausing and resuming the report screen makes it show
        // the edited parameters. This yields the reporter line and the hidden note asserted below.
        controller.pause().resume()
        idle()
        assertEquals("汇报人：张三", text(activity, R.id.reporter))
        assertEquals(View.GONE, activity.find<View>(R.id.note).visibility)
    }

    @Test
    fun vipSavesTheReportToTheGallery() {
        // A VIP member passes the save gate with no VIP screen or ad.
        Preferences.account = Account("1", memberStatus = Account.MEMBER_STATUE_VIP)
        val activity = report().get()
        save(activity)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(savedFiles().single().name.endsWith(".png"))
        // A successful save returns RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nonVipIsSentToVipThenOneWatchedAdSaves() {
        rewardsOn()
        // With test fill on, the reward ad plays to the end and reports a watched ad.
        TTAdSdk.setTestFill(true)
        val activity = report().get()
        save(activity)
        assertEquals("今日免费次数已用完，购买会员无限用", ShadowToast.getTextOfLatestToast())
        // The refused save leaves the edit button on screen.
        assertEquals(View.VISIBLE, activity.find<View>(R.id.edit).visibility)
        // No file exists before the ad, so the one counted below comes from the reward path.
        assertTrue(savedFiles().isEmpty())
        refuseVipThenWatchAd(activity)
        assertEquals(1, savedFiles().size)
        // The watched ad gives a temporary VIP expiry in the future, and that lets the pending
        // save go through.
        assertTrue(Preferences.tempVipExpireTime > System.currentTimeMillis())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adNotWatchedSavesNothing() {
        // Fill is left off, so the reward call answers with no watched ad: nothing is saved and
        // the screen stays open.
        rewardsOn()
        val activity = report().get()
        save(activity)
        refuseVipThenWatchAd(activity)
        assertTrue(savedFiles().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
