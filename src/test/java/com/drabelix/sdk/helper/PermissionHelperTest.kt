/*
 * Robolectric tests of PermissionHelper.checkAndRequestPermissions on a real activity. request()
 * starts the flow, answerDialog() replays the user's reply to the system dialog, and
 * returnFromSettings() replays coming back from the app's details settings page. Each final
 * callback is collected in results as (all granted, granted, denied), and tipShowing() checks the
 * latest popup window. doNotAskAgainPermissions is a shared preference, so it is emptied before
 * each test.
 */
package com.drabelix.sdk.helper

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.sdk.config.BasePreferences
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
import org.robolectric.shadows.ShadowLooper

/** PermissionHelper as the camera screen calls it: no tip text of its own, so the tip window shows. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * One entry per call of the final callback; every test expects exactly one.
     */
    private val results = mutableListOf<Triple<Boolean, List<String>, List<String>>>()

    @Before
    fun nothingRemembered() {
        BasePreferences.doNotAskAgainPermissions = mutableSetOf()
    }

    private fun request(vararg permissions: String) {
        PermissionHelper(activity).checkAndRequestPermissions(
            permissions.toList(), { _, _ -> }, { all, granted, denied -> results += Triple(all, granted, denied) })
        ShadowLooper.idleMainLooper()
    }

    /** The user answers the system dialog, granting only [granted]. */
    private fun answerDialog(vararg granted: String) {
        // The shadow keeps the activity's last request, and answering with its own requestCode
        // routes the reply to the pending request.
        val asked = shadowOf(activity).lastRequestedPermission
        // The grant is applied to the app as well as reported in grantResults, so later permission
        // checks agree with the reply.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) {
                if (asked.requestedPermissions[it] in granted) PackageManager.PERMISSION_GRANTED
                else PackageManager.PERMISSION_DENIED
            })
        ShadowLooper.idleMainLooper()
    }

    /** The user comes back from the app's settings page, having granted [granted] there. */
    private fun returnFromSettings(vararg granted: String) {
        val page = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.intent.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        // The page returns RESULT_CANCELED with no data, so a granted state can come only from
        // checking the permissions again.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
    }

    /**
     * False when no popup has ever been shown.
     */
    private fun tipShowing() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true

    @Test
    fun grantedIsReportedAndTipDismissed() {
        request(CAMERA)
        // The tip stays on screen while the system dialog waits for an answer.
        assertTrue(tipShowing())
        answerDialog(CAMERA)
        assertEquals(listOf(Triple(true, listOf(CAMERA), listOf<String>())), results)
        assertFalse(tipShowing())
    }

    @Test
    fun refusedIsReportedAndRemembered() {
        request(CAMERA)
        answerDialog()
        assertEquals(listOf(Triple(false, listOf<String>(), listOf(CAMERA))), results)
        assertFalse(tipShowing())
        // A refusal is stored, which sends the next request to settings instead of the dialog.
        assertTrue(CAMERA in BasePreferences.doNotAskAgainPermissions)
    }

    @Test
    fun doNotAskAgainGoesToSettingsInsteadOfTheDialog() {
        BasePreferences.doNotAskAgainPermissions = mutableSetOf(CAMERA)
        request(CAMERA)
        // No system dialog was requested at all.
        assertNull(shadowOf(activity).lastRequestedPermission)
        returnFromSettings(CAMERA)
        assertEquals(listOf(Triple(true, listOf(CAMERA), listOf<String>())), results)
    }

    @Test
    fun refusingAllWhileOthersAreDoNotAskAgainStillReports() {
        BasePreferences.doNotAskAgainPermissions = mutableSetOf(RECORD_AUDIO)
        // CAMERA goes through the dialog and RECORD_AUDIO through settings; the single report
        // lists both as denied, in request order.
        request(CAMERA, RECORD_AUDIO)
        val firstTip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        answerDialog()
        returnFromSettings()
        assertEquals(listOf(Triple(false, listOf<String>(), listOf(CAMERA, RECORD_AUDIO))), results)
        // Both the first tip and any later one must be closed.
        assertFalse(tipShowing() || firstTip.isShowing)
    }
}
