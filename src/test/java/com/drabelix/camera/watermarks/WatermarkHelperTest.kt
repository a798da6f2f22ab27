/*
 * Robolectric tests that WatermarkHelper inflates its 53 templates and that a refreshed view shows
 * a time or date and a place, checked on one template per group. texts() gathers the strings on
 * screen by walking the view tree, skipping children that are not VISIBLE along with everything
 * under them.
 */
package com.drabelix.camera.watermarks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatermarkHelperTest {

    private val helper = WatermarkHelper(RuntimeEnvironment.getApplication())

    /**
     * A detached view reports isShown false, so a TextView also counts when it is VISIBLE itself;
     * GONE or INVISIBLE group children are skipped with their whole subtree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown || view.visibility == View.VISIBLE) listOf(view.text.toString()) else listOf()
        is ViewGroup -> view.children.filter { it.visibility == View.VISIBLE }.flatMap { texts(it) }.toList()
        else -> listOf()
    }

    @Test
    fun everyTemplateInflatesAndOnePerGroupShowsItsTimeOrDateAndPlace() {
        assertEquals(53, helper.watermarkInfoViewMap.size)
        for (info in listOf(General1.watermarkInfo, Work1.watermarkInfo, Project1.watermarkInfo, Property1.watermarkInfo,
            Rests3.watermarkInfo, Fmcg1.watermarkInfo, Hotel1.watermarkInfo, Logistics1.watermarkInfo,
            Vehicle1.watermarkInfo, Tenement1.watermarkInfo, Environment1.watermarkInfo)) {
            // The camera refreshes the watermark it shows, as on each resume.
            val shown = texts(helper.getWatermarkView(info.tag)!!.apply { refreshInfo() })
            // Two adjacent digits mark a time or date; the place may be the shared default text or
            // the template's own location.
            assertTrue("${info.title}: $shown", shown.any { it.contains(Regex("\\d\\d")) })
            assertTrue("${info.title}: $shown", shown.any { it.contains(WatermarkInfo.DEFAULT_LOCATION) || it.contains(info.location) })
        }
    }

    @Test
    fun aHiddenParameterHidesItsRow() {
        val view = helper.getWatermarkView(Work1.watermarkInfo.tag)!!
        // Work1.watermarkInfo is one shared object read by every test, so the flag is set back at
        // the end; a failing assertion skips that reset.
        Work1.watermarkInfo.parameters[1].visible = false
        view.refreshInfo()
        assertFalse(texts(view).any { it.contains(Work1.watermarkInfo.location) })
        Work1.watermarkInfo.parameters[1].visible = true
    }
}
